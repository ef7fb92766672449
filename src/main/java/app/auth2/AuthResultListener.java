/*
 * Turns the outcome of an asynchronous Firebase task into a Resource and posts it to a LiveData
 * supplied by the caller. onComplete sets status 1 with the task result on success; otherwise
 * handleFailure sets status -1 and an error string. Error strings come from resolveErrorMessage,
 * which maps known Firebase auth error codes to the app's string resources and otherwise keeps the
 * exception's own localized message. getErrorMessage applies the same mapping to a bare exception
 * for other classes.
 */
package app.auth2;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuthException;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;

import app.util.AppLog;
import app.util.Resource;

import com.google.firebase.FirebaseTooManyRequestsException;

/**
 * Generic listener of asynchronous Firebase auth tasks that posts the result to a LiveData
 */

public class AuthResultListener<T> implements OnCompleteListener<T> {
    private static final String TAG = AppLog.tagFor(AuthResultListener.class);

    /**
     * Owned by the caller, who observes it; each completed task posts one new Resource to it.
     */
    private MutableLiveData<Resource<T>> liveData;

    public AuthResultListener(MutableLiveData<Resource<T>> liveData) {
        this.liveData = liveData;
    }

    /**
     * Only FirebaseAuthException and FirebaseTooManyRequestsException produce an error code. Any other
     * exception, including null, has no code and so always resolves to the general error string.
     */
    public static String getErrorMessage(Exception e) {
        String errorCode = null;
        String errorMessage = null;

        if (e instanceof FirebaseAuthException) {
            FirebaseAuthException fbException = (FirebaseAuthException) e;
            errorCode = fbException.getErrorCode();
            errorMessage = fbException.getLocalizedMessage();
        } else if (e instanceof FirebaseTooManyRequestsException) {
            errorCode = "ERROR_TOO_MANY_REQUESTS";
        }
        return resolveErrorMessage(errorCode, errorMessage);
    }

    /**
     * Known codes replace the exception text with a fixed resource string, so ERROR_USER_NOT_FOUND
     * and ERROR_WRONG_PASSWORD both give error_login_general. An unlisted code keeps errorMessage,
     * which falls back to error_general when it is null or empty.
     */
    private static String resolveErrorMessage(String errorCode, String errorMessage) {
        Context context = ZeneFleetApplication.getInstance();

        if (errorCode == null) {
            return context.getString(R.string.error_general);
        }

        // Logging happens only when a code exists.
        AppLog.logIfInitialized(TAG, "getErrorMessage: " + errorCode);

        switch (errorCode) {

            case "ERROR_INVALID_USER_TOKEN":
            case "ERROR_USER_TOKEN_EXPIRED":
                errorMessage = context.getString(R.string.error_user_signed_out);
                break;

            case "ERROR_USER_NOT_FOUND":
            case "ERROR_WRONG_PASSWORD":
                errorMessage = context.getString(R.string.error_login_general);
                break;

            case "ERROR_USER_DISABLED":
                errorMessage = context.getString(R.string.signup_error_user_disabled);
                break;

            case "ERROR_TOO_MANY_REQUESTS":
                errorMessage = context.getString(R.string.error_login_too_many);
                break;


            default:
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = context.getString(R.string.error_general);
                }
                break;
        }
        return errorMessage;

    }

    /**
     * Status is always -1 here. FirebaseAuthException is resolved directly; other failures
     * get their message from getErrorMessage.
     */
    protected void handleFailure(Resource<T> result, Task<T> task) {
        result.setStatus(-1);
        if (task.getException() instanceof FirebaseAuthException) {
            FirebaseAuthException fbException = (FirebaseAuthException) task.getException();
            String message = resolveErrorMessage(fbException.getErrorCode(), fbException.getLocalizedMessage());

            result.setErrorMessage(message);
        } else {
            result.setErrorMessage(getErrorMessage(task.getException()));
        }
    }

    @Override
    public void onComplete(Task<T> task) {
        // A new Resource is made for each completion, so values posted earlier are never modified.
        Resource<T> result = new Resource<>();

        if (task.isSuccessful()) {
            result.setStatus(1);
            result.setData(task.getResult());
        } else {
            handleFailure(result, task);
        }
        // postValue lets this run on any thread, and observers receive the value on the main
        // thread.
        liveData.postValue(result);

    }
}
