/*
 * Builds NotificationsGenerator objects from a vehicle controller provider and an account
 * controller provider. create() and the constructor only store the two providers. get() resolves
 * both providers and hands the results to newInstance, which does nothing but call the
 * constructor. A caller that already holds both controllers can use newInstance directly, without
 * any providers.
 */
package app.notifications2;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.VehicleController;

/**
 * Each get() builds a new NotificationsGenerator; this class caches nothing.
 */
public final class NotificationsGeneratorFactory implements Provider {
    private final Provider<VehicleController> vehicleControllerProvider;

    private final Provider<AccountController> accountControllerProvider;

    public NotificationsGeneratorFactory(Provider<VehicleController> vehicleControllerProvider, Provider<AccountController> accountControllerProvider) {
        this.vehicleControllerProvider = vehicleControllerProvider;
        this.accountControllerProvider = accountControllerProvider;
    }

    public static NotificationsGeneratorFactory create(Provider<VehicleController> vehicleControllerProvider, Provider<AccountController> accountControllerProvider) {
        return new NotificationsGeneratorFactory(vehicleControllerProvider, accountControllerProvider);
    }

    /**
     * Takes no providers, so the caller decides where the two controllers come from.
     */
    public static NotificationsGenerator newInstance(VehicleController vehicleController, AccountController accountController) {
        return new NotificationsGenerator(vehicleController, accountController);
    }

    /**
     * The class implements the raw Provider type, whose get() returns Object. This override
     * narrows the return type, so code holding this factory gets a NotificationsGenerator without
     * a cast.
     */
    @Override
    public NotificationsGenerator get() {
        // Calls get() on both held Provider values every time, in constructor argument order: vehicle
        // controller, then account controller.
        return newInstance(this.vehicleControllerProvider.get(), this.accountControllerProvider.get());
    }
}
