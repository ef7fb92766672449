/*
 * Shows the details of one recorded trip, or of the driving session that has just ended. The
 * screen has a map header with either one merged map or separate start and end maps, a score line,
 * classification controls and a list of scoring pillars. Loading runs as a chain of LiveData
 * callbacks: user properties, then the session's parameters, then a stored trip entity or a
 * driving session, each ending in bindTrip, which fills the data binding and calls enableContent
 * to draw the maps. The three MapViews are created when the content stub inflates and then get the
 * fragment's pause, resume, low-memory, save and destroy calls. Header actions go to a
 * TripDetailPresenter, which reports back through the TripActionListener methods so that changes
 * are saved through the activity-scoped TripViewModel.
 */
package com.oblazo.zenefleet.view.trips;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.EventLocation;
import com.oblazo.zenefleet.model.EventSummary;
import com.oblazo.zenefleet.model.HarshEventsCollection;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.Pillar;
import com.oblazo.zenefleet.model.PillarsHelper;
import com.oblazo.zenefleet.model.RiskExtra;
import com.oblazo.zenefleet.model.SavedLocation;
import com.oblazo.zenefleet.model.Score;
import com.oblazo.zenefleet.model.SpeedingMagnitude;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.model.UserProperties;

import app.AppSession;
import app.databinding.TripDetailsBinding;
import app.profile.AddEditSavedLocationFragment;
import app.screens.ToolbarFragment;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.FavouriteLocationMatcher;
import app.util.GeocodingHelper;
import app.util.PlatformCheck;
import app.util.Resource;
import app.util.TextFormatUtils;

import ci.AnalyticsEvents;

import formatting.SummaryFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the presenter's listener, so header actions handled by TripDetailPresenter come back
 * here as navigation or as saves.
 */
public class TripDetailsFragment extends ToolbarFragment implements TripDetailPresenter.TripActionListener {

    private static final String LOG_TAG = AppLog.tagFor(TripDetailsFragment.class);
    /**
     * These keys are shared by the factory arguments and the saved state, so onCreate can read
     * either bundle the same way.
     */
    private static final String END_OF_JOURNEY_KEY = "END_OF_JOURNEY";
    private static final String ID_KEY = "id";
    /**
     * Request code given to AddTripFragment as its target request; onActivityResult reacts only to
     * this code.
     */
    private static final int REQUEST_TRIP_ADDED = 103;

    /**
     * ONEMAP puts both trip points on one merged map, and TWOMAPS uses separate start and end
     * maps. MapSection picks which points a given map receives.
     */
    public enum MapLayout {TWOMAPS, ONEMAP}
    public enum MapSection {START, END, BOTH}

    private TripDetailsBinding binding;
    private TripViewModel tripViewModel;
    private UserProperties userProperties;
    /**
     * Start and finish positions for the merged map. The list is rebuilt on each BOTH bind and
     * read by fitMapBounds.
     */
    private ArrayList<LatLng> mapPoints = new ArrayList<LatLng>();

    /**
     * GoogleMap handles for thirdMapView (start), mapView (end) and secondMapView (merged). Each
     * is null until getMapAsync delivers it and again after releaseMaps, and that null check
     * decides whether a create call fetches the map or reuses it.
     */
    private GoogleMap startMap;
    private GoogleMap endMap;
    private GoogleMap mergedMap;

    private TripDetailPresenter presenter;
    private Trip trip;
    private Parameters parameters;

    /**
     * Route selection as last set through onTripModelChanged. It is passed back into every
     * presenter.bindTrip call and cleared after an edit.
     */
    private boolean routeSelected;
    private boolean endOfJourney;
    private String tripId;
    /**
     * Kept in a field so its observers can be removed once a usable session has been bound.
     */
    private LiveData<DrivingSessionEntity> sessionLiveData;
    private MapLayout mapLayout;

