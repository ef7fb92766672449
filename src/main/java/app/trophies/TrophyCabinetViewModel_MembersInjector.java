/*
 * Fills TrophyCabinetViewModel's package-private parametersManager and gamificationManager fields
 * from two providers stored at construction. injectMembers resolves the parameters manager first
 * and then the gamification manager. A caller holding either manager can call the static inject
 * methods directly. getProfile and getTrophies depend on these fields, so they must be set before
 * either is called.
 */
package app.trophies;

import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.ParametersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns TrophyCabinetViewModel's own injected fields; the base fields are set by DrivingBaseViewModel_MembersInjector.
 */
public final class TrophyCabinetViewModel_MembersInjector implements MembersInjector<TrophyCabinetViewModel> {
  private final Provider<ParametersManager> parametersManagerProvider;

  private final Provider<GamificationManager> gamificationManagerProvider;

  public TrophyCabinetViewModel_MembersInjector(Provider<ParametersManager> parametersManagerProvider,
      Provider<GamificationManager> gamificationManagerProvider) {
    this.parametersManagerProvider = parametersManagerProvider;
    this.gamificationManagerProvider = gamificationManagerProvider;
  }

  public static MembersInjector<TrophyCabinetViewModel> create(Provider<ParametersManager> parametersManagerProvider,
      Provider<GamificationManager> gamificationManagerProvider) {
    return new TrophyCabinetViewModel_MembersInjector(parametersManagerProvider, gamificationManagerProvider);
  }

  @Override
  public void injectMembers(TrophyCabinetViewModel instance) {
    // Both providers are queried again on every call. Whether the same managers come back depends
    // on the providers given to create().
    injectParametersManager(instance, parametersManagerProvider.get());
    injectGamificationManager(instance, gamificationManagerProvider.get());
  }

  /**
   * Assigns the field as given, with no null check.
   */
  public static void injectParametersManager(TrophyCabinetViewModel instance, ParametersManager parametersManager) {
    instance.parametersManager = parametersManager;
  }

  public static void injectGamificationManager(TrophyCabinetViewModel instance, GamificationManager gamificationManager) {
    instance.gamificationManager = gamificationManager;
  }
}
