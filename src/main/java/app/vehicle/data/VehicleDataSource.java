/*
 * Streams the properties of one vehicle at fleets/{fleetId}/vehicles/{vehicleId} into a LiveData
 * supplied by the caller. startListening attaches this object as a value listener and replays any
 * cached properties. stopListening detaches it and drops the LiveData, and any callbacks that
 * arrive afterwards are ignored. Each snapshot is checked, repaired if needed, and published as a
 * Resource whose status depends on whether a plate number is set. The last published properties
 * are kept for the next start.
 */
package app.vehicle.data;

import static app.util.AppLog.logWarning;
import static app.util.AppLog.show;
import static app.util.AppLog.tagFor;
import static app.util.AppLog.verbose;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.model.VehicleProperties;

import app.util.Resource;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Vehicle data data source
 *
 **/
public class VehicleDataSource implements ValueEventListener {

    private static final String TAG = tagFor(VehicleDataSource.class);

    private DatabaseReference reference;

    /**
     * Last published properties, replayed by startListening and cleared by onCancelled.
     */
    private VehicleProperties properties;

    private MutableLiveData<Resource<VehicleProperties>> liveData;

    private String fleetId;
    private String vehicleId;

    public VehicleDataSource(FirebaseDatabase database, String fleetId, String vehicleId) {
        this.fleetId = fleetId;
        this.vehicleId = vehicleId;
        this.reference = database.getReference("fleets")
                .child(fleetId)
                .child("vehicles")
                .child(vehicleId);
    }

    /**
     * Status is 1 when a plate number is present; otherwise it is -1 with error code -4000, and
     * the properties are attached either way. postValue allows publishing from any thread.
     */
    private void publishResult(VehicleProperties properties) {

        show(TAG, "updateResult " + properties);

        Resource<VehicleProperties> result = new Resource<>();
        if (properties.hasPlateNumber()) {
            result.setStatus(1);
        } else {
            result.setStatus(-1);
            result.setErrorCode(-4000);
        }

        // Only a non-equal object replaces the cache; an equal one leaves the earlier instance as
        // the published data.
        if (!properties.equals(this.properties)) {
            show(TAG, "updateResult " + properties + " has changed");
            this.properties = properties;
        }

        result.setData(this.properties);
        liveData.postValue(result);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The cache is dropped so a later startListening does not replay data from before the
        // failure.
        logWarning(TAG, "onCancelled ", error.toException());
        if (liveData != null) {
            properties = null;
            Resource result = new Resource();
            result.setStatus(-1);
            result.setErrorCode(-3000);
            result.setErrorMessage(error.getMessage());
            liveData.postValue(result);
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        show(TAG, "onDataChange " + snapshot);
        if (liveData == null) {
            return;
        }
        VehicleProperties properties;
        if (snapshot.exists()) {
            properties = snapshot.getValue(VehicleProperties.class);

            // check value
            if (Boolean.TRUE.equals(properties.isUsingCustomRate()) && properties.getExpenseNum() == null) {
                // this is something wrong happened here let's revert to default rate
                verbose(TAG, "onDataChange: vehicle has something wrong happened reverting to default value");
                // Writing false triggers a new onDataChange for this path, which then publishes
                // the corrected properties, so nothing is published for the inconsistent snapshot.
                reference.child("usingCustomRate").setValue(false);
                return;
            }

        } else {
            // A missing node is published as default-constructed properties rather than as an
            // error.
            properties = new VehicleProperties();
        }
        publishResult(properties);
    }

    public DatabaseReference getReference() {
        return reference;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public boolean isDifferentVehicle(String fleetId, String vehicleId) {
        // Returns true unless both ids match this source. For example, fleet "a" with vehicle "v2"
        // checked against a source for "a"/"v1" gives true. A null fleetId argument throws.
        return fleetId.equals(this.fleetId) && vehicleId.equals(this.vehicleId) ? false : true;
    }

    public synchronized void startListening(MutableLiveData<Resource<VehicleProperties>> liveData) {

        show(TAG, "start listening");

        this.liveData = liveData;

        if (properties != null) {
            publishResult(properties);
        }
        reference.addValueEventListener(this);
    }

    public synchronized void stopListening() {

        show(TAG, "stop listening");

        this.liveData = null;
        this.reference.removeEventListener(this);
    }
}
