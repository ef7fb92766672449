/*
 * Wraps the native SafetyNex engine singleton behind the analyzer contract. initialize calls Birth
 * and keeps the licence info that checkInitializationError inspects later. The setters store the
 * latest inputs, and process, between start and stop, pushes the stored location and then the
 * accelerometer vector into the engine and copies the returned risk into a SafetyNexOutput.
 * checkEngineError maps engine state codes to error codes and reports at most one error to
 * analytics per start. destroy, process and stop are synchronized on the instance, so stopping or
 * tearing down waits for a pass that is already running.
 */
package com.oblazo.zenefleet.driving.analysis.safetynex;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;

import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.location.SatNavInfo;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.valtario.jndksafetynex.CNxLicenseInfo;
import com.valtario.jndksafetynex.CNxRisk;
import com.valtario.jndksafetynex.CNxUserStat;
import com.valtario.jndksafetynex.JNDKSafetyNex;

import ci.AnalyticsEvents;
import app.AppSession;
import app.util.AppLog;

import java.util.concurrent.TimeUnit;

public class ValtarioSafetyAnalyzer implements SafetyAnalyzer {

    private static final String TAG = AppLog.tagFor( ValtarioSafetyAnalyzer.class );
    /**
     * The engine is fetched with the application context, so the analyzer does not keep a
     * reference to the caller's context.
     */
    private JNDKSafetyNex engine;
    /**
     * This is null until initialize runs; after that, Birth fills it and the licence checks read
     * it.
     */
    private CNxLicenseInfo licenseInfo;

    private Location location;
    private SatNavInfo locationQos;
    private SensorReading sensorData;
    /**
     * This latch makes checkEngineError report only the first error after start; start clears it
     * again.
     */
    private boolean engineErrorReported;
    /**
     * It is true only between start and stop; process returns null while it is false.
     */
    private boolean running;

    private ValtarioSafetyAnalyzer(Context context) {
        Context appContext = context.getApplicationContext();
        engine = JNDKSafetyNex.GetInstance( appContext );
    }

    public static SafetyAnalyzer create(Context context) {
        return new ValtarioSafetyAnalyzer( context );
    }

    /**
     * Requires licenseInfo to be non-null, which checkInitializationError checks before calling.
     * Code 0, and any code outside 1 to 14, counts as no licence error.
     */
    private boolean isLicenseError() {
        boolean error;

        // license error codes 1 to 14 are treated as errors
        switch( licenseInfo.m_iNxLicenseError ) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                error = true;
                break;

            default:
                error = false;
        }

