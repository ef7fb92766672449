/*
 * Shows one trip as a card with a Google map of its route, score labels and points of interest.
 * Loading is a chain of callbacks: user properties, then session parameters, then the stored trip
 * entity. When no trip entity exists yet, the live driving session stands in until it has an event
 * summary or a manual origin. bindTrip fills the card, and enableContent then sets the title and
 * draws the map. The map is fetched asynchronously once and then receives start and finish
 * markers, journey POI markers, speed-log polylines and a camera fitted to routePoints. The
 * fragment forwards its lifecycle events to the MapView held in cardBinding.
 */
package com.oblazo.zenefleet.view.trips;

import com.google.gson.Gson;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventLocation;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.HarshEventsCollection;
import com.oblazo.zenefleet.model.JourneyPoiResponse;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.Score;
import com.oblazo.zenefleet.model.SpeedLogLocation;
import com.oblazo.zenefleet.model.SpeedLogs;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.model.UserProperties;

import app.AppSession;
import app.databinding.TripCardBinding;
import app.screens.ToolbarFragment;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.GeocodingHelper;
import app.util.PlatformCheck;
import app.util.Resource;
import app.util.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import formatting.SummaryFormatter;

public class TripMapFragment extends ToolbarFragment {
    private static final String LOG_TAG = AppLog.tagFor(TripMapFragment.class);
    /**
     * The same key holds the id in the creation arguments and in the saved state, so onCreate can
     * read either bundle.
     */
    private static final String KEY_ID = "id";

    /**
     * Looks up the trip entity, the driving session and the journey POIs. It is read in onCreate
     * and never reassigned.
     */
    private String tripId;
    private TripViewModel viewModel;
    private TripDetailPresenter tripMapHelper;
    private TripCardBinding cardBinding;
    private UserProperties userProperties;

    /**
     * Kept as a field so onDrivingSessionRetrieved can detach from it once a usable session has
     * arrived.
     */
    private LiveData<DrivingSessionEntity> drivingSessionLiveData;
    private boolean isBenchmark;
    /**
     * Stays null until getMapAsync delivers a map, and releaseMap sets it back to null. A null map
     * makes createMapView take the asynchronous path again.
     */
    private GoogleMap map;
    /**
     * Set by bindTrip. Supplies the title, the event summaries and the id written to saved state.
     */
    private Trip trip;

    /**
     * Collects every point the camera must fit: the two endpoints and then each POI position.
     */
    private ArrayList<LatLng> routePoints = new ArrayList<>();
    

