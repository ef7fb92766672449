/*
 * Holds one journey's summary and maps it to Firebase Realtime Database keys through PropertyName
 * and to JSON keys through Gson's SerializedName. generateSummary merges a device copy with a
 * server copy. The device fields win, the server fills any null start or finish location, and an
 * address is cleared when its coordinates have moved. generateSummaryFromSession builds a summary
 * from raw driving events. reverseGeocode turns the start and finish locations into addresses
 * through GeocodingHelper, and setReverseGeocodingResult records each outcome on the instance.
 */
package com.oblazo.zenefleet.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.oblazo.zenefleet.db.entity.DrivingEventEntity;

import app.util.GeocodingHelper;
import app.util.Resource;

import java.util.Locale;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

/**
 * Firebase skips keys it has no field for when reading, instead of warning about them.
 */
@IgnoreExtraProperties
public class EventSummary {

    @PropertyName("environment")
    @SerializedName("environment")
    public EventSummaryEnvironment environment;

    @PropertyName("start_timestamp")
    @SerializedName("start_timestamp")
    public long startTimestamp;

    @PropertyName("end_timestamp")
    @SerializedName("end_timestamp")
    public long endTimestamp;

    @PropertyName("totalDistance")
    @SerializedName("totalDistance")
    public double totalDistance;

    @PropertyName("safeMiles")
    @SerializedName("safeMiles")
    public double safeMiles;

    @PropertyName("safeKMs")
    @SerializedName("safeKMs")
    public double safeKMs;

    @PropertyName("brightMilesAwarded")
    @SerializedName("brightMilesAwarded")
    public long brightMilesAwarded;

    @PropertyName("startLocation")
    @SerializedName("startLocation")
    public EventLocation startLocation;

    @PropertyName("finishLocation")
    @SerializedName("finishLocation")
    public EventLocation finishLocation;

    @PropertyName("startAddress")
    @SerializedName("startAddress")
    public String startAddress;

    @PropertyName("endAddress")
    @SerializedName("endAddress")
    public String endAddress;

    /**
     * Kept out of Firebase writes. It is filled only when reverse geocoding fails, and then holds
     * the start coordinates formatted for display.
     */
    @Exclude
    public String displayStartAddress;

    /**
     * Filled on the same failure path as displayStartAddress, with the finish coordinates
     * formatted for display.
     */
    @Exclude
    public String displayEndAddress;

    @PropertyName("driving_event_count")
    @SerializedName("driving_event_count")
    public int drivingEventCount;

    @PropertyName("distraction_event_count")
    @SerializedName("distraction_event_count")
    public int distractionEventCount;

    @PropertyName("harsh_acceleration_event_count")
    @SerializedName("harsh_acceleration_event_count")
    public int harshAccelerationEventCount;

    @PropertyName("overspeeding_event_count")
    @SerializedName("overspeeding_event_count")
    public int overSpeedingEventCount;

    @PropertyName("safetyNex_event_count")
    @SerializedName("safetyNex_event_count")
    public int safetyNexEventCount;

    @PropertyName("safetyNex_total_alert_count")
    @SerializedName("safetyNex_total_alert_count")
    public int safetyNexAlertCount;

    @PropertyName("safetyNex_green_alert_count")
    @SerializedName("safetyNex_green_alert_count")
    public int safetyNexGreenAlertCount;

    @PropertyName("safetyNex_amber_alert_count")
    @SerializedName("safetyNex_amber_alert_count")
    public int safetyNexAmberAlertCount;

    @PropertyName("safetyNex_red_alert_count")
    @SerializedName("safetyNex_red_alert_count")
    public int safetyNexRedAlertCount;

    /**
     * Has no annotation, so both serializers use the field name as the key.
     * clearAddressesPriorSnapping compares it with the server's location to decide whether a
     * shared address is stale.
     */
    public EventLocation originalStartLocation;
    public EventLocation originalFinishLocation;

