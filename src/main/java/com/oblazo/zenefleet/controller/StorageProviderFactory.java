package com.oblazo.zenefleet.controller;

import app.devsettings.DeviceSettingsTracker;

/**
 * Provider of DeviceSettingsTracker. get() delegates to provide() on every call, and this class
 * keeps no instance of its own.
 */
public final class StorageProviderFactory implements dagger.internal.Factory<DeviceSettingsTracker> {
  private final AppModule component;

  public StorageProviderFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public DeviceSettingsTracker get() {
    return provide(component);
  }

  public static StorageProviderFactory create(AppModule component) {
    return new StorageProviderFactory(component);
  }

  public static DeviceSettingsTracker provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSyncHelper());
  }
}
