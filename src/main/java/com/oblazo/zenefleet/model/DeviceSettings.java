/*
 * Holds a device's permission flags, location state, map and licence status, power mode, paired
 * Bluetooth devices, favourite locations and walkthrough state, all as nullable references. copy
 * merges another instance into this one: for each field it checks, it takes a non-null value from
 * the other side that differs from the current one and records it under a prefixed key, so the
 * caller gets only what changed. Every check in copy needs a non-null value from the other side,
 * so copy never sets a field back to null. equals compares the fields null-safely, and toString
 * renders them for logs.
 */
package com.oblazo.zenefleet.model;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.util.AppLog;
import app.util.DateTimeUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeviceSettings {

    // ================================================== //
    // ****************       FIELDS       **************** //
    // ================================================== //

    public static final String TAG = AppLog.tagFor(DeviceSettings.class);

    private String currentMapVersion;
    private List<SavedLocation> favouriteLocations;
    /**
     * Each flag is a Boolean object, so it has a third state, null, which copy reads on the other
     * side as nothing to take.
     */
    private Boolean licensesInPlace;
    private String locationMode;
    private Boolean locationOn;
    private Boolean locationPermissionGranted;
    /**
     * Compared by value in copy, and shown by toString as a short date, or "0" when null.
     */
    private Long locationSettingsChanged;
    private Boolean lowPowerMode;
    private Boolean mapsInPlace;
    private Boolean notificationPermissionGranted;
    private Boolean overlayPermissionGranted;
    /**
     * Held by reference: the setter and copy keep the list they are given, and the getter hands
     * back that same list.
     */
    private List<String> pairedBluetoothDevices;
    private Boolean physicalActivityPermissionGranted;
    private Boolean storagePermissionGranted;
    private Walkthroughs walkthroughs;

    // ================================================== //
    // ****************       PUBLIC       **************** //
    // ================================================== //

    public Map<String, Object> copy(String stringBase, DeviceSettings other) {
        // A null other returns null rather than an empty map and leaves this object as it was, so
        // callers must handle both results.
        if (other == null) {
            return null;
        }

        // Keys are stringBase followed by the field name, so a stringBase of "device/" gives
        // "device/locationMode". When nothing is taken the map is empty, not null.
        ArrayMap<String, Object> updates = new ArrayMap<>();

        // Each block assigns the field before putting it, so the map holds the new value. Example:
        // current licensesInPlace false and other true sets the field to true and adds the
        // prefixed licensesInPlace key mapped to true. If other is null, the block is skipped
        // whatever the current value is.
        if (other.licensesInPlace != null && other.licensesInPlace != licensesInPlace) {
            licensesInPlace = other.licensesInPlace;

            updates.put(stringBase + "licensesInPlace", licensesInPlace);
        }

        if (other.locationPermissionGranted != null && other.locationPermissionGranted != locationPermissionGranted) {
            locationPermissionGranted = other.locationPermissionGranted;

            updates.put(stringBase + "locationPermissionGranted", locationPermissionGranted);
        }

        if (other.locationOn != null && other.locationOn != locationOn) {
            locationOn = other.locationOn;

            updates.put(stringBase + "locationOn", locationOn);
        }

        // Strings are compared by calling equals on the other side's value, so a null current
        // value never blocks the update. Current null with other "a" takes "a", while an equal
        // string held in a different object is not reported.
        if (other.locationMode != null && !other.locationMode.equals(locationMode)) {
            locationMode = other.locationMode;

            updates.put(stringBase + "locationMode", locationMode);
        }

        // Long.equals compares by value, so only a different timestamp is taken.
        if (other.locationSettingsChanged != null && !other.locationSettingsChanged.equals(locationSettingsChanged)) {
            locationSettingsChanged = other.locationSettingsChanged;

            updates.put(stringBase + "locationSettingsChanged", locationSettingsChanged);
        }

        if (other.lowPowerMode != null && other.lowPowerMode != lowPowerMode) {
            lowPowerMode = other.lowPowerMode;

            updates.put(stringBase + "lowPowerMode", lowPowerMode);
        }

        if (other.mapsInPlace != null && other.mapsInPlace != mapsInPlace) {
            mapsInPlace = other.mapsInPlace;

            updates.put(stringBase + "mapsInPlace", mapsInPlace);
        }

        if (other.storagePermissionGranted != null && other.storagePermissionGranted != storagePermissionGranted) {
            storagePermissionGranted = other.storagePermissionGranted;

            updates.put(stringBase + "storagePermissionGranted", storagePermissionGranted);
        }

        if (other.currentMapVersion != null && !other.currentMapVersion.equals(currentMapVersion)) {
            currentMapVersion = other.currentMapVersion;

            updates.put(stringBase + "currentMapVersion", currentMapVersion);
        }

        // List.equals compares element by element in order, so the same devices in a new order
        // count as a change. The other side's list is taken by reference, so both objects then
        // share it.
        if (other.pairedBluetoothDevices != null && !other.pairedBluetoothDevices.equals(pairedBluetoothDevices)) {
            pairedBluetoothDevices = other.pairedBluetoothDevices;

            updates.put(stringBase + "pairedBluetoothDevices", pairedBluetoothDevices);
        }

        if (other.pairedBluetoothDevices != null && !other.pairedBluetoothDevices.equals(pairedBluetoothDevices)) {
            pairedBluetoothDevices = other.pairedBluetoothDevices;

            updates.put(stringBase + "pairedBluetoothDevices", pairedBluetoothDevices);
        }

        if (other.overlayPermissionGranted != null && !other.overlayPermissionGranted.equals(overlayPermissionGranted)) {
            overlayPermissionGranted = other.overlayPermissionGranted;

            updates.put(stringBase + "overlayPermissionGranted", overlayPermissionGranted);
        }

        if (other.notificationPermissionGranted != null && !other.notificationPermissionGranted.equals(notificationPermissionGranted)) {
            notificationPermissionGranted = other.notificationPermissionGranted;

            updates.put(stringBase + "notificationPermissionGranted", notificationPermissionGranted);
        }

        if (other.physicalActivityPermissionGranted != null && !other.physicalActivityPermissionGranted.equals(physicalActivityPermissionGranted)) {
            physicalActivityPermissionGranted = other.physicalActivityPermissionGranted;

            updates.put(stringBase + "physicalActivityPermissionGranted", physicalActivityPermissionGranted);
        }

        // Whether the walkthroughs count as changed depends on Walkthroughs.equals; the object
        // taken goes into the map as is.
        if (other.walkthroughs != null && !other.walkthroughs.equals(walkthroughs)) {
            walkthroughs = other.walkthroughs;

            updates.put(stringBase + "walkthroughs", walkthroughs);
        }

        // By the time the map is returned this object already holds every value in it, so the map
        // and this object agree on those fields.
        return updates;
    }

    /**
     * Compares every field. TextUtils.equals, like Objects.equals,
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof DeviceSettings) {
            DeviceSettings otherSettings = (DeviceSettings) other;

            return Objects.equals(licensesInPlace, otherSettings.licensesInPlace) &&
                   TextUtils.equals(locationMode, otherSettings.locationMode) &&
                   Objects.equals(locationOn, otherSettings.locationOn) &&
                   Objects.equals(locationSettingsChanged, otherSettings.locationSettingsChanged) &&
                   Objects.equals(locationPermissionGranted, otherSettings.locationPermissionGranted) &&
                   Objects.equals(lowPowerMode, otherSettings.lowPowerMode) &&
                   Objects.equals(mapsInPlace, otherSettings.mapsInPlace) &&
                   TextUtils.equals(currentMapVersion, otherSettings.currentMapVersion) &&
                   Objects.equals(pairedBluetoothDevices, otherSettings.pairedBluetoothDevices) &&
                   Objects.equals(overlayPermissionGranted, otherSettings.overlayPermissionGranted) &&
                   Objects.equals(notificationPermissionGranted, otherSettings.notificationPermissionGranted) &&
                   Objects.equals(physicalActivityPermissionGranted, otherSettings.physicalActivityPermissionGranted) &&
                   Objects.equals(walkthroughs, otherSettings.walkthroughs) &&
                   Objects.equals(favouriteLocations, otherSettings.favouriteLocations);
        }

        // null or an object of another type is never equal.
        return false;
    }

    // ================================================== //
    // ****************     ACCESSORS      **************** //
    // ================================================== //

    public String getCurrentMapVersion() {
        return currentMapVersion;
    }

    /**
     * Returns the stored list itself; changes made through it change this object.
     */
    public List<SavedLocation> getFavouriteLocations() {
        return favouriteLocations;
    }

    public Boolean getLicensesInPlace() {
        return licensesInPlace;
    }

    public String getLocationMode() {
        return locationMode;
    }

    public Boolean getLocationOn() {
        return locationOn;
    }

    public Boolean getLocationPermissionGranted() {
        return locationPermissionGranted;
    }

    public Long getLocationSettingsChanged() {
        return locationSettingsChanged;
    }

    public Boolean getLowPowerMode() {
        return lowPowerMode;
    }

    public Boolean getMapsInPlace() {
        return mapsInPlace;
    }

    public Boolean getNotificationPermissionGranted() {
        return notificationPermissionGranted;
    }

    public Boolean getOverlayPermissionGranted() {
        return overlayPermissionGranted;
    }

    /**
     * The same list that the setter or copy stored, not a copy of it.
     */
    public List<String> getPairedBluetoothDevices() {
        return pairedBluetoothDevices;
    }

    public Boolean getPhysicalActivityPermissionGranted() {
        return physicalActivityPermissionGranted;
    }

    public Boolean getStoragePermissionGranted() {
        return storagePermissionGranted;
    }

    public Walkthroughs getWalkthroughs() {
        return walkthroughs;
    }

    public void setCurrentMapVersion(String currentMapVersion) {
        this.currentMapVersion = currentMapVersion;
    }

    public void setFavouriteLocations(List<SavedLocation> favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    /**
     * Setters accept null without checks; a field left null here is filled by the next copy from
     * an instance that holds any non-null value for it.
     */
    public void setLicensesInPlace(Boolean licensesInPlace) {
        this.licensesInPlace = licensesInPlace;
    }

    public void setLocationMode(String locationMode) {
        this.locationMode = locationMode;
    }

    public void setLocationOn(Boolean locationOn) {
        this.locationOn = locationOn;
    }

    public void setLocationPermissionGranted(Boolean locationPermissionGranted) {
        this.locationPermissionGranted = locationPermissionGranted;
    }

    public void setLocationSettingsChanged(Long locationSettingsChanged) {
        this.locationSettingsChanged = locationSettingsChanged;
    }

    public void setLowPowerMode(Boolean lowPowerMode) {
        this.lowPowerMode = lowPowerMode;
    }

    public void setMapsInPlace(Boolean mapsInPlace) {
        this.mapsInPlace = mapsInPlace;
    }

    public void setNotificationPermissionGranted(Boolean notificationPermissionGranted) {
        this.notificationPermissionGranted = notificationPermissionGranted;
    }

    public void setOverlayPermissionGranted(Boolean overlayPermissionGranted) {
        this.overlayPermissionGranted = overlayPermissionGranted;
    }

    public void setPairedBluetoothDevices(List<String> pairedBluetoothDevices) {
        this.pairedBluetoothDevices = pairedBluetoothDevices;
    }

    public void setPhysicalActivityPermissionGranted(Boolean physicalActivityPermissionGranted) {
        this.physicalActivityPermissionGranted = physicalActivityPermissionGranted;
    }

    public void setStoragePermissionGranted(Boolean storagePermissionGranted) {
        this.storagePermissionGranted = storagePermissionGranted;
    }

    public void setWalkthroughs(Walkthroughs walkthroughs) {
        this.walkthroughs = walkthroughs;
    }

    // ================================================== //
    // *****************       MISC       ***************** //
    // ================================================== //

    @Override
    public String toString() {
        // A null timestamp prints as "0", so formatShortDate is only called with a value.
        String lastModifiedTimestamp = locationSettingsChanged != null ? DateTimeUtils.formatShortDate(locationSettingsChanged) : "0";

        // favouriteLocations is not part of this text.
        return "DeviceSettings[" +
                "licensesInPlace: " + licensesInPlace +
                ", locationPermissionGranted: " + locationPermissionGranted +
                ", locationOn: " + locationOn +
                ", locationMode: " + locationMode +
                ", locationSettingsChanged: " + lastModifiedTimestamp +
                ", storagePermissionGranted: " + storagePermissionGranted +
                ", mapsInPlace: " + mapsInPlace +
                ", mapsInPlace: " + mapsInPlace +
                ", currentMapVersion: " + currentMapVersion +
                ", pairedBluetoothDevices: " + pairedBluetoothDevices +
                ", overlayPermissionGranted: " + overlayPermissionGranted +
                ", notificationPermissionGranted: " + notificationPermissionGranted +
                ", physicalActivityPermissionGranted: " + physicalActivityPermissionGranted +
                ", walkthroughs: " + walkthroughs + "]";
    }
}
