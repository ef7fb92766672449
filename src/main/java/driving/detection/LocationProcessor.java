/*
 * Runs a self-rescheduling tick on a Handler, once every 1000 ms, which reads the current fix from
 * the shared LocationTracker, validates it and posts events to DrivingEventCollector. For the
 * first ten ticks after start(), a fix is also rejected when the filter finds it stale, inaccurate
 * or flags it as a null island; after that, only the comparison with the previously accepted fix
 * decides. An accepted fix produces a driving event, feeds the harsh acceleration and braking
 * detectors, and becomes the tracker's last location. A rejected fix produces an ignored_location
 * event that carries the reason. stop() removes the pending tick.
 */
package driving.detection;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.driving.event.DrivingEventCollector;
import com.oblazo.zenefleet.driving.location.LocationTracker;
import com.oblazo.zenefleet.driving.location.LocationValidator;
import com.oblazo.zenefleet.model.Parameters;

import app.driving.HarshAccelerationDetector;
import app.driving.HarshBrakingDetector;

import app.AppSession;

import app.util.AppLog;

public class LocationProcessor {
    private static final String TAG = AppLog.tagFor(LocationProcessor.class);

    protected Context context;
    protected LocationValidator filter;
    protected Parameters parameters;
    protected Handler handler;
    protected Runnable tickTask;
    /**
     * Reset by start() and incremented on every tick; it gates the extra checks applied at the
     * start of a session.
     */
    private long tickCount;
    private int intervalMs = 1000;
    private LocationTracker locationSource;
    /**
     * Sensor average for the latest fix, attached to driving events; when a tick has no fix, the
     * value from the earlier tick is kept.
     */
    private SensorReading lastReading;
    private HarshAccelerationDetector accelerationDetector;
    private HarshBrakingDetector brakingDetector;

    public LocationProcessor(Context context, LocationTracker locationSource) {
        this(context, locationSource, null);
    }

    public LocationProcessor(Context context, LocationTracker locationSource, Handler handler) {
        this.context = context;
        this.locationSource = locationSource;
        // A Handler created with no arguments binds to the calling thread's Looper, so this
        // constructor must run on a thread that has one.
        this.handler = handler != null ? handler : new Handler();
        this.tickTask = () -> processLocation();
        // Parameters are read from the session once; the filter and both detectors share them for
        // the processor's lifetime.
        this.parameters = AppSession.getInstance().getParameters();
        this.accelerationDetector = new HarshAccelerationDetector(this.parameters);
        this.brakingDetector = new HarshBrakingDetector(this.parameters);
        createFilter();
    }


    private void checkEcoEvents(Location last, Location previous) {
        // With no earlier accepted fix there is nothing to compare against, so the detectors never
        // receive the first fix.
        if (previous == null) {
            // Ignore this case
            return;
        }

        // Both detectors receive the same fix on each accepted tick and can each fire on their
        // own, so one tick may produce both events.
        if (this.accelerationDetector.addLocation(last)) {
            AppLog.logIfInitialized(TAG, "checkForEcoEvent: Generating harsh acceleration event");
            sendHarshAccelerationEvent(last);
        }

        if (this.brakingDetector.addLocation(last)) {
            AppLog.logIfInitialized(TAG, "checkForEcoEvent: Generating harsh braking event");
            sendHarshBrakingEvent(last);
        }
    }

    private void sendDrivingEvent(Location last, Location previous) {
        DrivingEvent event = new DrivingEvent(last, lastReading);

        // Distance in meters to the last accepted fix, or 0 for the first fix.
        event.setDistanceToPreviousDrivingEvent(previous != null ? last.distanceTo(previous) : 0);

        event.setSpeedMethod(0);
        event.setLocationQoSInfo(locationSource.buildSatNavInfo());

        dispatchEvent(event, "DRIVING_EVENT_SAFETYNEX");
    }

