package com.oblazo.zenefleet.driving.detection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import ci.AnalyticsEvents;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob;
import com.oblazo.zenefleet.feature.sync.SyncService;

import app.devsettings.DevSettings;
import app.livedata.SingleObserverLiveData;
import app.livedata.WriteOnceLiveData;
import app.AppSession;
import app.util.AppLog;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Runs the driving detection state machine from the triggers posted by its driving state updaters.
 */
public class DrivingDetectionManager {

    /**
     * State and trigger are stored in their own preferences file. The state name goes under
     * DRIVING_STATE_PREF and the trigger that caused it under DRIVING_STATE_UPDATE_PREF.
     */
    private static final String PREFS                          = "driving_detection.prefs";
    private static final String DRIVING_STATE_PREF             = "driving_state_pref";
    private static final String DRIVING_STATE_UPDATE_PREF      = "driving_state_update_pref";
    /**
     * This is the read default when no trigger is stored. A stored value equal to this text is
     * also treated as having no trigger, so loading sets a null source.
     */
    private static final String DRIVING_STATE_UPDATE_NO_SOURCE = "NO SOURCE FOUND";
    private static final String TAG                            = AppLog.tagFor(DrivingDetectionManager.class);

    /**
     * These fields have no access modifier so the members injector in this package can assign
     * them. They stay null until injectComponents runs in the constructor.
     */
    @Inject DrivingSessionController  mDrivingSessionManager;
    @Inject UserAccountController     mUserManager;
    @Inject WorkingHoursTracker mWorkingHoursController;
    @Inject ParametersManager mParametersManager;

    private static DrivingDetectionManager          sInstance               = null;
    /**
     * The state is an enum constant that carries its own source trigger. setSource therefore
     * changes that constant for every reader, and each update overwrites it.
     */
    protected      DrivingState                     mDrivingState;
    protected      SharedPreferences                mPreferences;
    protected      Context                          mContext;
    /**
     * A new instance is created on every startObserving, so the updaters of each state post to a
     * fresh live data.
     */
    private        WriteOnceLiveData<DrivingStateTrigger> mStateUpdateLiveData;
    private        List<DrivingStateUpdater>        mStateUpdaters;
    private        DrivingStateUpdaterFactory       mDrivingStateUpdaterFactory;
    /**
     * This is non-null from start until stop, and isActive depends on that. Clearing it in stop
     * makes the next start reload the state from preferences.
     */
    private        SingleObserverLiveData<Boolean>  mInitializeData;
    private        DevSettingsObserver              mDevSettingsObserver;
    private        Handler mHandler;

    /**
     * Order matters here. Injection must run before any updater load, which needs
     * mWorkingHoursController and mParametersManager. getPreferences must set mPreferences before
     * the background loadDrivingState reads it. The dev settings observer must exist before
     * loadDrivingStateUpdaters asks it for dev settings.
     */
    protected DrivingDetectionManager(Context aContext) {
        mContext = aContext.getApplicationContext();
        mStateUpdaters = new ArrayList<>();
        mDrivingState = DrivingState.STOPPED;
        mDevSettingsObserver = new DevSettingsObserver();

        injectComponents();
        getPreferences();
    }

    /**
     * Follows dev settings changes to switch detection logging and its log sync on or off.
     */
    private class DevSettingsObserver implements Observer<DevSettings> {

        private DevSettings mDevSettings;
        private boolean mUseDefaultDetection;

        public DevSettingsObserver() {
            mDevSettings = DevSettings.getInstance(mContext);
            mUseDefaultDetection = true;
        }

        public DevSettings getDevSettings() {
            return mDevSettings;
        }

        public void start() {
            mDevSettings.getLiveData().observeForever(this);
        }

        public void stop() {
            mDevSettings.getLiveData().removeObserver(this);
        }

        @Override
        public void onChanged(DevSettings devSettings) {
            // A null value from the live data is ignored and leaves logging as it was.
            if (devSettings == null) {
                return;
            }

            if (!mUseDefaultDetection) {
                mUseDefaultDetection = true;
                // Reload the updaters
                loadDrivingStateUpdaters();
            }

            // The debug flag is set before isEnabled is read, so the sync decision below sees the
            // new setting.
            DrivingDetectionLogger.setDevDebug(devSettings.isLogDetectedActivities());

            if (DrivingDetectionLogger.isEnabled()) {
                SyncService.scheduleDeviceUpload();
            } else {
                SyncService.cancelDeviceUpload();
            }
        }
    }

