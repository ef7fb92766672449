/*
 * Dagger member injector for DrivingViewModel that sets only the three fields declared in that
 * subclass and leaves the two base-class controllers alone. Each injectMembers call takes one
 * value from each provider and assigns it through the static helpers.
 */
package app.viewmodel2;

import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import dagger.MembersInjector;

public final class DrivingViewModel_MembersInjector
        implements MembersInjector<DrivingViewModel> {
    /**
     * Providers are held rather than instances, so every injection asks them again.
     */
    private final javax.inject.Provider<DrivingSessionController> drivingControllerProvider;

    private final javax.inject.Provider<GamificationManager> trophyControllerProvider;

    private final javax.inject.Provider<LicensingController> licensingManagerProvider;

    public DrivingViewModel_MembersInjector(javax.inject.Provider<DrivingSessionController> drivingControllerProvider, javax.inject.Provider<GamificationManager> trophyControllerProvider, javax.inject.Provider<LicensingController> licensingManagerProvider) {
        this.drivingControllerProvider = drivingControllerProvider;
        this.trophyControllerProvider = trophyControllerProvider;
        this.licensingManagerProvider = licensingManagerProvider;
    }

    @Override
    public void injectMembers(DrivingViewModel instance) {
        // Each helper writes one field and reads none, so these three calls need no particular
        // order.
        injectDrivingController(instance, drivingControllerProvider.get());
        injectTrophyController(instance, trophyControllerProvider.get());
        injectLicensingManager(instance, licensingManagerProvider.get());
    }


    public static void injectDrivingController(
            DrivingViewModel instance, DrivingSessionController drivingController) {
        instance.drivingController = drivingController;
    }

    public static void injectTrophyController(
            DrivingViewModel instance, GamificationManager trophyController) {
        // The provider and parameter named for trophies fill the trophyRepository field.
        instance.trophyRepository = trophyController;
    }

    public static void injectLicensingManager(
            DrivingViewModel instance, LicensingController licensingManager) {
        instance.licensingManager = licensingManager;
    }

}
