package app.sensor.touch;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are filled only through their remote names, so renaming a Java field keeps the serialized
 * form but changing a remote name does not.
 */
public class SensorSample {

    @SerializedName("t")
    private long timestamp;
    /**
     * Rotation carries its own timestamp, separate from the acceleration one.
     */
    @SerializedName("tr")
    private long rotationTimestamp;
    
    @SerializedName("ax")
    private float accelX;
    @SerializedName("ay")
    private float accelY;
    @SerializedName("az")
    private float accelZ;
    @SerializedName("rx")
    private float rotX;
    @SerializedName("ry")
    private float rotY;
    @SerializedName("rz")
    private float rotZ;
    
    public long getTimestamp() {
        return timestamp;
    }

    public float getAccelX() {
        return accelX;
    }

    public float getAccelY() {
        return accelY;
    }

    public float getAccelZ() {
        return accelZ;
    }

    public long getRotationTimestamp() {
        return rotationTimestamp;
    }
    
    public float getRotX() {
        return rotX;
    }

    public float getRotY() {
        return rotY;
    }
    
    public float getRotZ() {
        return rotZ;
    }
}