    /**
     * Runs once the persisted state is loaded, either directly or through mHandler.
     */
    @SuppressLint("CheckResult")
    private void completeStart() {
        AppLog.logIfInitialized(TAG, "completeStart " + mDrivingState);

        // The user is not refreshed while in private mode.
        if (mDrivingState != DrivingState.PRIVATE) {
            mUserManager.reload();
        }

        // Start the last-alive heartbeat
        SyncService.scheduleLastAlive("driving-detection");

        // Observing starts only after sync, and always with the state loaded from preferences.
        startObserving();
        // If the dev settings live data already holds a value, observeForever delivers it at once,
        // so logging is applied right away.
        mDevSettingsObserver.start();
    }

    /**
     * Returns the driving detection manager singleton depending on the application context.
     *
     * @param aContext Context of the application.
     *
     * @return the single instance of driving detection manager
     */
    public synchronized static DrivingDetectionManager get(Context aContext) {
        // Only the first caller's context is used, and only its application context is kept. Later
        // contexts are ignored.
        if (sInstance == null) {
            sInstance = new DrivingDetectionManager(aContext);
        }
        return sInstance;
    }

    /**
     * Checks whether the user started a manual drive.
     *
     * @param aDrivingWaitingTrigger  trigger of the update.
     *
     * @return true if the state has been switched to manual.
     */
    private boolean hasManualStateStarted(DrivingStateTrigger aDrivingWaitingTrigger) {
        AppLog.logIfInitialized(TAG, "hasManualStateStarted: check if user started manual drive");
        // Only a MANUAL_DRIVE trigger switches to manual. Any other type leaves the state
        // unchanged.
        if (DrivingStateUpdater.Type.MANUAL_DRIVE.equals(aDrivingWaitingTrigger.getType())) {
            mDrivingState = DrivingState.MANUAL;
            return true;
        }
        return false;
    }

    /**
     * Checks whether the user started a blocking mode due to low battery or private mode.
     *
     * @param aDrivingWaitingTrigger  trigger of the update.
     *
     * @return true if the state has been updated.
     */
    private boolean hasStartedBlockingMode(DrivingStateTrigger aDrivingWaitingTrigger) {
        AppLog.logIfInitialized(TAG, "hasStartedBlockingMode: check if users entered private mode or has low battery");
        // Private mode is checked before low battery. Each of these types maps to its own blocking
        // state.
        if (DrivingStateUpdater.Type.PRIVATE_MODE.equals(aDrivingWaitingTrigger.getType())) {
            mDrivingState = DrivingState.PRIVATE;
            return true;
        } else if (DrivingStateUpdater.Type.BATTERY_LOW.equals(aDrivingWaitingTrigger.getType())) {
            mDrivingState = DrivingState.LOW_BATTERY;
            return true;
        }
        return false;
    }

