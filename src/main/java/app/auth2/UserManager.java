/*
 * Keeps a live in-memory copy of the signed-in user's record under users/<id> in Firebase Realtime
 * Database and hands it out, along with write helpers, as LiveData resources. onUserChanged stores
 * the authentication, and observeUserProperties lazily attaches one persistent listener whose
 * snapshots go through FirebaseUserListener. Each new snapshot is compared with the cached
 * userProperties, missing fields are written back, account details and analytics are updated, and
 * only then is the cache replaced and the device settings observer started. Writes check sign-in
 * first and report through UpdateCompletionListener, while sign-out detaches the listener and
 * observer and posts a signed-out result.
 */
package app.auth2;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.model.AlertStatsCollection;
import com.oblazo.zenefleet.model.DeviceSettings;
import com.oblazo.zenefleet.model.DrivingStats;
import com.oblazo.zenefleet.model.MessagingToken;
import com.oblazo.zenefleet.model.TermsConditions;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.UserSettings;

import app.AppSession;
import ci.AnalyticsEvents;
import app.api2.ApiClient;
import app.auth.Authentication;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import app.util.AppLog;
import app.util.Resource;
import app.util.TextFormatUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * UserManager manages the retrieval, creation and update of the signed in user's
 * properties stored in the Firebase database.
 */
public class UserManager extends UserAccountController {

    /**
     * Log tag shared by every log line in this class, including the inner listeners.
     */
    private static final String TAG = AppLog.tagFor(UserManager.class);

    /**
     * Set only by onUserChanged, so it stays null until the first authentication callback; every
     * read and write checks it with isSignedIn or getUserId first.
     */
    private Authentication authUser;
    private FirebaseDatabase database;
    /**
     * Non-null only while the persistent listener is attached to users/<id>, so it doubles as the
     * "already listening" flag; onUserChanged clears it on sign-out.
     */
    private DatabaseReference userReference;
    /**
     * One instance for the manager's whole lifetime, so that removeObserver in
     * stopDeviceSettingsObserver matches the exact observer added by observeForever.
     */
    private DeviceSettingsObserver settingsObserver;

    /**
     * Last snapshot accepted by FirebaseUserListener, or null when signed out or when the record
     * does not exist; applyDebugChange and checkPrivacyChange read it as the previous state.
     */
    private UserProperties userProperties;
    /**
     * May be replaced in observeUserProperties, so callers must observe the instance that method
     * returns rather than keep an older one.
     */
    private MutableLiveData<Resource<UserProperties>> userLiveData;
    private FirebaseUserListener userListener;
    private TermsListener termsListener;
    /**
     * When null, pushMessagingToken fetches a token asynchronously instead of adding one to the
     * batch.
     */
    private MessagingToken messagingToken;

    /**
     * Only creates the listeners and live data; no database work happens until a signed-in user
     * asks for data.
     */
    public UserManager(AccountController controller) {
        super(controller);
        AppLog.logIfInitialized(TAG, "UserManager init:");

        this.database = FirebaseDatabase.getInstance();
        this.userListener = new FirebaseUserListener();
        this.termsListener = new TermsListener();
        this.userLiveData = new MutableLiveData<>();
        this.settingsObserver = new DeviceSettingsObserver();
    }

    /**
     * Does nothing once the reference exists, so repeated calls never attach a second listener.
     * keepSynced keeps this node cached locally, and with no user id a signed-out result is posted
     * instead.
     */
    private void buildUserReference() {
        AppLog.logIfInitialized(TAG, "FirebaseUserManager -buildUserReference");
        if (userReference == null) {
            String userId = AccountController.getUserId(authUser);
            if (userId != null) {
                userReference = database.getReference("users").child(userId);
                userReference.keepSynced(true);
                userReference.addValueEventListener(userListener);
            } else {
                postEmptyUser();
            }
        }
    }

    /**
     * Returns true when signed in; otherwise posts a signed-out resource into the caller's result
     * and returns false, so the caller simply skips its write.
     */
    private boolean rejectIfUnauthenticated(MutableLiveData<Resource<Void>> result) {
        if (!AccountController.isSignedIn(authUser)) {
            result.postValue(Resource.signedOutResult());
            return false;
        }
        return true;
    }

