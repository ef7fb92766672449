package app.sensor.touch;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.util.AppLog;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;

public class TouchSensorListener implements SensorEventListener {

    private final static String TAG = AppLog.tagFor(TouchSensorListener.class);
    
    /**
     * Only the latest proximity event is kept; it is null until the first one arrives.
     */
    private SensorEvent lastProximityEvent;

    TouchSensorListener() {
    }
    
    SensorReading buildTouchData(MotionEvent e) {
        SensorReading touchData = new SensorReading();
        // Stays 0 until a proximity event has arrived.
        float proximity = 0;
        if(lastProximityEvent != null)
            proximity = lastProximityEvent.values[0];
        touchData.Z = proximity;
        touchData.sensorName = "screen_touch";
        // Convert the event's uptime-based time to wall-clock time
        long timeDiffInMilliseconds = SystemClock.uptimeMillis() - e.getEventTime(); //milliseconds
        long now = System.currentTimeMillis(); //milliseconds
        // Example: uptime 50,000 and event time 49,800 give 200 ms ago; a wall clock of 1,000,000
        // gives 999,800. The result is approximate because the two clocks are read separately.
        long approxTimeStamp = now - timeDiffInMilliseconds;
        touchData.timestamp = approxTimeStamp;
        return touchData;
    }
    
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from other sensor types are ignored.
        if(event.sensor.getType() == Sensor.TYPE_PROXIMITY){
            lastProximityEvent = event;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