    /**
     * Check the state for the user pressed manually stop driving.
     *
     * @param aDrivingStateTrigger  trigger of the update.
     *
     * @return true if the state has been updated.
     */
    private boolean hasStoppedDrivingManually(DrivingStateTrigger aDrivingStateTrigger) {
        AppLog.logIfInitialized(TAG, "hasStoppedDrivingManually: check if users stopped manually " + mDrivingState);
        if (DrivingStateUpdater.Type.MANUAL_STOP.equals(aDrivingStateTrigger.getType())) {
            // The trigger data must be a DrivingTrigger for MANUAL_STOP. Other data fails this
            // cast.
            DrivingTrigger lDrivingTrigger = (DrivingTrigger) aDrivingStateTrigger.getData();
            // The && binds tighter than ||, so this throws on null data or on a trigger that is
            // neither a manual stop nor a passenger stop.
            if (lDrivingTrigger == null || !lDrivingTrigger.isManualStop() && !lDrivingTrigger.isPassenger()) {
                throw new IllegalStateException("Invalid trigger for manual stop" + lDrivingTrigger);
            }

            // A manual stop takes precedence when the trigger is both a manual stop and a
            // passenger stop.
            if (lDrivingTrigger.isManualStop()) {
                mDrivingState = DrivingState.STOPPED;
            } else {
                // A passenger stop cancels the drive from analysis. From stopping validation it
                // goes to cancellation validation instead.
                if (mDrivingState == DrivingState.DRIVING_ANALYSIS) {
                    AppLog.logIfInitialized(TAG, "hasStoppedDrivingManually manual stop as passenger cancelling the driving analysis");
                    mDrivingState = DrivingState.DRIVING_CANCELLED;
                } else {
                    AppLog.logIfInitialized(TAG, "hasStoppedDrivingManually manual stop as passenger cancelling the stop validation");
                    mDrivingState = DrivingState.CANCELLATION_VALIDATION;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * If the live data is not created create it and initialize its state.
     */
    private LiveData<Boolean> initialize() {
        // Only the first call after construction or stop creates the live data and starts a load.
        // Later calls return the same instance.
        if (mInitializeData == null) {
            mInitializeData = new SingleObserverLiveData<>();

            // Load the state in the background then post the initialization
            AppSession.runInBackground(() -> {
                // The state is loaded before the value is posted, so observers never see the
                // initial STOPPED in place of the stored state.
                loadDrivingState();
                mInitializeData.postValue(true);
            });
        }
        return mInitializeData;
    }
    /**
     * Check if device is shutting down: an ongoing drive is notified and every state but manual goes back to stopped.
     *
     * @param aDrivingStateTrigger trigger that may be shutting down.
     *
     * @return true if shutting down.
     */
    private boolean isDeviceShuttingDown(DrivingStateTrigger aDrivingStateTrigger) {
        // This is reached only from the non-validated path, so a shutdown trigger is handled only
        // when it is not validated.
        AppLog.logIfInitialized(TAG, "isDeviceShuttingDown: " + aDrivingStateTrigger.getType());
        if (DrivingStateUpdater.Type.DEVICE_SHUTDOWN.equals(aDrivingStateTrigger.getType())) {
            AppLog.logVerbose(TAG, "isDeviceShuttingDown: shutting down " + aDrivingStateTrigger.getType());
            // These are the same three states that isDriving reports as a drive in progress.
            if (DrivingState.DRIVING_ANALYSIS.equals(mDrivingState) || DrivingState.STOPPING_VALIDATION.equals(mDrivingState) || DrivingState.MANUAL.equals(mDrivingState)) {
                // Notify the driving session manager if a drive is ongoing
                AppLog.logDebug(TAG, "isDeviceShuttingDown: notify DrivingSessionManager if a drive is ongoing");
                mDrivingSessionManager.onDeviceShutDown();
            }
            // Manual driving survives a shutdown because only the user ends it.
            if (!DrivingState.MANUAL.equals(mDrivingState)) {
                // Every state but manual goes back to stopped
                mDrivingState = DrivingState.STOPPED;
            }
            return true;
        }
        return false;
    }

    /**
     * Update the cancellation validation state.
     *
     * @param aDrivingStateTrigger trigger of the update.
     */
    private void updateCancelValidationState(DrivingStateTrigger aDrivingStateTrigger) {
        if (hasStartedBlockingMode(aDrivingStateTrigger)) {
            return;
        }
        // A validated trigger returns to STOPPED. Anything else falls back to DRIVING_CANCELLED.
        if (aDrivingStateTrigger.isValidated()) {
            mDrivingState = DrivingState.STOPPED;
        } else {
            mDrivingState = DrivingState.DRIVING_CANCELLED;
        }
    }
    /**
     * Update the driving analysis state.
     *
     * @param aDrivingStateTrigger trigger of the update.
     */
    private void updateDrivingAnalysisState(DrivingStateTrigger aDrivingStateTrigger) {
        if (hasStartedBlockingMode(aDrivingStateTrigger)) {
            return;
        }
        if (hasStoppedDrivingManually(aDrivingStateTrigger)) {
            return;
        }
        // Any validated trigger other than a blocking mode or manual stop moves the drive into
        // stop validation.
        mDrivingState = DrivingState.STOPPING_VALIDATION;
    }
    /**
     * Update the driving cancelled state.
     *
     * @param aDrivingStateTrigger trigger of the update.
     */
    private void updateDrivingCancelledState(DrivingStateTrigger aDrivingStateTrigger) {
        if (hasStartedBlockingMode(aDrivingStateTrigger)) {
            return;
        }
        // Any validated trigger other than a blocking mode moves on to cancellation validation.
        mDrivingState = DrivingState.CANCELLATION_VALIDATION;
    }
    /**
     * Update the driving validation state.
     *
     * @param aDrivingStateTrigger trigger of the update.
     */
    private void updateDrivingValidationState(DrivingStateTrigger aDrivingStateTrigger) {
        if (hasStartedBlockingMode(aDrivingStateTrigger)) {
            return;
        }
        if (hasManualStateStarted(aDrivingStateTrigger)) {
            return;
        }
        mDrivingState = DrivingState.DRIVING_ANALYSIS;
    }

    /**
     * Update the driving state from an invalidated trigger.
     *
     * @param aDrivingStateTrigger not validated state update
     *
     * @return true if the state has been updated, false otherwise
     */
    private synchronized boolean updateInvalidatedState(DrivingStateTrigger aDrivingStateTrigger) {
        AppLog.logIfInitialized(TAG, "updateInvalidatedState:");
        // A device shutdown is handled on its own
        if (!isDeviceShuttingDown(aDrivingStateTrigger)) {
            switch (mDrivingState) {
                // A non-validated trigger undoes a pending validation and returns to the state
                // before it.
                case DRIVING_VALIDATION:
                    mDrivingState = DrivingState.STOPPED;
                    break;
                case STOPPING_VALIDATION:
                    mDrivingState = DrivingState.DRIVING_ANALYSIS;
                    break;
                case CANCELLATION_VALIDATION:
                    mDrivingState = DrivingState.DRIVING_CANCELLED;
                    break;
                case MANUAL:
                    // Ignore this non-validated update
                    AppLog.logIfInitialized(TAG, "updateInvalidatedState: ignore the update as for manual it only occurs for device shutdown");
                    // Returning false here skips the save and the observer restart in updateState.
                    return false;
                default:
                    // States without a pending validation keep their value, but still take this
                    // trigger as their source below.
                    AppLog.logVerbose(TAG, "updateInvalidatedState: no validation for these states: " + mDrivingState + " ignore it");
            }
        }

        // Keep the latest event data matching the current state.
        mDrivingState.setSource(aDrivingStateTrigger);
        return true;
    }

    /**
     * In case of low battery state waiting for the stopped state.
     *
     * @param aDrivingStateTrigger waiting trigger validating the end of low battery.
     */
    private void updateLowBatteryState(DrivingStateTrigger aDrivingStateTrigger) {
        // Only a BATTERY_LOW trigger whose data equals "BATTERY_OK" leaves low battery. Every
        // other trigger keeps the state.
        if (DrivingStateUpdater.Type.BATTERY_LOW.equals(aDrivingStateTrigger.getType()) && "BATTERY_OK".equals(aDrivingStateTrigger.getData())) {
            AppLog.logIfInitialized(TAG, "updateLowBatteryState battery is now OK");
            mDrivingState = DrivingState.STOPPED;
        }
        AppLog.logIfInitialized(TAG, "updateLowBatteryState result - " + mDrivingState + " drivingStateTrigger: " + aDrivingStateTrigger);
    }

    /**
     * In case of manual driving state waiting for the user to stop manually.
     *
     * @param aDrivingStateTrigger waiting trigger validating the end of manual driving and returning to the stopped state.
     */
    private void updateManualState(DrivingStateTrigger aDrivingStateTrigger) {
        if (hasStartedBlockingMode(aDrivingStateTrigger)) {
            return;
        }
        // Only a MANUAL_DRIVE trigger with data "MANUAL_DRIVE_OFF" ends manual driving. A blocking
        // mode can still interrupt it above.
        if (DrivingStateUpdater.Type.MANUAL_DRIVE.equals(aDrivingStateTrigger.getType()) && "MANUAL_DRIVE_OFF".equals(aDrivingStateTrigger.getData())) {
            AppLog.logIfInitialized(TAG, "updateManualState manual drive stopped");
            mDrivingState = DrivingState.STOPPED;
        }
        AppLog.logIfInitialized(TAG, "updateManualState result - " + mDrivingState + " drivingStateTrigger: " + aDrivingStateTrigger);
    }

    /**
     * In case of Private mode state waiting for another stopped state.
     *
     * @param aDrivingStateTrigger waiting trigger validating the end of private mode and returning to the stopped state.
     */
    private void updatePrivateState(DrivingStateTrigger aDrivingStateTrigger) {
        // Only a PRIVATE_MODE trigger with data "PRIVATE_MODE_OFF" leaves private mode. Battery
        // triggers do not apply here.
        if (DrivingStateUpdater.Type.PRIVATE_MODE.equals(aDrivingStateTrigger.getType()) && "PRIVATE_MODE_OFF".equals(aDrivingStateTrigger.getData())) {
            AppLog.logIfInitialized(TAG, "updatePrivateState private mode stopped");
            mDrivingState = DrivingState.STOPPED;
        }
        AppLog.logIfInitialized(TAG, "updatePrivateState result - " + mDrivingState + " drivingStateTrigger: " + aDrivingStateTrigger);
    }

    /**
     * Updates the driving state from a trigger, then saves it and restarts observing.
     *
     * @param aDrivingStateTrigger trigger of the update.
     */
    private void updateState(DrivingStateTrigger aDrivingStateTrigger) {
        AppLog.logIfInitialized(TAG, "updateState: " + aDrivingStateTrigger.getType());

        if (aDrivingStateTrigger.isValidated()) {
            updateValidatedState(aDrivingStateTrigger);
        } else {
            if (!updateInvalidatedState(aDrivingStateTrigger)) {
                AppLog.logIfInitialized(TAG, "updateState: ignored " + aDrivingStateTrigger.getType());
                return;
            }
        }

        // The state is saved before observing restarts, so the new updaters start only once the
        // state they depend on has been saved.
        saveDrivingState();
        onStateUpdated();
    }

    /**
     * Default status is stopped so waiting for driving detection.
     *
     * @param aDrivingStateTrigger trigger of the update.
     */
    private void updateStoppedState(DrivingStateTrigger aDrivingStateTrigger) {
        if (hasStartedBlockingMode(aDrivingStateTrigger)) {
            return;
        }
        if (hasManualStateStarted(aDrivingStateTrigger)) {
            return;
        }
        mDrivingState = DrivingState.DRIVING_VALIDATION;
    }

    /**
     * Update the stopping validation state, during which the user can also stop manually.
     *
     * @param aDrivingStateTrigger trigger of the update.
     */
    private void updateStoppingValidationState(DrivingStateTrigger aDrivingStateTrigger) {
        if (hasStartedBlockingMode(aDrivingStateTrigger)) {
            return;
        }
        if (hasStoppedDrivingManually(aDrivingStateTrigger)) {
            return;
        }
        if (aDrivingStateTrigger.isValidated()) {
            mDrivingState = DrivingState.STOPPED;
        } else {
            mDrivingState = DrivingState.DRIVING_ANALYSIS;
        }
    }

    /**
     * Update the driving state from a validated trigger.
     *
     * @param aDrivingStateTrigger waiting trigger validating the transition.
     */
    private synchronized void updateValidatedState(DrivingStateTrigger aDrivingStateTrigger) {
        AppLog.logIfInitialized(TAG, "updateValidatedState " + mDrivingState + " updated by " + aDrivingStateTrigger);
        // The state before the transition is kept for postUpdateValidatedState, which only
        // notifies on certain transitions.
        DrivingState lPreviousDrivingState = mDrivingState;

        switch (mDrivingState) {
            case STOPPED:
                updateStoppedState(aDrivingStateTrigger);
                break;
            case DRIVING_VALIDATION:
                updateDrivingValidationState(aDrivingStateTrigger);
                break;
            case DRIVING_ANALYSIS:
                updateDrivingAnalysisState(aDrivingStateTrigger);
                break;
            case STOPPING_VALIDATION:
                updateStoppingValidationState(aDrivingStateTrigger);
                break;
            case DRIVING_CANCELLED:
                updateDrivingCancelledState(aDrivingStateTrigger);
                break;
            case CANCELLATION_VALIDATION: // Waiting for the stop validation to go back to stopped otherwise return to driving cancelled
                updateCancelValidationState(aDrivingStateTrigger);
                break;
            case MANUAL:
                updateManualState(aDrivingStateTrigger);
                break;
            case PRIVATE: // Wait for the private mode to be turned off
                updatePrivateState(aDrivingStateTrigger);
                break;
            case LOW_BATTERY: // Wait for the battery to be back to a workable state
                updateLowBatteryState(aDrivingStateTrigger);
                break;
        }

        // Keep the latest event data matching the current state
        mDrivingState.setSource(aDrivingStateTrigger);
        postUpdateValidatedState(lPreviousDrivingState);
    }

    /**
     * Load the default or the factory provided driving state updaters.
     */
    private void loadDrivingStateUpdaters() {
        DrivingStateUpdaterFactory aDrivingStateUpdaterFactory = mDrivingStateUpdaterFactory;
        // A factory given through setDrivingStateUpdaterFactory takes precedence over the default
        // one built from dev settings.
        if (aDrivingStateUpdaterFactory == null) {
            aDrivingStateUpdaterFactory = DefaultDrivingStateUpdaterFactory.get(mDevSettingsObserver.getDevSettings(), mWorkingHoursController, mParametersManager);
        }
        mStateUpdaters = aDrivingStateUpdaterFactory.getUpdaters(mDrivingState);
        // Every state needs at least one updater. Without one, no trigger could ever move the
        // state on, so an empty or null list throws.
        if (mStateUpdaters == null || mStateUpdaters.isEmpty()) {
            throw new IllegalStateException("No observers supplied by the factory for this state");
        }
    }

    private void logDrivingStart(DrivingTrigger aDrivingTrigger) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.PARAM_START_TYPE, aDrivingTrigger.getType());
        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_DRIVING_START, bundle);
    }

    private void logDrivingStop(DrivingTrigger aDrivingTrigger) {
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.PARAM_STOP_TYPE, aDrivingTrigger.getType());
        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_DRIVING_STOP, bundle);
    }

    protected Context getContext() {
        return mContext;
    }

    public DrivingState getDrivingState() {
        return mDrivingState;
    }

    public SharedPreferences getPreferences() {
        if (mPreferences == null) {
            mPreferences = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
        return mPreferences;
    }

    /**
     * Injects the dependencies of this manager.
     */
    protected void injectComponents() {
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    public boolean isActive() {
        return mInitializeData != null;
    }

    public boolean isDriving() {
        // The states in which a drive counts as ongoing are analysis, stopping validation and
        // manual.
        return mDrivingState == DrivingState.DRIVING_ANALYSIS || mDrivingState == DrivingState.STOPPING_VALIDATION || mDrivingState == DrivingState.MANUAL;
    }

    /**
     * Load the current driving state and all values stored in the driving state shared preferences.
     */
    protected void loadDrivingState() {
        String lDrivingStateName = mPreferences.getString(DRIVING_STATE_PREF, null);
        // With no stored name, the state stays as set in the constructor, but the stored trigger
        // is still loaded onto it.
        if (lDrivingStateName != null) {
            try {
                mDrivingState = DrivingState.valueOf(lDrivingStateName);
                AppLog.logIfInitialized(TAG, "loadDrivingState: Driving state - " + mDrivingState);
            } catch (IllegalArgumentException e) {
                // An unknown stored name falls back to STOPPED and is saved at once. The stored
                // trigger is not loaded in that case.
                AppLog.logException(TAG, "loadDrivingState: Driving state has been renamed, no longer matching " + lDrivingStateName, e);
                mDrivingState = DrivingState.STOPPED;
                saveDrivingState();
                return;
            }
        }

        // Load the latest data trigger saved with the current state
        String lDrivingStateUpdate = mPreferences.getString(DRIVING_STATE_UPDATE_PREF, DRIVING_STATE_UPDATE_NO_SOURCE);
        // A missing key or the no-source marker gives a null source. Any other value is passed to
        // Gson.fromJson.
        DrivingStateTrigger lDrivingStateTrigger = !DRIVING_STATE_UPDATE_NO_SOURCE.equals(lDrivingStateUpdate) ? JsonUtils.getGson().fromJson(lDrivingStateUpdate, DrivingStateTrigger.class) : null;
        mDrivingState.setSource(lDrivingStateTrigger);
        AppLog.logIfInitialized(TAG, "loadDrivingState: " + lDrivingStateName + " update " + lDrivingStateUpdate);
    }

    /**
     * Notify the driving session manager of a driving start.
     *
     * @param aDrivingStateTrigger data from the trigger used to determine the notification to provide.
     */
    protected void notifyDrivingStart(DrivingStateTrigger aDrivingStateTrigger) {
        AppLog.logIfInitialized(TAG, "notifyDrivingStart: " + aDrivingStateTrigger);
        DrivingTrigger lDrivingTrigger = DrivingTrigger.getDrivingDetectionInstance(aDrivingStateTrigger);
        logDrivingStart(lDrivingTrigger);
        mDrivingSessionManager.startDrivingSession(lDrivingTrigger);
    }

    /**
     * Notify a stop validation using the latest trigger data. Current update is used to determine the notification to provide.
     *
     * @param aDrivingStateTrigger data from the trigger used to determine the notification to provide.
     */
    protected void notifyDrivingStop(DrivingStateTrigger aDrivingStateTrigger) {
        AppLog.logIfInitialized(TAG, "notifyDrivingStop: " + aDrivingStateTrigger);
        DrivingTrigger lDrivingTrigger;
        // Private mode and low battery stops use fixed triggers. Every other type is built from
        // the detection trigger.
        if (aDrivingStateTrigger.getType() == DrivingStateUpdater.Type.PRIVATE_MODE) {
            lDrivingTrigger = DrivingTrigger.getPrivateModeInstance();
        } else if (aDrivingStateTrigger.getType() == DrivingStateUpdater.Type.BATTERY_LOW) {
            lDrivingTrigger = DrivingTrigger.getLowBatteryInstance();
        } else {
            lDrivingTrigger = DrivingTrigger.getDrivingDetectionInstance(aDrivingStateTrigger);
        }
        logDrivingStop(lDrivingTrigger);
        mDrivingSessionManager.stopDrivingSession(lDrivingTrigger);
    }

    /**
     * Start observing again with the driving state updaters of the updated state.
     */
    protected void onStateUpdated() {
        // Observers are restarted on the main thread, whichever thread delivered the trigger.
        AppSession.runOnMainThread(this::startObserving);
    }

    /**
     * Action to run following a state update with a currently validated state allowing to perform actions related to the current state and its predecessor.
     *
     * @param aOldDrivingState previous state before the current state is setup with the latest state transition.
     */
    protected void postUpdateValidatedState(DrivingState aOldDrivingState) {
        // Example of a full drive: STOPPED, then DRIVING_VALIDATION, then DRIVING_ANALYSIS, which
        // notifies the start. Next comes STOPPING_VALIDATION, then STOPPED, which notifies the
        // stop. Other transitions notify nothing.
        AppLog.logIfInitialized(TAG, "postUpdateValidatedState for new state " + mDrivingState + " from " + aOldDrivingState);
        switch (mDrivingState) {
            case STOPPED:
                // A stop is reported only when coming from stopping validation. Leaving private
                // mode, low battery, manual or cancellation validation reports nothing.
                if (aOldDrivingState == DrivingState.STOPPING_VALIDATION) {
                    AppLog.logIfInitialized(TAG, "postUpdateValidatedState stopping validation completed, notify the driving session manager");
                    notifyDrivingStop(mDrivingState.getSource());
                } else {
                    AppLog.logIfInitialized(TAG, "postUpdateValidatedState stopping from " + aOldDrivingState + " nothing to do");
                }
                break;
            case DRIVING_ANALYSIS:
                notifyDrivingStart(mDrivingState.getSource());
                break;
            case PRIVATE:
            case LOW_BATTERY:
                // Entering a blocking mode reports a stop only when coming from manual, driving
                // analysis or stopping validation.
                if (aOldDrivingState == DrivingState.MANUAL || aOldDrivingState == DrivingState.DRIVING_ANALYSIS || aOldDrivingState == DrivingState.STOPPING_VALIDATION) {
                    AppLog.logIfInitialized(TAG, "postUpdateValidatedState going private while driving, notify stop");
                    notifyDrivingStop(mDrivingState.getSource());
                } else {
                    AppLog.logIfInitialized(TAG, "postUpdateValidatedState going private from " + aOldDrivingState + " nothing to do");
                }
                break;
        }
    }

    /**
     * Reset the driving detection to the stopped state.
     */
    public synchronized void reset() {
        // The work runs later on the main thread. Nothing is done when the state is already
        // STOPPED.
        AppSession.runOnMainThread(() -> {
            AppLog.logIfInitialized(TAG, "reset " + mDrivingState);
            if (mDrivingState != DrivingState.STOPPED) {
                stopObserving();
                mDrivingState = DrivingState.STOPPED;
                // Create a fake stop state update with validation
                mDrivingState.setSource(new DrivingStateTrigger(DrivingStateUpdater.Type.APP_RESTART_STOP, null, true));
                saveDrivingState();
                startObserving();
            }
        });
    }

    /**
     * Save the current driving state and on going update to the driving preference keys.
     */
    protected void saveDrivingState() {
        SharedPreferences.Editor editor = mPreferences.edit();
        String lDrivingStateName = mDrivingState.name();
        editor.putString(DRIVING_STATE_PREF, lDrivingStateName);

        String lDrivingStateUpdate = null;
        if (mDrivingState.getSource() != null) {
            lDrivingStateUpdate = JsonUtils.getGson().toJson(mDrivingState.getSource());
            editor.putString(DRIVING_STATE_UPDATE_PREF, lDrivingStateUpdate);
        } else {
            editor.remove(DRIVING_STATE_UPDATE_PREF);
        }
        // Apply asynchronously on the main thread, commit synchronously elsewhere
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            editor.apply();
        } else {
            editor.commit();
        }
        AppLog.logIfInitialized(TAG, "saveDrivingState: " + lDrivingStateName + " update " + lDrivingStateUpdate);

        DrivingDetectionLogger.getInstance(mContext).logStateUpdate(mDrivingState);
    }

    public void setDrivingStateUpdaterFactory(DrivingStateUpdaterFactory aDrivingStateUpdaterFactory) {
        mDrivingStateUpdaterFactory = aDrivingStateUpdaterFactory;
    }

    public void setHandler(Handler aHandler) {
        mHandler = aHandler;
    }

    /**
     * Public service initializer: initialize all live data.
     */
    @SuppressLint("CheckResult")
    public void start() {
        // Detection does not start at all when hasAppType is true.
        if (AppSession.hasAppType()) {
            return;
        }
        AppLog.logIfInitialized(TAG, "start");
        // The observer runs when initialization posts true. This happens after the background load
        // and on the main thread.
        initialize().observeForever(aStarted -> {
            DrivingDetectionLogger.getInstance(mContext).logDetectionStart(mDrivingState);
            // A handler set through setHandler defers completeStart to that handler's thread.
            // Without one, it runs inline.
            Handler lHandler = mHandler;
            if (lHandler != null) {
                lHandler.post(this::completeStart);
            } else {
                completeStart();
            }
        });
    }

    /**
     * Start the live data and listen to any driving state update.
     */
    protected void startObserving() {
        AppLog.logIfInitialized(TAG, "startObserving " + mDrivingState);

        // The live data is created and observed before the updaters start, so a trigger posted
        // during start has an observer.
        mStateUpdateLiveData = new WriteOnceLiveData<>();
        mStateUpdateLiveData.observeForever(aDrivingStateTrigger -> {
            updateState(aDrivingStateTrigger);
        });

        // Updaters are chosen for the current state, so they must be loaded after any state
        // change.
        loadDrivingStateUpdaters();

        for (DrivingStateUpdater lDrivingStateUpdater : mStateUpdaters) {
            lDrivingStateUpdater.start(mStateUpdateLiveData);
        }
    }

    /**
     * Public service destructor: destroy initialized state for the instance and associated observers.
     */
    public void stop() {
        // Stopping is a no-op unless start has initialized the manager.
        if (isActive()) {
            AppLog.logIfInitialized(TAG, "stop " + mDrivingState);
            stopObserving();
            // Stop the last-alive heartbeat
            SyncService.stopLastAlive();
            DrivingDetectionHandler.quit();
            DrivingDetectionLogger.getInstance(mContext).logDetectionStop(mDrivingState);
            NotificationSyncJob.schedulePostDrivingStopped();
            mDevSettingsObserver.stop();

            // This is cleared last, so isActive stays true during teardown and the next start runs
            // a new load.
            mInitializeData = null;
        }
    }

    /**
     * Stop the driving state updaters.
     */
    protected void stopObserving() {
        AppLog.logIfInitialized(TAG, "stopObserving");
        // Only the updaters of the most recently loaded state are stopped.
        for (DrivingStateUpdater lDrivingStateUpdater : mStateUpdaters) {
            lDrivingStateUpdater.stop();
        }
    }
}
