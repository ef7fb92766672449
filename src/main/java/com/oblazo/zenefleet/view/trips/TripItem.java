/*
 * Wraps one Trip for data binding and turns it into display text, icons and colours. The
 * constructor resolves the start and end timestamps and addresses once and caches them in fields
 * that the getters read. Each value prefers the user-edited custom summary, then the recorded
 * event summary, then the trip's own fields or formatted coordinates. When only an event summary
 * exists, each address is replaced by the name of a nearby saved location. The stamp getters each
 * walk a priority chain over app type, Bluetooth detection, manual entry, sync state, edits and
 * GPS quality, and the driver and passenger getters map the transport type string to icons and
 * labels.
 */
package com.oblazo.zenefleet.view.trips;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.BaseObservable;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventLocation;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.SavedLocation;
import com.oblazo.zenefleet.model.Trip;

import app.AppSession;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.FavouriteLocationMatcher;
import app.util.GeocodingHelper;

import java.text.NumberFormat;
import java.util.List;

/**
 * Data view model for representing a trip.
 *
 * Translates the underlying {@link Trip} object into display values, and holds
 * resolved addresses, timestamps and display flags in addition to the trip itself.
 */
public class TripItem extends BaseObservable {
    private static final String TAG = AppLog.tagFor(TripItem.class);

    private Context context;
    private Trip trip;
    /**
     * Saved locations that trip endpoints are matched against. Null or empty means no favourite
     * names are substituted.
     */
    private List<SavedLocation> savedLocations;
    /**
     * Selection states for the driver and business toggles. The constructor sets each one to the
     * negation of the trip's driver or business flag.
     */
    private SelectionState driverOption, businessOption;
    private boolean hasScores;
    /**
     * True only when GPS was on and its accuracy was not flagged low. hasPoorGps reads it.
     */
    private boolean gpsUsable;
    /**
     * Set once by updateReverseGeocodingFlags and exposed through needsStartGeocode and
     * needsEndGeocode.
     */
    private boolean reverseGeocodeStart;
    private boolean reverseGeocodeEnd;
    private boolean metricUnits;

    private boolean highlighted;
    private boolean compact;
    private boolean selected;
    /** Whether the start and end addresses are shown (the details view shows them). */
    private boolean showAddresses;

    // display
    private String startAddress;
    /**
     * startAddress and endAddress are filled by resolveAddresses. Each may hold a saved location
     * name, the no-location label, a summary address or formatted coordinates.
     */
    private String endAddress;
    /**
     * Chosen by resolveTimestamps, which always takes both from the same source, so the difference
     * in getDurationText is a span within one summary.
     */
    private long startTimestamp;
    private long endTimestamp;
    private NumberFormat percentFormat;

    /**
     * Field order matters: savedLocations must be assigned before resolveAddresses runs, because
     * findFavouriteLocation reads it. Timestamps and addresses are computed only here, so they do
     * not follow later changes to the trip.
     */
    public TripItem(Context context, Trip trip, boolean metricUnits, boolean compact, boolean highlighted, List<SavedLocation> savedLocations) {
        this.context = context;
        this.trip = trip;
        this.savedLocations = savedLocations;

        // state
        this.hasScores = !isManuallyAdded() && trip.getScores() != null;
        this.gpsUsable = trip.isGpsTurnedOn() && !trip.isLowGpsAccuracy();

        // number formats
        this.percentFormat = NumberFormat.getPercentInstance();
        this.percentFormat.setMinimumFractionDigits(1);
        this.percentFormat.setMaximumFractionDigits(1);

        // display flags
        this.compact = compact;
        this.metricUnits = metricUnits;
        this.highlighted = highlighted;

        // input/button setup
        driverOption = new SelectionState();
        // The driver option starts selected when the trip is not a driver trip. The business
        // option below likewise starts selected when the trip is not business.
        driverOption.setSelected(!trip.isDriver());

        businessOption = new SelectionState();
        businessOption.setSelected(!trip.isBusiness());

        resolveTimestamps();
        resolveAddresses();
    }

    // display fields

