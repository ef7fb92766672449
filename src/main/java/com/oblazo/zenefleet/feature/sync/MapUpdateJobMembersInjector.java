package com.oblazo.zenefleet.feature.sync;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import dagger.MembersInjector;

/**
 * Static setters that assign MapUpdateJob's package-private dependency fields, one per field. Each
 * overwrites the value set before.
 */
public final class MapUpdateJobMembersInjector implements MembersInjector<MapUpdateJob> {
  public static void injectInstallationUpdater(MapUpdateJob instance,
      LicensingController installationUpdater) {
    instance.installationUpdater = installationUpdater;
  }

  public static void injectParametersRepository(MapUpdateJob instance,
      ParametersManager parametersRepository) {
    instance.parametersRepository = parametersRepository;
  }

  public static void injectAuthRepository(MapUpdateJob instance, AccountController authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUserRepository(MapUpdateJob instance,
      UserAccountController userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDrivingRepository(MapUpdateJob instance,
      DrivingSessionController drivingRepository) {
    instance.drivingRepository = drivingRepository;
  }
}
