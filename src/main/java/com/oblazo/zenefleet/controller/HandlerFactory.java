package com.oblazo.zenefleet.controller;

import an.a_2;
import app.permissions.BasePermissionChecker;
import sl.b_2;

public final class HandlerFactory implements a_2<BasePermissionChecker> {
  private final ControllerModule2 component;

  public HandlerFactory(ControllerModule2 component) {
    this.component = component;
  }

  public static HandlerFactory create(ControllerModule2 component) {
    return new HandlerFactory(component);
  }

  /**
   * Every call asks the component again and passes the result through b_2.d; nothing is kept
   * between calls.
   */
  public static BasePermissionChecker provideValue(ControllerModule2 component) {
    return b_2.d(component.provideNotifier());
  }

  @Override
  public BasePermissionChecker get() {
    return provideValue(component);
  }
}