    /**
     * Copies every field, including the display addresses, by plain assignment. Location and
     * environment objects therefore end up shared with the source. A null source leaves the fields
     * at their Java defaults.
     */
    private void copy(EventSummary original) {
        if (original == null) {
            return;
        }
        this.drivingEventCount = original.drivingEventCount;
        this.distractionEventCount = original.distractionEventCount;
        this.harshAccelerationEventCount = original.harshAccelerationEventCount;
        this.overSpeedingEventCount = original.overSpeedingEventCount;
        this.safetyNexAlertCount = original.safetyNexAlertCount;
        this.safetyNexGreenAlertCount = original.safetyNexGreenAlertCount;
        this.safetyNexAmberAlertCount = original.safetyNexAmberAlertCount;
        this.safetyNexRedAlertCount = original.safetyNexRedAlertCount;
        this.safetyNexEventCount = original.safetyNexEventCount;
        this.totalDistance = original.totalDistance;
        this.safeMiles = original.safeMiles;
        this.brightMilesAwarded = original.brightMilesAwarded;
        this.originalStartLocation = original.originalStartLocation;
        this.originalFinishLocation = original.originalFinishLocation;
        this.startLocation = original.startLocation;
        this.startTimestamp = original.startTimestamp;
        this.startAddress = original.startAddress;
        this.displayStartAddress = original.displayStartAddress;
        this.finishLocation = original.finishLocation;
        this.endTimestamp = original.endTimestamp;
        this.endAddress = original.endAddress;
        this.displayEndAddress = original.displayEndAddress;
        this.environment = original.environment;
        this.safeKMs = original.safeKMs;
    }

    /**
     * Given two EventSummary objects named local and server this method
     * generates an EventSummary object by taking the elements of local if it is available,
     * filling its missing locations from server. If only one of them is available, a copy of it is returned.
     */
    public static EventSummary generateSummary(EventSummary local, EventSummary server) {
        EventSummary result = new EventSummary();
        if (local == null && server == null) {
            return result;
        }
        else if (server == null) {
            // Only the local copy exists, so the result is a copy of it.
            result.copy(local);
        }
        else if (local == null) {
            result.copy(server);
        }
        else {
            // Take the local results and fill any missing locations with data from the server
            result.copy(local);
            // The order matters. The copy must run before the address clearing, or the copy would
            // put back the addresses just nulled. Filling locations first is harmless, because the
            // clearing reads local and server, not the result.
            copyMissingServerData(result, server);

            // A null address is what lets reverseGeocode resolve it again when
            // blockForCurrentLocation is true, since TextUtils.isEmpty treats null as empty.
            clearAddressesPriorSnapping(result, local, server);
        }
        return result;
    }

    /**
     * Clears the start and/or end address of eventSummary when the server address equals the local one,
     * the local original location matches the server location and the local location differs from it.
     */
    private static void clearAddressesPriorSnapping(EventSummary eventSummary, EventSummary local, EventSummary server) {
        // Example: both sides have startAddress "A", local.originalStartLocation matches
        // server.startLocation, and local.startLocation does not match it. Then the result's
        // startAddress becomes null. If local.startLocation is null, nothing is cleared, even
        // though the result may have taken the server's location.
        if (server.startAddress != null && server.startAddress.equals(local.startAddress)) {
            boolean wasClientStartReverseGeocoded = local.originalStartLocation != null && local.originalStartLocation.sameLocation(server.startLocation);
            boolean isSignificantChangeAtStart = local.startLocation != null && !local.startLocation.sameLocation(server.startLocation);
            if (wasClientStartReverseGeocoded && isSignificantChangeAtStart) {
                eventSummary.startAddress = null;
            }
        }
        // The finish-side rule mirrors the start side, using originalFinishLocation,
        // finishLocation and endAddress.
        if (server.endAddress != null && server.endAddress.equals(local.endAddress)) {
            boolean wasClientFinishReverseGeocoded = local.originalFinishLocation != null && local.originalFinishLocation.sameLocation(server.finishLocation);
            boolean isSignificantChangeAtFinish = local.finishLocation != null && !local.finishLocation.sameLocation(server.finishLocation);
            if (wasClientFinishReverseGeocoded && isSignificantChangeAtFinish) {
                eventSummary.endAddress = null;
            }
        }
    }

