// Stand-in for Firebase Authentication (not served by the registry here): accounts live in memory
// for the process (created with createUserWithEmailAndPassword or putAccount, or on the first sign-in with a
// custom token, whose "uid" claim names the account); sign-in state and auth state listeners as in
// the SDK, with listeners told on the main thread.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** Forgets all accounts, codes and the signed-in user (for tests). */
    public static synchronized void resetForTests() {
        instance = null;
        AuthStore.reset();
    }

    /**
     * Creates the email/password account under the given uid, or sets its email, password and
     * name if it exists (for a backend stand-in seeding accounts or creating them at sign-up).
     */
    public static void putAccount(String uid, String email, String password, String displayName) {
        putAccount(uid, email, password, displayName, false);
    }

    /** As above; emailVerified stands for the user having followed the verification e-mail's link. */
    public static void putAccount(String uid, String email, String password, String displayName,
                                  boolean emailVerified) {
        synchronized (AuthStore.class) {
            AuthStore.Account account = AuthStore.findByUid(uid);
            if (account == null) {
                account = AuthStore.createAccount(uid);
            }
            account.email = email;
            account.password = password;
            account.displayName = displayName;
            account.emailVerified |= emailVerified;
        }
    }

    /** Enrols the phone number as the account's only second factor (for a backend stand-in seeding accounts). */
    public static void putPhoneFactor(String uid, String phoneNumber, String displayName) {
        synchronized (AuthStore.class) {
            AuthStore.Account account = AuthStore.findByUid(uid);
            account.factors.clear();
            account.factors.add(new PhoneMultiFactorInfo(AuthStore.newId(20), displayName,
                    System.currentTimeMillis() / 1000, phoneNumber));
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        // The SDK reports the current state to a new listener.
        AuthStore.runOnMain(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    private void notifyListeners() {
        AuthStore.runOnMain(() -> {
            for (AuthStateListener l : listeners) {
                l.onAuthStateChanged(this);
            }
        });
    }

    private static final class Result implements AuthResult {
        private final FirebaseUser user;

        Result(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }

    AuthResult completeSignIn(AuthStore.Account account, String provider) {
        FirebaseUser user = new FirebaseUser(this, account.uid, provider, System.currentTimeMillis() / 1000);
        synchronized (this) {
            currentUser = user;
        }
        notifyListeners();
        return new Result(user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        AuthStore.Account account;
        synchronized (AuthStore.class) {
            if (AuthStore.findByEmail(email) != null) {
                return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            account = AuthStore.createAccount(null);
            account.email = email;
            account.password = password;
        }
        return Tasks.forResult(completeSignIn(account, EmailAuthProvider.PROVIDER_ID));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || !EMAIL.matcher(email).matches()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        AuthStore.Account account = AuthStore.findByEmail(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        synchronized (AuthStore.class) {
            if (account.disabled) {
                return Tasks.forException(new FirebaseAuthException("ERROR_USER_DISABLED", "The user account has been disabled by an administrator."));
            }
            if (account.password == null || !account.password.equals(password)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
            }
            if (!account.factors.isEmpty()) {
                return Tasks.forException(new FirebaseAuthMultiFactorException(
                        new MultiFactorResolver(this, account, EmailAuthProvider.PROVIDER_ID)));
            }
        }
        return completedAfterListeners(completeSignIn(account, EmailAuthProvider.PROVIDER_ID));
    }

    /**
     * As the SDK does, the sign-in task completes after the auth-state listeners have been told
     * of the new user (they are posted to the main thread first).
     */
    static <T> Task<T> completedAfterListeners(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        AuthStore.runOnMain(() -> source.setResult(result));
        return source.getTask();
    }

    /**
     * Signs in with a custom token minted by the app's server (a JWT whose payload names the
     * account in "uid"); the account is made on first use.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        JSONObject claims = AuthStore.decodeJwtPayload(token);
        String uid = claims == null ? null : claims.optString("uid", null);
        if (uid == null || uid.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect. Please check the documentation."));
        }
        long exp = claims.optLong("exp", 0);
        if (exp != 0 && exp < System.currentTimeMillis() / 1000) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token has expired."));
        }
        AuthStore.Account account;
        synchronized (AuthStore.class) {
            account = AuthStore.findByUid(uid);
            if (account == null) {
                account = AuthStore.createAccount(uid);
            }
            if (account.disabled) {
                return Tasks.forException(new FirebaseAuthException("ERROR_USER_DISABLED", "The user account has been disabled by an administrator."));
            }
        }
        return completedAfterListeners(completeSignIn(account, "custom"));
    }

    public void signOut() {
        synchronized (this) {
            if (currentUser == null) {
                return;
            }
            currentUser = null;
        }
        notifyListeners();
    }
}
