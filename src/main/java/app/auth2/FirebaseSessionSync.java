/*
 * Syncs driving sessions between the local store and the cloud database under the
 * "driving_sessions" node. A new session gets its key from push() and is filled from the start
 * trigger, the user details and an optional bundle of user-entered data. It is then written
 * without waiting for the result. Later writes for a session reuse the cached sessionRef only
 * while its key equals the session id, and rebuild it otherwise. pushSessionMetaData is the one
 * write that blocks: it waits on a latch until the write callback runs, then records the sync
 * status locally. Manual sessions whose write succeeds are handed to
 * tripManager.onManualTripSaved.
 */
package app.auth2;

import android.os.Bundle;
import android.text.TextUtils;

import app.AppSession;
import com.google.firebase.database.DatabaseError;
import app.power.BatteryInfo;
import app.util.AppLog;
import app.util.SignalLatch;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.PeriodicLocationBuilder;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.PeriodicLocationEntity;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.TripPurpose;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimeZone;

public class FirebaseSessionSync extends DrivingSessionController {

    /**
     * Cloud database handle. It is separate from super.database, which supplies the local DAOs
     * used for reading and updating session rows.
     */
    private FirebaseDatabase database;
    /**
     * Reference to the most recently used session entry. It is shared by the create, update, meta
     * data and close paths, and each of them replaces it when its key differs from the session id.
     */
    private DatabaseReference sessionRef;

    public FirebaseSessionSync(AccountController accountController, UserAccountController userAccountController, TripManager tripManager, ParametersManager parametersManager, WorkingHoursTracker workingHoursTracker) {
        super(accountController, userAccountController, tripManager, parametersManager, workingHoursTracker);
        this.database = FirebaseDatabase.getInstance();
    }

    /**
     * Only empty user fields are filled, so values already on the session are kept. The user
     * properties are tried first. The authentication user id is only a fallback when the user id is
     * still empty. Without user properties, only the user id can be filled.
     */
    private void fillUserDetails(DrivingSessionEntity session) {
        if (userProperties != null) {
            if (TextUtils.isEmpty(session.userId)) {
                session.userId = userProperties.getUserId();
            }

            if (TextUtils.isEmpty(session.userEmail)) {
                session.userEmail = userProperties.getEmail();
            }

            if (TextUtils.isEmpty(session.userFleetId)) {
                session.userFleetId = userProperties.getFleetId();
            }

            if (TextUtils.isEmpty(session.userVehicleId)) {
                session.userVehicleId = userProperties.getVehicleId();
            }
        }

        if (TextUtils.isEmpty(session.userId)) {
            if (authentication != null) {
                session.userId = authentication.user.id;
            }
        }
    }

    /**
     * Completion callback for the write started in createDrivingSessionEntity. An error is only
     * logged. The trip manager is told about the session only when the write succeeded and the
     * session was a manual add.
     */
    private void onDrivingSessionPushed(boolean manualSession, final DrivingSessionEntity session, DatabaseError error, DatabaseReference ref) {
        if (error != null) {
            AppLog.logError(TAG, "pushDrivingSession: " + error, error.toException());
        } else {
            AppLog.logIfInitialized(TAG, "pushDrivingSession: session saved");
            if (manualSession) {
                tripManager.onManualTripSaved(session);
            }
        }
    }