    private void sendIgnoredLocationEvent(Location last, String reason) {
        DrivingEvent event = new DrivingEvent(last, null);

        event.setEventType("ignored_location");
        event.setEventTypeDetail(reason);
        event.setDistanceToPreviousDrivingEvent(0);
        event.setLocationQoSInfo(locationSource.buildSatNavInfo());
        dispatchEvent(event, "DRIVING_EVENT_IGNORED_LOCATION");

        AppLog.logIfInitialized(TAG, "generateIgnoredLocationEvent: Ignored event generated");
    }

    private void sendHarshAccelerationEvent(Location last) {
        DrivingEvent event = new DrivingEvent(last, null);

        event.setEventType("eco_driving");
        event.setEventTypeDetail("location_harsh_acceleration");
        dispatchEvent(event, "DRIVING_EVENT_HARSHACCELERATION");
    }

    private void sendHarshBrakingEvent(Location last) {
        DrivingEvent event = new DrivingEvent(last, null);

        event.setEventType("eco_driving");
        event.setEventTypeDetail("location_harsh_braking");
        dispatchEvent(event, "DRIVING_EVENT_HARSHBRAKING");
    }

    /**
     * The finally block schedules the next tick even after an early return or an exception, so the
     * loop continues until stop().
     */
    private synchronized void processLocation() {

        try {
            Location last = locationSource.getCurrentLocation();
            Location previous;

            if (last != null) {
                lastReading = locationSource.analyze(last);
            }

            // Post-increment means the ticks counted 0 through 9 get these checks, so the logged
            // count runs from 1 to 10.
            if (tickCount++ < 10) {
                //Some special handling over first few sec of a session.

                if (filter.isStale(last)) {
                    AppLog.logDebug(TAG, "processLocation " + tickCount + " ignoring location this tick. Location too old");

                    sendIgnoredLocationEvent(last, "ignored_location_old");
                    return;
                }

                if (!filter.isAccurate(last)) {
                    AppLog.logDebug(TAG, "processLocation " + tickCount + " ignoring location this tick. Location not accurate");

                    sendIgnoredLocationEvent(last, "ignored_location_accuracy");
                    return;
                }

                if (filter.isNullIsland(last)) {
                    AppLog.logDebug(TAG, "processLocation " + tickCount + " ignoring this location as it's a null island");

                    sendIgnoredLocationEvent(last, "null_island");
                    return;
                }
            }

            // This is the last accepted fix, not the previous tick's fix, because setLastLocation
            // is called only on success.
            previous = locationSource.getLastLocation();

            String error = filter.validateAgainstPrevious(last, previous);

            if (error == null) {
                sendDrivingEvent(last, previous);
                checkEcoEvents(last, previous);
                // Rejected fixes never become the baseline, so one bad fix does not shift the next
                // comparison.
                locationSource.setLastLocation(last);
            } else {
                AppLog.logDebug(TAG, "processLocation " + tickCount + " ignoring location this tick. Comparison points unacceptable");
                sendIgnoredLocationEvent(last, error);
            }

        } finally {
            scheduleNextTick();
        }
    }

    protected void createFilter() {
        filter = new LocationValidator(parameters);
    }

    protected void dispatchEvent(DrivingEvent event, String topic) {
        // If the collector has no instance, the event is dropped without notice.
        if (DrivingEventCollector.Companion.getInstance() != null) {
            DrivingEventCollector.Companion.getInstance().postEvent(event, topic);
        }
    }

    public void stop() {
        // Cancels the queued tick; start() resets the count and posts a fresh one.
        handler.removeCallbacks(tickTask);
    }

    protected void scheduleNextTick() {
        handler.postDelayed(tickTask, intervalMs);
    }

    public void start() {
        AppLog.logIfInitialized(TAG, "start: Timer initialization");
        tickCount = 0;
        // The first tick runs as soon as the handler gets to it; later ticks follow intervalMs
        // apart through scheduleNextTick.
        handler.post(tickTask);
    }
}
