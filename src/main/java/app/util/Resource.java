/*
 * Wraps a result with a status, an error code and message, and optional data, to pass the outcome
 * of background work to callers. Status values are plain ints, and the static predicates test them
 * with a null check first; several predicates are aliases of others. The geocoding helper, for
 * instance, starts a result as an error and sets it to ok with code 0 once the data is filled in.
 */
package app.util;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;

import java.util.Objects;

public class Resource<T> {
    // -1 error, 0 idle, 1 ok, 3 pending, -2000 user signed out
    private int status;
    private int errorCode;
    private String errorMessage;

    private T data;

    public Resource() {
        // The default is status 0 (idle), with code 0 and no message.
        this.status = 0;
    }

    public Resource(int status) {
        this.status = status;
    }

    public static<T> Resource<T> signedOutResult() {
        Resource<T> ret = new Resource<>();
        ret.setStatus(-2000);
        // Reads the message from the application instance, so that instance must already exist.
        ret.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_user_signed_out));
        return ret;
    }

    private String statusName() {
        // Only -1, 0 and 1 have names; 3 and -2000 return null, which toString then prints as
        // "null".
        switch (status) {
            case -1:
                return "ERROR";
            case 0:
                return "IDLE";
            case 1:
                return "OK";
        }
        return null;
    }

    public void copyFrom(Resource<?> other) {
        // Copies status, code and message but keeps this object's own data; a null argument
        // changes nothing.
        if (other != null) {
            this.status = other.status;
            this.errorCode = other.errorCode;
            this.errorMessage = other.errorMessage;
        }
    }

    public static boolean isError(Resource<?> other) {
        // Any negative status counts, so a signed-out result (-2000) is also an error.
        return other != null && other.getStatus() <= -1;
    }

    public static boolean isIdle(Resource<?> other) {
        return other != null && other.getStatus() == 0;
    }

    public static boolean isSignedOut(Resource<?> other) {
        return other != null && other.getStatus() == -2000;
    }

    public static boolean isOk(Resource<?> other) {
        return other != null && other.getStatus() == 1;
    }

    public static boolean isPending(Resource<?> other) {
        return other != null && other.getStatus() == 3;
    }

    public static boolean isSuccess(Resource<?> other) {
        return isOk(other);
    }

    public static boolean isLoading(Resource<?> other) {
        return isPending(other);
    }

    /**
     * A second-factor code was sent (status 3) and the sign-in waits for it.
     */
    public static boolean isMfaRequired(Resource<?> other) {
        return isPending(other);
    }

    public static boolean isUnauthorized(Resource<?> other) {
        return isSignedOut(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Resource<?> resource = (Resource<?>) o;
        // All four fields take part, including data, so two results with the same status but
        // different data are not equal.
        return status == resource.status &&
                errorCode == resource.errorCode &&
                Objects.equals(errorMessage, resource.errorMessage) &&
                Objects.equals(data, resource.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, errorCode, errorMessage, data);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the same values as getErrorCode and getErrorMessage.
     */
    public int getCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Status: "+statusName()+" error "+errorCode+" errorMessage "+errorMessage+" value "+data;
    }
}
