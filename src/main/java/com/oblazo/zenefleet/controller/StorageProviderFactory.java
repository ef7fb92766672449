package com.oblazo.zenefleet.controller;

import app.devsettings.DeviceSettingsTracker;

/**
 * Provider of DeviceSettingsTracker. get() delegates to provide() on every call, and this class
 * keeps no instance of its own.
 */
public final class StorageProviderFactory implements dagger.internal.Factory<DeviceSettingsTracker> {
  private final ControllerModule2 component;

  public StorageProviderFactory(ControllerModule2 component) {
    this.component = component;
  }

  @Override
  public DeviceSettingsTracker get() {
    return provide(component);
  }

  public static StorageProviderFactory create(ControllerModule2 component) {
    return new StorageProviderFactory(component);
  }

  public static DeviceSettingsTracker provide(ControllerModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyncHelper());
  }
}
