package app.notifications2;

import an.a_2;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.VehicleController;

/**
 * Each get() builds a new NotificationsGenerator; this class caches nothing.
 */
public final class CoordinatorFactory implements a_2 {
    private final a_2<VehicleController> vehicleControllerProvider;

    private final a_2<AccountController> accountControllerProvider;

    public CoordinatorFactory(a_2<VehicleController> vehicleControllerProvider, a_2<AccountController> accountControllerProvider) {
        this.vehicleControllerProvider = vehicleControllerProvider;
        this.accountControllerProvider = accountControllerProvider;
    }

    public static CoordinatorFactory create(a_2<VehicleController> vehicleControllerProvider, a_2<AccountController> accountControllerProvider) {
        return new CoordinatorFactory(vehicleControllerProvider, accountControllerProvider);
    }

    public static NotificationsGenerator newInstance(VehicleController vehicleController, AccountController accountController) {
        return new NotificationsGenerator(vehicleController, accountController);
    }

    @Override
    public NotificationsGenerator get() {
        // Calls get() on both held a_2 values every time, in constructor argument order: vehicle
        // controller, then account controller.
        return newInstance(this.vehicleControllerProvider.get(), this.accountControllerProvider.get());
    }
}
