/*
 * Dagger members injector for MissingTripsActivity: injectMembers takes an AccountController from
 * the provider on each call and writes it into the activity's package-private controller field
 * through injectController.
 */
package com.oblazo.zenefleet.feature.missingtrips;

import com.oblazo.zenefleet.controller.AccountController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissingTripsInjector
    implements MembersInjector<MissingTripsActivity> {

    private final Provider<AccountController> controllerProvider;

    public MissingTripsInjector(Provider<AccountController> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public void injectMembers(MissingTripsActivity instance) {
        // Each injection asks the provider again; whether the same instance comes back depends on
        // its scope.
        injectController( instance, this.controllerProvider.get() );
    }

    public  static void injectController(MissingTripsActivity instance,
                                         AccountController controller) {
        instance.controller = controller;
    }
}
