// Stand-in for Firebase Authentication (not served by the registry here): ties a second-factor
// code to the account it is for.
package com.google.firebase.auth;

public class MultiFactorSession {
    final String uid;

    MultiFactorSession(String uid) {
        this.uid = uid;
    }
}
