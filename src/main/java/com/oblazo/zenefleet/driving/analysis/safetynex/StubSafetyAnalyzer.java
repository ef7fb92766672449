/*
 * Implements the analyzer contract without any engine. It only keeps the latest location and
 * sensor reading, so that process can return a freshly initialized, empty output once both have
 * been set. Lifecycle calls either log or do nothing, and the query methods return fixed values.
 */
package com.oblazo.zenefleet.driving.analysis.safetynex;

import android.content.Context;
import android.location.Location;

import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.location.SatNavInfo;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

import app.util.AppLog;

public class StubSafetyAnalyzer implements SafetyAnalyzer {

    private static final String TAG = AppLog.tagFor( StubSafetyAnalyzer.class );
    /**
     * This fixed ten-entry array is returned as the same instance on every call, so a caller that
     * modifies it changes what later callers see.
     */
    private long[] eHorizon = {0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x7, 0x8, 0x9};
    private Location location;
    private SensorReading sensorData;

    /**
     * The context is ignored; instances are built through create.
     */
    private StubSafetyAnalyzer(Context context) {
    }

    public static SafetyAnalyzer create(Context context) {
        return new StubSafetyAnalyzer( context );
    }

    @Override
    public void destroy() {
        AppLog.logIfInitialized( TAG, "destroy: nothing to do" );
    }

    @Override
    public void cancelPendingDownloads() {

    }

    @Override
    public boolean initialize(String productID, String key, String account, String path) {
        return true;
    }

    @Override
    public SafetyNexOutput process() {
        // Both setters must have run before any output exists; unlike the engine-backed analyzer,
        // there is no start or stop check here.
        if ( location == null || sensorData == null ) {
            return null;
        }

        SafetyNexOutput output = new SafetyNexOutput();
        output.init();
        return output;
    }

    @Override
    public void setSensorData(SensorReading data) {
        sensorData = data;
    }

    @Override
    public long[] getEHorizon() {
        return eHorizon;
    }

    @Override
    public TripStatistics getUserStats() {
        return new TripStatistics();
    }

    @Override
    public void setLocation(Location loc) {
        location = loc;
    }

    @Override
    public void setParameters(UserProperties parameters, Parameters config) {
        AppLog.logIfInitialized( TAG, "setParameters: nothing to do" );
    }

    @Override
    public int checkInitializationError() {
        // 200 is the code the engine-backed analyzer returns when it finds a licence error, so
        // callers see this analyzer as being in that case.
        return 200;
    }

    @Override
    public int checkEngineError(SafetyNexOutput output) {
        // 0 is the no-error code, so a caller never reports an engine error for this analyzer.
        return 0;
    }

    @Override
    public void setLocationQos(SatNavInfo info) {

    }

    @Override
    public void start() {
        AppLog.logIfInitialized( TAG, "start: nothing to do" );
    }

    @Override
    public void stop() {
        AppLog.logIfInitialized( TAG, "stop: nothing to do" );
    }
}
