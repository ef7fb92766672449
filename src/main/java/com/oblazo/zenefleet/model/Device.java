/*
 * Carries a single brightness level that can be passed between Android components as a Parcelable,
 * with CREATOR rebuilding it through the Parcel constructor.
 */
package com.oblazo.zenefleet.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Device implements Parcelable {

    // ================================================== //
    // **************       PARCELABLE       ************** //
    // ================================================== //

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public float brightness;

    public Device() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Device && brightness == ((Device) other).brightness;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        // Clamps into the range 0 to 1: 1.4 becomes 1 and -0.2 becomes 0, while NaN stays NaN.
        this.brightness = Math.max(Math.min(brightness, 1), 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(brightness);
    }

    /**
     * Reads the single float that writeToParcel writes, so both must keep the same count and order
     * of values.
     */
    public Device(Parcel in) {
        brightness = in.readFloat();
    }
}
