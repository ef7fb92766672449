package dashboard2;

import android.app.Application;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.ScoresFeedManager2;
import com.oblazo.zenefleet.controller.VehicleController;

import app.viewmodel2.DrivingViewModel;

/**
 * The dashboard's view model. The DrivingViewModel constructor injects the base and driving
 * fields; this constructor then injects the vehicle controller and scores feed manager.
 */
public class OnboardingFlow extends DrivingViewModel {
    VehicleController vehicleController;
    ScoresFeedManager2 scoresFeedManager;

    public OnboardingFlow(Application application) {
        super(application);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }
}