    public static Pair<String, String> getStartAndEndAddresses(Context context, Trip trip) {
        EventSummary eventSummary = trip.getEventSummary();
        CustomEventSummary customEventSummary = trip.getCustomEventSummary();

        // Without an event summary there are no coordinates to fall back on. Each side is the
        // custom address when it is non-empty, and the no-location label otherwise.
        if (eventSummary == null) {
            String startAddress;
            String endAddress;

            if (customEventSummary == null) {
                startAddress = context.getString(R.string.trips_no_location_info_label);
                endAddress = context.getString(R.string.trips_no_location_info_label);
            } else {
                if (!TextUtils.isEmpty(customEventSummary.startAddress)) {
                    startAddress = customEventSummary.startAddress;
                } else {
                    startAddress = context.getString(R.string.trips_no_location_info_label);
                }
                if (!TextUtils.isEmpty(customEventSummary.finishAddress)) {
                    endAddress = customEventSummary.finishAddress;
                } else {
                    endAddress = context.getString(R.string.trips_no_location_info_label);
                }
            }

            return new Pair<>(startAddress, endAddress);
        }

        String startAddress = null;
        String endAddress = null;

        // A missing location gets the label up front. That keeps the side non-empty, so the
        // coordinate step below, which dereferences the location, is reached only when the
        // location is non-null.
        if (eventSummary.startLocation == null) {
            startAddress = context.getString(R.string.trips_no_location_info_label);
        }
        if (eventSummary.finishLocation == null) {
            endAddress = context.getString(R.string.trips_no_location_info_label);
        }

        // A non-empty edited address from the custom summary overrides everything, including the
        // label set above.
        if (customEventSummary != null) {
            if (!TextUtils.isEmpty(customEventSummary.startAddress)) startAddress = customEventSummary.startAddress;
            if (!TextUtils.isEmpty(customEventSummary.finishAddress)) endAddress = customEventSummary.finishAddress;
        }

        // Sides that are still empty try, in order, the event summary's address, then its display
        // address, then formatted coordinates. For example, an empty startAddress with a non-empty
        // displayStartAddress yields the display address.
        if (TextUtils.isEmpty(startAddress)) startAddress = eventSummary.startAddress;
        if (TextUtils.isEmpty(endAddress)) endAddress = eventSummary.endAddress;

        if (TextUtils.isEmpty(startAddress)) startAddress = eventSummary.displayStartAddress;
        if (TextUtils.isEmpty(endAddress)) endAddress = eventSummary.displayEndAddress;

        if (TextUtils.isEmpty(startAddress)) {
            startAddress = GeocodingHelper.formatLatLon(context, eventSummary.startLocation.latitude, eventSummary.startLocation.longitude);
        }
        if (TextUtils.isEmpty(endAddress)) {
            endAddress = GeocodingHelper.formatLatLon(context, eventSummary.finishLocation.latitude, eventSummary.finishLocation.longitude);
        }


        return new Pair<>(startAddress, endAddress);
    }

    /**
     * Resolves the display addresses for this trip, replacing them with the names of
     * matching saved locations where possible. These addresses may be coordinates.
     */
    private void resolveAddresses() {
        Pair<String, String> addresses = getStartAndEndAddresses(context, trip);

        // find favourites
        if (trip.getEventSummary() != null && trip.getCustomEventSummary() == null) {
            EventLocation start = trip.getEventSummary().startLocation;
            EventLocation end = trip.getEventSummary().finishLocation;

            // An end that lacks a location keeps its resolved address and is not matched
            // against favourites.

            // filter favourites
            Pair<String, Boolean> matchedStart = start == null ? new Pair<String, Boolean>(addresses.first, false) : findFavouriteLocation(start, addresses.first);
            Pair<String, Boolean> matchedEnd = end == null ? new Pair<String, Boolean>(addresses.second, false) : findFavouriteLocation(end, addresses.second);
            startAddress = matchedStart.first;
            endAddress = matchedEnd.first;
        } else {
            startAddress = addresses.first;
            endAddress = addresses.second;
        }

        // update reverse geocoding requirements
        updateReverseGeocodingFlags();
    }

