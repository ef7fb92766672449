/*
 * Writes a map of child values to a database reference with updateChildren and reports the outcome
 * as a Resource through LiveData. execute starts the write the first time it is called and returns
 * the same LiveData afterwards. onComplete is called by the database when the write finishes. It
 * publishes status 1 and logs the saved values, or status -3000 with the database error's code and
 * message.
 */
package app.vehicle.data;

import static app.util.AppLog.show;
import static app.util.AppLog.tagFor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.database.DatabaseReference;

import app.util.Resource;

import com.google.firebase.database.DatabaseError;

import java.util.Map;

import app.auth2.VehicleRepository;

/**
 * Vehicle updater implementation
 *
 **/
public class VehicleUpdater implements DatabaseReference.CompletionListener {

    private static final String TAG = tagFor(VehicleUpdater.class);

    private DatabaseReference reference;

    private Map<String, Object> values;

    private MutableLiveData<Resource<Void>> liveData;

    /**
     * Private; instances come only from create.
     */
    private VehicleUpdater(
            DatabaseReference reference,
            Map<String, Object> values) {
        this.reference = reference;
        this.values = values;
    }

    /**
     * Create static method
     */
    public static VehicleUpdater create(
            DatabaseReference reference,
            Map<String, Object> values) {
        return new VehicleUpdater(reference, values);
    }

    @Override
    public void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref) {
        Resource<Void> result = new Resource<>();
        if (error == null) {
            show(TAG, "onComplete: vehicle updated reloading data");
            VehicleRepository.logVehicleSaved(values);
            result.setStatus(1);
        } else {
            show(TAG, "onComplete: error while updating vehicle");
            result.setStatus(-3000);
            result.setErrorCode(error.getCode());
            result.setErrorMessage(error.getMessage());
        }

        // setValue must be called on the main thread.
        liveData.setValue(result);
    }


    public LiveData<Resource<Void>> execute() {
        if (liveData == null) {
            // The LiveData is created before the write starts, so onComplete always finds it set.
            liveData = new MutableLiveData<>();

            reference.updateChildren(values, this);

        }
        return liveData;
    }
}
