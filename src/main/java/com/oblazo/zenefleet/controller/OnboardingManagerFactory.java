package com.oblazo.zenefleet.controller;

import onboarding.OnboardingManager;

/**
 * Provider of OnboardingManager. get() delegates to provide() on every call, and this class keeps
 * no instance of its own.
 */
public final class OnboardingManagerFactory implements dagger.internal.Factory<OnboardingManager> {
  private final AppModule component;

  public OnboardingManagerFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public OnboardingManager get() {
    return provide(component);
  }

  public static OnboardingManagerFactory create(AppModule component) {
    return new OnboardingManagerFactory(component);
  }

  public static OnboardingManager provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideOnboardingManager());
  }
}
