/*
 * Samples the device accelerometer and gravity sensors through one shared registry and turns
 * accelerometer events into averaged readings. A single SensorListenerRegistry registers itself
 * with the SensorManager once per sensor type and passes each event on to every listener listed
 * for that type. This collector's SensorEventDispatcher is one of those listeners. It keeps the
 * most recent gravity event, and on each accelerometer event it rewrites latestSample and appends
 * a copy to the samples buffer. getAverage drains that buffer into one mean reading, restart
 * begins sampling and stopDefaultSensors ends it, while caller-supplied rotation-vector and
 * proximity listeners go through the same registry.
 */
package com.oblazo.zenefleet.driving.analysis.sensor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.ArrayMap;

import app.util.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.hardware.Sensor.TYPE_ACCELEROMETER;
import static android.hardware.Sensor.TYPE_GRAVITY;
import static android.hardware.Sensor.TYPE_GYROSCOPE;
import static android.hardware.Sensor.TYPE_PROXIMITY;
import static android.hardware.Sensor.TYPE_ROTATION_VECTOR;

/**
 * Collects accelerometer and gravity readings and averages the accelerometer values
 */
@SuppressWarnings("WeakerAccess")
public class SensorCollector {

    private static final String LOG_TAG = AppLog.tagFor(SensorCollector.class);

    //assigned in constructor
    private SensorEventListener listener;

    //shared registry, assigned in constructor
    private SensorListenerRegistry registry;

    /**
     * Copies of latestSample taken at each accelerometer event since the last average; added and
     * drained under lock, and also emptied by restart.
     */
    private ArrayList<SensorReading> samples;
    /**
     * Reused and overwritten on every accelerometer event, and also the monitor recordSample locks
     * on; getLatestSample hands out this same instance.
     */
    protected final SensorReading latestSample = new SensorReading();
    /**
     * Most recent raw events delivered by the registry; recordSample and averageSamples read
     * values, sensor and accuracy from them, and restart nulls both.
     */
    private SensorEvent accelerometerEvent, gravityEvent;
    private final Object lock = new Object();

    public SensorCollector(Context context) {
        registry = SensorListenerRegistry.getInstance(context);
        samples = new ArrayList<>(55);
        listener = new SensorEventDispatcher();
    }

    private static String getTag() {
        return LOG_TAG;
    }

    /**
     * Returns the arithmetic mean of every buffered sample and empties the buffer, so each sample
     * is counted by one call only; with no samples it lets SensorReading.generateDummyEvent fill
     * the result instead. Example: three samples with X of 1, 2 and 3 sum to 6 and give X = 2.
     * Name, accuracy and timestamp come from the latest accelerometer event rather than from the
     * samples.
     */
    private SensorReading averageSamples() {
        SensorReading average = new SensorReading();

        synchronized (lock) {
            // Counting, summing and clearing all under lock keeps recordSample from appending
            // between the sum and the clear, so no sample is dropped or averaged twice.
            int sampleCount = samples.size();

            //calculate averages if more than 0 samples
            if (sampleCount > 0) {

                float[] sumRawValues = new float[3];
                float[] sumGravityValues = new float[3];
                float[] sumNormalisedValues = new float[3];

                //for each sample sum its values
                Iterator<SensorReading> iterator = samples.iterator();
                while (iterator.hasNext()) {
                    SensorReading sample = iterator.next();

                    sumRawValues[0] += sample.X;
                    sumRawValues[1] += sample.Y;
                    sumRawValues[2] += sample.Z;

                    sumGravityValues[0] += sample.gravity_X;
                    sumGravityValues[1] += sample.gravity_Y;
                    sumGravityValues[2] += sample.gravity_Z;

                    sumNormalisedValues[0] += sample.normalised_X;
                    sumNormalisedValues[1] += sample.normalised_Y;
                    sumNormalisedValues[2] += sample.normalised_Z;
                }

                //clear the samples array so we can feed it again
                samples.clear();

                //calculate averages for all sensor readings
                average.X = sumRawValues[0] / sampleCount;
                average.Y = sumRawValues[1] / sampleCount;
                average.Z = sumRawValues[2] / sampleCount;

                average.gravity_X = sumGravityValues[0] / sampleCount;
                average.gravity_Y = sumGravityValues[1] / sampleCount;
                average.gravity_Z = sumGravityValues[2] / sampleCount;

                average.normalised_X = sumNormalisedValues[0] / sampleCount;
                average.normalised_Y = sumNormalisedValues[1] / sampleCount;
                average.normalised_Z = sumNormalisedValues[2] / sampleCount;

                average.sensorName = accelerometerEvent.sensor.getName();
                // Converts the event's nanosecond timestamp to wall-clock milliseconds by adding
                // its offset from System.nanoTime to currentTimeMillis; an event 30,000,000 ns old
                // gives an offset of -30, so the reading is stamped 30 ms before now.
                average.timestamp = System.currentTimeMillis() + (accelerometerEvent.timestamp - System.nanoTime()) / 1000000;
                average.accuracy = accelerometerEvent.accuracy;
            } else {
                //no samples were collected; generate dummy event
                SensorReading.generateDummyEvent(average);
            }
        }

        return average;
    }

