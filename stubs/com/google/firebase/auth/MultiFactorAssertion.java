// Stand-in for Firebase Authentication (not served by the registry here): proof of a second factor.
package com.google.firebase.auth;

public abstract class MultiFactorAssertion {
    public abstract String getFactorId();
}
