package app.viewmodel2;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

/**
 * Sets the protected base fields from the same package. These must be set before any subclass
 * constructor body uses them.
 */
public final class DrivingBaseViewModel_MembersInjector
        implements MembersInjector<DrivingBaseViewModel> {

    public static void injectDriverController(
            DrivingBaseViewModel instance, AccountController driverRepository) {
        instance.driverController = driverRepository;
    }

    public static void injectTripController(
            DrivingBaseViewModel instance, UserAccountController tripController) {
        instance.tripController = tripController;
    }

}
