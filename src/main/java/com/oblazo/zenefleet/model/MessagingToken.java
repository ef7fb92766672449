/*
 * Wraps a messaging token stored under the Firebase key androidFcmToken. equals and hashCode both
 * depend only on that token.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

import com.google.firebase.database.PropertyName;

public class MessagingToken {

    private String token;

    @Override
    public boolean equals(Object o) {
        if (o instanceof MessagingToken) {
            MessagingToken other = (MessagingToken) o;
            return Objects.equals(token, other.token);
        }
        return false;
    }

    /**
     * The same PropertyName is on both the getter and the setter, so Firebase reads and writes the
     * same key.
     */
    @PropertyName("androidFcmToken")
    public String getToken() {
        return token;
    }

    @Override
    public int hashCode() {
        // Matches equals, since a null token hashes to 0 and equals treats two null tokens as
        // equal.
        return Objects.hashCode(token);
    }

    @PropertyName("androidFcmToken")
    public void setToken(String token) {
        this.token = token;
    }
}
