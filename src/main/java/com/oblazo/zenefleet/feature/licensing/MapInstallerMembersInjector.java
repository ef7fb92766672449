/*
 * Fills the three @Inject fields of MapInstaller through Dagger's MembersInjector. The constructor
 * keeps one Provider per dependency, and injectMembers asks each provider for an instance and
 * hands it to the matching static setter. The setters write the package-private fields directly,
 * which is why the class sits in MapInstaller's package.
 */
package com.oblazo.zenefleet.feature.licensing;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;

import dagger.MembersInjector;

public final class MapInstallerMembersInjector implements MembersInjector<MapInstaller> {
  private final Provider<AccountController> coreControllerProvider;
  private final Provider<DrivingSessionController> drivingControllerProvider;
  private final Provider<UserAccountController> settingsControllerProvider;

  public MapInstallerMembersInjector(Provider<AccountController> coreControllerProvider, Provider<DrivingSessionController> drivingControllerProvider, Provider<UserAccountController> settingsControllerProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.drivingControllerProvider = drivingControllerProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public void injectMembers(MapInstaller instance) {
    injectCoreController(instance, coreControllerProvider.get());
    injectDrivingController(instance, drivingControllerProvider.get());
    injectSettingsController(instance, settingsControllerProvider.get());
  }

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
