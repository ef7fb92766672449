/*
 * Runs a screen for creating a manual trip or editing a stored one, covering the day, start and
 * end times, addresses, distance, notes, classification, driving mode and purpose. onCreate
 * obtains the view model and a short date-time format. onCreateView then reads either an "id"
 * (edit) or a selected date (add) from the saved state or the arguments; in edit mode it waits for
 * the trip, or for a driving session with the same id, before enableContent fills the fields and
 * spinners. dateCalendar, startCalendar and endCalendar are shared by the pickers, setDate and the
 * validators, which keep the end after the start and both in the past. Text watchers and spinner
 * listeners recompute the save button, and trySave validates before it either builds a bundle for
 * a new session or writes the edits into the loaded entity.
 */
package com.oblazo.zenefleet.view.trips;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.ArrayRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import ci.AnalyticsEvents;

import snackbar.SnackbarHelper;

import dialog.ConfirmationDialog;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.db.entity.TripEntity;
import com.oblazo.zenefleet.model.CustomEventSummary;
import com.oblazo.zenefleet.model.TripPurpose;

import app.AppSession;
import app.screens.ToolbarFragment;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.GeocodingHelper;
import util.LocaleHelper;
import app.util.TextFormatUtils;
import app.util.ViewUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import uj.ArrayAdapterWithHint;
import uj.PaddedArrayAdapter;

/**
 * The fragment registers itself as the TextWatcher on four inputs in enableContent, and
 * afterTextChanged is the hook that refreshes the save button; onKey returns false, so key events
 * are not consumed.
 */
