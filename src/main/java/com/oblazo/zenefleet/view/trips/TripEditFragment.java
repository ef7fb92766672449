/*
 * Lets the user override a trip's addresses, distance and reason, which are kept in its
 * CustomEventSummary. onCreate reads the trip id and unit flag and observes the trip entity. If
 * none exists, it falls back to a driving session with that id, and bindTrip then fills the inputs
 * through enableContent. Every edit reruns canSave to enable the save button, and
 * interceptBackPress treats that enabled state as unsaved changes. trySave converts the typed
 * distance to meters, writes the summary through the activity-scoped TripViewModel and pops the
 * back stack.
 */
package com.oblazo.zenefleet.view.trips;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;

import app.AppSession;
import app.screens.ToolbarFragment;
import app.util.AppLog;
import app.util.GeocodingHelper;
import app.util.TextFormatUtils;
import app.util.ViewUtils;

import ci.AnalyticsEvents;
import snackbar.SnackbarHelper;
import dialog.ConfirmationDialog;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.Trip;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class TripEditFragment extends ToolbarFragment implements View.OnKeyListener, TextWatcher {
    private static final String logTag = AppLog.tagFor(TripEditFragment.class);

    private TripViewModel viewModel;
    private MaterialButton saveButton;

    private EditText startLocationInput;
    private EditText endLocationInput;
    private EditText mileageInput;
    private EditText reasonInput;

    /**
     * Comes from the "is_imperial" argument and only picks the unit label. formatDistance and
     * trySave read useImperialMeasure from the user properties instead.
     */
    private boolean imperial;
    private String tripId;
    /**
     * Null until the trip entity or the fallback session arrives through bindTrip.
     */
    private Trip trip;

    /**
     * Used when no trip entity exists and there is no id to look up a session: the error snackbar
     * is shown and the screen is left.
     */
    private void showEditError() {
        activity.showSnackbar(
                getString(R.string.trip_edit_error_unable_to_edit),
                Snackbar.LENGTH_LONG,
                SnackbarHelper.SnackbarType.ERROR);
        getParentFragmentManager().popBackStack();
    }

    /**
     * Shows at most two fraction digits, rounded HALF_UP, with the default locale's decimal
     * separator and no grouping. For example, 3.14159 gives "3.14" and 1234.5 gives "1234.5" in an
     * English locale.
     */
    private String formatDistance(double distance) {
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(false);
        format.setMaximumFractionDigits(2);
        format.setRoundingMode(RoundingMode.HALF_UP);

        // The stored value is in meters and is converted to miles or kilometers by the user's
        // measure setting before formatting.
        double mileage = AppSession.getInstance().getUserProperties().useImperialMeasure()
                ? GeocodingHelper.metersToMiles(distance) : GeocodingHelper.metersToKm(distance);
        return format.format(mileage);
    }

    /**
     * A non-empty reason and a valid distance are always required. A trip with no custom summary
     * yet can then be saved as it is; otherwise at least one field must differ from the stored
     * summary.
     */
    private boolean canSave() {
        String startAddress = startLocationInput.getText().toString().trim();
        String finishAddress = endLocationInput.getText().toString().trim();
        String notes = reasonInput.getText().toString().trim();
        String mileage = mileageInput.getText().toString().trim();

        if (TextUtils.isEmpty(notes)) {
            return false;
        }

        if (!isMileageValid()) {
            return false;
        }

        if (trip.getCustomEventSummary() != null) {
            CustomEventSummary customEventSummary = trip.getCustomEventSummary();

            // The stored distance is formatted exactly as enableContent shows it, so an untouched
            // distance field compares equal. A missing distance compares as "", matching an empty
            // field.
            String distanceText = "";
            if (customEventSummary.distance != null) {
                distanceText = formatDistance(customEventSummary.distance);
            }
            // Empty or null stored addresses count as "", so an empty field matches them. The
            // stored notes are compared as they are, so a null there always counts as a change.
            boolean addressChanged = !startAddress.equals(TextUtils.isEmpty(customEventSummary.startAddress) ? "" : customEventSummary.startAddress) ||
                    !finishAddress.equals(TextUtils.isEmpty(customEventSummary.finishAddress) ? "" : customEventSummary.finishAddress);
            boolean otherChanged = !mileage.equals(distanceText) ||
                    !notes.equals(customEventSummary.notes);

            return addressChanged || otherChanged;
        } else {
            return true;
        }
    }

    /**
     * An empty field is allowed and is saved as a distance of 0.
     */
    private boolean isMileageValid() {
        String input = mileageInput.getText().toString().trim();
        return TextUtils.isEmpty(input) || TextFormatUtils.isDecimalNumber(input);
    }

    /**
     * The negative choice of the unsaved-changes dialog: it closes the screen without writing
     * anything.
     */
    private void discardEdits() {
        ViewUtils.hideKeyboard(saveButton);
        getParentFragmentManager().popBackStack();
    }

    private void onBackButtonClicked(View view) {
        getActivity().onBackPressed();
    }

    private void onCancelButtonClicked(View view) {
        activity.onBackPressed();
    }

    private void onSaveButtonClicked(View view) {
        trySave();
    }

    /**
     * onCreate reads these arguments back under the same "id" and "is_imperial" keys.
     */
    public static TripEditFragment newInstance(String trip_id, boolean imperial) {
        Bundle args = new Bundle();
        args.putString("id", trip_id);
        args.putBoolean("is_imperial", imperial);

        TripEditFragment fragment = new TripEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * After binding, removes this fragment's observers from the session LiveData so later
     * emissions do not refill the form.
     */
    private void onLocalSessionRetrieved(DrivingSessionEntity drivingSessionEntity) {
        bindTrip(new Trip(drivingSessionEntity));
        AppLog.logIfInitialized(logTag, "onLocalDrivingSessionRetrieved:");
        viewModel.getDrivingSessionById(tripId).removeObservers(this);
    }

    /**
     * Fallback order: the trip entity first. When it is null, the driving session with the same id
     * is tried; when the id is empty, an error is shown and the screen closes.
     */
    private void onTripRetrieved(TripEntity tripEntity) {
        AppLog.logIfInitialized(logTag, "onTripRetrieved: " + tripEntity);
        if (tripEntity != null) {
            bindTrip(tripEntity.toTrip());
        } else {
            if (!TextUtils.isEmpty(tripId)) {
                viewModel
                        .getDrivingSessionById(tripId)
                        .observe(TripEditFragment.this, drivingSessionEntity -> onLocalSessionRetrieved(drivingSessionEntity));
            } else {
                showEditError();
            }
        }
    }

    /**
     * The trip entity observer from onCreate stays registered, so each new emission calls this
     * again and overwrites the inputs.
     */
    private void bindTrip(Trip tripEntity) {
        trip = tripEntity;
        enableContent();
    }

    @Override
    public boolean interceptBackPress() {
        // An enabled save button stands for unsaved changes. The dialog offers trySave or
        // discardEdits, and returning true consumes the press.
        if (saveButton.isEnabled()) {
            ConfirmationDialog.newInstance(
                    getString(R.string.dialog_title_unsaved_changes),
                    getString(R.string.dialog_message_unsaved_changes),
                    getString(R.string.dialog_positive_unsaved_changes),
                    this::trySave,
                    getString(R.string.dialog_negative_unsaved_changes),
                    () -> discardEdits()
            ).show(getParentFragmentManager(), ConfirmationDialog.class.toString());
            return true;
        }

        // don't intercept
        ViewUtils.hideKeyboard(saveButton);
        return false;
    }

    @Override
    protected boolean trySave() {
        // Returns canSave's result. On success, the summary is rebuilt from the inputs, saved,
        // confirmed with a snackbar, and the screen is popped.
        ViewUtils.hideKeyboard(requireView());

        boolean save = canSave();
        if (save) {
            if (isMileageValid()) {
                AppLog.logIfInitialized(logTag, "Saving edited trip details");
                // An existing summary is updated in place on the bound trip; otherwise a new one
                // is attached by setCustomEventSummary.
                CustomEventSummary summary = trip.getCustomEventSummary();
                if (summary == null) {
                    summary = new CustomEventSummary();
                }

                summary.startAddress = startLocationInput.getText().toString().trim();
                summary.finishAddress = endLocationInput.getText().toString().trim();

                String mileageString = mileageInput.getText().toString().trim();
                if (!TextUtils.isEmpty(mileageString)) {
                    // Commas become dots so a decimal comma parses: "12,5" gives 12.5, which is
                    // then converted to meters using the user's measure setting.
                    double mileage = Double.valueOf(mileageString.replace(",", "."));
                    summary.distance = AppSession.getInstance().getUserProperties().useImperialMeasure()
                            ? GeocodingHelper.milesToMeters(mileage) : GeocodingHelper.kmToMeters(mileage);
                } else {
                    // An empty field stores 0 meters, replacing any earlier distance.
                    summary.distance = 0d;
                }
                // Unlike the addresses, the reason is stored untrimmed.
                summary.notes = reasonInput.getText().toString();

                trip.setCustomEventSummary(summary);
                viewModel.saveTrip(trip);
                AppSession.getInstance().logScreen(AnalyticsEvents.EVENT_TRIP_EDIT_SAVED);
                activity.showSnackbar(getString(R.string.snackbar_changes_saved_message),
                        Snackbar.LENGTH_SHORT,
                        SnackbarHelper.SnackbarType.SUCCESS);

                getParentFragmentManager().popBackStack();
            } else {
                mileageInput.setError(getString(R.string.trip_edit_error_mileage_format));
            }
        } else {
            AppLog.logIfInitialized(logTag, "Unable to save (as requested) because no reason for edit has been provided.");
            activity.showSnackbar(
                    getString(R.string.trip_edit_error_reason_required),
                    Snackbar.LENGTH_SHORT,
                    SnackbarHelper.SnackbarType.ERROR);
        }
        return save;
    }

    @Override
    protected void inflateContentStub(ViewStub contentView) {
        // The unit label follows the "is_imperial" argument. All four inputs share this fragment
        // as TextWatcher, so any edit recomputes the save state; the mileage input gets its
        // decimal filter first.
        contentView.setLayoutResource(R.layout.fragment_trip_edit);
        View inflated = contentView.inflate();

        String unit = getString(
                imperial ? R.string.mile_abbrev : R.string.km

        );
        TextView measurementView = inflated.findViewById(R.id.trip_edit_mileage_measurement);
        measurementView.setText(unit);

        startLocationInput = inflated.findViewById(R.id.trip_edit_start_location_input);
        endLocationInput = inflated.findViewById(R.id.trip_edit_end_location_input);
        mileageInput = inflated.findViewById(R.id.trip_edit_mileage_input);
        reasonInput = inflated.findViewById(R.id.trip_edit_reason_input);

        startLocationInput.addTextChangedListener(this);
        endLocationInput.addTextChangedListener(this);
        TextFormatUtils.addDecimalFilter(mileageInput);
        mileageInput.addTextChangedListener(this);
        reasonInput.addTextChangedListener(this);
    }

    @Override
    protected void onCreateContent(ViewGroup parent, LayoutInflater inflater, Bundle savedInstanceState) {
        CollapsingToolbarLayout saveToolbar = (CollapsingToolbarLayout) inflater
                .inflate(R.layout.save_toolbar, binding.toolbarContainer, false);
        binding.toolbarContainer.addView(saveToolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the saved state does not hold the id, the same keys are read from getArguments().
        if (savedInstanceState == null || !savedInstanceState.containsKey("id")) {
            savedInstanceState = getArguments();
        }
        // "id" and "is_imperial" come from whichever bundle was chosen above, so newInstance must
        // have set the arguments when no saved state holds them.
        tripId = savedInstanceState.getString("id");
        imperial = savedInstanceState.getBoolean("is_imperial");

        // ViewModelProviders.of(activity) scopes the view model to the activity, so fragments of
        // the same activity share it.
        viewModel = ViewModelProviders.of(activity).get(TripViewModel.class);
        viewModel
                .getTripEntity(tripId)
                .observe(this, tripEntity -> onTripRetrieved(tripEntity));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        setTitle(R.string.trip_edit_title);
        View backButton = toolbar.findViewById(R.id.back_button);

        backButton.setOnClickListener(this::onBackButtonClicked);

        ImageButton cancelButton = (ImageButton) findToolbarView(R.id.back_button);
        cancelButton.setImageResource(R.drawable.ic_arrow_back_24dp);
        cancelButton.setOnClickListener(this::onCancelButtonClicked);

        saveButton = (MaterialButton) findToolbarView(R.id.end_button);

        // For example, a four-letter "Save" is shown as text, while a nine-letter translation such
        // as "Speichern" gets the icon. The content description carries the label in both cases.
        String saveString = getString(R.string.save);
        // long labels do not fit, so show an icon instead
        if (saveString.length() > 6) {

            saveButton.setIconTintResource(R.color.save_button_tint);
            saveButton.setIconGravity(MaterialButton.ICON_GRAVITY_END);
            saveButton.setIcon(getContext().getDrawable(R.drawable.save_button_icon));
        } else {
            saveButton.setText(saveString);
        }
        saveButton.setContentDescription(getContext().getString(R.string.save));
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(this::onSaveButtonClicked);

        AppSession.getInstance().logScreen(AnalyticsEvents.EVENT_TRIP_EDIT_OPENED);

        return root;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Also runs for the setText calls in enableContent, which is why enableContent disables
        // the button after filling the fields.
        saveButton.setEnabled(canSave());
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Never consumes a key event.
        return false;
    }

    @Override
    public String getScreenName() {
        return "Edit Trip Screen";
    }

    @Override
    protected void enableContent() {
        if (trip.getCustomEventSummary() != null) {
            CustomEventSummary customEvent = trip.getCustomEventSummary();
            if (!TextUtils.isEmpty(customEvent.startAddress)) {
                startLocationInput.setText(customEvent.startAddress);
            }
            if (!TextUtils.isEmpty(customEvent.finishAddress)) {
                endLocationInput.setText(customEvent.finishAddress);
            }
            if (customEvent.distance != null) {
                String distance = formatDistance(customEvent.distance);
                mileageInput.setText(distance);
            }
            if (!TextUtils.isEmpty(customEvent.notes)) {
                reasonInput.setText(customEvent.notes);
            }
        }

        if (trip.getEventSummary() != null) {
            Pair<String, String> addresses = TripItem.getStartAndEndAddresses(getContext(), trip);
            startLocationInput.setHint(addresses.first);
            endLocationInput.setHint(addresses.second);
            String mileage = formatDistance(trip.getEventSummary().totalDistance);
            mileageInput.setHint(String.valueOf(mileage));
        }

        // The form starts unchanged, so the save button, and with it the back-press dialog, stays
        // off until the user edits.
        saveButton.setEnabled(false);
    }
}
