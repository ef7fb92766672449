/*
 * Assigns the activity's three controller fields from providers. injectMembers asks each provider
 * for an instance on every call, in the order auth, journey, user, and writes each one directly
 * into the package-private field through a static setter; each setter can also be called on its
 * own. DevJourneyEventsActivity triggers this in onCreate through the application component,
 * before it reads authController.
 */
package com.oblazo.zenefleet.view.devsettings;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;

import javax.inject.Provider;

public final class DevJourneyEventsActivity_MembersInjector implements dagger.MembersInjector<DevJourneyEventsActivity> {
  private final Provider<AccountController> authControllerProvider;
  private final Provider<DrivingSessionController> journeyControllerProvider;
  private final Provider<UserAccountController> userControllerProvider;

  public DevJourneyEventsActivity_MembersInjector(Provider<AccountController> authControllerProvider,
      Provider<DrivingSessionController> journeyControllerProvider,
      Provider<UserAccountController> userControllerProvider) {
    this.authControllerProvider = authControllerProvider;
    this.journeyControllerProvider = journeyControllerProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public void injectMembers(DevJourneyEventsActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on how each provider
    // is scoped.
    injectAuthController(instance, authControllerProvider.get());
    injectJourneyController(instance, journeyControllerProvider.get());
    injectUserController(instance, userControllerProvider.get());
  }

  public static void injectAuthController(DevJourneyEventsActivity instance,
      AccountController authController) {
    instance.authController = authController;
  }

  public static void injectJourneyController(DevJourneyEventsActivity instance,
      DrivingSessionController journeyController) {
    instance.journeyController = journeyController;
  }

  public static void injectUserController(DevJourneyEventsActivity instance,
      UserAccountController userController) {
    instance.userController = userController;
  }
}
