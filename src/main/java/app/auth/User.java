/*
 * Plain user record with value equality over all four fields and a copy constructor.
 */
package app.auth;

import android.text.TextUtils;

/**
 * Simple user data class
 */
public class User {

    public String id;
    public String email;
    public String displayName;

    public boolean validated;

    public User(String userId, String email, String displayName, boolean validated) {
        this.id = userId;
        this.email = email;
        this.displayName = displayName;
        this.validated = validated;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof User) {
            User other = (User) o;
            // TextUtils.equals treats two null strings as equal, so users with missing fields
            // still compare equal when every field matches.
            return TextUtils.equals(other.id, id) && TextUtils.equals(other.email, email) &&
                    TextUtils.equals(other.displayName, displayName) && other.validated == validated;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return String.format("Id: %1$1s - Email: %2$1s - Validated: %3$1b - Display Name: %4$1s",
                id, email, validated, displayName);
    }

    /**
     * Copies each field into a new User. The String objects are shared, but they are immutable, so
     * a later change to either User's fields does not affect the other.
     */
    public User(User another) {
        id = another.id;
        email = another.email;
        displayName = another.displayName;
        validated = another.validated;
    }
}
