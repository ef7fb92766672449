// Stand-in for Firebase Authentication (not served by the registry here): finishes a sign-in that
// needs the second factor.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class MultiFactorResolver {
    private final FirebaseAuth auth;
    private final AuthStore.Account account;
    private final String provider;

    MultiFactorResolver(FirebaseAuth auth, AuthStore.Account account, String provider) {
        this.auth = auth;
        this.account = account;
        this.provider = provider;
    }

    public List<MultiFactorInfo> getHints() {
        synchronized (AuthStore.class) {
            return new ArrayList<>(account.factors);
        }
    }

    public MultiFactorSession getSession() {
        return new MultiFactorSession(account.uid);
    }

    public FirebaseAuth getFirebaseAuth() {
        return auth;
    }

    public Task<AuthResult> resolveSignIn(MultiFactorAssertion assertion) {
        try {
            String phone = AuthStore.checkCode(((PhoneMultiFactorAssertion) assertion).credential);
            boolean enrolled = false;
            for (MultiFactorInfo info : getHints()) {
                if (info instanceof PhoneMultiFactorInfo && phone.equals(((PhoneMultiFactorInfo) info).getPhoneNumber())) {
                    enrolled = true;
                }
            }
            if (!enrolled) {
                throw new FirebaseAuthException("ERROR_MULTI_FACTOR_INFO_NOT_FOUND", "The code was not sent to an enrolled second factor.");
            }
            return FirebaseAuth.completedAfterListeners(auth.completeSignIn(account, provider));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }
}
