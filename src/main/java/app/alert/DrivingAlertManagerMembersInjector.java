/*
 * Dagger members injector for DrivingAlertManager: injectMembers reads the provider once per call
 * and hands the value to the static injectAlertSettings, which sets the package-private
 * alertSettings field.
 */
package app.alert;

import app.bluetooth.AlertSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected alert settings of DrivingAlertManager from its provider.
 */
public final class DrivingAlertManagerMembersInjector implements MembersInjector<DrivingAlertManager> {
  private final Provider<AlertSettings> alertSettingsProvider;

  public DrivingAlertManagerMembersInjector(Provider<AlertSettings> alertSettingsProvider) {
    this.alertSettingsProvider = alertSettingsProvider;
  }

  public static MembersInjector<DrivingAlertManager> create(Provider<AlertSettings> alertSettingsProvider) {
    return new DrivingAlertManagerMembersInjector(alertSettingsProvider);
  }

  @Override
  public void injectMembers(DrivingAlertManager instance) {
    injectAlertSettings(instance, alertSettingsProvider.get());
  }

  /**
   * Because this setter is public and static, the component can call it without an injector
   * instance.
   */
  public static void injectAlertSettings(DrivingAlertManager instance, AlertSettings alertSettings) {
    instance.alertSettings = alertSettings;
  }
}
