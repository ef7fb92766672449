// Stand-in for Firebase Authentication (not served by the registry here): base of the credentials.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public abstract String getSignInMethod();
}
