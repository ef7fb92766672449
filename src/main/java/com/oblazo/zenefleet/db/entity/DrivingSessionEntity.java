/*
 * Holds one driving session, with its user, app and device details, timestamps, triggers,
 * classification, battery, stats and summaries, and flattens it into a key-value map for upload.
 * toMapData first calls classifyJourney, which may rewrite mode and put a classification entry
 * into the same map, and then writes every other key. Several keys are slash-separated paths such
 * as "trigger/start" or "purpose/type", so nested values are written as paths rather than as whole
 * objects. Some fields marked @Exclude (bluetooth, missedTrip, periodic locations) are still added
 * to the map by hand. Within this class, syncStatus is read only to build the toString text.
 */
package com.oblazo.zenefleet.db.entity;

import android.os.Build;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import app.power.BatteryInfo;
import app.util.AppLog;

import com.oblazo.zenefleet.driving.analysis.safetynex.TripStatistics;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.GpsProfile;
import com.oblazo.zenefleet.model.MissedTrip;
import com.oblazo.zenefleet.model.Score;
import com.oblazo.zenefleet.model.TripPurpose;
import com.oblazo.zenefleet.model.bluetooth.BluetoothJourneyStatus;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.PropertyName;
import com.google.firebase.database.Exclude;

public class DrivingSessionEntity {

    /**
     * Upload stages stored in syncStatus; syncStatusText maps 0 to 3 to a label, and any other
     * value reads as unsynced.
     */
    public static final int SYNC_NONE = 0;
    public static final int SYNC_META_DATA_UPLOADED = 1;

    public static final int SYNC_RAW_LOGS_COMPRESSED = 2;
    public static final int SYNC_COMPLETE = 3;

    // Constants for keys
    private static final String PLATFORM = "platform";
    private static final String ANDROID_PLATFORM = "android";
    private static final String TAG = AppLog.tagFor(DrivingSessionEntity.class);

    /**
     * Starts as an empty string rather than null.
     */
    public String id = "";

    @PropertyName("user_id")
    public String userId;

    @PropertyName("user_fleet_code")
    public String userFleetId;

    @PropertyName("user_vehicle_plate_no")
    public String userVehicleId;

    @PropertyName("user_email")
    public String userEmail;

    /**
     * Literal defaults that toMapData writes into every map unless a caller changes them.
     */
    @PropertyName("app_version_code")
    public int appVersionCode = 352;

    @PropertyName("app_version_name")
    public String appVersionName = "3.0.2";

    /**
     * Build values are read from the running device when the object is constructed.
     */
    @PropertyName("android_version_release")
    public String androidVersionRelease = Build.VERSION.RELEASE;

    @PropertyName("android_version_number")
    public int androidVersionNumber = Build.VERSION.SDK_INT;

    @PropertyName("deviceName")
    public String deviceName = Build.MODEL;

    /**
     * Firebase mapping skips this field, while Gson uses "periodic_locations"; toMapData adds it
     * under the different key "periodicLocations", and only when the list is non-empty.
     */
    @SerializedName("periodic_locations")
    @Exclude
    public List<PeriodicLocationEntity> periodicLocations;

    @PropertyName("maps_mode")
    public String mapsMode;

    @PropertyName("start_timestamp")
    public long startTimestamp;

    @PropertyName("stop_timestamp")
    public long stopTimestamp;

    @PropertyName("timezone")
    public String timezone;

    /**
     * The slash makes this a child path; toMapData writes the same "trigger/start" key by hand.
     */
    @PropertyName("trigger/start")
    public DrivingTrigger startTrigger;

    @PropertyName("trigger/end")
    public DrivingTrigger endTrigger;

    @SerializedName("purpose")
    public TripPurpose purpose;

    public String transportType;

    public String type;

    public String mode;

    @PropertyName("battery_start")
    public BatteryInfo startBatteryInfo;

    @PropertyName("battery_end")
    public BatteryInfo endBatteryInfo;

    @PropertyName("stats")
    public TripStatistics statDisplay;

    public Score scores;

    @PropertyName("event_summary")
    public EventSummary eventSummary;

    public GpsProfile gpsProfile;

    @PropertyName("origin")
    public String origin;

