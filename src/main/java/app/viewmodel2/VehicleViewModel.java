/*
 * Gives a screen the driver's vehicle, taken from a profile stream. The first getVehicle call
 * attaches the given profile LiveData to a mediator, and each profile update becomes a Resource
 * holding a vehicle. The view model also forwards vehicle saves and trophy refreshes to the
 * injected controllers.
 */
package app.viewmodel2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.VehicleController;
import com.oblazo.zenefleet.view.profile.Profile;
import com.oblazo.zenefleet.view.profile.Vehicle;

import app.locations.ProfileViewModel;
import app.util.AppLog;
import app.util.Resource;

public class VehicleViewModel extends ViewModel {

    private static final String TAG = AppLog.tagFor(VehicleViewModel.class);

    VehicleController vehicleRepository;
    GamificationManager gamificationManager;
    private Vehicle vehicle;

    private MediatorLiveData<Resource<Vehicle>> vehicleResult;
    /**
     * Non-null once a profile source is attached. It keeps the source from being added a second
     * time.
     */
    private Observer<Resource<Profile>> profileObserver;

    public VehicleViewModel() {
        ZeneFleetApplication.getInstance().getAppComponent().injectVehicleViewModel(this);
        vehicleResult = new MediatorLiveData<>();
    }

    /**
     * Only the first ProfileViewModel passed in is attached. Later calls return the same result
     * even if they pass a different one.
     */
    public LiveData<Resource<Vehicle>> getVehicle(ProfileViewModel profileViewModel) {
        if (profileObserver == null) {
            profileObserver = this::onProfileChanged;
            vehicleResult.addSource(profileViewModel.getProfile(), profileObserver);
        }
        return vehicleResult;
    }

    /**
     * Clears first, so the following getTrophyData call does not start from the old trophy data.
     * The returned LiveData is not kept.
     */
    public void refreshData() {
        gamificationManager.clearTrophyData();
        gamificationManager.getTrophyData();
    }

    public LiveData<Resource<Void>> saveVehicle(Vehicle vehicle) {
        return vehicleRepository.updateVehicle(vehicle);
    }

    /**
     * When the profile is OK, the status is copied and a new Vehicle is built from the cached
     * vehicle, or from a blank one if the profile has none. A failed profile passes its status on,
     * and a null one gets status -1.
     */
    private void onProfileChanged(Resource<Profile> resource) {
        Resource<Vehicle> result = new Resource<>();
        if (Resource.isOk(resource)) {
            result.copyFrom(resource);
            vehicle = resource.getData().getVehicle();
            if (vehicle == null) {
                vehicle = new Vehicle();
            }
            result.setData(new Vehicle(vehicle));
        }
        else if (resource != null) {
            result.copyFrom(resource);
        }
        else {
            result.setStatus(-1);
        }
        vehicleResult.setValue(result);
    }

}
