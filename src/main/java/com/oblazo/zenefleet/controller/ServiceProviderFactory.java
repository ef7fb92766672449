package com.oblazo.zenefleet.controller;

import app.SessionManager2;

/**
 * Provider of SessionManager2. get() delegates to provide() on every call, and this class keeps no
 * instance of its own.
 */
public final class ServiceProviderFactory implements an.a_2<SessionManager2> {
  private final ControllerModule2 component;

  public ServiceProviderFactory(ControllerModule2 component) {
    this.component = component;
  }

  @Override
  public SessionManager2 get() {
    return provide(component);
  }

  public static ServiceProviderFactory create(ControllerModule2 component) {
    return new ServiceProviderFactory(component);
  }

  public static SessionManager2 provide(ControllerModule2 instance) {
    return sl.b_2.d(instance.provideDataFactory());
  }
}
