package app.viewmodel2;

import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import dagger.MembersInjector;

/**
 * Writes the package-private fields directly. They cannot become private while this injector sets
 * them.
 */
public final class DrivingViewModel_MembersInjector
        implements MembersInjector<DrivingViewModel> {

    public static void injectDrivingController(
            DrivingViewModel instance, DrivingSessionController drivingController) {
        instance.drivingController = drivingController;
    }

    /**
     * The trophy controller is stored in the field named trophyRepository.
     */
    public static void injectTrophyController(
            DrivingViewModel instance, GamificationManager trophyController) {
        instance.trophyRepository = trophyController;
    }

    public static void injectLicensingManager(
            DrivingViewModel instance, LicensingController licensingManager) {
        instance.licensingManager = licensingManager;
    }

}
