package com.oblazo.zenefleet.controller;

/**
 * Static setters that write ScoresFeedManager2's package-private dependency fields directly.
 */
public final class ScoresFeedManagerMembersInjector2 implements dagger.MembersInjector<ScoresFeedManager2> {
    private final javax.inject.Provider<AccountController> accountServiceProvider;

    private final javax.inject.Provider<ParametersManager> parametersSourceProvider;

    private final javax.inject.Provider<UserAccountController> userPropertiesSourceProvider;

    public ScoresFeedManagerMembersInjector2(javax.inject.Provider<AccountController> accountServiceProvider, javax.inject.Provider<ParametersManager> parametersSourceProvider, javax.inject.Provider<UserAccountController> userPropertiesSourceProvider) {
        this.accountServiceProvider = accountServiceProvider;
        this.parametersSourceProvider = parametersSourceProvider;
        this.userPropertiesSourceProvider = userPropertiesSourceProvider;
    }

    @Override
    public void injectMembers(ScoresFeedManager2 instance) {
        injectAccountService(instance, accountServiceProvider.get());
        injectParametersSource(instance, parametersSourceProvider.get());
        injectUserPropertiesSource(instance, userPropertiesSourceProvider.get());
    }

  public static void injectAccountService(ScoresFeedManager2 instance,
      AccountController accountService) {
    instance.accountService = accountService;
  }

  public static void injectParametersSource(ScoresFeedManager2 instance,
      ParametersManager parametersSource) {
    instance.parametersSource = parametersSource;
  }

  public static void injectUserPropertiesSource(ScoresFeedManager2 instance,
      UserAccountController userPropertiesSource) {
    instance.userPropertiesSource = userPropertiesSource;
  }
}