    /**
     * Fill in any locations that are missing from the EventSummary with those of the server
     */
    private static void copyMissingServerData(EventSummary eventSummary, EventSummary server) {
        // Only a null location is replaced. The server value may itself be null, and then the
        // field stays null.
        if (eventSummary.startLocation == null) {
            eventSummary.startLocation = server.startLocation;
        }
        if (eventSummary.finishLocation == null) {
            eventSummary.finishLocation = server.finishLocation;
        }
    }

    /**
     * drivingEvents must be non-null, because its length is read directly. drivingEventCount
     * counts every event, including those without coordinates. Of the other fields, only the
     * locations and totalDistance are filled; counts and timestamps stay at zero.
     */
    public static EventSummary generateSummaryFromSession(DrivingEventEntity.DistanceEntity[] drivingEvents) {
        EventSummary eventSummary = new EventSummary();

        eventSummary.drivingEventCount = drivingEvents.length;
        for (DrivingEventEntity.DistanceEntity event : drivingEvents) {
            // Example: events A(located), B(no coordinates), C(located), D(located). This gives
            // start=A and finish=D. With only one located event, finishLocation stays null.
            if (event.locationlatitude != null && event.locationlongitude != null) {
                if (eventSummary.startLocation == null) {
                    eventSummary.startLocation = new EventLocation();
                    eventSummary.startLocation.latitude = event.locationlatitude;
                    eventSummary.startLocation.longitude = event.locationlongitude;
                    eventSummary.startLocation.timestamp = event.timestamp;
                }
                else {
                    // One finish object is created and then overwritten by each later located
                    // event, so the last one wins.
                    if (eventSummary.finishLocation == null) {
                        eventSummary.finishLocation = new EventLocation();
                    }
                    eventSummary.finishLocation.latitude = event.locationlatitude;
                    eventSummary.finishLocation.longitude = event.locationlongitude;
                    eventSummary.finishLocation.timestamp = event.timestamp;
                }
            }
            final String safetyNexEventName = "safetyNex";
            // Calling equals on the constant makes a null eventType simply not match. Only events
            // of this type add their distanceToPreviousDrivingEvent to totalDistance.
            if (safetyNexEventName.equals(event.eventType)) {
                eventSummary.totalDistance += event.distanceToPreviousDrivingEvent;
            }
        }
        return eventSummary;
    }

    /**
     * Uses the locations in the event summary to generate locations names if possible
     */
    public static Pair<Resource<String>, Resource<String>> reverseGeocode(Context context, EventSummary eventSummary, boolean blockForCurrentLocation) {
        Resource<String> startResource = null;
        Resource<String> endResource = null;

        // With blockForCurrentLocation false, each side is geocoded whenever it has a location.
        // With it true, a side is geocoded only while its address is null or empty. A side that is
        // skipped, or has no location, comes back as null in the returned pair.
        GeocodingHelper geocodingHelper = GeocodingHelper.getInstance(context);
        if (!blockForCurrentLocation || TextUtils.isEmpty(eventSummary.startAddress)) {
            // Resolve the start location
            if (eventSummary.startLocation != null) {
                // The coordinates are narrowed to float for the helper.
                startResource = geocodingHelper.reverseGeocode((float) eventSummary.startLocation.latitude, (float) eventSummary.startLocation.longitude);
                // Writes the outcome onto eventSummary, so the caller's object is changed as well
                // as the pair being returned.
                eventSummary.setReverseGeocodingResult(context, true, startResource);
            }
        }
        if (!blockForCurrentLocation || TextUtils.isEmpty(eventSummary.endAddress)) {
            // Resolve the end location
            if (eventSummary.finishLocation != null) {
                endResource = geocodingHelper.reverseGeocode((float) eventSummary.finishLocation.latitude, (float) eventSummary.finishLocation.longitude);
                eventSummary.setReverseGeocodingResult(context, false, endResource);
            }
        }
        return new Pair<>(startResource, endResource);
    }

