/*
 * Holds a driver's editable profile as an observable model for Android data binding, built once
 * from user properties and parameters. The constructor copies names, age, working days and times,
 * contact data, mileage and a settings copy, then derives display names and a completion
 * percentage. Setters compare with the current value, store the new one, record it in mChanges
 * under a field name or settings path, and notify observers by binding id. getChanges drains that
 * record, so each call returns only what changed since the previous one. Static helpers map a
 * possibly null profile to section colours and texts.
 */
package com.oblazo.zenefleet.driver.profile;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.ArrayMap;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.SavedLocation;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.UserSettings;
import com.oblazo.zenefleet.model.WorkingTime;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import utils.DistanceFormatter;
import app.util.AppLog;
import utils.NumberFormatter;

public class Profile extends BaseObservable {

    private static final String TAG = AppLog.tagOf(Profile.class);

    private String firstName;
    private String lastName;

    public String getFirstName() {
        return firstName;
    }

    /**
     * Trims before comparing, so " Ana " against a stored "Ana" records nothing; null stays null.
     * displayName and initials are built only in the constructor and are not rebuilt here.
     */
    public void setFirstName(String firstName) {
        if (firstName != null) firstName = firstName.trim();
        if (NumberFormatter.areDifferent(firstName, this.firstName)) {
            this.firstName = firstName;
            mChanges.put("firstName", firstName);
            notifyPropertyChanged(54);
        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        if (lastName != null) lastName = lastName.trim();
        if (NumberFormatter.areDifferent(lastName, this.lastName)) {
            this.lastName = lastName;
            mChanges.put("lastName", lastName);
            notifyPropertyChanged(70);
        }
    }

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    private String initials;

    public String getInitials() {
        return initials;
    }

    private int age;

    public int getAge() {
        return age;
    }

    /**
     * The age is recorded boxed as an Integer under "age"; an unchanged value records nothing.
     */
    public void setAge(int age) {
        if (age != this.age) {
            this.age = age;
            mChanges.put("age", age);
            notifyPropertyChanged(3);
        }
    }

    /**
     * Returns null for zero or negative ages, so an unset age shows nothing; 34 gives "34"
     * formatted with the default locale.
     */
    public String getDisplayAge() {
        if (age > 0) {
            return String.format(Locale.getDefault(), "%d", age);
        }
        return null;
    }

    private boolean isFederated;

    public boolean isFederated() {
        return isFederated;
    }

    /**
     * The seven default-day flags are set once in initializeWorkingDays from parameters; nothing
     * in this class changes them afterwards.
     */
    private boolean isDefaultWorkingSunday;

    public boolean isDefaultWorkingSunday() {
        return isDefaultWorkingSunday;
    }

    private boolean isDefaultWorkingMonday;

    public boolean isDefaultWorkingMonday() {
        return isDefaultWorkingMonday;
    }

    private boolean isDefaultWorkingTuesday;

    public boolean isDefaultWorkingTuesday() {
        return isDefaultWorkingTuesday;
    }

    private boolean isDefaultWorkingWednesday;

    public boolean isDefaultWorkingWednesday() {
        return isDefaultWorkingWednesday;
    }

    private boolean isDefaultWorkingThursday;

    public boolean isDefaultWorkingThursday() {
        return isDefaultWorkingThursday;
    }

    private boolean isDefaultWorkingFriday;

    public boolean isDefaultWorkingFriday() {
        return isDefaultWorkingFriday;
    }

    private boolean isDefaultWorkingSaturday;

    public boolean isDefaultWorkingSaturday() {
        return isDefaultWorkingSaturday;
    }

    /**
     * Each isWorkingX flag mirrors one workingDays entry; setWorkingDaysValues refreshes all seven
     * from the map, and each day setter writes the flag and the map together.
     */
    private boolean isWorkingSunday;

    public boolean isWorkingSunday() {
        return isWorkingSunday;
    }

    /**
     * Writes the flag before the map entry and change record; an unchanged value returns without
     * touching either. The other six day setters follow the same steps with their own key.
     */
    public void setWorkingSunday(boolean check) {
        if (check != isWorkingSunday) {
            isWorkingSunday = check;
            setWorkingDays("SUNDAY", check);
            notifyPropertyChanged(224);
        }
    }

    private boolean isWorkingMonday;

    public boolean isWorkingMonday() {
        return isWorkingMonday;
    }

    public void setWorkingMonday(boolean check) {
        if (check != isWorkingMonday) {
            isWorkingMonday = check;
            setWorkingDays("MONDAY", check);
            notifyPropertyChanged(221);
        }
    }

    private boolean isWorkingTuesday;

    public boolean isWorkingTuesday() {
        return isWorkingTuesday;
    }

    public void setWorkingTuesday(boolean check) {
        if (check != isWorkingTuesday) {
            isWorkingTuesday = check;
            setWorkingDays("TUESDAY", check);
            notifyPropertyChanged(226);
        }
    }

    private boolean isWorkingWednesday;

    public boolean isWorkingWednesday() {
        return isWorkingWednesday;
    }

    public void setWorkingWednesday(boolean check) {
        if (check != isWorkingWednesday) {
            isWorkingWednesday = check;
            setWorkingDays("WEDNESDAY", check);
            notifyPropertyChanged(227);
        }
    }

    private boolean isWorkingThursday;

    public boolean isWorkingThursday() {
        return isWorkingThursday;
    }

    public void setWorkingThursday(boolean check) {
        if (check != isWorkingThursday) {
            isWorkingThursday = check;
            setWorkingDays("THURSDAY", check);
            notifyPropertyChanged(225);
        }
    }

    private boolean isWorkingFriday;

    public boolean isWorkingFriday() {
        return isWorkingFriday;
    }

    public void setWorkingFriday(boolean check) {
        if (check != isWorkingFriday) {
            isWorkingFriday = check;
            setWorkingDays("FRIDAY", check);
            notifyPropertyChanged(219);
        }
    }

    private boolean isWorkingSaturday;

    public boolean isWorkingSaturday() {
        return isWorkingSaturday;
    }

    public void setWorkingSaturday(boolean check) {
        if (check != isWorkingSaturday) {
            isWorkingSaturday = check;
            setWorkingDays("SATURDAY", check);
            notifyPropertyChanged(222);
        }
    }

    /**
     * True when the user's stored working days map had no entries at construction.
     */
    private boolean useDefaultWorkingDays;

    public boolean isUsingDefaultWorkingDays() {
        return useDefaultWorkingDays;
    }

    /**
     * Keys are the upper-case day names SUNDAY to SATURDAY; values may be null when the source map
     * lacked a day.
     */
    private Map<String, Boolean> workingDays;

    public Map<String, Boolean> getWorkingDays() {
        return workingDays;
    }

    /**
     * Replaces the map and refreshes the seven flags, but records no change and notifies no
     * observer; the map must be non-null because setWorkingDaysValues reads it.
     */
    public void setWorkingDays(Map<String, Boolean> workingDays) {
        this.workingDays = workingDays;

        setWorkingDaysValues();
    }

    /**
     * The map itself is stored in mChanges, not a snapshot, so further toggles before getChanges
     * show up in that same recorded entry.
     */
    private void setWorkingDays(String key, boolean check) {
        workingDays.put(key, check);
        mChanges.put("workingDays", workingDays);
    }

    /**
     * Boolean.TRUE.equals treats null or missing entries as not working.
     */
    private void setWorkingDaysValues() {
        isWorkingSunday = Boolean.TRUE.equals(workingDays.get("SUNDAY"));
        isWorkingMonday = Boolean.TRUE.equals(workingDays.get("MONDAY"));
        isWorkingTuesday = Boolean.TRUE.equals(workingDays.get("TUESDAY"));
        isWorkingWednesday = Boolean.TRUE.equals(workingDays.get("WEDNESDAY"));
        isWorkingThursday = Boolean.TRUE.equals(workingDays.get("THURSDAY"));
        isWorkingFriday = Boolean.TRUE.equals(workingDays.get("FRIDAY"));
        isWorkingSaturday = Boolean.TRUE.equals(workingDays.get("SATURDAY"));
    }

    private WorkingTime workingStartTime;

    public WorkingTime getWorkingStartTime() {
        return workingStartTime;
    }

    /**
     * Plain assignment: records no change and notifies nothing, unlike the hour and minute
     * overload.
     */
    public void setWorkingStartTime(WorkingTime time) {
        this.workingStartTime = time;
    }

    /**
     * A change is recorded when no time exists yet or when hour or minute differ; setting 8:30
     * over a stored 8:30 does nothing.
     */
    public void setWorkingStartTime(int hour, int minute) {
        if (workingStartTime == null || (
                workingStartTime.getHour() != hour || workingStartTime.getMinute() != minute)) {
            // The existing instance is mutated in place, so any holder of getWorkingStartTime sees
            // the new hour and minute, and the same instance goes into mChanges.
            if (workingStartTime == null) workingStartTime = new WorkingTime();
            workingStartTime.setHour(hour);
            workingStartTime.setMinute(minute);
            mChanges.put("workingStartTime", workingStartTime);
            notifyPropertyChanged(223);
        }
    }

    private WorkingTime workingEndTime;

    public WorkingTime getWorkingEndTime() {
        return workingEndTime;
    }

    public void setWorkingEndTime(WorkingTime time) {
        this.workingEndTime = time;
    }

    /**
     * Same rules as setWorkingStartTime(int, int), applied to the end time and its own key.
     */
    public void setWorkingEndTime(int hour, int minute) {
        if (workingEndTime == null || (
                workingEndTime.getHour() != hour || workingEndTime.getMinute() != minute)) {
            if (workingEndTime == null) workingEndTime = new WorkingTime();
            workingEndTime.setHour(hour);
            workingEndTime.setMinute(minute);
            mChanges.put("workingEndTime", workingEndTime);
            notifyPropertyChanged(218);
        }
    }

    private boolean editableWorkingHours;

    public boolean isWorkingHoursEditable() {
        return editableWorkingHours;
    }

    private boolean realtimeAlertsEnabled;

    public boolean hasRealTimeAlerts() {
        return realtimeAlertsEnabled;
    }

    private boolean bluetoothClassificationEnabled;

    public boolean isBluetoothClassificationEnabled() {
        return bluetoothClassificationEnabled;
    }

    /**
     * True only when all seven default flags are set.
     */
    public boolean areDefaultWorkingDaysFull() {
        return isDefaultWorkingSunday && isDefaultWorkingMonday && isDefaultWorkingTuesday &&
                isDefaultWorkingWednesday && isDefaultWorkingThursday && isDefaultWorkingFriday &&
                isDefaultWorkingSaturday;
    }

    /**
     * A null start time counts as using the default, so once either time setter stores a value
     * this returns false.
     */
    public boolean isUsingDefaultWorkingStartTime() {
        return workingStartTime == null;
    }

    public boolean isUsingDefaultWorkingEndTime() {
        return workingEndTime == null;
    }

    private WorkingTime defaultWorkingStartTime;

    public WorkingTime getDefaultWorkingStartTime() {
        return defaultWorkingStartTime;
    }

    private WorkingTime defaultWorkingEndTime;

    public WorkingTime getDefaultWorkingEndTime() {
        return defaultWorkingEndTime;
    }

    /**
     * Returns null when no own start time is stored; it does not fall back to
     * defaultWorkingStartTime.
     */
    public String getDisplayedStartTime() {
        if (workingStartTime != null) {
            return workingStartTime.getFormattedTime();
        }
        return null;
    }

    private String emailAddress;

    public String getEmailAddress() {
        return emailAddress;
    }

    private String phoneNumber;

    /**
     * TextUtils.isEmpty covers both null and "", so either counts as unset.
     */
    public boolean isPhoneNumberSet() {
        return !TextUtils.isEmpty(phoneNumber);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber != null) phoneNumber = phoneNumber.trim();
        if (NumberFormatter.areDifferent(phoneNumber, this.phoneNumber)) {
            this.phoneNumber = phoneNumber;
            mChanges.put("phoneNumber", phoneNumber);
            notifyPropertyChanged(107);
        }
    }

