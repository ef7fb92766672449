// Stand-in for Firebase Authentication (not served by the registry here): an ID token and its
// times (epoch seconds) read from its own claims.
package com.google.firebase.auth;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GetTokenResult {
    private final String token;
    private final Map<String, Object> claims;

    GetTokenResult(String token) {
        this.token = token;
        this.claims = new HashMap<>();
        JSONObject payload = AuthStore.decodeJwtPayload(token);
        if (payload != null) {
            Iterator<String> keys = payload.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                claims.put(key, payload.opt(key));
            }
        }
    }

    public String getToken() {
        return token;
    }

    private long seconds(String claim) {
        Object value = claims.get(claim);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    public long getExpirationTimestamp() {
        return seconds("exp");
    }

    public long getIssuedAtTimestamp() {
        return seconds("iat");
    }

    public long getAuthTimestamp() {
        return seconds("auth_time");
    }

    public String getSignInProvider() {
        Object firebase = claims.get("firebase");
        if (firebase instanceof JSONObject) {
            return ((JSONObject) firebase).optString("sign_in_provider", null);
        }
        return null;
    }
}
