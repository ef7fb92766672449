/*
 * Decides when a driving session starts and stops, keeps the current session in the local database
 * and publishes an IDLE or RUNNING status. Startup is a chain: start() observes authentication, a
 * signed-in user triggers loading user properties, new properties trigger loading parameters, and
 * new parameters begin observing the stored current session, whose changes drive the status
 * machine. Start and stop work runs on a background thread through AppSession, and the
 * startRequested and stopRequested flags block duplicate requests until the stored session
 * changes. On launch, an existing stored session is either resumed or closed. Subclasses supply
 * entity creation, remote closing and pushing.
 */
package com.oblazo.zenefleet.controller;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import analysis.VisualAssistanceManager;
import ci.AnalyticsEvents;
import app.LongIntervals;
import app.AppSession;
import app.auth.Authentication;
import app.power.BatteryInfo;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.Resource;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DistractionSessionEntity;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionLogger;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.detection.DrivingState;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * This class manages the flow of driving session starting, working out when to start and stop.  It
 * reacts to local changes in authentication, Parameters and user properties in order to decide if a
 * journey should start, it has 2 statuses IDLE and RUNNING and can move from IDLE to RUNNING and
 * back.
 * It stores the current local session in the Database, and responds to changes
 * in this session, inferring IDLE or RUNNING status from the presence of a session or not.
 */
public abstract class DrivingSessionController implements AccountController.SessionListener {

    protected static final String TAG = AppLog.tagFor(DrivingSessionController.class);
    /**
     * Collaborators passed to the constructor; the three observed sources (user, user properties,
     * parameters) come from accountController, userAccountController and parametersManager.
     */
    protected final AccountController accountController;
    protected final UserAccountController userAccountController;
    protected final TripManager tripManager;
    protected final ParametersManager parametersManager;

    /**
     * Contains the entity id of a finished saved trip
     */
    protected MutableLiveData<String> savedTripId;

    /**
     * This live data relates to the actual status of recording the data.
     */
    protected DrivingStatusLiveData statusLiveData;

    // internal objects
    protected DrivingSession.Status status;
    /**
     * Created lazily by initDatabase; every DAO call below assumes start() has already run, so
     * this is non-null.
     */
    protected AppDatabase database;
    protected UserProperties userProperties;
    protected Authentication authentication;
    protected Parameters parameters;
    /**
     * The last session entity the controller knows about: set when a start is accepted, when a
     * stored session is resumed, and after every status update. Background stop tasks close
     * whatever entity this holds when they run.
     */
    protected DrivingSessionEntity currentSession;
    /**
     * startRequested is set when a start is accepted and is cleared only when the stored session
     * reaches updateIdleDrivingSessionStatus. stopRequested is set when a stop is accepted and is
     * cleared when the stored session becomes null. Between those points, repeat requests are
     * rejected.
     */
    private boolean startRequested;
    private boolean stopRequested;

    // internal livedata
    private LiveData<DrivingSessionEntity> sessionLiveData;

    // internal observers
    private Observer<DrivingSessionEntity> sessionObserver;
    /**
     * Each observer stays null until its load method registers it, so each load method registers
     * only once; stopObservers unregisters and nulls them so a later start() can register again.
     */
    private Observer<Resource<UserProperties>> userPropertiesObserver;
    private Observer<Authentication> authObserver;
    protected Observer<Parameters> parametersObserver;

    // additional helpers
    protected DrivingDetectionManager drivingDetectionManager;

    // session controller object
    protected DrivingSession drivingSession;

    // current trip object
    protected VisualAssistanceManager sessionAnalysis;

    /**
     * Held for subclasses; canStartRunning reads working hours through AppSession instead of this
     * field.
     */
    protected final WorkingHoursTracker workingHoursTracker;

    /**
     * Only stores collaborators and builds the live data, recorder and analysis objects; no
     * database or observer work happens until start().
     */
    public DrivingSessionController(AccountController accountController,
            UserAccountController userAccountController,
            TripManager tripManager,
            ParametersManager parametersManager,
            WorkingHoursTracker workingHoursTracker) {

        this.accountController = accountController;
        this.userAccountController = userAccountController;
        this.tripManager = tripManager;
        this.parametersManager = parametersManager;
        this.workingHoursTracker = workingHoursTracker;

        this.savedTripId = new MutableLiveData<>();
        this.statusLiveData = new DrivingStatusLiveData();

        // Built through an overridable factory, which runs before any subclass constructor body,
        // so a subclass override cannot rely on the subclass's own fields yet.
        this.drivingSession = createDrivingSession();
        this.sessionAnalysis = new VisualAssistanceManager();
    }

    protected DrivingSession createDrivingSession() {
        return new DrivingSession(this);
    }

    public DrivingSession getDrivingSession() {
        return drivingSession;
    }

    /**
     * Gets the Live Data from the database that contains the current session (if it exists)
     */
    public LiveData<DrivingSessionEntity> getSessionLiveData() {
        // Null until parameters arrive and observeDrivingSession runs, and null again after stop()
        // has finished its cleanup.
        return sessionLiveData;
    }

    public VisualAssistanceManager getSessionAnalysis() {
        return sessionAnalysis;
    }

    /**
     * Gets the Live Data containing the status of the current session
     */
    public LiveData<DrivingSession.Status> getStatusLiveData() {
        return statusLiveData;
    }

    public LiveData<DrivingSessionEntity> getSessionsLiveData() {
        // Each call asks the DAO for a new live data; this requires initDatabase to have run.
        return database.getDrivingSessionDao().getLatest();
    }

    /**
     * @return Gets the parameters in operation
     */
    public Parameters getParameters() {
        return parameters;
    }

    /**
     * @return authenticated user's properties
     */
    public UserProperties getUserProperties() {
        return userProperties;
    }