    /**
     * Builds one sample from the latest accelerometer event and the latest gravity event, stores
     * it in latestSample and buffers a copy. Returns at once until an accelerometer event has
     * arrived; the dispatcher sets accelerometerEvent before calling this.
     */
    private void recordSample(SensorEvent event) {
        if (accelerometerEvent == null) return;

        synchronized (latestSample) {
            latestSample.X = accelerometerEvent.values[0];
            latestSample.Y = accelerometerEvent.values[1];
            latestSample.Z = accelerometerEvent.values[2];

            //update timestamp
            long timeDiffMS = (event.timestamp - System.nanoTime()) / 1000000;
            // Same nanosecond-to-wall-clock conversion as averageSamples, applied to the event
            // that triggered this call.
            latestSample.timestamp = System.currentTimeMillis() + timeDiffMS;

            latestSample.sensorName = accelerometerEvent.sensor.getName();
            latestSample.accuracy = accelerometerEvent.accuracy;

            // Until a gravity event has arrived, the gravity and normalised fields keep whatever
            // latestSample already held.
            if (gravityEvent != null) {
                latestSample.gravity_X = gravityEvent.values[0];
                latestSample.gravity_Y = gravityEvent.values[1];
                latestSample.gravity_Z = gravityEvent.values[2];

                //calculate normalised accelerometer value
                float[] alpha = new float[3];
                // The loop below turns each alpha into 1 - 0.2 = 0.8, so the subtracted term is
                // 0.8 × gravity + 0.2 × acceleration and the result is 0.8 × (acceleration −
                // gravity); for X = 10.0 and gravity 9.8 that is 10.0 − (7.84 + 2.0) = 0.16.
                alpha[0] = 0.2f;
                alpha[1] = 0.2f;
                alpha[2] = 0.2f;

                for (int i = 0; i < alpha.length; i++) {
                    alpha[i] = 1 - alpha[i]; // we want a strong low pass
                }

                //subtract the low-pass filtered gravity from the acceleration
                latestSample.normalised_X = latestSample.X - (latestSample.gravity_X * alpha[0] + accelerometerEvent.values[0] * (1 - alpha[0]));
                latestSample.normalised_Y = latestSample.Y - (latestSample.gravity_Y * alpha[1] + accelerometerEvent.values[1] * (1 - alpha[1]));
                latestSample.normalised_Z = latestSample.Z - (latestSample.gravity_Z * alpha[2] + accelerometerEvent.values[2] * (1 - alpha[2]));
            }

            // Lock order is latestSample then lock, and averageSamples takes only lock, so the two
            // never wait on each other in reverse order. A copy is buffered because latestSample
            // is overwritten by the next event.
            synchronized (lock) {
                //add latest sample to the list of samples
                samples.add(copyOf(latestSample));
            }
        }
    }

    /**
     * Field-by-field copy so a buffered sample no longer changes when latestSample is rewritten.
     */
    private static SensorReading copyOf(SensorReading source) {
        SensorReading copy = new SensorReading();
        copy.X = source.X;
        copy.Y = source.Y;
        copy.Z = source.Z;
        copy.gravity_X = source.gravity_X;
        copy.gravity_Y = source.gravity_Y;
        copy.gravity_Z = source.gravity_Z;
        copy.normalised_X = source.normalised_X;
        copy.normalised_Y = source.normalised_Y;
        copy.normalised_Z = source.normalised_Z;
        copy.timestamp = source.timestamp;
        copy.sensorName = source.sensorName;
        copy.accuracy = source.accuracy;
        return copy;
    }

    /**
     * Hands the listener to the registry only if it is not already listed for the type, so
     * repeated start calls register it once; the registry itself starts the hardware sensor when
     * the first listener of a type arrives.
     */
    private void startSensor(int sensorType, SensorEventListener listener) {
        ArrayMap<Integer, List<SensorEventListener>> listenersByType = registry.listenersByType;

        List<SensorEventListener> listenerList = listenersByType.get(sensorType);
        if (listenerList != null && listenerList.contains(listener)) {
            AppLog.logIfInitialized(LOG_TAG, "startSensor: already added sensor listener for sensor type " + sensorType);
        } else {
            AppLog.logIfInitialized(LOG_TAG, "startSensor: adding sensor listener for sensor type " + sensorType);
            registry.registerListener(sensorType, listener);
        }
    }

