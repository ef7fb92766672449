/*
 * Wraps a SafetyAnalyzer through its life cycle: initialiseSession creates it through the
 * subclass's createSafetyNex, startSession loads the error thresholds and starts it, processEvent
 * feeds it one driving event at a time, and stopSession stops it, collects trip statistics and
 * releases it. During processing, engine states 7 and 128 are counted, and when a count reaches
 * its threshold the analyzer is stopped and released early and the event is recorded on the
 * DrivingSession. The disabled flag blocks initialisation and start until restoreSession clears
 * it. The thresholdsDisabled flag is set by startSessionIfLicensed and cleared by stopSession.
 */
package analysis;

import androidx.core.util.Pair;

import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyAnalyzer;
import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyNexOutput;
import com.oblazo.zenefleet.driving.analysis.safetynex.TripStatistics;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

import app.util.AppLog;

public abstract class AbstractSafetyNexSession {

    private static final String LOG_TAG = AppLog.tagFor(AbstractSafetyNexSession.class);

    /**
     * Null whenever no analyzer is held; every public method checks it first, so each one does
     * nothing after a release.
     */
    protected SafetyAnalyzer safetyNex;

    /**
     * True only between a successful createSafetyNex and the first stop or release; stop() is
     * called only while it is true.
     */
    private boolean licenseValidated;

    private boolean disabled;

    /**
     * When true, startSession sets both thresholds to -1 and monitorSafetyNexStatus returns at
     * once, so no early stop can happen.
     */
    private boolean thresholdsDisabled;

    private long errorSevenCount = 0;

    /**
     * A negative threshold means it has already fired or is switched off; with 0, the first error
     * 7 triggers, because the count is 1 after its increment.
     */
    private long errorSevenThreshold = 0;

    private long errorOneTwentyEightCount = 0;

    private long errorOneTwentyEightThreshold = 0;

    /**
     * Calls the subclass shutdown only while an analyzer is held, so releasing twice is harmless.
     */
    private void releaseSafetyNex() {
        AppLog.logDebug(LOG_TAG, "releaseSession: kill safetyNex if running " +
                (safetyNex != null));
        if (safetyNex != null) {
            shutdownSafetyNex();
            licenseValidated = false;
            safetyNex = null;
        }
    }

    private void monitorSafetyNexStatus(DrivingSession drivingSession, SafetyNexOutput safetyNexOutput) {

        if (safetyNexOutput == null) {
            return;
        }
        if (thresholdsDisabled) {
            return;
        }
        int engineState = safetyNexOutput.safetyNexEngineSate;
        switch (engineState) {
            case 7:
                errorSevenCount++;
                AppLog.logDebug(LOG_TAG, "monitorSafetyNexStatus error 7 " + errorSevenCount + " threshold " + errorSevenThreshold);
                // With a threshold of 3, the third state-7 output in a row stops the session;
                // setting the threshold to -1 afterwards keeps it from firing again until
                // startSession reloads it.
                if (errorSevenThreshold >= 0 && errorSevenCount >= errorSevenThreshold) {
                    stopSessionOnThreshold(drivingSession, engineState, errorSevenCount, errorSevenThreshold);
                    errorSevenThreshold = -1;
                    errorSevenCount = 0;
                }
                break;
            case 128:
                errorOneTwentyEightCount++;
                AppLog.logDebug(LOG_TAG, "monitorSafetyNexStatus error 128 " + errorOneTwentyEightCount + " threshold " + errorOneTwentyEightThreshold);
                if (errorOneTwentyEightThreshold >= 0 && errorOneTwentyEightCount >= errorOneTwentyEightThreshold) {
                    stopSessionOnThreshold(drivingSession, engineState, errorOneTwentyEightCount, errorOneTwentyEightThreshold);
                    errorOneTwentyEightThreshold = -1;
                    errorOneTwentyEightCount = 0;
                }
                break;
            case 1:
            default:
                // states 1 and 3..6 reset both error counters
                if (engineState == 1 || engineState > 2 && engineState < 7) {
                    errorSevenCount = 0;
                    errorOneTwentyEightCount = 0;
                }
        }
    }

    /**
     * Order matters: downloads are cancelled while the analyzer still exists, then it is stopped
     * without statistics and released, so later processEvent calls return null.
     */
    private void stopSessionOnThreshold(DrivingSession drivingSession, int code, long errorCount, long errorThreshold) {
        safetyNex.cancelPendingDownloads();
        stopAndCollectOutput(false);
        releaseSafetyNex();
        drivingSession.recordSample(code, errorCount, errorThreshold);
    }

    /**
     * Clears licenseValidated before stopping, so a second call does not stop again; it returns
     * null unless info is true and the analyzer was running.
     */
    private TripStatistics stopAndCollectOutput(boolean info) {
        TripStatistics statistics = null;
        if (safetyNex != null) {
            if (licenseValidated) {
                licenseValidated = false;
                safetyNex.stop();
                if (info) {
                    statistics = safetyNex.getUserStats();
                }
            }
        }
        return statistics;
    }