    /**
     * When the map is not ready yet, populating is deferred to the getMapAsync callback, which
     * captures both summaries. Otherwise the existing map is repopulated at once.
     */
    private void createMapView(EventSummary eventSummary, CustomEventSummary customEventSummary) {
        AppLog.logIfInitialized(LOG_TAG, "createMapView");
        if (map == null) {
            cardBinding.mapView.getMapAsync(map -> onMapReady(eventSummary, customEventSummary, map));
        } else {
            populateMap(cardBinding.mapView, eventSummary, customEventSummary);
        }
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap, because marker icons take
     * a BitmapDescriptor rather than a Drawable. Bitmap.createBitmap rejects non-positive sizes,
     * so the drawable must report a positive intrinsic width and height.
     */
    private BitmapDescriptor drawableToBitmapDescriptor(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Turns off the map toolbar and turns on zoom buttons, zoom gestures and panning. A null map
     * is ignored.
     */
    private void configureMap(GoogleMap map) {
        if (map != null) {
            // Map UI settings
            map.getUiSettings().setMapToolbarEnabled(false);

            map.getUiSettings().setZoomControlsEnabled(true);

            map.getUiSettings().setZoomGesturesEnabled(true);

            map.getUiSettings().setScrollGesturesEnabled(true);
        }
    }

    /**
     * The map is stored before populateMap runs, because populateMap and every marker helper use
     * the field rather than a parameter.
     */
    private void onMapReady(EventSummary eventSummary, CustomEventSummary customEventSummary, GoogleMap map) {
        this.map = map;
        configureMap(map);
        populateMap(cardBinding.mapView, eventSummary, customEventSummary);
    }

    /**
     * A null result means the address could not be geocoded. The whole map type is then set to
     * none, which hides the tiles even when the other endpoint already drew a marker.
     */
    private void onAddressGeocoded(String address, boolean startAddress, LatLng location) {
        if (location == null) {
            AppLog.logDebug(LOG_TAG, "loadMapView:.geoCoding No location found for address " + address);
            map.setMapType(GoogleMap.MAP_TYPE_NONE);
        } else {
            addEndpointMarker(location, startAddress);
        }
    }

    private void onBackButtonClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onStubInflated(ViewStub stub, View inflated) {
        // cardBinding must be assigned before disableView, which reaches into cardBinding.mapView.
        cardBinding = androidx.databinding.DataBindingUtil.bind(inflated);
        disableView(inflated);
    }

    /**
     * Does nothing visible when the map is missing or the endpoint has neither coordinates nor an
     * address. In that case the map type is set to none whenever a map exists.
     */
    private void loadEndpointLocation(EventLocation location, String startAddress, boolean isStartAddress) {
        if ((location == null && TextUtils.isEmpty(startAddress)) || (map == null)) {
            AppLog.logDebug(LOG_TAG, "loadMapView: No location information for trip. Unable to generate map tiles.");
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_NONE);
            }
        } else {
            // A non-empty address wins over coordinates. For example, a custom summary with a
            // start address is geocoded even when the event summary also holds a start location.
            if (!TextUtils.isEmpty(startAddress)) {
                // The geocode result arrives later through LiveData tied to the view lifecycle, so
                // the marker is added asynchronously and is dropped if the view is destroyed
                // first.
                GeocodingHelper.getInstance(getContext()).geocodeLocationName(startAddress).observe(getViewLifecycleOwner(), geocodedLocation -> onAddressGeocoded(startAddress, isStartAddress, geocodedLocation));
            } else if (location != null) {
                addEndpointMarker(new LatLng(location.latitude, location.longitude), isStartAddress);
            }
        }
    }

    /**
     * Caller must have set map. Markers come from both summaries, but the camera fit here needs
     * coordinates for both endpoints from the event summary.
     */
    private void populateMap(MapView mapView, EventSummary eventSummary, CustomEventSummary customEventSummary) {
        cardBinding.headerLayout.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);

        EventLocation eventStartLocation = eventSummary != null ? eventSummary.startLocation : null;
        String customEventStartAddress = customEventSummary != null ? customEventSummary.startAddress : null;
        EventLocation eventFinishLocation = eventSummary != null ? eventSummary.finishLocation : null;
        String customEventFinishAddress = customEventSummary != null ? customEventSummary.finishAddress : null;

        // Clears earlier markers and polylines so a repeated call does not stack them on the map.
        map.clear();

        loadEndpointLocation(eventStartLocation, customEventStartAddress, true);
        loadEndpointLocation(eventFinishLocation, customEventFinishAddress, false);
        // Check if the starting and the ending location are available
        if (eventStartLocation != null && eventFinishLocation != null) {
            // routePoints is reset to exactly these two points only in this branch. Otherwise it
            // keeps whatever it already held before the POIs are appended.
            routePoints.clear();
            routePoints.add(new LatLng(eventStartLocation.latitude, eventStartLocation.longitude));
            routePoints.add(new LatLng(eventFinishLocation.latitude, eventFinishLocation.longitude));
            fitCameraToRoute();
        }

