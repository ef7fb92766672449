/*
 * Dagger provider that keeps an AppModule and asks it for a new AlertSettings on every get(),
 * through the static provide method.
 */
package com.oblazo.zenefleet.controller;

import app.bluetooth.AlertSettings;

public final class AlertSettingsFactory implements dagger.internal.Factory<AlertSettings> {
  private final AppModule component;

  public AlertSettingsFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public AlertSettings get() {
    return provide(component);
  }

  public static AlertSettingsFactory create(AppModule component) {
    return new AlertSettingsFactory(component);
  }

  public static AlertSettings provide(AppModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so no
    // null is handed on.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAlertSettings());
  }
}
