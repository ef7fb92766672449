/*
 * Picks one SafetyAnalyzer implementation when created and forwards every interface call to it.
 * Devices for which DeviceHelper reports ARM support get ValtarioSafetyAnalyzer, and all others
 * get StubSafetyAnalyzer. The choice is fixed for the selector's lifetime.
 */
package com.oblazo.zenefleet.driving.analysis.safetynex;

import android.content.Context;
import android.location.Location;

import app.util.DeviceHelper;

import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.location.SatNavInfo;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;

public class SafetyNexEngineSelector implements SafetyAnalyzer {
    private SafetyAnalyzer engine;

    /**
     * destroy, process and stop are synchronized on the selector, so none of the three overlaps
     * another; the remaining calls forward without locking.
     */
    @Override
    public synchronized void destroy() {
        this.engine.destroy();
    }

    /**
     * Private, so instances come only from create, which hands them out as the SafetyAnalyzer
     * interface type.
     */
    private SafetyNexEngineSelector(Context context){
        if(DeviceHelper.isArmSupported()){
            this.engine =  ValtarioSafetyAnalyzer.create(context);
        }else {
            this.engine =  StubSafetyAnalyzer.create(context);
        }
    }

    @Override
    public void cancelPendingDownloads() {
        this.engine.cancelPendingDownloads();
    }

    @Override
    public boolean initialize(String offlineModels, String offlineModel, String developerKey, String licenseKey) {
        return this.engine.initialize(offlineModels, offlineModel, developerKey, licenseKey);
    }

    @Override
    public synchronized SafetyNexOutput process() {
        return this.engine.process();
    }

    @Override
    public void setSensorData(SensorReading mSensorData) {
        this.engine.setSensorData(mSensorData);
    }

    @Override
    public long[] getEHorizon() {
        return this.engine.getEHorizon();
    }

    @Override
    public TripStatistics getUserStats() {
        return this.engine.getUserStats();
    }

    @Override
    public void setLocation(Location loc) {
        this.engine.setLocation(loc);
    }

    public static SafetyAnalyzer create(Context context) {
        return new SafetyNexEngineSelector(context);
    }

    @Override
    public void setParameters(UserProperties userProperties, Parameters parameters) {
        this.engine.setParameters(userProperties, parameters);
    }

    @Override
    public int checkInitializationError() {
        return this.engine.checkInitializationError();
    }

    @Override
    public int checkEngineError(SafetyNexOutput output) {
        return this.engine.checkEngineError(output);
    }

    @Override
    public void setLocationQos(SatNavInfo locationInfo) {
        this.engine.setLocationQos(locationInfo);
    }

    @Override
    public void start() {
        this.engine.start();
    }

    @Override
    public synchronized void stop() {
        this.engine.stop();
    }
}