    /**
     * Reads through userSettings and its Android part, so both must exist.
     */
    public List<SavedLocation> getFavouriteLocations() {
        return userSettings.getAndroid().getFavouriteLocations();
    }

    /**
     * Records and notifies on every call, with no comparison against the current list.
     */
    public void setFavouriteLocations(List<SavedLocation> locations) {
        userSettings.getAndroid().setFavouriteLocations(locations);
        mChanges.put("settings/android/favouriteLocations", locations);
        notifyPropertyChanged(53);
    }

    public List<String> getPairedBluetoothDevices() {
        return userSettings.getAndroid().getPairedBluetoothDevices();
    }

    /**
     * Compares list references, so passing the same list instance after editing it in place
     * records nothing; only a different list object is stored and recorded.
     */
    public void setPairedBTDevices(List<String> bluetoothDevices) {
        if (bluetoothDevices != userSettings.getAndroid().getPairedBluetoothDevices()) {
            userSettings.getAndroid().setPairedBluetoothDevices(bluetoothDevices);
            mChanges.put("settings/android/pairedBluetoothDevices", bluetoothDevices);
            notifyPropertyChanged(102);
        }
    }

    /**
     * A copy made in the constructor from the user's settings; it stays null when those settings
     * were absent, and every settings accessor dereferences it.
     */
    private UserSettings userSettings;

