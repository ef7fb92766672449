// Stand-in for Firebase Authentication (not served by the registry here): thrown by a password
// sign-in of an account with enrolled second factors; its resolver finishes the sign-in.
package com.google.firebase.auth;

public class FirebaseAuthMultiFactorException extends FirebaseAuthException {
    private final MultiFactorResolver resolver;

    FirebaseAuthMultiFactorException(MultiFactorResolver resolver) {
        super("ERROR_MULTI_FACTOR_AUTH_REQUIRED", "Please complete a second factor challenge to finish signing into this account.");
        this.resolver = resolver;
    }

    public MultiFactorResolver getResolver() {
        return resolver;
    }
}
