/*
 * Implements Dagger's MembersInjector for VehicleViewModel. injectMembers takes one instance from
 * each of the two providers and assigns them to the view model's package-private fields through
 * the static setters. The view model's constructor triggers this through injectVehicleViewModel.
 */
package app.viewmodel2;

import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.VehicleController;

import dagger.MembersInjector;

public final class VehicleViewModelInjector implements MembersInjector<VehicleViewModel> {
    private final javax.inject.Provider<GamificationManager> gamificationManagerProvider;

    private final javax.inject.Provider<VehicleController> vehicleRepositoryProvider;

    public VehicleViewModelInjector(javax.inject.Provider<GamificationManager> gamificationManagerProvider, javax.inject.Provider<VehicleController> vehicleRepositoryProvider) {
        this.gamificationManagerProvider = gamificationManagerProvider;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    @Override
    public void injectMembers(VehicleViewModel instance) {
        setGamificationManager(instance, gamificationManagerProvider.get());
        setVehicleRepository(instance, vehicleRepositoryProvider.get());
    }


public static void setGamificationManager(VehicleViewModel target, GamificationManager gamificationManager){
	target.gamificationManager=gamificationManager;
}
public static void setVehicleRepository(VehicleViewModel target, VehicleController vehicleRepository){
	target.vehicleRepository=vehicleRepository;
}
}
