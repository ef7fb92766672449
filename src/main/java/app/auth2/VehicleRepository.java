/*
 * Keeps the signed-in user's vehicle record in the Firebase Realtime Database available as one
 * LiveData and writes changes back to it. observeSession must run first, because it creates
 * database and vehicleLiveData before calling the base implementation. onUserChanged then observes
 * user properties while the user is signed in. onUserRetrieved points a VehicleDataSource at the
 * vehicle stored under fleets, fleet id, vehicles, vehicle id, and that source feeds
 * vehicleLiveData. updateVehicle either sends only the changes to the listened vehicle or creates
 * a new record keyed by the registration number, and performVehicleAction writes a single child
 * value.
 */
package app.auth2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.controller.VehicleController;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.VehicleProperties;
import com.oblazo.zenefleet.view.profile.Vehicle;

import app.AppSession;

import app.util.AppLog;
import app.util.Resource;

import java.util.Map;

import app.auth.Authentication;

import app.odometer.OdometerReadingRepository;

import ci.AnalyticsEvents;

import com.google.firebase.database.DatabaseError;

import app.vehicle.data.VehicleCreator;
import app.vehicle.data.VehicleDataSource;
import app.vehicle.data.VehicleUpdater;

public class VehicleRepository extends VehicleController {
    private static final String TAG = AppLog.tagFor(VehicleRepository.class);

    private FirebaseDatabase database;
    /**
     * The last signed-in state seen, used to skip repeated notifications for an equal state.
     */
    private Authentication authState;
    /**
     * There is at most one listener; it is stopped before being replaced and when the user signs
     * out.
     */
    private VehicleDataSource vehicleListener;
    private String fleetId;
    private UserProperties userProperties;
    private Observer<Resource<UserProperties>> userPropertiesObserver;
    /**
     * One instance for the whole session, returned by fetchVehicleProperties for any id passed and
     * set to null on sign-out.
     */
    private MutableLiveData<Resource<VehicleProperties>> vehicleLiveData;

    public VehicleRepository(AccountController accountController, UserAccountController propertyController, OdometerReadingRepository odometerReadingRepository) {
        super(accountController, propertyController, odometerReadingRepository);
    }

    private LiveData<Resource<Void>> createVehicle(Vehicle vehicle, String registrationNumber) {
        AppLog.logIfInitialized(TAG, "createVehicle " + registrationNumber);

        DatabaseReference reference = database.getReference("fleets")
                .child(userProperties.getFleetId())
                .child("vehicles")
                .child(registrationNumber);
        // The full vehicle data is written with the registration number as its key, and the stored
        // odometer readings are removed before the write starts.
        VehicleCreator creator = VehicleCreator.create(this, registrationNumber, reference, vehicle.getAll());
        store.removeOdoReadings();
        return creator.execute();
    }

    private static void onVehicleUpdated(MutableLiveData<Resource<Void>> liveData, DatabaseError error, DatabaseReference ref) {
        Resource<Void> result = new Resource<>();
        if (error != null) {
            // On error only the error code -3000 is set; the status is not set.
            result.setErrorCode(-3000);
            AppLog.logException(TAG, "updateVehicle exception", error.toException());
        } else {
            result.setStatus(1);
        }
        AppLog.logIfInitialized(TAG, "updateVehicle result " + result);

        liveData.setValue(result);
    }

