package com.oblazo.zenefleet.feature.licensing;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

public final class MapInstallerMembersInjector implements MembersInjector<MapInstaller> {

  public static void injectCoreController(
      MapInstaller instance, AccountController coreController) {
    instance.coreController = coreController;
  }

  public static void injectDrivingController(
      MapInstaller instance, DrivingSessionController drivingController) {
    instance.drivingController = drivingController;
  }

  public static void injectSettingsController(
      MapInstaller instance, UserAccountController settingsController) {
    instance.settingsController = settingsController;
  }
}
