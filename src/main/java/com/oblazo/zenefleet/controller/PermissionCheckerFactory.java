/*
 * Hands out the permission checker held by an AppModule: get() forwards to the static provideValue
 * with the module passed at construction, so a caller already holding the module can skip the
 * factory object.
 */
package com.oblazo.zenefleet.controller;

import javax.inject.Provider;
import dagger.internal.Factory;
import app.permissions.BasePermissionChecker;
import dagger.internal.Preconditions;

public final class PermissionCheckerFactory implements Factory<BasePermissionChecker> {
  /**
   * Used only by get(); its providePermissionChecker decides whether calls share one instance.
   */
  private final AppModule component;

  public PermissionCheckerFactory(AppModule component) {
    this.component = component;
  }

  public static PermissionCheckerFactory create(AppModule component) {
    return new PermissionCheckerFactory(component);
  }

  /**
   * Every call asks the component again and passes the result through Preconditions.checkNotNullFromProvides; nothing is kept
   * between calls.
   */
  public static BasePermissionChecker provideValue(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.providePermissionChecker());
  }

  @Override
  public BasePermissionChecker get() {
    return provideValue(component);
  }
}
