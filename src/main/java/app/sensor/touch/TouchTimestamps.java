package app.sensor.touch;

import com.google.gson.annotations.SerializedName;

/**
 * Start and stop timestamps of a screen touch.
 */
@Deprecated
public class TouchTimestamps {

    /**
     * These full-length keys are the serialized names; changing either string changes the
     * serialized form.
     */
    @SerializedName("start_touch_timestamp")
    private long startTouchTimestamp;
    
    @SerializedName("stop_touch_timestamp")
    private long stopTouchTimestamp;

    public long getStartTouchTimestamp() {
        return startTouchTimestamp;
    }

    public long getStopTouchTimestamp() {
        return stopTouchTimestamp;
    }
}
