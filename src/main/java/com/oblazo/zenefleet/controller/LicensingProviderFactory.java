/*
 * Dagger provider for LicensingController that keeps no instance itself. Each get() calls the
 * module's provideLicensingManager, and checkNotNullFromProvides turns a null result into a
 * NullPointerException instead of returning it.
 */
package com.oblazo.zenefleet.controller;

import com.oblazo.zenefleet.feature.licensing.LicensingController;

public final class LicensingProviderFactory implements dagger.internal.Factory<LicensingController> {
  private final AppModule component;

  public LicensingProviderFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public LicensingController get() {
    return provide(component);
  }

  public static LicensingProviderFactory create(AppModule component) {
    return new LicensingProviderFactory(component);
  }

  public static LicensingController provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLicensingManager());
  }
}
