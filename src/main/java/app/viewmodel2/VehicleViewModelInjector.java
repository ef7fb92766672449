package app.viewmodel2;

import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.VehicleController;

import dagger.MembersInjector;

/**
 * Static setters that assign VehicleViewModel's package-private fields as given, null included.
 */
public final class VehicleViewModelInjector implements MembersInjector<VehicleViewModel> {
    private final javax.inject.Provider<GamificationManager> dataRepositoryProvider;

    private final javax.inject.Provider<VehicleController> vehicleRepositoryProvider;

    public VehicleViewModelInjector(javax.inject.Provider<GamificationManager> dataRepositoryProvider, javax.inject.Provider<VehicleController> vehicleRepositoryProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    @Override
    public void injectMembers(VehicleViewModel instance) {
        setDataRepository(instance, dataRepositoryProvider.get());
        setVehicleRepository(instance, vehicleRepositoryProvider.get());
    }


public static void setDataRepository(VehicleViewModel target, GamificationManager dataRepository){
	target.dataRepository=dataRepository;
}
public static void setVehicleRepository(VehicleViewModel target, VehicleController vehicleRepository){
	target.vehicleRepository=vehicleRepository;
}
}
