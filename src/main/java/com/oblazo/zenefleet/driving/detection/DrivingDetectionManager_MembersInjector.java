/*
 * Fills the four @Inject fields of DrivingDetectionManager from one Provider each. create or the
 * constructor keeps the providers; each injectMembers call then asks every provider for a value
 * once and hands it to the matching static setter, which writes the package-visible field
 * directly. The manager's constructor calls injectComponents before getPreferences, so these
 * fields are set before any detection method reads them.
 */
package com.oblazo.zenefleet.driving.detection;

import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingDetectionManager_MembersInjector implements MembersInjector<DrivingDetectionManager> {
  private final Provider<DrivingSessionController> mDrivingSessionManagerProvider;

  private final Provider<UserAccountController> mUserManagerProvider;

  private final Provider<WorkingHoursTracker> mWorkingHoursControllerProvider;

  private final Provider<ParametersManager> mParametersManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs; null providers are not checked here and would fail only at injection.
   */
  public DrivingDetectionManager_MembersInjector(
      Provider<DrivingSessionController> mDrivingSessionManagerProvider,
      Provider<UserAccountController> mUserManagerProvider,
      Provider<WorkingHoursTracker> mWorkingHoursControllerProvider,
      Provider<ParametersManager> mParametersManagerProvider) {
    this.mDrivingSessionManagerProvider = mDrivingSessionManagerProvider;
    this.mUserManagerProvider = mUserManagerProvider;
    this.mWorkingHoursControllerProvider = mWorkingHoursControllerProvider;
    this.mParametersManagerProvider = mParametersManagerProvider;
  }

  public static MembersInjector<DrivingDetectionManager> create(
      Provider<DrivingSessionController> mDrivingSessionManagerProvider,
      Provider<UserAccountController> mUserManagerProvider,
      Provider<WorkingHoursTracker> mWorkingHoursControllerProvider,
      Provider<ParametersManager> mParametersManagerProvider) {
    return new DrivingDetectionManager_MembersInjector(mDrivingSessionManagerProvider, mUserManagerProvider, mWorkingHoursControllerProvider, mParametersManagerProvider);
  }

  @Override
  public void injectMembers(DrivingDetectionManager instance) {
    // Fields are set in declaration order, session controller first and parameters manager last;
    // calling this again replaces all four with fresh provider results.
    injectMDrivingSessionManager(instance, mDrivingSessionManagerProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMWorkingHoursController(instance, mWorkingHoursControllerProvider.get());
    injectMParametersManager(instance, mParametersManagerProvider.get());
  }

  /**
   * Static so a single field can be set on an existing manager without any provider; this works
   * only because the field has package access and both classes share a package.
   */
  public static void injectMDrivingSessionManager(DrivingDetectionManager instance,
      DrivingSessionController mDrivingSessionManager) {
    instance.mDrivingSessionManager = mDrivingSessionManager;
  }

  public static void injectMUserManager(DrivingDetectionManager instance,
      UserAccountController mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMWorkingHoursController(DrivingDetectionManager instance,
      WorkingHoursTracker mWorkingHoursController) {
    instance.mWorkingHoursController = mWorkingHoursController;
  }

  public static void injectMParametersManager(DrivingDetectionManager instance,
      ParametersManager mParametersManager) {
    instance.mParametersManager = mParametersManager;
  }
}