    /**
     * Resolves the most reliable start and end timestamps from the available data.
     */
    private void resolveTimestamps() {
        // The custom summary wins only when both of its timestamps are non-zero. For example, a
        // custom start that is set with a finish of 0 falls through to the event summary.
        if (trip.getCustomEventSummary() != null && trip.getCustomEventSummary().startTimestamp != 0L && trip.getCustomEventSummary().finishTimestamp != 0L) {
            startTimestamp = trip.getCustomEventSummary().startTimestamp;
            endTimestamp = trip.getCustomEventSummary().finishTimestamp;
        } else if (trip.getEventSummary() != null && trip.getEventSummary().startTimestamp != 0L && trip.getEventSummary().endTimestamp != 0L){
            startTimestamp = trip.getEventSummary().startTimestamp;
            endTimestamp = trip.getEventSummary().endTimestamp;
        } else {
            // Used when neither summary has both timestamps.
            startTimestamp = trip.getStartTimestamp();
            endTimestamp = trip.getStopTimestamp();
        }
    }

    /**
     * Returns the name of the first saved location, in list order, whose straight-line distance
     * from the point is below the configured boundary in metres, paired with true. Otherwise it
     * returns the given address paired with false. The first hit wins, not the nearest: with a
     * boundary of 100 and saved places at 80 m and then 20 m, the 80 m one is returned.
     */
    private Pair<String, Boolean> findFavouriteLocation(EventLocation point, String geocodedAddress) {
        // no saved locations
        if (savedLocations == null || savedLocations.size() <= 0) return new Pair<>(geocodedAddress, false);

        // format location
        int matchBoundary = AppSession.getInstance().getParameters().getFavouriteLocationMatchBoundry();
        // The provider strings passed to Location are only labels; distanceTo uses only the
        // coordinates.
        Location position = new Location("start");
        position.setLatitude(point.latitude);
        position.setLongitude(point.longitude);

        // try to find match
        for (int i = 0; i < savedLocations.size(); i++) {
            // compose
            Location savedPosition = new Location("end");
            savedPosition.setLatitude(savedLocations.get(i).getLat());
            savedPosition.setLongitude(savedLocations.get(i).getLng());

            // test
            if (position.distanceTo(savedPosition) < matchBoundary) {
                return new Pair<>(savedLocations.get(i).getName(), true);
            }
        }

        // no match
        return new Pair<>(geocodedAddress, false);
    }

    /**
     * Checks the availability of trip summary location information to determine if
     * reverse geocoding is required for the start and end locations.
     */
    private void updateReverseGeocodingFlags() {
        // A side needs geocoding only when the event summary has that side's location but neither
        // the event summary nor the custom summary holds an address for it. With no event summary,
        // both flags end up false.
        EventSummary eventSummary = trip.getEventSummary();
        CustomEventSummary customEventSummary = trip.getCustomEventSummary();

        Boolean lookupStart = null;
        Boolean lookupEnd = null;

        if (eventSummary != null) {
            if (eventSummary.startLocation != null) {
                lookupStart = TextUtils.isEmpty(eventSummary.startAddress) && (customEventSummary == null || TextUtils.isEmpty(customEventSummary.startAddress));
            }

            if (eventSummary.finishLocation != null) {
                lookupEnd = TextUtils.isEmpty(eventSummary.endAddress) && (customEventSummary == null || TextUtils.isEmpty(customEventSummary.finishAddress));
            }
        }

        // A null lookup, meaning no event summary or no location on that side, becomes false.
        reverseGeocodeStart = lookupStart != null ? lookupStart : false;
        reverseGeocodeEnd = lookupEnd != null ? lookupEnd : false;

        AppLog.logIfInitialized(TAG, "checkReverseGeocodingRequired: start " + reverseGeocodeStart + " end " + reverseGeocodeEnd);
    }

    /**
     * Returns the transport type reported by the trip.
     */
    public String getTransportType(){
        return trip.getTransportType();
    }

    // public display methods

    public String getDistanceText() { // distance
        // A custom summary without its own distance falls back to the event summary's total, and
        // shows the placeholder when there is no event summary either.
        double distance;

        // A custom distance takes priority whenever it is set, even when it is 0. That zero then
        // goes through the check below.
        if (trip.getCustomEventSummary() != null) {
            if (trip.getCustomEventSummary().distance != null) {
                distance = trip.getCustomEventSummary().distance;
            } else if (trip.getEventSummary() != null) {
                distance = trip.getEventSummary().totalDistance;
            } else {
                return "--";
            }
        } else if (trip.getEventSummary() != null) {
            distance = trip.getEventSummary().totalDistance;
        } else {
            return "--";
        }

        // a zero distance is not shown for non-synced trips or trips with poor GPS
        if (distance == 0 && (!isSynced() || hasPoorGps())) return "--";

        return GeocodingHelper.formatDistanceWithPrecision(context, distance, compact, true);
    }

