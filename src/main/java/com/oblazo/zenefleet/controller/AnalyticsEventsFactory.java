/*
 * Supplies AnalyticsEvents by calling AppModule.provideAnalyticsEvents through the static
 * provideClient, which get() shares. create() is the static form of the constructor.
 */
package com.oblazo.zenefleet.controller;

import ci.AnalyticsEvents;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that obtains the analytics binding from AppModule.
 */
public final class AnalyticsEventsFactory implements Provider<AnalyticsEvents> {
  private final AppModule module;

  public AnalyticsEventsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsEvents get() {
    // Nothing is cached here, and the module builds a new AnalyticsManager on each call, so each
    // get() returns a fresh instance.
    return provideClient(module);
  }

  public static AnalyticsEventsFactory create(AppModule module) {
    return new AnalyticsEventsFactory(module);
  }

  public static AnalyticsEvents provideClient(AppModule instance) {
    // Throws NullPointerException if provideAnalyticsEvents returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsEvents());
  }
}