    public void disableSession() {
        AppLog.logDebug(LOG_TAG, "disableSession");
        disabled = true;
        releaseSafetyNex();
    }

    public long[] getSafetyNexValues() {
        long[] values = null;
        if (safetyNex != null) {
            values = safetyNex.getEHorizon();
        }
        return values;
    }

    public int getEngineState() {
        int state = 0;
        if (safetyNex != null) {
            state = safetyNex.checkInitializationError();
        }
        return state;
    }

    /**
     * With scoring method "v2", no analyzer is created and true is returned; licenseValidated is
     * left unchanged, so startSession will not start an analyzer that is not already licensed.
     */
    public boolean initialiseSession(Parameters params) {
        boolean status;
        if (disabled) {
            AppLog.logDebug(LOG_TAG, "initialiseSession is disabled");
            status = false;
        } else {
            if (params != null && params.getScoringMethod().equals("v2")) {
                AppLog.logDebug(LOG_TAG, "initialiseSession: v2 only, skipping interface creation");
                status = true;
            } else {
                Pair<SafetyAnalyzer, Boolean> creationResult = createSafetyNex();
                safetyNex = creationResult.first;
                licenseValidated = creationResult.second;
                AppLog.logDebug(LOG_TAG, "initialiseSession: is license validated ? " + licenseValidated);
                status = licenseValidated;
            }
        }
        return status;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isSessionReady() {
        return licenseValidated && this.safetyNex != null;
    }

    /**
     * Synchronized so that location, QoS and sensor inputs are set and processed as one step; the
     * inputs must be set before process() reads them.
     */
    public synchronized SafetyNexOutput processEvent(DrivingSession drivingSession, DrivingEvent drivingEvent) {
        SafetyNexOutput safetyNexOutput = null;
        if (safetyNex != null) {
            safetyNex.setLocation(drivingEvent.getLocation());
            safetyNex.setLocationQos(drivingEvent.getLocationQoSInfo());
            safetyNex.setSensorData(drivingEvent.getSensor());
            safetyNexOutput = safetyNex.process();
            drivingEvent.setSafetyNexOutput(safetyNexOutput);
            drivingEvent.setErrorCode(safetyNex.checkEngineError(safetyNexOutput));
            monitorSafetyNexStatus(drivingSession, safetyNexOutput);
        }
        return safetyNexOutput;
    }

    public void release() {
        releaseSafetyNex();
    }

    /**
     * Runs only when no licensed analyzer is held; it sets thresholdsDisabled first, so this start
     * never stops early on error counts.
     */
    public void startSessionIfLicensed(UserProperties userProperties, Parameters parameters) {
        if (!isSessionReady()) {
            if (initialiseSession(parameters)) {
                thresholdsDisabled = true;
                startSession(userProperties, parameters);
            }
        }
    }

    public void restoreSession() {
        AppLog.logDebug(LOG_TAG, "restoreSession");
        disabled = false;
    }

    public void startSession(UserProperties userProperties, Parameters parameters) {
        AppLog.logDebug(LOG_TAG, "startSession:");
        if (disabled) {
            return;
        }
        if (!thresholdsDisabled) {
            // Parameters must be non-null here; thresholds are reloaded on each start, which
            // re-arms any that fired earlier.
            errorSevenThreshold = parameters.getSafetynexDataExitThresholdCode7();
            errorOneTwentyEightThreshold = parameters.getSafetynexDataExitThresholdCode128();
        } else {
            errorSevenThreshold = -1;
            errorOneTwentyEightThreshold = -1;
        }
        AppLog.logDebug(LOG_TAG, "startSession: error 7 threshold " + errorSevenThreshold + " error 128 threshold " + errorOneTwentyEightThreshold);
        if (licenseValidated) {
            if (safetyNex != null) {
                safetyNex.setParameters(userProperties, parameters);
                safetyNex.start();
            }
        }
    }

    /**
     * Resets the counters and re-enables thresholds for the next startSession, then stops the
     * analyzer and returns its statistics, or null if it was not running.
     */
    public TripStatistics stopSession() {
        AppLog.logDebug(LOG_TAG, "stopSession");
        thresholdsDisabled = false;
        errorOneTwentyEightCount = 0;
        errorSevenCount = 0;
        TripStatistics statistics = stopAndCollectOutput(true);
        releaseSafetyNex();
        return statistics;
    }

    /**
     * Returns the new analyzer together with whether its license was validated; the Boolean is
     * unboxed, so it must not be null.
     */
    protected abstract Pair<SafetyAnalyzer, Boolean> createSafetyNex();

    protected abstract void shutdownSafetyNex();
}
