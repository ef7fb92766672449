package com.oblazo.zenefleet.controller;

import onboarding.MessageRepository;

/**
 * Provider of MessageRepository. get() delegates to provide() on every call, and this class keeps
 * no instance of its own.
 */
public final class LicenseFactory implements dagger.internal.Factory<MessageRepository> {
  private final AppModule component;

  public LicenseFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public MessageRepository get() {
    return provide(component);
  }

  public static LicenseFactory create(AppModule component) {
    return new LicenseFactory(component);
  }

  public static MessageRepository provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTripStore());
  }
}
