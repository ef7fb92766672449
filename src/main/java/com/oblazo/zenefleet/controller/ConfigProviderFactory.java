package com.oblazo.zenefleet.controller;

import an.a_2;
import sl.b_2;

public final class ConfigProviderFactory implements a_2<ScoresFeedManager2> {
  private final ControllerModule2 component;

  public ConfigProviderFactory(ControllerModule2 component) {
    this.component = component;
  }

  public static ConfigProviderFactory create(ControllerModule2 component) {
    return new ConfigProviderFactory(component);
  }

  /**
   * Every call asks the component again and passes the result through b_2.d; nothing is kept
   * between calls.
   */
  public static ScoresFeedManager2 provideConfig(ControllerModule2 component) {
    return b_2.d(component.provideLocationTracker());
  }

  @Override
  public ScoresFeedManager2 get() {
    return provideConfig(component);
  }
}
