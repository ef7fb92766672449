/*
 * Holds the login state in public mutable fields, with checks on the user that tolerate a null
 * user and an equality that compares only part of that state.
 */
package app.auth;

import android.text.TextUtils;

import java.util.Objects;

/**
 * Holds the login authentication data.
 */
public class Authentication {

    public boolean loggedIn;
    public String token;
    public User user;
    public boolean verified;
    public String error;

    /**
     * Returns false when there is no user, so callers need no null check first.
     */
    public boolean isUserValidated() {
        return user != null && user.validated;
    }

    public boolean hasUser() {
        return user != null;
    }

    /**
     * Compares user, error and verified only; loggedIn and token are left out, so two states that
     * differ only in token are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Authentication) {
            Authentication other = ((Authentication) obj);

            return Objects.equals(user, other.user) &&
                    TextUtils.equals(error, other.error) && verified == other.verified;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return String.format(
                "Authentication - User: %1$1s - Logged in: %2$b - Error: %3$1s",
                user, loggedIn, error
        );
    }
}
