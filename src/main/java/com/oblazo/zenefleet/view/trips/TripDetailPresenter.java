/*
 * Drives the detail view of one trip: bindTrip wraps a Trip in a TripItem, and the toggle,
 * transport and click callbacks turn user actions into listener calls plus analytics events. Where
 * this class edits a trip, it edits a copy of the bound one. initAddressLookups starts reverse
 * geocoding for whichever ends need it. Both observers write into one shared copy, which goes to
 * the listener when a lookup succeeds with no other still pending. bindTrip and setListener must
 * run before the other methods, since nearly all of them read tripModel and listener.
 */
package com.oblazo.zenefleet.view.trips;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import ci.AnalyticsEvents;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.EventLocation;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.SavedLocation;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.view.legacy.ui.views.DriveClassificationView;

import app.AppSession;
import app.util.AppLog;
import app.util.GeocodingHelper;
import app.util.Resource;

import java.util.List;

public class TripDetailPresenter implements DriveClassificationView.ClassificationListener, TransportTypeAdapter.TransportSelectionListener {
    private static final String logTag = AppLog.tagFor(TripDetailPresenter.class);
    private Context context;

    private TransportTypeAdapter modeHelper;

    private GeocodingHelper geocoder;
    /**
     * A non-null LiveData field marks a lookup as still pending. Each observer clears its own
     * field after its first result, and the other observer reads that to tell whether it is the
     * last one.
     */
    private LiveData<Resource<String>> startAddressLiveData;
    private LiveData<Resource<String>> endAddressLiveData;
    private Observer<Resource<String>> startAddressObserver;
    private Observer<Resource<String>> endAddressObserver;
    /**
     * autoStart and manualEntry only reach the TripItem built in bindTrip, so a change takes
     * effect at the next bind.
     */
    private boolean autoStart;

    private TripItem tripModel;
    /**
     * Built lazily by obtainGeocodedTrip and reset by bindTrip, so the results of both lookups
     * land on the same copy.
     */
    private Trip geocodedTrip;
    private TripActionListener listener;
    private boolean manualEntry;

    public TripDetailPresenter(Context context) {
        this.context = context;
        this.geocoder = GeocodingHelper.getInstance(context);
        this.modeHelper = new TransportTypeAdapter(context, this);
    }

    /**
     * isPassenger is the mode toggle's checked state, so checked means passenger. When nothing
     * changes, the trip and bundle are left untouched, and the analytics event then carries no
     * classification value.
     */
    private void setDriverMode(Trip trip, Bundle logEventBundle, boolean isPassenger) {
        boolean isDriver = !isPassenger;
        if (isDriver == trip.isDriver()) {
            // no change
            return;
        }

        trip.setDriver(isDriver);
        AppLog.logIfInitialized(logTag, "onTripModeChanged: " + trip.getMode() + " trip " + trip);
        logEventBundle.putString(AnalyticsEvents.PARAM_TRIP_CLASSIFICATION, isDriver ? AnalyticsEvents.VALUE_DRIVER : AnalyticsEvents.VALUE_PASSENGER);
    }

    /**
     * Same pattern as setDriverMode: checked means personal, and the bundle only gains a value
     * when the flag flips.
     */
    private void setBusinessMode(Trip trip, Bundle logEventBundle, boolean isPersonal) {
        boolean isBusiness = !isPersonal;
        if (isBusiness == trip.isBusiness()) {
            // no change
            return;
        }

        trip.setBusiness(isBusiness);
        logEventBundle.putString(AnalyticsEvents.PARAM_TRIP_CLASSIFICATION, isBusiness ? AnalyticsEvents.VALUE_BUSINESS : AnalyticsEvents.VALUE_PERSONAL);
    }

