package com.oblazo.zenefleet.controller;

import dagger.MembersInjector;

/**
 * Fields are set only through the static inject methods; they write package-private fields, so
 * they must stay in this package.
 */
public final class ScoresFeedManagerMembersInjector implements MembersInjector<ScoresFeedManager> {

  @Override
  public void injectMembers(ScoresFeedManager instance) {
    // Always throws; use the static inject methods instead.
    throw new UnsupportedOperationException();
  }

  public static void injectSession(ScoresFeedManager instance, AccountController session) {
    instance.session = session;
  }

  public static void injectParametersProvider(ScoresFeedManager instance,
      ParametersManager parametersProvider) {
    instance.parametersProvider = parametersProvider;
  }

  public static void injectRepository(ScoresFeedManager instance,
      UserAccountController repository) {
    instance.repository = repository;
  }
}