    /**
     * Compares the counts, distances, timestamps, addresses, all four locations and environment.
     * The display addresses are left out. Doubles are compared with plain !=.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof EventSummary) {
            EventSummary other = (EventSummary) o;
            if (drivingEventCount != other.drivingEventCount) {
                return false;
            }
            if (distractionEventCount != other.distractionEventCount) {
                return false;
            }
            if (harshAccelerationEventCount != other.harshAccelerationEventCount) {
                return false;
            }
            if (overSpeedingEventCount != other.overSpeedingEventCount) {
                return false;
            }
            if (safetyNexEventCount != other.safetyNexEventCount) {
                return false;
            }
            if (safetyNexAlertCount != other.safetyNexAlertCount) {
                return false;
            }
            if (safetyNexGreenAlertCount != other.safetyNexGreenAlertCount) {
                return false;
            }
            if (safetyNexAmberAlertCount != other.safetyNexAmberAlertCount) {
                return false;
            }
            if (safetyNexRedAlertCount != other.safetyNexRedAlertCount) {
                return false;
            }
            if (totalDistance != other.totalDistance) {
                return false;
            }
            if (safeMiles != other.safeMiles) {
                return false;
            }
            if (safeKMs != other.safeKMs) {
                return false;
            }
            if (brightMilesAwarded != other.brightMilesAwarded) {
                return false;
            }
            if (!Objects.equals(startLocation, other.startLocation)) {
                return false;
            }
            if (startTimestamp != other.startTimestamp) {
                return false;
            }
            if (!TextUtils.equals(startAddress, other.startAddress)) {
                return false;
            }
            if (!Objects.equals(finishLocation, other.finishLocation)) {
                return false;
            }
            if (endTimestamp != other.endTimestamp) {
                return false;
            }
            if (!TextUtils.equals(endAddress, other.endAddress)) {
                return false;
            }
            if (!Objects.equals(originalStartLocation, other.originalStartLocation)) {
                return false;
            }
            if (!Objects.equals(originalFinishLocation, other.originalFinishLocation)) {
                return false;
            }
            if (!Objects.equals(environment, other.environment)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * When Resource.isOk passes, the data goes into startAddress or endAddress. Otherwise the
     * stored address is left as it was, and the display field gets formatted coordinates. On that
     * path the matching location must be non-null, because its latitude is read. reverseGeocode
     * only calls it after checking this.
     */
    public void setReverseGeocodingResult(Context context, boolean startLocation, Resource<String> startResource) {
        if (Resource.isOk(startResource)) {
            if (startLocation) {
                startAddress = startResource.getData();
            }
            else {
                endAddress = startResource.getData();
            }
        }
        else {
            if (startLocation) {
                displayStartAddress = GeocodingHelper.formatLatLon(context, this.startLocation.latitude, this.startLocation.longitude);
            }
            else {
                displayEndAddress = GeocodingHelper.formatLatLon(context, this.finishLocation.latitude, this.finishLocation.longitude);
            }
        }
    }

    @Override
    public String toString() {
        // Numbers are formatted in the device's default locale. environment is printed under the
        // label speedingMagnitude. The other event and alert counts are not included.
        return String.format(Locale.getDefault(),
                "%s: drivingEventCount: %d, totalDistance: %f, safeMiles: %f, safeKMs: %f, " +
                        "brightMilesAwarded: %d, originalStartLocation: %s, originalFinishLocation: %s, " +
                        "speedingMagnitude: %s, startLocation: %s, startTimestamp: %d, startAddress: %s, " +
                        "finishLocation: %s, endTimestamp: %d, endAddress: %s",
                getClass().getSimpleName(), drivingEventCount, totalDistance, safeMiles, safeKMs,
                brightMilesAwarded,
                originalStartLocation,
                originalFinishLocation,
                environment,
                startLocation, startTimestamp, startAddress,
                finishLocation, endTimestamp, endAddress);
    }
}
