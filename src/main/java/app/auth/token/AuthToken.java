/*
 * Holds one token string and compares by it: two AuthTokens are equal when their strings are
 * equal, including when both are null, and hashCode agrees with that. toString includes the token
 * text.
 */
package app.auth.token;

import com.google.android.gms.common.internal.Objects;

public class AuthToken {

    private String token;

    public AuthToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        return Objects.equal(this.token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.token);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add("token", this.token)
                .toString();
    }
}