public class AddTripFragment extends ToolbarFragment
        implements View.OnKeyListener, TextWatcher {
    /**
     * Bundle key written by newInstanceForDate and read by onCreateView to preselect the day in
     * add mode.
     */
    private static final String SELECTED_DATE = "SELECTED_DATE";

    private Button saveButton;
    private TextView startTimeView,endTimeView;
    private EditText startLocationInput, endLocationInput, mileageInput;
    private Spinner classificationSpinner;
    private Spinner drivingModeSpinner;
    private Spinner purposeSpinner;
    private TextView deleteButton, notesInput;
    /**
     * dateCalendar carries the chosen day. startCalendar and endCalendar are cloned from it on the
     * first time selection and stay null until then, so code that compares them checks for null
     * first.
     */
    private Calendar dateCalendar, startCalendar, endCalendar;
    /**
     * Non-null means edit mode: it selects the title, the "changed?" logic in updateSaveButton and
     * the update branch of trySave.
     */
    private TripEntity tripEntity;
    /**
     * Set only when an "id" key is found, and written back in onSaveInstanceState so that a
     * recreated fragment reloads the same trip.
     */
    private String tripId;
    private long selectedDate;

    private DateFormat dateTimeFormat;
    private TripViewModel tripViewModel;

    /**
     * Holds the last validation failure from validateTimeRange or validateInputs; trySave shows it
     * in a snackbar when saving is refused.
     */
    private String errorMessage;
    private static final String logTag = AppLog.tagFor(AddTripFragment.class);

    /**
     * These three lists are read from an English-locale context in enableContent, so an index into
     * the displayed texts maps to the stored value at the same index whatever the UI language is.
     */
    private List<String> classificationValues;
    private List<String> purposeValues;
    private List<String> purposeTexts;

    /**
     * Opens the screen in edit mode; the "id" key is the one onCreateView and onSaveInstanceState
     * use.
     */
    public static Fragment newInstanceForId(String tripId) {
        Fragment fragment = new AddTripFragment();
        Bundle args = new Bundle();
        args.putString("id", tripId);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddTripFragment newInstanceForDate(long date) {
        AddTripFragment fragment = new AddTripFragment();
        Bundle args = new Bundle();
        args.putLong(SELECTED_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the notice only when the end falls on a different day of the year from the start and
     * lies after it. For example, start 23:00 and end 01:00 (rolled by setEndTime) yields a
     * message naming the next day's date.
     */
    private void showNextDayNotice() {
        if (endCalendar.get(DAY_OF_YEAR) == startCalendar.get(DAY_OF_YEAR)
                || !endCalendar.after(startCalendar))
            return;
        String endDate = dateTimeFormat.format(endCalendar.getTime());
        String message = String.format(getString(R.string.trip_edit_end_time_moved_to_next_day), endDate);
        activity.showSnackbar(message, Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.INFO);
    }

    /**
     * Converts the session into a TripEntity so that both sources share the onTripLoaded path.
     */
    private void onDrivingSessionLoaded(DrivingSessionEntity drivingSessionEntity) {
        onTripLoaded(TripEntity.fromDrivingSessionEntity(drivingSessionEntity));
    }

    /**
     * A null result means the id is not a manual trip. The driving session query is observed with
     * the fragment as lifecycle owner, unlike the trip query in onCreateView, which uses the view
     * lifecycle owner.
     */
    private void onTripLoaded(TripEntity tripEntity) {
        if (tripEntity == null) {
            // Not a manual trip: fall back to the driving session with this id.
            tripViewModel.getDrivingSessionById(tripId).observe(this, this::onDrivingSessionLoaded);
            return;
        }

        // Each non-null emission stores the entity and rebuilds the content through enableContent.
        this.tripEntity = tripEntity;
        enableContent();
    }

    /**
     * month is the zero-based Calendar month. Only the day changes; both times keep their hour and
     * minute and move to the new date.
     */
    private void setDate(int year, int month, int dayOfMonth) {
        if (dateCalendar == null) { dateCalendar = Calendar.getInstance(); }
        dateCalendar.set(year, month, dayOfMonth);

        if (startCalendar == null || endCalendar == null) {
            // If add/edit time hasn't been selected yet,
            // no need to perform updates or validations.
            return;
        }

        // For example, with start 22:00 on the 5th and end 01:00 on the 6th, picking the 10th sets
        // both to the 10th, so the start is now after the end and the end is pushed to 01:00 on
        // the 11th.
        startCalendar.set(year, month, dayOfMonth);
        endCalendar.set(year, month, dayOfMonth);

        // Move the end to the next day if the start would otherwise come after it.
        if (startCalendar.after(endCalendar)) {
            endCalendar.add(DAY_OF_YEAR, 1);
        }

        // The boolean result is ignored here; the call only sets field errors and shows a snackbar
        // when a time lies in the future.
        validateTimeRange();
    }

    /**
     * Copies just year, month and day; the time of day in the given calendar is discarded.
     */
    private void setDateFrom(Calendar calendar) {
        int year = calendar.get(YEAR);
        int month = calendar.get(MONTH);
        int day = calendar.get(DAY_OF_MONTH);
        setDate(year, month, day);
    }

    /**
     * TimePickerDialog callback. Setting the time first means updateSaveButton sees the new start
     * value.
     */
    private void onStartTimeSet(TimePicker view, int hour, int min) {
        setStartTime(hour, min);
        updateSaveButton();
    }

    /**
     * A non-negative selectedItem gets a padded adapter with that position selected. A negative
     * one gets the hint adapter, and an empty string is inserted at index 0 of the list passed to
     * it; that empty entry is what updateSaveButton treats as "nothing chosen" in add mode.
     */
    private void setupSpinner(Spinner spinner, @ArrayRes int arrayId, int selectedItem){
        final boolean hasSelection = selectedItem >= 0;

        ArrayList<String> items = new ArrayList<>(Arrays.asList(requireContext().getResources().getStringArray(arrayId)));

        ArrayAdapter<String> spinnerAdapter;
        if (hasSelection) {
            spinnerAdapter = new PaddedArrayAdapter<>(requireContext(),
                    android.R.layout.simple_spinner_dropdown_item, items);

            spinner.setAdapter(spinnerAdapter);
            spinner.setSelection(selectedItem);
        } else {
            spinnerAdapter = new ArrayAdapterWithHint<>(requireContext(),
                    android.R.layout.simple_spinner_dropdown_item, items);

            items.add(0, "");

            spinner.setAdapter(spinnerAdapter);
        }

        // Any selection change refreshes the save button, since the spinners' values take part in
        // both the add and the edit rules.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            /**
             * Set once the hint adapter has been refreshed after the first selection.
             */
            private boolean selectionNotified = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With the hint adapter, refresh the list once on the first selection.
                if (!hasSelection && !selectionNotified && position == 0 && id == 1) {
                    selectionNotified = true;
                    spinnerAdapter.notifyDataSetChanged();
                }
                updateSaveButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    /**
     * The italic font marks the empty (hint) state and the medium font marks entered text. The
     * check before the listener is attached covers text that is already present; populateFields
     * later sets the notes, which goes through this listener.
     */
    private void setupNotesField() {
        Context context = requireContext();
        final Typeface defaultFont = ResourcesCompat.getFont(context, R.font.barlow_medium);
        final Typeface hintFont = ResourcesCompat.getFont(context, R.font.barlow_italic);

        if (notesInput.getText().length() == 0) {
            notesInput.setTypeface(hintFont);
        }

        notesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    notesInput.setTypeface(hintFont);
                } else {
                    notesInput.setTypeface(defaultFont);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    /**
     * Equal times count as invalid as well, so a zero-length trip is rejected.
     */
    private boolean isStartAfterOrEqualEnd() {
        return startCalendar != null
                && endCalendar != null
                && (startCalendar.after(endCalendar)
                    || startCalendar.equals(endCalendar));
    }

    /**
     * Requires dateCalendar to be set (by onCreateView or by setDateFrom in populateFields) before
     * the first call, because startCalendar is cloned from it to inherit the chosen day.
     */
    private void setStartTime(int hour, int min) {
        if (startCalendar == null) { startCalendar = (Calendar) dateCalendar.clone(); }

        startCalendar.set(HOUR_OF_DAY, hour);
        startCalendar.set(MINUTE, min);
        startCalendar.set(SECOND, 0);
        startCalendar.set(SECOND, 0);
        startCalendar.set(MILLISECOND, 0);

        String time = DateTimeUtils.formatTime(startCalendar.getTimeInMillis());
        startTimeView.setText(time);

        // startCalendar was assigned above, so in effect this returns when no end time has been
        // chosen yet.
        if (startCalendar == null || endCalendar == null) {
            return;
        }

        // Unlike setEndTime, a start moved past the end is not corrected automatically. For
        // example, start 10:00 with end 09:00 marks the start field and shows an error snackbar.
        if (isStartAfterOrEqualEnd()) {
            // Start time should preceed end time
            String errorMessage = getString(R.string.trip_add_error_invalid_start_time_after_end_time);
            startTimeView.setError(errorMessage);
            activity.showSnackbar(errorMessage, Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.ERROR);
        } else {
            validateTimeRange();
        }
    }

    /**
     * Clones dateCalendar on the first call so that the end starts on the chosen day; the rest
     * keeps the end strictly after the start and within a day of it.
     */
    private void setEndTime(int hour, int min) {
        if (endCalendar == null) { endCalendar = (Calendar) dateCalendar.clone(); }

        endCalendar.set(HOUR_OF_DAY, hour);
        endCalendar.set(MINUTE, min);
        endCalendar.set(SECOND, 0);
        endCalendar.set(MILLISECOND, 0);

        if (startCalendar != null) {
            // For example, start 22:30 and a picked end of 01:15 give 01:15 on the following day,
            // 2 h 45 min after the start.
            if (isStartAfterOrEqualEnd()) {
                // If start cal is after end cal or equal to end cal, add one day to end cal
                endCalendar.add(DAY_OF_YEAR, 1);
            } else {
                long millisDiff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
                long oneDayMillis = TimeUnit.DAYS.toMillis(1);

                // This happens when the end already carries a rolled day. With start 22:00 and end
                // rolled to 01:00 the next day, picking 23:00 gives the next day at 23:00, 25 h
                // after the start, so the end is moved back to the start's day at 23:00.
                if (millisDiff > oneDayMillis) {
                    // Reset end time to same day as start day
                    endCalendar.set(DAY_OF_YEAR, startCalendar.get(DAY_OF_YEAR));

                    String endDate = dateTimeFormat.format(endCalendar.getTime());
                    String message = String.format(getString(R.string.trip_edit_end_time_reset_to_same_day), endDate);
                    activity.showSnackbar(message, Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.INFO);
                }
            }
        }

        String time = DateTimeUtils.formatTime(endCalendar.getTimeInMillis());
        endTimeView.setText(time);

        // The next-day notice appears only when both times pass the not-in-the-future check.
        if (startCalendar != null && endCalendar != null) {
            if (validateTimeRange())
                showNextDayNotice();
        }
    }

    /**
     * Compares both times with the current clock. The start is checked first and the method
     * returns on the first failure, so an end error is not reported while the start fails; each
     * field's error is cleared once it passes.
     */
    private boolean validateTimeRange() {
        long now = System.currentTimeMillis();

        if (startCalendar.getTimeInMillis() > now) {
            String startDate = dateTimeFormat.format(startCalendar.getTime());
            errorMessage = getString(R.string.trip_add_error_invalid_start_time, startDate);
            startTimeView.setError(errorMessage);
            activity.showSnackbar(errorMessage, Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.ERROR);
            return false;
        }
        startTimeView.setError(null);

        if (endCalendar.getTimeInMillis() > now) {
            String endDate = dateTimeFormat.format(endCalendar.getTime());
            errorMessage = getString(R.string.trip_add_error_invalid_end_time, endDate);
            endTimeView.setError(errorMessage);
            activity.showSnackbar(errorMessage, Snackbar.LENGTH_LONG, SnackbarHelper.SnackbarType.ERROR);
            return false;
        }
        endTimeView.setError(null);

        return true;
    }

    /**
     * Checks every field without stopping early, so several fields can show errors at once. The
     * spinners are not checked here. The time-range check runs only after all the text fields
     * pass.
     */
    private boolean validateInputs() {
        boolean isValid = true;
        String field = startTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(field)){
            startTimeView.setError(getString(R.string.error_field_cannot_be_empty));
            isValid = false;
        }
        field = endTimeView.getText().toString().trim();
        if (TextUtils.isEmpty(field)){
            endTimeView.setError(getString(R.string.error_field_cannot_be_empty));
            isValid = false;
        }
        field = startLocationInput.getText().toString().trim();
        if (TextUtils.isEmpty(field)){
            startLocationInput.setError(getString(R.string.error_field_cannot_be_empty));
            isValid = false;
        }
        field = endLocationInput.getText().toString().trim();
        if (TextUtils.isEmpty(field)){
            endLocationInput.setError(getString(R.string.error_field_cannot_be_empty));
            isValid = false;
        }
        field = mileageInput.getText().toString().trim();
        if (TextUtils.isEmpty(field)){
            mileageInput.setError(getString(R.string.error_field_cannot_be_empty));
            isValid = false;
        }
        // These format checks run even when the field is empty; if either rejects the text, its
        // format message replaces the empty-field error.
        boolean validMileage = TextFormatUtils.isDecimalNumber(field);
        if (!validMileage){
            mileageInput.setError(getString(R.string.trip_edit_error_mileage_format));
            isValid = false;
        }
        if (!TextFormatUtils.isPositiveNumber(field)){
            mileageInput.setError(getString(R.string.trip_edit_error_mileage_format));
            isValid = false;
        }
        field = notesInput.getText().toString().trim();
        if (TextUtils.isEmpty(field)){
            notesInput.setError(getString(R.string.error_field_cannot_be_empty));
            isValid = false;
        }

        // Any field failure replaces the per-field details with one summary message for trySave's
        // snackbar.
        if (!isValid) {
            errorMessage = getString(R.string.trip_add_error_missing_info);
            return isValid;
        }

        return validateTimeRange();
    }

    /**
     * In add mode the rule is "all required values present". In edit mode it is "required text
     * present and something differs from the stored trip", plus any date or time difference.
     */
    private void updateSaveButton() {
        boolean enableSave = false;
        if (tripEntity != null){
            CustomEventSummary customEventSummary = tripEntity.customEventSummary;
            double distance;
            if (AppSession.getInstance().getUserProperties().useImperialMeasure()){
                distance = GeocodingHelper.metersToMiles(customEventSummary.distance);
            } else {
                distance = GeocodingHelper.metersToKm(customEventSummary.distance);
            }

            // Uses the same settings as populateFields (at most two fraction digits, no grouping,
            // default locale), so an untouched distance yields exactly the text in the field. A
            // value of 12.3456 formats as 12.35 in a locale that uses a dot.
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);
            nf.setGroupingUsed(false);
            String distString = nf.format(distance);

            boolean tripClassUnchanged = true;
            if (tripEntity != null && tripEntity.type != null){
                // Maps the displayed text through the localized array to an index, then reads the
                // English value at that index for a case-insensitive comparison with the stored
                // type. Text that is not found leaves the classification counted as unchanged.
                List<String> classTexts = Arrays.asList(requireContext().getResources().getStringArray(R.array.manual_trip_classifications));
                int newClassTextIndex = classTexts.indexOf(this.classificationSpinner.getSelectedItem().toString());
                if (newClassTextIndex >= 0){
                    tripClassUnchanged = classificationValues.get(newClassTextIndex).equalsIgnoreCase(this.tripEntity.type);
                }
            }
            // Position 0 means driver, the same mapping enableContent uses when it preselects the
            // spinner.
            boolean modeUnchanged = ((drivingModeSpinner.getSelectedItemPosition() == 0) == tripEntity.isDriver());

            boolean purposeUnchanged = true;
            if (tripEntity != null && tripEntity.purpose != null){
                List<String> purposeTexts = Arrays.asList(requireContext().getResources().getStringArray(R.array.trip_purpose_texts));
                int newPurposeIndex = purposeTexts.indexOf(this.purposeSpinner.getSelectedItem().toString());
                // Compares positions rather than strings: the index of the selected localized text
                // against the index of the stored purpose type in the English values.
                purposeUnchanged = newPurposeIndex == this.purposeValues.indexOf(tripEntity.purpose.getType());
            } else if (tripEntity != null) {
                // A trip with no stored purpose counts as changed as soon as a non-empty purpose
                // is selected.
                if (tripEntity.purpose == null && purposeSpinner.getSelectedItem() != null && !TextUtils.isEmpty(purposeSpinner.getSelectedItem().toString())){
                    purposeUnchanged = false;
                }
            }

            // The summary timestamps take precedence unless they are zero, which is the same rule
            // populateFields uses to show the times.
            long tripStart = customEventSummary.startTimestamp == 0 ? tripEntity.startTimestamp : customEventSummary.startTimestamp;
            long tripEnd = customEventSummary.finishTimestamp == 0 ? tripEntity.stopTimestamp : customEventSummary.finishTimestamp;

            Calendar tripStartDate = Calendar.getInstance();
            tripStartDate.setTimeInMillis(tripStart);

            Calendar startDateCal = Calendar.getInstance();
            // Only the date fields are copied, and only the date fields of startDateCal are
            // compared below.
            startDateCal.set(tripStartDate.get(Calendar.YEAR), tripStartDate.get(Calendar.MONTH), tripStartDate.get(Calendar.DATE));

            // Only hour and minute are compared below, so seconds and milliseconds differences
            // never enable saving.
            Calendar startTimeCal = Calendar.getInstance();
            startTimeCal.set(HOUR_OF_DAY, tripStartDate.get(HOUR_OF_DAY));
            startTimeCal.set(MINUTE, tripStartDate.get(MINUTE));
            startTimeCal.set(SECOND, 0);

            Calendar tripEndDate = Calendar.getInstance();
            tripEndDate.setTimeInMillis(tripEnd);

            Calendar endTimeCal = Calendar.getInstance();
            endTimeCal.set(HOUR_OF_DAY, tripEndDate.get(HOUR_OF_DAY));
            endTimeCal.set(MINUTE, tripEndDate.get(MINUTE));
            endTimeCal.set(SECOND, 0);

            String startAddress = startLocationInput.getText().toString().trim();
            String endAddress = endLocationInput.getText().toString().trim();
            String tripDist = mileageInput.getText().toString().trim();
            String notes = notesInput.getText().toString().trim();

            boolean cantEnableInputFields = TextUtils.isEmpty(startAddress) || TextUtils.isEmpty(endAddress)
                    || TextUtils.isEmpty(tripDist) || TextUtils.isEmpty(notes);

            boolean valuesUnchanged = startAddress.equals(customEventSummary.startAddress) && endAddress.equals(customEventSummary.finishAddress)
                    && tripDist.equals(distString) && notes.equals(customEventSummary.notes.trim()) && tripClassUnchanged
                    && modeUnchanged && purposeUnchanged;

            // The date and time checks are OR'd in after this, so a changed date or time enables
            // saving even when a text field is empty; validateInputs still rejects the save in
            // that case.
            enableSave = !cantEnableInputFields && !valuesUnchanged;
            boolean dateUpdated = dateCalendar != null && (startDateCal.get(YEAR) != dateCalendar.get(YEAR) || startDateCal.get(MONTH) != dateCalendar.get(MONTH)
                    || startDateCal.get(DAY_OF_MONTH) != dateCalendar.get(DAY_OF_MONTH));
            enableSave |= dateUpdated;
            enableSave |= startTimeCal.get(HOUR_OF_DAY) != startCalendar.get(HOUR_OF_DAY) || startTimeCal.get(MINUTE) != startCalendar.get(MINUTE);
            enableSave |= endTimeCal.get(HOUR_OF_DAY) != endCalendar.get(HOUR_OF_DAY) || endTimeCal.get(MINUTE) != endCalendar.get(MINUTE);
        } else {
            // Purpose is optional in add mode. The classification and driving-mode spinners still
            // showing their empty hint entry keep the button disabled.
            enableSave = !(TextUtils.isEmpty(startTimeView.getText()) || TextUtils.isEmpty(endTimeView.getText()) || TextUtils.isEmpty(startLocationInput.getText())
                    || TextUtils.isEmpty(endLocationInput.getText()) || TextUtils.isEmpty(mileageInput.getText()) || TextUtils.isEmpty(notesInput.getText())
                    || TextUtils.isEmpty(classificationSpinner.getSelectedItem().toString()) || TextUtils.isEmpty(drivingModeSpinner.getSelectedItem().toString()));
        }

        // Never enabled while AppSession.hasAppType() is true; trySave refuses in that case
        // too.
        saveButton.setEnabled(!AppSession.hasAppType() && enableSave);
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSaveButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Builds the bundle consumed by addManualDrivingSession. Classification and mode are derived
     * by comparing the spinner text with localized strings, and any other text falls back to
     * BUSINESS or DRIVER.
     */
    private void saveNewTrip() {
        Bundle tripBundle  = new Bundle();
        String classification = "BUSINESS";
        if (classificationSpinner.getSelectedItem().equals(requireContext().getString(R.string.personal))){
            classification = "PERSONAL";
        }

        String tripMode = "DRIVER";
        if (drivingModeSpinner.getSelectedItem().equals(requireContext().getString(R.string.trip_mode_not_driving))){
            tripMode = "PASSENGER";
        }

        tripBundle.putString("type", classification);
        tripBundle.putString("mode", tripMode);
        tripBundle.putString("start_address", startLocationInput.getText().toString());
        tripBundle.putString("finish_address", endLocationInput.getText().toString());
        tripBundle.putString("notes", notesInput.getText().toString());

        // Double.valueOf throws NumberFormatException on text it cannot parse, so this relies on
        // validateInputs having accepted the mileage. The user's miles or kilometres are converted
        // to meters before storage.
        double distance = Double.valueOf(mileageInput.getText().toString().replace(",", "."));
        //Distance to save is in Meters
        if (AppSession.getInstance().getUserProperties().useImperialMeasure()){
            distance = GeocodingHelper.milesToMeters(distance);
        } else {
            distance = GeocodingHelper.kmToMeters(distance);
        }

        tripBundle.putDouble("distance", distance);

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH));
        cal.set(Calendar.DATE, dateCalendar.get(Calendar.DATE));
        tripBundle.putLong("start_timestamp", startCalendar.getTimeInMillis());
        tripBundle.putLong("finish_timestamp", endCalendar.getTimeInMillis());
        // The purpose is added only for a non-empty selection, and its note is a copy of the trip
        // notes.
        if (purposeSpinner.getSelectedItem() != null && !purposeSpinner.getSelectedItem().equals("")){
            String purposeValue = purposeValues.get(purposeSpinner.getSelectedItemPosition());
            tripBundle.putString("purpose_note", notesInput.getText().toString());
            tripBundle.putString("purpose_type", purposeValue);
        }

        AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_ADD_SAVE);
        tripViewModel.drivingSessionController.addManualDrivingSession(tripBundle);
    }

    /**
     * Order matters: setDateFrom must run before setStartTime so the start clones the right day,
     * and the start must exist before setEndTime so the end can be rolled past midnight. For
     * example, a stored 23:00 to 00:30 trip restores the end on the next day.
     */
    private void populateFields(TripEntity tripEntity) {
        CustomEventSummary customEventSummary = tripEntity.customEventSummary;
        long startTime = customEventSummary.startTimestamp == 0 ? tripEntity.startTimestamp : customEventSummary.startTimestamp;
        long endTime = customEventSummary.finishTimestamp == 0 ? tripEntity.stopTimestamp : customEventSummary.finishTimestamp;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime);
        setDateFrom(cal);
        setStartTime(cal.get(HOUR_OF_DAY), cal.get(MINUTE));

        cal.setTimeInMillis(endTime);
        setEndTime(cal.get(HOUR_OF_DAY), cal.get(MINUTE));

        // These setText calls happen before enableContent registers the fragment as a watcher, so
        // they do not trigger updateSaveButton.
        startLocationInput.setText(customEventSummary.startAddress);
        endLocationInput.setText(customEventSummary.finishAddress);

        double distance;
        if (AppSession.getInstance().getUserProperties().useImperialMeasure()){
            distance = GeocodingHelper.metersToMiles(customEventSummary.distance);
        } else {
            distance = GeocodingHelper.metersToKm(customEventSummary.distance);
        }

        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        nf.setGroupingUsed(false);
        String distString = nf.format(distance);

        mileageInput.setText(distString);
        notesInput.setText(customEventSummary.notes);

        deleteButton.setVisibility(View.VISIBLE);
    }

    private void onEndTimeSet(TimePicker view, int hour, int min) {
        setEndTime(hour, min);
        updateSaveButton();
    }

    /**
     * Opens at the current start or, before one exists, at the time of day carried by
     * dateCalendar. The 12- or 24-hour clock follows the device setting.
     */
    private void showStartTimePicker() {
        Calendar initDate = (startCalendar == null) ? (Calendar) dateCalendar.clone() : startCalendar;

        TimePickerDialog.OnTimeSetListener listener = (view, hour, min) -> onStartTimeSet(view, hour, min);

        new TimePickerDialog(requireContext(), listener, initDate.get(HOUR_OF_DAY), initDate.get(MINUTE),
                android.text.format.DateFormat.is24HourFormat(requireContext()))
                .show();
    }

    private void showEndTimePicker() {
        Calendar initDate = (endCalendar == null) ? (Calendar) dateCalendar.clone() : endCalendar;

        TimePickerDialog.OnTimeSetListener listener = (view, hour, min) -> onEndTimeSet(view, hour, min);

        new TimePickerDialog(requireContext(), listener, initDate.get(HOUR_OF_DAY), initDate.get(MINUTE),
                android.text.format.DateFormat.is24HourFormat(requireContext()))
                .show();
    }

    @Override
    public boolean interceptBackPress() {
        // An enabled save button is used as the "unsaved changes" signal. The dialog either saves
        // through trySave or leaves without saving, and returning true consumes the back press.
        if (saveButton.isEnabled()) {
            ConfirmationDialog d = ConfirmationDialog.newInstance(
                    getString(R.string.dialog_title_unsaved_changes),
                    getString(R.string.dialog_message_unsaved_changes),
                    getString(R.string.dialog_positive_unsaved_changes),
                    this::trySave,
                    getString(R.string.dialog_negative_unsaved_changes),
                    this::dismissScreen
            );
            d.show(getParentFragmentManager(), ConfirmationDialog.class.toString());
            return true;
        } else {
            ViewUtils.hideKeyboard(saveButton);
        }
        return false;
    }

    private void dismissScreen() {
        ViewUtils.hideKeyboard(saveButton);
        getParentFragmentManager().popBackStack();
    }

    @Override
    public String getScreenName() {
        return "Add Trip Screen";
    }

    /**
     * Refused outright when AppSession.hasAppType() is true. Otherwise, after validation,
     * tripEntity decides between creating and updating, and the screen is popped only on success.
     */
    @Override
    protected boolean trySave() {
        if (AppSession.hasAppType())
            return false;

        if (activity.getCurrentFocus() != null){
            ViewUtils.hideKeyboard(getView());
        }
        boolean createTrip = validateInputs();

        if (createTrip){
            if (this.tripEntity == null){
                saveNewTrip();
            } else {
                updateTrip();
            }
            activity.showSnackbar(getString(R.string.snackbar_changes_saved_message), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.SUCCESS);
            getParentFragmentManager().popBackStack();

        } else {
            // errorMessage is set on every failing path of validateInputs before this point.
            activity.showSnackbar(errorMessage, Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.ERROR);
        }

        return createTrip;
    }

    /**
     * A comma is the decimal separator (the field takes no grouping), so "12,5" becomes "12.5".
     * Plain ASCII digits go straight to parseDouble. Anything else goes through BigDecimal, whose parser
     * accepts any Unicode decimal digits, after the Arabic decimal separator U+066B is turned into
     * a dot. If parsing fails, distance stays 0 and is saved as 0 meters.
     */
    private void updateTrip(){
        // Both the entity timestamps and the summary timestamps are written, so populateFields
        // shows the new times whichever source it prefers.
        tripEntity.startTimestamp = startCalendar.getTimeInMillis();
        tripEntity.stopTimestamp = endCalendar.getTimeInMillis();
        tripEntity.customEventSummary.startTimestamp = startCalendar.getTimeInMillis();
        tripEntity.customEventSummary.finishTimestamp = endCalendar.getTimeInMillis();
        tripEntity.customEventSummary.startAddress = startLocationInput.getText().toString();
        tripEntity.customEventSummary.finishAddress = endLocationInput.getText().toString();
        double distance = 0d;
        String tripDistance = mileageInput.getText().toString().replace(",", ".");

        if (tripDistance.matches("\\d+")) {
            try {
                distance = Double.parseDouble(tripDistance);
            } catch (NumberFormatException e) {
                AppLog.logInfo(logTag, "Can't convert numerals :( ");
            }
        } else {
            //Might be an Arabic Trip distance, so these checks are imperative
            try {
                tripDistance = tripDistance.replace("\u066b", ".");
                distance = Double.parseDouble(new BigDecimal(tripDistance).toString());
            } catch (Exception e) {
                AppLog.logInfo(logTag, "Can't convert numerals :( ");
            }
        }

        // Converts the entered miles or kilometres back to meters, matching what populateFields
        // divides out.
        if (AppSession.getInstance().getUserProperties().useImperialMeasure()){
            distance = GeocodingHelper.milesToMeters(distance);
        } else {
            distance = GeocodingHelper.kmToMeters(distance);
        }

        tripEntity.customEventSummary.distance = distance;
        String classification = "BUSINESS";
        if (classificationSpinner.getSelectedItem().equals(requireContext().getString(R.string.personal))) {
            classification = "PERSONAL";
        }

        String tripMode = "DRIVER";
        if (drivingModeSpinner.getSelectedItem().equals(requireContext().getString(R.string.trip_mode_not_driving))){
            tripMode = "PASSENGER";
        }

        tripEntity.type = classification;
        tripEntity.mode = tripMode;
        tripEntity.customEventSummary.notes = notesInput.getText().toString();

        // An empty purpose selection leaves any existing purpose untouched. Otherwise a new
        // TripPurpose is built that keeps the previous purpose's notes and creation value; when
        // there was no previous purpose, the trip notes are used.
        if (purposeSpinner.getSelectedItem() != null && !purposeSpinner.getSelectedItem().equals("")){
            TripPurpose previousPurpose = tripEntity.purpose;
            String purposeNotes;
            if (previousPurpose != null) {
                purposeNotes = previousPurpose.getNotes();
            } else {
                purposeNotes = notesInput.getText().toString();
            }

            String purposeValue = purposeValues.get(purposeSpinner.getSelectedItemPosition());

            tripEntity.purpose = new TripPurpose(purposeValue, purposeNotes);
            if (previousPurpose != null) {
                tripEntity.purpose.setCreated(previousPurpose.getCreated());
            }
        }

        AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_EDIT_SAVE);
        tripViewModel.deleteTrips(tripEntity.toTrip());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the id is stored. An add screen writes no key, so after recreation onCreateView
        // finds neither key in the restored bundle and starts from the current date.
        if (this.tripId != null) { outState.putString("id", tripId); }
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);

        final ImageButton back = (ImageButton) findToolbarView(R.id.back_button);
        back.setImageResource(R.drawable.ic_arrow_back_24dp);
        back.setOnClickListener(this::onBackClicked);
        saveButton = contentView.findViewById(R.id.save_button);
        saveButton.setOnClickListener(this::onSaveClicked);

        // On first creation there is no saved state, so the factory arguments carrying "id" or
        // SELECTED_DATE are read instead.
        if (savedInstanceState == null) { savedInstanceState = getArguments(); }
        if (savedInstanceState.containsKey("id")) {
            tripId = savedInstanceState.getString("id");
            // Observing with the view lifecycle owner stops delivery when the view is destroyed.
            // Content stays disabled until onTripLoaded calls enableContent.
            tripViewModel.getTripEntity(tripId).observe(getViewLifecycleOwner(), this::onTripLoaded);
        } else {
            if (savedInstanceState.containsKey(SELECTED_DATE)) {
                selectedDate = savedInstanceState.getLong(SELECTED_DATE);

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(selectedDate);
                setDateFrom(calendar);
            } else {
                setDateFrom(Calendar.getInstance());
            }

            // Add mode has no data to wait for, so the content is enabled right after dateCalendar
            // is set.
            enableContent();
        }

        return contentView;
    }

    /**
     * Binds the inflated form, restricts the mileage field with a decimal filter, and appends the
     * lowercased unit name in parentheses to the mileage label, chosen by the same imperial
     * setting that drives the conversions.
     */
    @Override
    protected void inflateContentStub(ViewStub stub) {
        stub.setLayoutResource(R.layout.fragment_trip_manual_add);
        View content = stub.inflate();

        startTimeView = content.findViewById(R.id.trip_add_start_time_input);
        startTimeView.setOnClickListener(this::onStartTimeClicked);
        endTimeView = content.findViewById(R.id.trip_add_end_time_input);
        endTimeView.setOnClickListener(this::onEndTimeClicked);
        startLocationInput = content.findViewById(R.id.trip_add_start_location_input);
        endLocationInput = content.findViewById(R.id.trip_add_end_location_input);
        mileageInput = content.findViewById(R.id.trip_add_total_mileage_input);
        TextFormatUtils.addDecimalFilter(mileageInput);
        classificationSpinner = content.findViewById(R.id.trip_add_classify_trip_input);
        drivingModeSpinner = content.findViewById(R.id.trip_type_input);
        purposeSpinner = content.findViewById(R.id.trip_purpose_input);
        notesInput = content.findViewById(R.id.trip_add_reason_input);
        setupNotesField();
        deleteButton = content.findViewById(R.id.trip_add_delete);

        // Append the distance unit to the mileage label.
        TextView mileageLabel = content.findViewById(R.id.trip_add_total_mileage);
        String unit = getString(AppSession.getInstance().getUserProperties().useImperialMeasure()
                ? R.string.miles
                : R.string.kilometers);
        mileageLabel.setText(mileageLabel.getText().toString().concat(" (".concat(unit.toLowerCase(Locale.getDefault())).concat(")")));
        deleteButton.setOnClickListener(this::onDeleteClicked);
    }

    @Override
    protected void onCreateContent(ViewGroup parent, LayoutInflater inflater, Bundle savedInstanceState) {
        // Adds the save toolbar layout to the toolbar container provided by the base class
        // binding.
        final CollapsingToolbarLayout toolbarLayout
                = (CollapsingToolbarLayout) inflater.inflate(R.layout.save_toolbar, binding.toolbarContainer, false);
        binding.toolbarContainer.addView(toolbarLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this screen shares the TripViewModel instance with other
        // fragments of the same activity. The SHORT date-time format is used in the snackbar
        // messages.
        tripViewModel = ViewModelProviders.of(activity).get(TripViewModel.class);
        dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    private void onSaveClicked(View view) {
        trySave();
    }

    private void onStartTimeClicked(View view) {
        showStartTimePicker();
    }

    private void onEndTimeClicked(View view) {
        showEndTimePicker();
    }

    private void onDeleteClicked(View view) {
        confirmDelete();
    }

    /**
     * Deleting is offered only in edit mode; without a loaded trip an error snackbar is shown
     * instead.
     */
    private void confirmDelete() {
        if (tripEntity != null) {
            ConfirmationDialog d = ConfirmationDialog.newInstance(
                    getString(R.string.trip_add_edit_delete_confirmation_title),
                    getString(R.string.trip_add_edit_delete_confirmation_description),
                    getString(R.string.dialog_positive_delete_confirmation),
                    this::deleteTrip,
                    getString(R.string.dialog_negative_delete_confirmation),
                    ConfirmationDialog.NO_ACTION
            );
            d.show(getParentFragmentManager(), ConfirmationDialog.class.toString());
        } else {
            activity.showSnackbar(getString(R.string.trip_add_error_unable_to_delete_trip),
                    Snackbar.LENGTH_SHORT,
                    SnackbarHelper.SnackbarType.ERROR
            );
        }
    }

    private void deleteTrip() {
        tripViewModel.selectTrip(tripEntity.toTrip());
        // Disabling save before onBackPressed makes interceptBackPress skip the unsaved-changes
        // dialog and let the screen close.
        saveButton.setEnabled(false);
        // Tell the target fragment that the trip was deleted.
        getTargetFragment().onActivityResult(103, Activity.RESULT_OK, null);
        activity.onBackPressed();
    }

    @Override
    protected void enableContent() {
        super.enableContent();

        if (tripEntity != null) {
            setTitle(R.string.trip_edit_title);
            populateFields(tripEntity);
            AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_EDIT_VIEW);
            // Save button should be disabled until user modifies a field
            saveButton.setEnabled(false);
        } else {
            setTitle(R.string.trip_add_title);
            AppSession.getInstance().logScreen(AnalyticsEvents.TRIP_ADD_VIEW);
        }

        startLocationInput.addTextChangedListener(this);
        endLocationInput.addTextChangedListener(this);
        notesInput.addTextChangedListener(this);
        mileageInput.addTextChangedListener(this);

        // Reading the value arrays through an English context keeps them matching the stored
        // English keys whatever the UI language is; they must be loaded before the purpose spinner
        // setup below looks up indexOf.
        final Context english = LocaleHelper.withLocale(requireContext(), "en");
        purposeTexts = Arrays.asList(english.getResources().getStringArray(R.array.trip_purpose_texts));
        purposeValues = Arrays.asList(english.getResources().getStringArray(R.array.trip_purpose_values));
        classificationValues = Arrays.asList(english.getResources().getStringArray(R.array.manual_trip_classifications));

        // The driving/passenger spinner logic:
        // - If a value is already set, we know which position to select on the spinner.
        // - else, show the Hint text.
        int selectedItemPosition = tripEntity == null
                ? -1
                : tripEntity.isDriver() ? 0 : 1;
        setupSpinner(drivingModeSpinner, R.array.trip_driving_texts, selectedItemPosition);

        //The Trip purpose spinner logic
        if (tripEntity != null && tripEntity.purpose != null) {
            // A stored purpose type that is missing from purposeValues gives -1, so the spinner
            // falls back to the hint adapter.
            setupSpinner(purposeSpinner, R.array.trip_purpose_texts, purposeValues.indexOf(tripEntity.purpose.getType()));
        } else {
            setupSpinner(purposeSpinner, R.array.trip_purpose_texts, -1);
        }

        //Trip Type Spinner logic
        selectedItemPosition = tripEntity == null
                ? -1
                : tripEntity.type.equalsIgnoreCase("PERSONAL") ? 1 : 0;
        setupSpinner(classificationSpinner, R.array.manual_trip_classifications, selectedItemPosition);
        // Both modes start with saving disabled; the first edit or spinner selection then
        // recomputes it through updateSaveButton.
        saveButton.setEnabled(false);
    }
}
