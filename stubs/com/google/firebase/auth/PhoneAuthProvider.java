// Stand-in for Firebase Authentication (not served by the registry here): "sends" a 6-digit code
// (kept in memory and written to the log in place of an SMS) and builds credentials from it.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";
    public static final String PHONE_SIGN_IN_METHOD = "phone";

    private PhoneAuthProvider() {
    }

    public static class ForceResendingToken {
        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String phone = options.hint != null ? options.hint.getPhoneNumber() : options.phoneNumber;
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (phone == null || !phone.trim().matches("\\+?[0-9 ()-]{6,}")) {
            FirebaseAuthException error = new FirebaseAuthException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.");
            AuthStore.runOnMain(() -> callbacks.onVerificationFailed(error));
            return;
        }
        // The timeout and requireSmsValidation are ignored, and onVerificationCompleted is never
        // called here, while the SDK may complete on its own through instant verification or SMS
        // auto-retrieval.
        String verificationId = AuthStore.startVerification(phone.trim());
        ForceResendingToken token = new ForceResendingToken(phone.trim());
        AuthStore.runOnMain(() -> callbacks.onCodeSent(verificationId, token));
    }
}