    /**
     * The arguments carry only the id, so END_OF_JOURNEY reads as false and loading starts from
     * getTripEntity.
     */
    public static TripDetailsFragment newInstanceForTrip(String tripId) {
        TripDetailsFragment instance = new TripDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ID_KEY, tripId);
        instance.setArguments(args);
        return instance;
    }

    /**
     * The arguments carry only the flag, so tripId is null and loading starts from the current
     * driving session.
     */
    public static TripDetailsFragment newEndOfJourneyInstance() {
        TripDetailsFragment instance = new TripDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(END_OF_JOURNEY_KEY, true);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state, the bundle from getArguments() is read instead. Both bundles use the same
        // keys, because onSaveInstanceState writes them.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        endOfJourney = savedInstanceState.getBoolean(END_OF_JOURNEY_KEY, false);
        tripId = savedInstanceState.getString(ID_KEY);
        // Scoped to the host activity rather than to this fragment, so the view model outlives
        // this fragment's views.
        tripViewModel = ViewModelProviders.of(activity)
                .get(TripViewModel.class);
        presenter = new TripDetailPresenter(getContext());
    }

    @Override
    protected void inflateContentStub(ViewStub stub) {
        // The inflate listener binds the view before anything else touches binding, and
        // onBindingInflated also starts the map views.
        stub.setLayoutResource(R.layout.fragment_trip_details);
        stub.setOnInflateListener(this::onBindingInflated);
        stub.inflate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View result = super.onCreateView(inflater, container, savedInstanceState);
        toolbar.findViewById(R.id.back_button).setOnClickListener(this::onToolbarBackClicked);
        ImageButton backButton = (ImageButton) findToolbarView(R.id.back_button);
        backButton.setImageResource(R.drawable.ic_arrow_back_24dp);
        backButton.setOnClickListener(this::onBackButtonClicked);

        MaterialButton endTripButton = (MaterialButton) findToolbarView(R.id.end_button);
        // When AppSession reports an app type, the edit button is made INVISIBLE, so it keeps its
        // space in the toolbar. Otherwise it opens an editor through onEditClicked.
        if (AppSession.hasAppType()) {
            endTripButton.setVisibility(View.INVISIBLE);
        } else {
            endTripButton.setVisibility(View.VISIBLE);
            String buttonText = getString(R.string.edit);
            // Labels longer than 6 characters are replaced by an edit icon
            if (buttonText.length() > 6) {
                int iconColor = PlatformCheck.Companion.getMatchesTarget() ?
                        R.color.off_white : R.color.dark_teal;
                endTripButton.setIconTintResource(iconColor);
                endTripButton.setIconGravity(MaterialButton.ICON_GRAVITY_END);
                endTripButton.setIcon(getContext().getDrawable(R.drawable.ic_edit_new));
            } else {
                // A label within the limit, for example one of four characters, is set as plain
                // text. The content description below is set in both cases.
                endTripButton.setText(buttonText);
            }
            endTripButton.setContentDescription(getString(R.string.trip_details_edit_button));
            endTripButton.setOnClickListener(this::onEditClicked);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding stays null if the content stub never inflated, so the map views are forwarded
        // lifecycle calls only when they exist.
        if (binding != null) {
            binding.headerBinding.thirdMapView.onDestroy();
            binding.headerBinding.mapView.onDestroy();
            binding.headerBinding.secondMapView.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        // releaseMaps nulls the cached handles, so a recreated view fetches new GoogleMap objects
        // through getMapAsync instead of drawing on ones tied to the old MapViews.
        binding.loaderView.stopLoading();
        releaseMaps();
        super.onDestroyView();
    }

    @Override
    public void onTripModelChanged(TripItem tripItem, boolean userSelected) {
        // A user selection always selects, and any other change flips the flag. For example, with
        // isSelected true, userSelected false gives false, while userSelected true keeps it true.
        tripItem.setSelected(userSelected || !tripItem.isSelected());
        routeSelected = tripItem.isSelected();
    }

    @Override
    public void onStartLocationRequested(Trip updatedTrip) {
        // Only a trip that has an event summary and no custom summary can be turned into a saved
        // location.
        if (updatedTrip.getCustomEventSummary() != null) {
            return;
        }
        if (updatedTrip.getEventSummary() == null) {
            return;
        }
        EventLocation startLocation = updatedTrip.getEventSummary().startLocation;
        // A start point that matches an existing favourite opens that favourite for editing.
        // Otherwise, when the point exists, a new saved location is prefilled with its address and
        // coordinates. With no match and no point, nothing opens.
        int existingIndex = FavouriteLocationMatcher.findMatchingFavouriteIndex(startLocation,
                userProperties.getFavouriteLocations());
        if (existingIndex >= 0) {
            activity.showFragment(
                    AddEditSavedLocationFragment.newInstanceForIndex(existingIndex));
        } else if (updatedTrip.getEventSummary().startLocation != null) {
            activity.showFragment(
                    AddEditSavedLocationFragment.newInstanceForAddress(
                            updatedTrip.getEventSummary().startAddress,
                            updatedTrip.getEventSummary().startLocation.latitude,
                            updatedTrip.getEventSummary().startLocation.longitude)
            );
        }
    }

    @Override
    public void onTripTypeChanged(Trip updatedTrip) {
        // Uses the id of the bound trip field rather than of updatedTrip, and passes endOfJourney
        // on to the purpose screen.
        activity.showFragment(
                TripPurposeFragment.newInstanceFor(
                        trip.getId(), endOfJourney));
    }

    @Override
    public void onTripBusinessChanged(Trip updatedTrip) {
        AppLog.logIfInitialized(LOG_TAG, "onTripDetailsRequested: N/A");
    }

    @Override
    public void onEndLocationRequested(Trip updatedTrip) {
        if (updatedTrip.getCustomEventSummary() != null) {
            return;
        }
        if (updatedTrip.getEventSummary() == null) {
            return;
        }
        // Follows the same steps as onStartLocationRequested, but for the finish point and the end
        // address.
        EventLocation finishLocation = updatedTrip.getEventSummary().finishLocation;
        int existingIndex = FavouriteLocationMatcher.findMatchingFavouriteIndex(finishLocation,
                userProperties.getFavouriteLocations());
        if (existingIndex >= 0) {
            activity.showFragment(
                    AddEditSavedLocationFragment.newInstanceForIndex(existingIndex));
        } else if (updatedTrip.getEventSummary().finishLocation != null) {
            activity.showFragment(
                    AddEditSavedLocationFragment.newInstanceForAddress(
                            updatedTrip.getEventSummary().endAddress,
                            updatedTrip.getEventSummary().finishLocation.latitude,
                            updatedTrip.getEventSummary().finishLocation.longitude)
            );
        }
    }

    @Override
    public void onTripEdited(Trip trip) {
        // Saving goes through the view model. executePendingBindings then applies queued binding
        // changes at once instead of on the next frame.
        tripViewModel.saveTrip(trip);
        routeSelected = false;
        binding.executePendingBindings();
    }

    @Override
    public void onTripAddressesResolved(Trip trip) {
        // Resolved addresses are persisted the same way as edits, but the route selection is left
        // as it is.
        tripViewModel.saveTrip(trip);
        binding.executePendingBindings();
    }

    @Override
    public void onTripClassificationChanged(Trip trip) {
        tripViewModel.saveTrip(trip);
        binding.executePendingBindings();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.headerBinding.thirdMapView.onPause();
            binding.headerBinding.mapView.onPause();
            binding.headerBinding.secondMapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.headerBinding.thirdMapView.onResume();
            binding.headerBinding.mapView.onResume();
            binding.headerBinding.secondMapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id of the bound trip is saved, or the requested id while no trip has been bound.
        if (trip != null) {
            outState.putString(ID_KEY, trip.getId());
        } else {
            outState.putString(ID_KEY, tripId);
        }
        outState.putBoolean(END_OF_JOURNEY_KEY, endOfJourney);
        if (binding != null) {
            // Each MapView writes its state into the same outState bundle as the fragment's keys.
            binding.headerBinding.thirdMapView.onSaveInstanceState(outState);
            binding.headerBinding.mapView.onSaveInstanceState(outState);
            binding.headerBinding.secondMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (binding != null) {
            binding.headerBinding.thirdMapView.onLowMemory();
            binding.headerBinding.mapView.onLowMemory();
            binding.headerBinding.secondMapView.onLowMemory();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen view is logged on every start, so returning from another screen logs it
        // again.
        AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_DETAILS_SCREEN);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here, once per view: user properties lead to parameters, and parameters
        // lead to the trip or session, all observed for the view's lifetime.
        tripViewModel
                .getUserProperties()
                .observe(getViewLifecycleOwner(), this::onUserLoaded);
    }

    private void promptSync() {
        // Opens the map screen only when the trip is not personal-only and is already synced. Any
        // other click on the map container does nothing.
        if (isNotSyncedLocally()) {
            if (trip.isSynced()) {
                activity.showFragment(TripMapFragment.newInstance(trip.getId()));
            }
        }
    }

    private boolean isNotSyncedLocally() {
        List<SavedLocation> favouriteLocations =
                userProperties.getFavouriteLocations();
        // Binds the trip through the presenter again only to read its summary, so trip and
        // userProperties must be set before the map container is clicked.
        TripItem item = presenter.bindTrip(trip, true, routeSelected, favouriteLocations);
        return !item.toSummary().isPersonalOnly();
    }

    private void setupMapListeners(GoogleMap map) {
        if (map != null) {
            // With gestures and the map toolbar off, the maps act as static previews, and clicks
            // are only logged.
            map.setOnMapClickListener(this::onMapClick);
            map.getUiSettings().setAllGesturesEnabled(false);
            map.getUiSettings().setMapToolbarEnabled(false);
        }
    }

    private void onMapClick(LatLng latlng) {
        AppLog.logIfInitialized(LOG_TAG, "onMapClick: ignore touch " + latlng);
    }

    private void onEndMapReady(EventSummary eventSummary,
                               CustomEventSummary customEventSummary,
                               GoogleMap map) {
        // Each ready callback initialises the Maps SDK before any camera or icon call, caches the
        // map, and then binds it exactly as a reused map would be bound.
        MapsInitializer.initialize(getContext().getApplicationContext());
        endMap = map;
        setupMapListeners(map);
        bindMapView(binding.headerBinding.mapView, endMap, eventSummary,
                customEventSummary, MapSection.END);
    }

    private void onMergedMapReady(EventSummary eventSummary,
                                  CustomEventSummary customEventSummary,
                                  GoogleMap map) {
        // Same sequence as onEndMapReady, for the merged map, which shows both sections.
        MapsInitializer.initialize(getContext().getApplicationContext());
        mergedMap = map;
        setupMapListeners(map);
        bindMapView(binding.headerBinding.secondMapView, mergedMap, eventSummary,
                customEventSummary, MapSection.BOTH);
    }

    private void onStartMapReady(EventSummary eventSummary,
                                CustomEventSummary customEventSummary,
                                GoogleMap map) {
        // Same sequence as onEndMapReady, for the start map.
        MapsInitializer.initialize(getContext().getApplicationContext());
        startMap = map;
        setupMapListeners(map);
        bindMapView(binding.headerBinding.thirdMapView, startMap, eventSummary,
                customEventSummary, MapSection.START);
    }

    private void releaseMaps() {
        // Each map is cleared and set to MAP_TYPE_NONE before its handle is dropped, so no markers
        // or tiles stay drawn on it.
        if (startMap != null) {
            startMap.clear();
            startMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            startMap = null;
        }
        if (endMap != null) {
            endMap.clear();
            endMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            endMap = null;
        }
        if (mergedMap != null) {
            mergedMap.clear();
            mergedMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            mergedMap = null;
        }
    }

    private void createStartMapView(EventSummary eventSummary,
                                    CustomEventSummary customEventSummary) {
        AppLog.logIfInitialized(LOG_TAG, "createStartMapView");
        // The first call fetches the map asynchronously and binds it in the callback. Later calls,
        // for example after the trip entity emits again, rebind the cached map at once.
        if (startMap == null) {
            binding.headerBinding.thirdMapView.getMapAsync(map ->
                    onStartMapReady(eventSummary, customEventSummary, map));
        } else {
            bindMapView(binding.headerBinding.thirdMapView, startMap, eventSummary,
                    customEventSummary, MapSection.START);
        }
    }

    private void createEndMapView(EventSummary eventSummary,
                                  CustomEventSummary customEventSummary) {
        AppLog.logIfInitialized(LOG_TAG, "createEndMapView");
        // Same fetch-or-reuse choice as createStartMapView, for the end map.
        if (endMap == null) {
            binding.headerBinding.mapView.getMapAsync(map ->
                    onEndMapReady(eventSummary, customEventSummary, map));
        } else {
            bindMapView(binding.headerBinding.mapView, endMap, eventSummary,
                    customEventSummary, MapSection.END);
        }
    }

    private void createMergedMapView(EventSummary eventSummary,
                                     CustomEventSummary customEventSummary) {
        AppLog.logIfInitialized(LOG_TAG, "create merged MapView");
        // Same fetch-or-reuse choice as createStartMapView, for the merged map.
        if (mergedMap == null) {
            binding.headerBinding.secondMapView.getMapAsync(map ->
                    onMergedMapReady(eventSummary, customEventSummary, map));
        } else {
            bindMapView(binding.headerBinding.secondMapView, mergedMap, eventSummary,
                    customEventSummary, MapSection.BOTH);
        }
    }

    private void bindMapView(MapView mapView,
                             GoogleMap map,
                             EventSummary eventSummary,
                             CustomEventSummary customEventSummary,
                             MapSection mapSection) {
        // The header and the map view are shown before loading, and loadMapView can hide the map
        // again when it finds no position.
        binding.headerBinding.headerLayout.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.VISIBLE);
        // Positions come from the event summary and addresses from the custom summary. Either
        // summary may be null, which leaves the matching values null.
        EventLocation startLocation;
        if (eventSummary != null) {
            startLocation = eventSummary.startLocation;
        } else {
            startLocation = null;
        }
        String startAddress;
        if (customEventSummary != null) {
            startAddress = customEventSummary.startAddress;
        } else {
            startAddress = null;
        }
        String finishAddress = null;
        EventLocation finishLocation;
        if (eventSummary != null) {
            finishLocation = eventSummary.finishLocation;
        } else {
            finishLocation = null;
        }
        if (customEventSummary != null) {
            finishAddress = customEventSummary.finishAddress;
        }
        // START and END maps each get one point and centre their own camera. The merged map skips
        // the per-point camera moves and is framed by fitMapBounds instead.
        if (mapSection == MapSection.START) {
            loadMapView(map, startLocation, startAddress, true, true);
        } else if (mapSection == MapSection.END) {
            loadMapView(map, finishLocation, finishAddress, false, true);
        } else {
            // Clearing first removes old markers, because loadMapView with setCamera false never
            // clears the map.
            map.clear();
            loadMapView(map, startLocation, startAddress, true, false);
            loadMapView(map, finishLocation, finishAddress, false, false);
            mapPoints.clear();
            // Bounds are fitted only when both event locations exist. With one or none, the camera
            // stays where it was.
            if (startLocation != null && finishLocation != null) {
                LatLng startLatlng = new LatLng(startLocation.latitude, startLocation.longitude);
                LatLng finishLatlng = new LatLng(finishLocation.latitude, finishLocation.longitude);
                mapPoints.add(startLatlng);
                mapPoints.add(finishLatlng);
                fitMapBounds();
            }
        }
    }

    private void fitMapBounds() {
        // The bounds enclose every point in mapPoints, and the camera adds 30 pixels of padding on
        // each side. The method is called only after two points were added.
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (LatLng point : mapPoints) {
            boundsBuilder.include(point);
        }
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30);
        mergedMap.moveCamera(update);
    }

    /**
     * Each small map has a placeholder card: infoCard stands in for the start map and mapCard for
     * the end map. A call leaves exactly one of the chosen pair visible, and INVISIBLE keeps the
     * layout size stable.
     */
    private void toggleMapVisibility(boolean showMap, boolean isStart) {
        if (showMap) {
            if (isStart) {
                binding.headerBinding.infoCard.setVisibility(View.INVISIBLE);
                binding.headerBinding.thirdMapView.setVisibility(View.VISIBLE);
            } else {
                binding.headerBinding.mapCard.setVisibility(View.INVISIBLE);
                binding.headerBinding.mapView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isStart) {
                binding.headerBinding.infoCard.setVisibility(View.VISIBLE);
                binding.headerBinding.thirdMapView.setVisibility(View.INVISIBLE);
            } else {
                binding.headerBinding.mapCard.setVisibility(View.VISIBLE);
                binding.headerBinding.mapView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Order matters here. The presenter's settings and listener are set before presenter.bindTrip
     * so the returned TripItem reflects them, and enableContent at the end reads this.trip.
     */
    private void bindTrip(Trip trip) {
        this.trip = trip;
        presenter.setManualEntry(false);
        presenter.setAutoStart(userProperties.useImperialMeasure());
        presenter.setListener(this);
        List<SavedLocation> favouriteLocations =
                userProperties.getFavouriteLocations();
        final TripItem tripItem = presenter.bindTrip(trip,
                true, routeSelected, favouriteLocations);
        // Runs on rebinds of the trip summary. A hardware score is shown as a number, and any
        // other score through SummaryFormatter.
        binding.addOnRebindCallback(new OnRebindCallback<TripDetailsBinding>() {
            @Override public void onBound(TripDetailsBinding viewDataBinding) {
                presenter.initAddressLookups();
                if (viewDataBinding.getTripSummary() != null) {
                    TripSummary score = tripItem.toSummary();
                    if (tripItem.toSummary().hasHardwareScore()) {
                        setTripScore(score);
                    } else {
                        SpannableString text = SummaryFormatter.format(getContext(), score);
                        binding.headerBinding.statusText.setText(text);
                    }
                }
                // Because the callback removes itself, it runs once per bindTrip call, so repeated
                // rebinds do not stack handlers.
                binding.removeOnRebindCallback(this);
            }
        });
        binding.subtitleText.setOnClickListener(presenter::onDetailsClicked);
        binding.setTripSummary(tripItem);

        // When scores is null, the pillar list stays empty and the events view is still set,
        // followed by enableContent.
        Score scores = trip.getScores();
        boolean isHardwareAppType = userProperties.isHardwareAppType();
        ArrayList<Pillar> pillarList = new ArrayList<>();
        if (scores != null) {
            // Hardware trips show the pillars supplied with the score, mapped by PillarsHelper,
            // and return early so none of the pillars below are built. A null hardwarePillars
            // gives an empty list.
            if (isHardwareAppType) {
                if (scores.hardwarePillars != null) {
                    pillarList.addAll(scores.hardwarePillars);
                    PillarsHelper.Companion.mapPillars(pillarList);
                }
                TripEventsDetailsComposeViewKt.setTripEventsView(binding.composeView, pillarList);
                enableContent();
                return;
            }

            // Outside the hardware branch, risk, speeding, distraction and fatigue pillars are
            // always added. Each takes its count or duration as the score, with an event type
            // naming the unit.
            Pillar riskPillar = new Pillar();
            riskPillar.setType("sw_risk");
            riskPillar.setEventType("events");
            riskPillar.setExtras(new RiskExtra(scores.topAlerts));
            riskPillar.setScore((double) scores.riskAlertCount);
            pillarList.add(riskPillar);

            Pillar speedingPillar = new Pillar();
            speedingPillar.setType("sw_speeding");
            speedingPillar.setEventType("percentage");
            speedingPillar.setScore((double) scores.timePercentSpeeding);
            speedingPillar.setExtras(SpeedingMagnitude.createFromEventSummary(trip.getEventSummary()));
            pillarList.add(speedingPillar);

            Pillar distractionPillar = new Pillar();
            distractionPillar.setType("sw_distraction");
            distractionPillar.setEventType("events");
            distractionPillar.setScore((double) scores.distractionCount);
            pillarList.add(distractionPillar);

            Pillar fatiguePillar = new Pillar();
            fatiguePillar.setType("sw_fatigue");
            fatiguePillar.setEventType("duration");
            fatiguePillar.setScore((double) scores.fatigueDurationMinutes);
            pillarList.add(fatiguePillar);

            Pillar ecoPillar = new Pillar();
            ecoPillar.setType("sw_eco");
            ecoPillar.setEventType("events");
            ecoPillar.setScore((double) scores.ecoEvents);
            // With a matching platform check, the eco pillar is added and holds the harsh pillars
            // as extras when any exist. Otherwise the eco pillar is dropped and the harsh pillars
            // are listed on their own, which gives four to six pillars in all.
            List<Pillar> harshPillars = buildPillars(scores);
            // Harsh event pillars are either nested under the eco pillar or listed on their own
            if (PlatformCheck.Companion.getMatchesTarget()) {
                if (!harshPillars.isEmpty()) {
                    ecoPillar.setExtras(harshPillars);
                }
                pillarList.add(ecoPillar);
            } else {
                pillarList.addAll(harshPillars);
            }
        }

        TripEventsDetailsComposeViewKt.setTripEventsView(binding.composeView, pillarList);
        enableContent();
    }

    /**
     * A harsh pillar is included when its count is above zero, or always when the platform check
     * matches; then a missing collection gives a score of 0.0. For example, harsh null and no
     * match gives an empty list, while acceleration 2 and braking 0 with no match gives only an
     * acceleration pillar scored 2.0.
     */
    private static ArrayList<Pillar> buildPillars(Score scores) {
        ArrayList<Pillar> result = new ArrayList<>();
        HarshEventsCollection harsh = scores.harshEvents;
        boolean includeAll = PlatformCheck.Companion.getMatchesTarget();
        if ((harsh != null && harsh.harshAccelerationEvents > 0
                || includeAll)) {
            Pillar pillar = new Pillar();
            pillar.setType("sw_acceleration");
            pillar.setEventType("events");
            pillar.setScore(harsh == null ? 0.0 : (double) harsh.harshAccelerationEvents);
            result.add(pillar);
        }

        if ((harsh != null && harsh.harshBrakeEvents > 0
            || includeAll)) {
            Pillar pillar = new Pillar();
            pillar.setType("sw_braking");
            pillar.setEventType("events");
            pillar.setScore(harsh == null ? 0.0 : (double) harsh.harshBrakeEvents);
            result.add(pillar);
        }
        return result;
    }

    private void updateEventSummaries() {
        // With both summaries null, the whole header is hidden. Otherwise the layout chosen by
        // updateMapLayout decides between one merged map and the start and end pair.
        EventSummary eventSummary = trip.getEventSummary();
        CustomEventSummary customEventSummary = trip.getCustomEventSummary();
        updateMapLayout();
        if (eventSummary == null && customEventSummary == null) {
            binding.headerBinding.headerLayout.setVisibility(View.GONE);
        } else if (mapLayout != null) {
            // Repeats updateMapLayout's override, so a trip with a custom summary always uses the
            // two-map pair.
            if (mapLayout == MapLayout.ONEMAP
                    && trip.getCustomEventSummary() == null) {
                createMergedMapView(eventSummary, customEventSummary);
            } else {
                createStartMapView(eventSummary, customEventSummary);
                createEndMapView(eventSummary, customEventSummary);
            }
        }
    }

    private void updateMapLayout() {
        // TWOMAPS is set first, so the field is never null after this call. It becomes ONEMAP only
        // for non-hardware users whose parameters enable the driver trip view, and a custom
        // summary forces it back. For example, a software user with the view enabled and a trip
        // without a custom summary gets ONEMAP.
        MapLayout mapLayout = MapLayout.TWOMAPS;
        this.mapLayout = mapLayout;
        if (userProperties != null
                && parameters != null) {
            if (!userProperties.isHardwareAppType() &&
                parameters.getDriverAppTripViewEnabled()) {
                mapLayout = MapLayout.ONEMAP;
            }
            this.mapLayout = mapLayout;
        }
        if (trip != null && trip.getCustomEventSummary() != null) {
            this.mapLayout = MapLayout.TWOMAPS;
        }
        // ONEMAP shows bodyLayout and hides footerLayout, and TWOMAPS does the reverse.
        if (this.mapLayout == MapLayout.ONEMAP) {
            binding.headerBinding.footerLayout.setVisibility(View.GONE);
            binding.headerBinding.bodyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.footerLayout.setVisibility(View.VISIBLE);
            binding.headerBinding.bodyLayout.setVisibility(View.GONE);
        }
    }

    private void setTripScore(TripSummary score) {
        double tripScore = score.getScore();
        // A percentage label is formatted by SummaryFormatter. Any other label shows the score as
        // a locale integer, for example 87.6 shown as 88 in an English locale.
        if ("percentage".equals(score.getLabel())) {
            SpannableString text = SummaryFormatter.format(getContext(), score);
            binding.headerBinding.statusText.setText(text);
        } else {
            String text = NumberFormat.getIntegerInstance(Locale.getDefault())
                    .format(tripScore);
            binding.headerBinding.statusText.setText(text);
        }
    }

    private void loadMapView(GoogleMap map,
                             EventLocation location, String address, boolean isStart,
                             boolean setCamera) {
        // There is nothing to show when there is neither a position nor an address, or when no map
        // exists yet. A non-null map is then blanked and its placeholder card shown.
        if ((location == null && TextUtils.isEmpty(address)) || map == null) {
            AppLog.logDebug(LOG_TAG, "loadMapView: No location information for trip. Unable to generate map tiles.");
            if (map != null) {
                map.setMapType(GoogleMap.MAP_TYPE_NONE);
                toggleMapVisibility(false, isStart);
            }
            return;
        }

        // An address takes precedence over a stored position. It is geocoded, and the result
        // arrives later through onGeocodeResult, observed for the view's lifetime.
        if (!TextUtils.isEmpty(address)) {
            // geocode
            GeocodingHelper.getInstance(getContext())
                    .geocodeLocationName(address)
                    .observe(getViewLifecycleOwner(), coords-> onGeocodeResult(address, map, isStart, setCamera, coords));
        } else if (location != null) {
            toggleMapVisibility(true, isStart);
            setMapCamera(map, new LatLng(location.latitude, location.longitude),
                    isStart, setCamera);
        }
    }

    private void onGeocodeResult(String address, GoogleMap map, boolean isStart,
                                 boolean setCamera, LatLng coords) {
        // A failed geocode blanks the map and shows the placeholder card, the same handling as
        // missing data in loadMapView.
        if (coords == null) {
            AppLog.logDebug(LOG_TAG,
                    "loadMapView:.geoCoding No location found for address " + address);
            map.setMapType(GoogleMap.MAP_TYPE_NONE);
            toggleMapVisibility(false, isStart);
        } else {
            toggleMapVisibility(true, isStart);
            setMapCamera(map, coords, isStart, setCamera);
        }
    }

    private void setMapCamera(GoogleMap map, LatLng latLng, boolean isStart, boolean setCamera) {
        AppLog.logIfInitialized(LOG_TAG, "setMapCamera: check for setting the map the first time "
                +(map== startMap)+" position "+ latLng);
        // A marker is added only when there is a position and getActivity() is non-null. Otherwise the map
        // type is set to none.
        if (latLng != null && getActivity() != null) {
            if (setCamera) {
                // Center the camera on the position with a zoom level of 13.
                CameraUpdate location = CameraUpdateFactory.newLatLngZoom(latLng, 13);
                map.moveCamera(location);
                // Clearing after the camera move removes markers left by an earlier bind before
                // the new marker is added. The merged map is cleared once in bindMapView instead.
                map.clear();
            }

            // Add a marker at the specified latitude and longitude.
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // Start points use the start dot icon and finish points use the destination icon.
            if (isStart) {
                markerOptions.icon(drawableToMarkerIcon(
                        getActivity().getResources().getDrawable(R.drawable.trip_start_dot)));
            } else {
                markerOptions.icon(drawableToMarkerIcon(
                        getActivity().getResources().getDrawable(R.drawable.ic_destination_location)));
            }
            map.addMarker(markerOptions);
            // Restores normal tiles in case an earlier bind set the map type to none.
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            map.setMapType(GoogleMap.MAP_TYPE_NONE);
        }
    }

    private BitmapDescriptor drawableToMarkerIcon(Drawable drawable) {
        // Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap, because
        // BitmapDescriptorFactory is given a bitmap here rather than a drawable.
        Canvas canvas = new Canvas();
        Bitmap bitmap =
                Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void setContentVisibility(boolean enabled) {
        // Passing true shows the loader and hides the content container, as disableView does.
        // Passing false does the opposite once enableContent has bound a trip.
        binding.container.setVisibility(enabled ? View.GONE : View.VISIBLE);
        binding.loaderView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    private void onBindingInflated(ViewStub viewStub, View view) {
        // binding is assigned here, inside the stub's inflate call, so every later access to
        // binding relies on inflateContentStub having run.
        binding = DataBindingUtil.bind(view);
        disableView(view);
    }

    @Override
    protected void disableView(View view) {
        super.disableView(view);
        // The map views clip to their outline, so their drawing stays within the view's background
        // shape.
        binding.headerBinding.thirdMapView.setClipToOutline(true);
        binding.headerBinding.mapView.setClipToOutline(true);
        binding.headerBinding.secondMapView.setClipToOutline(true);

        // A MapView needs onCreate before it can draw, and passing null restores no earlier map
        // state. onResume follows at once, so the maps render without waiting for the fragment's
        // own onResume.
        binding.headerBinding.thirdMapView.onCreate(null);
        binding.headerBinding.mapView.onCreate(null);
        binding.headerBinding.secondMapView.onCreate(null);
        binding.headerBinding.thirdMapView.onResume();
        binding.headerBinding.mapView.onResume();
        binding.headerBinding.secondMapView.onResume();

        // Header controls forward to the presenter, whose results return through the listener
        // methods above. The map container instead checks the sync state here.
        binding.headerBinding.mapContainer.setOnClickListener(v -> promptSync());
        binding.headerBinding.secondaryButton.setOnClickListener(presenter::onEditClicked);
        binding.headerBinding.primaryButton.setOnClickListener(presenter::onEndTripClicked);
        binding.headerBinding.firstClassificationView.setClassificationListener(presenter);
        binding.headerBinding.secondClassificationView.setClassificationListener(presenter);
        binding.headerBinding.summaryText.setAnchorView(
                binding.headerBinding.firstClassificationView.getEndView());
        binding.headerBinding.eventLayout.setOnClickListener(presenter::onDetailsClicked);
        binding.headerBinding.itemList.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Disable item change animations.
        binding.headerBinding.itemList.setItemAnimator(null);
        // The horizontal list uses the presenter's mode helper as its adapter, so the presenter
        // controls its items.
        binding.headerBinding.itemList.setAdapter(presenter.getModeHelper());
        // The loader stays visible until a trip is bound.
        setContentVisibility(true);
    }

    @Override
    protected void onCreateContent(ViewGroup container, LayoutInflater inflater,
                                   Bundle savedInstanceState) {
        AppBarLayout appBarLayout = container.findViewById(R.id.appbar);
        // Inflated with the app bar as parent to get layout params, but not attached, and then
        // added with addView.
        CollapsingToolbarLayout toolbarSave = (CollapsingToolbarLayout)
                inflater.inflate(R.layout.save_toolbar, appBarLayout, false);
        appBarLayout.addView(toolbarSave);
    }

    @Override
    protected void enableContent() {
        super.enableContent();
        // The title is the trip's start date as a long date with each word capitalised. trip must
        // already be set; here it is called only from the end of bindTrip.
        String startDate = DateTimeUtils.formatLongDate(trip.getStartTimestamp());
        setTitle(TextFormatUtils.capitalizeWords(startDate));
        updateEventSummaries();
        setContentVisibility(false);
    }

    private void onToolbarBackClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onBackButtonClicked(View v) {
        getActivity().onBackPressed();
    }

    private void onUserLoaded(Resource<UserProperties> resource) {
        AppLog.logIfInitialized(LOG_TAG, "onUserLoaded: " + endOfJourney);
        if (Resource.isOk(resource)) {
            userProperties = resource.getData();
            // Parameters are read from AppSession at this moment. If they are null, nothing loads
            // until the user properties emit again.
            applyParameters(AppSession.getInstance().getParameters());
        }
    }

    private void applyParameters(Parameters parameters) {
        if (parameters != null) {
            this.parameters = parameters;
            // The loading flag is set only for the HARDWARE app type.
            binding.setLoading(AppSession.getAppType() == AppSession.AppType.HARDWARE);
            // End-of-journey screens follow the current driving session. Other screens look up the
            // stored trip by id and fall back to a session in onTripEntityRetrieved.
            if (endOfJourney) {
                sessionLiveData = tripViewModel.getDrivingSession();
                sessionLiveData.observe(getViewLifecycleOwner(), this::onDrivingSessionRetrieved);
            } else {
                tripViewModel.getTripEntity(tripId).observe(getViewLifecycleOwner(), this::onTripEntityRetrieved);
            }
            // Either flag off hides the toolbar edit button, and both off also hide the details
            // layout.
            if (!parameters.getEditableType()) {
                binding.headerBinding.secondClassificationView.setVisibility(View.GONE);
                findToolbarView(R.id.end_button).setVisibility(View.GONE);
            }
            if (!parameters.getEditableMode()) {
                binding.headerBinding.firstClassificationView.setVisibility(View.GONE);
                findToolbarView(R.id.end_button).setVisibility(View.GONE);
            }
            if (!parameters.getEditableMode()
                    && !parameters.getEditableType()) {
                binding.headerBinding.detailsLayout.setVisibility(View.GONE);
            }
            // Runs before any trip is bound, so only the user type and parameters shape the layout
            // here. enableContent recomputes the layout with the trip.
            updateMapLayout();
        }
    }

    private void onTripEntityRetrieved(TripEntity tripEntity) {
        AppLog.logIfInitialized(LOG_TAG, "onTripEntityRetrieved: " + tripEntity);
        // A stored trip is bound directly, and the observer stays attached, so later changes to
        // the entity rebind the screen. A missing entity is looked up as a driving session with
        // the same id.
        if (tripEntity != null) {
            bindTrip(tripEntity.toTrip());
        } else {
            sessionLiveData = tripViewModel.getDrivingSessionById(tripId);
            sessionLiveData.observe(getViewLifecycleOwner(), this::onDrivingSessionRetrieved);
        }
    }

    private void onDrivingSessionRetrieved(DrivingSessionEntity session) {
        // Sessions with no event summary are skipped unless their origin is MANUAL, and the
        // observer stays attached until one qualifies. After a bind, the session observers are
        // removed, so later session updates do not rebind.
        if (session != null && (session.eventSummary != null
                || "MANUAL".equals(session.origin))) {
            bindTrip(new Trip(session));
            sessionLiveData.removeObservers(getViewLifecycleOwner());
            // At the end of a journey the session is ended and the trip entity with the same id is
            // observed, so the screen picks up the stored trip when it appears.
            if (endOfJourney) {
                tripViewModel.endDrivingSession();
                AppLog.logIfInitialized(LOG_TAG, "onDrivingSessionRetrieved: listening to trip changes as the driving session may be syncing");
                tripViewModel.getTripEntity(trip.getId()).observe(getViewLifecycleOwner(), this::onTripEntityRetrieved);
            } else {
                AppLog.logIfInitialized(LOG_TAG, "onDrivingSessionRetrieved: already listening to trip changes");
            }
        }
    }

    private void onEditClicked(View view) {
        if (trip == null) {
            return;
        }
        // Manually added trips reopen in the add-trip form with this fragment as target, so its
        // result returns to onActivityResult. Recorded trips open the edit screen with the
        // imperial-measure flag.
        if (trip.isManuallyAdded()) {
            Fragment fragment = AddTripFragment.newInstanceForId(trip.getId());
            fragment.setTargetFragment(this, REQUEST_TRIP_ADDED);
            activity.showFragment(fragment);
        } else {
            // Load and edit trip
            activity.showFragment(TripEditFragment.newInstance(trip.getId(),
                            userProperties.useImperialMeasure()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only an OK result for the bound trip matters. The listener waits for the next back-stack
        // change, such as the form closing, then removes itself and posts a back press so this
        // screen closes too. Posting defers the back press until the current transaction is done.
        if (requestCode == REQUEST_TRIP_ADDED && Activity.RESULT_OK == resultCode) {
            Trip addedTrip = tripViewModel.getTrip();
            if (addedTrip != null && trip.getId().equals(addedTrip.getId())) {
                getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                    @Override public void onBackStackChanged() {
                        getFragmentManager().removeOnBackStackChangedListener(this);
                        getView().post(activity::onBackPressed);
                    }
                });
            }
        }
    }

    @Override
    public String getScreenName() {
        return "Trip Details Screen";
    }

}
