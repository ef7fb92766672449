/*
 * Builds, for each driving detection state, the ordered list of state updaters that watch for the
 * events able to leave or confirm that state. A single shared instance comes from get, which also
 * replaces the working-hours tracker, parameters manager and dev settings used by every later
 * getUpdaters call. getUpdaters clears one reused list and hands it to a per-state builder. Most
 * builders first add the private-mode and low-battery pair, then the detectors, validators or
 * cancellers for their state. Some builders reuse others: stopping validation extends cancellation
 * validation, and driving analysis extends driving cancelled.
 */
package com.oblazo.zenefleet.driving.detection;

import android.content.Context;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.updaters.blocking.LowBatteryUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.blocking.PrivateModeUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.cancelling.CarBluetoothDisconnectionUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.cancelling.DeviceShutDownUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.detecting.CarBluetoothConnectionUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.detecting.FenceApiUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.detecting.GeoFenceUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.detecting.LocationChangeDrivingUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.detecting.ManualDriveUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.driving.ActivityRecognitionValidator;
import com.oblazo.zenefleet.driving.detection.updaters.driving.DrivingSpeedValidator;
import com.oblazo.zenefleet.driving.detection.updaters.driving.StopAfterDelayValidator;
import com.oblazo.zenefleet.driving.detection.updaters.generic.ActivityRecognitionUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.generic.ActivityTransitionUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.GeoFenceDwellValidator;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.LocationChangeStoppingUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.ManualStopUpdater;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.NonDrivingSpeedValidator;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.WorkingHoursStopUpdater;

import app.AppSession;

import app.util.AppLog;

import app.power.WakeLockHelper;

import java.util.ArrayList;
import java.util.List;

import app.devsettings.DevSettings;

/*
 * Purpose: This component manages the creation of appropriate state updaters based on the current driving state.
 *          Works like configuration factory, it provides state updaters for a given state.
 *          States can be active or validation. Each state has its own set of updaters that will be used to
 *          provide transition to the valid state or confirm the current state.
 */
public class DefaultDrivingStateUpdaterFactory  implements DrivingStateUpdaterFactory {
    /**
     * Created on the first get call and kept from then on; the constructor is private, so get is
     * the only way to obtain it.
     */
    private static DefaultDrivingStateUpdaterFactory sInstance = null;
    /**
     * Every getUpdaters call clears this same list, refills it and returns it, so a list returned
     * earlier changes when the factory is asked again.
     */
    private final List<DrivingStateUpdater> mStateUpdaters = new ArrayList<>();
    private DevSettings mDevSettings;
    private ParametersManager mParametersManager;
    private WorkingHoursTracker mWorkingHoursController;

    private static final String TAG = AppLog.tagFor(DefaultDrivingStateUpdaterFactory.class);

    /**
     * Synchronized so that concurrent first calls create a single instance. The three dependencies
     * are overwritten on every call, even when the instance already exists, so the builders use
     * the arguments of the latest call.
     */
    public static synchronized DrivingStateUpdaterFactory get(DevSettings devSettings,
                                                              WorkingHoursTracker workingHoursTracker,
                                                              ParametersManager parametersManager) {
        if(sInstance == null) {
            sInstance = new DefaultDrivingStateUpdaterFactory();
        }
        sInstance.mDevSettings = devSettings;
        sInstance.mWorkingHoursController = workingHoursTracker;
        sInstance.mParametersManager = parametersManager;
        return sInstance;
    }

    private DefaultDrivingStateUpdaterFactory() {
    }

    @Override
    public List<DrivingStateUpdater> getUpdaters(DrivingState state) {
        AppLog.logIfInitialized(TAG, "getUpdaters for " + state);
        // Because the list is cleared first, a state that matches none of the cases below gets an
        // empty list.
        mStateUpdaters.clear();
        switch (state) {
            case STOPPED:
                getStoppedUpdaters(state, mStateUpdaters, mDevSettings);
                break;

            case DRIVING_VALIDATION:
                getDrivingValidationUpdaters(state, mStateUpdaters, mDevSettings);
                break;

            case DRIVING_ANALYSIS:
                getDrivingAnalysisUpdaters(state, mStateUpdaters, mDevSettings);
                break;

            case DRIVING_CANCELLED:
                getDrivingCancelledUpdaters(state, mStateUpdaters, mDevSettings);
                break;

            case STOPPING_VALIDATION:
                getStoppingValidationUpdaters(state, mStateUpdaters, mDevSettings);
                break;

            case CANCELLATION_VALIDATION:
                getCancellationValidationUpdaters(state, mStateUpdaters, mDevSettings);
                break;

            case MANUAL:
                getManualDriveUpdaters(state, mStateUpdaters, mDevSettings);
                break;
            // The private and low-battery states get only one updater each, built with a false
            // flag. They do not get the blocking-mode pair that the other builders add with a true
            // flag.
            case PRIVATE:
                getPrivateUpdaters(mStateUpdaters);
                break;
                
            case LOW_BATTERY:
                getLowBatteryUpdaters(mStateUpdaters);
                break;
        }
        return mStateUpdaters;
    }

