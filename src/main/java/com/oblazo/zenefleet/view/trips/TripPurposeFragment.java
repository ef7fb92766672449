/*
 * Lets the user pick a purpose for one trip from a three-column grid and add optional notes, then
 * saves it through the activity-scoped TripViewModel and returns to the previous screen. The trip
 * id and an end-of-journey flag come from the arguments or the saved state. onStart then observes
 * either the current driving session or the stored trip, and whichever arrives first builds the
 * Trip and calls enableContent to fill the form. Selection changes and text changes both run
 * updateSaveButton, which enables Save only when the chosen type or notes differ from the trip's
 * stored purpose. That enabled state also drives the unsaved-changes dialog on back and keeps
 * later trip updates from overwriting the form.
 */
package com.oblazo.zenefleet.view.trips;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import app.AppSession;
import app.databinding.SearchableListBinding;
import app.screens.ToolbarFragment;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.ViewUtils;

import ci.AnalyticsEvents;

import dialog.ConfirmationDialog;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.SavedLocation;
import com.oblazo.zenefleet.model.Trip;
import com.oblazo.zenefleet.model.TripPurpose;
import com.oblazo.zenefleet.model.UserProperties;

import java.util.List;

import purpose.PurposeAdapter;
import purpose.PurposeItem;

public class TripPurposeFragment extends ToolbarFragment implements TextWatcher {

  private static final String LOG_TAG = AppLog.tagFor(TripPurposeFragment.class);

  /**
   * These keys are used both in the creation arguments and in the saved instance state, so
   * onCreateView can read either bundle the same way.
   */
  private static final String PARAM_ID = "id";

  private static final String PARAM_END_OF_JOURNEY = "END_OF_JOURNEY";

  private String tripId;

  /**
   * Null until a trip entity or a qualifying driving session arrives; trySave, savePurpose and
   * updateSaveButton all read it, so they only work after enableContent has run.
   */
  private Trip trip;

  private MaterialButton saveButton;

  private TripItem formModel;

  private boolean endOfJourney;

  private PurposeAdapter purposeAdapter;

  private TripViewModel viewModel;

  private SearchableListBinding purposeBinding;

  /**
   * Kept in fields so the observers can be removed on the next onStart, or once a session has been
   * turned into a trip.
   */
  private LiveData<DrivingSessionEntity> sessionLiveData;

  private LiveData<TripEntity> tripLiveData;

  public static TripPurposeFragment newInstance(String tripId) {
    return newInstanceFor(tripId, false);
  }