    /**
     * Needs a bound tripModel whose summary has a finish location. The coordinates are narrowed to
     * float for the geocoder.
     */
    private void retrieveEndAddress() {
        EventLocation endEventLocation = tripModel.getTrip().getEventSummary().finishLocation;
        endAddressLiveData = geocoder.reverseGeocodeAsync((float) endEventLocation.latitude, (float) endEventLocation.longitude);
        endAddressObserver = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                // The null check drops any call that arrives after this lookup has already handled
                // a result or after bindTrip has detached it.
                if (endAddressLiveData != null) {
                    // The result is applied to a copy of the Trip shared by both lookups, with a
                    // regenerated summary, and not to tripModel's trip directly.
                    Trip currentTrip = obtainGeocodedTrip();
                    currentTrip.getEventSummary().setReverseGeocodingResult(context, false, stringResource);

                    // Of two pending lookups, only the one that succeeds after the other has
                    // cleared its field reports the trip; the earlier one just logs. A result that
                    // is not ok is never passed on, and nothing is passed on while
                    // AppSession.hasAppType() is true.
                    if (Resource.isOk(stringResource)) {
                        if (startAddressLiveData == null) {
                            AppLog.logIfInitialized(logTag, "retrieveEndAddress: finished retrieving address and no request for start address");
                            if (!AppSession.hasAppType()) {
                                listener.onTripAddressesResolved(currentTrip);
                            }
                        } else {
                            AppLog.logIfInitialized(logTag, "retrieveEndAddress: await for start address request to finish");
                        }
                    }

                    // The observer detaches after its first value, whether ok or not. A failed
                    // lookup therefore still clears its field, and a later success of the other
                    // lookup then reports the trip.
                    endAddressLiveData.removeObserver(this);
                    endAddressLiveData = null;
                }
            }
        };

        endAddressLiveData.observeForever(endAddressObserver);
    }

    /**
     * Mirror of retrieveEndAddress using the start location. The only other difference is the flag
     * passed to setReverseGeocodingResult: true here, false for the end.
     */
    private void retrieveStartAddress() {
        EventLocation startEventLocation = tripModel.getTrip().getEventSummary().startLocation;
        startAddressLiveData = geocoder.reverseGeocodeAsync((float) startEventLocation.latitude, (float) startEventLocation.longitude);
        startAddressObserver = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (startAddressLiveData != null) {
                    Trip currentTrip = obtainGeocodedTrip();
                    currentTrip.getEventSummary().setReverseGeocodingResult(context, true, stringResource);

                    if (Resource.isOk(stringResource)) {
                        if (endAddressLiveData == null) {
                            AppLog.logIfInitialized(logTag, "retrieveStartAddress: finished retrieving address and no request for end address");
                            if (!AppSession.hasAppType()) {
                                listener.onTripAddressesResolved(currentTrip);
                            }
                        } else {
                            AppLog.logIfInitialized(logTag, "retrieveStartAddress: await for end address request to finish");
                        }
                    }

                    startAddressLiveData.removeObserver(this);
                    startAddressLiveData = null;
                }
            }
        };
        startAddressLiveData.observeForever(startAddressObserver);
    }

    /**
     * The first caller copies the bound trip and replaces its summary with
     * EventSummary.generateSummary(summary, null). Later callers get that same object until
     * bindTrip clears it, so the second lookup adds to what the first wrote.
     */
    private Trip obtainGeocodedTrip() {
        if (geocodedTrip == null) {
            geocodedTrip = tripModel.getTrip().copy();
            geocodedTrip.setEventSummary(EventSummary.generateSummary(geocodedTrip.getEventSummary(), null));
        }
        return geocodedTrip;
    }

    /**
     * Only the mode toggle is handled. Transport options are refreshed from tripModel's current
     * values and the listener is told with newMode false; no copy is made and no analytics event
     * is logged.
     */
    @Override
    public void onCheckedClicked(DriveClassificationView view) {
        if (view.getId() == R.id.trip_mode_toggle) {
            modeHelper.updateTransports(tripModel.getTransportType(), tripModel.isDriverTrip());
            listener.onTripModelChanged(tripModel, false);
        }
    }

    @Override
    public void onTransportSelected(String transport) {
        // The copy carries the new transport type to onTripEdited; the bound trip keeps the old
        // one.
        Trip trip = tripModel.getTrip().copy();

        trip.setTransportType(transport);


        Bundle logEventBundle = new Bundle();
        logEventBundle.putString(AnalyticsEvents.PARAM_TRANSPORT_TYPE, transport);
        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_TRANSPORT_TYPE_CHANGED, logEventBundle);

        listener.onTripEdited(trip);
    }

    /**
     * Unknown view ids return early, so neither onTripClassificationChanged nor the analytics event fires for
     * them. For known ids the event is logged even if the flag did not change.
     */
    @Override
    public void onCheckedChanged(DriveClassificationView view, boolean isChecked) {
        Bundle logEventBundle = new Bundle();
        AppLog.logIfInitialized(logTag, "onCheckedChanged:");
        // Works on a copy, which the listener receives through onTripClassificationChanged.
        Trip currentTrip = tripModel.getTrip().copy();
        switch (view.getId()) {
            case R.id.trip_mode_toggle:
                setDriverMode(currentTrip, logEventBundle, isChecked);

                // Uses the copy's new driver flag, unlike onCheckedClicked, which reads the
                // unchanged tripModel.
                modeHelper.updateTransports(tripModel.getTransportType(), currentTrip.isDriver());
                listener.onTripModelChanged(tripModel, true);
                break;
            case R.id.trip_type_toggle:
                setBusinessMode(currentTrip, logEventBundle, isChecked);
                break;
            default:
                return;
        }
        listener.onTripClassificationChanged(currentTrip);
        AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_TRIP_CLASSIFICATION_CHANGED, logEventBundle);
    }

    /**
     * The start lookup is requested before the end one, each only when the TripItem says it is
     * needed. With neither, nothing runs and the listener is not called; with only one, its own
     * success reports the trip.
     */
    public void initAddressLookups() {
        if (tripModel.needsStartGeocode()) {
            retrieveStartAddress();
        }
        if (tripModel.needsEndGeocode()) {
            retrieveEndAddress();
        }
    }

    public TransportTypeAdapter getModeHelper() {
        return modeHelper;
    }

    /**
     * Detaches the previous trip's observers so late results cannot write into the new trip,
     * clears the shared copy, and builds a TripItem with the current manualEntry and autoStart.
     * Transport options are refreshed only when addresses are shown, and lookups start only
     * through initAddressLookups.
     */
    public TripItem bindTrip(Trip trip, boolean visible, boolean showAddresses, List<SavedLocation> savedLocations) {
        if (tripModel != null) {
            if (startAddressLiveData != null) {
                startAddressLiveData.removeObserver(startAddressObserver);
                startAddressLiveData = null;
            }

            if (endAddressLiveData != null) {
                endAddressLiveData.removeObserver(endAddressObserver);
                endAddressLiveData = null;
            }
        }

        geocodedTrip = null;
        tripModel = new TripItem(context, trip, manualEntry, autoStart, visible, savedLocations);
        tripModel.setShowAddresses(showAddresses);
        if (showAddresses) {
            modeHelper.updateTransports(tripModel.getTransportType(), tripModel.isDriverTrip());
        }

        return tripModel;
    }


    /**
     * Compact items ignore this click; otherwise the bound trip itself, not a copy, goes to
     * onTripBusinessChanged.
     */
    public void onStartTripClicked(View view) {
        if (!tripModel.isCompact()) {
            listener.onTripBusinessChanged(tripModel.getTrip());
        }
    }

    /**
     * Logs EVENT_TRIP_SELECTED as a screen, as onEditClicked does, then asks the listener for the
     * end location.
     */
    public void onEndTripClicked(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.EVENT_TRIP_SELECTED);

        Trip trip = tripModel.getTrip();
        listener.onEndLocationRequested(trip);
    }

    public void onDetailsClicked(View view) {
        listener.onTripTypeChanged(tripModel.getTrip());
    }

    public void onEditClicked(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.EVENT_TRIP_SELECTED);

        Trip selected = tripModel.getTrip();
        listener.onStartLocationRequested(selected);
    }

    public void setManualEntry(boolean manualEntry) {
        this.manualEntry = manualEntry;
    }

    public void setListener(TripActionListener listener) {
        this.listener = listener;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    /**
     * The classification, transport and geocoding callbacks receive copies. The click callbacks
     * receive the bound trip itself, and onTripModelChanged receives the TripItem.
     */
    public interface TripActionListener {
        void onEndLocationRequested(Trip trip);

        void onTripTypeChanged(Trip trip);

        void onTripClassificationChanged(Trip trip);

        void onTripAddressesResolved(Trip trip);

        void onTripEdited(Trip trip);

        void onTripBusinessChanged(Trip trip);

        void onTripModelChanged(TripItem trip, boolean newMode);

        void onStartLocationRequested(Trip item);
    }
}
