// Stand-in for Firebase Authentication (not served by the registry here): the signed-in account,
// read from the in-memory account list; ID tokens are unsigned JWTs minted here with a one-hour life.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    private final FirebaseAuth auth;
    private final String uid;
    private final String provider;
    private final long authTimeSeconds;
    private String idToken;
    private long idTokenExpirySeconds;

    FirebaseUser(FirebaseAuth auth, String uid, String provider, long authTimeSeconds) {
        this.auth = auth;
        this.uid = uid;
        this.provider = provider;
        this.authTimeSeconds = authTimeSeconds;
    }

    private AuthStore.Account account() {
        return AuthStore.findByUid(uid);
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        AuthStore.Account a = account();
        return a == null ? null : a.email;
    }

    public String getDisplayName() {
        AuthStore.Account a = account();
        return a == null ? null : a.displayName;
    }

    /** False until the account's e-mail address is marked verified (unknown accounts: false). */
    public boolean isEmailVerified() {
        // Reads the live in-memory account, so this turns true as soon as the account is marked
        // verified, while the SDK keeps its cached value until reload() is called.
        AuthStore.Account a = account();
        return a != null && a.emailVerified;
    }

    public MultiFactor getMultiFactor() {
        return new MultiFactor(this);
    }

    private static FirebaseAuthException userGone() {
        return new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
    }

    /** Returns the current ID token, minting a new one when asked to or when it has expired. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        AuthStore.Account a = account();
        if (a == null || a.disabled) {
            return Tasks.forException(a == null ? userGone()
                    : new FirebaseAuthException("ERROR_USER_DISABLED", "The user account has been disabled by an administrator."));
        }
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || idToken == null || now >= idTokenExpirySeconds) {
            try {
                JSONObject payload = new JSONObject();
                payload.put("iss", "https://securetoken.google.com/local");
                payload.put("aud", "local");
                payload.put("auth_time", authTimeSeconds);
                payload.put("user_id", uid);
                payload.put("sub", uid);
                payload.put("iat", now);
                payload.put("exp", now + TOKEN_LIFETIME_SECONDS);
                if (a.email != null) {
                    payload.put("email", a.email);
                }
                JSONObject firebase = new JSONObject();
                firebase.put("sign_in_provider", provider);
                payload.put("firebase", firebase);
                // This token is unsigned ("alg" none, empty signature), unlike the SDK's ID
                // tokens, which are signed by the server.
                idToken = AuthStore.base64Url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
                        + AuthStore.base64Url(payload.toString()) + ".";
                idTokenExpirySeconds = now + TOKEN_LIFETIME_SECONDS;
            } catch (JSONException e) {
                return Tasks.forException(e);
            }
        }
        return Tasks.forResult(new GetTokenResult(idToken));
    }

    /** Re-reads the account; fails once it was deleted or disabled. */
    public Task<Void> reload() {
        AuthStore.Account a = account();
        if (a == null) {
            return Tasks.forException(userGone());
        }
        if (a.disabled) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_DISABLED", "The user account has been disabled by an administrator."));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> reauthenticate(AuthCredential credential) {
        AuthStore.Account a = account();
        if (a == null) {
            return Tasks.forException(userGone());
        }
        // Only e-mail/password credentials are accepted here, while the SDK also reauthenticates
        // with phone and other provider credentials.
        if (!(credential instanceof EmailAuthCredential)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
        }
        EmailAuthCredential email = (EmailAuthCredential) credential;
        synchronized (AuthStore.class) {
            if (a.email == null || !a.email.equalsIgnoreCase(email.email)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_USER_MISMATCH", "The supplied credentials do not correspond to the previously signed in user."));
            }
            if (a.password == null || !a.password.equals(email.password)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updatePassword(String password) {
        AuthStore.Account a = account();
        if (a == null) {
            return Tasks.forException(userGone());
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        // There is no recent-login check here, while the SDK can refuse this with a
        // recent-login-required error.
        synchronized (AuthStore.class) {
            a.password = password;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        AuthStore.Account a = account();
        if (a == null) {
            return Tasks.forException(userGone());
        }
        synchronized (AuthStore.class) {
            // Only the display name is applied here, and a photo URI set on the request is
            // ignored, unlike the SDK.
            if (request.isDisplayNameSet()) {
                a.displayName = request.getDisplayName();
            }
        }
        return Tasks.forResult(null);
    }

    String getProvider() {
        return provider;
    }
}