    /*
     * Generic updaters
     */
    private Context getBlockingModeUpdaters(List<DrivingStateUpdater> updaters) {
        AppLog.logIfInitialized(TAG, "getBlockingModeUpdaters");
        // The application instance is returned as the Context that callers pass to their own
        // updaters. The private-mode and low-battery updaters are added with a true flag, at the
        // head of whatever list the caller is building.
        Context context = ZeneFleetApplication.getInstance();
        updaters.add(new PrivateModeUpdater(true));
        updaters.add(new LowBatteryUpdater(context, true));
        return context;
    }

    /*
     * Cancellation Validation updaters
     */
    private Context getCancellationValidationUpdaters(DrivingState state, List<DrivingStateUpdater> updaters,
                                                      DevSettings devSettings) {
        AppLog.logIfInitialized(TAG, "getCancellationValidationUpdaters");
        // The blocking-mode updaters go in first, so the logging loop below marks them too.
        Context context = getBlockingModeUpdaters(updaters);

        // Next, add a stop validator.
        long timeout = mWorkingHoursController.getStopTimeout();
        // A zero timeout from the tracker falls back to the default delay. For example,
        // getStopTimeout returning 0 gives DRIVING_STOP_DELAY, while a value such as 600000 is
        // passed through unchanged.
        if( timeout == 0 )
            timeout = DrivingStateUpdater.DRIVING_STOP_DELAY;
        updaters.add(new StopAfterDelayValidator(state.getSource()).setDelay(timeout)
                .setValidate(true));

        // Stop activities validate this state and driving activities invalidate it, which is the
        // reverse of the lists used in driving validation.
        updaters.add(ActivityRecognitionValidator.getInstance(context, state.getSource(),
                mWorkingHoursController, mParametersManager)
                .setValidatingActivities(ActivityRecognitions.getActivitiesForValidatingStop(devSettings))
                .setInvalidatingActivities(ActivityRecognitions.getActivitiesForDriving(devSettings)));

        updaters.add(NonDrivingSpeedValidator.getInstance(context, state.getSource(), mWorkingHoursController));
        updaters.add(GeoFenceDwellValidator.getInstance(context, state.getSource()));
        updaters.add(new DeviceShutDownUpdater(context));

        // Log update for validation updaters
        for ( DrivingStateUpdater updater: updaters ) {
            updater.setLoggingUpdate(true);
        }

        return context;
    }

    /**
     * Driving analysis uses the driving-cancelled set with a manual stop updater appended at the
     * end.
     */
    private void getDrivingAnalysisUpdaters(DrivingState state, List<DrivingStateUpdater> updaters,
                                            DevSettings devSettings) {
        AppLog.logIfInitialized(TAG, "getDrivingCancelledUpdaters: " + state);

        getDrivingCancelledUpdaters(state, updaters, devSettings);
        updaters.add(new ManualStopUpdater(state.getSource()));
    }

    private Context getDrivingCancelledUpdaters(DrivingState state, List<DrivingStateUpdater> updaters,
                                                DevSettings devSettings) {
        // Builds the stop detectors for an ongoing trip: activity recognition and transition
        // triggers set with the stopping lists, location-based stopping, car Bluetooth
        // disconnection and device shutdown.
        AppLog.logIfInitialized(TAG, "getDrivingCancelledUpdaters: " + state);

        Context context = getBlockingModeUpdaters(updaters);

        updaters.add(ActivityRecognitionUpdater.getInstance(context)
                .setParameters(75, ActivityRecognitions.getActivitiesForStopping(devSettings)));
        updaters.add(ActivityTransitionUpdater.getInstance(context)
                .setParameters(ActivityRecognitions.getTransitionsForStopping(devSettings)));

        updaters.add(LocationChangeStoppingUpdater.getInstance(context, mWorkingHoursController));

        //car bt disconnection
        updaters.add(new CarBluetoothDisconnectionUpdater(context));


        updaters.add(new DeviceShutDownUpdater(context));

        // The working-hours stop updater is added only when the session parameters block trips
        // outside working hours. The setting is read again each time the list is built.
        if( AppSession.getInstance().getParameters().getBlockTripsOutsideWorkingHours()) {
            updaters.add(WorkingHoursStopUpdater.getInstance(context, state.getSource(), mWorkingHoursController, mParametersManager));
        }

        return context;
    }

