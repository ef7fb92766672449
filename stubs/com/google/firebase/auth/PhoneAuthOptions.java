// Stand-in for Firebase Authentication (not served by the registry here): what to verify and whom
// to tell.
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

public final class PhoneAuthOptions {
    final String phoneNumber;
    final long timeoutMillis;
    final Activity activity;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final MultiFactorSession session;
    final PhoneMultiFactorInfo hint;
    final boolean requireSmsValidation;

    private PhoneAuthOptions(Builder b) {
        this.phoneNumber = b.phoneNumber;
        this.timeoutMillis = b.timeoutMillis;
        this.activity = b.activity;
        this.callbacks = b.callbacks;
        this.session = b.session;
        this.hint = b.hint;
        this.requireSmsValidation = b.requireSmsValidation;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String phoneNumber;
        private long timeoutMillis;
        private Activity activity;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private MultiFactorSession session;
        private PhoneMultiFactorInfo hint;
        private boolean requireSmsValidation;

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutMillis = unit.toMillis(timeout);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setMultiFactorSession(MultiFactorSession session) {
            this.session = session;
            return this;
        }

        public Builder setMultiFactorHint(PhoneMultiFactorInfo hint) {
            this.hint = hint;
            return this;
        }

        public Builder requireSmsValidation(boolean requireSmsValidation) {
            this.requireSmsValidation = requireSmsValidation;
            return this;
        }

        public PhoneAuthOptions build() {
            if (callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions.");
            }
            if (phoneNumber == null && hint == null) {
                throw new IllegalArgumentException("You must specify a phone number or a multi-factor hint.");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
