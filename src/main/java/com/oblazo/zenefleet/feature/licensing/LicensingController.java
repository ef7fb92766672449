/*
 * Fronts map and license installation: the constructor injects an AccountController, follows its
 * user LiveData and creates one MapInstaller, and install, update, cancel and retry calls are
 * passed on to it. startInstall and updateInstall set the country that getCountry reports, which
 * is the user's property country or "GB". They refresh the cached device id and then hand the
 * account id, properties and parameters to the installer. The device id sits in a static field, so
 * all instances share it once it has been read. Download figures go to a MapErrorHandler through
 * trackDownload.
 */
package com.oblazo.zenefleet.feature.licensing;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import app.auth.Authentication;
import app.util.AppLog;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

import java.util.Objects;

import javax.inject.Inject;

public class LicensingController {

    private static final String TAG = AppLog.tagFor(LicensingController.class);
    /**
     * Shared by all instances. Once it holds a non-empty value it stays cached, while null or
     * empty makes getPhoneId read it again.
     */
    protected static String phoneId = null;
    protected MapInstaller installation;
    protected MapErrorHandler usageTracker;
    protected Context context;
    protected String country;
    @Inject
    AccountController coreController;
    private Authentication currentUser;


    public LicensingController(Context context) {
        this.context = context;
        usageTracker = new MapErrorHandler();
        // Injection must come before observeUser because only injection sets coreController.
        // createInstallation runs last, so the installer receives a fully set up controller.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        coreController.observeUser().observeForever(this::onUserChanged);
        createInstallation();
    }


    protected static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    /**
     * Keeps only the latest user pushed by the observed LiveData; an equal user leaves the field
     * as it is.
     */
    private void onUserChanged(Authentication user) {
        if (!Objects.equals(this.currentUser, user)) {
            this.currentUser = user;
        }
    }

    public void cancelInstall() {
        installation.cancelInstall();
    }

    public void cancelUpdate() {
        installation.cancelUpdate();
    }

    String getCountry() {
        return country;
    }

    public LiveData<InstallationStatus> getStatusData() {
        return installation.getStatus();
    }

    /**
     * On Android P and below this reads the IMEI of slot 0, and above P the Settings.Secure
     * ANDROID_ID. Any exception leaves null, so the next call tries again instead of caching the
     * failure.
     */
    public String getPhoneId() {
        if (TextUtils.isEmpty(phoneId)) {
            AppLog.logIfInitialized(TAG, "getPhoneId");
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                try {
                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    phoneId = tm.getImei(0);
                } catch (SecurityException e) {
                    AppLog.logError(TAG, "getPhoneId: cannot get device IMEI, user may have refused a permission", e);
                    phoneId = null;
                } catch (Exception e) {
                    AppLog.logError(TAG, "getPhoneId: cannot get device IMEI, user may have refused a permission", e);
                    phoneId = null;
                }
            } else {
                phoneId = getAndroidId(context);
            }
        }
        return phoneId;
    }

    protected void createInstallation() {
        installation = new MapInstaller(context, this);
    }


    /**
     * Passes the raw download figures straight to the usage tracker, in the order status, total
     * length, bytes downloaded.
     */
    public void trackDownload(int status, long contentLength, long downloaded) {
        usageTracker.onMapError(status, contentLength, downloaded);
    }


    public void reinstall() {
        AppLog.logIfInitialized(TAG, "reinstall: ");
        installation.retryInstall();
    }

    /**
     * Does nothing but log unless the user is signed in and both userProperties and parameters are
     * present. Example: a null property country gives getCountry() "GB".
     */
    public void startInstall(Authentication currentUser, UserProperties userProperties, Parameters parameters) {
        if (AccountController.isSignedIn(currentUser) && userProperties != null && parameters != null) {
            // The installer gets the account id (its row key), while getCountry() returns the property
            // country or "GB".
            String country = currentUser.user.id;
            this.country = !TextUtils.isEmpty(userProperties.getCountry()) ? userProperties.getCountry() : "GB";
            AppLog.logIfInitialized(TAG, "startInstall: " + country);
            // Refreshes the static cache before the installer runs; the installer reads it back
            // through its own getPhoneId.
            phoneId = getPhoneId();
            installation.install(country, userProperties, parameters);
        } else {
            AppLog.logVerbose(TAG, "startInstall: cannot proceed");
        }
    }

    // updateType 1 updates the licenses, 2 the maps, anything else both
    public void updateInstall(int updateType, Authentication currentUser, UserProperties userProperties, Parameters parameters) {
        String country = currentUser.user.id;
        this.country = !TextUtils.isEmpty(userProperties.getCountry()) ? userProperties.getCountry() : "GB";
        AppLog.logIfInitialized(TAG, "updateInstall: " + country);
        phoneId = getPhoneId();
        switch (updateType) {
            case 1:
                installation.installOrUpdateLicenses(country, userProperties, parameters);
                break;
            case 2:
                installation.installOrUpdateMaps(country, userProperties, parameters);
                break;
            default:
                installation.installOrUpdateAll(country, userProperties, parameters);
        }
    }
}
