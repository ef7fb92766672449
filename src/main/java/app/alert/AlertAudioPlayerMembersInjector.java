/*
 * Dagger members injector: injectMembers takes a value from the provider on each call and writes
 * it into AlertAudioPlayer's package-private alertSettings field through the static
 * injectAlertSettings, which the component can also call directly.
 */
package app.alert;

import app.bluetooth.AlertSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the injected alert settings of AlertAudioPlayer from its provider.
 */
public final class AlertAudioPlayerMembersInjector implements MembersInjector<AlertAudioPlayer> {
  private final Provider<AlertSettings> alertSettingsProvider;

  public AlertAudioPlayerMembersInjector(Provider<AlertSettings> alertSettingsProvider) {
    this.alertSettingsProvider = alertSettingsProvider;
  }

  public static MembersInjector<AlertAudioPlayer> create(Provider<AlertSettings> alertSettingsProvider) {
    return new AlertAudioPlayerMembersInjector(alertSettingsProvider);
  }

  @Override
  public void injectMembers(AlertAudioPlayer instance) {
    // The provider decides whether repeated injections share one AlertSettings.
    injectAlertSettings(instance, alertSettingsProvider.get());
  }

  public static void injectAlertSettings(AlertAudioPlayer instance, AlertSettings alertSettings) {
    instance.alertSettings = alertSettings;
  }
}
