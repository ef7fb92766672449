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
    private final javax.inject.Provider<AccountController> driverRepositoryProvider;

    private final javax.inject.Provider<UserAccountController> tripControllerProvider;

    public DrivingBaseViewModel_MembersInjector(javax.inject.Provider<AccountController> driverRepositoryProvider, javax.inject.Provider<UserAccountController> tripControllerProvider) {
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.tripControllerProvider = tripControllerProvider;
    }

    @Override
    public void injectMembers(DrivingBaseViewModel instance) {
        injectDriverController(instance, driverRepositoryProvider.get());
        injectTripController(instance, tripControllerProvider.get());
    }


    public static void injectDriverController(
            DrivingBaseViewModel instance, AccountController driverRepository) {
        instance.driverController = driverRepository;
    }

    public static void injectTripController(
            DrivingBaseViewModel instance, UserAccountController tripController) {
        instance.tripController = tripController;
    }

}