    /**
     * Repeated calls keep the first instance.
     */
    public void initDatabase() {
        if (database == null) {
            database = AppDatabase.getInstance(ZeneFleetApplication.getInstance());
        }
    }

    /**
     * Must run before any session status update, because those updates call isDriving on this
     * manager.
     */
    protected void initDrivingDetectionManager() {
        if (drivingDetectionManager == null) {
            drivingDetectionManager = DrivingDetectionManager.get(ZeneFleetApplication.getInstance());
        }
    }

    /**
     * Runs on every parameter change, so cleanup is queued each time, but the session source is
     * attached only once. The source is added to the mediator rather than observed directly, so
     * onSessionChanged only receives values while statusLiveData has an active observer.
     */
    protected void observeDrivingSession() {

        // delete old data before the session is observed again
        removeOldAndInvalidData();

        if (sessionLiveData == null) {
            AppLog.logIfInitialized(TAG, "loadDrivingSession: Observing database for driving session");
            sessionObserver = this::onSessionChanged;
            sessionLiveData = database.getDrivingSessionDao().getCurrentSession();

            // Attach the session observer
            statusLiveData.addSource(sessionLiveData, sessionObserver);
        }
    }

    /**
     * Clears the cached authentication so the first delivered value counts as a change;
     * observeForever keeps the observer registered until stopObservers removes it.
     */
    private void loadAuthentication() {
        if (authObserver == null) {
            AppLog.logIfInitialized(TAG, "loadAuthentication");
            authentication = null;
            authObserver = this::onUserChanged;
            accountController.observeUser().observeForever(authObserver);
        }
    }

    /**
     * Clears the cached parameters so the first emission is always treated as new and leads to
     * observeDrivingSession.
     */
    private void loadParameters() {
        if (parametersObserver == null) {
            parameters = null;
            parametersObserver = this::onParametersChanged;
            parametersManager.getParameters().observeForever(parametersObserver);
        }
    }

    private void loadUserProperties() {
        if (userPropertiesObserver == null) {
            AppLog.logIfInitialized(TAG, "loadUserProperties");
            userProperties = null;
            userPropertiesObserver = this::onUserPropertiesChanged;
            userAccountController.observeUserProperties().observeForever(userPropertiesObserver);
        }
    }

    /**
     * Null or equal parameters are ignored, so repeated emissions of the same values do not queue
     * another cleanup.
     */
    private void onParametersChanged(Parameters newParameters) {
        if (newParameters != null && !newParameters.equals(this.parameters)) {
            AppLog.logIfInitialized(TAG, "onParameterChanged");
            this.parameters = newParameters;
            observeDrivingSession();
        }
    }

    /**
     * Only successful resources are used. Unchanged properties leave parameters alone, and the
     * first change registers the parameters observer.
     */
    private void onUserPropertiesChanged(Resource<UserProperties> resource) {
        if (Resource.isOk(resource)) {
            UserProperties properties = resource.getData();
            if (!properties.equals(userProperties)) {
                AppLog.logIfInitialized(TAG, "onUserChange");
                userProperties = properties;
                loadParameters();
            }
        }
    }