    /**
     * Counterpart of startSensor: removes the listener only when it is listed, and the registry
     * stops the hardware sensor once the last listener of the type is gone.
     */
    private void stopSensor(int sensorType, SensorEventListener listener) {
        ArrayMap<Integer, List<SensorEventListener>> listenersByType = registry.listenersByType;

        List<SensorEventListener> listenerList = listenersByType.get(sensorType);
        if (listenerList != null && listenerList.contains(listener)) {
            AppLog.logIfInitialized(LOG_TAG, "stopSensor: adding sensor listener for sensor type " + sensorType);
            registry.unregisterListener(sensorType, listener);
        } else {
            AppLog.logIfInitialized(LOG_TAG, "stopSensor: already removed sensor listener for sensor type " + sensorType);
        }
    }


    /**
     * Each call drains the buffer, so the samples gathered since the previous call are averaged
     * once; two independent callers would split the samples between them.
     */
    public SensorReading getAverage() {
        return averageSamples();
    }

    /**
     * Returns the live instance that later accelerometer events overwrite, not a snapshot; only
     * copyOf produces detached copies.
     */
    public SensorReading getLatestSample() {
        return latestSample;
    }

    public void startRotationVector(SensorEventListener listener) {
        startSensor(Sensor.TYPE_ROTATION_VECTOR, listener);
    }

    public void startProximity(SensorEventListener listener) {
        startSensor(Sensor.TYPE_PROXIMITY, listener);
    }

    /**
     * Drops buffered samples and both remembered events, so readings start again from events
     * received after this call, then registers the dispatcher for accelerometer and gravity; a
     * type it is already registered for is left as it is.
     */
    public void restart() {
        samples.clear();
        accelerometerEvent = null;
        gravityEvent = null;
        startSensor(Sensor.TYPE_ACCELEROMETER, this.listener);
        startSensor(Sensor.TYPE_GRAVITY, this.listener);
    }

    public void stopRotationVector(SensorEventListener listener) {
        stopSensor(Sensor.TYPE_ROTATION_VECTOR, listener);
    }

    public void stopProximity(SensorEventListener listener) {
        stopSensor(Sensor.TYPE_PROXIMITY, listener);
    }

    public void stopDefaultSensors() {
        stopSensor(Sensor.TYPE_ACCELEROMETER, this.listener);
        stopSensor(Sensor.TYPE_GRAVITY, this.listener);
    }

    /**
     * Process-wide multiplexer: the only object registered with the SensorManager, once per sensor
     * type, forwarding each event to the listeners kept in listenersByType for that event's type.
     */
    private static class SensorListenerRegistry implements SensorEventListener {

        @SuppressLint("StaticFieldLeak")
        private static SensorListenerRegistry instance;

        private SensorManager sensorManager;
        /**
         * Default sensors are looked up lazily in registerListener and cached; unregisterListener
         * reuses the cached instances.
         */
        private Sensor accelerometer, proximity, gyroscope, rotationVector, gravity;

        //array map of sensor listeners with sensor type as key
        private ArrayMap<Integer, List<SensorEventListener>> listenersByType = new ArrayMap<>();


        private SensorListenerRegistry(Context context) {
            // The SensorManager comes from the application context, and the caller's context
            // itself is not stored.
            sensorManager = (SensorManager) context.getApplicationContext()
                    .getSystemService(Context.SENSOR_SERVICE);
        }

        /**
         * Get the shared instance of this class
         */
        public synchronized static SensorListenerRegistry getInstance(Context context) {
            if (instance == null) {
                instance = new SensorListenerRegistry(context);
            }

            return instance;
        }

