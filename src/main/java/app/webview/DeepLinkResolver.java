/*
 * Turns an incoming Intent into a LinkResult that is delivered asynchronously through LiveData. A
 * URI with the app's own scheme and the fixed login host carries a Base64 payload, which is
 * decoded at once. Any other intent is passed to Firebase Dynamic Links, whose link is read
 * through its dayLink query parameter and then its appLink parameter. Null is posted whenever
 * nothing actionable is found, and postValue lets the result arrive from a background callback.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.oblazo.zenefleet.R;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.util.AppLog;
import app.util.DateTimeUtils;

import java.nio.charset.StandardCharsets;

public class DeepLinkResolver {
    private static final String TAG = AppLog.tagFor(DeepLinkResolver.class);

    /**
     * Used only to read the app scheme string resource.
     */
    private Context context;

    public DeepLinkResolver(Context context) {
        this.context = context;
    }

    private LinkResult handleAppLink(String link) {
        LinkResult data;
        // open-day-view gives a TRIP result with no payload, unlike a dayLink, which carries a
        // date. The two open-app values return null on purpose, the same as an unknown value.
        if ("open-day-view".equals(link)) {
            data = new LinkResult(LinkType.TRIP);
        } else if ("open-overview".equals(link)) {
            data = new LinkResult(LinkType.OVERVIEW);
        } else if ("open-rewards".equals(link)) {
            data = new LinkResult(LinkType.REWARDS);
        } else if ("post-verify".equals(link) || "open-app-from-portal".equals(link)) {
            AppLog.logIfInitialized(TAG, "handleAppLink open app, nothing to do" + link);
            data = null;
        } else {
            AppLog.logIfInitialized(TAG, "handleAppLink unknown query " + link);
            data = null;
        }
        return data;
    }

    private LinkResult handleDayLink(String link) {
        // The payload is the Long returned by DateTimeUtils, and an unparseable date gives null.
        Long date = DateTimeUtils.parseDeepLinkDate(link);
        if (date != null) {
            LinkResult result = new LinkResult(LinkType.TRIP);
            result.payload = date;
            return result;
        }
        return null;
    }

    private LinkResult handleDeepLink(Uri deepLink) {
        AppLog.logIfInitialized(TAG, "handleDeepLink: " + deepLink);
        // dayLink wins when both parameters are present. An invalid dayLink returns null without
        // trying appLink.
        String dayLink = deepLink.getQueryParameter("dayLink");
        if (dayLink != null) {
            return handleDayLink(dayLink);
        }
        String appLink = deepLink.getQueryParameter("appLink");
        if (appLink != null) {
            return handleAppLink(appLink);
        }
        AppLog.logIfInitialized(TAG, "handleDeepLink: non manageable " + deepLink);
        return null;
    }

    public LiveData<LinkResult> resolveIntent(Intent intent) {
        // The LiveData is returned at once. On the login path the value is already posted, and on
        // the Firebase path it is posted later from a listener.
        final MutableLiveData<LinkResult> liveData = new MutableLiveData<>();
        if (intent.getData() != null ) {
            Uri data = intent.getData();
            AppLog.logIfInitialized(TAG, "Data recieved: " + data.toString());

            // Both the scheme and the host are null-checked before equals, since a URI such as an
            // opaque one may lack either.
            if (data.getHost() != null && data.getScheme() != null && data.getScheme().equals(context.getString(R.string.app_schema)) && data.getHost().equals("geotablogin")) {
                // strip the scheme and host prefix to get the Base64 payload
                String encodedData = data.toString().replace(data.getHost() +"#", "").replace(data.getScheme() +"://", "");

                byte[] bytes;
                try {
                    // Invalid Base64 throws IllegalArgumentException. That path posts null and
                    // returns early, so no dynamic-link lookup follows.
                    bytes = Base64.decode(encodedData, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    AppLog.logException(TAG, "geotablogin: invalid payload", e);
                    liveData.postValue(null);
                    return liveData;
                }
                String decodedData = new String(bytes, StandardCharsets.UTF_8);

                LinkResult result = new LinkResult(LinkType.GEOTAB_LOGIN);
                result.payload = decodedData;
                liveData.postValue(result);
                return liveData;
            }
        } 

        // Reached when the intent has no data or its URI does not match the login form.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }
                        // A null PendingDynamicLinkData means the intent carried no dynamic link,
                        // and observers then get null.
                        liveData.postValue(deepLink != null ? handleDeepLink(deepLink) : null);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        AppLog.logException(TAG, "getDynamicLink:onFailure", e);
                        // Posting null on failure means observers get a value on this path too,
                        // not only on success.
                        liveData.postValue(null);
                    }
                });
        return liveData;
    }

    public enum LinkType {
        OVERVIEW,
        REWARDS,
        TRIP,
        GEOTAB_LOGIN,
    }

    /**
     * The type of payload depends on the link. It is a Long date for a TRIP built from a dayLink,
     * a decoded String for the login type, and null otherwise.
     */
    public static class LinkResult {
        public LinkType type;
        public Object payload;

        public LinkResult(LinkType type) {
            this.type = type;
        }
    }
}
