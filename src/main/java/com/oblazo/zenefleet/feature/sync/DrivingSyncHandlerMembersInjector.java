/*
 * Dagger MembersInjector that assigns the three package-visible fields of a DrivingSyncHandler:
 * authController, uploadController and driveController, each from its own provider and in that
 * order. The static inject methods each perform a single assignment, so they can also be applied
 * to an existing instance without going through the providers. DrivingSyncHandler's constructor
 * requests injection through the app component, and the fields are read later by start,
 * startSyncFromWorker and requestToken.
 */
package com.oblazo.zenefleet.feature.sync;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.TripManager;

import dagger.MembersInjector;

public final class DrivingSyncHandlerMembersInjector implements MembersInjector<DrivingSyncHandler> {
  private final Provider<AccountController> authControllerProvider;
  private final Provider<DrivingSessionController> uploadControllerProvider;
  private final Provider<TripManager> driveControllerProvider;

  public DrivingSyncHandlerMembersInjector(Provider<AccountController> authControllerProvider, Provider<DrivingSessionController> uploadControllerProvider, Provider<TripManager> driveControllerProvider) {
    this.authControllerProvider = authControllerProvider;
    this.uploadControllerProvider = uploadControllerProvider;
    this.driveControllerProvider = driveControllerProvider;
  }

  @Override
  public void injectMembers(DrivingSyncHandler instance) {
    injectAuthController(instance, authControllerProvider.get());
    injectUploadController(instance, uploadControllerProvider.get());
    injectDriveController(instance, driveControllerProvider.get());
  }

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
