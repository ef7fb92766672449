/*
 * Drives Firebase phone multi-factor flows: enrolling a phone as a second factor for the signed-in
 * user, sending and confirming the SMS code when sign-in raises a multi-factor exception,
 * reauthenticating with email and password, and unenrolling a factor. Each public entry point
 * returns a LiveData that a verification callback or task listener posts a Resource to later. The
 * calls share mutable fields, so their order matters. The verification id and resend token come
 * from onCodeSent, and the resolver and phone hint from handleMfaException, which must run before
 * requestVerificationCode or confirmPhoneCode. The number comes from requestEnrollmentCode, which
 * must run before verifyMfaCode. clearState wipes the number, id and token once an enrollment or
 * sign-in resolves.
 */
package app.auth.phone;

import androidx.core.util.Consumer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthMultiFactorException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.MultiFactor;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.MultiFactorResolver;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.PhoneMultiFactorAssertion;
import com.google.firebase.auth.PhoneMultiFactorGenerator;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;

import app.auth.AuthEvent;
import app.auth.Authentication;
import app.auth2.FirebaseAuthRepository;
import app.util.AppLog;
import app.util.MaskKt;
import app.util.Resource;
import com.google.firebase.FirebaseException;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PhoneAuthManager {
    private static final String TAG = AppLog.tagFor(PhoneAuthManager.class);

    private FirebaseAuthRepository repository;
    private PhoneAuthProvider.ForceResendingToken resendToken;
    /**
     * Overwritten by every onCodeSent of the three callbacks and read by confirmPhoneCode and
     * verifyMfaCode to build the credential, so a code always pairs with the most recent SMS; null
     * again after clearState.
     */
    private String verificationId;

    /**
     * Phone hint chosen by handleMfaException; the loop does not break, so when several hints have
     * factor id "phone" the last one wins.
     */
    private PhoneMultiFactorInfo phoneFactor;
    /**
     * Number the user asked to enroll; verifyMfaCode rejects any other number, and the enrollment
     * display name is derived from it via MaskKt.maskPrefix.
     */
    private String phoneNumber;

    /**
     * Resolver from the last multi-factor exception; sendResetCode, sendCodeWithActivity and
     * confirmPhoneCode dereference it, so handleMfaException must have stored one first.
     * clearState leaves it in place.
     */
    private MultiFactorResolver mfaResolver;

    /**
     * Shared by requestVerificationCode and reauthenticate. Whichever of them ran last owns the
     * LiveData that later posts reach.
     */
    private MutableLiveData<Resource<Void>> codeResult;

    public PhoneAuthManager(FirebaseAuthRepository repository) {
        this.repository = repository;
    }

    /**
     * Starts SMS delivery for enrollment, binding the request to the user's multi-factor session
     * so Firebase treats it as a second-factor enrollment rather than a sign-in; results reach the
     * given LiveData through SendCodeCallback.
     */
    private void startPhoneVerification(BaseActivity activity, MultiFactorSession session, String phone, MutableLiveData<Resource<AuthEvent>> result) {
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder()
                .setActivity(activity)
                .setPhoneNumber(phone)
                .setTimeout(30L, TimeUnit.SECONDS)
                .setMultiFactorSession(session)
                .setCallbacks(new SendCodeCallback(result))
                .build();

        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Reports code delivery for the enrollment flow started by requestEnrollmentCode.
     */
    private class SendCodeCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

        /**
         * One Resource object is reused for every post from this callback, so a later completion
         * or failure changes the same object that an earlier post delivered.
         */
        private Resource<AuthEvent> resultHolder = new Resource<>();
        private MutableLiveData<Resource<AuthEvent>> liveData;

        public SendCodeCallback(MutableLiveData<Resource<AuthEvent>> liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            // Stored on the manager so that verifyMfaCode can build the credential from the code
            // the user types later.
            PhoneAuthManager.this.verificationId = verificationId;
            PhoneAuthManager.this.resendToken = token;

            resultHolder.setData(new AuthEvent.CodeSent());

            liveData.postValue(resultHolder);
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            // Auto-retrieval or instant verification skips the typed code: the credential is
            // enrolled straight away for the current user, named from the masked stored number,
            // and postSignInResult posts the outcome and clears state.
            AppLog.logIfInitialized(TAG, "onVerificationCompleted: " + phoneAuthCredential);
            repository.getFirebaseAuth().getCurrentUser()
                    .getMultiFactor()
                    .enroll(PhoneMultiFactorGenerator.getAssertion(phoneAuthCredential), MaskKt.maskPrefix(PhoneAuthManager.this.phoneNumber))
                    .addOnCompleteListener(task -> PhoneAuthManager.this.postSignInResult(resultHolder, liveData, task));
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Failure carries both the error code -1 and an AuthFailure event holding the same
            // localized message.
            resultHolder.setErrorCode(-1);
            resultHolder.setErrorMessage(e.getLocalizedMessage());

            resultHolder.setData(new AuthEvent.AuthFailure(e.getLocalizedMessage()));

            liveData.postValue(resultHolder);
        }
    }

    private void sendResetCode(MutableLiveData<Resource<Void>> result, BaseActivity activity) {

        // Sends the sign-in challenge code to the hinted phone, using the resolver's session, so
        // handleMfaException must have run; results reach the caller's LiveData through
        // ResetCodeCallback.
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder()
                .setMultiFactorHint(phoneFactor)
                .setActivity(activity)
                .setTimeout(30L, TimeUnit.SECONDS)
                .setMultiFactorSession(mfaResolver.getSession())
                .setCallbacks(new ResetCodeCallback(result))
                .requireSmsValidation(true)
                .build();

        PhoneAuthProvider.verifyPhoneNumber(options);


    }

    /**
     * Reports code delivery for the sign-in challenge started by handleMfaException.
     */
    private class ResetCodeCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
        MutableLiveData<Resource<Void>> liveData;

        public ResetCodeCallback(MutableLiveData<Resource<Void>> liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            PhoneAuthManager.this.verificationId = verificationId;
            PhoneAuthManager.this.resendToken = token;

            // Publishes the hinted phone number through the repository's user state, creating an
            // Authentication when none is set yet; the cast below assumes getUserState returns a
            // MutableLiveData.
            Authentication auth = repository.getUserState().getValue();
            if (auth == null) {
                auth = new Authentication();
            }

            auth.token = phoneFactor.getPhoneNumber();

            ((MutableLiveData<Authentication>) repository.getUserState()).postValue(auth);

            Resource<Void> resource = new Resource<>();
            // Status 3 is posted for a sent code on this path, while LinkCodeCallback posts 1 for
            // the same event.
            resource.setStatus(3);
            liveData.postValue(resource);
        }

        /**
         * No action is taken here; only onCodeSent and onVerificationFailed post a result for this
         * flow.
         */
        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Failure is reported as a signed-out result with the localized message added.
            Resource<Void> res = Resource.signedOutResult();
            res.setErrorMessage(e.getLocalizedMessage());
            liveData.postValue(res);
        }
    }

    /**
     * Waits for the first non-null current activity, then removes itself and hands that activity
     * over once; null values are ignored and keep the observer attached. observeForever needs no
     * lifecycle owner and must be called on the main thread; if an activity is already set it is
     * delivered right away.
     */
    private static void observeActivityOnce(Consumer<BaseActivity> callback) {
        LiveData<BaseActivity> currentActivity = ZeneFleetApplication.getInstance().getModuleComponent().getCurrentActivity();
        currentActivity.observeForever(new Observer<BaseActivity>() {
            @Override
            public void onChanged(BaseActivity activity) {
                if (activity == null) {
                    return;
                }
                currentActivity.removeObserver(this);
                callback.accept(activity);
            }
        });
    }

    /**
     * Needs handleMfaException to have stored a resolver and phone hint, because
     * sendCodeWithActivity reads both once an activity is available.
     */
    public LiveData<Resource<Void>> requestVerificationCode() {
        codeResult = new MutableLiveData<>();

        observeActivityOnce(this::sendCodeWithActivity);

        return codeResult;
    }

    private void sendCodeWithActivity(BaseActivity activity) {

        // Resends the sign-in challenge to the stored hint with the resolver's session, reporting
        // through LinkCodeCallback into the current codeResult.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder()
                .setActivity(activity)
                .setMultiFactorSession(this.mfaResolver.getSession())
                .setMultiFactorHint(this.phoneFactor)
                .setCallbacks(new LinkCodeCallback(codeResult))
                .setTimeout(30L, TimeUnit.SECONDS)
                .build()

        );
    }

    private class LinkCodeCallback extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

        private MutableLiveData<Resource<Void>> liveData;

        public LinkCodeCallback(MutableLiveData<Resource<Void>> codeResult) {
            liveData = codeResult;
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            PhoneAuthManager.this.verificationId = verificationId;
            PhoneAuthManager.this.resendToken = token;

            Resource<Void> resource = new Resource<>();
            // Status 1 marks a sent code for this flow.
            resource.setStatus(1);
            liveData.postValue(resource);
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            Resource<Void> resource = new Resource<>();
            // Failure posts status -40000, with the exception's hash code in errorCode and its
            // message.
            resource.setStatus(-40000);
            resource.setErrorCode(e.hashCode());
            resource.setErrorMessage(e.getMessage());
            liveData.postValue(resource);
        }
    }

    public void confirmPhoneCode(String verificationCode, OnCompleteListener<AuthResult> then, OnFailureListener fail) {
        // Builds the second-factor assertion from the stored verificationId and the typed code,
        // then resolves the pending sign-in. The complete listener fires on success and failure
        // alike, so on failure both then and fail are called; then always runs after clearState.
        PhoneMultiFactorAssertion credential = PhoneMultiFactorGenerator.getAssertion(PhoneAuthProvider.getCredential(verificationId, verificationCode));
        this.mfaResolver.resolveSignIn(credential)
                .addOnCompleteListener(task -> notifyCompletion(then, task))
                .addOnFailureListener(fail);
    }

    private void notifyCompletion(OnCompleteListener<AuthResult> listener, Task<AuthResult> task) {
        // Cleared before the listener runs, so the listener already sees no verificationId or
        // phone number.
        clearState();
        listener.onComplete(task);
    }

    /**
     * Reauthenticates with the current user's email and the given password, posting the outcome to
     * codeResult through postReauthenticationResult.
     */
    public LiveData<Resource<Void>> reauthenticate(String password) {
        codeResult = new MutableLiveData<>();
        // Unlike unenrollMfa, the current user is not null-checked, so this call needs it to be
        // non-null.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        currentUser.reauthenticate(EmailAuthProvider.getCredential(currentUser.getEmail(), password))
                .addOnCompleteListener(this::postReauthenticationResult);

        return codeResult;
    }

    private void postReauthenticationResult(Task<?> task) {
        // Success posts status 1; failure posts -40002, plus the exception's hash code and message
        // when the task carries an exception.
        Resource<Void> res = new Resource<>();
        if (task.isSuccessful()) {
            res.setStatus(1);
        } else if (task.getException() != null) {
            Exception e = task.getException();
            res.setStatus(-40002);
            res.setErrorCode(e.hashCode());
            res.setErrorMessage(e.getMessage());
        } else {
            res.setStatus(-40002);
        }
        codeResult.postValue(res);
    }

    /**
     * Nothing is posted when there is no signed-in user or no enrolled factor, so the returned
     * LiveData then never receives a value.
     */
    public LiveData<Resource<Void>> unenrollMfa() {
        MutableLiveData<Resource<Void>> result = new MutableLiveData<>();

        Resource<Void> data = new Resource<>();

        if (repository.getFirebaseAuth().getCurrentUser() != null) {
            MultiFactor userMfa = repository.getFirebaseAuth().getCurrentUser().getMultiFactor();
            List<MultiFactorInfo> factors = userMfa.getEnrolledFactors();
            if (!factors.isEmpty()) {

                // Only the first listed factor is unenrolled; any others are left.
                userMfa.unenroll(factors.get(0))
                        .addOnCompleteListener(task -> PhoneAuthManager.postResult(data, result, task));

            }
        }

        return result;
    }

    private static void postResult(Resource<Void> data, MutableLiveData<Resource<Void>> result, Task<Void> task) {
        // Status 1 on success; otherwise -1 with the exception message, or a null message when the
        // task carries no exception.
        if (task.isSuccessful()) {
            data.setStatus(1);
        } else {
            data.setStatus(-1);
            data.setErrorMessage(task.getException() != null ? task.getException().getMessage() : null);
        }
        result.postValue(data);
    }

    /**
     * Expects a non-null phone number equal to the one stored by requestEnrollmentCode. After
     * clearState it is null, so a repeated call fails with the general error.
     */
    public LiveData<Resource<AuthEvent>> verifyMfaCode(String phoneNumber, String code) {
        MutableLiveData<Resource<AuthEvent>> result = new MutableLiveData<>();

        Resource<AuthEvent> data = new Resource<>();

        // A mismatch posts AuthFailure with the general error string without contacting Firebase.
        if (!phoneNumber.equals(this.phoneNumber)) {
            data.setData(new AuthEvent.AuthFailure(ZeneFleetApplication.getInstance().getString(R.string.error_general)));
            result.postValue(data);
            return result;
        }

        // Uses the verificationId from the latest onCodeSent, so the code must belong to the most
        // recent SMS.
        PhoneMultiFactorAssertion credential = PhoneMultiFactorGenerator.getAssertion(PhoneAuthProvider.getCredential(verificationId, code));

        repository.getFirebaseAuth().getCurrentUser()
                .getMultiFactor()
                .enroll(credential, MaskKt.maskPrefix(phoneNumber))
                .addOnCompleteListener(task -> PhoneAuthManager.this.postSignInResult(data, result, task));

        return result;
    }

    /**
     * Shared by both enrollment paths and by a failed session lookup: success sets AuthSuccess,
     * failure sets AuthFailure with the exception message or the general error string. State is
     * cleared either way before posting, so a retry needs a fresh requestEnrollmentCode.
     */
    private void postSignInResult(Resource<AuthEvent> data, MutableLiveData<Resource<AuthEvent>> result, Task<?> task) {
        if (task.isSuccessful()) {
            data.setData(new AuthEvent.AuthSuccess());
        } else {
            data.setData(new AuthEvent.AuthFailure(task.getException() != null ? task.getException().getMessage() : ZeneFleetApplication.getInstance().getString(R.string.error_general)));
        }

        clearState();
        result.postValue(data);
    }

    private void clearState() {
        phoneNumber = null;
        verificationId = null;
        resendToken = null;
    }

    /**
     * Call this if an exception of {@link FirebaseAuthMultiFactorException} is encountered to initiate the
     * process of validating the OTP.
     */
    public boolean handleMfaException(Exception e, MutableLiveData<Resource<Void>> result) {
        if (!(e instanceof FirebaseAuthMultiFactorException)) {
            return false;
        }

        // The resolver is kept even when false is returned below for lack of a phone hint.
        mfaResolver = ((FirebaseAuthMultiFactorException) e).getResolver();
        List<MultiFactorInfo> hints = ((FirebaseAuthMultiFactorException) e).getResolver().getHints();
        phoneFactor = null;
        for (MultiFactorInfo hint : hints) {
            if ("phone".equals(hint.getFactorId())) {
                phoneFactor = (PhoneMultiFactorInfo) hint;
            }
        }

        // False tells the caller to handle the exception itself; true means a code will be sent
        // once an activity is available, with the outcome posted to result.
        if (phoneFactor == null) {
            return false;
        }

        observeActivityOnce(activity -> sendResetCode(result, activity));

        return true;
    }

    /**
     * Stores the phone number first because verifyMfaCode compares against it. If the null check
     * fails, it is wiped again and errorCode -1 is posted.
     */
    public LiveData<Resource<AuthEvent>> requestEnrollmentCode(String phoneNumber) {
        MutableLiveData<Resource<AuthEvent>> result = new MutableLiveData<>();
        this.phoneNumber = phoneNumber;

        if (repository.getFirebaseAuth().getCurrentUser() != null) {
            repository.getFirebaseAuth().getCurrentUser()
                    .getMultiFactor()
                    .getSession()
                    .addOnCompleteListener(task -> PhoneAuthManager.this.onSessionLoaded(phoneNumber, result, task));

        } else {
            clearState();

            Resource<AuthEvent> resource = new Resource<>();
            resource.setErrorCode(-1);
            result.postValue(resource);

        }
        return result;
    }

    private void onSessionLoaded(String phoneNumber, MutableLiveData<Resource<AuthEvent>> result, Task<?> task) {
        // A failed lookup posts a failure result.
        if (task.isSuccessful()) {
            // The session is fetched first, then the activity is awaited; verification starts only
            // when both exist.
            observeActivityOnce(activity -> verifyWithCredential(task, phoneNumber, result, activity));
        } else {
            postSignInResult(new Resource<>(), result, task);
        }
    }

    private void verifyWithCredential(Task<?> task, String phoneNumber, MutableLiveData<Resource<AuthEvent>> result, BaseActivity activity) {
        // getResult is the MultiFactorSession from getSession, cast back from the wildcard task
        // type.
        startPhoneVerification(activity, (MultiFactorSession) task.getResult(), phoneNumber, result);
    }

    /**
     * Returns the display name of the first factor, or null when there is no user or no factors.
     */
    public String getCurrentUserPhone() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }

        List<MultiFactorInfo> mfaFactors = user.getMultiFactor().getEnrolledFactors();
        if (mfaFactors.isEmpty()) {
            return null;
        }

        // For factors enrolled through this class, the display name is the masked number passed to
        // enroll.
        return mfaFactors.get(0).getDisplayName();
    }
}
