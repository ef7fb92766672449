package app.devsettings;

import com.oblazo.zenefleet.controller.DetectionAvoidance;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;

import app.bluetooth.AlertSettings;
import app.notifications2.NotificationsManager;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency directly into DevSettingsFragment. Those fields are
 * package-private so this class, in the same package, can assign them. Each call overwrites any
 * earlier value.
 */
public final class DevSettingsFragmentInjector  implements MembersInjector<DevSettingsFragment> {

  public static void injectAvoidanceApi(DevSettingsFragment instance,
      DetectionAvoidance avoidanceApi) {
    instance.avoidanceApi = avoidanceApi;
  }

  public static void injectNotificationsHelper(DevSettingsFragment instance,
      NotificationsManager notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }

  public static void injectUserPropertiesViewModel(DevSettingsFragment instance,
      UserAccountController userPropertiesViewModel) {
    instance.userPropertiesViewModel = userPropertiesViewModel;
  }

  public static void injectSessionViewModel(DevSettingsFragment instance,
      DrivingSessionController sessionViewModel) {
    instance.sessionViewModel = sessionViewModel;
  }

  public static void injectAppState(DevSettingsFragment instance, AlertSettings appState) {
    instance.appState = appState;
  }
}
