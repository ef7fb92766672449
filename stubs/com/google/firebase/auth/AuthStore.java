// Stand-in for Firebase Authentication (not served by the registry here): the process-wide
// in-memory account list, pending phone verifications and ID-token minting behind FirebaseAuth.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AuthStore {

    static final class Account {
        final String uid;
        String email;
        String password;
        String displayName;
        boolean disabled;
        boolean emailVerified;
        final List<MultiFactorInfo> factors = new ArrayList<>();

        Account(String uid) {
            this.uid = uid;
        }
    }

    static final class PendingVerification {
        final String phoneNumber;
        final String code;

        PendingVerification(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Accounts live only in this process's memory, keyed by uid, until reset; the real service
     * keeps them on its servers.
     */
    static final Map<String, Account> byUid = new HashMap<>();
    static final Map<String, PendingVerification> verifications = new HashMap<>();

    private AuthStore() {
    }

    static synchronized void reset() {
        byUid.clear();
        verifications.clear();
    }

    static synchronized Account findByEmail(String email) {
        for (Account a : byUid.values()) {
            if (a.email != null && a.email.equalsIgnoreCase(email)) {
                return a;
            }
        }
        return null;
    }

    static synchronized Account createAccount(String uid) {
        Account a = new Account(uid != null ? uid : newId(28));
        byUid.put(a.uid, a);
        return a;
    }

    static synchronized Account findByUid(String uid) {
        return byUid.get(uid);
    }

    static String newId(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return sb.toString();
    }

    static synchronized String startVerification(String phoneNumber) {
        String id = newId(40);
        // Six digits with leading zeros, e.g. 42 gives 000042; it stays valid until checked, never
        // expiring by time as real codes do.
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        verifications.put(id, new PendingVerification(phoneNumber, code));
        // Stands in for the SMS the real service sends.
        try {
            android.util.Log.i("FirebaseAuth", "SMS verification code for " + phoneNumber + ": " + code);
        } catch (RuntimeException noAndroidLog) {
            // plain JVM
        }
        return id;
    }

    /** Checks and consumes a code; returns the phone number it was sent to. */
    static synchronized String checkCode(PhoneAuthCredential credential) throws FirebaseAuthException {
        PendingVerification pending = credential == null ? null : verifications.get(credential.getVerificationId());
        if (pending == null) {
            throw new FirebaseAuthException("ERROR_SESSION_EXPIRED", "The sms code has expired or the verification id is unknown.");
        }
        if (!pending.code.equals(credential.getSmsCode())) {
            throw new FirebaseAuthException("ERROR_INVALID_VERIFICATION_CODE", "The sms verification code used to create the phone auth credential is invalid.");
        }
        verifications.remove(credential.getVerificationId());
        return pending.phoneNumber;
    }

    static String base64Url(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** Reads the claims of a JWT (custom token from the app's server); null if it is not one. */
    static JSONObject decodeJwtPayload(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException e) {
            return null;
        }
    }

    static void runOnMain(Runnable r) {
        Looper main = null;
        try {
            main = Looper.getMainLooper();
        } catch (RuntimeException ignored) {
            // plain JVM
        }
        // On a plain JVM without a main looper the callback runs at once on the calling thread
        // instead of being posted.
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
