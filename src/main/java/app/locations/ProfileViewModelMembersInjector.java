package app.locations;

import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager2;
import com.oblazo.zenefleet.controller.VehicleController;

import dagger.MembersInjector;

public final class ProfileViewModelMembersInjector implements MembersInjector<ProfileViewModel> {
  public static void injectParametersController(ProfileViewModel instance, ParametersManager parametersController) {
    instance.parametersController = parametersController;
  }

  public static void injectVehicleController(ProfileViewModel instance, VehicleController vehicleController) {
    instance.vehicleController = vehicleController;
  }

  public static void injectSettingsController(ProfileViewModel instance, ScoresFeedManager2 settingsController) {
    instance.settingsController = settingsController;
  }
}
