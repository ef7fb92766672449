/*
 * Flags harsh braking from successive Android locations. Every addLocation feeds a BoundedQueue
 * sized windowLength+1 that calls back into this object, and the callback decides the flag that
 * addLocation returns. Braking is reported only when the whole window holds reliable fixes and
 * each neighbouring pair's signed speed change per second falls inside the deceleration bounds.
 * Detection pauses for a startup countdown and for a cooldown after each hit, both measured in
 * added locations.
 */
package app.driving;

import android.location.Location;

import com.oblazo.zenefleet.model.Parameters;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

public class HarshBrakingDetector implements BoundedQueue.QueueListener {
    private double startupDuration, coolDownDuration;
    private double startupCountdown, coolDownRemaining;
    private Bounds decelerationBounds;
    private BoundedQueue<Location> locationQueue;
    private double minSpeed;
    private double locationThreshold;
    private int windowLength;
    private int queueCapacity;

    private boolean harshBrakingDetected;

    /**
     * decelerationMax must be strictly greater than decelerationMin or Bounds throws; a
     * windowLength of 0 or less becomes 1, which needs two locations.
     */
    public HarshBrakingDetector(double minSpeed, double decelerationMin, double decelerationMax, int windowLength, double locationThreshold, double startupDuration, double coolDownDuration) {
        this.minSpeed = minSpeed;
        this.decelerationBounds = new Bounds(decelerationMin, decelerationMax);
        this.windowLength = Math.max(windowLength, 1);
        this.locationThreshold = locationThreshold;

        this.startupCountdown = startupDuration;
        this.startupDuration = startupDuration;

        this.coolDownDuration = coolDownDuration;

        //  queue shall contain location elements of size windowLength + 1
        //  since the first sample cannot be considered for deceleration/deceleration event detection.
        queueCapacity = this.windowLength + 1;
        locationQueue = new BoundedQueue<>(queueCapacity);
        locationQueue.setListener(this);
    }

    public HarshBrakingDetector(Parameters parameters) {
        this(parameters.getHarshBrakingMinSpeed(), parameters.getHarshBrakingMinDelta(), parameters.getHarshBrakingMaxDelta(), parameters.getHarshBrakingWindowLength(), parameters.getHarshBrakingLocationThreshold(), parameters.getHarshBrakingStartupDuration(), parameters.getHarshBrakingCooldownDuration());
    }

    private static final String TAG = AppLog.tagFor(HarshBrakingDetector.class);
    /**
     * Each call consumes one unit from whichever counters are positive; coolDownDuration 2
     * suppresses exactly the next two callbacks after a detection.
     */
    private boolean isDetectionDisabled() {
        boolean disabled = false;
        if (startupCountdown > 0) {
            AppLog.logIfInitialized(TAG, "checkHarshAccelerationDetectionDisabled: starting up ");
            disabled = startupCountdown-- > 0;
        }

        if (coolDownRemaining > 0) {
            AppLog.logIfInitialized(TAG, "checkHarshAccelerationDetectionDisabled: cooling down");
            disabled = coolDownRemaining-- > 0;
        }

        return disabled;
    }

    private boolean isValidDeceleration(final Location previous, final Location current) {
        float previousSpeed = previous.getSpeed();
        float currentSpeed = current.getSpeed();
        float deltaSpeed = currentSpeed - previousSpeed;
        float deltaTimeMillis = TimeUnit.NANOSECONDS.toMillis(current.getElapsedRealtimeNanos() - previous.getElapsedRealtimeNanos());
        float deltaSeconds = deltaTimeMillis / 1000.0f;
        // The value is current minus previous, so slowing from 20 to 14 m/s over 2000 ms gives
        // -3.0; the configured bounds must bracket that signed value for it to count.
        float acceleration = deltaSpeed / deltaSeconds;


        if (decelerationBounds.contains(acceleration)) {
            AppLog.logIfInitialized(TAG, "checkValidAcceleration: location has valid acceleration " + harshBrakingDetected + " speed delta " + deltaSpeed + " timeDelta " + deltaSeconds + " acceleration " + acceleration + " Acceleration Bounds " + decelerationBounds + " current speed " + currentSpeed + " previous speed " + previousSpeed);
            AppLog.logIfInitialized(TAG, "checkValidAcceleration: speed accuracy " + current.getSpeedAccuracyMetersPerSecond() + " previous " + previous.getSpeedAccuracyMetersPerSecond());

            return true;
        }

        return false;
    }

    private boolean isReliableLocation(final Location location) {
        // Any fix below minSpeed or with accuracy worse than locationThreshold breaks the window.
        return location.getSpeed() >= minSpeed && location.getAccuracy() <= locationThreshold;
    }

    @Override
    public void onFull() {
        // While suppressed, the flag is forced false, so callers see no braking.
        if (isDetectionDisabled()) {
            harshBrakingDetected = false;
            return;
        }

        Location previous = locationQueue.getFirst();
        Location current;

        // A failing oldest fix skips the loop entirely; otherwise each pair is tested until one
        // fails.
        boolean valid = isReliableLocation(previous);

        //  locationQueue is of size of a natural number greater than zero
        for (int index = 1; index < locationQueue.size() && valid; index++) {
            current = locationQueue.get(index);
            valid = isReliableLocation(previous) && isReliableLocation(current);

            if (valid) {
                valid = isValidDeceleration(previous, current);
                previous = current;
            }
        }

        if (valid) {
            harshBrakingDetected = true;
            // Restarting the cooldown on every hit means a long braking stretch is reported once
            // per cooldown period at most.
            coolDownRemaining = coolDownDuration;

            AppLog.logIfInitialized(TAG, "onQueueFull: harsh acceleration detected, starting cooling down ");
        } else {
            harshBrakingDetected = false;
        }
    }

    @Override
    public void onNotFull() {
        // Counters tick even while the queue is filling.
        isDetectionDisabled();
        harshBrakingDetected = false;
    }

    public boolean addLocation(Location location) {
        // The queue invokes onFull or onNotFull synchronously here, so the return value reflects
        // this location.
        locationQueue.add(location);
        return harshBrakingDetected;
    }

}