    public String getMeasurementSystem() {
        return userSettings.getMeasurementSystem();
    }

    /**
     * measurementSystem must be non-null since equals is called on it. The exact string "IMPERIAL"
     * selects one binding id and every other value selects the second.
     */
    public void setMeasurementSystem(String measurementSystem) {
        if (!measurementSystem.equals(userSettings.getMeasurementSystem())) {
            userSettings.setMeasurementSystem(measurementSystem);
            mChanges.put("settings/measurementSystem", measurementSystem);
            if ("IMPERIAL".equals(measurementSystem)) {
                notifyPropertyChanged(199);
            } else {
                notifyPropertyChanged(200);
            }
        }
    }

    /**
     * Compares case-insensitively, so "metric" and "METRIC" both match.
     */
    public boolean isUsingMetric() {
        return "METRIC".equalsIgnoreCase(getMeasurementSystem());
    }

    public boolean isUsingImperial() {
        return "IMPERIAL".equalsIgnoreCase(getMeasurementSystem());
    }

    /**
     * Reads the device's 24-hour setting through the application context on each call, so it
     * follows system changes without being stored.
     */
    public boolean isUsing24HourFormat() {
        return DateFormat.is24HourFormat(ZeneFleetApplication.getInstance().getBaseContext());
    }

    private float businessMileage;

