/*
 * Static setters assign ScoresCardManager's three package-private injected fields. The instance
 * injectMembers throws UnsupportedOperationException, so the fields can only be filled through
 * these static methods.
 */
package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

public final class ScoresCardManagerMembersInjector implements MembersInjector<ScoresCardManager> {

  @Override
  public void injectMembers(ScoresCardManager instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectSession(ScoresCardManager instance, AccountController session) {
    instance.session = session;
  }

  public static void injectParametersProvider(ScoresCardManager instance,
      ParametersManager parametersProvider) {
    instance.parametersProvider = parametersProvider;
  }

  public static void injectRepository(ScoresCardManager instance,
      UserAccountController repository) {
    instance.repository = repository;
  }
}
