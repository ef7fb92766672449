package app.trophies;

import android.app.Application;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.ParametersManager;

import app.viewmodel2.DrivingBaseViewModel;

/**
 * View model of the trophy cabinet. The base constructor injects the auth and user controllers;
 * this constructor then injects the parameters and gamification managers.
 */
public class TrophyCabinetViewModel extends DrivingBaseViewModel {
    ParametersManager parametersManager;
    GamificationManager gamificationManager;

    public TrophyCabinetViewModel(Application application) {
        super(application);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }
}
