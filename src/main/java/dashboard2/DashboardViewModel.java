package dashboard2;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.CompetitionsManager;
import com.oblazo.zenefleet.controller.CronSchedule;
import com.oblazo.zenefleet.controller.PrizeManager;
import com.oblazo.zenefleet.controller.ScoresCardManager;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.controller.VehicleController;
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.PrizeData;
import com.oblazo.zenefleet.model.ScoresCardData;
import com.oblazo.zenefleet.model.TrainingData;
import com.oblazo.zenefleet.model.TrophyData;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.server.FeedbackRequest;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;

import app.AppSession;
import app.api2.FeedbackViewModel;
import app.auth.Authentication;
import app.util.Resource;
import app.viewmodel2.DrivingViewModel;

/**
 * The dashboard's view model. The DrivingViewModel constructor injects the base and driving
 * fields; this constructor then injects the vehicle controller and scores feed manager.
 */
public class DashboardViewModel extends DrivingViewModel {
    VehicleController vehicleController;
    ScoresFeedManager scoresFeedManager;

    public DashboardViewModel(Application application) {
        super(application);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    private final ScoresCardManager scoresCardManager;
    private final PrizeManager prizeManager;
    private final CompetitionsManager competitionsManager;
    private final FeedbackViewModel feedbackSender;
    private LiveData<Boolean> npsFlag;
    private MediatorLiveData<Boolean> odoReminder;
    private Parameters odoParameters;
    private OdometerReadingEntity lastOdoReading;

    {
        Application app = ZeneFleetApplication.getInstance();
        scoresCardManager = new ScoresCardManager(app);
        prizeManager = new PrizeManager(app);
        competitionsManager = new CompetitionsManager(app);
        feedbackSender = new FeedbackViewModel(app);
    }

    /**
     * The scores feed of the dashboard: cached data at once, and a load when none is held yet.
     */
    public LiveData<Resource<DashboardData>> loadDashboardData() {
        return scoresFeedManager.getScoresFeed();
    }

    public LiveData<Resource<ScoresCardData>> getScoresCardData() {
        return scoresCardManager.getScoresCard();
    }

    public LiveData<Resource<PrizeData>> getPrizeData() {
        return prizeManager.getPrizeData();
    }

    public LiveData<Resource<LeaderboardResponse>> getLeaderboards() {
        return competitionsManager.getCompetitions();
    }

    public LiveData<Resource<TrophyData>> getTrophyData() {
        return getTrophies();
    }

    public LiveData<Resource<UserProperties>> getUserProperties() {
        return getUserPropertiesLiveData();
    }

    public LiveData<Boolean> getInstallationState() {
        return getInstallationComplete();
    }

    public LiveData<Boolean> getRewardsState() {
        return getDetectionState();
    }

    public LiveData<TrainingData> getTrainingData() {
        return AppSession.getInstance().getTrainingManager().getTrainingData();
    }

    /**
     * True while the parameters turn training on (training or smithTraining), the same rule the
     * dashboard's overview help uses.
     */
    public LiveData<Boolean> getNpsFlag() {
        if (npsFlag == null) {
            npsFlag = Transformations.map(
                    AppSession.getInstance().getParametersRepository().getParameters(),
                    parameters -> parameters != null
                            && (parameters.getTraining() || parameters.getSmithTraining()));
        }
        return npsFlag;
    }

    /**
     * True when the parameters set an odometer capture frequency and the last stored reading is
     * at least that old. With no reading stored, no reminder is shown.
     */
    public LiveData<Boolean> getOdoReminder() {
        if (odoReminder == null) {
            odoReminder = new MediatorLiveData<>();
            odoReminder.setValue(false);
            odoReminder.addSource(AppSession.getInstance().getParametersRepository().getParameters(),
                    parameters -> {
                        odoParameters = parameters;
                        updateOdoReminder();
                    });
            LiveData<OdometerReadingEntity> lastReading =
                    AppSession.getInstance().getOdometerReadingRepository().observeLastReading();
            if (lastReading != null) {
                odoReminder.addSource(lastReading, reading -> {
                    lastOdoReading = reading;
                    updateOdoReminder();
                });
            }
        }
        return odoReminder;
    }

    private void updateOdoReminder() {
        final String frequency = odoParameters != null ? odoParameters.getOdometerCaptureFrequency() : null;
        final boolean due = frequency != null && !frequency.isEmpty() && lastOdoReading != null
                && new CronSchedule().isIntervalElapsed(lastOdoReading.timestamp, frequency);
        if (!Boolean.valueOf(due).equals(odoReminder.getValue())) {
            odoReminder.setValue(due);
        }
    }

    /**
     * Sends the NPS survey answer for the signed-in user.
     */
    public LiveData<Resource<Void>> sendFeedback(FeedbackRequest request) {
        final Authentication auth = AppSession.getInstance().getAuthentication();
        final String userId = auth != null && auth.hasUser() ? auth.user.id : null;
        return feedbackSender.submitFeedback(request, userId);
    }

    /**
     * Removes the owner's observers from the dashboard sources this view model hands out.
     */
    public void clearObservers(LifecycleOwner owner) {
        loadDashboardData().removeObservers(owner);
        getScoresCardData().removeObservers(owner);
        getPrizeData().removeObservers(owner);
        getParameters().removeObservers(owner);
        if (npsFlag != null) {
            npsFlag.removeObservers(owner);
        }
        if (odoReminder != null) {
            odoReminder.removeObservers(owner);
        }
    }

    /** Drops the cached scores feed and loads it again. */
    public void resyncScoresFeed() {
        scoresFeedManager.clearScoresFeed(true);
        scoresFeedManager.getScoresFeed();
    }

    /** Fetches the scores card again, whatever the time of the last sync. */
    public void resyncScoreCards() {
        scoresCardManager.syncScoresCard(true);
    }
}