    /**
     * If user has entered first name, last name and email and they don't match
     * the recorded account details, the account details are updated
     */
    private void syncAccountDetails(UserProperties user) {
        // All three values must be non-empty and differ from the session; for example, an empty
        // last name blocks the update even when the email changed.
        if (!TextUtils.isEmpty(user.getFirstName())
                && !TextUtils.isEmpty(user.getLastName())
                && !TextUtils.isEmpty(user.getEmail())
                && !session.matchesAccountDetails(user.getFirstName(), user.getLastName(), user.getEmail())) {
            session.updateUser(user.getFirstName(), user.getLastName(), user.getEmail());
        }
    }

    /**
     * Called before userProperties is replaced, so wasDebug reflects the cached record. applyDebug
     * runs on the new snapshot for either transition (false to true or true to false); on the
     * first snapshot after sign-in wasDebug is false, so it runs only if the new record is debug.
     */
    private void applyDebugChange(UserProperties dsnapUser) {
        boolean isDebug = dsnapUser != null && dsnapUser.isDebug();
        boolean wasDebug = userProperties != null && userProperties.isDebug();
        AppLog.logIfInitialized(TAG, "FirebaseUserDataChangeListener.onDataChange.checkDebug: was debug "
                + wasDebug + " is debug " + isDebug);

        //setup the debug data to be later used in the throughout the life cycle of the current session
        if (isDebug != wasDebug && dsnapUser != null) {
            dsnapUser.applyDebug();
        }
    }

