package com.oblazo.zenefleet.feature.sync;

import com.oblazo.zenefleet.controller.AccountController;

/**
 * Writes the package-private authController field directly. It must be set before start2, which
 * reads it at once.
 */
public final class BatteryOptimisationMembersInjector implements dagger.MembersInjector<BatteryOptimisationHandler> {
    public static void injectAuthController(BatteryOptimisationHandler instance, AccountController authController) {
        instance.authController = authController;
    }
}
