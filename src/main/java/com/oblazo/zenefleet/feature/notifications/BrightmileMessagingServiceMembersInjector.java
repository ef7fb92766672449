/*
 * Fills the service's tokenController field for dependency injection. injectMembers takes one
 * controller from the provider on each call and passes it to the static setter, which writes the
 * package-private field directly, so this class has to stay in the service's package.
 */
package com.oblazo.zenefleet.feature.notifications;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.UserAccountController;

public final class BrightmileMessagingServiceMembersInjector implements dagger.MembersInjector<BrightmileMessagingService> {
  private final Provider<UserAccountController> controllerProvider;

  public BrightmileMessagingServiceMembersInjector(Provider<UserAccountController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(BrightmileMessagingService instance) {
    injectTokenController(instance, controllerProvider.get());
  }

    public static void injectTokenController(BrightmileMessagingService instance, UserAccountController controller) {
        instance.tokenController = controller;
    }
}
