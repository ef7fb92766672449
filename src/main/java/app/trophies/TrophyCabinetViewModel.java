package app.trophies;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.GamificationManager;
import com.oblazo.zenefleet.controller.CompetitionsManager;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;
import com.oblazo.zenefleet.view.profile.Profile;

import app.util.Resource;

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
        competitionsManager = new CompetitionsManager(application.getApplicationContext());
    }

    private final CompetitionsManager competitionsManager;
    private MediatorLiveData<Resource<Profile>> profileLiveData;
    private Resource<UserProperties> userProperties;
    private Parameters parameters;

    /**
     * Trophy data from the gamification manager; it refreshes itself once stale.
     */
    public LiveData<Resource<TrophyData>> getTrophies() {
        return gamificationManager.getTrophyData();
    }

    /**
     * The loaded trophy data, or null until a load succeeded.
     */
    public TrophyData getTrophyData() {
        Resource<TrophyData> value = gamificationManager.getTrophyData().getValue();
        return Resource.isOk(value) ? value.getData() : null;
    }

    public LiveData<Resource<LeaderboardResponse>> getLeaderboards() {
        return competitionsManager.getCompetitions();
    }

    /**
     * Profile built from the user properties and parameters, as ProfileViewModel builds it; a user
     * result that isn't OK is passed on with its status.
     */
    public LiveData<Resource<Profile>> getProfile() {
        if (profileLiveData == null) {
            profileLiveData = new MediatorLiveData<>();
            profileLiveData.addSource(getUserPropertiesLiveData(), resource -> {
                userProperties = resource;
                updateProfile();
            });
            profileLiveData.addSource(parametersManager.getParameters(), params -> {
                parameters = params;
                updateProfile();
            });
        }
        return profileLiveData;
    }

    private void updateProfile() {
        if (userProperties == null) {
            return;
        }
        Resource<Profile> result = new Resource<>();
        result.copyFrom(userProperties);
        if (Resource.isOk(userProperties)) {
            if (parameters == null) {
                return;
            }
            boolean verified = (driverController.observeUser().getValue() == null) || driverController.observeUser().getValue().verified;
            result.setData(new Profile(userProperties.getData(), parameters, verified));
        }
        profileLiveData.setValue(result);
    }
}
