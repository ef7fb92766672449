package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;

import alerts.DrivingSessionState;
import app.AppSession;
import app.util.AppLog;

/**
 * View model of the in-journey screen: the driving session status, the alerts of the running
 * session, and the driver's actions (end the journey, or mark themselves as a passenger). The dev
 * replay also runs the risk analysis of a recorded journey through it.
 */
public class DriverAlertViewModel extends AndroidViewModel {
    private static final String TAG = AppLog.tagFor(DriverAlertViewModel.class);

    private final DrivingSessionController drivingController;
    private DrivingSessionState sessionState;

    public DriverAlertViewModel(@NonNull Application application) {
        super(application);
        drivingController = AppSession.getInstance().getDrivingController();
    }

    public LiveData<DrivingSession.Status> getSessionStatus() {
        return drivingController.getStatusLiveData();
    }

    /**
     * The alert state of the running session, or null when no session runs.
     */
    public DrivingSessionState getSessionState() {
        if (!DrivingSession.Status.RUNNING.equals(drivingController.getStatusLiveData().getValue())) {
            return null;
        }
        return getCurrentSession();
    }

    /**
     * The alert state, made and listening on the first call.
     */
    public DrivingSessionState getCurrentSession() {
        if (sessionState == null) {
            sessionState = new DrivingSessionState(getApplication());
            sessionState.register();
        }
        return sessionState;
    }

    public void endJourney() {
        AppLog.debug(TAG, "endJourney");
        drivingController.stopDrivingSession(DrivingTrigger.getManualStopInstance());
    }

    public void activatePassengerMode() {
        AppLog.debug(TAG, "activatePassengerMode");
        drivingController.stopDrivingSession(DrivingTrigger.getPassengerInstance());
    }

    /**
     * A risk replay needs the analysis engine, and no live journey may use it at the same time.
     */
    public boolean canReplayWithRisk() {
        DrivingSession session = drivingController.getDrivingSession();
        if (session == null
                || DrivingSession.Status.RUNNING.equals(drivingController.getStatusLiveData().getValue())) {
            return false;
        }
        return session.isSafetyNexInitializing();
    }

    public void startRiskReplay() {
        AppLog.debug(TAG, "startRiskReplay");
        getCurrentSession();
        drivingController.getDrivingSession().startSession();
    }

    /**
     * Stops the replay's analysis; its statistics are kept by the session (takeSavedSession).
     */
    public void saveRiskReplay() {
        AppLog.debug(TAG, "saveRiskReplay");
        drivingController.getDrivingSession().stopSession();
    }

    @Override
    protected void onCleared() {
        if (sessionState != null) {
            sessionState.unregister();
            sessionState = null;
        }
        super.onCleared();
    }
}