    /**
     * Sends an analytics event with the trigger type and the session id, substituting "no-id" when
     * no entity exists.
     */
    protected void logSessionStart(DrivingTrigger trigger, @Nullable DrivingSessionEntity session) {
        String sessionId = session != null ? session.id : "no-id";
        if (session == null) {
            AppLog.logIfInitialized(TAG, "NO ID!");
        }
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.PARAM_START_TRIGGER, trigger.getType());
        bundle.putString(AnalyticsEvents.PARAM_SESSION_ID, sessionId);

        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_SESSION_START, bundle);
    }

    protected void logSessionStop(DrivingTrigger trigger, @Nullable DrivingSessionEntity session) {
        String sessionId = session != null ? session.id : "no-id";
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsEvents.PARAM_STOP_TRIGGER, trigger.getType());
        bundle.putString(AnalyticsEvents.PARAM_SESSION_ID, sessionId);

        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_SESSION_STOP, bundle);
    }

    @Override
    public void onUserChanged(Authentication auth) {
        // A null or unchanged authentication is ignored; only a signed-in one advances the chain
        // to user properties.
        if (auth != null && !auth.equals(authentication)) {
            AppLog.logIfInitialized(TAG, "onAuthStatusChange");
            this.authentication = auth;
            if (AccountController.isSignedIn(auth)) {
                loadUserProperties();
            }
        }
    }

    protected void startFeedbackService() {
        DrivingFeedbackService.startForDriving(ZeneFleetApplication.getInstance());
    }

    /**
     * Resumes a stored session after the app process restarted. Analysis and recording restart on
     * a background thread, while the RUNNING status and the feedback service are restored on the
     * main thread. The two posted tasks are independent, so neither waits for the other.
     */
    protected void restartDrivingSession(DrivingSessionEntity session) {
        AppLog.logIfInitialized(TAG, "restartDrivingSession: app restarted, restarting the existing session");
        this.currentSession = session;

        // start a background thread that restarts the session
        AppSession.runInBackground(() -> restoreSessionState(session));

        // restore the running status on the main thread
        AppSession.runOnMainThread(() -> restoreRunningSession(session));
    }

    /**
     * Called after the stopped session's summary is stored. Manually added sessions skip stopping
     * the feedback service and publishing the id. Every session reloads its trip and requests a
     * sync.
     */
    protected void onSessionSaved(DrivingSessionEntity session,
            DrivingTrigger stopTrigger) {
        ZeneFleetApplication application = ZeneFleetApplication.getInstance();
        if (!stopTrigger.isManualAdd()) {
            DrivingFeedbackService.stopForDriving(application);
            savedTripId.postValue(session.id);
        }
        tripManager.reloadTrip(session);
        SyncService.requestSync();
    }

    /**
     * Stops a running driving session because its trip is hidden. Safe off the main thread, since
     * stopDrivingSession does the stop in the background.
     */
    public void stopTracking() {
        stopDrivingSession(DrivingTrigger.getPrivateModeInstance());
    }

    /**
     * Posts null so observers of the saved trip id see no pending trip.
     */
    public void clearSavedTrip() {
        savedTripId.postValue(null);
    }

    public abstract void updateDrivingSession(DrivingSessionEntity session);

    public abstract void pushManualSessionInBackground(String sessionId);

    public abstract void pushSessionMetaData(DrivingSessionEntity drivingSession);

    /**
     * Only stamps a pending stop time on the current session in the background. The session is
     * closed later, when checkSessionRestart finds that stamp.
     */
    public void onDeviceShutDown() {
        AppLog.logIfInitialized(TAG, "onDeviceShutDown:");
        AppSession.runInBackground(this::prepareDrivingSessionStop);
    }

    public void processEvent(DrivingEvent event, boolean parking) {
        this.drivingSession.processEvent(event, parking);
    }

    /**
     * Stores an event against the session held by the session live data; when there is none, the
     * event is dropped and only logged. Insert failures are swallowed, so one failed event does
     * not stop later ones. After each stored event, the analysis is asked whether the duration
     * limit has passed and, if so, a stop is queued.
     */
    public void saveEvent(DrivingEvent event) {
        LiveData<DrivingSessionEntity> liveData = this.sessionLiveData;
        DrivingSessionEntity session;
        if (liveData != null) {
            session = liveData.getValue();
        } else {
            session = null;
        }
        if (session != null) {
            // Events of this type carry engine output; a non-zero error code in it is written
            // against the signed-in user's map installation.
            if ("safetyNex".equals(event.getEventType())) {
                if (event.getSafetyNexOutput() == null) {
                    AppLog.logVerbose(TAG, "saveEvent: safetyNet output is null for SafetyNet event");
                } else {
                    checkEventError(event);
                }
            }
            try {
                DrivingEventEntity eventEntity = new DrivingEventEntity(session.id, event);
                database.getDrivingEventDao().insertAll(eventEntity);
            } catch (Exception e) {
                AppLog.logVerbose(TAG, "saveEvent: Insert event error");
            }
            if (sessionAnalysis.isDurationExceeded()) {
                AppSession.runInBackground(this::onDurationExceeded);
            }
        } else {
            AppLog.logVerbose(TAG, String.format(
                    "saveEvent: the driving session was stopped: driving state engine %s - driving status %s",
                    DrivingDetectionManager.get(ZeneFleetApplication.getInstance()).getDrivingState(), status));
        }
    }

    /**
     * The deletion runs on a background thread.
     */
    protected void removeOldAndInvalidData() {
        AppLog.logIfInitialized(TAG, "removeOldAndInvalidData");
        AppSession.runInBackground(this::deleteOldAndInvalidData);
    }

    /**
     * Entry point of the startup chain; it must be called before any method that uses database or
     * drivingDetectionManager.
     */
    public void start() {
        AppLog.logIfInitialized(TAG, "start");

        initDatabase();
        initDrivingDetectionManager();

        // observe for account changes
        loadAuthentication();
    }

    /**
     * Builds an entity with the manual-add trigger and inserts it as a starting session. It does
     * not start analysis or recording, change status, or set currentSession.
     */
    public void addManualDrivingSession(final Bundle bundle) {

        // Returns without action whenever AppSession.hasAppType() is true; the same guard is on
        // startDrivingSession and checkSessionRestart.
        if (AppSession.hasAppType()) {
            return;
        }

        AppLog.logIfInitialized(TAG, "addManualDrivingSession");

        PeriodicLocationsPrefController prefController =
                new PeriodicLocationsPrefController(ZeneFleetApplication.getInstance());

        ArrayList<PeriodicLocationBuilder> periodicLocations =
                prefController.getPeriodicLocations();
        // Only a non-empty list is cleared from preferences. The list already fetched, possibly
        // null, is still handed to the new entity, so those locations go to this session only.
        if (periodicLocations != null && periodicLocations.size() > 0) {

            prefController.clearPeriodicLocations();
        }
        final DrivingSessionEntity session =
                createDrivingSessionEntity(System.currentTimeMillis(), DrivingTrigger.getManualAddInstance(),
                        bundle, periodicLocations);

        AppSession.runInBackground(() -> saveStartingSession(session));
    }

    /**
     * Accepts a start only when status is not RUNNING, canStartRunning returns RUNNING and no
     * start is pending. The entity is built on the calling thread and stored in currentSession
     * before the background task runs, because startSessionInBackground reads that field. Status
     * is not changed here; from IDLE, it becomes RUNNING when the inserted entity reaches
     * updateIdleDrivingSessionStatus.
     */
    public void startDrivingSession(DrivingTrigger trigger) {
        if (AppSession.hasAppType()) {
            return;
        }

        AppLog.logIfInitialized(TAG, "startDrivingSession: trigger: " + trigger + ". Running on main thread? " + (Looper.myLooper() == Looper.getMainLooper()));
        if (DrivingSession.Status.RUNNING.equals(status)) {
            AppLog.logVerbose(TAG, "startDrivingSession: New driving session requested, rejected as session already in progress, if stopping it will restart after completing stop "+stopRequested);
            return;
        }

        if ((this.canStartRunning() == DrivingSession.Status.RUNNING) && !startRequested) {
            startRequested = true;

            PeriodicLocationsPrefController prefController =
                    new PeriodicLocationsPrefController(ZeneFleetApplication.getInstance());
            ArrayList<PeriodicLocationBuilder> periodicLocations =
                    prefController.getPeriodicLocations();
            if (periodicLocations != null && periodicLocations.size() > 0) {
                prefController.clearPeriodicLocations();
            }
            currentSession = createDrivingSessionEntity(System.currentTimeMillis(), trigger, new Bundle(), periodicLocations);

            // start the actual recording on in the background thread
            AppSession.runInBackground(() -> startSessionInBackground(trigger));

        }
    }

    /**
     * Checks in a fixed order: private mode, working-hours block, missing user properties, then
     * engine readiness; the first match decides. Only the first three return IDLE with an error
     * code. An engine that is not initialised still returns RUNNING, but with
     * DRIVING_SAFETY_NEX_INIT_ERROR, so callers that only compare against RUNNING go ahead.
     */
    protected DrivingSession.Status canStartRunning() {

        DrivingDetectionLogger logger = DrivingDetectionLogger.getInstance(ZeneFleetApplication.getInstance());

        AppLog.logIfInitialized(TAG, "canStartRunning: Checking if new session can start. Current session status: " + status);

        DrivingSession.Status newStatus = DrivingSession.Status.IDLE;

        // user properties
        if (UserProperties.usePrivateMode(userProperties)) {

            logger.logStateEvent(TAG + " driving session blocked by DRIVER_IN_PRIVATE_MODE_ERROR");
            AppLog.logVerbose(TAG, "canStartRunning: Rejecting request to start driving session. User is in private mode");

            newStatus.setError("DRIVER_IN_PRIVATE_MODE_ERROR");

        } else if (AppSession.getInstance().getParameters().getBlockTripsOutsideWorkingHours() &&
                !AppSession.getInstance().getWorkingHoursTracker().isWorkingNow()) {

            // The working-hours check reads parameters and the tracker through AppSession, not
            // through this controller's parameters or workingHoursTracker fields.
            logger.logStateEvent(TAG + " driving session blocked by DRIVER_WORKING_HOURS_BLOCKED_ERROR");
            AppLog.logVerbose(TAG, "canStartRunning: Rejecting request to start driving session. User has working hours blocked and is not in working hours");

            newStatus.setError("DRIVER_WORKING_HOURS_BLOCKED_ERROR");

        } else if (userProperties == null) {

            // The leading space is part of this code; stopExistingSession compares against the
            // same exact string to pick the logged-out trigger.
            newStatus.setError(" SIGN_OUT_ERROR");
            logger.logStateEvent(TAG + " driving session blocked by SIGN_OUT_ERROR");
            AppLog.logVerbose(TAG, "canStartRunning: Rejecting request to start driving session. User is not signed in." + newStatus);

        } else if (drivingSession.isSafetyNexInitialized() || drivingSession.isSafetyNexInitializing()) {

            newStatus = DrivingSession.Status.RUNNING;
            newStatus.setError(null);

        } else {

            AppLog.logVerbose(TAG, "canStartRunning: Accepting request to start driving session, however safetynex is not initialised. This session will contain location information only");
            // A non-zero engine code is written to the database in the background, then the engine
            // state is reset before the session goes ahead.
            int sdkErrorCode = drivingSession.getSafetyNexErrorCode();
            if (sdkErrorCode != 0) {
                AppSession.runInBackground(() -> {
                    logSafetyNexError(sdkErrorCode);
                });
            }

            drivingSession.resetSafetyNex();

            newStatus = DrivingSession.Status.RUNNING
                    .setError("DRIVING_SAFETY_NEX_INIT_ERROR");
        }

        AppLog.logIfInitialized(TAG, "canStartRunning: start run " + newStatus);

        return newStatus;
    }

    /**
     * Requests a manual stop and defers observer cleanup until the stored session becomes null.
     * observeForever delivers the current value at once, so if no session is stored the cleanup
     * runs immediately; otherwise it waits until the current-session query emits null.
     */
    public void stop() {
        AppLog.logIfInitialized(TAG, "stop");
        stopDrivingSession(DrivingTrigger.getManualStopInstance());

        // wait for the stored session to be cleared before removing the observers
        if (sessionLiveData != null) {
            AppLog.logIfInitialized(TAG, "stop waiting for journey to stop");
            sessionLiveData.observeForever(new Observer<DrivingSessionEntity>() {
                @Override
                public void onChanged(@Nullable DrivingSessionEntity session) {
                    if (session == null) {

                        // session is cleared
                        status = DrivingSession.Status.IDLE;
                        // Detaching the source first means onSessionChanged receives no further
                        // values, so the IDLE set here is not overwritten by the session state
                        // machine.
                        statusLiveData.removeSource(sessionLiveData);
                        statusLiveData.setValue(status);
                        stopRequested = false;

                        // Removing this observer and nulling the field lets a later start() attach
                        // a fresh source through observeDrivingSession.
                        if (sessionLiveData != null) {
                            sessionLiveData.removeObserver(this);
                            sessionLiveData = null;
                        }

                        stopObservers();
                    }
                }
            });
        } else {
            stopObservers();
        }
    }

    /**
     * Unregisters the three forever-observers and nulls them so the load methods can register
     * again. Cached values such as authentication and parameters are kept until the next load
     * clears them.
     */
    protected void stopObservers() {
        AppLog.logIfInitialized(TAG, "stopObservers");

        // remove observers we don't care about
        if (parametersObserver != null) {
            parametersManager.getParameters().removeObserver(parametersObserver);
            parametersObserver = null;
        }

        if (userPropertiesObserver != null) {
            userAccountController.observeUserProperties().removeObserver(userPropertiesObserver);
            userPropertiesObserver = null;
        }

        if (authObserver != null) {
            accountController.observeUser().removeObserver(authObserver);
            authObserver = null;
        }
    }

    public void stopDrivingSession(DrivingTrigger trigger) {
        // Accepted only while RUNNING with no stop pending; the stop then runs in the background
        // against currentSession. A rejected request is only logged, so a stop issued while a
        // start is still pending has no effect.
        if (DrivingSession.Status.RUNNING.equals(status)) {
            if (!stopRequested) {

                AppLog.logIfInitialized(TAG, "stopDrivingSession: stopping the journey - " + trigger);
                stopRequested = true;

                AppSession.runInBackground(()-> stopSessionInBackground(trigger));
            } else {

                AppLog.logVerbose(TAG, "stopDrivingSession: Session stop requested, rejecting as session already stopping.");
            }
        } else {
            AppLog.logVerbose(TAG, "stopDrivingSession: Session stop requested, rejected as session not running"
                    + "stopDrivingSession: Session stop requested, rejected as session not running. Current session status: " + status);
        }
    }

    protected abstract void closeSessionRemotely(DrivingSessionEntity entity);

    protected abstract DrivingSessionEntity createDrivingSessionEntity(long startTime,
            @NonNull final DrivingTrigger startTrigger,
            @NonNull final Bundle extras,
            @Nullable final ArrayList<PeriodicLocationBuilder> periodicLocations);

    /**
     * Runs on a background thread. It logs the start, stamps and inserts the entity, starts
     * analysis, records the session id as a user property and asks the main thread to start the
     * feedback service.
     */
    protected void startSession(DrivingTrigger trigger, final DrivingSessionEntity session) {
        logSessionStart(trigger, session);
        saveStartingDrivingSession(session);
        // deviceStartTimestamp is set by saveStartingDrivingSession, so this line must stay after
        // the save.
        this.sessionAnalysis.start(userProperties, parameters, session.deviceStartTimestamp);
        userAccountController.setUserProperty("currentDrivingSession", session.id);
        AppSession.runOnMainThread(DrivingSessionController.this::startFeedbackService);
        // after the session is started and saved, then start the actual session
        this.drivingSession.startSession();
    }

    private void saveStartingSession(DrivingSessionEntity session) {
        saveStartingDrivingSession(session);
    }

    /**
     * Analysis stops before the entity is saved. saveStoppedDrivingSession takes the recorder's
     * saved session before drivingSession.stopSession() runs.
     */
    protected void stopSession(final DrivingSessionEntity session,
            long endTime,
            DrivingTrigger stopTrigger) {
        logSessionStop(stopTrigger, session);
        sessionAnalysis.stop();
        saveStoppedDrivingSession(session, endTime, stopTrigger);

        // also stop the actual Session Recording Class
        drivingSession.stopSession();
    }

    /**
     * Stops the running session, using the detection state's source as the trigger, or an UNKNOWN
     * placeholder trigger when the state has none.
     */
    private void restartSessionFromDetection() {
        AppLog.logIfInitialized(TAG, "startSessionFromDrivingDetection: driving detected start new session");

        DrivingState drivingState = drivingDetectionManager.getDrivingState();

        DrivingStateTrigger stateTrigger;
        if (drivingState.getSource() != null) {
            stateTrigger = drivingState.getSource();
        } else {
            stateTrigger = new DrivingStateTrigger(DrivingStateUpdater.Type.UNKNOWN, "Drive On-going", true);
        }

        stopDrivingSession(DrivingTrigger.getDrivingDetectionInstance(stateTrigger));
    }

    /**
     * Writes the error code against the signed-in user's map installation record; the returned
     * value is only logged. It reads authentication.user, so it relies on onUserChanged having
     * stored a signed-in authentication.
     */
    private void logSafetyNexError(int sdkErrorCode) {

        int license = database.getMapInstallationDao().setErrorCode(authentication.user.id, sdkErrorCode);
        AppLog.logVerbose(TAG, "canStartRunning: SafetyNex returns false when the Valtario License is invalid, updating the database for redownloading them on the next launch - " + license);
    }

    /**
     * Returns false only when both resources are present and neither is OK; every other
     * combination returns true. For example: first failed and second null gives true; first OK
     * gives true; both failed gives false.
     */
    private boolean updateAddressesForLocations(EventSummary summary) {
        AppLog.logIfInitialized(TAG, "updateAddressesForLocations: Reverse geocode location and store them on local database");
        boolean reverseGeocoded = true;
        ZeneFleetApplication application = ZeneFleetApplication.getInstance();
        Pair<Resource<String>, Resource<String>> addressPair =
                EventSummary.reverseGeocode(application, summary, false);

        if (addressPair.first != null && !Resource.isOk(addressPair.first)) {
            if (addressPair.second == null || Resource.isOk(addressPair.second)) {
                reverseGeocoded = true;
            } else {
                reverseGeocoded = false;
            }
        }
        return reverseGeocoded;
    }

    /**
     * Stamps the wall-clock time at which the device shut down. A non-zero stamp blocks resuming
     * in canRestartDrivingSession, and stopExistingSession uses it as the stop time with the
     * device-shutdown trigger.
     */
    private void prepareDrivingSessionStop() {
        if (currentSession != null) {
            currentSession.pendingStopTimestamp = System.currentTimeMillis();
            AppLog.logIfInitialized(TAG, "prepareDrivingSessionStop: "
                    + currentSession.id
                    + " pending stop " + currentSession.pendingStopTimestamp);
            database.getDrivingSessionDao().update(currentSession);
        } else {
            AppLog.logVerbose(TAG, "onDeviceShutDown: attempt to stop driving session on shutdown failed, no session found");
        }
    }

    /**
     * Dispatches on the current status, then records the session as currentSession for the next
     * comparison in onSessionChanged. Because the field is replaced after the branch, the branch
     * still sees the previous entity, which the running branch uses to check its end trigger.
     */
    private void updateDrivingSessionStatus(DrivingSessionEntity session) {
        switch (status) {
            case RUNNING:
                updateRunningDrivingSessionStatus(session);
                break;
            case IDLE:
                updateIdleDrivingSessionStatus(session);
                break;
            default:
                break;
        }

        // store the most recent session
        this.currentSession = session;
    }

    /**
     * Builds the summary from the session's distance events, stores it and sets the distraction
     * data for this session to sync status 1. It then reverse-geocodes the summary and stores the
     * session again when that reports success. It is reached only from stop paths that run on
     * background threads.
     */
    protected void generateEventSummary(DrivingSessionEntity session) {
        session.eventSummary = EventSummary.generateSummaryFromSession(database.getDrivingEventDao().getDistanceEntities(session.id));
        // save the collected summary
        database.getDrivingSessionDao().update(session);

        //Update distraction log data collection
        database.getDistractionDataSessionDao().updateSyncStatus(session.id, 1);

        if (updateAddressesForLocations(session.eventSummary)) {
            database.getDrivingSessionDao().update(session);
        }
    }

    /**
     * Three passes: events older than the raw-log window, sessions started before the summary
     * window, and sessions longer than the maximum duration. For example, a window of 30 days sets
     * the cutoff to the current time minus 30 calendar days, and anything dated before it is
     * deleted.
     */
    private void deleteOldAndInvalidData() {
        Calendar rawLogCalendar = Calendar.getInstance();
        int days = parameters.getRawLogRetentionWindow();
        rawLogCalendar.add(Calendar.DATE, -days);
        int rawLogCount = database.getDrivingEventDao().deleteBefore(rawLogCalendar.getTimeInMillis());
        AppLog.logIfInitialized(TAG, "removeOldAndInvalidData: deleting logs started before " + DateTimeUtils.formatShortDate(rawLogCalendar) + " found " + rawLogCount);

        Calendar summaryInfoCalendar = Calendar.getInstance();
        int summaryInfoDays = parameters.getJourneySummaryRetentionWindow();
        summaryInfoCalendar.add(Calendar.DATE, -summaryInfoDays);
        int summaryCount = database.getDrivingSessionDao().deleteStartedBefore(summaryInfoCalendar.getTimeInMillis());
        AppLog.logIfInitialized(TAG, "removeOldAndInvalidData: deleting journeys started before " + DateTimeUtils.formatShortDate(summaryInfoCalendar) + " found " + summaryCount);

        // The maximum duration is in milliseconds; the log truncates it to whole hours, so
        // 5,400,000 ms logs as 1.
        long maxDrivingTime = parameters.getDrivingSessionMaxDuration();
        int longJourneyDeletedCount = database.getDrivingSessionDao().deleteLongerThan(maxDrivingTime);
        AppLog.logIfInitialized(TAG, "removeOldAndInvalidData: deleting journeys longer than " + TimeUnit.MILLISECONDS.toHours(maxDrivingTime) + " found " + longJourneyDeletedCount);
    }

    /**
     * Updates the driving session status when it is set to "running"
     *
     * @param sessionEntity The database session that has been updated.
     */
    private void updateRunningDrivingSessionStatus(DrivingSessionEntity sessionEntity) {
        // A null entity means the stored session was closed, so status returns to IDLE and the
        // stop flag clears. If detection still reports driving, a new session starts unless the
        // previous entity ended with a manual stop.
        if (sessionEntity == null) {
            AppLog.logIfInitialized(TAG, "updateRunningDrivingSessionStatus: update to idle");
            stopRequested = false;
            status = DrivingSession.Status.IDLE;
            statusLiveData.setValue(status);

            // make sure we don't have a driving detection that is still driving
            if (drivingDetectionManager.isDriving()) {
                if (currentSession == null || currentSession.endTrigger == null || !currentSession.endTrigger.isManualStop()) {
                    AppSession.runOnMainThread(this::startSessionFromDetection);
                }
            }
        } else if (!stopRequested && !drivingDetectionManager.isDriving()) {
            // A stored session exists, but detection no longer reports driving and no stop is
            // pending, so the session is stopped with a detection trigger.
            AppLog.logIfInitialized(TAG, "updateRunningDrivingSessionStatus: no longer driving stopping");
            restartSessionFromDetection();
        }
    }

    /**
     * Restarts analysis from the stored entity's device start time and restarts recording; the
     * entity is not inserted again.
     */
    private void restoreSessionState(final DrivingSessionEntity entity) {

        // at this point we need to rebuild the trip information
        this.sessionAnalysis.start(userProperties, parameters, entity.deviceStartTimestamp);
        this.drivingSession.startSession();
    }

    /**
     * Main-thread half of a restart: sets RUNNING with the stored start trigger and no error,
     * publishes it and starts the feedback service.
     */
    private void restoreRunningSession(final DrivingSessionEntity entity) {
        status = DrivingSession.Status.RUNNING;
        status.setError(null);
        status.setTrigger(entity.startTrigger);
        statusLiveData.setValue(status);
        startFeedbackService();
    }

    /**
     * Queued from saveEvent. It goes through stopDrivingSession, so the RUNNING and stopRequested
     * checks still apply and several queued calls stop the session only once.
     */
    private void onDurationExceeded() {
        stopDrivingSession(DrivingTrigger.getDurationExceededInstance());
    }

    private void startSessionInBackground(DrivingTrigger trigger) {
        // Reads currentSession when the task runs, not when it was queued.
        startSession(trigger, currentSession);
    }

    private void stopSessionInBackground(DrivingTrigger trigger) {
        // Uses whatever entity currentSession holds at run time and the current wall-clock time as
        // the end.
        stopSession(currentSession, System.currentTimeMillis(), trigger);
    }

    /**
     * Starts a session with a detection trigger built from the current state's source, or an
     * UNKNOWN placeholder; all checks in startDrivingSession still apply.
     */
    private void startSessionFromDetection() {
        AppLog.logIfInitialized(TAG, "startSessionFromDrivingDetection: driving detected start new session");
        DrivingState drivingState = drivingDetectionManager.getDrivingState();

        DrivingStateTrigger stateTrigger;
        if (drivingState.getSource() != null) {
            stateTrigger = drivingState.getSource();
        } else {
            stateTrigger = new DrivingStateTrigger(DrivingStateUpdater.Type.UNKNOWN, "Drive On-going", true);
        }
        startDrivingSession(DrivingTrigger.getDrivingDetectionInstance(stateTrigger));
    }

    /**
     * Stores the engine error code of the event, if there is one.
     */
    private void checkEventError(DrivingEvent event) {
        if (event.getErrorCode() != 0) {
            AppLog.logVerbose(TAG, "checkEventError: engine error found");
            database.getMapInstallationDao().setErrorCode(authentication.user.id,
                    event.getErrorCode());
        }
    }

    /**
     * With no stored session and no pending start, ongoing detection starts a session. A stored
     * session moves status to RUNNING, clears startRequested and copies the entity's start
     * trigger. If detection is not driving and the start was not manual, the session is stopped
     * again on the main thread.
     */
    private void updateIdleDrivingSessionStatus(DrivingSessionEntity sessionEntity) {
        // when the session entity is null (cleared)
        if (sessionEntity == null) {
            if (!startRequested) {
                if (drivingDetectionManager.isDriving()) {
                    AppLog.logIfInitialized(TAG, "updateIdleDrivingSessionStatus: already driving start the session");
                    startSessionFromDetection();
                }
            }
        } else {

            // set the current status
            AppLog.logIfInitialized(TAG, "updateIdleDrivingSessionStatus: update to running");
            startRequested = false;
            status = DrivingSession.Status.RUNNING;
            status.setError(null);
            status.setTrigger(sessionEntity.startTrigger);
            statusLiveData.setValue(status);

            if (!drivingDetectionManager.isDriving() && !sessionEntity.startTrigger.isManualStart()) {
                AppSession.runOnMainThread(DrivingSessionController.this::restartSessionFromDetection);
            }
        }
    }

    /**
     * When state changes, update driving state, and handle inconsistencies between session monitor
     * and actual driving state.
     *
     * @param session The entity session from local database
     */
    private void onSessionChanged(@Nullable DrivingSessionEntity session) {
        // The first value after observing, null or not, goes to initialisation. Later values are
        // handled only when they differ from currentSession by equals, so re-emissions of an equal
        // entity are ignored.
        if (status == null) {
            initializeDrivingSessionStatus(session);
        } else if (!Objects.equals(currentSession, session)) {
            updateDrivingSessionStatus(session);
        }
    }

    /**
     * With no stored session, ongoing detection starts a new one and status stays null, so the
     * inserted entity comes back here and goes through checkSessionRestart. postValue ends in
     * DrivingStatusLiveData.setValue on the main thread, so this update is logged too.
     */
    private void initializeDrivingSessionStatus(@Nullable DrivingSessionEntity session) {
        if (session == null) {
            AppLog.logIfInitialized(TAG, "initializeDrivingSessionStatus: no session logged just checking driving detection status");
            if (drivingDetectionManager.isDriving()) {
                startSessionFromDetection();
            } else {
                status = DrivingSession.Status.IDLE;
                statusLiveData.postValue(status);
            }
        } else {
            AppLog.logIfInitialized(TAG, "initializeDrivingSessionStatus: there is an existing journey, checking if the device has restarted or the app was restarted by the system");
            AppSession.runInBackground(() -> checkSessionRestartInBackground(session));
        }
    }

    private void checkSessionRestartInBackground(final DrivingSessionEntity session) {
        checkSessionRestart(session);
    }

    /**
     * Checks the session to see whether reporting should be restarted
     */
    private void checkSessionRestart(final DrivingSessionEntity session) {

        if (AppSession.hasAppType()) {
            return;
        }

        AppLog.logIfInitialized(TAG, "checkSessionRestart: ");
        // Both checks always run, so canStartRunning may log and reset engine state even when
        // resuming is already ruled out. Its error string chooses the stop trigger when the
        // session is not resumed.
        boolean canRestart = canRestartDrivingSession(parameters, session);
        DrivingSession.Status start = canStartRunning();
        boolean canStart = DrivingSession.Status.RUNNING.equals(start);
        if (canRestart && canStart) {
            restartDrivingSession(session);
        } else {
            stopExistingSession(session, canRestart, start.getError());
        }
    }

    /**
     * Resumes only when no shutdown stop is pending, the clock has not restarted, the session is
     * within its maximum duration, detection reports driving, and the newer of the last event and
     * the session start is less than tenMinutesMillis old. Times are elapsedRealtime values.
     * Example: start 1,000,000, last event 1,300,000, now 1,500,000 gives a 200,000 ms gap,
     * measured from the event.
     */
    private boolean canRestartDrivingSession(final Parameters parameters,
            final DrivingSessionEntity session) {

        long sessionMaxDuration = parameters.getDrivingSessionMaxDuration();
        long currentDeviceTimestamp = SystemClock.elapsedRealtime();
        boolean pendingStopTimestampNotSet = session.pendingStopTimestamp == 0L;
        // elapsedRealtime restarts from zero at boot, so a stored start value not below the
        // current value shows that the clock was reset since the session began.
        boolean deviceNotRestarted = session.deviceStartTimestamp < currentDeviceTimestamp;
        boolean withinMaxDuration = session.deviceStartTimestamp + sessionMaxDuration > currentDeviceTimestamp;
        boolean wasDriving = drivingDetectionManager.isDriving();
        boolean timeSinceLastEventOK;
        AppLog.logIfInitialized(TAG, "canRestartDrivingSession: "
                + "no stop pending " + pendingStopTimestampNotSet
                + " device Not Restarted " + deviceNotRestarted
                + " session restarted before max duration "
                + withinMaxDuration);
        if (pendingStopTimestampNotSet && deviceNotRestarted && withinMaxDuration && wasDriving) {
            long timestamp = database.getDrivingEventDao().getLastEventDeviceTime(session.id);
            AppLog.logIfInitialized(TAG, "canRestartDrivingSession: last event time " + timestamp
                    + " session start " +
                    session.deviceStartTimestamp);

            long sessionToMaxRestartTimeDiff =
                    SystemClock.elapsedRealtime()
                            - Math.max(timestamp, session.deviceStartTimestamp);
            long maxRestartTime = LongIntervals.tenMinutesMillis;
            long timeSinceRestart = TimeUnit.MILLISECONDS.toSeconds(sessionToMaxRestartTimeDiff);
            long maxExclusionTime = TimeUnit.MILLISECONDS.toSeconds(maxRestartTime);
            AppLog.logIfInitialized(TAG, "canRestartDrivingSession: time since restart "
                    + timeSinceRestart + "s, max wait " + maxExclusionTime + "s");
            timeSinceLastEventOK = sessionToMaxRestartTimeDiff < maxRestartTime;
        } else {
            timeSinceLastEventOK = false;
        }
        return timeSinceLastEventOK;
    }

    /**
     * Closes a stored session that is not resumed. The stop time falls back from the shutdown
     * stamp to the last event timestamp, then to start plus maximum duration, with a zero falling
     * through at each step. For example, no stamp, no events, start 1,000,000 and maximum
     * 3,600,000 give 4,600,000.
     */
    private void stopExistingSession(final DrivingSessionEntity session,
            boolean canRestart,
            String error) {

        AppLog.logIfInitialized(TAG, "stopExistingSession: restart cancelled=" + !canRestart
                + " start error=" + (error != null));

        boolean stopped = session.pendingStopTimestamp > 0L;

        // fall back to the last stored event, then to the maximum session duration
        long stopTimestamp = session.pendingStopTimestamp;
        if (stopTimestamp == 0) {
            stopTimestamp = database.getDrivingEventDao().getLastEventTimestamp(session.id);
        }

        if (stopTimestamp == 0) {
            stopTimestamp = session.startTimestamp + parameters.getDrivingSessionMaxDuration();
        }

        // A sign-out or private-mode error picks the matching trigger. Any other error, or none,
        // falls back to device shutdown when a stop stamp exists, otherwise to manual stop.
        DrivingTrigger stopTrigger = null;

        if (!TextUtils.isEmpty(error)) {
            if (" SIGN_OUT_ERROR".equals(error)) {
                stopTrigger = DrivingTrigger.getLoggedOutInstance();
            } else if ("DRIVER_IN_PRIVATE_MODE_ERROR".equals(error)) {
                stopTrigger = DrivingTrigger.getPrivateModeInstance();
            }
        }

        if (stopTrigger == null) {
            if (stopped) {
                stopTrigger = DrivingTrigger.getDeviceShutDownInstance();
            } else {
                stopTrigger = DrivingTrigger.getManualStopInstance();
            }
        }

        // Detection that still reports driving is reset before the stored session is closed.
        if (drivingDetectionManager.isDriving()) {
            AppLog.logIfInitialized(TAG, "stopExistingSession: reset driving detection manager as set as driving");
            drivingDetectionManager.reset();
        }
        stopSession(session, stopTimestamp, stopTrigger);
    }

    /**
     * Stamps the device start time with elapsedRealtime, which restart checks compare against.
     * Sessions whose origin is not "MANUAL" get mode DRIVER. The maps mode is copied from
     * parameters before insertion. A distraction data row keyed by the session id is created only
     * when the motion collector is enabled.
     */
    protected void saveStartingDrivingSession(final DrivingSessionEntity session) {
        AppLog.logIfInitialized(TAG, "saveStartingDrivingSession");

        session.deviceStartTimestamp = SystemClock.elapsedRealtime();
        if (!"MANUAL".equals(session.origin)) {
            session.mode = "DRIVER";
        }

        session.mapsMode = parameters.getMapsMode();

        database.getDrivingSessionDao().insert(session);

        // also create a distraction log data collection entry
        if (parameters.getDeviceMotionDataCollectorEnabled()) {
            database.getDistractionDataSessionDao().insertSessions(new DistractionSessionEntity(session.id));
        } else {
            AppLog.logDebug(TAG, "saveStartingDrivingSession: distraction data collection disabled");
        }
    }


    /**
     * Fills the end fields on the entity in memory and clears any pending stop stamp;
     * generateEventSummary then stores them. A passenger stop trigger overrides the mode. The
     * recorder's saved session is taken only when the entity has no stat display yet. Order: local
     * save, then onSessionSaved, then remote close.
     */
    protected void saveStoppedDrivingSession(@NonNull final DrivingSessionEntity session,
            long stopTimeStamp,
            final DrivingTrigger stopTrigger) {

        AppLog.logIfInitialized(TAG, "saveStoppedDrivingSession: " + session.id);

        if (session.statDisplay == null) {
            session.statDisplay = drivingSession.takeSavedSession();
        }

        if (stopTrigger.isPassenger()) {
            session.mode = "PASSENGER";
        }

        session.stopTimestamp = stopTimeStamp;
        session.pendingStopTimestamp = 0L;
        session.endTrigger = stopTrigger;
        session.endBatteryInfo = BatteryInfo.getBatteryInfo();
        this.generateEventSummary(session);
        onSessionSaved(session, stopTrigger);

        AppLog.logIfInitialized(TAG, "saveStoppedDrivingSession: close the session remotely");
        this.closeSessionRemotely(session);
    }

    /**
     * Status live data that also records every status update in the driving detection log.
     */
    protected class DrivingStatusLiveData extends MediatorLiveData<DrivingSession.Status> {
        /**
         * Fetched when this object is created, which happens inside the controller's constructor.
         */
        DrivingDetectionLogger logger = DrivingDetectionLogger.getInstance(ZeneFleetApplication.getInstance());

        public DrivingStatusLiveData() {}

        /**
         * LiveData.postValue dispatches through setValue on the main thread, so posted values are
         * logged here as well.
         */
        @Override
        public void setValue(DrivingSession.Status status) {
            super.setValue(status);
            logger.logDrivingSessionUpdate(status);
        }
    }
}
