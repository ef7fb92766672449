/*
 * Turns Firebase trip snapshots into local TripEntity rows and stores them, filling in event
 * addresses and acting on a remote raw-log resync flag. Subclasses act as Firebase value listeners
 * and override the empty callbacks they need. They call createTrip and then one of the save
 * methods. saveTripEntity hands the work to AppSession.runInBackground and ends in
 * saveTripEntitySync, which geocodes addresses, checks the resync flag and then inserts or updates
 * the row.
 */
package app.odometer;

import static app.util.AppLog.logDebug;
import static app.util.AppLog.logIfInitialized;
import static app.util.AppLog.tagFor;

import android.util.ArrayMap;

import androidx.core.util.Pair;

import com.google.firebase.database.DataSnapshot;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.RepositoryModule;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.GpsProfile;
import com.oblazo.zenefleet.model.MissedTrip;
import com.oblazo.zenefleet.model.Trip;

import app.AppSession;

import app.util.Resource;

import java.util.Locale;
import java.util.Map;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseException;

public abstract class TripSaver implements ValueEventListener {
    protected AppDatabase database;
    private static final String LOG_TAG = tagFor(TripSaver.class);

    public TripSaver() {
        database = AppDatabase.getInstance(ZeneFleetApplication.getInstance());
    }

    public void resyncIfRequired(DataSnapshot tripSnapshot) {
        String tripId = tripSnapshot.getKey();
        // Only a flag that is present and true does anything; the cast expects a boolean value.
        if (tripSnapshot.hasChild("resync_raw_logs")) {
            boolean resyncRaw = (boolean) tripSnapshot.child("resync_raw_logs").getValue();
            logIfInitialized(LOG_TAG, "resyncRequired resync " + resyncRaw);
            if (resyncRaw) {
                // A result of 1 means one local session row for this trip was reset to unsynced.
                // Only then are its events marked unsynced and a journey sync started.
                if (database.getDrivingSessionDao().updateSyncStatus(tripId, 0) == 1) {
                    database.getDrivingEventDao().markUnsynced(tripId);
                    SyncService.syncJourneys();
                }
                // The flag is cleared remotely whether or not a local session existed, so each
                // request is acted on once.
                tripSnapshot.getRef().child("resync_raw_logs").setValue(false);
            }
        }
    }

    /**
     * Both callbacks are empty so subclasses can override only the one they need.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {

    }

    /**
     * Builds a TripEntity from one trip snapshot, using the snapshot key as id. Returns null when
     * the snapshot holds no Trip value.
     */
    public TripEntity createTrip(DataSnapshot snapshot) {
        Long startTimestamp = snapshot.child("start_timestamp").getValue(Long.class);
        // An absent start or stop timestamp defaults to 0, so the setters below always get a
        // value.
        if (startTimestamp == null) {
            startTimestamp = 0l;
        }
        Long stopTimestamp = snapshot.child("stop_timestamp").getValue(Long.class);
        if (stopTimestamp == null) {
            stopTimestamp = 0l;
        }

        EventSummary eventSummary = null;
        // A malformed summary is logged and treated as absent instead of failing the whole trip.
        // The phone summary and missedTrip are handled the same way.
        try {
            eventSummary = snapshot.child("event_summary").getValue(EventSummary.class);
        } catch (DatabaseException e) {
            logIfInitialized(LOG_TAG, "createTrip: cannot create event summary " + snapshot.child("event_summary").getValue());
        }

        EventSummary phoneEventSummary = null;
        try {
            phoneEventSummary = snapshot.child("phone/event_summary").getValue(EventSummary.class);
        } catch (DatabaseException e) {
            logIfInitialized(LOG_TAG, "createTrip: cannot create event summary " + snapshot.child("phone/event_summary").getValue());
        }
        // The trip summary and the phone summary, either possibly null, go to generateSummary, and
        // its result becomes the trip's summary.
        eventSummary = EventSummary.generateSummary(eventSummary, phoneEventSummary);

        GpsProfile gpsProfile = snapshot.child("gpsProfile").getValue(GpsProfile.class);
        CustomEventSummary customSummary = snapshot.child("custom_event_summary").getValue(CustomEventSummary.class);
        String origin = snapshot.child("origin").getValue(String.class);
        MissedTrip missedTrip = null;
        try {
            missedTrip = snapshot.child("missedTrip").getValue(MissedTrip.class);
        } catch (DatabaseException e) {
            logIfInitialized(LOG_TAG, "createTrip: cannot create missed trip " + snapshot.child("missedTrip").getValue());
        }

        Trip trip = snapshot.getValue(Trip.class);
        if (trip != null) {
            trip.setId(snapshot.getKey());
            trip.setStartTimestamp(startTimestamp);
            trip.setStopTimestamp(stopTimestamp);
            String mode = (String) snapshot.child("mode").getValue();
            trip.setMode(mode);

            String type = (String) snapshot.child("type").getValue();
            trip.setType(type);

            // Without a GPS profile the trip counts as accurate with GPS on; low accuracy is set
            // only when the profile says so.
            trip.setLowGpsAccuracy(gpsProfile != null && gpsProfile.hasLowAccuracy);
            trip.setGpsTurnedOn(gpsProfile == null || gpsProfile.gpsTurnedOn);
            trip.setEventSummary(eventSummary);
            trip.setCustomEventSummary(customSummary);
            trip.setOrigin(origin);
            // Every trip built here is marked validated.
            trip.setValidated(true);
            trip.setMissedTrip(missedTrip);
            return TripEntity.fromTrip(trip);
        }
        return null;
    }

