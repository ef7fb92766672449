package com.oblazo.zenefleet.feature.sync;

import com.oblazo.zenefleet.controller.AuthRepository;

/**
 * Writes the package-private authController field directly. It must be set before start2, which
 * reads it at once.
 */
public final class BatteryOptimisationMembersInjector implements rl.a_2<BatteryOptimisationHandler> {
    public static void injectAuthController(BatteryOptimisationHandler instance, AuthRepository authController) {
        instance.authController = authController;
    }
}
