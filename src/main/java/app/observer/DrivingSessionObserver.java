package app.observer;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.oblazo.zenefleet.db.entity.TripEntity;

import app.odometer.TripSaver;
import app.util.AppLog;

/**
 * Reloads one driving session node: the trip it holds is stored locally, and a resync of its raw
 * logs is started when the node asks for one.
 */
public class DrivingSessionObserver extends TripSaver {
    private static final String TAG = AppLog.tagFor(DrivingSessionObserver.class);

    public void observe(DatabaseReference sessionRef) {
        sessionRef.addListenerForSingleValueEvent(this);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            AppLog.logIfInitialized(TAG, "observe: no session " + snapshot.getKey());
            return;
        }
        resyncIfRequired(snapshot);
        TripEntity trip = createTrip(snapshot);
        saveTripEntity(trip, snapshot);
    }
}