    private void runSaveTripEntity(TripEntity trip, DataSnapshot tripSnapshot) {
        saveTripEntityNow(trip, tripSnapshot);
    }

    /**
     * Returns at once; the save, including any geocoding, runs later through
     * AppSession.runInBackground.
     */
    public void saveTripEntity(TripEntity trip, DataSnapshot tripSnapshot) {
        logDebug(LOG_TAG, "saveTripEntity");
        AppSession.runInBackground(() -> runSaveTripEntity(trip, tripSnapshot));
    }

    public void saveTripEntityNow(TripEntity trip, DataSnapshot tripSnapshot) {
        saveTripEntitySync(trip, tripSnapshot, true);
    }

    /**
     * Blocking, and the order matters: addresses are geocoded and written back first, then the
     * resync flag is handled, then the row is stored. A trip already present is updated, and its
     * driving session gets the new mode, type and transport type. A hidden trip also loses its
     * metadata rows.
     */
    public void saveTripEntitySync(TripEntity trip, DataSnapshot tripSnapshot, boolean storeAddress) {
        logDebug(LOG_TAG, String.format(Locale.ENGLISH, "saveTripEntitySync: %s %b", trip.id, storeAddress));
        if (storeAddress)
            storeEventAddresses(trip.id, trip.eventSummary);
        if (tripSnapshot != null)
            resyncIfRequired(tripSnapshot);
        if (database.getTripDao().getById(trip.id) == null) {
            database.getTripDao().insert(trip);
        } else {
            database.getTripDao().update(trip);
            database.getDrivingSessionDao().updateTripDetails(trip.id, trip.mode, trip.type, trip.transportType);
            if (trip.hidden) {
                logDebug(LOG_TAG, "saveTripEntitySync delete sensor data for hidden trip");
                database.getMetadataDao().deleteByTripId(trip.id);
            }
        }
    }

    /**
     * Returns the start and end geocoding results as a pair. Only successful results are written.
     * For example, a failed start and an OK end send just event_summary/endAddress to
     * driving_sessions/<tripId>, where updateChildren treats each key as a child path.
     */
    public Pair<Resource<String>, Resource<String>> storeEventAddresses(String tripId, EventSummary eventSummary) {
        if (eventSummary != null) {
            Map<String, Object> addressUpdate = new ArrayMap<>();
            Pair<Resource<String>, Resource<String>> addresses = EventSummary.reverseGeocode(ZeneFleetApplication.getInstance(), eventSummary, true);
            if (Resource.isOk(addresses.first)) {
                addressUpdate.put("event_summary/startAddress", eventSummary.startAddress);
            }
            if (Resource.isOk(addresses.second)) {
                addressUpdate.put("event_summary/endAddress", eventSummary.endAddress);
            }
            // The hardware app type never writes to Firebase. It passes both addresses to the
            // TripManager even when neither lookup succeeded. Other types skip the write when
            // nothing succeeded.
            if (!addressUpdate.isEmpty() && AppSession.getAppType() != AppSession.AppType.HARDWARE) {
                RepositoryModule.firebaseDatabase.getReference("driving_sessions").child(tripId).updateChildren(addressUpdate);
            } else if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
                AppSession.getInstance().getTripManager().updateTripAddresses(tripId, eventSummary.startAddress, eventSummary.endAddress);
            }

            return addresses;
        } else {
            // With no summary nothing is geocoded, and two empty resources are returned.
            return new Pair<>(new Resource<String>(), new Resource<String>());
        }
    }

}