    public float getBusinessMileage() {
        return businessMileage;
    }

    private float personalMileage;

    public float getPersonalMileage() {
        return personalMileage;
    }

    private float profileCompletion;

    /**
     * Rounds the stored float, so 50.0 gives 50 and 99.6 would give 100.
     */
    public int getProfileCompletion() {
        return Math.round(profileCompletion);
    }

    public boolean isProfileIncomplete() {
        return getProfileCompletion() < 100;
    }

    /**
     * Always 50 after construction; buildProfileCompletionData sets it and nothing changes it.
     */
    private int profileCompletionBrightmiles;

    public int getProfileCompletionBrightmiles() {
        return profileCompletionBrightmiles;
    }

    public boolean isPrivateMode() {
        return userSettings.usePrivateMode();
    }

    public void setPrivateMode(boolean enable) {
        if (enable != userSettings.isPrivateMode()) {
            userSettings.setPrivateMode(enable);
            mChanges.put("settings/privateMode", enable);
            notifyPropertyChanged(112);
        }
    }

    public boolean isUsingRealtimeAlertsMuteAudioCoaching() {
        return userSettings.useRealtimeAlertsMuteAudioCoaching();
    }

    /**
     * Compares with the current setting first, so repeated calls with the same value record
     * nothing.
     */
    public void setRealtimeAlertsMuteAudioCoaching(boolean enable) {
        if (enable != userSettings.useRealtimeAlertsMuteAudioCoaching()) {
            userSettings.setRealtimeAlertsMuteAudioCoaching(enable);
            mChanges.put("settings/realtimeAlertsMuteAudioCoaching", enable);
            notifyPropertyChanged(202);
        }
    }

