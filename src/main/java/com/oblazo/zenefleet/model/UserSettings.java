/*
 * Stores a user's preference flags, measurement system and nested Android device settings, mapped
 * to Firebase with the device settings under the key android. The Boolean flags are boxed so a
 * stored record can leave them out. buildDefaultSettings creates a complete object, and
 * checkForMissingValues fills gaps in a loaded one. The @Exclude-marked helpers read a missing
 * flag as false and are not written back as properties.
 */
package com.oblazo.zenefleet.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.oblazo.zenefleet.R;

import app.util.AppLog;

import java.util.Objects;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

public class UserSettings {

    private Boolean privateMode;
    private Boolean fullyOptimised;
    private Boolean realtimeAlertsMuteAudioCoaching;
    private String measurementSystem;
    @PropertyName("android")
    private DeviceSettings androidSettings;

    public UserSettings() {
    }

    /**
     * Copies the four scalar values but shares the DeviceSettings reference with the source, so
     * changes made through either object's getAndroid affect both.
     */
    public UserSettings(UserSettings from) {
        this.privateMode = from.privateMode;
        this.measurementSystem = from.measurementSystem;
        this.fullyOptimised = from.fullyOptimised;
        this.realtimeAlertsMuteAudioCoaching = from.realtimeAlertsMuteAudioCoaching;
        this.androidSettings = from.androidSettings;
    }

    /**
     * All flags start false and the measurement system follows the country, e.g. a null country
     * gives IMPERIAL.
     */
    public static UserSettings buildDefaultSettings(Context context, String country) {
        AppLog.logIfInitialized("UserSettings", "buildDefaultSettings: " + country);
        UserSettings settings = new UserSettings();
        settings.setPrivateMode(false);
        settings.setFullyOptimised(false);
        settings.setRealtimeAlertsMuteAudioCoaching(false);
        settings.setMeasurementSystem(getMeasurementSystemFromCountry(context.getResources(), country));
        settings.androidSettings = new DeviceSettings();
        return settings;
    }

    /**
     * Compares the input, ignoring case, with each entry of the imperial_unit_countries string
     * array; a match or a null input gives IMPERIAL, and anything else, including an empty string,
     * gives METRIC.
     */
    private static String getMeasurementSystemFromCountry(Resources resources, String input) {
        if (input == null) {
            return "IMPERIAL";
        }
        String[] imperialCountries = resources.getStringArray(R.array.imperial_unit_countries);
        for (String zip : imperialCountries) {
            if (zip.equalsIgnoreCase(input)) {
                return "IMPERIAL";
            }
        }

        return "METRIC";
    }

    /**
     * Fills each null flag with false and a null measurement system from the country, and returns
     * true only if something was filled, so the caller knows the object changed; androidSettings
     * is not checked here.
     */
    public boolean checkForMissingValues(Context context, String countryAlpha2) {
        if (null == privateMode || null == realtimeAlertsMuteAudioCoaching || null == fullyOptimised || null == measurementSystem) {
            if (null == privateMode) privateMode = false;
            if (null == realtimeAlertsMuteAudioCoaching) realtimeAlertsMuteAudioCoaching = false;
            if (null == fullyOptimised) fullyOptimised = false;
            if (null == measurementSystem) measurementSystem = getMeasurementSystemFromCountry(context.getResources(), countryAlpha2);
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // A null privateMode, realtimeAlertsMuteAudioCoaching or fullyOptimised on this object
        // makes the result false whatever obj holds; measurementSystem goes through
        // TextUtils.equals, where two nulls match, and androidSettings through Objects.equals.
        if (obj instanceof UserSettings) {
            UserSettings comp = (UserSettings) obj;

            // check privateMode
            if (null == privateMode || privateMode != comp.privateMode) {
                return false;
            }

            if (!TextUtils.equals(measurementSystem, comp.measurementSystem)) {
                return false;
            }

            if (null == realtimeAlertsMuteAudioCoaching || realtimeAlertsMuteAudioCoaching != comp.realtimeAlertsMuteAudioCoaching) {
                return false;
            }

            if (null == fullyOptimised || fullyOptimised != comp.fullyOptimised) {
                return false;
            }

            if (!Objects.equals(androidSettings, comp.androidSettings)) {
                return false;
            }

            return true;
        }
        return false;
    }

    /**
     * Creates an empty DeviceSettings on first access, so this never returns null, and a loaded
     * record without android data gains one.
     */
    public DeviceSettings getAndroid() {
        if (androidSettings == null) {
            androidSettings = new DeviceSettings();
        }
        return androidSettings;
    }

    public String getMeasurementSystem() {
        return measurementSystem;
    }

    /**
     * Raw boxed value, null when unset; isFullyOptimisedSet is the null-safe form.
     */
    public Boolean isFullyOptimised() {
        return fullyOptimised;
    }

    /**
     * Missing values are considered false
     */
    @Exclude
    public boolean isFullyOptimisedSet() {
        return Boolean.TRUE.equals(fullyOptimised);
    }

    public Boolean isPrivateMode() {
        return privateMode;
    }

    public Boolean isRealtimeAlertsMuteAudioCoaching() {
        return realtimeAlertsMuteAudioCoaching;
    }

    public void setFullyOptimised(boolean fullyOptimised) {
        this.fullyOptimised = fullyOptimised;
    }

    public void setMeasurementSystem(String measurementSystem) {
        this.measurementSystem = measurementSystem;
    }

    public void setPrivateMode(boolean privateMode) {
        this.privateMode = privateMode;
    }

    public void setRealtimeAlertsMuteAudioCoaching(boolean realtimeAlertsMuteAudioCoaching) {
        this.realtimeAlertsMuteAudioCoaching = realtimeAlertsMuteAudioCoaching;
    }

    @Override
    public String toString() {
        return "UserSettings{" +
                "measurementSystem='" + measurementSystem +
                "', privateMode=" + privateMode +
                ", realtimeAlertsMuteAudioCoaching=" + realtimeAlertsMuteAudioCoaching +
                ", fullyOptimised=" + fullyOptimised +
                ", android=" + androidSettings +
                '}';
    }

    /**
     * Missing values are considered false
     */
    @Exclude
    public boolean usePrivateMode() {
        return Boolean.TRUE.equals(privateMode);
    }

    /**
     * Missing values are considered false
     */
    @Exclude
    public boolean useRealtimeAlertsMuteAudioCoaching() {
        return Boolean.TRUE.equals(realtimeAlertsMuteAudioCoaching);
    }
}