    @PropertyName("classificationMethod")
    public String classificationMethod;

    /**
     * Device-only bookkeeping: toMapData never writes this field, pendingStopTimestamp or
     * syncStatus.
     */
    @Exclude
    public long deviceStartTimestamp;

    @Exclude
    public long pendingStopTimestamp;

    @Exclude
    public int syncStatus;

    @PropertyName("custom_event_summary")
    public CustomEventSummary customEventSummary;

    /**
     * Skipped by Firebase mapping, yet classifyJourney reads it and toMapData puts it under
     * "bluetooth" when non-null.
     */
    @Exclude
    @PropertyName("bluetooth")
    public BluetoothJourneyStatus bluetoothJourneyStatus;

    @Exclude
    @PropertyName("missedTrip")
    public MissedTrip missedTrip;

    /**
     * Manual journeys are never classified and a passenger end trigger always sets passenger mode,
     * otherwise we update the mode of business driver journeys based on the bluetooth detection status
     *
     * @post mode of the journey will be replaced by the detected status
     */
    private void classifyJourney(Map<String, Object> mapData) {
        // A manual origin leaves mode as it is and adds no map entry.
        if ("MANUAL".equals(origin)) {
            AppLog.logInfo(TAG, "don't classify manual journeys");
            return;
        }

        // The passenger check returns before the bluetooth check, so a passenger end trigger wins
        // even on a business trip with a detected device.
        if (endTrigger != null && endTrigger.isPassenger()) {
            // A passenger end trigger always puts the trip into Passenger
            if (!"PASSENGER".equals(this.mode)) {
                AppLog.logInfo(TAG, "classifyJourney update mode to Passenger for passenger end trigger");
                this.mode = "PASSENGER";
            }
            return;
        }

        // Example: with type BUSINESS, mode DRIVER and a status whose detected value is false,
        // mode becomes PASSENGER and the map gets classificationMethod=BLUETOOTH. Any other type
        // or mode, or a null status, leaves mode unchanged.
        if ("BUSINESS".equals(this.type) && "DRIVER".equals(this.mode)
                && bluetoothJourneyStatus != null) {
            // If the type and mode are Business and Driver, and we have a bluetooth status, then check if the device was connected
            this.mode = bluetoothJourneyStatus.getDetected().booleanValue()
                    ? "DRIVER"
                    : "PASSENGER";
            // Written before all other keys, so a non-empty classificationMethod field, which
            // toMapData puts later, replaces this BLUETOOTH value.
            mapData.put("classificationMethod", "BLUETOOTH");
            AppLog.logInfo(TAG, String.format("classifyJourney update mode to %s due to bluetooth status %s", mode, bluetoothJourneyStatus));
        }
    }

