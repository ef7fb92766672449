/*
 * Fills ScoresFeedManager's three dependency fields. The constructor stores one provider per
 * dependency. injectMembers asks each provider once per call and passes the values to the matching
 * static setter, in the order account service, parameters source, user properties source. The
 * setters write the fields directly, which works because the fields are package-private and this
 * class is in the same package.
 */
package com.oblazo.zenefleet.controller;

/**
 * Static setters that write ScoresFeedManager's package-private dependency fields directly.
 */
public final class ScoresFeedManagerMembersInjector implements dagger.MembersInjector<ScoresFeedManager> {
    private final javax.inject.Provider<AccountController> accountServiceProvider;

    private final javax.inject.Provider<ParametersManager> parametersSourceProvider;

    private final javax.inject.Provider<UserAccountController> userPropertiesSourceProvider;

    public ScoresFeedManagerMembersInjector(javax.inject.Provider<AccountController> accountServiceProvider, javax.inject.Provider<ParametersManager> parametersSourceProvider, javax.inject.Provider<UserAccountController> userPropertiesSourceProvider) {
        this.accountServiceProvider = accountServiceProvider;
        this.parametersSourceProvider = parametersSourceProvider;
        this.userPropertiesSourceProvider = userPropertiesSourceProvider;
    }

    @Override
    public void injectMembers(ScoresFeedManager instance) {
        // Each injectMembers call fetches new values from the providers, so injecting the same
        // instance twice can replace its dependencies.
        injectAccountService(instance, accountServiceProvider.get());
        injectParametersSource(instance, parametersSourceProvider.get());
        injectUserPropertiesSource(instance, userPropertiesSourceProvider.get());
    }

  /**
   * Assigns the field with no null check; a null argument leaves the manager without a session
   * source.
   */
  public static void injectAccountService(ScoresFeedManager instance,
      AccountController accountService) {
    instance.accountService = accountService;
  }

  public static void injectParametersSource(ScoresFeedManager instance,
      ParametersManager parametersSource) {
    instance.parametersSource = parametersSource;
  }

  public static void injectUserPropertiesSource(ScoresFeedManager instance,
      UserAccountController userPropertiesSource) {
    instance.userPropertiesSource = userPropertiesSource;
  }
}