    public static void logVehicleSaved(Map<String, Object> changes) {
        boolean expenseClaimed = changes.containsKey("expenseClaimed");
        boolean expenseNumChanged = changes.containsKey("expenseNum");

        Bundle params = new Bundle();
        params.putBoolean(AnalyticsEvents.PARAM_EXPENSE_CLAIMED, expenseClaimed);
        params.putBoolean(AnalyticsEvents.PARAM_EXPENSE_NUM, expenseNumChanged);
        AppLog.logIfInitialized(TAG, "logAnalyticsVehicleSaved expenseClaimed " + expenseClaimed + " expenseNum " + expenseNumChanged + " changes " + changes.keySet().size());

        // Other changes exist when more keys are present than the two expense keys account for.
        // Example: expenseClaimed and a colour key give 2 > 1, so true; expenseClaimed and
        // expenseNum alone give 2 > 2, so false.
        boolean otherChanges = changes.keySet().size() > (expenseClaimed ? 1 : 0) + (expenseNumChanged ? 1 : 0);
        params.putBoolean(AnalyticsEvents.PARAM_OTHER_CHANGES, otherChanges);

        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_VEHICLE_SAVED, params);
    }

    private void onUserRetrieved(Resource<UserProperties> result) {
        AppLog.logIfInitialized(TAG, "onUserRetrieved: " + result);

        // Failed results, and properties equal to the ones already held, are ignored, so repeated
        // emissions do not restart the listener.
        if (!Resource.isOk(result)) {
            return;
        }
        UserProperties userProperties = result.getData();
        if (userProperties.equals(this.userProperties)) {
            return;
        }

        this.userProperties = userProperties;
        fleetId = userProperties.getFleetId();
        // A new listener starts only for the first vehicle or for a different fleet and vehicle; a
        // user without a vehicle keeps any existing listener.
        if (userProperties.hasVehicle()) {
            if (vehicleListener == null || vehicleListener.isDifferentVehicle(fleetId, userProperties.getVehicleId())) {
                if (vehicleListener != null) {
                    vehicleListener.stopListening();
                }
                vehicleListener = new VehicleDataSource(database, fleetId, userProperties.getVehicleId());
                vehicleListener.startListening(vehicleLiveData);
            }
        }
    }

    private LiveData<Resource<Void>> updateExistingVehicle(Vehicle vehicle) {
        AppLog.logIfInitialized(TAG, "updateVehicle: ");

        // Only the changed fields are sent, to the reference of the vehicle currently being
        // listened to; updateVehicle calls this only when that listener exists.
        VehicleUpdater updater = VehicleUpdater.create(vehicleListener.getReference(), vehicle.getChanges());
        return updater.execute();
    }

    /**
     * vehicleId is only logged; the returned LiveData follows the vehicle named in the user's
     * properties.
     */
    @Override
    public LiveData<Resource<VehicleProperties>> fetchVehicleProperties(String vehicleId) {
        AppLog.logIfInitialized(TAG, "getVehicle " + vehicleId);
        return vehicleLiveData;
    }

    /**
     * Signing out clears the vehicle value, the properties observer, the cached properties and the
     * listener. A new signed-in state registers the properties observer once, with observeForever,
     * so it stays until sign-out removes it.
     */
    @Override
    public void onUserChanged(Authentication authentication) {
        AppLog.logIfInitialized(TAG, "onAuthStatusChange: ");

        if (!AccountController.isSignedIn(authentication)) {
            if (vehicleLiveData != null) {
                vehicleLiveData.setValue(null);
            }
            if (userPropertiesObserver != null) {
                repository.observeUserProperties().removeObserver(userPropertiesObserver);
                userPropertiesObserver = null;
                userProperties = null;
            }
            if (authState != null) {
                authState = null;
            }
            if (vehicleListener != null) {
                vehicleListener.stopListening();
                vehicleListener = null;
            }
        } else if (!authentication.equals(authState)) {
            authState = authentication;

            if (userPropertiesObserver == null) {
                userPropertiesObserver = result -> VehicleRepository.this.onUserRetrieved(result);
                repository.observeUserProperties().observeForever(userPropertiesObserver);
            }
        }
    }

    @Override
    protected void observeSession() {
        database = FirebaseDatabase.getInstance();
        vehicleLiveData = new MutableLiveData<>();
        super.observeSession();
    }

    @Override
    public LiveData<Resource<Void>> updateVehicle(Vehicle vehicle) {
        String registrationNumber = vehicle.getRegistrationNumber();
        AppLog.logIfInitialized(TAG, "saveVehicle " + registrationNumber);

        // Example: while listening to vehicle AB12, saving AB12 sends only the changes, and saving
        // CD34 creates a new record under CD34.
        if (vehicleListener != null && TextUtils.equals(vehicleListener.getVehicleId(), registrationNumber)) {
            // Update the existing vehicle with the changes only
            return updateExistingVehicle(vehicle);
        } else {
            return createVehicle(vehicle, registrationNumber);
        }
    }

    @Override
    public LiveData<Resource<Void>> performVehicleAction(String path, Object change) {
        AppLog.logIfInitialized(TAG, "updateVehicle " + path + " data " + change);
        MutableLiveData<Resource<Void>> liveData = new MutableLiveData<>();

        // Without a fleet id or a vehicle in the user properties, status -1 with error code -4000
        // is set synchronously and nothing is written.
        if (fleetId == null || userProperties == null || !userProperties.hasVehicle()) {
            Resource<Void> result = new Resource<>(-1);
            result.setErrorCode(-4000);
            liveData.setValue(result);
            AppLog.logIfInitialized(TAG, "updateVehicle no vehicle ");
        } else {
            // path is relative to the vehicle record, and setValue replaces whatever is stored at
            // that child.
            DatabaseReference reference = database.getReference("fleets").child(userProperties.getFleetId())
                    .child("vehicles").child(userProperties.getVehicleId()).child(path);

            reference.setValue(change, (error, ref) -> onVehicleUpdated(liveData, error, ref));
        }
        return liveData;
    }

    /**
     * When the updated properties reach onUserRetrieved, the listener moves to the vehicle with
     * this registration number.
     */
    public void onVehicleCreated(String registrationNumber) {
        AppLog.logIfInitialized(TAG, "onVehicleCreated " + registrationNumber + " updating the user to force a reload");
        repository.setUserProperty("vehicleId", registrationNumber);
    }
}
