package com.oblazo.zenefleet.controller;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigProviderFactory implements Factory<ScoresFeedManager> {
  private final AppModule component;

  public ConfigProviderFactory(AppModule component) {
    this.component = component;
  }

  public static ConfigProviderFactory create(AppModule component) {
    return new ConfigProviderFactory(component);
  }

  /**
   * Every call asks the component again and passes the result through Preconditions.checkNotNullFromProvides; nothing is kept
   * between calls.
   */
  public static ScoresFeedManager provideConfig(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideLocationTracker());
  }

  @Override
  public ScoresFeedManager get() {
    return provideConfig(component);
  }
}
