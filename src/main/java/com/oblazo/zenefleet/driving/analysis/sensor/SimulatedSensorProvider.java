/*
 * Extends the sensor collector to serve synthetic accelerometer readings instead of device
 * sensors. The overridden sensor hooks do nothing. Each request refreshes the inherited
 * latestSample with random values at most once every 500 ms, and the same object is returned
 * between refreshes.
 */
package com.oblazo.zenefleet.driving.analysis.sensor;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import app.util.AppLog;

public class SimulatedSensorProvider extends SensorCollector {

    private static final String TAG = AppLog.tagFor( SimulatedSensorProvider.class );
    /**
     * A value of 0 means no event has been generated yet, which forces generation on the first
     * call.
     */
    private long lastEventTime;

    public SimulatedSensorProvider(Context context) {
        super( context );
    }

    @Override
    public void stopDefaultSensors() {
        // nothing to do
    }

    @Override
    public void startProximity(SensorEventListener listener) {
        // nothing to do
    }

    @Override
    public void restart() {
        // nothing to do
    }

    @Override
    public SensorReading getLatestSample() {
        long now = SystemClock.elapsedRealtime();
        // generate a synthetic sensor event only if more than 500 ms have elapsed
        if ( lastEventTime == 0 || (now - lastEventTime) > 500 ) {
            // The sample is rewritten while holding its monitor, since the same object is handed
            // out to every caller.
            synchronized ( latestSample ) {
                SensorReading.generateDummyEvent( latestSample );
                lastEventTime = now;
            }
        }
        return latestSample;
    }

    @Override
    public SensorReading getAverage() {
        // No averaging happens here; the average is simply the latest synthetic sample.
        return getLatestSample();
    }
}
