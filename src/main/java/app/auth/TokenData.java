/*
 * Immutable record of an auth token whose timing values are epoch milliseconds. It decides when
 * the token must be renewed and formats those times for logs.
 */
package app.auth;

import app.util.AppLog;

import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TokenData {

    private final static String TAG = AppLog.tagFor(TokenData.class);

    private final String token;
    private final long authenticationTime;
    private final long expirationTime;
    private final long issueTime;
    private final String refreshToken;

    public TokenData(String token, long authTime, long expirationTime,
                     long issueTime, String refreshToken) {
        this.token = token;
        this.authenticationTime = authTime;
        this.expirationTime = expirationTime;
        this.issueTime = issueTime;
        this.refreshToken = refreshToken;
    }

    public long getIssueTime() {
        return issueTime;
    }

    public String getToken() {
        return token;
    }

    /**
     * Check if this token expires within five minutes or was issued at least an hour ago
     */
    public boolean isExpired() {
        long now = System.currentTimeMillis();
        // A remaining lifetime under five minutes counts as expired. For example, a token expiring
        // 240000 ms from now gives 240000 < 300000, so this is true. An expiry already passed
        // gives a negative difference and is also true.
        boolean expired = expirationTime - now < TimeUnit.MINUTES.toMillis(5);
        // Age is measured from issueTime, so a token issued 61 minutes ago is old even if its
        // expiry is still far off.
        boolean old = now - getIssueTime() >= TimeUnit.HOURS.toMillis(1L);
        AppLog.logDebug(TAG, "isExpired : expired (" + expired + ") or old token (" + old + ")");
        return expired || old;
    }

    @Override
    public String toString() {
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        // One Date is reused for all three values; each one is formatted right after setTime,
        // before the next call overwrites it.
        Date date = new Date();
        date.setTime(authenticationTime);
        String authentication = dateFormat.format(date);

        date.setTime(expirationTime);
        String expiration = dateFormat.format(date);

        date.setTime(issueTime);
        String issue = dateFormat.format(date);
        return "TokenData: authentication " + authentication + " - expiration "
                + expiration + " - issue " + issue;
    }
}