    /**
     * Writes the session to the cloud and waits for the result. On success the session
     * is marked as being in the meta data state
     *
     * @param drivingSession The session to sync
     */
    @Override
    public void pushSessionMetaData(final DrivingSessionEntity drivingSession) {
        AppLog.logIfInitialized(TAG, "pushDrivingSessionMetaData: " + drivingSession.id);
        // The latch has a single count and the write callback counts it down once, so await()
        // returns after exactly one result, success or failure.
        final SignalLatch latch = new SignalLatch(1);
        // The cached reference is reused only when sessionRef.getKey() matches this session's id.
        // Otherwise it is rebuilt from the id, so a reference left over from another session is
        // never written to.
        if (sessionRef == null || !drivingSession.id.equals(sessionRef.getKey())) {
            sessionRef = database.getReference("driving_sessions").child(drivingSession.id);
        }

        Map mapData = drivingSession.toMapData(true);

        // The callback stores the outcome on the latch before releasing it, so getFinished() read
        // after await() reflects this write.
        sessionRef.updateChildren(mapData, (error, ref) -> onMetaDataPushed(latch, error, ref));

        try {
            latch.await();
            // Only a successful write changes the sync status. On error, the session keeps its
            // previous status both in memory and in its local row.
            if (latch.getFinished()) {
                drivingSession.syncStatus = 1;
                // The in-memory status and the local row are set to the same value, so both agree
                // after a successful write.
                super.database.getDrivingSessionDao().updateSyncStatus(drivingSession.id, drivingSession.syncStatus);
                AppLog.logIfInitialized(TAG, "pushDrivingSessionMetaData: session in meta data state");
            }
        } catch (InterruptedException e) {
            AppLog.logError(TAG, "pushDrivingSessionMetaData failed thread interrupted", e);
            // Restores the interrupt flag so code further up the call chain can still see the
            // interruption. The sync status stays unchanged.
            Thread.currentThread().interrupt();
        }
    }

    private static void onMetaDataPushed(SignalLatch latch, DatabaseError error, DatabaseReference ref) {
        if (error != null) {
            AppLog.logInfo(TAG, "pushDrivingSessionMetaData: error while writing the session leave it" + " unsynced: " + error);
        } else {
            AppLog.logIfInitialized(TAG, "pushDrivingSessionMetaData: success");
        }

        // The result is set before counting down. In the opposite order, the waiting thread could
        // read getFinished() before the result is set.
        latch.setFinished(error == null);
        latch.countDown();
    }

    /**
     * Writes the session's current data to its cloud entry, reusing the cached reference when it
     * belongs to this session. The write is not awaited.
     */
    @Override
    public void updateDrivingSession(DrivingSessionEntity session) {
        AppLog.logIfInitialized(TAG, "updateDrivingSession: " + session.id);
        if (sessionRef == null || !session.id.equals(sessionRef.getKey())) {
            sessionRef = database.getReference("driving_sessions").child(session.id);
        }
        // No completion listener is attached, so a failed update is not reported here.
        sessionRef.updateChildren(session.toMapData(false));
    }

    /**
     * Uploads a locally stored manual session to the cloud in the background.
     */
    @Override
    public void pushManualSessionInBackground(String sessionId) {
        // pushManualSession reads the session from the local DAO synchronously, so it runs through
        // AppSession.runInBackground instead of on the caller's thread.
        AppSession.runInBackground(() -> {
            pushManualSession(sessionId);
        });
    }