    /*
     * Driving updaters
     */
    private void getDrivingValidationUpdaters(DrivingState state, List<DrivingStateUpdater> updaters,
                                              DevSettings devSettings ) {

        // A wake lock is acquired with an argument of 300000 each time this list is built, before
        // any updater is created.
        WakeLockHelper.WakeLockFunctions.acquire(300000L);
        AppLog.logIfInitialized(TAG, "getDrivingValidationUpdaters");

        Context context = getBlockingModeUpdaters(updaters);

        // Start with driving state specific requirements: stop timeout, activity recognition
        updaters.add(new StopAfterDelayValidator(state.getSource()));

        // Driving activities validate this state and stopping activities invalidate it. Among the
        // shown builders, setDetectingDriving(true) is set only here.
        updaters.add(ActivityRecognitionValidator.getInstance(context,
                state.getSource(),
                mWorkingHoursController,
                mParametersManager)
                .setValidatingActivities(ActivityRecognitions.getActivitiesForDriving(devSettings))
                .setInvalidatingActivities(ActivityRecognitions.getActivitiesForStopping(devSettings))
                .setDetectingDriving(true));

        updaters.add(DrivingSpeedValidator.getInstance(context,
                state.getSource(),
                mWorkingHoursController));

        // ManualDriveUpdater gets true here and in the stopped list, but false in the manual
        // state.
        updaters.add(new ManualDriveUpdater(true));

        updaters.add(new DeviceShutDownUpdater(context));

        // Log update for validation updaters
        for ( DrivingStateUpdater updater: updaters ) {
            updater.setLoggingUpdate(true);
        }
    }

    private void getLowBatteryUpdaters(List<DrivingStateUpdater> updaters) {
        Context context = ZeneFleetApplication.getInstance();
        updaters.add(new LowBatteryUpdater(context, false));
    }

    private void getManualDriveUpdaters(DrivingState state, List<DrivingStateUpdater> updaters,
                                        DevSettings devSettings) {
        // The manual state keeps only the blocking-mode pair and device shutdown around a manual
        // drive updater; no automatic stop detectors are added.
        Context context = getBlockingModeUpdaters(updaters);

        updaters.add(new ManualDriveUpdater(false));

        updaters.add(new DeviceShutDownUpdater(context));
    }

    private void getPrivateUpdaters(List<DrivingStateUpdater> updaters) {
        updaters.add(new PrivateModeUpdater(false));
    }

    /*
     * Stopped updaters
     */
    private void getStoppedUpdaters(DrivingState state, List<DrivingStateUpdater> updaters,
                                    DevSettings devSettings) {
        // The stopped state collects the start triggers: activity recognition and transitions set
        // with the driving lists, location change, geofence, fence API, car Bluetooth connection
        // and manual drive.
        AppLog.logIfInitialized(TAG, "getStoppedUpdaters");

        Context context = getBlockingModeUpdaters(updaters);

        // Add activity trigger.
        updaters.add(ActivityRecognitionUpdater.getInstance(context)
                .setParameters(75, ActivityRecognitions.getActivitiesForDriving(devSettings)));

        // Now add transition trigger.
        updaters.add(ActivityTransitionUpdater.getInstance(context)
                .setParameters(ActivityRecognitions.getTransitionsForDriving(devSettings)));


        // Location change trigger.
        updaters.add(LocationChangeDrivingUpdater.getInstance(context, mWorkingHoursController));


        //Geofence trigger
        updaters.add(GeoFenceUpdater.getInstance(context, mWorkingHoursController));

        updaters.add(FenceApiUpdater.getInstance(context, mParametersManager));

        //Car BT
        updaters.add(new CarBluetoothConnectionUpdater(context));

        updaters.add(new ManualDriveUpdater(true));
    }

    /*
     * Stopping validation updaters
     */
    private void getStoppingValidationUpdaters(DrivingState state, List<DrivingStateUpdater> updaters,
                                               DevSettings devSettings) {
        AppLog.logIfInitialized(TAG, "getStoppingValidationUpdaters");

        // This reuses the whole cancellation validation list, whose logging loop has already run,
        // so nothing added after this point is marked by that loop.
        getCancellationValidationUpdaters(state, updaters, devSettings);
        // Log update for the manual stop updater
        DrivingStateUpdater<DrivingSession.Status> updater = new ManualStopUpdater(state.getSource());
        // Logging is turned on here by hand because this updater is added after the loop; the
        // working-hours updater added below is not marked by this method.
        updater.setLoggingUpdate(true);


        if( AppSession.getInstance().getParameters().getBlockTripsOutsideWorkingHours()) {
            updaters.add(WorkingHoursStopUpdater.getInstance(ZeneFleetApplication.getInstance(), state.getSource(), mWorkingHoursController, mParametersManager));
        }

        // The manual stop updater is created first but appended last, after the optional
        // working-hours stop updater.
        updaters.add(updater);
    }

}
