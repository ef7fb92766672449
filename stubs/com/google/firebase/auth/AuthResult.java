// Stand-in for Firebase Authentication (not served by the registry here): result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
