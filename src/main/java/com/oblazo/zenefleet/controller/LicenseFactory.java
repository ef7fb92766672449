package com.oblazo.zenefleet.controller;

import onboarding.OnboardingManager;

/**
 * Provider of OnboardingManager. get() delegates to provide() on every call, and this class keeps
 * no instance of its own.
 */
public final class LicenseFactory implements dagger.internal.Factory<OnboardingManager> {
  private final ControllerModule2 component;

  public LicenseFactory(ControllerModule2 component) {
    this.component = component;
  }

  @Override
  public OnboardingManager get() {
    return provide(component);
  }

  public static LicenseFactory create(ControllerModule2 component) {
    return new LicenseFactory(component);
  }

  public static OnboardingManager provide(ControllerModule2 instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTripStore());
  }
}
