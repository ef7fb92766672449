package com.oblazo.zenefleet.controller;

import app.AppSession;

/**
 * Provider of AppSession. get() delegates to provide() on every call, and this class keeps no
 * instance of its own.
 */
public final class AppSessionFactory implements dagger.internal.Factory<AppSession> {
  private final AppModule component;

  public AppSessionFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public AppSession get() {
    return provide(component);
  }

  public static AppSessionFactory create(AppModule component) {
    return new AppSessionFactory(component);
  }

  public static AppSession provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppSession());
  }
}