    public String getDurationText() { // duration
        // Uses the timestamps resolved in the constructor. For example, a start of 1,000,000 and
        // an end of 4,600,000 ms give 3,600,000 ms, which is one hour.
        return DateTimeUtils.formatElapsedHoursMinutes(endTimestamp - startTimestamp);
    }

    public String getPurposeType() { // purpose canonical
        // Null when the trip has no purpose.
        return trip.getPurpose() != null ? trip.getPurpose().getType() : null;
    }

    public SelectionState getDriverOption() {
        return driverOption;
    }

    public SelectionState getBusinessOption() {
        return businessOption;
    }

    /**
     * No icon for trips with a custom summary, and the default pin when there is no event summary.
     * Otherwise the pin comes from getLocationIcon for the start location.
     */
    public Drawable getStartIcon() {
        if (trip.getCustomEventSummary() != null) return null;
        if (trip.getEventSummary() == null) return AppCompatResources.getDrawable(context, R.drawable.ic_save_location);
        return getLocationIcon(trip.getEventSummary().startLocation);
    }

    /**
     * Same rules as getStartIcon, applied to the finish location.
     */
    public Drawable getEndIcon() {
        if (trip.getCustomEventSummary() != null) return null;
        if (trip.getEventSummary() == null) return AppCompatResources.getDrawable(context, R.drawable.ic_save_location);
        return getLocationIcon(trip.getEventSummary().finishLocation);
    }

