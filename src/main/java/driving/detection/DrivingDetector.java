/*
 * Wires location fixes and motion sensors into a driving session. start() checks location
 * permission, replays a fix from the last 30 seconds, subscribes to high-accuracy updates every
 * 500 ms, and starts the GNSS monitor and a LocationProcessor that reads the shared
 * LocationTracker on its own timer. Each incoming fix goes through processLocation, which stores a
 * raw copy, rewrites speed and speed accuracy in km/h, and hands the fix to the status monitor and
 * the tracker. The tracker answers sensor averages from the real collector, or from the simulated
 * one for mock-provider fixes. stop() detaches the overlay first, then tears down tracking and the
 * sensor captor.
 */
package driving.detection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorCollector;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorDataCaptor;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.analysis.sensor.SimulatedSensorProvider;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;
import com.oblazo.zenefleet.driving.location.GnssStatusMonitor;
import com.oblazo.zenefleet.driving.location.LocationTracker;
import com.oblazo.zenefleet.driving.location.LocationUpdater;
import com.oblazo.zenefleet.driving.location.SatNavInfo;
import com.oblazo.zenefleet.model.Parameters;

import app.sensor.touch.DistractionOverlayView;

import app.util.AppLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DrivingDetector implements LocationUpdater.Listener {
    private static final String TAG = AppLog.tagFor(DrivingDetector.class);
    private final Context context;

    private LocationUpdater locationClient;
    /**
     * Minimum displacement passed to the update request; in this class it is only read, in
     * startTracking.
     */
    private int smallestDisplacement = 1;
    private SensorCollector primarySensor; //Primary
    private SensorCollector fallbackSensor; //Fallback
    private SensorDataCaptor sensorDataCaptor;
    private GnssStatusMonitor stateTracker;
    private LocationTracker locationSource;
    private LocationProcessor processor;

    public DrivingDetector(Context context) {
        this.context = context;
        this.primarySensor = new SensorCollector(context);
        this.fallbackSensor = new SimulatedSensorProvider(context);
        this.sensorDataCaptor = SensorDataCaptor.Companion.create();
        this.stateTracker = new GnssStatusMonitor(context);
        // One tracker instance is given to the processor, the distraction overlay and the sensor
        // captor, so the fix set by processLocation is the one all three read.
        this.locationSource = new LocationTracker() {
            @Override
            public SatNavInfo buildSatNavInfo() {
                return stateTracker.getSatNavInfo();
            }

            @Override
            public SensorReading analyze(Location location) {
                // Fixes from a mock provider are paired with simulated sensor averages instead of
                // real ones.
                boolean mocked = location.isFromMockProvider();

                if (mocked) {
                    return fallbackSensor.getAverage();
                }
                return primarySensor.getAverage();
            }
        };
        this.processor = new LocationProcessor(context, locationSource);
    }

    /**
     * Returns 0 when the fix has no speed; otherwise returns the reported speed accuracy converted
     * by SpeedChecker.
     */
    private float getSpeedAccuracyKmph(Location location) {
        float value = 0.0f;

        if (location.hasSpeed()) {
            value = SpeedChecker.convertToKilometersPerHour(location.getSpeedAccuracyMetersPerSecond());
            if (value != 0) {
                AppLog.logIfInitialized(TAG, "getSpeedAccuracyInKmph: " + value);
            }
        }

        return value;
    }

    private float getSpeedKmph(Location location) {
        float value = 0.0f;

        if (location.hasSpeed()) {
            value = location.getSpeed();

            if (location.isFromMockProvider()) {
                //Add randomness +/- 5% to emulated speeds
                value = value + (float) ((Math.random() - 0.5) * value * 0.1);
            }

            value = SpeedChecker.convertToKilometersPerHour(value);
        }

        return value;
    }

    private void processLocation(Location location) {
        // The copy is stored before the speed fields are rewritten below, so the saved location
        // keeps the values as the provider reported them.
        LocationUpdater.setLastLocation(context, new Location(location));

        // Speed returned from Android is in meters per second, we use kilometers per hour:
        location.setSpeed(getSpeedKmph(location));

        //Speed accuracy is converted to kmph as well.
        location.setSpeedAccuracyMetersPerSecond(getSpeedAccuracyKmph(location));

        // The monitor and the tracker both receive the rewritten fix, so their speed values are in
        // km/h.
        this.stateTracker.updateFromLocation(location);
        this.locationSource.setCurrentLocation(location);
    }

    /**
     * Without fine or coarse permission nothing starts: no updates, no GNSS tracking and no
     * processor ticks. start() still starts sensorDataCaptor.
     */
    private void startTracking() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Sensors are restarted only when a location permission is held; stopTracking stops
            // them in either case.
            primarySensor.restart();

            long startTime = SystemClock.elapsedRealtimeNanos();
            // Example: if tracking starts at an elapsed time of 100 s, only fixes taken at 70 s or
            // later are replayed.
            long earliestAcceptableFixTime = startTime - TimeUnit.SECONDS.toNanos(30); //Only pick up locations from the last 30 secs.
            Location location = LocationUpdater.getLocationSince(context, earliestAcceptableFixTime);
            if (location != null) {
                long timeSinceLocation = TimeUnit.NANOSECONDS.toSeconds(startTime - location.getElapsedRealtimeNanos());
                AppLog.logIfInitialized(TAG, "startLocation: found location used during validation " + timeSinceLocation + " sec ago");

                processLocation(location);
            } else {
                AppLog.logIfInitialized(TAG, "startLocation: no location found");
            }

            // Requests a fix every 500 ms with high accuracy, which is twice the processor's 1000
            // ms tick, so each tick normally finds a fresh fix.
            locationClient = new LocationUpdater(context)
                    .setInterval(500)
                    .setFastestInterval(500)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setSmallestDisplacement(smallestDisplacement);

            locationClient.requestLocationUpdates(this);
            this.stateTracker.start();
            this.processor.start();
        }
    }

    /**
     * Runs whether or not startTracking got permission; the locationClient check covers the case
     * where no update request was ever made.
     */
    private void stopTracking() {
        this.stateTracker.stop();

        //Remove location updates
        if (locationClient != null) {
            locationClient.stopUpdates();
        }

        //Remove sensor listening
        if (primarySensor != null) {
            primarySensor.stopDefaultSensors();
        }

        this.processor.stop();
    }

    /**
     * startTracking may do nothing without permission, but the overlay and the captor are wired to
     * the tracker anyway.
     */
    public void start(String sessionId, Parameters parameters) {
        AppLog.logIfInitialized(TAG, "start");
        //Start GPS Update
        startTracking();
        DistractionOverlayView.getInstance(context).setLocationHolder(this.locationSource);
        sensorDataCaptor.start(sessionId, primarySensor, this.locationSource, parameters);
    }

    public void stop() {
        // The overlay is cleared first so that it stops reading the tracker before tracking shuts
        // down.
        DistractionOverlayView.getInstance(context).setLocationHolder(null);
        stopTracking();
        sensorDataCaptor.stop();
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        // Availability changes are posted through LocationUpdater and also fed to the GNSS
        // monitor.
        LocationUpdater.postAvailability(locationAvailability);
        stateTracker.updateAvailability(locationAvailability);
    }

    @Override
    public void onNewLocations(List<Location> locations) {
        // Only the newest fix in a batch is processed and the earlier ones are dropped; an empty
        // list would throw here.
        Location location = locations.get(locations.size() - 1);
        processLocation(location);
    }

}
