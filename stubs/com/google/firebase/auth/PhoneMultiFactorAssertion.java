// Stand-in for Firebase Authentication (not served by the registry here): a phone credential used
// as a second factor.
package com.google.firebase.auth;

public class PhoneMultiFactorAssertion extends MultiFactorAssertion {
    final PhoneAuthCredential credential;

    PhoneMultiFactorAssertion(PhoneAuthCredential credential) {
        this.credential = credential;
    }

    @Override
    public String getFactorId() {
        return PhoneMultiFactorGenerator.FACTOR_ID;
    }
}
