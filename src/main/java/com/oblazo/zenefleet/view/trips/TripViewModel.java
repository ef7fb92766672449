/*
 * Gives trip screens one place to read single trips, daily and weekly trip lists, driving
 * sessions, dashboard scores, journey points of interest and blocked or disabled timelines, each
 * delegated to a controller. Dagger fills five controllers through the application component in
 * the constructor, and the journey POI manager is built directly. The single-trip and session
 * LiveData are cached per id. The trip write methods return early when AppSession.hasAppType() is
 * true. onCleared detaches any preference listener and observers that are still registered.
 */
package com.oblazo.zenefleet.view.trips;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.DetectionAvoidance;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.JourneyPoiManager;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.BlockedDisabledTimelineData;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.JourneyPoiResponse;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.model.UserProperties;

import app.AppSession;
import app.livedata.DistinctLiveData;
import app.util.AppLog;
import app.util.Resource;
import app.viewmodel2.DrivingBaseViewModel;

import java.util.List;
import java.util.Map;

/**
 * Provides access to trips, driving sessions and related data.
 * See also: {@link DetectionAvoidance}, {@link DrivingSessionController}, {@link ParametersManager},
 * {@link ScoresFeedManager}, {@link TripManager}, {@link JourneyPoiManager}
 */
public class TripViewModel extends DrivingBaseViewModel {
    private static final String TAG = AppLog.tagFor(TripViewModel.class);

    private SharedPreferences preferences;

    // controllers
    DetectionAvoidance timelineController;
    /**
     * These controller fields, like timelineController above, are package-private so the members
     * injector in this package can assign them.
     */
    DrivingSessionController drivingSessionController;
    ParametersManager parametersController;
    TripManager tripManager;
    ScoresFeedManager dashboardController;
    private JourneyPoiManager journeyPoiController;

    // trip
    public Trip trip;
    /**
     * tripKey and tripLiveData hold the last requested trip id and its LiveData; see
     * getTripEntity.
     */
    private String tripKey;

    private DistinctLiveData<TripEntity> tripLiveData;

    // session
    private String sessionKey;
    /**
     * Cached together with sessionKey by getDrivingSessionById.
     */
    private DistinctLiveData<DrivingSessionEntity> drivingSessionLiveData;
    // dashboard data
    private LiveData<Resource<DashboardData>> dashboardLiveData;

    private Observer<Resource<UserProperties>> userPropertiesLiveData;

    private Observer<Parameters> parametersLiveData;
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public TripViewModel(Application application) {
        super(application);
        // Injection runs first, so the controllers are set before any later call uses them.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        journeyPoiController = new JourneyPoiManager(application.getApplicationContext());
    }

    @Override protected void onCleared() {
        AppLog.logDebug(TAG, "onCleared:");
        // Each stop method below nulls its field after detaching, so clearing again does nothing
        // further.
        super.onCleared();

        stopPreferenceListener();
        stopObservingUserProperties();
        stopObservingParameters();
    }

    private void stopObservingParameters() {
        if (parametersLiveData != null) {
            // Removal needs the same observer instance that was registered on the parameters
            // LiveData.
            parametersController.getParameters().removeObserver(parametersLiveData);
            parametersLiveData = null;
        }
    }

    private void stopPreferenceListener() {
        if (preferenceListener != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
            preferenceListener = null;
        }
    }

    private void stopObservingUserProperties() {
        if (userPropertiesLiveData != null) {
            getUserPropertiesLiveData().removeObserver(userPropertiesLiveData);
            userPropertiesLiveData = null;
        }
    }

    /**
     * Stores the provided trip as the trip we are currently viewing details for.
     */
    public void selectTrip(Trip trip) {
        // Trip changes are ignored while AppSession.hasAppType() is true. The same check
        // guards saveTrip and deleteTrips.
        if (AppSession.hasAppType()) {
            return;
        }

        // The trip is stored locally before it is written through the trip manager, so getTrip
        // returns it immediately.
        this.trip = trip;
        tripManager.updateTrip(trip);
    }

    public LiveData<Resource<DashboardData>> getDashboardData() {
        // Each call fetches the feed again from the controller and keeps the latest result in
        // dashboardLiveData.
        return dashboardLiveData = dashboardController.getScoresFeed();
    }

    public ParametersManager getParametersRepository() {
        return parametersController;
    }

    public LiveData<Map<Long, TripSummary>> getTripTotals(long timestampMillis) {
        return tripManager.getTripsByDay(timestampMillis);
    }

    public Trip getTrip() {
        return trip;
    }

    public LiveData<Resource<List<JourneyPoiResponse>>> getJourneyPois(String tripUrl) {
        return journeyPoiController.getJourneyPois(tripUrl);
    }

    public LiveData<Resource<List<BlockedDisabledTimelineData>>> getBlockedDisabledTimeline(long timestamp) {
        return timelineController.loadTimelinesFrom(timestamp);
    }

    public LiveData<DrivingSessionEntity> getDrivingSession() {
        return drivingSessionController.getSessionLiveData();
    }

    public void endDrivingSession() {
        drivingSessionController.stop();
    }

    public LiveData<DrivingSessionEntity> getDrivingSessionById(String sessionId) {
        // sessionId must be non-null. The same id reuses the cached LiveData, and a different id
        // replaces it. The first call always builds one, because equals(null) is false.
        if (!sessionId.equals(sessionKey)) {
            sessionKey = sessionId;
            drivingSessionLiveData = new DistinctLiveData<>(AppDatabase.getInstance(getApplication()).getDrivingSessionDao().observeById(sessionId));
        }
        return drivingSessionLiveData;
    }

    public LiveData<TripEntity> getTripEntity(String tripRegistry) {
        // Same per-id caching as getDrivingSessionById; the explicit null check handles the first
        // call.
        if (tripKey == null || !tripRegistry.equals(tripKey)) {
            tripKey = tripRegistry;
            tripLiveData = new DistinctLiveData<>(AppDatabase.getInstance(getApplication()).getTripDao().getTripById(tripRegistry));
        }
        return tripLiveData;
    }

    public void saveTrip(Trip trip) {
        if (AppSession.hasAppType()) {
            return;
        }

        tripManager.updateTrip(trip);
    }

    /**
     * Stores the accepted/rejected stamps of a missed trip; the missed trip travels inside the trip.
     */
    public void updateMissedTrip(Trip trip) {
        // Same app-type guard as selectTrip, saveTrip and deleteTrips.
        if (AppSession.hasAppType()) {
            return;
        }

        tripManager.updateTrip(trip);
    }

    public LiveData<Resource<UserProperties>> getUserProperties() {
        return getUserPropertiesLiveData();
    }

    public void deleteTrips(Trip... trips){
        if (AppSession.hasAppType()) {
            return;
        }

        tripManager.deleteTrips(trips);
    }

    public LiveData<List<TripEntity>> getTripEntities(long timestamp) {
        return tripManager.getTripsForWeek(timestamp);
    }

    public LiveData<List<TripEntity>> getFilteredTripEntities(long timestamp, boolean reverse) {
        // reverse is passed straight to the trip manager along with the timestamp.
        return tripManager.getTrips(timestamp, reverse);
    }
}
