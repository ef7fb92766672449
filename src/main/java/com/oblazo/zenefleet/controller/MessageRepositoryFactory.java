package com.oblazo.zenefleet.controller;

import onboarding.MessageRepository;

/**
 * Provider of MessageRepository. get() delegates to provide() on every call, and this class keeps
 * no instance of its own.
 */
public final class MessageRepositoryFactory implements dagger.internal.Factory<MessageRepository> {
  private final AppModule component;

  public MessageRepositoryFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public MessageRepository get() {
    return provide(component);
  }

  public static MessageRepositoryFactory create(AppModule component) {
    return new MessageRepositoryFactory(component);
  }

  public static MessageRepository provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMessageRepository());
  }
}
