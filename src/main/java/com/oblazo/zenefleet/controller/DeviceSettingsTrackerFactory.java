/*
 * Dagger provider for the AppModule's DeviceSettingsTracker. Both get() and the static provide()
 * call provideDeviceSettingsTracker, and checkNotNullFromProvides turns a null result into a
 * NullPointerException instead of returning it.
 */
package com.oblazo.zenefleet.controller;

import app.devsettings.DeviceSettingsTracker;

public final class DeviceSettingsTrackerFactory implements dagger.internal.Factory<DeviceSettingsTracker> {
  private final AppModule component;

  public DeviceSettingsTrackerFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public DeviceSettingsTracker get() {
    return provide(component);
  }

  public static DeviceSettingsTrackerFactory create(AppModule component) {
    return new DeviceSettingsTrackerFactory(component);
  }

  public static DeviceSettingsTracker provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDeviceSettingsTracker());
  }
}
