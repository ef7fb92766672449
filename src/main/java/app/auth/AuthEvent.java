package app.auth;

/**
 * The outcome of an auth attempt: success, failure carrying a message, or cancellation.
 */
public abstract class AuthEvent {

    public static class AuthSuccess extends AuthEvent {
    }


    public static class AuthFailure extends AuthEvent {
        private String message;

        public AuthFailure(String message) {
            this.message = message;
        }
    }

    public static class AuthCancelled extends AuthEvent {
    }

    /** A verification code was sent; the attempt goes on once the user enters it. */
    public static class CodeSent extends AuthEvent {
    }
}