    // auto-classification completion
    public boolean isAutoClassificationComplete() {
        // Needs at least one day marked true plus both own times; a week of null or false days
        // returns false even with both times set.
        return workingDays.containsValue(Boolean.TRUE) && workingStartTime != null &&
                workingEndTime != null;
    }

    private Vehicle mVehicle;

    public void setVehicle(Vehicle vehicle) {
        mVehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return mVehicle;
    }

    /**
     * A missing vehicle counts as incomplete; otherwise the vehicle decides.
     */
    public boolean isVehicleComplete() {
        return mVehicle != null && mVehicle.isComplete();
    }

    /**
     * Uses the raw float, so only the full 100 from both names counts; 50 does not.
     */
    public boolean isDetailsComplete() {
        return profileCompletion >= 100f;
    }

    /**
     * The static helpers return 0 or null for a null profile and otherwise pick the complete or
     * incomplete colour or string from one completion check.
     */
    public static int getProfileDetailsInfoColor(Context context, Profile profile) {
        if (profile == null) return 0;
        return profile.isDetailsComplete()? ContextCompat.getColor(context,
                R.color.profile_section_complete_background) : ContextCompat.getColor(context,
                R.color.profile_section_incomplete_background);
    }

    public static int getProfileDetailsInfoTextColor(Context context, Profile profile) {
        if (profile == null) return 0;
        return profile.isDetailsComplete()? ContextCompat.getColor(context,
                R.color.profile_section_complete_text_color) : ContextCompat.getColor(context,
                R.color.profile_section_incomplete_text_color);
    }

    public static String getProfileDetailsInfoText(Context context, Profile profile) {
        if (profile == null) return null;
        return profile.isDetailsComplete()? context.getString(R.string.profile_section_complete) :
                context.getString(R.string.profile_section_set_up_now);
    }

    public static int getProfileVehicleDetailsInfoColor(Context context, Profile profile) {
        if (profile == null) return 0;
        return profile.isVehicleComplete()? ContextCompat.getColor(context,
                R.color.profile_section_complete_background) : ContextCompat.getColor(context,
                R.color.profile_section_incomplete_background);
    }

    public static int getProfileVehicleDetailsInfoTextColor(Context context, Profile profile) {
        if (profile == null) return 0;
        return profile.isVehicleComplete()? ContextCompat.getColor(context,
                R.color.profile_section_complete_text_color) : ContextCompat.getColor(context,
                R.color.profile_section_incomplete_text_color);
    }

    public static String getProfileVehicleDetailsInfoText(Context context, Profile profile) {
        if (profile == null) return null;
        return profile.isVehicleComplete()? context.getString(R.string.profile_section_complete) :
                context.getString(R.string.profile_section_set_up_now);
    }

    public static int getProfileAutoClassificationInfoColor(Context context, Profile profile) {
        if (profile == null) return 0;
        return profile.isAutoClassificationComplete()? ContextCompat.getColor(context,
                R.color.profile_section_complete_background) : ContextCompat.getColor(context,
                R.color.profile_section_incomplete_background);
    }

    public static int getProfileAutoClassificationInfoTextColor(Context context, Profile profile) {
        if (profile == null) return 0;
        return profile.isAutoClassificationComplete()? ContextCompat.getColor(context,
                R.color.profile_section_complete_text_color) : ContextCompat.getColor(context,
                R.color.profile_section_incomplete_text_color);
    }