  /**
   * With endOfJourney set to true, onStart watches the current driving session instead of the
   * stored trip with this id.
   */
  public static TripPurposeFragment newInstanceFor(String tripId, boolean endOfJourney) {
    TripPurposeFragment fragment = new TripPurposeFragment();
    Bundle args = new Bundle();
    args.putString(PARAM_ID, tripId);
    args.putBoolean(PARAM_END_OF_JOURNEY, endOfJourney);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Wired to the empty-text view: it saves the trip with a null purpose and leaves without asking,
   * even when there are unsaved edits.
   */
  private void clearPurposeAndClose(View view) {
    ViewUtils.hideKeyboard(view);
    trip.setPurpose(null);
    viewModel.saveTrip(trip);
    getParentFragmentManager().popBackStack();
  }

  @Override
  public void afterTextChanged(Editable editable) {
    updateSaveButton();
  }

  @Override
  public boolean interceptBackPress() {
    if (saveButton.isEnabled()) {
      ConfirmationDialog.newChoiceDialog(getString(R.string.dialog_title_unsaved_changes),
          getString(R.string.dialog_message_unsaved_changes), getString(R.string.dialog_positive_unsaved_changes), this::trySave,
          getString(R.string.dialog_negative_unsaved_changes), this::closeWithoutSaving).show(getParentFragmentManager(),
              ConfirmationDialog.class.toString());
      return true;
    } else {
      ViewUtils.hideKeyboard(saveButton);
      return false;
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  private void closeWithoutSaving() {
    ViewUtils.hideKeyboard(saveButton);
    getParentFragmentManager().popBackStack();
  }

  private void onBackClick(View view) {
    getActivity().onBackPressed();
  }

  /**
   * Runs when the content stub inflates, before any data is observed, so disableView can create
   * the adapter that enableContent later attaches.
   */
  private void onBindingInflated(ViewStub viewStub, View view) {
    purposeBinding = DataBindingUtil.bind(view);
    disableView(view);
  }

  private void onDrivingSessionRetrieved(DrivingSessionEntity session) {
    // A session qualifies only once it has an event summary or was entered manually; earlier
    // emissions are ignored and the observer stays attached.
    if (session != null && (session.eventSummary != null || "MANUAL".equals(session.origin))) {
      trip = new Trip(session);
      sessionLiveData.removeObservers(this);
      enableContent();
      // At end of journey the trip row may still be written by sync, so the trip is also observed
      // and its later emissions replace the trip built from the session.
      if (endOfJourney) {
        AppLog.logIfInitialized(LOG_TAG,
            "onDrivingSessionRetrieved: listening to trip changes as the driving session may be syncing");
        tripLiveData = viewModel.getTripEntity(trip.getId());
        tripLiveData.observe(this, this::onTripChanged);
      } else {
        AppLog.logIfInitialized(LOG_TAG, "onDrivingSessionRetrieved: already listening to trip changes");
      }
    }
  }

  private void onSaveClick(View view) {
    trySave();
  }

  private void onTripChanged(TripEntity tripEntity) {
    if (tripEntity != null) {
      trip = tripEntity.toTrip();
      enableContent();
    } else {
      // When no stored trip exists yet and none was built earlier, the fragment falls back to the
      // driving session with the same id, and that handler builds the trip.
      if(this.trip == null) {
        sessionLiveData = viewModel.getDrivingSessionById(tripId);
        sessionLiveData.observe(this, this::onDrivingSessionRetrieved);
      }
    }
  }

  private void onToolbarBack(View view) {
    activity.onBackPressed();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(PARAM_ID, tripId);
    outState.putBoolean(PARAM_END_OF_JOURNEY, endOfJourney);
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
  }

  @Override
  public void onStart() {
    super.onStart();
    AppLog.logIfInitialized(LOG_TAG, "onStart");
    if (sessionLiveData != null) {
      sessionLiveData.removeObservers(this);
    }
    if (tripLiveData != null) {
      tripLiveData.removeObservers(this);
    }
    if (endOfJourney) {
      sessionLiveData = viewModel.getDrivingSession();
      sessionLiveData.observe(this, this::onDrivingSessionRetrieved);
    } else {
      tripLiveData = viewModel.getTripEntity(tripId);
      tripLiveData.observe(this, this::onTripChanged);
    }
  }

  private void savePurpose() {
    PurposeItem purposeItem = purposeAdapter.getSelectedItem();
    String notes = purposeBinding.searchField.getText().toString().trim();
    // Blank or whitespace-only notes are stored as null, which matches how updateSaveButton
    // compares them.
    TripPurpose purpose = new TripPurpose(purposeItem.getType(), TextUtils.isEmpty(notes) ? null : notes);
    trip.setPurpose(purpose);
    viewModel.saveTrip(trip);
    Bundle data = new Bundle();
    // The analytics event carries only the purpose type, not the notes.
    data.putString(AnalyticsEvents.PARAM_PURPOSE_TYPE, purpose.getType());
    AppSession.getInstance().logEvent(AnalyticsEvents.EVENT_TRIP_PURPOSE_SAVED, data);
    getParentFragmentManager().popBackStack();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ViewModel is scoped to the activity, so this fragment shares the same TripViewModel
    // instance with other fragments of that activity.
    viewModel = ViewModelProviders.of(activity).get(TripViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    setTitle(R.string.trip_purpose_select);
    toolbar.findViewById(R.id.back_button).setOnClickListener(this::onBackClick);
    ImageButton backButton = (ImageButton) findToolbarView(R.id.back_button);
    backButton.setImageResource(R.drawable.ic_arrow_back_24dp);
    backButton.setOnClickListener(this::onToolbarBack);
    saveButton = (MaterialButton) findToolbarView(R.id.end_button);
    saveButton.setVisibility(View.VISIBLE);
    saveButton.setContentDescription(getContext().getString( R.string.save));
    String buttonText = getString(R.string.save);
    // A label of seven or more characters is replaced by an end-aligned tinted icon; a
    // four-character label is shown as text.
    if (buttonText.length() > 6) {
      saveButton.setIconTintResource(R.color.save_button_tint);
      saveButton.setIconGravity(MaterialButton.ICON_GRAVITY_END);
      saveButton.setIcon(getContext().getDrawable(R.drawable.save_button_icon));
    } else {
      saveButton.setText(buttonText);
    }
    saveButton.setOnClickListener(this::onSaveClick);
    // Starts disabled; only updateSaveButton enables it, once the form differs from the stored
    // purpose.
    saveButton.setEnabled(false);
    // On first creation the factory arguments supply the id and the flag; after recreation, the
    // values written by onSaveInstanceState are used instead.
    if (savedInstanceState == null) {
      // Use arguments to determine the trip
      savedInstanceState = getArguments();
    }
    tripId = savedInstanceState.getString(PARAM_ID);
    endOfJourney = savedInstanceState.getBoolean(PARAM_END_OF_JOURNEY, false);
    return view;
  }

  @Override
  public String getScreenName() {
    return "Trip Purpose Screen";
  }

  private void updateSaveButton() {
    // Requires enableContent to have set formModel and trip; with no item selected the button
    // stays disabled.
    PurposeItem purposeItem = purposeAdapter.getSelectedItem();
    boolean notSaved = false;
    if (purposeItem != null) {
      String currentType = formModel.hasPurpose() ? trip.getPurpose().getType() : null;
      String currentNotes = formModel.hasPurpose() ? trip.getPurpose().getNotes() : null;
      String itemType = purposeItem.getType();
      String itemNotes = purposeBinding.searchField.getText().toString().trim();
      itemNotes = TextUtils.isEmpty(itemNotes) ? null : itemNotes;
      // Example: the stored purpose is type A with null notes, and the user keeps A and types two
      // spaces. The notes trim to empty and become null, both comparisons match, and Save stays
      // disabled.
      notSaved = !TextUtils.equals(itemType, currentType) || !TextUtils.equals(itemNotes, currentNotes);
    }
    saveButton.setEnabled(notSaved);
  }

  @Override
  protected void enableContent() {
    super.enableContent();
    UserProperties userProperties = AppSession.getInstance().getUserProperties();
    Parameters parameters = AppSession.getInstance().getParameters();
    List<SavedLocation> savedLocations = userProperties.getFavouriteLocations();
    formModel = new TripItem(getContext(), trip, UserProperties.isBenchmark(getContext(), userProperties, parameters),
        userProperties.useImperialMeasure(), true, savedLocations);
    purposeBinding.setItem(formModel);
    purposeBinding.list.setAdapter(purposeAdapter);
    // The stored type and notes are copied into the form only when there are no pending edits, so
    // a re-emitted trip does not wipe what the user changed.
    if (formModel.hasPurpose() && !saveButton.isEnabled()) {
      purposeBinding.searchField.setText(trip.getPurpose().getNotes());
      purposeAdapter.setSelectedPurpose(trip.getPurpose());
    }
    purposeBinding.emptyText.setOnClickListener(this::clearPurposeAndClose);
    purposeBinding.searchField.addTextChangedListener(this);
  }

  @Override
  protected boolean trySave() {
    ViewUtils.hideKeyboard(getView());
    // The warning appears only for a manually added, unsynced trip while the device is offline;
    // confirming the alert still saves.
    if (!ConnectivityObserver.isNetworkConnected() && !trip.isSynced() && trip.isManuallyAdded()) {
      ConfirmationDialog.newAlertDialog(null, getString(R.string.trip_purpose_no_connectivity_warning),
          this::savePurpose).show(getParentFragmentManager(), null);
    } else {
      savePurpose();
    }
    return false;
  }

  @Override
  protected void disableView(View view) {
    super.disableView(view);
    // Lays out the purpose items in three columns; the adapter's selection listener is registered
    // here so that picking an item re-evaluates Save.
    purposeBinding.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
    purposeAdapter = new PurposeAdapter(getContext());
    purposeAdapter.setOnSelectionChangedListener(this::updateSaveButton);
  }

  @Override
  protected void inflateContentStub(ViewStub stub) {
    // The fragment's layout goes into the base class content stub, and the inflate listener binds
    // it before inflate returns.
    stub.setLayoutResource(R.layout.fragment_trip_purpose);
    stub.setOnInflateListener(this::onBindingInflated);
    stub.inflate();
  }

  @Override
  protected void onCreateContent(ViewGroup content, LayoutInflater inflater, Bundle savedInstanceState) {
    // The layout is inflated with attachToRoot set to false and then added, so the returned view
    // is the toolbar layout itself rather than the container.
    CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) inflater.inflate(R.layout.save_toolbar,
        binding.toolbarContainer, false);
    binding.toolbarContainer.addView(toolbarLayout);
  }
}
