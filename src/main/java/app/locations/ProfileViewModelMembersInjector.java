/*
 * Sets the three injected manager fields of a ProfileViewModel from Dagger providers.
 * injectMembers pulls one instance from each provider and hands it to a static setter. Each setter
 * writes the package-visible field directly, which is why this class sits in the same package as
 * the view model.
 */
package app.locations;

import javax.inject.Provider;

import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.VehicleController;

import dagger.MembersInjector;

public final class ProfileViewModelMembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<ParametersManager> parametersControllerProvider;
  private final Provider<VehicleController> vehicleControllerProvider;
  private final Provider<ScoresFeedManager> scoresFeedManagerProvider;

  public ProfileViewModelMembersInjector(Provider<ParametersManager> parametersControllerProvider, Provider<VehicleController> vehicleControllerProvider, Provider<ScoresFeedManager> scoresFeedManagerProvider) {
    this.parametersControllerProvider = parametersControllerProvider;
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.scoresFeedManagerProvider = scoresFeedManagerProvider;
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    // Each provider is asked at injection time, so a provider that creates new instances gives
    // each view model its own managers.
    injectParametersController(instance, parametersControllerProvider.get());
    injectVehicleController(instance, vehicleControllerProvider.get());
    injectScoresFeedManager(instance, scoresFeedManagerProvider.get());
  }

  /**
   * The static setters allow injecting a single field without building this injector.
   */
  public static void injectParametersController(ProfileViewModel instance, ParametersManager parametersController) {
    instance.parametersController = parametersController;
  }

  public static void injectVehicleController(ProfileViewModel instance, VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  public static void injectScoresFeedManager(ProfileViewModel instance, ScoresFeedManager scoresFeedManager) {
    instance.scoresFeedManager = scoresFeedManager;
  }
}
