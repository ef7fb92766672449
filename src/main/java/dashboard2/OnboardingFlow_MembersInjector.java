package dashboard2;

import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.VehicleController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns OnboardingFlow's own injected fields; the DrivingViewModel fields are set by DrivingViewModel_MembersInjector.
 */
public final class OnboardingFlow_MembersInjector implements MembersInjector<OnboardingFlow> {
  private final Provider<VehicleController> vehicleControllerProvider;

  private final Provider<ScoresFeedManager> scoresFeedManagerProvider;

  public OnboardingFlow_MembersInjector(Provider<VehicleController> vehicleControllerProvider,
      Provider<ScoresFeedManager> scoresFeedManagerProvider) {
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.scoresFeedManagerProvider = scoresFeedManagerProvider;
  }

  public static MembersInjector<OnboardingFlow> create(Provider<VehicleController> vehicleControllerProvider,
      Provider<ScoresFeedManager> scoresFeedManagerProvider) {
    return new OnboardingFlow_MembersInjector(vehicleControllerProvider, scoresFeedManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingFlow instance) {
    injectVehicleController(instance, vehicleControllerProvider.get());
    injectScoresFeedManager(instance, scoresFeedManagerProvider.get());
  }

  public static void injectVehicleController(OnboardingFlow instance, VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  public static void injectScoresFeedManager(OnboardingFlow instance, ScoresFeedManager scoresFeedManager) {
    instance.scoresFeedManager = scoresFeedManager;
  }
}
