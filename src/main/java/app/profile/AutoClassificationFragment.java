/*
 * Provides a save-or-discard screen for editing the working days, working hours and paired devices
 * that feed automatic trip classification. inflateContentStub binds the layout through
 * onStubInflated and then observes the activity-scoped profile. Each new profile rebuilds the
 * ProfileSummary edit model and a WorkingHoursSnapshot, attaches a property listener, and lets
 * enableContent wire up the form. The listener enables saving while the profile differs from the
 * snapshot. The time pickers write into the summary. trySave hands the profile to the view model,
 * handleSaveResult logs an analytics event when classification first becomes complete, and
 * discardChanges writes the snapshot back.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.OnRebindCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import ci.AnalyticsEvents;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.WorkingTime;
import com.oblazo.zenefleet.view.profile.Profile;

import app.AppSession;
import app.databinding.EditFormBaseBinding;
import app.locations.ProfileViewModel;
import app.screens.SaveableFragment;
import app.screens.TimePickerFragment;
import app.util.AppLog;
import app.util.DateTimeUtils;
import app.util.Resource;
import profile.bluetooth.ProfileSummary;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AutoClassificationFragment extends SaveableFragment {

    private static final String tag = AppLog.tagFor(AutoClassificationFragment.class);

    private EditFormBaseBinding binding;

    private Profile profile;

    private ProfileViewModel viewModel;

    private ProfileSummary autoClassification;

    private WorkingHoursSnapshot snapshot;

    private ProfileChangeListener changeListener;

    private TimePickerFragment timePickerDialog;

    @Override
    protected void inflateContentStub(ViewStub contentStub) {

        // ViewStub calls its inflate listener inside inflate(), so binding and changeListener
        // already exist when the profile observer below is attached.
        contentStub.setOnInflateListener(this::onStubInflated);
        contentStub.setLayoutResource(R.layout.fragment_profile_auto_classification);
        contentStub.inflate();

        // Scoped to the activity, so this screen shares the same ProfileViewModel and profile
        // LiveData with the activity's other fragments.
        pageState = new ViewModelProvider(activity).get(ProfileViewModel.class);

        ProfileViewModel profileViewModel = (ProfileViewModel) pageState;

        this.viewModel = profileViewModel;

        // Bound to the view lifecycle, so emissions stop when the view is destroyed.
        profileViewModel.getProfile().observe(getViewLifecycleOwner(),
                (Resource<Profile> resource) -> onProfileLoaded(resource));
    }

    @Override
    protected void enableContent() {
        super.enableContent();

        // Until a profile has loaded there is nothing to bind, so the form stays in its disabled
        // state.
        if (autoClassification == null) {
            return;
        }

        binding.setEditViewModel(autoClassification);
        binding.setFormModel(this);

        // The callback removes itself after the first bind, so it runs only once per enableContent
        // call.
        binding.addOnRebindCallback(new OnRebindCallback<EditFormBaseBinding>() {
            @Override
            public void onBound(EditFormBaseBinding sender) {
                super.onBound(sender);
                AutoClassificationFragment.this.binding.removeOnRebindCallback(this);
            }
        });

        // secondInput carries the start time and firstInput the end time, matching onStartTimeSet
        // and onEndTimeSet.
        binding.secondInput.setOnClickListener(this::showStartTimePicker);
        binding.firstInput.setOnClickListener(this::showEndTimePicker);

        // One flag gates both time inputs and all seven day buttons; the title text is shown only
        // when editing is allowed.
        boolean editWorkingHours = profile.isWorkingHoursEditable();
        binding.firstInput.setEnabled(editWorkingHours);
        binding.secondInput.setEnabled(editWorkingHours);
        binding.includedFormField.sundayButton.setEnabled(editWorkingHours);
        binding.includedFormField.mondayButton.setEnabled(editWorkingHours);
        binding.includedFormField.tuesdayButton.setEnabled(editWorkingHours);
        binding.includedFormField.wednesdayButton.setEnabled(editWorkingHours);
        binding.includedFormField.thursdayButton.setEnabled(editWorkingHours);
        binding.includedFormField.fridayButton.setEnabled(editWorkingHours);
        binding.includedFormField.saturdayButton.setEnabled(editWorkingHours);
        binding.titleText.setVisibility(editWorkingHours ? View.VISIBLE : View.GONE);
    }

    /**
     * Copy of the working-hours settings taken when the profile was loaded,
     * used to detect edits and to restore them on discard.
     */
    private class WorkingHoursSnapshot {

        private final boolean mondayWorking;

        private final boolean tuesdayWorking;

        private final boolean wednesdayWorking;

        private final boolean thursdayWorking;

        private final boolean fridayWorking;

        private final boolean saturdayWorking;

        private final boolean sundayWorking;

        /**
         * Copied into a new WorkingTime so that later edits to the profile's time object do not
         * alter the snapshot; null when the profile had no start time.
         */
        private WorkingTime workingStartTime;

        private WorkingTime workingEndTime;

        /**
         * Copied into a new HashMap so that toggling days in the profile's map does not change the
         * snapshot; null when the profile had no working days.
         */
        private Map<String, Boolean> workingDays;

        /**
         * Completion state at load time, which handleSaveResult uses to log the completion event
         * only on a transition from incomplete to complete.
         */
        private final boolean autoClassificationComplete;

        private final List<String> pairedDevices;

        public WorkingHoursSnapshot(Profile profile) {
            if (profile.getWorkingDays() != null) {
                workingDays = new HashMap<>(profile.getWorkingDays());
            }
            if (profile.getWorkingStartTime() != null) {
                workingStartTime = new WorkingTime(
                        profile.getWorkingStartTime().getHour(),
                        profile.getWorkingStartTime().getMinute());
            }
            if (profile.getWorkingEndTime() != null) {
                workingEndTime = new WorkingTime(
                        profile.getWorkingEndTime().getHour(),
                        profile.getWorkingEndTime().getMinute());
            }

            this.mondayWorking = profile.isWorkingMonday();
            this.tuesdayWorking = profile.isWorkingTuesday();
            this.wednesdayWorking = profile.isWorkingWednesday();
            this.thursdayWorking = profile.isWorkingThursday();
            this.fridayWorking = profile.isWorkingFriday();
            this.saturdayWorking = profile.isWorkingSaturday();
            this.sundayWorking = profile.isWorkingSunday();
            this.autoClassificationComplete = profile.isAutoClassificationComplete();
            this.pairedDevices = profile.getPairedBluetoothDevices();
        }

        /**
         * A null profile counts as unchanged. Otherwise the paired devices and both times are
         * compared with Objects.equals, so two nulls match, and each of the seven day flags is
         * compared directly; any single mismatch reports a change.
         */
        boolean hasChanged(Profile profile) {
            AppLog.logIfInitialized(tag, "hasChanged " + profile);
            if (profile == null) {
                return false;
            }

            return !(
                    Objects.equals(this.pairedDevices, profile.getPairedBluetoothDevices())
                    && Objects.equals(this.workingStartTime, profile.getWorkingStartTime())
                    && Objects.equals(this.workingEndTime, profile.getWorkingEndTime())
                    && this.mondayWorking == profile.isWorkingMonday()
                    && this.tuesdayWorking == profile.isWorkingTuesday()
                    && this.wednesdayWorking == profile.isWorkingWednesday()
                    && this.thursdayWorking == profile.isWorkingThursday()
                    && this.fridayWorking == profile.isWorkingFriday()
                    && this.saturdayWorking == profile.isWorkingSaturday()
                    && this.sundayWorking == profile.isWorkingSunday()
            );
        }

        /**
         * Puts the stored day map, times and device list back into the edited profile and
         * invalidates the binding so the form redraws them. It does nothing once the summary has
         * been cleared in onDestroyView.
         */
        void writeToProfile() {
            if (autoClassification == null) {
                return;
            }
            autoClassification.getProfile().setWorkingDays(this.workingDays);
            autoClassification.getProfile().setWorkingStartTime(this.workingStartTime);
            autoClassification.getProfile().setWorkingEndTime(this.workingEndTime);
            autoClassification.getProfile().setPairedBTDevices(this.pairedDevices);
            binding.invalidateAll();
        }
    }

    /**
     * Runs on every property change of the observed profile. Saving is enabled only while a
     * summary exists and the profile differs from the snapshot, so editing back to the loaded
     * values disables the button again.
     */
    private class ProfileChangeListener extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            AppLog.logIfInitialized(tag, "onProfileChange " + propertyId);

            AutoClassificationFragment.this.saveButton.setEnabled(
                    autoClassification != null
                            && snapshot.hasChanged(autoClassification.getProfile())
            );
        }
    }

    private String formatTime(int hours, int minutes) {
        return DateTimeUtils.formatTimeOfDay(hours, minutes);
    }

    /**
     * After the base disabling, labels the seven day buttons with weekday names from
     * DateTimeUtils, using one Calendar instance for all of them.
     */
    @Override
    protected void disableView(View view) {
        super.disableView(view);

        Calendar calendar = Calendar.getInstance();
        binding.includedFormField.sundayButton.setText(
                DateTimeUtils.getWeekdayName(calendar, Calendar.SUNDAY));
        binding.includedFormField.mondayButton.setText(
                DateTimeUtils.getWeekdayName(calendar, Calendar.MONDAY));
        binding.includedFormField.tuesdayButton.setText(
                DateTimeUtils.getWeekdayName(calendar, Calendar.TUESDAY));
        binding.includedFormField.wednesdayButton.setText(
                DateTimeUtils.getWeekdayName(calendar, Calendar.WEDNESDAY));
        binding.includedFormField.thursdayButton.setText(
                DateTimeUtils.getWeekdayName(calendar, Calendar.THURSDAY));
        binding.includedFormField.fridayButton.setText(
                DateTimeUtils.getWeekdayName(calendar, Calendar.FRIDAY));
        binding.includedFormField.saturdayButton.setText(
                DateTimeUtils.getWeekdayName(calendar, Calendar.SATURDAY));
    }

    private void onStubInflated(ViewStub stub, View inflated) {

        binding = DataBindingUtil.bind(inflated);

        changeListener = new ProfileChangeListener();

        disableView(inflated);
    }

    /**
     * On success, the summary and snapshot are rebuilt only for the first profile or when
     * isProfileChanged reports a different one. A repeat of the same profile keeps the user's
     * edits and the original snapshot, and skips enableContent. Failures go to the activity's
     * error handling and the content stays disabled.
     */
    private void onProfileLoaded(Resource<Profile> profileResource) {
        boolean contentAvailable = false;
        if (Resource.isOk(profileResource)) {

            profile = profileResource.getData();
            if (autoClassification == null
                    || autoClassification.isProfileChanged(profile)) {
                // Detaches from the previous summary's profile first, so that object can no longer
                // toggle the save button.
                if (autoClassification != null) {
                    autoClassification.getProfile().removeOnPropertyChangedCallback(changeListener);
                }
                autoClassification = new ProfileSummary(profile);
                snapshot = new WorkingHoursSnapshot(profile);

                // Removing before adding keeps the listener from being registered twice on a
                // profile object that is delivered again.
                this.profile.removeOnPropertyChangedCallback(changeListener);
                this.profile.addOnPropertyChangedCallback(changeListener);
                contentAvailable = true;
            }
        } else {
            activity.handleError(profileResource);
        }

        if (contentAvailable) {
            enableContent();
        }
    }

    /**
     * Restores the snapshot only when a summary is loaded; otherwise only the base behavior runs
     * and the screen stays put.
     */
    @Override
    protected void discardChanges() {
        super.discardChanges();
        if (autoClassification == null) {
            return;
        }

        // The snapshot is written back before navigating up, so the shared profile no longer holds
        // the discarded edits.
        snapshot.writeToProfile();
        navigateUp();
    }

    @Override
    public void onDestroyView() {
        AppLog.logIfInitialized(tag, "onDestroyView ");
        super.onDestroyView();

        // The time-set listener is cleared before dismissing, so a late selection cannot reach the
        // destroyed binding.
        if (timePickerDialog != null) {
            timePickerDialog.setOnTimeSetListener(null);
            timePickerDialog.dismissAllowingStateLoss();
            timePickerDialog = null;
        }

        viewModel.getProfile().removeObservers(getViewLifecycleOwner());

        // Clearing the summary makes the next profile emission after a view recreation rebuild the
        // summary, snapshot and listener attachment.
        if (autoClassification != null) {
            snapshot = null;
            autoClassification.getProfile().removeOnPropertyChangedCallback(changeListener);
            changeListener = null;
            autoClassification = null;
        }
    }

    @Override
    protected void onCreateContent(ViewGroup contentParent, LayoutInflater inflater, Bundle savedInstanceState) {
        CollapsingToolbarLayout saveToolbar = (CollapsingToolbarLayout) inflater.inflate(
                R.layout.save_toolbar, baseBinding.toolbarContainer, false);
        baseBinding.toolbarContainer.addView(saveToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.profile_trip_auto_classification);
        return view;
    }

    /**
     * Seeds the picker with the summary's current start time and clears any error on the field.
     * Any open picker is dismissed first, so only one picker dialog exists at a time.
     */
    private void showStartTimePicker(View v) {
        int hours = autoClassification.getWorkingStartHour();
        int minutes = autoClassification.getWorkingStartMinute();
        binding.secondInput.setError(null);

        if (timePickerDialog != null) {
            timePickerDialog.dismissAllowingStateLoss();
            timePickerDialog = null;
        }
        timePickerDialog =
                TimePickerFragment
                        .newInstance(hours, minutes, TimePickerFragment.TimePickerType.START_TIME_PICKER);
        timePickerDialog.setOnTimeSetListener((timePicker, h, m) -> onStartTimeSet(timePicker, h, m));
        timePickerDialog.show(getParentFragmentManager(), null);
    }

    /**
     * Shows the chosen time on the start field and stores it in the summary. secondLabel becomes
     * visible only while the summary reports the working time as invalid; the end handler updates
     * the same label.
     */
    private void onStartTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
        binding.secondInput.setText(formatTime(selectedHour, selectedMinute));
        binding.secondInput.setTextColor(getContext().getColor(R.color.dark_teal));
        if (binding.secondInput.getVisibility() != View.VISIBLE) {
            binding.secondInput.setVisibility(View.VISIBLE);
        }

        autoClassification.setWorkingStartTime(selectedHour, selectedMinute);
        binding.secondLabel.setVisibility(
                autoClassification.isWorkingTimeInvalid() ? View.VISIBLE : View.GONE);
    }

    /**
     * Works like the start picker, but reads and edits the end time shown in firstInput.
     */
    private void showEndTimePicker(View v) {
        int hours = autoClassification.getWorkingEndHour();
        int minutes = autoClassification.getWorkingEndMinute();
        binding.firstInput.setError(null);

        if (timePickerDialog != null) {
            timePickerDialog.dismissAllowingStateLoss();
            timePickerDialog = null;
        }
        timePickerDialog =
                TimePickerFragment
                        .newInstance(hours, minutes,
                                TimePickerFragment.TimePickerType.END_TIME_PICKER);
        timePickerDialog.setOnTimeSetListener((timePicker, h, m) -> onEndTimeSet(timePicker, h, m));
        timePickerDialog.show(getParentFragmentManager(), null);
    }

    private void onEndTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
        binding.firstInput.setText(formatTime(selectedHour, selectedMinute));
        binding.firstInput.setTextColor(getContext().getColor(R.color.dark_teal));
        if (binding.firstInput.getVisibility() != View.VISIBLE) {
            binding.firstInput.setVisibility(View.VISIBLE);
        }
        this.autoClassification.setWorkingEndTime(selectedHour, selectedMinute);
        binding.secondLabel.setVisibility(
                autoClassification.isWorkingTimeInvalid() ? View.VISIBLE : View.GONE);
    }

    /**
     * When unsavedDialog is null, the result is observed with this fragment as the lifecycle
     * owner. Otherwise the activity is the owner, whose lifecycle outlives this fragment's, so a
     * save started from the unsaved-changes dialog still receives its result. The check is read
     * before super.trySave runs.
     */
    @Override
    protected boolean trySave() {
        AppLog.logIfInitialized(tag, "Save requested.");

        boolean isSaveNew = unsavedDialog == null;

        if (!super.trySave()) {
            return false;
        }

        // The save button stays disabled until the change listener turns it back on after a later
        // edit.
        saveButton.setEnabled(false);

        LiveData<? extends Resource<?>> saveResult = viewModel.saveProfile(autoClassification.getProfile());
        if (isSaveNew) {
            saveResult.observe(this, this::handleSaveResult);
        } else {
            saveResult.observe(activity, this::handleSaveResult);
        }
        return true;
    }

    @Override
    protected void handleSaveResult(Resource<?> resource) {
        if (autoClassification != null
                && Resource.isOk(resource)) {

            // The event is logged only when the summary reports completion now and the snapshot
            // recorded it as incomplete at load time.
            if (autoClassification.isAutoClassificationDone() && !snapshot.autoClassificationComplete) {
                Bundle params = new Bundle();
                if (autoClassification.getProfile() != null) {
                    if (autoClassification.getProfile().getWorkingDays() != null) {
                        params.putString(AnalyticsEvents.WORKING_DAYS_PARAM, autoClassification.getProfile().getWorkingDays().toString());
                    }

                    String start = "not set";
                    String end = "not set";
                    if (autoClassification.getProfile().getWorkingStartTime() != null) {
                        start = autoClassification.getProfile().getWorkingStartTime().toString();
                    }
                    if (autoClassification.getProfile().getWorkingEndTime() != null) {
                        end = autoClassification.getProfile().getWorkingEndTime().toString();
                    }
                    // Produces text such as {"start" : "08:00","end" : "not set"}, using "not set"
                    // for any missing time.
                    params.putString(AnalyticsEvents.WORKING_HOURS_PARAM, String.format("{\"start\" : \"%s\",\"end\" : \"%s\"}", start, end));
                }

                AppSession.getInstance()
                        .logScreen(AnalyticsEvents.AUTO_CLASSIFICATION_COMPLETE_EVENT);
            }
        }

        // The base handling runs for every result, whether it succeeded or failed.
        super.handleSaveResult(resource);
    }

    @Override
    public String getScreenName() {
        return "Profile Auto Classification Screen";
    }
}
