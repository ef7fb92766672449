/*
 * Dagger member injector for DrivingBaseViewModel. It keeps one provider per dependency, and in
 * injectMembers it takes a value from each one and writes it into the matching protected field
 * through the static helpers.
 */
package app.viewmodel2;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

public final class DrivingBaseViewModel_MembersInjector
        implements MembersInjector<DrivingBaseViewModel> {
    private final javax.inject.Provider<AccountController> driverRepositoryProvider;

    private final javax.inject.Provider<UserAccountController> userAccountControllerProvider;

    public DrivingBaseViewModel_MembersInjector(javax.inject.Provider<AccountController> driverRepositoryProvider, javax.inject.Provider<UserAccountController> userAccountControllerProvider) {
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.userAccountControllerProvider = userAccountControllerProvider;
    }

    @Override
    public void injectMembers(DrivingBaseViewModel instance) {
        // get() is called on every injection, so whether view models share a controller depends on
        // how each provider is scoped.
        injectDriverController(instance, driverRepositoryProvider.get());
        injectUserAccountController(instance, userAccountControllerProvider.get());
    }


    /**
     * The helpers assign directly without checks, so a null from a provider is stored as is.
     */
    public static void injectDriverController(
            DrivingBaseViewModel instance, AccountController driverRepository) {
        instance.driverController = driverRepository;
    }

    public static void injectUserAccountController(
            DrivingBaseViewModel instance, UserAccountController userAccountController) {
        instance.userAccountController = userAccountController;
    }

}