        private void registerListener(int sensorType, SensorEventListener listener) {
            // 50 ms in microseconds, 50,000, the unit SensorManager.registerListener takes; the
            // proximity case replaces it with the SENSOR_DELAY_NORMAL constant.
            int samplingPeriodUs = (int) TimeUnit.MILLISECONDS.toMicros(50L);

            Sensor sensor;
            switch (sensorType) {
                case TYPE_ACCELEROMETER:
                    if (accelerometer == null) {
                        accelerometer = sensorManager.getDefaultSensor(TYPE_ACCELEROMETER);
                    }
                    sensor = accelerometer;
                    break;
                case TYPE_PROXIMITY:
                    if (proximity == null) {
                        proximity = sensorManager.getDefaultSensor(TYPE_PROXIMITY);
                    }
                    sensor = proximity;
                    samplingPeriodUs = SensorManager.SENSOR_DELAY_NORMAL;
                    break;
                case TYPE_GYROSCOPE:
                    if (gyroscope == null) {
                        gyroscope = sensorManager.getDefaultSensor(TYPE_GYROSCOPE);
                    }
                    sensor = gyroscope;
                    break;
                case TYPE_ROTATION_VECTOR:
                    if (rotationVector == null) {
                        rotationVector = sensorManager.getDefaultSensor(TYPE_ROTATION_VECTOR);
                    }
                    sensor = rotationVector;
                    break;
                case TYPE_GRAVITY:
                    if (gravity == null) {
                        gravity = sensorManager.getDefaultSensor(TYPE_GRAVITY);
                    }
                    sensor = gravity;
                    break;
                // Other sensor types are ignored: nothing is registered and the listener is not
                // recorded.
                default:
                    //not supported sensor type
                    return;
            }

            List<SensorEventListener> listeners = listenersByType.get(sensorType);

            //make sure the map holds a list for this sensor type
            if (listeners == null) {
                listeners = new ArrayList<>();
                listenersByType.put(sensorType, listeners);
            }

            //first registered listener; let's startListening
            if (listeners.isEmpty()) {
                // The registry registers itself with the SensorManager only while the list is
                // still empty, so each type is registered once however many listeners join.
                AppLog.logIfInitialized(getTag(), "startListening to " + sensor);
                sensorManager.registerListener(this, sensor, samplingPeriodUs);
            }

            //add new listener to the list of listeners
            listeners.add(listener);
            AppLog.logIfInitialized(getTag(), "startListening adding new listener " + listeners.size());
        }

        /**
         * Unknown types return at once; for known types the cached sensor is only needed when the
         * last listener leaves.
         */
        private void unregisterListener(int sensorType, SensorEventListener listener) {
            Sensor sensor;
            switch (sensorType) {
                case TYPE_ACCELEROMETER:
                    sensor = accelerometer;
                    break;
                case TYPE_PROXIMITY:
                    sensor = proximity;
                    break;
                case TYPE_GYROSCOPE:
                    sensor = gyroscope;
                    break;
                case TYPE_GRAVITY:
                    sensor = gravity;
                    break;
                case TYPE_ROTATION_VECTOR:
                    sensor = rotationVector;
                    break;
                default:
                    //not supported sensor type
                    return;
            }

            List<SensorEventListener> listeners = listenersByType.get(sensorType);

            // Removing a listener that was never added changes nothing and leaves the hardware
            // sensor running.
            if (listeners != null && !listeners.isEmpty()) {
                //remove listener
                if (listeners.remove(listener)) {
                    AppLog.logIfInitialized(getTag(), "stopListening removing listener " + listeners.size());

                    //check if we should stopListening
                    if (listeners.isEmpty()) {
                        // Unregisters only this type's sensor; registrations for other types stay
                        // active.
                        sensorManager.unregisterListener(this, sensor);
                        AppLog.logIfInitialized(getTag(), "stopListening to " + sensor);
                    }
                }
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Routing is by the event's sensor type, so each listener receives only events of the
            // types it was registered for.
            int sensorType = event.sensor.getType();

            List<SensorEventListener> listeners = listenersByType.get(sensorType);
            if (listeners != null && !listeners.isEmpty()) {
                // Listeners are called one after another, in the order they were added.
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onSensorChanged(event);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Accuracy changes are only logged and are not passed on to the listeners.
            AppLog.logDebug(getTag(), "accuracy changed: " + sensor + " " + SensorCollector.accuracyToString(accuracy));
        }
    }

    /**
     * Stores the latest accelerometer and gravity events and records accelerometer samples
     */
    private class SensorEventDispatcher implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Gravity events are only remembered; samples are recorded on accelerometer events
            // alone, so the buffer grows at the accelerometer's rate.
            switch (event.sensor.getType()) {
                case TYPE_ACCELEROMETER:
                    // Stored before recordSample so that its null check passes and it reads this
                    // event's values.
                    accelerometerEvent = event;
                    SensorCollector.this.recordSample(event);
                    break;
                case TYPE_GRAVITY:
                    gravityEvent = event;
                    break;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            //no-op
        }
    }

    /**
     * Labels SensorManager accuracy constants for logging; any other value yields null.
     */
    public static String accuracyToString(int accuracy) {
        switch (accuracy) {
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                return "ACCURACY_LOW";
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                return "ACCURACY_MEDIUM";
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                return "ACCURACY_HIGH";
            case SensorManager.SENSOR_STATUS_NO_CONTACT:
                return "NO_CONTACT";
            case SensorManager.SENSOR_STATUS_UNRELIABLE:
                return "UNRELIABLE";
            default:
                return null;
        }
    }

}
