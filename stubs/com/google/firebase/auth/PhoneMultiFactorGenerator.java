// Stand-in for Firebase Authentication (not served by the registry here).
package com.google.firebase.auth;

public class PhoneMultiFactorGenerator {
    public static final String FACTOR_ID = "phone";

    private PhoneMultiFactorGenerator() {
    }

    public static PhoneMultiFactorAssertion getAssertion(PhoneAuthCredential credential) {
        return new PhoneMultiFactorAssertion(credential);
    }
}