    /**
     * Creates a new session
     *
     * @return The newly created session
     */
    @Override
    protected DrivingSessionEntity createDrivingSessionEntity(long startTimestamp, DrivingTrigger startTrigger, Bundle bundle, ArrayList<PeriodicLocationBuilder> events) {
        AppLog.logIfInitialized(TAG, "pushDrivingSession");

        // A manual add gets origin MANUAL, and it triggers onManualTripSaved once the cloud write
        // succeeds.
        boolean manualSession = startTrigger.isManualAdd();

        // The default trip type depends on whether the start time falls within working hours. A
        // non-empty bundle replaces this type later in the method.
        boolean workingHour = workingHoursTracker.isWorkingAtTimeMillis(startTimestamp);
        String type = userProperties.getTripType(workingHour);

        // push() creates a fresh key before anything is written, so the session id is known while
        // the entity is built. The new reference also becomes the cached sessionRef used by later
        // updates.
        sessionRef = database.getReference("driving_sessions").push();

        String sessionId = sessionRef.getKey();

        AppLog.logIfInitialized(TAG, "Creating driving session: " + sessionId);

        final DrivingSessionEntity session = new DrivingSessionEntity();

        session.id = sessionId;
        session.startTimestamp = startTimestamp;
        session.timezone = TimeZone.getDefault().getID();
        session.type = type;

        session.origin = (manualSession) ? "MANUAL" : null;

        // Fills the user id, email, fleet and vehicle from the user properties, falling back to
        // the authentication user id for the id.
        fillUserDetails(session);

        session.startTrigger = startTrigger;

        session.startBatteryInfo = BatteryInfo.getBatteryInfo();

        // A non-empty bundle carries user-entered trip data. Its timestamps replace startTimestamp
        // and set stopTimestamp, and type and mode are taken from it, so the session is created
        // with both ends set. An empty bundle clears SessionPrefs instead.
        if (!bundle.isEmpty()) {
            CustomEventSummary eventSummary = new CustomEventSummary();
            eventSummary.startTimestamp = bundle.getLong("start_timestamp");
            eventSummary.finishTimestamp = bundle.getLong("finish_timestamp");
            eventSummary.distance = bundle.getDouble("distance");
            eventSummary.notes = bundle.getString("notes");
            eventSummary.startAddress = bundle.getString("start_address");
            eventSummary.finishAddress = bundle.getString("finish_address");

            session.startTimestamp = eventSummary.startTimestamp;
            session.stopTimestamp = eventSummary.finishTimestamp;
            session.type = bundle.getString("type");
            session.mode = bundle.getString("mode");
            session.customEventSummary = eventSummary;
            // Only sessions created from a bundle get status 3 in this method.
            session.syncStatus = 3;

            // A purpose is attached only when both the purpose type and the note are present. If
            // either is missing, purpose stays unset.
            if (bundle.getString("purpose_type") != null && bundle.getString("purpose_note") != null) {
                session.purpose = new TripPurpose(bundle.getString("purpose_type"), bundle.getString("purpose_note"));
            }
        } else {
            SessionPrefs.clear();
        }

        // Each builder becomes one point, in list order. A null list leaves periodicLocations as
        // the entity had it.
        if (events != null) {
            ArrayList<PeriodicLocationEntity> journeyPoints = new ArrayList<>();
            for (PeriodicLocationBuilder builder : events) {
                journeyPoints.add(builder.build());
            }
            session.periodicLocations = journeyPoints;
        }

        // The flag passed here is the same value as manualSession.
        Map mapData = session.toMapData(startTrigger.isManualAdd());

        // The write is not awaited. The entity is returned right away, before the cloud has
        // confirmed the write.
        sessionRef.updateChildren(mapData, (error, ref) -> onDrivingSessionPushed(manualSession, session, error, ref));

        return session;
    }

    /**
     * Unlike onDrivingSessionPushed, this notifies the trip manager on every success, because
     * every session that reaches it came through pushManualSession.
     */
    private void onManualSessionPushed(final DrivingSessionEntity session, DatabaseError error, DatabaseReference ref) {
        if (error != null) {
            AppLog.logError(TAG, "pushManualDrivingSession: " + error, error.toException());
        } else {
            AppLog.logIfInitialized(TAG, "pushManualDrivingSession: data saved");
            tripManager.onManualTripSaved(session);
        }
    }

    private void pushManualSession(String sessionId) {
        // Loads the stored row by id. The cloud entry is addressed directly by that same id, so
        // the cached sessionRef is neither used nor changed.
        final DrivingSessionEntity session = super.database.getDrivingSessionDao().getById(sessionId);

        Map map = session.toMapData(true);

        database.getReference("driving_sessions").child(sessionId).updateChildren(map, (error, ref) -> onManualSessionPushed(session, error, ref));
    }

    /**
     * Mark the driving session as stopped in the cloud
     *
     * @param session The session to mark as stopped
     */
    @Override
    public void closeSessionRemotely(DrivingSessionEntity session) {
        AppLog.logIfInitialized(TAG, "stopDrivingSessionRemote");
        String sessionId = session.id;
        if (sessionRef == null || !sessionId.equals(sessionRef.getKey())) {
            sessionRef = database.getReference("driving_sessions").child(sessionId);
        }

        Map map = session.toMapData(false);
        // The write is not awaited. The log line below runs as soon as the update has been issued.
        sessionRef.updateChildren(map);
        AppLog.logIfInitialized(TAG, "stopDrivingSessionRemote: writing map - " + map);
        // Clears the stored current session once the close write has been issued, whatever the
        // write's outcome.
        SessionPrefs.put("currentDrivingSession", null);
    }
}