        return error;
    }

    /**
     * output.init runs first, so when the risk or either of its nested alerts is null, the
     * affected fields keep their init defaults.
     */
    private void copyRisk(SafetyNexOutput output, CNxRisk in) {
        output.init();
        if ( in == null ) {
            AppLog.logIfInitialized( TAG, "process: no risk data" );
            return;
        }
        // Current SafetyNex engine state
        output.safetyNexEngineSate = in.m_iSafetyNexEngineState;
        // Current Journey state
        output.JourneyState = in.m_iJourneyState;
        // Auto start mode detected or not
        output.bIsAutoStartDetection = in.m_bAutoStartDetection;
        // Auto stop mode detected or not
        output.bIsAutoStopDetection = in.m_bAutoStopDetection;
        // Risk level of this accel
        output.fRisk = in.m_fRisk;
        // Id of current risk alert
        output.mAlertId = in.m_lAlertId;

        // Risk alert
        CNxRisk.CNxAlert TAlert = in.m_TAlert; // Alert of current accel

        if ( TAlert != null ) {
            output.mTalert_iVisualAlert = TAlert.m_iVisualAlert;                // Risk Alert level for Visual
            output.mTalert_iTonesRiskAlert = TAlert.m_iTonesRiskAlert;          // Risk Alert level for Tones
            output.mTalert_TextToSpeech = TAlert.m_sTextToSpeech;
            output.mTalert_iNxAlertValue = TAlert.m_iNxAlertValue;
        }
        // Speed limit alert
        CNxRisk.CNxSpeedAlert TSpeedAlert = in.m_SpeedAlert;
        if ( TSpeedAlert != null ) {
            int iSpeedLimitVisual = TSpeedAlert.m_iSpeedLimitPanel;                 // Speed limit level for Visual mode
            // Panel ids in the range 0..18 are mapped to values through SPEED_LIMIT_TABLE,
            // any other value is used as is
            if ( iSpeedLimitVisual >= 0 && iSpeedLimitVisual <= 18 ) {
                // For example, panel 5 reads entry 5 of the table, while panel 19 or -1 is copied
                // unchanged.
                output.mSpeedLimit_Visual = SafetyNexOutput.SPEED_LIMIT_TABLE[iSpeedLimitVisual];
            }
            else {
                output.mSpeedLimit_Visual = iSpeedLimitVisual;
            }
            output.mITone_SpeedLimit = TSpeedAlert.m_iSpeedLimitTone;               // Speed limit level for Tones mode
        }
    }

    /**
     * The stat object is dereferenced without a null check, and its histogram must hold at least
     * five entries, which are copied in order into the five histogram fields.
     */
    private void copyUserStat(TripStatistics output, CNxUserStat in) {
        output.fTotalDistance = in.m_fTotalDistance;
        output.fTotaltimeSec = in.m_fTotaltimeSec;
        output.lAbsStartTime = in.m_lAbsStartTime;
        output.lAbsEndTime = in.m_lAbsEndTime;
        output.fRiskHistogram0020 = in.m_fRiskHist[0];
        output.fRiskHistogram2040 = in.m_fRiskHist[1];
        output.fRiskHistogram4060 = in.m_fRiskHist[2];
        output.fRiskHistogram6080 = in.m_fRiskHist[3];
        output.fRiskHistogram80100 = in.m_fRiskHist[4];
    }

    @Override
    public synchronized void destroy() {
        // Being synchronized, it waits for any process pass in progress before the engine is torn
        // down.
        engine.Death();
    }

    @Override
    public void cancelPendingDownloads() {
        // Unlike stop, this one tolerates a null engine.
        if ( engine != null ) engine.CancelPendingDownloads();
    }

    @Override
    public boolean initialize(String productID, String key, String account, String path) {
        // A new info object is created on each call, so the licence checks always reflect the most
        // recent Birth.
        licenseInfo = new CNxLicenseInfo();
        boolean success = engine.Birth( productID, key, account, 2, path, licenseInfo );
        if ( !success ) {
            // Failure is only logged; the caller decides what to do with the false result.
            AppLog.logVerbose( TAG, "initialize: error while initializing safetyNex, licence info " + licenseInfo.toString() );
        }
        return success;
    }

    @Override
    public synchronized SafetyNexOutput process() {
        // process must have all the collected info available, otherwise there is no point in
        // invoking the SafetyNEx
        if ( location == null || locationQos == null || sensorData == null ) {
            AppLog.logIfInitialized( TAG, "process: data missing location " + (location == null) + " location qos info " + (locationQos == null) + " no sensor " + sensorData );
            return null;
        }

        // The data check runs first, so missing inputs are logged even while stopped.
        if ( !running ) {
            AppLog.logIfInitialized( TAG, "process: safetyNex has been stopped" );
            return null;
        }

        // Both clocks use elapsed realtime, so the difference is the age of the fix. For example,
        // a fix 250 ms old gives 250000 µs and then 0.25 s. The cast to float happens before the
        // division, so sub-second values are kept.
        long latencyMics = TimeUnit.NANOSECONDS.toMicros( SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos() );
        float latencySeconds = (float) latencyMics / 1000000;             // seconds

        // The same stored location is sent on every pass until setLocation replaces it, with its
        // latency growing each time.
        engine.SetGPSData(
                location.getLatitude(),
                location.getLongitude(),
                7,
                location.getBearing(),
                location.getSpeed(),
                latencySeconds );

        // The engine fills this fresh risk object in place during the accelerometer call.
        CNxRisk risk = new CNxRisk();
        engine.GetAccelDataWithRisk(
                sensorData.X,
                sensorData.Y,
                sensorData.Z,
                risk );

        SafetyNexOutput output = new SafetyNexOutput();
        copyRisk( output, risk );
        return output;
    }

    @Override
    public void setSensorData(SensorReading data) {
        sensorData = data;
    }

    @Override
    public long[] getEHorizon() {
        // The engine's array is returned directly, without being copied here.
        return engine.GetCurrEHorizon();
    }

    @Override
    public TripStatistics getUserStats() {
        // The grade is read separately and set after copyUserStat, which does not touch userGrade.
        float score = engine.GetUserGrade();
        CNxUserStat userStat = new CNxUserStat();
        engine.GetSIUserStat( userStat );
        TripStatistics output = new TripStatistics();
        copyUserStat( output, userStat );
        output.userGrade = score;
        return output;
    }

    @Override
    public void setLocation(Location loc) {
        location = loc;
    }

    @Override
    public void setParameters(UserProperties parameters, Parameters config) {
        // config must be non-null, while parameters may be null, in which case unit 0 is used.
        int th1 = config.getSafetynexThreshold1();
        int th2 = config.getSafetynexThreshold2();

        if ( parameters != null && parameters.useImperialMeasure() ) {
            engine.SetUnit( 1 );
        }
        else {
            engine.SetUnit( 0 );
        }
        // always set this value to 0
        engine.SetSpeedAlertSensitivity( 0.0f);
        engine.SetTreshMin( th1 );
        engine.SetTreshMax( th2 );
    }

    @Override
    public int checkInitializationError() {
        // 500 means no licence error was found and 200 means one was. For example, error code 3
        // logs an analytics event and returns 200, while code 0 or 15 returns 500.
        int result = 500;
        if ( licenseInfo != null && isLicenseError() ) {

            Bundle params = new Bundle();
            params.putString( AnalyticsEvents.PARAM_ERROR_TYPE, AnalyticsEvents.ERROR_TYPE_LICENSE );
            params.putInt( AnalyticsEvents.PARAM_ERROR_CODE, licenseInfo.m_iNxLicenseError );
            AppSession.getInstance().logEvent( AnalyticsEvents.EVENT_SAFETYNEX_ERROR, params );

            result = 200;
            AppLog.logIfInitialized( TAG, "checkInitializationError valtario error found " + licenseInfo.m_iNxLicenseError );
        }
        return result;
    }

    @Override
    public int checkEngineError(SafetyNexOutput output) {
        // Once an error has been reported, every later call returns 0 until start clears the
        // latch.
        if ( engineErrorReported || output == null ) return 0;
        int error;
        String event = AnalyticsEvents.ERROR_TYPE_ENGINE;
        // States 5 and 8 map to 500. States 13 to 58 in steps of 5, plus 123, map to 300. States
        // 63 to 118 in steps of 5 map to 101 with the engine-data event type. For example, state
        // 68 gives 101.
        switch ( output.safetyNexEngineSate ) {
            case 5:
            case 8:
                error = 500;
                break;

            case 13:
            case 18:
            case 23:
            case 28:
            case 33:
            case 38:
            case 43:
            case 48:
            case 53:
            case 58:
            case 123:
                error = 300;
                break;

            case 63:
            case 68:
            case 73:
            case 78:
            case 83:
            case 88:
            case 93:
            case 98:
            case 103:
            case 108:
            case 113:
            case 118:
                event = AnalyticsEvents.ERROR_TYPE_ENGINE_DATA;
                error = 101;
                break;

            // Returning here skips the latch update, so state 128 neither sets nor clears it.
            case 128:
                // excluded from the error scope
                return 0;

            default:
                error = 0;
                break;
        }

        // The latch is only set when an error is found, so non-error states keep the check active.
        engineErrorReported = ( error != 0 );

        if ( error != 0 ) {
            Bundle params = new Bundle();
            params.putString( AnalyticsEvents.PARAM_ERROR_TYPE, event );
            params.putInt( AnalyticsEvents.PARAM_ERROR_CODE, error );
            AppSession.getInstance().logEvent( AnalyticsEvents.EVENT_SAFETYNEX_ERROR, params );

            AppLog.logIfInitialized( TAG, "checkEngineError engine error found " + output.safetyNexEngineSate );
        }

        return error;
    }

    @Override
    public void setLocationQos(SatNavInfo info) {
        locationQos = info;
    }

    @Override
    public void start() {
        // The engine is started before running is set, and the error latch is reset so that a new
        // run can report again.
        engine.UserStart();
        running = true;
        engineErrorReported = false;
    }

    @Override
    public synchronized void stop() {
        // running is cleared first, inside the lock, so any process call made later returns null
        // before the downloads are cancelled and the engine is stopped.
        running = false;
        engine.CancelPendingDownloads();
        engine.UserStop();
    }
}
