package bi;

import android.content.ComponentCallbacks2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import app.sensor.touch.DistractionOverlayView;
import app.util.AppLog;

import analysis.BluetoothAnalysisObserver;

import driving.detection.DrivingDetector;

import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.event.DrivingEventProcessor;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

public class DrivingAnalysisController {

    private static final String TAG = AppLog.tagFor(DrivingAnalysisController.class);
    private DrivingSessionController drivingController;
    private DrivingFeedbackService feedbackService;
    /**
     * Static, so the flag is shared by every instance and can be read through isActive() without
     * one.
     */
    private static boolean active = false;

    private DrivingDetector drivingDetector;
    private DrivingEventProcessor eventController;
    private BluetoothAnalysisObserver bluetoothAnalysisObserver;
    /**
     * The observers start() and observeSessionStart() leave waiting, removed by stop() so a stop
     * before the session runs leaves none to start the components later.
     */
    private Observer<DrivingSession.Status> statusObserver;
    private Observer<DrivingSessionEntity> sessionObserver;

    public DrivingAnalysisController(DrivingFeedbackService feedbackService) {
        this.feedbackService = feedbackService;
        this.drivingController = AppSession.getInstance().getDrivingController();
    }

    /**
     * Observe the driving session entity.
     * <p>
     * Starts the driving components once the session entity is available.
     */
    private void observeSessionStart() {

        final LiveData<DrivingSessionEntity> sessionLiveData = drivingController.getSessionLiveData();
        // observeForever also delivers a value that is already set, so an existing entity starts
        // the components immediately.
        sessionLiveData.observeForever(sessionObserver = new Observer<DrivingSessionEntity>() {
            @Override
            public void onChanged(DrivingSessionEntity drivingSessionEntity) {
                if (drivingSessionEntity != null) {
                    startDrivingComponents(drivingSessionEntity);
                    // Detaches after the first non-null entity, so components start at most once
                    // per subscription.
                    sessionLiveData.removeObserver(this);
                }
            }
        });
    }

    /**
     * Initialize and start driving components. Should be invoked only if user is in driving session
     * @param drivingSession user current driving session
     */
    private void startDrivingComponents(DrivingSessionEntity drivingSession) {
        // Every component below is keyed to the session id, which is why this waits for the
        // entity.
        AppLog.logIfInitialized(TAG, "startDrivingComponents");

        //Start here only those components which can be started only if a session exists
        DistractionOverlayView.start(feedbackService, drivingSession.id);
        drivingDetector = new DrivingDetector(feedbackService);
        drivingDetector.start(drivingSession.id, drivingController.getParameters());
        eventController = new DrivingEventProcessor(feedbackService);
        eventController.start();
        bluetoothAnalysisObserver = new BluetoothAnalysisObserver(feedbackService);
        bluetoothAnalysisObserver.start(drivingController);
    }

    private void stopDrivingComponents() {
        DistractionOverlayView.stop(feedbackService);

        // Components may be null when stop runs before a session entity arrived.
        if (drivingDetector != null) {
            drivingDetector.stop();
            drivingDetector = null;
        } else {
            AppLog.logVerbose(TAG, "stopDrivingComponents: component already stopped, isActive " + active);
        }

        if (eventController != null) {
            eventController.release();
        }

        if (bluetoothAnalysisObserver != null) {
            bluetoothAnalysisObserver.stop();
        }
    }

    /**
     * Callbacks for memory trimming.
     */
    public void trimMemory(int level) {
        AppLog.logIfInitialized(TAG, "onTrimMemory: " + level);

        // Nothing to adjust until the driving components have been started.
        if (eventController == null) {
            return;
        }

        // Determine which lifecycle or system event was raised.
        switch (level) {

            // The three low-memory levels fall through to one branch that enables the mode; every
            // other level, including moderate trims, disables it.
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
                // The system is running low on memory.
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
                // The system is critically low on memory.
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                // The app is in the background and we are close to be shutdown.
                AppLog.logIfInitialized(TAG, "onTrimMemory: set low power mode for driving event controller");
                eventController.setSafetyNexEnabled(true);
              break;

            default:
                // Ignored events - everything is fine.
                // Remove low power mode if it was enabled.
                AppLog.logIfInitialized(TAG, "onTrimMemory: remove low power mode for driving event controller");
                eventController.setSafetyNexEnabled(false);
        }
    }

    public void start() {
        AppLog.logDebug(TAG, "start analysis: activated - " + active);
        // Repeated start calls are no-ops until stop clears the flag.
        if (active) {
            return;
        }
        active = true;

        feedbackService.getNotificationHelper().showDrivingAnalysisNotification();
        final LiveData<DrivingSession.Status> sessionLiveData = drivingController.getStatusLiveData();
        // Waits for RUNNING, then hands over to the entity observer and detaches, so the chain
        // runs once per start.
        sessionLiveData.observeForever(statusObserver = new Observer<DrivingSession.Status>() {
            @Override
            public void onChanged(DrivingSession.Status status) {

                if (DrivingSession.Status.RUNNING.equals(status)) {
                    AppLog.logDebug(TAG, "start: active session found");

                    observeSessionStart();
                    sessionLiveData.removeObserver(this);
                } else {
                    AppLog.logDebug(TAG, "start: no active session yet waiting");
                }
            }
        });
    }

    public void stop() {
        AppLog.logDebug(TAG, "stop analysis - " + active);

        if (!active) {
            return;
        }
        // Cleared first so a second stop call returns early.
        active = false;

        drivingController.getStatusLiveData().removeObserver(statusObserver);
        drivingController.getSessionLiveData().removeObserver(sessionObserver);
        stopDrivingComponents();
        feedbackService.onDrivingStopped();
    }

    public static boolean isActive() {
        return active;
    }
}
