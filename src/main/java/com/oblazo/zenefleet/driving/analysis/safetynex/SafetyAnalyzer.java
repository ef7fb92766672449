/*
 * Declares the contract for a driving-risk engine. It is initialized with licence details, then
 * given a sensor reading, a location, location quality info and parameters. It is polled through
 * process between start and stop, and error codes are checked afterwards.
 */
package com.oblazo.zenefleet.driving.analysis.safetynex;

import android.location.Location;

import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.location.SatNavInfo;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

public interface SafetyAnalyzer {

    // Lifecycle
    void destroy();

    void cancelPendingDownloads();

    boolean initialize(String productID, String key, String account, String path);

    SafetyNexOutput process();

    // Data acquisition and parameterisation
    void setSensorData(SensorReading data);
    void setLocation(Location loc);
    void setLocationQos(SatNavInfo info);
    void setParameters(UserProperties parameters, Parameters config);

    long[] getEHorizon();
    TripStatistics getUserStats();

    int checkInitializationError();
    /**
     * Takes the output of a processing pass and returns an error code for it, with 0 meaning
     * nothing to report.
     */
    int checkEngineError(SafetyNexOutput output);

    void start();
    void stop();
}
