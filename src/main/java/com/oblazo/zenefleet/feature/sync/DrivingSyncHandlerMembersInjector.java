package com.oblazo.zenefleet.feature.sync;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.TripManager;

import dagger.MembersInjector;

/**
 * Assigns straight to the handler's package-private fields, so those fields must not be made
 * private.
 */
public final class DrivingSyncHandlerMembersInjector implements MembersInjector<DrivingSyncHandler> {
  public static void injectAuthController(DrivingSyncHandler instance, AccountController authController) {
    instance.authController = authController;
  }

  public static void injectUploadController(DrivingSyncHandler instance,
      DrivingSessionController uploadController) {
    instance.uploadController = uploadController;
  }

  public static void injectDriveController(DrivingSyncHandler instance,
      TripManager driveController) {
    instance.driveController = driveController;
  }
}
