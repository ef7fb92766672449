/*
 * Dagger member injector for MapUpdateJob: its five providers come in through the constructor, and
 * each injectMembers call takes one instance from every provider and writes it into the job's
 * package-private controller fields in a fixed order: licensing, parameters, account, user
 * account, driving session. The static inject methods set a single field each and leave the others
 * untouched, so a caller can fill fields one by one. The job depends on these fields being set by
 * the inject call in its constructor before start runs.
 */
package com.oblazo.zenefleet.feature.sync;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.feature.licensing.LicensingController;

import dagger.MembersInjector;

public final class MapUpdateJobMembersInjector implements MembersInjector<MapUpdateJob> {
  private final Provider<LicensingController> installationUpdaterProvider;
  private final Provider<ParametersManager> parametersRepositoryProvider;
  private final Provider<AccountController> authRepositoryProvider;
  private final Provider<UserAccountController> userRepositoryProvider;
  private final Provider<DrivingSessionController> drivingRepositoryProvider;

  /**
   * The providers are only stored here; no controller is obtained until injectMembers runs.
   */
  public MapUpdateJobMembersInjector(Provider<LicensingController> installationUpdaterProvider, Provider<ParametersManager> parametersRepositoryProvider, Provider<AccountController> authRepositoryProvider, Provider<UserAccountController> userRepositoryProvider, Provider<DrivingSessionController> drivingRepositoryProvider) {
    this.installationUpdaterProvider = installationUpdaterProvider;
    this.parametersRepositoryProvider = parametersRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.drivingRepositoryProvider = drivingRepositoryProvider;
  }

  @Override
  public void injectMembers(MapUpdateJob instance) {
    injectInstallationUpdater(instance, installationUpdaterProvider.get());
    injectParametersRepository(instance, parametersRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDrivingRepository(instance, drivingRepositoryProvider.get());
  }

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