    /**
     * Matches with FavouriteLocationMatcher rather than findFavouriteLocation. An index of 0 or
     * more gives the favourite pin and a negative index the plain pin. Returns null when there is
     * a custom summary or no event summary.
     */
    public Drawable getLocationIcon(EventLocation location) {
        if (trip.getCustomEventSummary() != null) return null;
        if (trip.getEventSummary() == null) return null;

        // saved location icon
        int id;
        int matchIndex = FavouriteLocationMatcher.findMatchingFavouriteIndex(location, savedLocations);
        id = matchIndex >= 0 ? R.drawable.favourite_location_pin : R.drawable.ic_save_location;

        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * Only a driver trip whose transport type is exactly MOTORBIKE changes the icon; CAR and every
     * other type keep the default driver icon. The emptiness check also keeps a null type out of
     * the String switch, which would throw.
     */
    public Drawable getDriverIcon() {
        int id = R.drawable.ic_driver;

        // driver icon depending on transport type
        String transportType = getTransportType();
        if (isDriverTrip() && !TextUtils.isEmpty(transportType)) {
            switch (transportType) {
                case "MOTORBIKE": {
                    id = R.drawable.ic_motorbike;
                }
            }
        }

        return ContextCompat.getDrawable(context, id);
    }

    /**
     * MOTORBIKE and CAR get their own labels on driver trips. Passenger trips, an empty type and
     * any other type keep the driving label.
     */
    public String getDriverLabel() {
        int id = R.string.trip_mode_driving;

        String transportType = getTransportType();
        if (isDriverTrip() && !TextUtils.isEmpty(transportType)) {
            switch (transportType) {
                case "MOTORBIKE": {
                    id = R.string.trip_transport_type_motorbike;
                    break;
                }
                case "CAR": {
                    id = R.string.trip_transport_type_car;
                    break;
                }
            }
        }

        return context.getString(id);
    }

    /**
     * On passenger trips, nine transport types map to their own icons. The switch is
     * case-sensitive, so an unlisted or differently cased type keeps the not-driving icon.
     */
    public Drawable getPassengerIcon() {
        int id = R.drawable.ic_notdriving;

        // passenger icon depending on transport type
        String transportType = getTransportType();
        if (isPassenger() && !TextUtils.isEmpty(transportType)) {
            switch (transportType) {
                case "BUS": {
                    id = R.drawable.ic_bus;
                    break;
                }
                case "CAR": {
                    id = R.drawable.ic_passenger;
                    break;
                }
                case "BOAT": {
                    id = R.drawable.ic_boat;
                    break;
                }
                case "TAXI": {
                    id = R.drawable.ic_taxi;
                    break;
                }
                case "TRAM": {
                    id = R.drawable.ic_tram;
                    break;
                }
                case "PLANE": {
                    id = R.drawable.ic_plane;
                    break;
                }
                case "TRAIN": {
                    id = R.drawable.ic_train;
                    break;
                }
                case "WALKING": {
                    id = R.drawable.ic_walking;
                    break;
                }
                case "CYCLING": {
                    id = R.drawable.ic_cycle;
                    break;
                }
            }
        }

        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Maps the same nine types as getPassengerIcon to labels, falling back to the not-driving
     * label.
     */
    public String getPassengerLabel() {
        int id = R.string.trip_mode_not_driving;

        String transportType = getTransportType();
        if (isPassenger() && !TextUtils.isEmpty(transportType)) {
            switch (transportType) {
                case "BUS": {
                    id = R.string.trip_transport_type_bus;
                    break;
                }
                case "CAR": {
                    id = R.string.trip_transport_type_car_passenger;
                    break;
                }
                case "BOAT": {
                    id = R.string.trip_transport_type_boat;
                    break;
                }
                case "TAXI": {
                    id = R.string.trip_transport_type_taxi;
                    break;
                }
                case "TRAM": {
                    id = R.string.trip_transport_type_tram;
                    break;
                }
                case "PLANE": {
                    id = R.string.trip_transport_type_plane;
                    break;
                }
                case "TRAIN": {
                    id = R.string.trip_transport_type_train;
                    break;
                }
                case "WALKING": {
                    id = R.string.trip_transport_type_walking;
                    break;
                }
                case "CYCLING": {
                    id = R.string.trip_transport_type_cycle;
                    break;
                }
            }
        }

        return context.getString(id);
    }

    /**
     * Returns null for business trips and for manually added trips, so callers must handle a
     * missing message.
     */
    public String getPersonalTripMessage() {
        String message = null;

        if (!getTrip().isBusiness() && !getTrip().isManuallyAdded()) {
            message = context.getString(R.string.trip_details_personal_trip_explanation_message);
        }

        return message;
    }

    public String getStartAddress() { // start display address
        return startAddress;
    }

    public String getEndAddress() { // end display address
        return endAddress;
    }

    public String getStartTimeText() { // start time
        return DateTimeUtils.formatTime(startTimestamp);
    }

    public String getEndTimeText() { // end time
        return DateTimeUtils.formatTime(endTimestamp);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowAddresses(boolean showAddresses) {
        this.showAddresses = showAddresses;
    }

    public boolean isShowAddresses() {
        return showAddresses;
    }

    /** The transport list is filled only where the addresses are shown (the details view). */
    public boolean isItemListVisible() {
        return showAddresses;
    }

    public TripSummary toSummary() {
        // originalDrivingDistance converts the total from metres to km, while safeKMs is used as
        // is. Both are 0 without an event summary.
        double originalDrivingDistance = trip.getEventSummary() == null ? 0.0 : GeocodingHelper.metersToKm(trip.getEventSummary().totalDistance);
        double safeKMs = trip.getEventSummary() != null ? trip.getEventSummary().safeKMs : 0.0;
        String tripType = trip.getType();
        String tripMode = trip.getMode();
        boolean isManualTrip = trip.isManuallyAdded();

        // The score value and event type are null unless both the scores and the hardware single
        // score exist. The seventh argument is always null.
        return new TripSummary(safeKMs, originalDrivingDistance, tripType, tripMode, isManualTrip,
                trip.getScores() == null || trip.getScores().hardwareSingleScore == null ? null : trip.getScores().hardwareSingleScore.value, null,
                trip.getScores() == null || trip.getScores().hardwareSingleScore == null ? null : trip.getScores().hardwareSingleScore.eventType);
    }

    public Trip getTrip() {
        return trip;
    }

    /**
     * Checks run in a fixed priority: hardware app type, Bluetooth detection, manual entry, not
     * synced, custom summary, then poor GPS. The first true check picks the colour. For example, a
     * synced trip with a custom summary and poor GPS is blue, because the custom summary check
     * comes first.
     */
    public int getStampBackgroundColor(Context context) {
        if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
            return ContextCompat.getColor(context, R.color.transparent);
        } else if (isBluetoothDetected()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_bg_green);
        } else if ((isManuallyAdded())) {
            return ContextCompat.getColor(context, R.color.trip_stamp_bg_blue);
        } else if (!isSynced()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_bg_red);
        } else if (hasCustomSummary()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_bg_blue);
        } else if (hasPoorGps()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_bg_red);
        } else {
            return ContextCompat.getColor(context, R.color.transparent);
        }
    }

    /**
     * Same priority chain as getStampBackgroundColor, so the text colour pairs with the
     * background. The hardware and default cases use white.
     */
    public int getStampForegroundColor(Context context) {
        if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
            return Color.WHITE;
        } else if (isBluetoothDetected()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_fg_green);
        } else if (isManuallyAdded()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_fg_blue);
        } else if (!isSynced()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_fg_red);
        } else if (hasCustomSummary()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_fg_blue);
        } else if (hasPoorGps()) {
            return ContextCompat.getColor(context, R.color.trip_stamp_fg_red);
        } else {
            return Color.WHITE;
        }
    }

    /**
     * Only a Bluetooth-detected trip outside the hardware app type gets an icon.
     */
    public Drawable getStampIcon(Context context) {
        if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
            return null;
        } else if (isBluetoothDetected()) {
            return ContextCompat.getDrawable(context, R.drawable.bluetooth_solid_icon);
        } else {
            return null;
        }
    }

    /**
     * Poor GPS is checked before sync state here, so an unsynced trip with poor GPS shows the
     * poor-GPS text on its red background. Bluetooth-detected trips get no text, only the icon.
     */
    public String getStampText(Context context) {
        if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
            return null;
        } else if (isBluetoothDetected()) {
            return null;
        } else if ((isManuallyAdded())) {
            return context.getString(R.string.trips_stamp_added);
        } else if (hasPoorGps()) {
            return context.getString(R.string.trips_stamp_poorgps);
        } else if (!isSynced()) {
            return context.getString(R.string.trips_stamps_not_synced);
        } else if (hasCustomSummary()) {
            return context.getString(R.string.trips_stamp_edited);
        } else {
            return null;
        }
    }

    public boolean isAutoClassified() {
        // AUTO is matched case-sensitively and only on non-driver trips, while the Bluetooth
        // checks ignore case.
        return "AUTO".equals(trip.getClassificationMethod()) && !trip.isDriver() && !isBluetoothClassified();
    }

    public boolean isBluetoothClassified() {
        return "BLUETOOTH".equalsIgnoreCase(trip.getClassificationMethod());
    }

    public boolean isBluetoothDetected(){
        // Checked first so getDetected is never called on a null status.
        if (trip.getBluetoothJourneyStatus() == null) return false;
        return "BLUETOOTH".equalsIgnoreCase(trip.getClassificationMethod()) && trip.getBluetoothJourneyStatus().getDetected();
    }

    public boolean isDriverTrip() {
        return trip.isDriver();
    }

    public boolean isManuallyAdded() {
        return trip.isManuallyAdded();
    }

    public boolean hasCustomSummary() {
        // Manually added trips never count as edited, even when they have a custom summary.
        return !isManuallyAdded() && trip.getCustomEventSummary() != null;
    }

    public boolean needsEndGeocode() {
        return reverseGeocodeEnd;
    }

    public boolean isCompact() {
        return highlighted;
    }

    public boolean hasPoorGps() {
        // Manually added trips never report poor GPS. Otherwise poor GPS means GPS was off or
        // accuracy was low.
        return !isManuallyAdded() && (!gpsUsable || !trip.isGpsTurnedOn() || trip.isLowGpsAccuracy());
    }

    /**
     * Returns true if the user was not the driver on this trip.
     */
    public boolean isPassenger() {
        return !trip.isDriver();
    }

    public boolean isNotBusiness() {
        return !trip.isBusiness();
    }

    public boolean hasPurpose() {
        return trip.getPurpose() != null;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean needsStartGeocode() {
        return reverseGeocodeStart;
    }

    public boolean isSynced() {
        return trip.isSynced();
    }
}
