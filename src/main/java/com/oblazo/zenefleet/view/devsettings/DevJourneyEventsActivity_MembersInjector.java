package com.oblazo.zenefleet.view.devsettings;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;

/**
 * Field-injection helpers that write straight into the activity's fields. Those fields therefore
 * cannot be private.
 */
public final class DevJourneyEventsActivity_MembersInjector implements dagger.MembersInjector<DevJourneyEventsActivity> {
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
