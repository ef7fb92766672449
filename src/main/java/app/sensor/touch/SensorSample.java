package app.sensor.touch;

import serialization.RemoteName;

/**
 * Fields are filled only through their remote names, so renaming a Java field keeps the serialized
 * form but changing a remote name does not.
 */
public class SensorSample {

    @RemoteName("t")
    private long timestamp;
    /**
     * Rotation carries its own timestamp, separate from the acceleration one.
     */
    @RemoteName("tr")
    private long rotationTimestamp;
    
    @RemoteName("ax")
    private float accelX;
    @RemoteName("ay")
    private float accelY;
    @RemoteName("az")
    private float accelZ;
    @RemoteName("rx")
    private float rotX;
    @RemoteName("ry")
    private float rotY;
    @RemoteName("rz")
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
