/*
 * Exposes RepositoryModule.createAuthRepository as a Provider of AccountController. get() calls
 * the module every time and rejects a null result through checkNotNullFromProvides; this class
 * caches nothing.
 */
package com.oblazo.zenefleet.controller;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionProviderFactory implements Provider<AccountController> {
  private final RepositoryModule module;

  public SessionProviderFactory(RepositoryModule module) {
    this.module = module;
  }

  public static SessionProviderFactory create(RepositoryModule module) {
    return new SessionProviderFactory(module);
  }

  public static AccountController provide(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAuthRepository());
  }

  @Override
  public AccountController get() {
    return provide(module);
  }
}
