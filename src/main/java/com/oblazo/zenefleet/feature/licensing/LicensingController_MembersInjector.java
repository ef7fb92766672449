/*
 * Dagger members injector that fills LicensingController's coreController field. Each
 * injectMembers call asks the provider for an AccountController and hands it to the static
 * injectCoreController, which writes the field directly, so that field must stay visible to this
 * package.
 */
package com.oblazo.zenefleet.feature.licensing;

import com.oblazo.zenefleet.controller.AccountController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected auth controller of LicensingController from its provider.
 */
public final class LicensingController_MembersInjector implements MembersInjector<LicensingController> {
  private final Provider<AccountController> coreControllerProvider;

  public LicensingController_MembersInjector(Provider<AccountController> coreControllerProvider) {
    this.coreControllerProvider = coreControllerProvider;
  }

  public static MembersInjector<LicensingController> create(Provider<AccountController> coreControllerProvider) {
    return new LicensingController_MembersInjector(coreControllerProvider);
  }

  @Override
  public void injectMembers(LicensingController instance) {
    // One get per injection; whether callers share an instance depends on the provider's scope.
    injectCoreController(instance, coreControllerProvider.get());
  }

  public static void injectCoreController(LicensingController instance, AccountController coreController) {
    instance.coreController = coreController;
  }
}