        // Observed with the fragment as owner, not the view lifecycle owner. onPoisLoaded detaches
        // it again on its first delivery.
        viewModel.getJourneyPois(tripId).observe(this, resource -> onPoisLoaded(resource));
    }

    /**
     * The id travels in the arguments bundle under KEY_ID, so it survives the fragment being
     * recreated.
     */
    public static TripMapFragment newInstance(String id) {
        TripMapFragment fragment = new TripMapFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        fragment.setArguments(args);

        return fragment;
    }

    private void onCloseButtonClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onDrivingSessionRetrieved(DrivingSessionEntity drivingSessionEntity) {
        // Only draw once an event summary exists or the session was entered manually
        if ((drivingSessionEntity != null) && ((drivingSessionEntity.eventSummary != null) ||
                ("MANUAL".equals(drivingSessionEntity.origin)))) {

            Trip trip = new Trip(drivingSessionEntity);
            bindTrip(trip);

            // Detaches before ending the session so that later session updates do not rebind the
            // card.
            drivingSessionLiveData.removeObservers(this);
            viewModel.endDrivingSession();

            AppLog.logIfInitialized(LOG_TAG, "onDrivingSessionRetrieved: listening to trip changes as the driving session may be syncing");

            // this.trip was just assigned by bindTrip, so the id comes from the session-built trip
            // rather than from tripId.
            this.viewModel.getTripEntity(this.trip.getId()).observe(this, tripEntity -> onTripEntityRetrieved(tripEntity));
        }
    }

    /**
     * Runs once per registration because it detaches at once. A resource without data still fits
     * the camera and draws no polylines.
     */
    private void onPoisLoaded(Resource<List<JourneyPoiResponse>> resource) {
        stopObservingTrip();

        List<JourneyPoiResponse> poiList = resource.getData();
        ArrayList<List<LatLng>> polylines = new ArrayList<>();

        if(poiList != null) {
            for(int i = 0; i < poiList.size(); i++) {

                JourneyPoiResponse poiResponse = poiList.get(i);
                // Null POIs and POIs without details are skipped. A null disabled flag counts as
                // enabled, and only an explicit true excludes the POI.
                if(poiResponse != null && poiResponse.getDetails() != null &&
                        !(poiResponse.getDetails().getDisabled() != null && poiResponse.getDetails().getDisabled())) {

                    // A marker needs both coordinates and a non-empty type. A POI lacking them can
                    // still contribute a speed-log polyline below.
                    if(poiResponse.getLng() != null && poiResponse.getLat() != null &&
                            poiResponse.getType() != null && !Objects.equals(poiResponse.getType(), "")) {
                        LatLng latLng = new LatLng(poiResponse.getLat(), poiResponse.getLng());

                        addPoiMarker(latLng, poiResponse.getIconMapName(), poiResponse);
                        routePoints.add(latLng);
                    }

                    // Each POI with a speed-log list becomes one polyline, holding only the
                    // entries that have both coordinates. The polyline may therefore be empty.
                    if(poiResponse.getDetails() != null && poiResponse.getDetails().getSpeedLogs() != null) {
                        ArrayList<SpeedLogs> speedLogsList = poiResponse.getDetails().getSpeedLogs();
                        List<LatLng> points = new ArrayList<>();
                        for(int j = 0; j < speedLogsList.size(); j++) {
                            SpeedLogs speedLog = speedLogsList.get(j);
                            if(speedLog.getLocation() != null) {
                                SpeedLogLocation location = speedLog.getLocation();
                                Double lat = location.getLatitude();
                                Double lng = location.getLongitude();
                                if(lat != null && lng != null) {
                                    points.add(new LatLng(lat, lng));
                                }
                            }
                        }
                        polylines.add(points);
                    }
                }
            }
        }

        // Refitted after the POIs are appended, so the bounds cover the endpoints plus every POI
        // marker.
        fitCameraToRoute();
        drawSpeedLogPolylines(polylines);
    }

    /**
     * A stored entity is preferred. Without one, the driving session with the same id is watched
     * until it is complete enough to show.
     */
    private void onTripEntityRetrieved(TripEntity tripEntity) {
        AppLog.logIfInitialized(LOG_TAG, "onTripEntityRetrieved: " + tripEntity);
        if (tripEntity != null) {
            bindTrip(tripEntity.toTrip());
        } else {
            drivingSessionLiveData = viewModel.getDrivingSessionById(tripId);
            drivingSessionLiveData.observe(this, drivingSessionEntity -> onDrivingSessionRetrieved(drivingSessionEntity));
        }
    }

    /**
     * Must run after onUserLoaded and onParametersLoaded, because it reads userProperties and
     * isBenchmark. It ends in enableContent, which draws the map.
     */
    private void bindTrip(Trip trip) {
        this.trip = trip;

        tripMapHelper.setManualEntry(isBenchmark);
        tripMapHelper.setAutoStart(userProperties.useImperialMeasure());

        TripItem item = tripMapHelper.bindTrip(trip, true, false, null);
        // The one-shot callback waits for the binding to apply the new item and only then fills
        // endLabel. Setting it earlier would be overwritten by the rebind.
        cardBinding.addOnRebindCallback(new androidx.databinding.OnRebindCallback<TripCardBinding>() {
            @Override
            public void onBound(TripCardBinding viewDataBinding) {
                tripMapHelper.initAddressLookups();

                if (viewDataBinding.getTrip() != null) {
                    SpannableString endLabelStr = SummaryFormatter.format(getContext(), item.toSummary());
                    cardBinding.endLabel.setText(endLabelStr);
                }

                // Removes itself so that later rebinds do not redo the address lookups.
                cardBinding.removeOnRebindCallback(this);
            }
        });

        cardBinding.setTrip(item);

        // Without scores, the actions row is hidden and no score label is filled. The map is still
        // drawn through enableContent.
        Score scores = this.trip.getScores();
        if (scores == null) {
            cardBinding.actionsLayout.setVisibility(View.GONE);
            enableContent();
        } else {
            cardBinding.actionsLayout.setVisibility(View.VISIBLE);

            cardBinding.startLabel.setText(String.format(getString(com.oblazo.zenefleet.R.string.event_view_risk), String.valueOf(scores.riskAlertCount)));

            cardBinding.originLabel.setText(String.format(getString(com.oblazo.zenefleet.R.string.event_view_distraction), String.valueOf(scores.distractionCount)));

            HarshEventsCollection harshEvents = scores.harshEvents;
            // On the matching platform, harsh acceleration and braking counts replace the eco
            // count. The counts come from the harshEvents collection when present, otherwise from
            // the flat score fields.
            if(PlatformCheck.Companion.getMatchesTarget()) {
                String acceleration = String.valueOf(harshEvents != null ? harshEvents.harshAccelerationEvents : scores.harshAccelerationEventCount);
                // The label is the title followed by a colon and the count, with no space. For
                // example, 3 events give the title text then ":3".
                String aText = getString(com.oblazo.zenefleet.R.string.eco_harsh_acceleration_title) + ":" + acceleration;
                cardBinding.shareIcon.setImageResource(com.oblazo.zenefleet.R.drawable.harsh_acceleration_icon);
                cardBinding.distanceLabel.setText(aText);

                String braking = String.valueOf(harshEvents != null ? harshEvents.harshBrakeEvents : scores.harshBrakeEventCount);
                String bText = getString(com.oblazo.zenefleet.R.string.eco_harsh_braking_title) + ":" + braking;
                cardBinding.priceLabel.setText(bText);
            } else {
                cardBinding.distanceLabel.setText(String.format(getString(com.oblazo.zenefleet.R.string.event_view_eco), String.valueOf(scores.ecoEvents)));
            }

            // Fatigue minutes are shown through formatElapsedShort instead of as a raw number.
            cardBinding.durationLabel.setText(String.format(getString(com.oblazo.zenefleet.R.string.event_view_fatigue), TextFormatUtils.formatElapsedShort(getContext(), scores.fatigueDurationMinutes)));

            // Uses one decimal in the default locale, so 12.345 becomes "12.3%". Locales with a
            // decimal comma give "12,3%".
            cardBinding.titleLabel.setText(String.format(getString(com.oblazo.zenefleet.R.string.event_view_speeding), String.format("%.1f", scores.timePercentSpeeding) + "%"));
            enableContent();
        }
    }

    /**
     * Only a successful resource continues the chain. Loading or error states leave the card
     * unbound.
     */
    private void onUserLoaded(Resource<UserProperties> resource) {
        AppLog.logIfInitialized(LOG_TAG, "onUserLoaded: ");
        if (Resource.isOk(resource)) {
            userProperties = resource.getData();
            // Parameters are read from AppSession rather than observed, so a null value at this
            // moment stops the chain.
            onParametersLoaded(AppSession.getInstance().getParameters());
        }
    }

    /**
     * Sets the card flags before the trip is requested, so the first bind already sees them.
     */
    private void onParametersLoaded(Parameters parameters) {
        if (parameters != null) {
            isBenchmark = UserProperties.isBenchmark(getContext(), userProperties, parameters);
            cardBinding.setTripSelected(userProperties.isHardwareAppType());
            cardBinding.setShowMapRoute(PlatformCheck.Companion.getMatchesTarget());
            cardBinding.setShowDetails(true);
            // Observed with the fragment as owner. Every later change to the entity rebinds the
            // card and redraws the map.
            viewModel.getTripEntity(tripId).observe(this, tripEntity -> onTripEntityRetrieved(tripEntity));
        }
    }

    private void fitCameraToRoute() {
        // Check if routePoints is empty
        if (routePoints != null && !routePoints.isEmpty()) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng point : routePoints) {
                builder.include(point);
            }
            LatLngBounds bounds = builder.build();

            // The 100 is padding in pixels between the route bounds and the map edges.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 100);
            map.moveCamera(cu);
        }
    }

    /**
     * When both summaries are absent, the header holding the map is hidden and no map is
     * requested.
     */
    private void showEventSummary() {
        EventSummary summary = trip.getEventSummary();
        CustomEventSummary customEventSummary = trip.getCustomEventSummary();
        if ((summary == null) && (customEventSummary == null)) {
            cardBinding.headerLayout.setVisibility(View.GONE);
        } else {
            createMapView(summary, customEventSummary);
        }
    }

    /**
     * Each POI marker stores its popup content in the snippet as Gson JSON of InfoWindowData. The
     * title and details are resolved to strings here, using the user's imperial or metric choice.
     */
    private void addPoiMarker(LatLng latLng, int iconMapName, JourneyPoiResponse poiResponse) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // Drawn below the endpoint markers, which use z-index 2.
        markerOptions.zIndex(1.0f);
        markerOptions.icon(drawableToBitmapDescriptor(getActivity().getResources().getDrawable(iconMapName)));
        Gson objectDumper = new Gson();
        InfoWindowData infoWindowData = new InfoWindowData();

        infoWindowData.setTitle(getActivity().getResources().getString(poiResponse.getTitleId()));
        infoWindowData.setImageRes(poiResponse.getIconMapName());
        infoWindowData.setDetails(poiResponse.getDetails(getContext(), userProperties.useImperialMeasure()));

        // The info window data is handed to the marker in serialized form
        String jSONPle = objectDumper.toJson(infoWindowData);
        markerOptions.snippet(jSONPle);
        map.addMarker(markerOptions);
        // The adapter and the click listener are replaced on every call. The last ones set serve
        // all markers, and each call installs the same kind.
        MapInfoWindowAdapter mapInfoWindowAdapter = new MapInfoWindowAdapter(getContext());
        map.setInfoWindowAdapter(mapInfoWindowAdapter);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // A tap on an open info window hides it, and a tap on a hidden one shows it again.
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if(marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
            }
        });
    }

    /**
     * Start and finish differ only in icon. Both sit above POI markers and switch the map back to
     * normal tiles.
     */
    private void addEndpointMarker(LatLng latLng, boolean isStartLocation) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.zIndex(2.0f);

        if (isStartLocation) {
            markerOptions.icon(drawableToBitmapDescriptor(getActivity().getResources().getDrawable(com.oblazo.zenefleet.R.drawable.trip_start_dot)));
        } else {
            markerOptions.icon(drawableToBitmapDescriptor(getActivity().getResources().getDrawable(com.oblazo.zenefleet.R.drawable.ic_destination_location)));
        }

        map.addMarker(markerOptions);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Each list becomes its own 10-pixel amber line, so separate POIs are never joined into one
     * path.
     */
    private void drawSpeedLogPolylines(ArrayList<List<LatLng>> speedLogLists) {
        for(int i = 0; i < speedLogLists.size(); i++) {
            PolylineOptions polylineOptions = new PolylineOptions()
                    .addAll(speedLogLists.get(i))
                    .width(10)
                    .color(Color.parseColor("#F1B311"));

            map.addPolyline(polylineOptions);
        }
    }

    /**
     * Runs after cardBinding is bound from the stub. It starts the MapView lifecycle at once,
     * since MapView must receive onCreate before it is used.
     */
    @Override
    protected void disableView(View root) {
        super.disableView(root);
        cardBinding.mapView.setClipToOutline(true);
        // Passing null means the MapView restores none of its own saved state.
        cardBinding.mapView.onCreate(null);
        cardBinding.mapView.onResume();
    }

    @Override
    protected void inflateContentStub(ViewStub stub) {
        stub.setLayoutResource(com.oblazo.zenefleet.R.layout.fragment_trip_map_view);
        // The listener is set before inflate so cardBinding exists as soon as the stub is inflated.
        stub.setOnInflateListener((s, inflated) -> onStubInflated(s, inflated));
        stub.inflate();
    }

    /**
     * The toolbar is inflated without attaching it, then added to the app bar by hand.
     */
    @Override
    protected void onCreateContent(ViewGroup parent, LayoutInflater inflater, Bundle savedInstanceState) {
        AppBarLayout appBar = parent.findViewById(com.oblazo.zenefleet.R.id.appbar);
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) inflater.inflate(com.oblazo.zenefleet.R.layout.save_toolbar, appBar, false);
        appBar.addView(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred over the arguments when it holds an id. Both keep the id under KEY_ID.
        Bundle bundle = savedInstanceState != null && savedInstanceState.containsKey(KEY_ID) ? savedInstanceState : getArguments();
        tripId = bundle.getString(KEY_ID);
        // Scoped to the activity held by the base class, so the ViewModel outlives this fragment's
        // view.
        viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(TripViewModel.class);
        tripMapHelper = new TripDetailPresenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Both the content back button and the toolbar back button route to the activity's back
        // handling.
        view.findViewById(com.oblazo.zenefleet.R.id.back_button).setOnClickListener(clickedView -> onBackButtonClicked(clickedView));
        ImageButton backButton = (ImageButton) findToolbarView(com.oblazo.zenefleet.R.id.back_button);
        backButton.setImageResource(com.oblazo.zenefleet.R.drawable.ic_arrow_back_24dp);
        backButton.setOnClickListener(clickedView -> onCloseButtonClicked(clickedView));

        MaterialButton endButton = (MaterialButton) findToolbarView(com.oblazo.zenefleet.R.id.end_button);
        // The button stays invisible but still takes its place in the toolbar layout.
        endButton.setVisibility(View.INVISIBLE);
        endButton.setText(getString(com.oblazo.zenefleet.R.string.edit));
        endButton.setContentDescription(getString(com.oblazo.zenefleet.R.string.trip_details_edit_button));

        return view;
    }

    /**
     * Clears the map and drops the reference, so the next createMapView fetches a fresh map
     * asynchronously.
     */
    void releaseMap() {
        if (map != null) {
            map.clear();
            map.setMapType(GoogleMap.MAP_TYPE_NONE);
        }
        map = null;
    }

    /**
     * Order matters here. The map is released and the POI observer removed before the MapView is
     * destroyed and the view torn down.
     */
    @Override
    public void onDestroyView() {
        releaseMap();
        stopObservingTrip();
        if (cardBinding != null) {
            cardBinding.mapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * MapView needs every host lifecycle event forwarded. The null check covers calls made before
     * the stub is inflated.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cardBinding != null) {
            cardBinding.mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cardBinding != null) {
            cardBinding.mapView.onResume();
        }
    }

    /**
     * The id is written only once a trip is bound. Before that, onCreate falls back to the
     * arguments.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (trip != null) {
            outState.putString(KEY_ID, trip.getId());
        }

        if (cardBinding != null) {
            cardBinding.mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Starts the loading chain. Each later step is triggered by the callback of the step before
     * it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getUserProperties().observe(getViewLifecycleOwner(), resource -> onUserLoaded(resource));
    }

    /**
     * Removes every observer this fragment owns on the LiveData that getJourneyPois returns for
     * tripId.
     */
    void stopObservingTrip() {
        viewModel.getJourneyPois(tripId).removeObservers(this);
    }

    /**
     * Needs trip to be set. The title is the trip's long start date with each word capitalized,
     * and the map follows it.
     */
    @Override
    protected void enableContent() {
        super.enableContent();
        setTitle(TextFormatUtils.capitalizeWords(DateTimeUtils.formatLongDate(trip.getStartTimestamp())));
        showEventSummary();
    }
}