    public static String getProfileAutoClassificationInfoText(Context context, Profile profile) {
        if (profile == null) return null;
        return profile.isAutoClassificationComplete()? context.getString(R.string.profile_section_complete) :
                context.getString(R.string.profile_section_set_up_now);
    }

    public static String getSummmarySubtitle(Context context, Profile profile) {
        if (profile == null) return null;
        return profile.isComplete()? context.getString(R.string.profile_summary_subtitle_all_set) :
                context.getString(R.string.profile_summary_subtitle);
    }

    public static String getPersonalMileageText(Context context, Profile profile) {
        if (profile == null) return null;
        // The boolean passed to DistanceFormatter is true exactly when the profile uses the
        // imperial system.
        return profile.isUsingImperial() ? DistanceFormatter.format(context, profile.personalMileage, true) : DistanceFormatter.format(context, profile.personalMileage, false);
    }

    public static String getBusinessMileageText(Context context, Profile profile) {
        if (profile == null) return null;
        return profile.isUsingImperial() ? DistanceFormatter.format(context, profile.businessMileage, true) : DistanceFormatter.format(context, profile.businessMileage, false);
    }

    /**
     * All three sections must be complete: names, auto-classification and vehicle.
     */
    public boolean isComplete() {
        return isDetailsComplete() && isAutoClassificationComplete() && isVehicleComplete();
    }

    public static String getSummaryTitle(Context context, Profile profile) {
        if (profile == null) return null;
        return profile.isComplete()? context.getString(R.string.profile_summary_title_all_set) :
                context.getString(R.string.profile_summary_title);
    }

    /**
     * Keys are field names such as "phoneNumber" or slash-separated settings paths such as
     * "settings/privateMode"; values are the new values, possibly null. It is created last in the
     * constructor, so loading the profile records nothing and no recording setter may run before
     * that point.
     */
    private ArrayMap<String, Object> mChanges;

    public Profile(UserProperties userProperties, Parameters parameters, boolean isFederated) {
        firstName = userProperties.getFirstName();
        lastName = userProperties.getLastName();
        // Runs after both names are assigned, since it reads them.
        buildDisplayNames();
        age = userProperties.getAge();
        this.isFederated = isFederated;
        // Runs before the working times are set; it needs the user's working-days map to be
        // non-null.
        initializeWorkingDays(userProperties, parameters);
        // Builds new WorkingTime objects from hour and minute, so later in-place edits through the
        // time setters do not write into the userProperties objects.
        if (userProperties.getWorkingStartTime() != null) {
            workingStartTime = new WorkingTime(
                    userProperties.getWorkingStartTime().getHour(),
                    userProperties.getWorkingStartTime().getMinute());
        }
        if (userProperties.getWorkingEndTime() != null) {
            workingEndTime = new WorkingTime(
                    userProperties.getWorkingEndTime().getHour(),
                    userProperties.getWorkingEndTime().getMinute());
        }

        editableWorkingHours = parameters.getEditableWorkingHours();
        realtimeAlertsEnabled = Boolean.TRUE.equals(parameters.getRealtimeAlerts());
        bluetoothClassificationEnabled = Boolean.TRUE.equals(parameters.getBluetoothClassifier());
        defaultWorkingStartTime = new WorkingTime(parameters.getDefaultWorkingStartHour(),
                parameters.getDefaultWorkingStartMinute());
        defaultWorkingEndTime = new WorkingTime(parameters.getDefaultWorkingEndHour(),
                parameters.getDefaultWorkingEndMinute());

        emailAddress = userProperties.getEmail();
        phoneNumber = userProperties.getPhoneNumber();

        businessMileage = userProperties.getBusinessMileage();
        personalMileage = userProperties.getPersonalMileage();
        // Without settings, userSettings stays null and only a debug log line is written.
        if (userProperties.getSettings() != null) {
            userSettings = new UserSettings(userProperties.getSettings());
        } else {
            AppLog.d(TAG, "userProperties has no settings "+userProperties);
        }
        // Runs after the names are set because the percentage is derived from them.
        buildProfileCompletionData();

        mChanges = new ArrayMap<>();
    }

