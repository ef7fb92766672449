/*
 * Dagger members injector that fills the five dependency fields of a DevSettingsFragment. The
 * constructor stores one Provider per field. injectMembers asks each provider for a value and
 * hands it to the matching static setter, which writes the field directly. Because those fields
 * are package-private, this class has to sit in the fragment's package.
 */
package app.devsettings;

import com.oblazo.zenefleet.controller.DetectionAvoidance;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;

import app.bluetooth.AlertSettings;
import app.notifications2.NotificationsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevSettingsFragmentInjector  implements MembersInjector<DevSettingsFragment> {
  /**
   * Providers are kept and queried at injection time, not at construction, so each injectMembers
   * call gets whatever the binding's scope supplies at that moment.
   */
  private final Provider<DetectionAvoidance> avoidanceApiProvider;
  private final Provider<NotificationsManager> notificationsHelperProvider;
  private final Provider<UserAccountController> userAccountControllerProvider;
  private final Provider<DrivingSessionController> drivingSessionControllerProvider;
  private final Provider<AlertSettings> alertSettingsProvider;

  public DevSettingsFragmentInjector(Provider<DetectionAvoidance> avoidanceApiProvider,
      Provider<NotificationsManager> notificationsHelperProvider,
      Provider<UserAccountController> userAccountControllerProvider,
      Provider<DrivingSessionController> drivingSessionControllerProvider,
      Provider<AlertSettings> alertSettingsProvider) {
    this.avoidanceApiProvider = avoidanceApiProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.userAccountControllerProvider = userAccountControllerProvider;
    this.drivingSessionControllerProvider = drivingSessionControllerProvider;
    this.alertSettingsProvider = alertSettingsProvider;
  }

  @Override
  public void injectMembers(DevSettingsFragment instance) {
    // Calls each provider's get() once per injection, in field order; a provider that throws
    // leaves the fields after it unset.
    injectAvoidanceApi(instance, avoidanceApiProvider.get());
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
    injectUserAccountController(instance, userAccountControllerProvider.get());
    injectDrivingSessionController(instance, drivingSessionControllerProvider.get());
    injectAlertSettings(instance, alertSettingsProvider.get());
  }

  /**
   * Static, so a field can be set without an injector instance; there is no null check, so a null
   * value is stored as it is.
   */
  public static void injectAvoidanceApi(DevSettingsFragment instance,
      DetectionAvoidance avoidanceApi) {
    instance.avoidanceApi = avoidanceApi;
  }

  public static void injectNotificationsHelper(DevSettingsFragment instance,
      NotificationsManager notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectUserAccountController(DevSettingsFragment instance,
      UserAccountController userAccountController) {
    instance.userAccountController = userAccountController;
  }

  public static void injectDrivingSessionController(DevSettingsFragment instance,
      DrivingSessionController drivingSessionController) {
    instance.drivingSessionController = drivingSessionController;
  }

  public static void injectAlertSettings(DevSettingsFragment instance, AlertSettings alertSettings) {
    instance.alertSettings = alertSettings;
  }
}