    /**
     * The null check on the cached user means the first snapshot after sign-in never logs an
     * event; only a change between two loaded snapshots does.
     */
    private void checkPrivacyChange(UserProperties dsnapUser) {

        //we do not notify signed out user about their privacy mode
        if(dsnapUser == null || userProperties == null) return;

        boolean isPrivate = UserProperties.usePrivateMode(dsnapUser);
        boolean wasPrivate = UserProperties.usePrivateMode(userProperties);
        AppLog.logIfInitialized(TAG, "FirebaseUserDataChangeListener.onDataChange.checkPrivacyChange: was private "
                + wasPrivate + " is private " + isPrivate);

        //log the privacy mode change as an analytics event
        if (isPrivate != wasPrivate) {
            // The analytics parameter records the new state, on or off, not the previous one.
            String plain_status = isPrivate ? AnalyticsEvents.PRIVATE_MODE_ON : AnalyticsEvents.PRIVATE_MODE_OFF;
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsEvents.PARAM_PRIVATE_MODE, plain_status);
            AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_PRIVATE_MODE_CHANGED, bundle);
        }
    }

    /**
     * Needs a cached user with settings, so it must run after onDataChange assigns userProperties.
     * observeForever has no lifecycle owner, so the observer stays registered until
     * stopDeviceSettingsObserver removes it on sign-out.
     */
    private void observeDeviceSettings() {
        LiveData<DeviceSettings> deviceSettingsLiveData = ZeneFleetApplication.getInstance()
                .getAppComponent()
                .getSyncStateComponent()
                .getDeviceSettingsLiveData();

        if (!settingsObserver.settingsSynced && userProperties != null && userProperties.getSettings() != null) {
            //sync existing settings with device settings and keep the live data updated
            deviceSettingsLiveData.observeForever(settingsObserver);
            // Set right after registering, so later snapshots fall into the else branch instead of
            // adding the observer again.
            settingsObserver.settingsSynced = true;
        }
        //log values to better understand when this is happening
        else {
            boolean userIsNull = userProperties == null ;
            boolean userSettingsNull = userIsNull || userProperties.getSettings() == null;
            AppLog.logIfInitialized(TAG, "addDeviceSettingsObserver: already observing or user properties is null " +
                    userIsNull + " or settings null " + userSettingsNull);
        }
    }

    /**
     * Copies device settings into the user record whenever they change; LiveData also delivers the
     * current value as soon as observeForever registers it.
     */
    private class DeviceSettingsObserver implements Observer<DeviceSettings> {
        //keeps the most current device settings in memory
        private DeviceSettings deviceSettings;
        /**
         * True while registered; read and reset by observeDeviceSettings and
         * stopDeviceSettingsObserver.
         */
        private boolean settingsSynced;

        @Override
        public void onChanged(DeviceSettings next) {
            AppLog.logIfInitialized(TAG, "DeviceSettingsObserver.onChanged: " + next);
            deviceSettings = next;

            if(userProperties != null && userProperties.getSettings() != null){
                // copy builds path-keyed updates under settings/android/ from the device settings;
                // writing them changes the record and triggers another onDataChange, which then
                // replaces the cached settings.
                Map<String, Object> updates = userProperties.getSettings().getAndroid()
                        .copy("settings/android/", deviceSettings);
                // A null or empty result means nothing needs writing, which also stops the write
                // and snapshot cycle once both sides agree.
                if(updates != null && !updates.isEmpty()){
                    setUserProperties(updates);
                }
            }
        }
    }

    /**
     * Three cases: no settings but a country builds defaults and writes the whole settings object;
     * existing settings with a country fill in missing values and write only if something changed;
     * an empty country writes nothing, which also keeps the else branch from touching null
     * settings.
     */
    private void checkUserHasSettings(Map<String, Object> updates, UserProperties dsnapUser) {
        //add settings if they do not exist yet
        if (dsnapUser.getSettings() == null && !TextUtils.isEmpty(dsnapUser.getCountry())) {
            AppLog.logIfInitialized(TAG, "FirebaseUserDataChangeListener.checkUserHasSettings: building default settings");

            UserSettings settings = UserSettings.buildDefaultSettings(ZeneFleetApplication.getInstance(),
                    dsnapUser.getCountry());

            // Set on the snapshot itself so the cached copy already has settings when
            // observeDeviceSettings checks for them.
            dsnapUser.setSettings(settings);
            updates.put("settings", settings);
        } else if (!TextUtils.isEmpty((dsnapUser.getCountry()))) {
            boolean settingsUpdated = dsnapUser.getSettings().checkForMissingValues(ZeneFleetApplication.getInstance(),
                    dsnapUser.getCountry());
            AppLog.logIfInitialized(TAG, "FirebaseUserDataChangeListener.checkUserHasSettings: update settings for " +
                    "missing value " + settingsUpdated);
            if (settingsUpdated) {
                updates.put("settings", dsnapUser.getSettings());
            }
        }
    }

    /**
     * Dereferences authUser.user without a check, which holds here because it only runs from the
     * listener attached while signed in. Writes the id when stored is empty or differs from the
     * authenticated one.
     */
    private void checkUserId(Map<String, Object> updates, UserProperties dsnapUser) {
        AppLog.logIfInitialized(TAG, "FirebaseUserDataChangeListener.checkUserId: setting the user id: " +
                "found " + dsnapUser.getUserId() + " auth " + authUser.user.id);

        if (TextUtils.isEmpty(dsnapUser.getUserId())
                || !TextUtils.equals(dsnapUser.getUserId(), authUser.user.id)) {
            dsnapUser.setUserId(authUser.user.id);
            updates.put("userId", authUser.user.id);
        }
    }

    /**
     * Joins brand and model with " - " and capitalizes the words, giving a readable device label.
     */
    private String deviceModelName() {
        return TextFormatUtils.capitalizeWords(Build.BRAND + " - " + Build.MODEL);
    }

    /**
     * Sign-in is checked before the field, so a signed-out caller gets a signed-out result rather
     * than an exception, even with an empty field.
     */
    private boolean checkFieldUpdatable(MutableLiveData<Resource<Void>> result, String field)
            throws IllegalArgumentException {
        if (rejectIfUnauthenticated(result)) {
            if (TextUtils.isEmpty(field)) {
                throw new IllegalArgumentException("You cannot update an empty field");
            }
            return true;
        }

        return false;
    }

    /**
     * Returns true only when signed in and the map has entries. A null or empty map is reported as
     * status 1 with nothing written, which onDataChange relies on because its updates map is often
     * empty.
     */
    private boolean checkUpdateMap(MutableLiveData<Resource<Void>> _result, Map<String, Object> params) {
        if (rejectIfUnauthenticated(_result)) {
            if (params == null || params.isEmpty()) {
                Resource<Void> successWhenEmpty = new Resource<>();
                successWhenEmpty.setStatus(1);
                // Unlike the other paths here this uses setValue, so the caller must be on the
                // main thread.
                _result.setValue(successWhenEmpty);
                return false;
            }
            return true;
        }
        //return false when we do not have any update to push to firebase
        return false;
    }

    /**
     * A one-shot raw map read, independent of the cached userProperties; buildUserReference also
     * attaches the persistent listener as a side effect.
     */
    private void loadUserData(MutableLiveData<Resource<Map<String, Object>>> result) {
        AppLog.logIfInitialized(TAG, "loadUserData:");

        //rebuild the user reference if it is not already built
        buildUserReference();

        if (userReference == null) {
            result.postValue(Resource.signedOutResult());
        } else {
            //single event listener: no further updates are received through it
            userReference.addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dsnap) {

                    Resource<Map<String, Object>> userResource = new Resource<>();

                    if (dsnap.exists()) {
                        AppLog.logIfInitialized(TAG, "loadUserData: " + dsnap);
                        // The root of a user node is read as a map; a null value becomes an empty
                        // ArrayMap, so a successful result always carries data.
                        Map<String, Object> values = (Map<String, Object>) dsnap.getValue();
                        userResource.setStatus(1);
                        userResource.setData((values != null) ? values : new ArrayMap<String, Object>());
                    } else {
                        // A missing record is reported as status -1 with an error code and the
                        // general error text.
                        AppLog.logIfInitialized(TAG, "loadUserData: not found");
                        userResource.setStatus(-1);
                        userResource.setErrorCode(-4000);
                        userResource.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_general));
                    }
                    result.postValue(userResource);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Cancellation is reported as an error resource carrying the database's own
                    // message rather than the general text.
                    AppLog.logException(TAG, "loadUserData: error", databaseError.toException());
                    Resource<Map<String, Object>> userError = new Resource<>(-1);
                    userError.setErrorCode(-20000);
                    userError.setErrorMessage(databaseError.getMessage());
                    result.postValue(userError);
                }
            });
        }
    }

    /**
     * Adds locale only when a cached user exists and its locale differs from the device's; for
     * example, a device on fr_FR with a cached en_US adds locale fr_FR, while no cached user adds
     * nothing.
     */
    private void pushLocale(Map<String, Object> update) {

        String current_device_locale = ApiClient.getDeviceLocale();
        if (userProperties != null && !(current_device_locale.equals(userProperties.getLocale()))) {
            AppLog.logIfInitialized(TAG, "pushLocale: " + current_device_locale);
            update.put("locale", ApiClient.getDeviceLocale());
        }
    }

    /**
     * In case the locale is missing we add the current device locale
     * just in case.
     */
    private void addLocaleIfMissing(Map<String, Object> update, UserProperties dsnapUser) {
        // Unlike pushLocale, this checks only the incoming snapshot and writes only when its
        // locale is empty, so an existing different locale is left alone here.
        String current_device_locale = ApiClient.getDeviceLocale();
        if (TextUtils.isEmpty(dsnapUser.getLocale())) {
            AppLog.logIfInitialized(TAG, "pushLocale: " + current_device_locale);
            update.put("locale", ApiClient.getDeviceLocale());
        }
    }

    /**
     * With a cached token it joins the current batch under "tokens". Otherwise the batch is sent
     * without it, and the fetched token is written separately through updateMessagingToken when
     * the request completes.
     */
    private void pushMessagingToken(Map<String, Object> updates) {
        AppLog.logIfInitialized(TAG, "pushMessagingToken: ");

        //-first we make sure we are using the update messaging token
        if (this.messagingToken == null) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // A failed fetch is logged and dropped; messagingToken stays null, so
                            // the next pushDeviceInfo tries again.
                            if (!task.isSuccessful()) {
                                AppLog.logException(TAG, "FirebaseMessaging.getToken failed", task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            String newToken = task.getResult();
                            MessagingToken token = new MessagingToken();
                            token.setToken(newToken);
                            updateMessagingToken(token);
                        }
                    });
        }
        //add the locally saved messaging token
        else {
            updates.put("tokens", this.messagingToken);
        }
    }

    private void stopDeviceSettingsObserver() {
        LiveData<DeviceSettings> deviceSettingsLiveData = ZeneFleetApplication.getInstance()
                .getAppComponent()
                .getSyncStateComponent()
                .getDeviceSettingsLiveData();

        // Only removes a registered observer and resets the flag, so the next sign-in can register
        // it again.
        if (settingsObserver.settingsSynced) {
            deviceSettingsLiveData.removeObserver(settingsObserver);
            settingsObserver.settingsSynced = false;
        }
    }

    private void postEmptyUser() {
        //we must check if we are not writing twice the same value
        Resource<UserProperties> signedOut = Resource.signedOutResult();
        // Compared with equals so observers are not notified again with the same signed-out state;
        // setValue requires the main thread.
        if (!signedOut.equals(userLiveData.getValue())) {
            userLiveData.setValue(signedOut);
        }
    }

    @Override
    public MutableLiveData<Resource<UserProperties>> observeUserProperties() {
        AppLog.logIfInitialized(TAG, "getUser:");
        if (!AccountController.isSignedIn(authUser)) {
            postEmptyUser();
        } else if (userProperties == null) {
            //we need to rebuild the user live data to re-observe with the new owner later
            if (userLiveData.getValue() != null) {
                // Replaced only when it already holds a value, such as an earlier signed-out
                // result, so a new observer does not first receive that stale state.
                userLiveData = new MutableLiveData<>();
            }
            buildUserReference();
        }

        return userLiveData;
    }

    @Override
    public void reload() {
        // Reconnects the database client; listeners already attached resume, and none are added
        // here.
        database.goOnline();
    }

    @Override
    public void onUserChanged(Authentication authentication) {
        AppLog.logIfInitialized(TAG, "onAuthStatusChange: ");
        this.authUser = authentication;
        if (!AccountController.isSignedIn(this.authUser)) {

            stopDeviceSettingsObserver();

            if (this.userReference != null) {
                //-remove the user observer
                this.userReference.removeEventListener(this.userListener);
                this.userReference = null;
            }

            if (this.userProperties != null) {
                this.userProperties = null;
                postEmptyUser();
            }
        }
    }

    @Override
    public LiveData<Resource<TermsConditions>> observeTermsConditions() {
        AppLog.logIfInitialized(TAG, "FirebaseUserManager -getTerms");
        //prepare the listener with the current live data
        if (termsListener.getTermsLiveData() == null) {
            termsListener.setTermsLiveData(new MutableLiveData<Resource<TermsConditions>>());
            database.getReference("zenefleet_settings")
                    .child("terms_conditions")
                    .addListenerForSingleValueEvent(termsListener);
        }
        return termsListener.getTermsLiveData();
    }

    @Override
    public LiveData<Resource<Map<String, Object>>> observeUserPropertyMap() {
        MutableLiveData<Resource<Map<String, Object>>> result = new MutableLiveData<>();
        AppLog.logIfInitialized(TAG, "getUserData:");

        if (AccountController.isSignedIn(authUser)) {
            loadUserData(result);
        } else {
            result.postValue(Resource.<Map<String, Object>>signedOutResult());
        }

        return result;
    }

    @Override
    public UserProperties getUserProperties() {
        return this.userProperties;
    }

    @Override
    public void pushDeviceInfo() {
        AppLog.logIfInitialized(TAG, "pushDeviceInfos:");

        ArrayMap<String, Object> updates = new ArrayMap<>();

        updates.put("timezone", TimeZone.getDefault().getID());

        updates.put("deviceName", deviceModelName());

        updates.put("appVersion", "3.0.2");

        //we use the loaded messaging token for the current logged in user
        pushLocale(updates);
        pushMessagingToken(updates);

        setUserProperties(updates);
    }

    @Override
    public void pushTimezone() {

        String current_time_zone = TimeZone.getDefault().getID();
        AppLog.logIfInitialized(TAG, "pushTimezone: " + current_time_zone);

        ArrayMap<String, Object> updates = new ArrayMap<>();

        updates.put("timezone", current_time_zone);
        pushLocale(updates);
        setUserProperties(updates);
    }

    @Override
    public void updateMessagingToken(MessagingToken token) {
        // The token is cached even when nothing is written, so the next pushDeviceInfo batch
        // includes it.
        this.messagingToken = token;
        // Written only when a user is loaded and the token differs from the stored one, which
        // avoids a write for every identical token callback.
        if (this.userProperties != null
                && !token.equals(this.userProperties.getTokens())) {
            setUserProperty("tokens", this.messagingToken);
        }
    }

    @Override
    public LiveData<Resource<Void>> setUserProperty(String field, Object value) {
        AppLog.logIfInitialized(TAG, "FirebaseUserManager -update, field: " + field);
        MutableLiveData<Resource<Void>> _result = new MutableLiveData<>();
        //reject opertation if not ready
        if (checkFieldUpdatable(_result, field)) {
            String userId = AccountController.getUserId(authUser);
            if (userId != null) {
                // Built from the current id rather than userReference, so writes work even before
                // the persistent listener is attached.
                DatabaseReference currentUserReference = database.getReference("users").child(userId);
                ArrayMap<String, Object> valueMap = new ArrayMap<>();
                valueMap.put(field, value);
                AppLog.logIfInitialized(TAG, valueMap.toString());
                //now we try to update the current
                currentUserReference.child(field)
                        .setValue(value, new UpdateCompletionListener(_result, valueMap));
            } else {
                // Signed in but without a user id is reported as an error with the general
                // message.
                Resource<Void> authError = new Resource<>(-1);
                authError.setErrorCode(-2000);
                authError.setErrorMessage(ZeneFleetApplication.getInstance()
                        .getString(R.string.error_general));
                _result.postValue(authError);
            }
        }
        return _result;
    }

    @Override
    public LiveData<Resource<Void>> setUserProperties(Map<String, Object> params) {
        // Keys are logged instead of values; a null map logs a placeholder and then takes the
        // empty-map path.
        String updateKeys = (params != null) ? params.keySet().toString() : "updateKeysDefault";
        AppLog.logIfInitialized(TAG, "FirebaseUserManager -update, keys: " + updateKeys);
        MutableLiveData<Resource<Void>> _result = new MutableLiveData<>();

        //reject operation if a user has not yet been signed in
        //or there is nothing to update
        if (checkUpdateMap(_result, params)) {
            String userId = AccountController.getUserId(authUser);
            if (userId != null) {
                database
                        .getReference("users")
                        .child(userId)
                        .updateChildren(params, new UpdateCompletionListener(_result, params));
            } else {
                Resource<Void> authError = new Resource<>(-1);
                authError.setErrorCode(-2000);
                authError.setErrorMessage(ZeneFleetApplication.getInstance()
                        .getString(R.string.error_general));
                _result.postValue(authError);
            }
        }
        return _result;
    }

    @Override
    public LiveData<Resource<Void>> updateLastAlive(String source) {
        AppLog.logIfInitialized(TAG, "updateLastDetected: started");
        session.setInactive(false);
        AppLog.logIfInitialized(TAG, "updateLastAlive: completed - " + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_LAST_ALIVE, bundle);
        return setUserProperty("lastAlive", System.currentTimeMillis());
    }

    @Override
    public LiveData<Resource<Void>> updateLastDetected() {
        AppLog.logIfInitialized(TAG, "updateLastDetected: started" + System.currentTimeMillis());
        session.setInactive(false);
        AppLog.logIfInitialized(TAG, "updateLastDetected: completed");
        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_LAST_DETECTED);
        return setUserProperty("lastDetected", System.currentTimeMillis());
    }

    @Override
    public LiveData<Resource<Void>> setMapDownloadComplete() {
        return setUserProperty("mapDownloadComplete", System.currentTimeMillis());
    }

    @Override
    public LiveData<Resource<Void>> setMapExtractionComplete() {
        return setUserProperty("mapExtractionComplete", System.currentTimeMillis());
    }

    @Override
    public LiveData<Resource<Void>> setPrivateMode(boolean privateMode) {
        Map<String, Object> updates = new ArrayMap<>();
        updates.put("settings/privateMode", privateMode);
        return setUserProperties(updates);
    }

    @Override
    public LiveData<Resource<Void>> updateWalkthroughs(Map<String, Object> walkthroughs) {
        AppLog.logIfInitialized(TAG, "FirebaseUserManager -updateWalkthroughs");
        MutableLiveData<Resource<Void>> _result = new MutableLiveData<>();
        if (checkUpdateMap(_result, walkthroughs)) {
            String userId = AccountController.getUserId(authUser);
            if (userId != null) {
                database.getReference("users/" + userId + "/settings/android/walkthroughs")
                        .updateChildren(walkthroughs, new UpdateCompletionListener(_result, walkthroughs));
            } else {
                Resource<Void> authError = new Resource<>(-1);
                authError.setErrorCode(-2000);
                authError.setErrorMessage(ZeneFleetApplication.getInstance()
                        .getString(R.string.error_general));
                _result.postValue(authError);
            }
        }
        return _result;
    }

    ///////////////////////////////////////////////////////////////////////////
    // HANDLERS//
    ///////////////////////////////////////////////////////////////////////////

    private class UpdateCompletionListener implements DatabaseReference.CompletionListener {
        /**
         * Receives the result of one write; each write call creates its own listener and live
         * data.
         */
        private MutableLiveData<Resource<Void>> liveData;
        private Map<String, Object> updates;

        public UpdateCompletionListener(MutableLiveData<Resource<Void>> liveData,
                                        Map<String, Object> updates) {
            this.liveData = liveData;
            this.updates = updates;
        }

        @Override
        public void onComplete(DatabaseError databaseError,
                               DatabaseReference databaseReference) {
            // Posts status 1 on success and -3000 on any database error; postValue lets the
            // database callback thread deliver it.
            Resource<Void> updateResult = new Resource<>();
            if (databaseError == null) {
                AppLog.logDebug(TAG, "UpdateCompletionListener.onComplete success");
                updateResult.setStatus(1);
                liveData.postValue(updateResult);
            } else {
                updateResult.setStatus(-3000);
                AppLog.logWarning(TAG, "UpdateCompletionListener.onComplete exception",
                        databaseError.toException());
                liveData.postValue(updateResult);
            }
        }
    }

    /**
     * Persistent listener on users/<id>; every remote or local change to the record arrives in
     * onDataChange.
     */
    private class FirebaseUserListener implements ValueEventListener {

        @Override
        public void onCancelled(DatabaseError databaseError) {
            AppLog.logVerbose(TAG, "FirebaseUserDataChangeListener.onCancelled: " + databaseError);
            // Errors replace the current value on the shared user live data, carrying the database
            // error code.
            Resource<UserProperties> firebaseError = new Resource<>(-3000);
            firebaseError.setErrorCode(databaseError.getCode());
            firebaseError.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_general));
            userLiveData.setValue(firebaseError);
        }

        /**
         * Top alerts are read from child paths and set on the deserialized stats; only a map value
         * (HashMap) is converted, and a list, scalar or missing value is logged and left as
         * deserialized.
         */
        private void extractTopAlertStats(UserProperties dsnapUser, DataSnapshot dsnap) {
            //get top alerts
            if (dsnapUser != null && dsnapUser.getStats() != null) {
                DrivingStats stats = dsnapUser.getStats();
                //- past
                if(stats.getPast() != null) {
                    //read top alerts manually from the child snapshot
                    DataSnapshot topAlertsSnapshot = dsnap.child("stats/past/topAlerts");
                    Object value = topAlertsSnapshot.getValue();
                    if (value instanceof HashMap) {
                        AlertStatsCollection map = topAlertsSnapshot.getValue(AlertStatsCollection.class);
                        stats.getPast().setTopAlerts(map);
                    } else {
                        AppLog.logVerbose(TAG, "extractTopAlertStats: value cannot be parsed: " + value);
                    }
                }
                //- recent
                if(stats.getRecent() != null) {
                    //read top alerts manually from the child snapshot
                    DataSnapshot topAlertsSnapshot = dsnap.child("stats/recent/topAlerts");
                    Object value = topAlertsSnapshot.getValue();
                    if (value instanceof HashMap) {
                        AlertStatsCollection map = topAlertsSnapshot.getValue(AlertStatsCollection.class);
                        stats.getRecent().setTopAlerts(map);
                    } else {
                        AppLog.logVerbose(TAG, "extractTopAlertStats: value cannot be parsed: " + value);
                    }
                }
            }
        }

        @Override
        public void onDataChange(DataSnapshot dsnap) {
            Resource<UserProperties> userData = new Resource<>();
            AppLog.logIfInitialized(TAG, "FirebaseUserDataChangeListener.onDataChange hasData: " + dsnap.exists());

            //CASE OF EXISTING USER
            if (dsnap.exists()) {
                userData.setStatus(1);
                UserProperties dsnapUser = dsnap.getValue(UserProperties.class);
                //top alert stats are extracted manually
                extractTopAlertStats(dsnapUser, dsnap);
                //ignore no new changes
                if (dsnapUser != null && dsnapUser.equals(userProperties)
                        && (dsnapUser.getSettings() == null
                            ? userProperties.getSettings() == null
                            : dsnapUser.getSettings().equals(userProperties.getSettings()))) {
                    AppLog.logIfInitialized(TAG, "FirebaseUserDataChangeListener.onDataChange " +
                            "ignore no changes");
                    return;
                }
                AppLog.logIfInitialized(TAG, "FirebaseUserDataChangeListener.onDataChange has " +
                        "new changes");
                //additional information is added to the updates as needed
                ArrayMap<String, Object> updates = new ArrayMap<>();

                //check user details and update missing information
                checkUserId(updates, dsnapUser);

                //settings and country check
                checkUserHasSettings(updates, dsnapUser);

                //make sure we keep our locale consistent
                addLocaleIfMissing(updates, dsnapUser);

                //update any new information
                setUserProperties(updates);

                //sync the account details
                syncAccountDetails(dsnapUser);

                //debug detection
                applyDebugChange(dsnapUser);

                //log privacy mode changes
                checkPrivacyChange(dsnapUser);

                //save the user in memory and use it
                userProperties = dsnapUser;

                //sync the device settings if need be
                observeDeviceSettings();
            }
            //USER DOES NOT EXIST
            else {
                // A missing record clears the cache and posts status -1 with null data; the
                // listener stays attached, so a record created later still arrives.
                userData.setStatus(-1);
                userProperties = null;
            }

            //in all cases the result is dispatched, the upper layer handles its status
            userData.setData(userProperties);
            // setValue requires the main thread, where Firebase delivers listener callbacks.
            userLiveData.setValue(userData);
        }

    }

    /**
     * One instance is reused for every terms request; each request gets its own live data, which
     * is cleared after the single read completes.
     */
    private class TermsListener implements ValueEventListener {
        private MutableLiveData<Resource<TermsConditions>> termsLive;

        private MutableLiveData<Resource<TermsConditions>> getTermsLiveData() {
            return termsLive;
        }

        private void setTermsLiveData(MutableLiveData<Resource<TermsConditions>> liveData) {
            this.termsLive = liveData;
        }


        @Override
        public synchronized void onCancelled(DatabaseError databaseError) {
            // Posts an error with the database code, then clears the live data so the next
            // observeTermsConditions call starts a new read.
            Resource<TermsConditions> firebaseError = new Resource<>();
            firebaseError.setStatus(-3000);
            firebaseError.setErrorCode(databaseError.getCode());
            firebaseError.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.error_general));
            termsLive.setValue(firebaseError);

            //clear the live data so that the next request creates a new one
            termsLive = null;
        }

        @Override
        public synchronized void onDataChange(DataSnapshot dsnap) {
            // An existing node posts the deserialized terms with status 1; a missing node posts
            // status -10000 with no data.
            Resource<TermsConditions> termsData = new Resource<>();
            //check if data exists
            if (dsnap.exists()) {
                TermsConditions terms = dsnap.getValue(TermsConditions.class);
                termsData.setStatus(1);
                termsData.setData(terms);
            } else {
                termsData.setStatus(-10000);
            }

            //and notify all the listeners that we have new data available
            termsLive.setValue(termsData);

            //clear the live data so that the next request creates a new one
            termsLive = null;
        }
    }


}
