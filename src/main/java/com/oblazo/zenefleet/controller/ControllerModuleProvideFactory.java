package com.oblazo.zenefleet.controller;

import ci.AnalyticsEvents;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that obtains the analytics binding from ControllerModule2.
 */
public final class ControllerModuleProvideFactory implements Provider<AnalyticsEvents> {
  private final ControllerModule2 module;

  public ControllerModuleProvideFactory(ControllerModule2 module) {
    this.module = module;
  }

  @Override
  public AnalyticsEvents get() {
    return provideClient(module);
  }

  public static ControllerModuleProvideFactory create(ControllerModule2 module) {
    return new ControllerModuleProvideFactory(module);
  }

  public static AnalyticsEvents provideClient(ControllerModule2 instance) {
    // Throws NullPointerException if provideAuthClient returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthClient());
  }
}