    /**
     * Builds the label for toString from syncStatus.
     */
    private String syncStatusText() {
        switch (syncStatus) {
            case SYNC_NONE:
                return "Trip unsynced";
            case SYNC_META_DATA_UPLOADED:
                return "Trip stopped";
            case SYNC_RAW_LOGS_COMPRESSED:
                return "Trip logged in file";
            case SYNC_COMPLETE:
                return "Trip uploaded";
            default:
                return "Trip unsynced";
        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ":" + this.id + " sync status " + this.syncStatusText() + " start " + startTimestamp + " stop " + stopTimestamp;
    }

    /**
     * Classification runs first so that the mode written below is the classified one.
     * includeStopTimeStamp gates only the top-level stop_timestamp, but a non-zero custom finish
     * timestamp further down still writes that key even when the flag is false.
     */
    public Map<String, Object> toMapData(boolean includeStopTimeStamp) {
        Map<String, Object> currentData = new ArrayMap<>();
        classifyJourney(currentData);

        // Add user info
        currentData.put("user_id", userId);
        // User fields are put even when null, so the map can hold null values.
        currentData.put("user_fleet_code", userFleetId);
        currentData.put("user_vehicle_plate_no", userVehicleId);
        currentData.put("user_email", userEmail);

        currentData.put("maps_mode", mapsMode);

        // Add app version data
        currentData.put("app_version_code", appVersionCode);
        currentData.put("app_version_name", appVersionName);
        currentData.put("android_version_release", androidVersionRelease);
        currentData.put("android_version_number", androidVersionNumber);
        currentData.put("deviceName", deviceName);

        // Add platform
        currentData.put(PLATFORM, ANDROID_PLATFORM);

        // Add periodic locations
        if (periodicLocations != null && periodicLocations.size() > 0) {
            currentData.put("periodicLocations", periodicLocations);
        }

        currentData.put("start_timestamp", startTimestamp);
        // The phone/ keys always keep the device times, while the top-level keys can be overridden
        // later by custom summary timestamps.
        currentData.put("phone/start_timestamp", startTimestamp);
        currentData.put("phone/stop_timestamp", stopTimestamp);
        if (includeStopTimeStamp) {
            currentData.put("stop_timestamp", stopTimestamp);
        }

        if (timezone != null) currentData.put("timezone", timezone);

        if (startTrigger != null) currentData.put("trigger/start", startTrigger);

        if (endTrigger != null) currentData.put("trigger/end", endTrigger);

        // The purpose object is flattened into four path keys instead of being stored whole.
        if (purpose != null) {
            currentData.put("purpose/created", purpose.getCreated());
            currentData.put("purpose/edited", purpose.getEdited());
            currentData.put("purpose/notes", purpose.getNotes());
            currentData.put("purpose/type", purpose.getType());
        }

        // These three keys are always present, null included.
        currentData.put("type", type);
        currentData.put("mode", mode);
        currentData.put("transportType", transportType);

        if (startBatteryInfo != null) currentData.put("battery_start", startBatteryInfo);

        if (endBatteryInfo != null) currentData.put("battery_end", endBatteryInfo);

        if (statDisplay != null) currentData.put("stats", statDisplay);

        // Scores and event summary go under the phone/ prefix, unlike stats.
        if (scores != null) currentData.put("phone/scores", scores);

        if (eventSummary != null) currentData.put("phone/event_summary", eventSummary);

        if (gpsProfile != null) currentData.put("gpsProfile", gpsProfile);

        if (origin != null) {
            currentData.put("origin", origin);
        }

        // TextUtils.isEmpty skips both null and "", which keeps any BLUETOOTH value set by
        // classifyJourney.
        if (!TextUtils.isEmpty(classificationMethod)) currentData.put("classificationMethod", classificationMethod);

        if (customEventSummary != null) {
            if (customEventSummary.startAddress != null) {
                currentData.put("custom_event_summary/startAddress", customEventSummary.startAddress);
            }
            if (customEventSummary.finishAddress != null) {
                currentData.put("custom_event_summary/finishAddress", customEventSummary.finishAddress);
            }

            if (customEventSummary.distance != null) {
                currentData.put("custom_event_summary/distance", customEventSummary.distance);
            }

            if (customEventSummary.notes != null) {
                currentData.put("custom_event_summary/notes", customEventSummary.notes);
            }

            // Zero means unset. Example: with startTimestamp 1000 and a custom start of 900,
            // start_timestamp becomes 900 while phone/start_timestamp stays 1000.
            if (customEventSummary.startTimestamp != 0) {
                currentData.put("custom_event_summary/start_timestamp", customEventSummary.startTimestamp);
                currentData.put("start_timestamp", customEventSummary.startTimestamp);
            }

            if (customEventSummary.finishTimestamp != 0) {
                currentData.put("custom_event_summary/finish_timestamp", customEventSummary.finishTimestamp);
                currentData.put("stop_timestamp", customEventSummary.finishTimestamp);
            }
        }

        if (bluetoothJourneyStatus != null) {
            currentData.put("bluetooth", bluetoothJourneyStatus);
        }

        // Each missed-trip time is written only when non-zero, so a missed trip whose times are
        // all zero adds no keys.
        if (missedTrip != null) {
            if (missedTrip.accepted != 0) {
                currentData.put("missedTrip/accepted", missedTrip.accepted);
            }
            if (missedTrip.created != 0) {
                currentData.put("missedTrip/created", missedTrip.created);
            }
            if (missedTrip.rejected != 0) {
                currentData.put("missedTrip/rejected", missedTrip.rejected);
            }
        }

        return currentData;
    }
}
