/*
 * Keeps one SatNavInfo up to date from two sources: LocationManager provider state, read each time
 * updateFromLocation is called, and GnssStatus callbacks delivered while the monitor is started.
 * start registers a single inner callback and stop unregisters that same instance; the started
 * flag turns repeated calls into no-ops. The callback writes status strings, satellite counts and
 * the constellations used in the fix into the same object that getSatNavInfo returns, so readers
 * see its fields change in place. Only the satellite-status handler synchronizes on that object.
 */
package com.oblazo.zenefleet.driving.location;

import android.content.Context;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.android.gms.location.LocationAvailability;

import app.util.AppLog;
import app.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GnssStatusMonitor
{
    private static final String TAG = AppLog.tagFor(GnssStatusMonitor.class);

    private LocationManager locationManager;
    private final SatNavInfo satNavInfo;
    private Criteria defaultCriteria;
    private Criteria highAccuracyCriteria;
    private boolean started = false;
    private GnssStatusCallback callback;

    public GnssStatusMonitor(Context context)
    {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        satNavInfo = new SatNavInfo();
        // The default Criteria sets no constraints, so any enabled provider can be chosen as best;
        // the second asks for fine position and high speed accuracy.
        defaultCriteria = new Criteria();
        highAccuracyCriteria = new Criteria();
        highAccuracyCriteria.setAccuracy(Criteria.ACCURACY_FINE);
        highAccuracyCriteria.setSpeedAccuracy(Criteria.ACCURACY_HIGH);
    }

    public SatNavInfo getSatNavInfo()
    {
        return satNavInfo;
    }

    public void updateFromLocation(Location location)
    {
        // Passing true limits both queries to enabled providers.
        satNavInfo.bestProvider = locationManager.getBestProvider(defaultCriteria, true);
        satNavInfo.highAccuracyProviders = locationManager.getProviders(highAccuracyCriteria, true);
        satNavInfo.satelliteProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        satNavInfo.networkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Both timestamps use the elapsed-realtime clock, so wall-clock changes don't affect the
        // result. For example, now 5,000,000,000 ns and fix 3,500,000,000 ns gives 1500 ms. The
        // location must be non-null.
        satNavInfo.timeSinceLastLocation = TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos());
    }

    public void updateAvailability(LocationAvailability availability)
    {
        satNavInfo.locationAvailable = availability.isLocationAvailable();
    }

    public void start()
    {
        // Guards against registering a second callback; stop only unregisters the instance held in
        // callback.
        if (!started)
        {
            started = true;
            callback = new GnssStatusCallback();
            locationManager.registerGnssStatusCallback(callback);
        }
    }

    public void stop()
    {
        if (started)
        {
            started = false;
            locationManager.unregisterGnssStatusCallback(callback);
        }
    }

    private static SatNavInfo infoFrom(GnssStatusMonitor monitor)
    {
        return monitor.satNavInfo;
    }

    private static String getTag()
    {
        return TAG;
    }

    private class GnssStatusCallback extends GnssStatus.Callback
    {
        @Override
        public void onFirstFix(int ttffMillis)
        {
            super.onFirstFix(ttffMillis);
            // The time-to-first-fix is logged through the time formatter.
            AppLog.logIfInitialized(getTag(),"GnssStatus.Callback.onFirstFix: " + DateTimeUtils.formatTime(ttffMillis));
            infoFrom(GnssStatusMonitor.this).satelliteStatus = SatNavInfo.SAT_NAV_FIRST_FIX;
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status)
        {
            // Holds the SatNavInfo lock so the status, constellation list and counts are replaced
            // together.
            synchronized (infoFrom(GnssStatusMonitor.this))
            {
                infoFrom(GnssStatusMonitor.this).satelliteStatus = SatNavInfo.SAT_NAV_RECEIVING_SATELLITE_STATUS;
                int satelliteCount = status.getSatelliteCount();
                List<Integer> types = new ArrayList<>();
                int numInUse = 0;
                // Counts satellites used in the fix and collects their distinct constellation
                // types in first-seen order. For example, GPS used, GPS used, GLONASS unused,
                // GALILEO used gives satelliteCount 4, numInUse 3 and types [GPS, GALILEO].
                for (int sat = 0; sat < satelliteCount; sat++)
                {
                    if (status.usedInFix(sat))
                    {
                        numInUse++;
                        int type = status.getConstellationType(sat);
                        if (!types.contains(type))
                        {
                            types.add(type);
                        }
                    }
                }
                infoFrom(GnssStatusMonitor.this).setSatelliteSystem(types);
                infoFrom(GnssStatusMonitor.this).satelliteCount = satelliteCount;
                infoFrom(GnssStatusMonitor.this).satelliteInFixCount = numInUse;
            }
        }

        @Override
        public void onStarted()
        {
            super.onStarted();
            AppLog.logIfInitialized(getTag(), "GnssStatus.Callback.onStarted:");
            infoFrom(GnssStatusMonitor.this).satelliteStatus = SatNavInfo.SAT_NAV_STARTED;
        }

        @Override
        public void onStopped()
        {
            super.onStopped();
            AppLog.logIfInitialized(getTag(), "GnssStatus.Callback.onStopped:");
            infoFrom(GnssStatusMonitor.this).satelliteStatus = SatNavInfo.SAT_NAV_STOPPED;
        }
    }
}
