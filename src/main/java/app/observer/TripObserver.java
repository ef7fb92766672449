/*
 * Links one Firebase read to a callback. observeTrip registers a one-shot listener. The inherited
 * TripSaver methods turn the snapshot into a TripEntity and store it, and then the callback
 * receives that entity. Unlike DrivingSessionObserver, this class never calls resyncIfRequired.
 */
package app.observer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.oblazo.zenefleet.db.entity.TripEntity;

import app.odometer.TripSaver;
import app.util.AppLog;

/**
 * Reads a trip node once, stores the trip locally and hands the entity to the callback. A missing
 * node (or a failed read) delivers null.
 */
public class TripObserver extends TripSaver {
    private static final String TAG = AppLog.tagFor(TripObserver.class);

    public interface TripCallback {
        void onTripEntity(TripEntity tripEntity);
    }

    public void observeTrip(DatabaseReference tripRef, TripCallback callback) {
        // Single-value listeners fire once and are then removed, so later changes to the trip node
        // are not delivered.
        tripRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (!snapshot.exists()) {
                    callback.onTripEntity(null);
                    return;
                }
                TripEntity trip = createTrip(snapshot);
                // The callback runs only after saveTripEntity has returned.
                saveTripEntity(trip, snapshot);
                callback.onTripEntity(trip);
            }

            @Override
            public void onCancelled(DatabaseError error) {
                AppLog.logIfInitialized(TAG, "observeTrip cancelled: " + error);
                // A cancelled read and a missing node both arrive as null, so the callback cannot
                // tell them apart.
                callback.onTripEntity(null);
            }
        });
    }
}
