/*
 * Registers a new vehicle only if nothing exists yet at the given database reference. execute
 * reads the reference once; if a snapshot is already present, the caller gets an error. Otherwise
 * a VehicleUpdater writes the values and this object receives the write's result through
 * onChanged. On a successful write the repository is told about the fleet before the result is
 * forwarded. Every outcome reaches the caller through the single LiveData created by the first
 * execute call.
 */
package app.vehicle.data;

import static app.util.AppLog.show;
import static app.util.AppLog.tagFor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;

import app.util.Resource;

import java.util.Map;

import app.auth2.VehicleRepository;

/**
 * Vehicle creator implementation
 *
 **/
public class VehicleCreator implements Observer<Resource<Void>> {

    private static final String TAG = tagFor(VehicleCreator.class);

    private VehicleRepository repository;
    private String fleetId;

    private DatabaseReference reference;
    private Map<String, Object> values;

    private MutableLiveData<Resource<Void>> liveData;

    public VehicleCreator(
            VehicleRepository repository,
            String fleetId,
            DatabaseReference reference,
            Map<String, Object> values) {
        this.repository = repository;
        this.fleetId = fleetId;
        this.reference = reference;
        this.values = values;

    }

    public static VehicleCreator create(
            VehicleRepository repository,
            String fleetId,
            DatabaseReference reference,
            Map<String, Object> values) {

        return new VehicleCreator(repository, fleetId, reference, values);
    }

    /**
     * Called once, from the read started in execute; liveData is always set by then because
     * execute creates it before starting the read.
     */
    private void onCreateComplete(@NonNull Task<DataSnapshot> task) {
        if (task.isSuccessful()) {
            DataSnapshot snapshot = task.getResult();
            if (snapshot.exists()) {
                // An existing snapshot means the path is already taken, so the write is skipped
                // and a localized error is published instead.
                Resource<Void> result = new Resource<>(-1);
                result.setErrorMessage(ZeneFleetApplication.getInstance().getString(R.string.vehicle_error_already_registered));
                liveData.setValue(result);
            } else {
                observeResult();
            }
        } else {
            Exception exception = task.getException();

            show(TAG, "FirebaseVehicleCreator.onCancelled " + exception);

            // For a failed read, both the status and the error code are -3000, with the
            // exception's message or a fixed fallback when there is no exception.
            Resource<Void> result = new Resource<>(-3000);
            result.setErrorCode(-3000);
            if (exception != null) {
                result.setErrorMessage(exception.getMessage());
            } else {
                result.setErrorMessage("Database error: -3000");
            }
            liveData.setValue(result);
        }

    }

    private void observeResult() {
        VehicleUpdater updater = VehicleUpdater.create(reference, values);
        // observeForever needs no lifecycle owner; each result the updater publishes arrives in
        // onChanged.
        updater.execute().observeForever(this);
    }

    public LiveData<Resource<Void>> execute() {
        show(TAG, "create ");
        // Later calls return the same LiveData without starting another read.
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            reference
                    .get()
                    .addOnCompleteListener(task -> onCreateComplete(task));
        }
        return liveData;
    }

    @Override
    public void onChanged(@Nullable Resource<Void> resource) {
        show(TAG, "FirebaseVehicleCreator.onChanged " + resource);
        if (Resource.isOk(resource)) {
            repository.onVehicleCreated(fleetId);
        }
        // A failed write is forwarded unchanged, so the caller sees the updater's error code and
        // message.
        liveData.setValue(resource);
    }
}
