// Stand-in for Firebase Authentication (not served by the registry here): the second factors of the
// signed-in account, kept in the in-memory account list.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class MultiFactor {
    private final FirebaseUser user;

    MultiFactor(FirebaseUser user) {
        this.user = user;
    }

    public List<MultiFactorInfo> getEnrolledFactors() {
        AuthStore.Account account = AuthStore.findByUid(user.getUid());
        synchronized (AuthStore.class) {
            return account == null ? new ArrayList<>() : new ArrayList<>(account.factors);
        }
    }

    public Task<MultiFactorSession> getSession() {
        return Tasks.forResult(new MultiFactorSession(user.getUid()));
    }

    public Task<Void> enroll(MultiFactorAssertion assertion, String displayName) {
        AuthStore.Account account = AuthStore.findByUid(user.getUid());
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        // The e-mail address is not checked for verification here, while the SDK refuses
        // second-factor enrolment for an unverified address.
        try {
            String phone = AuthStore.checkCode(((PhoneMultiFactorAssertion) assertion).credential);
            synchronized (AuthStore.class) {
                account.factors.add(new PhoneMultiFactorInfo(AuthStore.newId(20), displayName,
                        System.currentTimeMillis() / 1000, phone));
            }
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> unenroll(MultiFactorInfo factorInfo) {
        AuthStore.Account account = AuthStore.findByUid(user.getUid());
        synchronized (AuthStore.class) {
            if (account == null || !account.factors.remove(factorInfo)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_MULTI_FACTOR_INFO_NOT_FOUND", "The user does not have a second factor matching the identifier provided."));
            }
        }
        return Tasks.forResult(null);
    }
}
