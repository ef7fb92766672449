/*
 * Sets the vehicle controller and scores feed manager fields of a DashboardViewModel from two
 * Dagger providers. create wraps the providers. injectMembers reads one value from each provider
 * and hands it to the matching static inject method. Those static methods assign the field
 * directly, so other code can set a single field without an injector.
 */
package dashboard2;

import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.VehicleController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns DashboardViewModel's own injected fields; the DrivingViewModel fields are set by DrivingViewModel_MembersInjector.
 */
public final class DashboardViewModel_MembersInjector implements MembersInjector<DashboardViewModel> {
  private final Provider<VehicleController> vehicleControllerProvider;

  private final Provider<ScoresFeedManager> scoresFeedManagerProvider;

  public DashboardViewModel_MembersInjector(Provider<VehicleController> vehicleControllerProvider,
      Provider<ScoresFeedManager> scoresFeedManagerProvider) {
    this.vehicleControllerProvider = vehicleControllerProvider;
    this.scoresFeedManagerProvider = scoresFeedManagerProvider;
  }

  public static MembersInjector<DashboardViewModel> create(Provider<VehicleController> vehicleControllerProvider,
      Provider<ScoresFeedManager> scoresFeedManagerProvider) {
    return new DashboardViewModel_MembersInjector(vehicleControllerProvider, scoresFeedManagerProvider);
  }

  @Override
  public void injectMembers(DashboardViewModel instance) {
    // Each call asks both providers through get(), so whether a shared or a new instance arrives
    // depends on the providers' scoping. The vehicle controller is assigned before the scores feed
    // manager.
    injectVehicleController(instance, vehicleControllerProvider.get());
    injectScoresFeedManager(instance, scoresFeedManagerProvider.get());
  }

  public static void injectVehicleController(DashboardViewModel instance, VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  public static void injectScoresFeedManager(DashboardViewModel instance, ScoresFeedManager scoresFeedManager) {
    instance.scoresFeedManager = scoresFeedManager;
  }
}
