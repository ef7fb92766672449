/*
 * Keeps local trip and session rows in line with the cloud "driving_sessions" entries and with
 * range loads made through ApiTripLoader. Edits go through prepareTrip, which saves synced trips
 * locally, pushes the trip's change map to the cloud and returns unsynced entities for a later
 * background batch update. After a tracked push succeeds, the trip is kept in updatedTrips so that
 * saveTrip reapplies the user's summary and purpose over loaded data. Deleted trips go into
 * deletedTrips, and saveTrip then refuses them. fullRefresh, reloadDay and partialRefresh record
 * the range keys they start, and onSyncComplete and clearCache act only on those keys. initialize
 * must run before loads and reloads, because it creates the calendar and the observers they use;
 * onLogout drops the observers and the caches.
 */
package app.auth2;

import android.util.ArrayMap;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DetectionAvoidance;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.RepositoryModule;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.controller.trips.api.ApiTripLoader;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.DrivingStats;
import com.oblazo.zenefleet.model.Trip;

import app.AppSession;
import app.dao.DrivingSessionDao;
import com.google.firebase.database.DatabaseException;
import app.observer.DrivingSessionObserver;
import app.observer.TripObserver;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class FirebaseTripManager extends com.oblazo.zenefleet.controller.TripManager {

    private static final String TAG = AppLog.tagFor(FirebaseTripManager.class);

    private FirebaseDatabase firebaseDatabase;
    private ApiTripLoader tripLoader;
    private DrivingSessionObserver drivingSessionObserver;
    private TripObserver tripObserver;
    /**
     * Start of the full-refresh range. It is created in initialize and recomputed on each
     * fullRefresh.
     */
    private Calendar weekCalendar;
    /**
     * Trips whose tracked cloud update succeeded, keyed by id. saveTrip lets their custom summary
     * and purpose override loaded data until logout.
     */
    private ArrayMap<String, Trip> updatedTrips;
    /**
     * Trips removed through removeTrip, keyed by id. saveTrip returns null for any of these ids.
     */
    private ArrayMap<String, Trip> deletedTrips;
    /**
     * Key returned by the loader for the latest day load or partial load. reloadDay and
     * partialRefresh both overwrite it, so only the most recent of them is recognised.
     */
    private String newTripsRange;
    /**
     * Key returned by the loader for the latest full load.
     */
    private String allTripsRange;

    public FirebaseTripManager(AccountController accountController, UserAccountController userAccountController, ParametersManager parametersManager, DetectionAvoidance detectionAvoidance) {
        super(accountController, userAccountController, parametersManager, detectionAvoidance);
        this.firebaseDatabase = RepositoryModule.firebaseDatabase;
        tripLoader = new ApiTripLoader(this);
        updatedTrips = new ArrayMap<>();
        deletedTrips = new ArrayMap<>();
    }

    private void clearOldTrips() {

        Calendar calendar = Calendar.getInstance();
        // Negated so that Calendar.add moves the date back. For example, a window of 30 moves the
        // current time back 30 calendar days and keeps the time of day; trips that started before
        // that point are deleted.
        int retentionWindow = -parameters.getJourneySummaryRetentionWindow();

        calendar.add(Calendar.DATE, retentionWindow);

        int deletedCount = super.database.getTripDao().deleteBefore(calendar.getTimeInMillis());
        AppLog.logIfInitialized(TAG, "clearOldTrips: deleting trips started before " + DateTimeUtils.formatShortDate(calendar) + " found " + deletedCount);
    }

    private void removeTrip(Trip trip) {

        if (trip.isManuallyAdded()) {
            // A copy of the stored set is written back, because Android requires that the set
            // returned by getStringSet is not modified in place. A missing set starts from an
            // empty one.
            Set<String> storedTripIds = prefs.getStringSet("DELETED_TRIP_IDS", null);
            Set<String> deletedTripIds = (storedTripIds == null) ? new HashSet<>() : new HashSet<>(storedTripIds);
            deletedTripIds.add(trip.getId());
            prefs.edit().putStringSet("DELETED_TRIP_IDS", deletedTripIds).apply();
        }

        // The reference is built first, but the cloud entry is removed only at the end, after the
        // local rows are deleted and the trip is recorded in deletedTrips.
        DatabaseReference tripRef = firebaseDatabase.getReference("driving_sessions").child(trip.getId());

        DrivingSessionEntity sessionEntity = super.database.getDrivingSessionDao().getById(trip.getId());
        if (sessionEntity != null) {
            super.database.getDrivingSessionDao().delete(sessionEntity);
        }

        TripEntity dbTrip = super.database.getTripDao().getById(trip.getId());
        if (dbTrip != null) {
            super.database.getTripDao().delete(dbTrip);
        }

        // The trip is recorded before the cloud removal, so saveTrip already rejects this id from
        // this point on.
        if (!deletedTrips.containsKey(trip.getId())) {
            deletedTrips.put(trip.getId(), trip);
        }

        // The removal is not awaited and its outcome is not checked.
        tripRef.removeValue();
    }

    /**
     * Runs only after the cloud has accepted the change. The trip entry is observed again, and the
     * callback passed to observeTrip forwards to storeUpdatedTrip.
     */
    private void onTripUpdated(final String tripId, DatabaseReference tripRef, final boolean trackTrip, final Trip trip, Void aVoid) {

        AppLog.logIfInitialized(TAG, "updateTrip " + tripId + " observe trip after update");

        tripObserver.observeTrip(tripRef, (TripEntity dbTrip) -> storeUpdatedTrip(trackTrip, tripId, trip, dbTrip));
    }

    private void storeUpdatedTrip(boolean trackTrip, String tripId, Trip trip, TripEntity tripEntity) {
        // The received entity is not used. Only the tracking flag decides whether the trip is
        // remembered for saveTrip.
        if (trackTrip) {
            updatedTrips.put(tripId, trip);
        }
    }

    private static void onTripReloaded(String sessionId, TripEntity entity) {
        AppLog.logDebug(TAG, "reloadManualTrips: onTripEntityReceived: " + entity);
        // When the observer reports no entity for this id, the locally stored session is pushed
        // again through the driving controller. If there is no driving controller, nothing
        // happens.
        if (entity == null) {
            DrivingSessionController drivingController = AppSession.getInstance().getDrivingController();
            if (drivingController != null) {
                drivingController.pushManualSessionInBackground(sessionId);
            }
        }
    }

    private static void refreshAllTrips(FirebaseTripManager tripsManager) {
        tripsManager.checkManualTrips();
    }

    private void saveTripEntity(TripEntity tripEntity) {
        super.database.getTripDao().insertOrUpdate(tripEntity);
    }

    private void updateUnsyncedTrips(List<TripEntity> tripEntities) {
        DrivingSessionDao dao = super.database.getDrivingSessionDao();
        for (TripEntity entity : tripEntities) {
            AppLog.logIfInitialized(TAG, "updateUnsyncedTrips: update unsynced trips in the database Database");
            // Entities without a custom summary update only the mode, type and transport type of
            // their session row. Entities with a summary overwrite its timestamps, distance,
            // addresses and notes, then reload the day on which the summary starts.
            if (entity.customEventSummary == null) {
                dao.updateTripDetails(entity.id, entity.mode, entity.type, entity.transportType);
            } else {
                dao.updateSession(entity.id, entity.customEventSummary.startTimestamp, entity.customEventSummary.finishTimestamp, entity.customEventSummary.distance, entity.customEventSummary.startAddress, entity.customEventSummary.finishAddress, entity.customEventSummary.notes);
                reloadDay(entity.customEventSummary.startTimestamp);
            }
        }
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Pushes only for the SOFTWARE app type and only when hasAppType() is false. user_id is added
     * only for a signed-in user. If building the reference throws DatabaseException, nothing is
     * pushed.
     */
    private void pushTripChanges(Trip trip, boolean trackTrip) {
        if (AppSession.getAppType() == AppSession.AppType.SOFTWARE) {
            DatabaseReference tripRef = null;
            if (AppSession.hasAppType()) {
                return;
            }
            try {
                tripRef = firebaseDatabase.getReference("driving_sessions").child(trip.getId());
            } catch (DatabaseException e) {
                AppLog.logInfo(TAG, e.getLocalizedMessage());
            }

            if (tripRef != null) {
                // The trip's change map is extended with user_id before it is sent, but only while
                // the user is signed in.
                Map<String, Object> change = trip.getChangeMap();

                if (AccountController.isSignedIn(authState)) {
                    change.put("user_id", authState.user.id);
                    AppLog.logVerbose(TAG, "updateTrip " + trip.getId() + " with change " + change);
                } else {
                    AppLog.logVerbose(TAG, "updateTrip " + trip.getId() + ": user id not updated as it is null");
                }

                final String tripId = trip.getId();
                final DatabaseReference finalTripRef = tripRef;
                // Only success has a listener. A failed update is not reported, and the trip is
                // not added to updatedTrips.
                tripRef.updateChildren(change).addOnSuccessListener(
                        (Void aVoid) -> onTripUpdated(tripId, finalTripRef, trackTrip, trip, aVoid));
            }
        } else {
            AppLog.logIfInitialized(TAG, "Can't push, not software app");
        }
    }

    @Override
    public void clearCache(String range, int reason) {
        if (range != null) {
            // Only a failure with reason -1000 on one of this manager's own ranges waits for
            // connectivity. observeForever delivers the current value if one is set, and any
            // value, true or false, removes the observer and starts a full reload.
            if ((range.equals(allTripsRange) || range.equals(newTripsRange)) && reason == -1000) {
                AppLog.logIfInitialized(TAG, "onLoadTripFailure waiting for connectivity to reload");
                LiveData<Boolean> connectivity = ConnectivityObserver.observeConnectivity();
                connectivity.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean state) {
                        AppLog.logIfInitialized(TAG, "onLoadTripFailure reloading trips");
                        connectivity.removeObserver(this);
                        fullRefresh();
                    }

                });
            }

            // A null range skips both the reload and the parent call. Any other range reaches the
            // parent, not only this manager's two ranges.
            super.clearCache(range, reason);
        }
    }

    @Override
    public void onSyncComplete(String range) {
        // Ranges from other loads are ignored, parent handling included. For this manager's
        // ranges, the stats are saved as JSON under the last-updated key after the parent has run.
        if (range.equals(allTripsRange) || range.equals(newTripsRange)) {
            AppLog.logIfInitialized(TAG, "onLoadTripSuccess ");
            super.onSyncComplete(range);
            String statsJson = json.toJson(drivingStats);
            prefs.edit().putString(getLastUpdatedKey(), statsJson).apply();
        }
    }

    @Override
    public void reloadTrip(DrivingSessionEntity session) {
        if (AppSession.getAppType() == AppSession.AppType.SOFTWARE) {
            // drivingSessionObserver is created in initialize and set to null in onLogout, so this
            // requires initialize after any logout.
            DatabaseReference tripRef = firebaseDatabase.getReference("driving_sessions").child(session.id);
            drivingSessionObserver.observe(tripRef);
        } else {
            AppLog.logIfInitialized(TAG, "Can't observe, as it is not software app");
        }
    }

    @Override
    protected void reloadTrips(List<String> tripIds) {
        if (AppSession.getAppType() == AppSession.AppType.SOFTWARE) {
            for (String sessionId : tripIds) {
                AppLog.logDebug(TAG, "reloadManualTrips");
                DatabaseReference tripRef = firebaseDatabase.getReference("driving_sessions").child(sessionId);
                // Starts one observation per id. Each reported entity goes to onTripReloaded
                // together with the id captured here.
                tripObserver.observeTrip(tripRef, (TripEntity tripEntity) -> {
                    onTripReloaded(sessionId, tripEntity);
                });
            }
        } else {
            AppLog.logIfInitialized(TAG, "Can't reload manual trips, not software app");
        }
    }

    @Override
    protected void onLogout() {
        AppLog.logIfInitialized(TAG, "onLogout");
        super.onLogout();
        if (updatedTrips != null) {
            updatedTrips.clear();
        }

        if (deletedTrips != null) {
            deletedTrips.clear();
        }

        // The observers are dropped, so initialize must run again before any reload. The range
        // keys are cleared so that results from earlier loads no longer match in onSyncComplete or
        // clearCache.
        if (drivingSessionObserver != null) {
            drivingSessionObserver = null;
        }

        if (tripObserver != null) {
            tripObserver = null;
        }

        newTripsRange = null;
        allTripsRange = null;
    }

    @Override
    protected void reloadDay(long timestamp) {
        AppLog.logIfInitialized(TAG, "reloadSingleDay : " + timestamp);
        // checkManualTrips is posted to the main thread, while the day load below starts on the
        // current thread without waiting for it.
        AppSession.runOnMainThread(() -> {
            refreshAllTrips(this);
        });

        Calendar startCal = Calendar.getInstance();
        Calendar finishCal = Calendar.getInstance();

        startCal.setTimeInMillis(timestamp);
        finishCal.setTimeInMillis(timestamp);

        // The range covers the whole local calendar day of the timestamp. For example, an
        // afternoon timestamp loads from that day's start of day to its end of day.
        DateTimeUtils.setStartOfDay(startCal);
        DateTimeUtils.setToEndOfDay(finishCal);

        newTripsRange = tripLoader.loadJourneyStats(startCal.getTimeInMillis(), finishCal.getTimeInMillis());
    }

    @Override
    public TripEntity saveTrip(TripEntity tripEntity) {
        // A null entity, or one whose id is in deletedTrips, yields null.
        if (tripEntity == null || deletedTrips.containsKey(tripEntity.id)) {
            return null;
        }

        // For a tracked trip, the user's edits win. The summary is copied when one side is null or
        // equals() says they differ, and the purpose is copied when Objects.equals says they
        // differ, so the entity ends up with the trip's summary and purpose.
        if (updatedTrips.containsKey(tripEntity.id)) {
            Trip trip = updatedTrips.get(tripEntity.id);
            CustomEventSummary summaryCreatedByUser = trip.getCustomEventSummary();
            if (summaryCreatedByUser == null && tripEntity.customEventSummary != null || summaryCreatedByUser != null && !summaryCreatedByUser.equals(tripEntity.customEventSummary)) {
                tripEntity.customEventSummary = trip.getCustomEventSummary();
            }

            if (!Objects.equals(trip.getPurpose(), tripEntity.purpose)) {
                tripEntity.purpose = trip.getPurpose();
            }
        }
        return tripEntity;
    }

    /**
     * Prepares a trip. It stores an already synced trip in the database and
     * pushes the trip changes to the cloud
     *
     * @param trip The trip itself
     * @param trackTrip Keep the trip as updated once the cloud accepted the change
     * @return The unsynced entity to update in the database later in bulk, null otherwise
     */
    private TripEntity prepareTrip(Trip trip, boolean trackTrip) {

        if (trip == null || trip.getId() == null) {
            return null;
        }

        TripEntity dbTrip = TripEntity.fromTrip(trip);

        if (dbTrip == null) {
            return null;
        }

        // Synced entities are saved right away in the background. Unsynced ones are returned so
        // the caller can update them together in one batch.
        if (dbTrip.synced) {
            AppSession.runInBackground(() -> {
                saveTripEntity(dbTrip);
            });
        }

        // The push happens whether or not the entity is synced.
        if (!AppSession.hasAppType()) {
            pushTripChanges(trip, trackTrip);
        }

        return (dbTrip.synced) ? null : dbTrip;
    }

    private void persistTrips(List<TripEntity> dbTrips) {
        // An empty list starts no background task.
        if (!dbTrips.isEmpty()) {
            AppSession.runInBackground(() -> {
                updateUnsyncedTrips(dbTrips);
            });
        }
    }

    /**
     * Pushes the changes of a single trip and keeps it as updated
     *
     * @param trip The trip to push
     */
    @Override
    public void updateTrip(Trip trip) {
        if (AppSession.hasAppType()) {
            return;
        }
        // Tracked, so once the push succeeds, saveTrip keeps this trip's summary and purpose over
        // loaded data.
        TripEntity tripEntity = prepareTrip(trip, true);
        if (tripEntity != null) {
            List<TripEntity> dbTrips = new ArrayList<>();
            dbTrips.add(tripEntity);
            persistTrips(dbTrips);
        }
    }

    /**
     * Pushes the changes of the trips
     *
     * @param trips The trips to push
     */
    @Override
    public void deleteTrips(Trip... trips) {
        if (AppSession.hasAppType()) {
            return;
        }
        // Each trip is prepared with trackTrip false, so successful pushes do not enter
        // updatedTrips. Unsynced entities from all the trips go into a single background update.
        List<TripEntity> dbTrips = new ArrayList<>();
        for (Trip trip : trips) {
            if (!AppSession.hasAppType()) {
                TripEntity tripEntity = prepareTrip(trip, false);
                if (tripEntity != null) {
                    dbTrips.add(tripEntity);
                }
            }
        }
        persistTrips(dbTrips);
    }

    @Override
    protected void skipRefresh() {
        AppLog.logIfInitialized(TAG, "Clearing out old local data");
        // No trips are loaded here. Only local trips older than the retention window are deleted,
        // on a background thread.
        AppSession.runInBackground(this::clearOldTrips);
    }

    /**
     * Deletes the trip from the cloud and from the local database
     *
     * @param trip The trip to delete
     */
    @Override
    public void deleteTrip(Trip trip) {
        if (AppSession.getAppType() == AppSession.AppType.SOFTWARE) {
            // removeTrip uses the local DAOs, so it runs through AppSession.runInBackground.
            AppSession.runInBackground(() -> {
                removeTrip(trip);
            });
        } else {
            AppLog.logIfInitialized(TAG, "Can't delete, as it is not software app");
        }
    }

    @Override
    public void refreshTrip() {
        fullRefresh();
    }

    @Override
    public void initialize() {
        if (weekCalendar == null) {
            weekCalendar = Calendar.getInstance();
        }

        if (drivingSessionObserver == null) {
            drivingSessionObserver = new DrivingSessionObserver();
        }

        if (tripObserver == null) {
            tripObserver = new TripObserver();
        }

        super.initialize();
    }

    /**
     * Calculates the range of the trips visible by the user and loads them
     * Result range is known by {@link #onSyncComplete(String)}
     * and {@link #clearCache(String, int)}
     */
    @Override
    protected void fullRefresh() {
        AppLog.logIfInitialized(TAG, "loadAllTrips visible by the user");
        updateCalendarRange();
        // Loads from the computed start of the range until now. The returned key becomes
        // allTripsRange.
        allTripsRange = tripLoader.loadJourneyStats(weekCalendar.getTimeInMillis(), System.currentTimeMillis());
    }

    private void updateCalendarRange() {
        // Moves to Monday of the current week at start of day, then back by the retention window
        // minus one days. For example, a window of 1 gives this Monday, and a window of 7 gives
        // the Tuesday of the previous week.
        weekCalendar.setTimeInMillis(System.currentTimeMillis());
        // The first day of the week is set before DAY_OF_WEEK so that on a Sunday the Monday six
        // days earlier is chosen. With a Sunday-first week, the following day would be chosen
        // instead.
        weekCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        weekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        DateTimeUtils.setStartOfDay(weekCalendar);
        weekCalendar.add(Calendar.DATE, -(parameters.getJourneySummaryRetentionWindow() - 1));
    }

    /**
     * Calculates the range of the trips the user has not already loaded and loads them
     * Result range is known by {@link #onSyncComplete(String)}
     * and {@link #clearCache(String, int)}
     *
     * @param stats The stats whose last update ends the range
     */
    @Override
    protected void partialRefresh(DrivingStats stats) {
        AppLog.logIfInitialized(TAG, "loadNewTrips of the user");
        // Loads from the last update of the currently held stats up to the last update of the
        // given stats. The returned key replaces newTripsRange.
        newTripsRange = tripLoader.loadJourneyStats(drivingStats.getLastUpdated(), stats.getLastUpdated());
    }
}