    /**
     * Returns a copy and then clears the record, so each change is handed out once; a second call
     * with no edits in between returns an empty map.
     */
    public Map<String, Object> getChanges() {
        // Runs before the copy so that a week with no true day is normalised into the returned
        // changes.
        checkWorkingDaysEmpty();
        ArrayMap<String, Object> changesCopy = new ArrayMap<>(mChanges);
        mChanges.clear();
        return changesCopy;
    }

    /**
     * When the map has entries but none is true, it is emptied and recorded, so an all-unchecked
     * week is reported as an empty map. An empty or null map is left alone.
     */
    private void checkWorkingDaysEmpty() {
        if (workingDays != null && !workingDays.isEmpty()) {
            for (Boolean check : workingDays.values()) {
                if (Boolean.TRUE.equals(check)) return;
            }
            workingDays.clear();
            mChanges.put("workingDays", workingDays);
        }
    }

    /**
     * Copies only the seven day keys; a day absent from the user's map is stored with a null
     * value.
     */
    private void initializeWorkingDays(UserProperties userProperties, Parameters parameters) {
        workingDays = new ArrayMap<>();
        Map<String, Boolean> daysOfWeek = userProperties.getWorkingDays();
        workingDays.put("SUNDAY", daysOfWeek.get("SUNDAY"));
        workingDays.put("MONDAY", daysOfWeek.get("MONDAY"));
        workingDays.put("TUESDAY", daysOfWeek.get("TUESDAY"));
        workingDays.put("WEDNESDAY", daysOfWeek.get("WEDNESDAY"));
        workingDays.put("THURSDAY", daysOfWeek.get("THURSDAY"));
        workingDays.put("FRIDAY", daysOfWeek.get("FRIDAY"));
        workingDays.put("SATURDAY", daysOfWeek.get("SATURDAY"));

        // Refreshes the seven flags from the new map before the default flags are read.
        setWorkingDaysValues();

        // Uses the user's map, not the copy, which always holds seven keys after the puts above.
        useDefaultWorkingDays = daysOfWeek.values().isEmpty();
        isDefaultWorkingSunday = parameters.getDefaultWorkingSunday();
        isDefaultWorkingMonday = parameters.getDefaultWorkingMonday();
        isDefaultWorkingTuesday = parameters.getDefaultWorkingTuesday();
        isDefaultWorkingWednesday = parameters.getDefaultWorkingWednesday();
        isDefaultWorkingThursday = parameters.getDefaultWorkingThursday();
        isDefaultWorkingFriday = parameters.getDefaultWorkingFriday();
        isDefaultWorkingSaturday = parameters.getDefaultWorkingSaturday();
    }

    /**
     * "Ana" and "Lee" give "Ana Lee" and "AL"; only one name gives that name and its first letter.
     * With neither name, displayName and initials stay null.
     */
    private void buildDisplayNames() {
        boolean hasFirstName = !TextUtils.isEmpty(firstName);
        boolean hasLastName = !TextUtils.isEmpty(lastName);
        if (hasFirstName && hasLastName) {
            displayName = String.format(Locale.getDefault(), "%s %s", firstName, lastName);
            initials = String.format(Locale.getDefault(), "%c%c", firstName.charAt(0),
                    lastName.charAt(0));
        } else if (hasFirstName) {
            displayName = firstName;
            initials = String.valueOf(displayName.charAt(0));
        } else if (hasLastName) {
            displayName = lastName;
            initials = String.valueOf(displayName.charAt(0));
        }
    }

    private void buildProfileCompletionData() {
        // calculate completion percentage from first and last name
        float lacking = 0;
        if (TextUtils.isEmpty(firstName)) lacking++;
        if (TextUtils.isEmpty(lastName)) lacking++;
        // Each missing name removes half: one missing gives (2 - 1) * 100 / 2 = 50, both missing
        // give 0, both present give 100.
        profileCompletion = (2 - lacking) * 100f / 2;
        profileCompletionBrightmiles = 50;
    }

}
