package com.oblazo.zenefleet.controller;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScoresFeedManagerFactory implements Factory<ScoresFeedManager> {
  private final AppModule component;

  public ScoresFeedManagerFactory(AppModule component) {
    this.component = component;
  }

  public static ScoresFeedManagerFactory create(AppModule component) {
    return new ScoresFeedManagerFactory(component);
  }

  /**
   * Every call asks the component again and passes the result through Preconditions.checkNotNullFromProvides; nothing is kept
   * between calls.
   */
  public static ScoresFeedManager provide(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideScoresFeedManager());
  }

  @Override
  public ScoresFeedManager get() {
    return provide(component);
  }
}
