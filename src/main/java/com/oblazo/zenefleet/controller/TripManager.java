/*
 * Keeps locally stored trips in step with the server for the signed-in user and serves them as
 * LiveData by day or week. initialize registers for auth changes. A sign-in loads cached stats and
 * the refresh time from a private preferences file, then observes user properties, whose first
 * value starts the parameters observer. Each changed parameters value lets shouldRefreshStats pick
 * a full, partial or no refresh, and when nothing is refreshed, locally saved manual trips are
 * checked. A sign-out removes the observers and wipes the preferences, the day caches and the
 * weekly score store.
 */
package com.oblazo.zenefleet.controller;

import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.DrivingStats;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.GenericResponse;
import com.oblazo.zenefleet.view.trips.TripSummary;

import app.AppSession;
import app.api2.ApiClient;
import app.auth.Authentication;
import app.odometer.DayTripsLiveData;
import app.odometer.WeeklyScoresProvider;
import app.repository.LocationApi;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.JsonUtils;
import app.util.Resource;

import androidx.collection.ArrayMap;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class TripManager implements AccountController.SessionListener {
    private static final String TAG = AppLog.tagFor(TripManager.class);

    protected static final String HARDWARE_TRIPS_DATA_LAST_CHANGED_LOCAL_KEY = "hardware_trips_data_last_changed_local";
    protected static final String HARDWARE_TRIPS_DATA_LAST_SYNC_KEY = "hardware_trips_data_last_sync";
    /**
     * 86,400,000 ms, the threshold for time-based resyncs.
     */
    private static final long oneDayMillis = TimeUnit.DAYS.toMillis(1);

    protected final AccountController authProvider;
    protected final UserAccountController userPropertiesRepository;
    protected final ParametersManager parametersRepository;
    protected final DetectionAvoidance dataSource;
    protected final AppDatabase database;

    protected SharedPreferences prefs;
    protected WeeklyScoresProvider tripStore;
    protected Authentication authState;

    protected UserProperties userProperties;
    protected DrivingStats drivingStats;
    protected long lastRefreshTime;
    protected String lastVersion;
    protected Gson json;
    protected Observer<Parameters> parametersObserver;
    protected Parameters parameters;
    protected Observer<Authentication> authStateObserver;
    protected Observer<Resource<UserProperties>> userPropertiesObserver;
    /**
     * Lazily read from the DELETED_TRIP_IDS preference by isTripDeleted; stays null while no set
     * is stored.
     */
    protected Set<String> deletedTripIds;

    /**
     * Day LiveData keyed by the day passed to getTrips with forceLoad, kept until onSyncComplete
     * or clearCache reloads them.
     */
    private ArrayMap<Long, DayTripsLiveData> tripCache;

    public TripManager(AccountController authProvider,
                       UserAccountController userPropertiesRepository,
                       ParametersManager parametersRepository,
                       DetectionAvoidance dataSource
                       )
    {
        this.authProvider = authProvider;
        this.userPropertiesRepository = userPropertiesRepository;
        this.parametersRepository = parametersRepository;
        this.dataSource = dataSource;

        Context appContext = ZeneFleetApplication.getInstance();
        // All trip state lives in this one file, keyed per user where getLastUpdatedKey or
        // getLastRefreshKey are used, and onLogout clears the whole file.
        prefs = appContext.getSharedPreferences("trips_file", Context.MODE_PRIVATE);
        database = AppDatabase.getInstance(appContext);
        json = JsonUtils.createDefaultGson();
        // The weekly score store works on the same database instance as the trip DAO calls.
        tripStore = new WeeklyScoresProvider(database);

        tripCache = new ArrayMap<>();
    }

    /**
     * Checks whether the trip data needs to be refreshed
     **/
    private boolean needsSync() {
        boolean shouldUpdate = false;
        long now = System.currentTimeMillis();

        // userProperties is read without a null check, so this must only run after user properties
        // have arrived.
        if (!userProperties.isHardwareAppType()) {
            // Example: a last refresh at 10:00 yesterday and now 10:00 today is exactly one day,
            // which counts as due.
            if (now - lastRefreshTime >= oneDayMillis) {
                shouldUpdate = true;
            }

        } else {
            // Both values are written by onSyncComplete; 0 means no sync has been recorded.
            long lastSync = prefs.getLong(HARDWARE_TRIPS_DATA_LAST_CHANGED_LOCAL_KEY, 0);
            long lastUpdated = prefs.getLong(HARDWARE_TRIPS_DATA_LAST_SYNC_KEY, 0);
            long lastUpdatedServer = (userProperties != null) ? userProperties.getHardwareTripsUpdated() : 0;

            // Example: onSyncComplete stored 500 and the user properties now report 600, so the
            // stamps differ and a sync is due even within the same day.
            if (lastSync != lastUpdatedServer) {
                shouldUpdate = true;

            } else if (now - lastUpdated >= oneDayMillis) {
                shouldUpdate = true;
            }
        }

        return shouldUpdate;
    }

    protected abstract void fullRefresh();

    protected abstract void skipRefresh();

    protected abstract void partialRefresh(DrivingStats newStats);

    /**
     * Updates trip data
     **/
    protected abstract void reloadTrips(List<String> ids);

    /**
     * Callback for parameters changes.
     * If parameters data is changes checks for new data
     **/
    private void onParametersChanged(Parameters newParameters) {

        // For non-hardware users, timelines are loaded on every parameters delivery, before the
        // equality check below.
        if (!userProperties.isHardwareAppType()) {
            dataSource.loadTimelines();
        }

        if (newParameters != null && !newParameters.equals(parameters)) {
            AppLog.logIfInitialized(TAG, "onParameterChanged");
            parameters = newParameters;
        }
        else
            return;

        DrivingStats stats = userProperties.getStats();

        // With no stats or no journeys there is nothing to compare, so neither a refresh nor the
        // manual-trip check runs.
        if (stats == null || userProperties.getJourneys() == 0) {
            AppLog.logIfInitialized(TAG,"onUserPropertiesReceived: stats are empty or no journeys recorded");

        } else {
            boolean refreshedStats = shouldRefreshStats(stats);
            if (refreshedStats) {
                AppLog.logIfInitialized(TAG,"onUserPropertiesReceived: stats have changed update");
                // The new stats become the baseline that the next shouldRefreshStats call compares
                // against.
                drivingStats = stats;

            } else {
                // Nothing was refreshed, so locally stored manual trips are checked and reloaded
                // if any exist.
                checkManualTrips();
            }
        }
    }

    /**
     * Callback for user properties updates
     * check for new data
     **/
    private void onUserPropertiesChanged(Resource<UserProperties> userRefresh) {
        if (Resource.isOk(userRefresh)) {
            userProperties = userRefresh.getData();

            // Every successful delivery replaces userProperties, but the parameters observer is
            // registered only once per session.
            observeParameters();
        }
    }

    private void observeParameters() {
        if (parametersObserver == null) {
            // Cleared so the first parameters value after registration counts as new and is
            // processed.
            parameters = null;

            parametersObserver = this::onParametersChanged;

            parametersRepository.getParameters().observeForever(parametersObserver);
        }
    }

    public abstract void reloadTrip(DrivingSessionEntity drivingSession);

    /**
     * @return - returns false if the refresh was skipped, true otherwise
     */
    private boolean shouldRefreshStats(DrivingStats stats) {
        // Returns true when a refresh ran or, for E_LEARNING, is treated as done; the caller then
        // adopts the new stats as its baseline.
        boolean refreshRequired = true;

        // E_LEARNING returns at once: no refresh runs and the refresh time is not saved.
        if (AppSession.getAppType() == AppSession.AppType.E_LEARNING) {
            return true;

        } else {
            // A hardware user with no saved refresh time gets a full refresh.
            if (AppSession.getAppType() == AppSession.AppType.HARDWARE
                && lastRefreshTime == 0) {
                // First Load.
                fullRefresh();
                saveLastRefresh();

                return true;
            }

            // lastVersion comes from loadUserData and is empty when nothing is stored, so a first
            // run takes the full-refresh branch.
            if (!lastVersion.equals("3.0.2")) {
                AppLog.logIfInitialized(TAG,"Version change full refresh");

                // Version has changed., refresh everything.
                prefs.edit().putString("last_version_pref", "3.0.2").commit();
                lastVersion = "3.0.2";

                fullRefresh();
                saveLastRefresh();

                return true;

            } else {
                // Compare the current stats with the last set of stats.
                AppLog.logIfInitialized(TAG,"Version not changed skipping");

                // Skipped only when the stats are unchanged and needsSync finds neither a due time
                // nor a changed hardware stamp.
                if (stats.equals(drivingStats) && !needsSync()) {
                    // No change, ignore it.
                    AppLog.logIfInitialized(TAG,"loadTrips no change ignore");
                    skipRefresh();

                    refreshRequired = false;

                } else { // The stats have changed
                    AppLog.logIfInitialized(TAG,"loadTrips stats");

                    // Example: stored last journey 1000 and new 1200 means only later trips are
                    // fetched. An equal or smaller value, or no stored stats, forces a full
                    // refresh.
                    if (drivingStats != null
                        && stats.getLastJourney() > drivingStats.getLastJourney()) {
                        // New trip has been added, just download the latest trips.
                        partialRefresh(stats);

                    } else {
                        // Otherwise refresh everything.
                        fullRefresh();
                    }
                }
            }
        }

        // The skip path leaves the refresh time unchanged, so the one-day timer in needsSync keeps
        // counting from the last real refresh.
        if (refreshRequired) {
            saveLastRefresh();
        }
        return refreshRequired;
    }

    /**
     * Save the last update time
     **/
    private void saveLastRefresh() {
        lastRefreshTime = System.currentTimeMillis();

        // Stored per user, since the key includes the user id when signed in.
        prefs.edit().putLong(getLastRefreshKey(), lastRefreshTime).apply();
    }

    /**
     * Load user account data
     **/
    private void loadUserData() {

        // The null check also stops a second load. A sign-out clears userPropertiesObserver, so the
        // next sign-in loads again.
        if (userPropertiesObserver == null) {
            AppLog.logIfInitialized(TAG, "loadUserData");

            // Get user stats from preferences
            String userPropertiesJson = prefs.getString(getLastUpdatedKey(), null);

            // Stats cached under the per-user key restore the comparison baseline; without them,
            // the first stats seen count as changed and get a full refresh.
            if (userPropertiesJson != null) {
                drivingStats = json.fromJson(userPropertiesJson, DrivingStats.class);
            }

          // onUserChanged sets authState before calling this, so the per-user keys resolve to the
          // signed-in user.
          lastRefreshTime = prefs.getLong(getLastRefreshKey(), 0);
            lastVersion = prefs.getString("last_version_pref", "");

            userPropertiesObserver = this::onUserPropertiesChanged;

            userPropertiesRepository.observeUserProperties().observeForever(userPropertiesObserver);
        }
    }

    /**
     * Store single trip to local DB
     **/
    private void insertTrip(final TripEntity tripEntity) {
        database.getTripDao().insert(tripEntity);
    }

    protected String getLastUpdatedKey() {
        if (AccountController.isSignedIn(authState)) {
            // Example: a user id abc gives last_updated_pref_abc; when signed out, only the bare
            // prefix is used.
            return "last_updated_pref_" + authState.user.id;
        }
        return "last_updated_pref_";
    }

    protected String getLastRefreshKey() {
        if (AccountController.isSignedIn(authState)) {
            return "last_refresh_pref_" + authState.user.id;
        }
        return "last_refresh_pref_";
    }

    protected void onLogout() {
        AppLog.logIfInitialized(TAG, "onLogout");

        // Clearing the whole file drops per-user stats and refresh times, the version marker, the
        // hardware sync stamps and the deleted-trip set.
        prefs.edit().clear().apply();
        DayTripsLiveData.clearCache();
        tripStore.reset();
        tripCache.clear();

        if (parametersObserver != null) {
            parametersRepository.getParameters().removeObserver(parametersObserver);
        }
        userProperties = null;
        drivingStats = null;
        // Nulling the observer lets the next sign-in register again, and observeParameters then
        // resets parameters.
        parametersObserver = null;
    }

    public abstract void deleteTrip(Trip trip);

    public abstract void deleteTrips(final Trip... newTrips);

    public abstract TripEntity saveTrip(TripEntity trip);

    public abstract void updateTrip(Trip newTrip);

    /**
     * Synchronized on this manager, so calls of it run one at a time.
     */
    public synchronized void onSyncComplete(String range) {
        if (userProperties.isHardwareAppType()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(HARDWARE_TRIPS_DATA_LAST_SYNC_KEY, System.currentTimeMillis());

            if (userProperties.getHardwareTripsUpdated() != 0) {
                // Storing the server stamp makes needsSync see matching stamps until the user
                // properties report a new one; with no server stamp, the current time is stored
                // instead.
                editor.putLong(HARDWARE_TRIPS_DATA_LAST_CHANGED_LOCAL_KEY, userProperties.getHardwareTripsUpdated());
            } else {
                editor.putLong(HARDWARE_TRIPS_DATA_LAST_CHANGED_LOCAL_KEY, System.currentTimeMillis());
            }
            editor.apply();
        }

        // Each day fetched with forceLoad reloads once the sync has finished, and the cache is
        // emptied so the next sync does not reload those days again.
        for (DayTripsLiveData dayLiveData : tripCache.values()) {
            dayLiveData.loadData();
        }
        tripCache.clear();
    }

    /**
     * Callback for local DB manual trip management
     **/
    public void onManualTripSaved(DrivingSessionEntity drivingSession) {
        AppLog.logIfInitialized(TAG, "onManualTripSaved: Reloading single day over API."
            + " Journey(s) added outside of normal process.");

        // reloadDay gets the session's start time, so the whole day holding the manual trip is
        // requested again.
        reloadDay(drivingSession.startTimestamp);

        TripEntity trip = TripEntity.fromDrivingSessionEntity(drivingSession);
        AppSession.runInBackground(() -> insertTrip(trip));
    }

    protected abstract void reloadDay(long timeInMillis);

    /**
     * Stores looked-up addresses on the local copy of a trip; hardware trips are not written to the
     * driving_sessions node. Reads and writes the database on the caller's thread.
     */
    public void updateTripAddresses(String tripId, String startAddress, String endAddress) {
        TripEntity trip = database.getTripDao().getById(tripId);
        // A missing trip, or one without an event summary, is left unchanged.
        if (trip != null && trip.eventSummary != null) {
            trip.eventSummary.startAddress = startAddress;
            trip.eventSummary.endAddress = endAddress;
            database.getTripDao().update(trip);
        }
    }

    /**
     * Pushes car's locations to server
     **/
    public void pushHardwareLocations(String latitude, String longitude, String key) {

        // The push is skipped only when both longitude and key are null; latitude is passed on as
        // given.
        if(longitude != null || key != null) {
            new LocationApi(ApiClient.getInstance())
                .pushLocations(authProvider, latitude, longitude, key, TripManager::handlePushResponse);
        }
        else AppLog.logIfInitialized( TAG, "pushHardwareLocations - no locations provided");
    }

    /**
     * Callback for pushHardwareLocations()
     **/
    private static kotlin.Unit handlePushResponse(GenericResponse response) {
        // Checked in order: no response, a success field, an error code, then anything else as
        // malformed.
        if (response == null) {
            AppLog.logInfo(TAG,"pushHardwareLocations - locations push failed");
        } else if (response.getSuccess() != null) {
            AppLog.logIfInitialized(TAG,"pushHardwareLocations - locations pushed");
        } else if (response.getCode() != null) {
            AppLog.logInfo(TAG, "pushHardwareLocations - locations push failed: [code: "
                + response.getCode() + ", message: " + response.getMessage() + "]");
        } else {
            AppLog.logInfo(TAG, "pushHardwareLocations - locations push failed: [MALFORMED RESPONSE]");
        }
        return null;
    }

    @Override
    public void onUserChanged(Authentication authentication) {
        AppLog.logIfInitialized(TAG, "onAuthStatusChange");

        boolean signingIn = AccountController.isSignedIn(authentication);

        // Only a change in signed-in state acts; a repeat event with the same state is ignored,
        // and authState keeps the earlier object.
        if (signingIn != AccountController.isSignedIn(authState)) {
            authState = authentication;

            if (!signingIn) {
                if(userPropertiesObserver != null){
                    userPropertiesRepository.observeUserProperties()
                        .removeObserver(userPropertiesObserver);
                    userPropertiesObserver = null;
                }

                // The auth observer is removed too, so after a sign-out initialize must run again
                // for the next sign-in to be seen.
                authProvider.observeUser()
                    .removeObserver(authStateObserver);
                authStateObserver = null;

                onLogout();

            } else {
                loadUserData();
            }
        }
    }

    public boolean isTripDeleted(String journeyId) {
        if (deletedTripIds == null){
            // Read once and cached; if no set is stored, the field stays null and the read repeats
            // on the next call.
            deletedTripIds = prefs.getStringSet("DELETED_TRIP_IDS", null);
        }

        // Null ids and a missing set both give false.
        return deletedTripIds != null && journeyId != null && deletedTripIds.contains(journeyId);
    }

    protected void checkManualTrips() {
        AppLog.logIfInitialized(TAG, "checkManualTrips:");

        final LiveData<List<String>> manualTripIds = database.getDrivingSessionDao().findTripIdsByType("MANUAL");

        manualTripIds.observeForever(new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> ids) {
                // The observer removes itself on the first value, so only one query result is
                // handled.
                manualTripIds.removeObserver(this);

                if (ids == null || ids.isEmpty()) {
                    AppLog.logIfInitialized(TAG, "checkManualTrips.onChange: no missing trip");
                } else {
                    AppLog.logIfInitialized(TAG, "checkManualTrips.onChange: " + ids.size() + " missing trips");
                    reloadTrips(ids);
                }

            }
        });
    }

    /**
     * The same reload-and-drop of cached days as at the end of onSyncComplete, without touching
     * the sync stamps.
     */
    public void clearCache(String range, int reason) {
        for (DayTripsLiveData dayLiveData : tripCache.values()) {
            dayLiveData.loadData();
        }
        tripCache.clear();
    }

    public void refreshTrip() {
        fullRefresh();
    }

    /**
     * The same reload of the trips feed as the "force_feed_sync" push message.
     */
    public void forceFeedSync() {
        refreshTrip();
    }

    public AccountController getAuthProvider() {
        return authProvider;
    }

    public Authentication getAuthState() {
        return authState;
    }

    public LiveData<Map<Long, TripSummary>> getTripsByDay(long startOfWeek) {
        return tripStore.getWeeklyScores(startOfWeek);
    }

    public LiveData<List<TripEntity>> getTripsForWeek(long startMillis) {

        // Eight days minus one millisecond: a start of 0 gives an end of 691,199,999, and the
        // range is inclusive.
        long endMillis = startMillis + TimeUnit.DAYS.toMillis(8) - 1;

        return database.getTripDao().getTripsBetween(startMillis, endMillis);
    }

    public LiveData<List<TripEntity>> getTrips(long day, boolean forceLoad) {

        AppLog.logIfInitialized(TAG, "getTrips: " + DateTimeUtils.formatShortDate(day));

        TimeZone zone = TimeZone.getDefault();

        // Day bounds use the device's current default time zone.
        long startOfDay = DateTimeUtils.getStartOfDayMillis(day, zone);
        long endOfDay = DateTimeUtils.getEndOfDayMillis(day, zone);

        DayTripsLiveData dayLiveData = DayTripsLiveData.getInstance(this, day, startOfDay, endOfDay, forceLoad);
        // Without forceLoad, the day loads from what is stored now. With it, the LiveData is kept
        // in tripCache and the day is requested again, and onSyncComplete or clearCache reloads it
        // later.
        if (!forceLoad) {
            dayLiveData.loadData();

        } else {

            tripCache.put(day, dayLiveData);

            reloadDay(day);
        }

        return dayLiveData;
    }

    /**
     * Registers the auth state observer
     **/
    public void initialize() {

        // Registers at most once; onUserChanged clears the field on sign-out, so calling this
        // again afterwards registers anew.
        if (authStateObserver == null) {
            AppLog.logIfInitialized(TAG,"initialize");

            authStateObserver = this::onUserChanged;

            authProvider.observeUser()
                .observeForever(authStateObserver);
        }
    }
}
