/*
 * Provides a UserAccountController built by RepositoryModule.createUserPropertiesRepository. Each
 * get() takes the current AccountController from its provider and passes it to the module through
 * the static provide, which throws a NullPointerException if the module returns null.
 */
package com.oblazo.zenefleet.controller;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAccountControllerFactory implements Provider<UserAccountController> {
  private final RepositoryModule module;

  private final Provider<AccountController> accountControllerProvider;

  public UserAccountControllerFactory(RepositoryModule module,
      Provider<AccountController> accountControllerProvider) {
    this.module = module;
    this.accountControllerProvider = accountControllerProvider;
  }

  public static UserAccountControllerFactory create(RepositoryModule module,
      Provider<AccountController> accountControllerProvider) {
    return new UserAccountControllerFactory(module, accountControllerProvider);
  }

  public static UserAccountController provide(RepositoryModule instance,
      AccountController accountController) {
    return Preconditions.checkNotNullFromProvides(instance.createUserPropertiesRepository(accountController));
  }

  @Override
  public UserAccountController get() {
    // Nothing is stored between calls, so whether callers share an instance depends on the module
    // and the account provider.
    return provide(module, accountControllerProvider.get());
  }
}
