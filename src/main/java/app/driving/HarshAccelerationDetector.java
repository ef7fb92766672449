/*
 * Flags harsh acceleration from a stream of Android locations. Each addLocation pushes into a
 * BoundedQueue of windowLength+1 entries whose listener is this object, so onFull or onNotFull
 * runs during the add and sets the flag that addLocation returns. A detection needs every location
 * in the full window to be reliable and every consecutive speed change per second to lie within
 * the bounds. A startup countdown and a post-detection cooldown, both counted in added locations,
 * suppress detection.
 */
package app.driving;

import android.location.Location;

import com.oblazo.zenefleet.model.Parameters;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

public class HarshAccelerationDetector implements BoundedQueue.QueueListener{


    private double startupDuration, coolDownDuration;
    private double startupCountdown, coolDownRemaining;

    private Bounds accelerationBounds;


    private BoundedQueue<Location> locationQueue;
    private double minSpeed;
    private double locationThreshold;
    private int windowLength;
    private int queueCapacity;

    private boolean harshAccelerationDetected;

    /**
     * Bounds throws IllegalArgumentException unless accelerationMax exceeds accelerationMin; a
     * windowLength below 1 is raised to 1, which gives a two-location window.
     */
    public HarshAccelerationDetector(double minSpeed, double accelerationMin, double accelerationMax, int windowLength, double locationThreshold, double startupDuration, double coolDownDuration) {
        this.minSpeed = minSpeed;
        this.accelerationBounds = new Bounds(accelerationMin, accelerationMax);
        this.windowLength = Math.max(windowLength, 1);
        this.locationThreshold = locationThreshold;

        this.startupCountdown = startupDuration;
        this.startupDuration = startupDuration;

        this.coolDownDuration = coolDownDuration;

        //  queue shall contain location elements of size windowLength + 1
        //  since the first sample cannot be considered for acceleration/deceleration event detection.
        queueCapacity = this.windowLength + 1;
        locationQueue = new BoundedQueue<>(queueCapacity);
        locationQueue.setListener(this);
    }

    public HarshAccelerationDetector(Parameters parameters) {
        this(parameters.getHarshAccelerationMinSpeed(), parameters.getHarshAccelerationMinDelta(), parameters.getHarshAccelerationMaxDelta(), parameters.getHarshAccelerationWindowLength(), parameters.getHarshAccelerationLocationThreshold(), parameters.getHarshAccelerationStartupDuration(), parameters.getHarshAccelerationCooldownDuration());
    }

    private static final String TAG = AppLog.tagFor(HarshAccelerationDetector.class);
    /**
     * Runs once per added location, ticking each positive counter down by one and reporting
     * disabled while either was still positive; with startupDuration 2.5 the first three calls
     * return true (2.5, 1.5, 0.5) and the fourth sees -0.5.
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

    private boolean isValidAcceleration(final Location previous, final Location current) {
        float previousSpeed = previous.getSpeed();
        float currentSpeed = current.getSpeed();
        float deltaSpeed = currentSpeed - previousSpeed;
        // Truncation to whole milliseconds turns a gap under 1 ms into a zero divisor, making the
        // result infinite or NaN, which no finite Bounds contains.
        float deltaTimeMillis = TimeUnit.NANOSECONDS.toMillis(current.getElapsedRealtimeNanos() - previous.getElapsedRealtimeNanos());
        float deltaSeconds = deltaTimeMillis / 1000.0f;
        // Example: 10 m/s rising to 13 m/s over 1000 ms gives 3.0 m/s².
        float acceleration = deltaSpeed / deltaSeconds;


        if (accelerationBounds.contains(acceleration)) {
            AppLog.logIfInitialized(TAG, "checkValidAcceleration: location has valid acceleration " + harshAccelerationDetected + " speed delta " + deltaSpeed + " timeDelta " + deltaSeconds + " acceleration " + acceleration + " Acceleration Bounds " + accelerationBounds + " current speed " + currentSpeed + " previous speed " + previousSpeed);
            AppLog.logIfInitialized(TAG, "checkValidAcceleration: speed accuracy " + current.getSpeedAccuracyMetersPerSecond() + " previous " + previous.getSpeedAccuracyMetersPerSecond());


            return true;
        }

        return false;
    }

    private boolean isReliableLocation(final Location location) {

        return location.getSpeed() >= minSpeed && location.getAccuracy() <= locationThreshold;
    }

    @Override
    public void onFull() {

        // Clearing the flag here makes addLocation return false throughout startup and cooldown.
        if (isDetectionDisabled()) {
            harshAccelerationDetected = false;
            return;
        }

        Location previous = locationQueue.getFirst();
        Location current;

        // The oldest location is checked first, then the loop walks consecutive pairs and stops at
        // the first failure; windowLength 3 gives four entries and three pairs, all of which must
        // pass.
        boolean valid = isReliableLocation(previous);

        //  locationQueue is of size of a natural number greater than zero
        for (int index = 1; index < locationQueue.size() && valid; index++) {
            current = locationQueue.get(index);
            valid = isReliableLocation(previous) && isReliableLocation(current);

            if (valid) {
                valid = isValidAcceleration(previous, current);
                previous = current;
            }
        }

        if (valid) {
            harshAccelerationDetected = true;
            // The next coolDownDuration additions, rounded up, then return false even while the
            // window stays harsh.
            coolDownRemaining = coolDownDuration;

            AppLog.logIfInitialized(TAG, "onQueueFull: harsh acceleration detected, starting cooling down ");
        } else {
            harshAccelerationDetected = false;
        }
    }

    @Override
    public void onNotFull() {
        // Ticks the counters even while the window is filling, so startup time elapses before the
        // first full window.
        isDetectionDisabled();
        harshAccelerationDetected = false;
    }

    public boolean addLocation(Location location) {
        // The listener callback runs inside this add, so the returned flag already covers the new
        // location.
        locationQueue.add(location);
        return harshAccelerationDetected;
    }
}
