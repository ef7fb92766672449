/*
 * Builds an observable profile view model from UserProperties and Parameters, falling back to the
 * parameter defaults when the user has no working days or working hours of their own. Setters trim
 * or compare the new value first. On a real change they update local state, record the value in a
 * change map under a path-like key such as "settings/privateMode", and call notifyPropertyChanged
 * with a fixed id. getChanges hands the pending edits to the caller and empties the map. Static
 * helpers turn completion state into strings, colours and distance text, and return null or 0 for
 * a null profile.
 */
package com.oblazo.zenefleet.view.profile;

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

import app.AppSession;

import app.util.AppLog;
import app.util.GeocodingHelper;
import app.util.TextFormatUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class Profile extends BaseObservable {

    private static final String TAG = AppLog.tagFor(Profile.class);
    private final UserProperties userProperties;
    private final Parameters parameters;
    private String firstName;
    private String lastName;
    private String displayName;
    private String initials;
    private String emailAddress;
    private String phoneNumber;
    private int age;
    private int brightCoins;
    private int customerCoins;
    private float businessMileage;
    private float personalMileage;
    private float profileCompletion;
    private int profileCompletionBrightmiles;
    private boolean isFederated;
    private UserSettings userSettings;
    private boolean isWorkingSunday;
    private boolean isWorkingMonday;
    private boolean isWorkingTuesday;
    private boolean isWorkingWednesday;
    private boolean isWorkingThursday;
    private boolean isWorkingFriday;
    private boolean isWorkingSaturday;
    private boolean isDefaultWorkingSunday;
    private boolean isDefaultWorkingMonday;
    private boolean isDefaultWorkingTuesday;
    private boolean isDefaultWorkingWednesday;
    private boolean isDefaultWorkingThursday;
    private boolean isDefaultWorkingFriday;
    private boolean isDefaultWorkingSaturday;

    private Map<String, Boolean> workingDays;
    private boolean useDefaultWorkingDays;
    private boolean demoModeSoftware;
    private boolean demoModeHardware;

    private WorkingTime workingStartTime;
    private WorkingTime workingEndTime;
    private boolean editableWorkingHours;
    private boolean realtimeAlertsEnabled;
    private boolean bluetoothClassificationEnabled;
    private WorkingTime defaultWorkingStartTime;
    private WorkingTime defaultWorkingEndTime;

    /**
     * Pending edits keyed by field path. Setters add entries and getChanges drains them, so each
     * edit is reported once.
     */
    private ArrayMap<String, Object> mChanges;
    private Vehicle mVehicle;

    /**
     * Fields are filled in a set order: names first, because buildDisplayNames and
     * buildProfileCompletionData both read firstName and lastName. The change map is created last,
     * so nothing done here is recorded as a user edit.
     */
    public Profile(UserProperties userProperties, Parameters parameters, boolean isFederated) {
        super();
        this.userProperties = userProperties;
        this.parameters = parameters;

        this.firstName = userProperties.getFirstName();
        this.lastName = userProperties.getLastName();

        buildDisplayNames();

        this.age = userProperties.getAge();
        if (userProperties.getCoins() != null) {
            this.brightCoins = userProperties.getCoins().getBrightCoins();
            this.customerCoins = userProperties.getCoins().getCustomerCoins();
        } else {
            // Missing coin data counts as zero; the chained assignment sets both counters to 0.
            this.brightCoins = customerCoins = 0;
        }

        this.isFederated = isFederated;

        initializeDemoMode(parameters);

        initializeWorkingDays(userProperties, parameters);

        // A copy is made rather than keeping the user's WorkingTime, so setWorkingStartTime(int,
        // int), which changes this object in place, never alters the object held by
        // userProperties.
        if (userProperties.getWorkingStartTime() != null) {
            workingStartTime = new WorkingTime(userProperties.getWorkingStartTime().getHour(),
                    userProperties.getWorkingStartTime().getMinute());
        } else {
            workingStartTime = new WorkingTime(parameters.getDefaultWorkingStartHour(), parameters.getDefaultWorkingStartMinute());
        }

        if (userProperties.getWorkingEndTime() != null) {
            workingEndTime = new WorkingTime(userProperties.getWorkingEndTime().getHour(),
                    userProperties.getWorkingEndTime().getMinute());
        } else {
            workingEndTime = new WorkingTime(parameters.getDefaultWorkingEndHour(), parameters.getDefaultWorkingEndMinute());
        }

        // Unlike the two flags below, this one is assigned directly. The realtime and Bluetooth
        // flags go through Boolean.TRUE.equals, so a null parameter reads as false.
        editableWorkingHours = parameters.getEditableWorkingHours();
        realtimeAlertsEnabled = Boolean.TRUE.equals(parameters.getRealtimeAlerts());
        bluetoothClassificationEnabled = Boolean.TRUE.equals(parameters.getBluetoothClassifier());

        // The defaults are separate objects from workingStartTime and workingEndTime, even when
        // those were built from the same parameters, so editing the working hours leaves the
        // defaults unchanged.
        defaultWorkingStartTime = new WorkingTime(parameters.getDefaultWorkingStartHour(), parameters.getDefaultWorkingStartMinute());
        defaultWorkingEndTime = new WorkingTime(parameters.getDefaultWorkingEndHour(), parameters.getDefaultWorkingEndMinute());

        this.emailAddress = userProperties.getEmail();
        this.phoneNumber = userProperties.getPhoneNumber();

        this.businessMileage = userProperties.getBusinessMileage();
        this.personalMileage = userProperties.getPersonalMileage();

        // userSettings stays null when there are no settings. The methods that read settings all
        // dereference it.
        if (userProperties.getSettings() != null) {
            userSettings = new UserSettings(userProperties.getSettings());
        } else {
            AppLog.logInfo(TAG, "userProperties has no settings " + userProperties);
        }
        buildProfileCompletionData();

        mChanges = new ArrayMap<>();
    }

    /**
     * Runs only from the constructor; the name setters do not call it again. With both names, "Ann
     * Lee" gives initials "AL". With one name, the initial is its first letter. With neither,
     * displayName and initials stay null.
     */
    private void buildDisplayNames() {
        boolean isFirstNamePresent = !TextUtils.isEmpty(firstName);
        boolean isLastNamePresent = !TextUtils.isEmpty(lastName);

        if (isFirstNamePresent && isLastNamePresent) {
            displayName = String.format(Locale.getDefault(), "%s %s", firstName, lastName);
            initials = String.format(Locale.getDefault(), "%c%c", firstName.charAt(0), lastName.charAt(0));
        } else if (isFirstNamePresent) {
            displayName = firstName;
            initials = String.valueOf(displayName.charAt(0));
        } else if (isLastNamePresent) {
            displayName = lastName;
            initials = String.valueOf(displayName.charAt(0));
        }
    }

    /**
     * Completion is the share of the two name fields that are non-empty. Example: first name only
     * gives 1 * 100 / 2 = 50.0. This is computed once, at construction.
     */
    private void buildProfileCompletionData() {
        int requiredParams = 2;

        int completedParams = 0;

        if (!TextUtils.isEmpty(firstName)) completedParams++;
        if (!TextUtils.isEmpty(lastName)) completedParams++;
        this.profileCompletion = (completedParams * 100f) / requiredParams;
        // The reward value is fixed at 50 whatever the completion level.
        profileCompletionBrightmiles = 50;
    }

    public boolean isDetailsComplete() {
        return profileCompletion >= 100;
    }

    /**
     * When the parameters hide auto-classification, this section counts as complete. Otherwise at
     * least one day must map to true and both working times must be non-null.
     */
    public boolean isAutoClassificationComplete() {
        if (!parameters.getShowAutoClassification()) {
            return true;
        } else {
            boolean hasWorkingDays = workingDays.containsValue(true);
            return hasWorkingDays && workingStartTime != null && workingEndTime != null;
        }
    }

    public boolean isVehicleComplete() {
        return mVehicle != null && mVehicle.isComplete();
    }

    /**
     * For other app types, all three sections must be complete: names, auto-classification and
     * vehicle.
     */
    public boolean isComplete() {
        if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
            // Hardware type apps always count as complete.
            return true;
        } else {
            return isDetailsComplete() && isAutoClassificationComplete() && isVehicleComplete();
        }
    }

    /**
     * Every static helper below returns null (for strings) or 0 (for colours) when the profile is
     * null, before it touches the context.
     */
    public static String getSummaryTitle(Context context, Profile profile) {
        if(profile == null) {
            return null;
        }
        if (profile.isComplete()) {
            return context.getString(R.string.profile_summary_title_all_set);
        } else {
            return context.getString(R.string.profile_summary_title);
        }
    }

    public static String getSummmarySubtitle(Context context, Profile profile) {
        if(profile == null) {
            return null;
        }
        if (profile.isComplete()) {
            return context.getString(R.string.profile_summary_subtitle_all_set);
        } else {
            return context.getString(R.string.profile_summary_subtitle);
        }
    }

    public static String getProfileDetailsInfoText(Context context, Profile profile) {
        if(profile == null) {
            return null;
        }
        if (profile.isDetailsComplete()) {
            return context.getString(R.string.profile_section_complete);
        } else {
            return context.getString(R.string.profile_section_set_up_now);
        }
    }

    public static String getProfileAutoClassificationInfoText(Context context, Profile profile) {
        if(profile == null) {
            return null;
        }
        if (profile.isAutoClassificationComplete()) {
            return context.getString(R.string.profile_section_complete);
        } else {
            return context.getString(R.string.profile_section_set_up_now);
        }
    }

    public static String getProfileVehicleDetailsInfoText(Context context, Profile profile) {
        if(profile == null) {
            return null;
        }
        if (profile.isVehicleComplete()) {
            return context.getString(R.string.profile_section_complete);
        } else {
            return context.getString(R.string.profile_section_set_up_now);
        }
    }

    public static int getProfileDetailsInfoColor(Context context, Profile profile) {
        if(profile == null) {
            return 0;
        }
        if (profile.isDetailsComplete()) {
            return ContextCompat.getColor(context, R.color.profile_section_complete_background);
        } else {
            return ContextCompat.getColor(context, R.color.profile_section_incomplete_background);
        }
    }

    public static int getProfileAutoClassificationInfoColor(Context context, Profile profile) {
        if(profile == null) {
            return 0;
        }
        if (profile.isAutoClassificationComplete()) {
            return ContextCompat.getColor(context, R.color.profile_section_complete_background);
        } else {
            return ContextCompat.getColor(context, R.color.profile_section_incomplete_background);
        }
    }

    public static int getProfileVehicleDetailsInfoColor(Context context, Profile profile) {
        if(profile == null) {
            return 0;
        }
        if (profile.isVehicleComplete()) {
            return ContextCompat.getColor(context, R.color.profile_section_complete_background);
        } else {
            return ContextCompat.getColor(context, R.color.profile_section_incomplete_background);
        }
    }

    public static int getProfileDetailsInfoTextColor(Context context, Profile profile) {
        if(profile == null) {
            return 0;
        }
        if (profile.isDetailsComplete()) {
            return ContextCompat.getColor(context, R.color.profile_section_complete_text_color);
        } else {
            return ContextCompat.getColor(context, R.color.profile_section_incomplete_text_color);
        }
    }

    public static int getProfileAutoClassificationInfoTextColor(Context context, Profile profile) {
        if(profile == null) {
            return 0;
        }
        if (profile.isAutoClassificationComplete()) {
            return ContextCompat.getColor(context, R.color.profile_section_complete_text_color);
        } else {
            return ContextCompat.getColor(context, R.color.profile_section_incomplete_text_color);
        }
    }

    public static int getProfileVehicleDetailsInfoTextColor(Context context, Profile profile) {
        if(profile == null) {
            return 0;
        }
        if (profile.isVehicleComplete()) {
            return ContextCompat.getColor(context, R.color.profile_section_complete_text_color);
        } else {
            return ContextCompat.getColor(context, R.color.profile_section_incomplete_text_color);
        }
    }

    public static String getBusinessMileageText(Context context, Profile profile) {
        if(profile == null) {
            return null;
        }
        // The imperial flag comes from the measurement system. A null or unrecognised system takes
        // the metric branch because isUsingImperial compares case-insensitively against
        // "IMPERIAL".
        if (profile.isUsingImperial()) {
            return GeocodingHelper.formatDistance(context, profile.businessMileage, true);
        } else {
            return GeocodingHelper.formatDistance(context, profile.businessMileage, false);
        }
    }

    public static String getPersonalMileageText(Context context, Profile profile) {
        if(profile == null) {
            return null;
        }
        if (profile.isUsingImperial()) {
            return GeocodingHelper.formatDistance(context, profile.personalMileage, true);
        } else {
            return GeocodingHelper.formatDistance(context, profile.personalMileage, false);
        }
    }

    public boolean isPhoneNumberSet() {
        return !TextUtils.isEmpty(phoneNumber);
    }

    private void initializeDemoMode(Parameters parameters) {
        demoModeSoftware = parameters.getDemoModeSoftware();
        demoModeHardware = parameters.getDemoModeHardware();
    }

    /**
     * workingDays always gets all seven uppercase day keys. useDefaultWorkingDays is true only
     * when the user's map holds no values.
     */
    private void initializeWorkingDays(UserProperties userProperties, Parameters parameters) {
        workingDays = new ArrayMap<>();
        Map<String, Boolean> workingDaysMap = userProperties.getWorkingDays();

        useDefaultWorkingDays = workingDaysMap.values().isEmpty();

        isDefaultWorkingSunday = parameters.getDefaultWorkingSunday();
        isDefaultWorkingMonday = parameters.getDefaultWorkingMonday();
        isDefaultWorkingTuesday = parameters.getDefaultWorkingTuesday();
        isDefaultWorkingWednesday = parameters.getDefaultWorkingWednesday();
        isDefaultWorkingThursday = parameters.getDefaultWorkingThursday();
        isDefaultWorkingFriday = parameters.getDefaultWorkingFriday();
        isDefaultWorkingSaturday = parameters.getDefaultWorkingSaturday();

        if (workingDaysMap.isEmpty()) {
            workingDays.put("SUNDAY", isDefaultWorkingSunday);
            workingDays.put("MONDAY", isDefaultWorkingMonday);
            workingDays.put("TUESDAY", isDefaultWorkingTuesday);
            workingDays.put("WEDNESDAY", isDefaultWorkingWednesday);
            workingDays.put("THURSDAY", isDefaultWorkingThursday);
            workingDays.put("FRIDAY", isDefaultWorkingFriday);
            workingDays.put("SATURDAY", isDefaultWorkingSaturday);
        } else {
            workingDays.put("SUNDAY", workingDaysMap.get("SUNDAY"));
            workingDays.put("MONDAY", workingDaysMap.get("MONDAY"));
            workingDays.put("TUESDAY", workingDaysMap.get("TUESDAY"));
            workingDays.put("WEDNESDAY", workingDaysMap.get("WEDNESDAY"));
            workingDays.put("THURSDAY", workingDaysMap.get("THURSDAY"));
            workingDays.put("FRIDAY", workingDaysMap.get("FRIDAY"));
            workingDays.put("SATURDAY", workingDaysMap.get("SATURDAY"));
        }

        setWorkingDaysValues();
    }

    /**
     * Syncs the seven booleans from the map. Boolean.TRUE.equals makes null or absent entries
     * false, so the booleans are never left undefined.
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

    /**
     * Rounds the stored percentage, for example 50.0 to 50. isProfileIncomplete and
     * isDetailsComplete rely on the 100 threshold.
     */
    public int getProfileCompletion() {
        return Math.round(profileCompletion);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getInitials() {
        return initials;
    }

    public boolean isFederated() {
        return this.isFederated;
    }

    public int getAge() {
        return age;
    }

    public float getBusinessMileage() {
        return businessMileage;
    }

    public float getPersonalMileage() {
        return personalMileage;
    }

    /**
     * An age of zero or below is shown as absent (null) rather than as "0".
     */
    public String getDisplayAge() {
        return (age > 0) ? String.format(Locale.getDefault(), "%d", age) : null;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * The value is trimmed before comparison, so " Ann " against a stored "Ann" is not a change
     * and nothing is recorded or notified. displayName and initials are not rebuilt here.
     */
    public void setFirstName(String firstName) {
        if (firstName != null) firstName = firstName.trim();
        if (TextFormatUtils.isTextChanged(firstName, this.firstName)) {
            this.firstName = firstName;
            mChanges.put("firstName", this.firstName);
            notifyPropertyChanged(51);
        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        if (lastName != null) lastName = lastName.trim();
        if (TextFormatUtils.isTextChanged(lastName, this.lastName)) {
            this.lastName = lastName;
            mChanges.put("lastName", this.lastName);
            notifyPropertyChanged(69);
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The trimmed value is what gets both stored and recorded, so the change map never holds
     * surrounding whitespace.
     */
    public void setPhoneNumber(String phoneNumber) {
        if (phoneNumber != null) phoneNumber = phoneNumber.trim();
        if (TextFormatUtils.isTextChanged(phoneNumber, this.phoneNumber)) {
            this.phoneNumber = phoneNumber;
            mChanges.put("phoneNumber", phoneNumber);
            notifyPropertyChanged(101);
        }
    }

    public boolean isPrivateMode() {
        return userSettings.usePrivateMode();
    }

    /**
     * The comparison reads isPrivateMode(), while the getter reads usePrivateMode(). A change is
     * recorded under the nested "settings/privateMode" key.
     */
    public void setPrivateMode(boolean newValue) {
        if (newValue != userSettings.isPrivateMode()) {
            userSettings.setPrivateMode(newValue);
            mChanges.put("settings/privateMode", newValue);
            notifyPropertyChanged(104);
        }
    }

    public boolean isUsingImperial() {
        return "IMPERIAL".equalsIgnoreCase(getMeasurementSystem());
    }

    public boolean isUsingMetric() {
        return "METRIC".equalsIgnoreCase(getMeasurementSystem());
    }

    /**
     * The constructor always assigns a start time. This returns true only after
     * setWorkingStartTime(WorkingTime) has been given null; the end-time check below works the
     * same way.
     */
    public boolean isUsingDefaultWorkingStartTime() {
        return workingStartTime == null;
    }

    public boolean isUsingDefaultWorkingEndTime() {
        return workingEndTime == null;
    }

    public boolean getDemoModeSoftware() {
        return demoModeSoftware;
    }

    public boolean getDemoModeHardware() {
        return demoModeHardware;
    }

    /**
     * These two read AppSession.getCurrentAppType, while isHardwareAppType and isComplete read
     * AppSession.getAppType.
     */
    public boolean getSoftwareDemoModeEnabled() {
        return AppSession.getCurrentAppType() == AppSession.AppType.SOFTWARE;
    }

    public boolean getHardwareDemoModeEnabled() {
        return AppSession.getCurrentAppType() == AppSession.AppType.HARDWARE;
    }

    public boolean isHardwareAppType() {
        return AppSession.getAppType() == AppSession.AppType.HARDWARE;
    }

    public boolean isWorkingMonday() {
        return isWorkingMonday;
    }

    /**
     * Each weekday setter updates its boolean, writes the day into the shared map through
     * setWorkingDays(String, boolean), and notifies with that day's own id. The map and the
     * booleans must stay in step, because isAutoClassificationComplete reads the map.
     */
    public void setWorkingMonday(boolean workingMonday) {
        if (workingMonday != isWorkingMonday) {
            isWorkingMonday = workingMonday;
            setWorkingDays("MONDAY", isWorkingMonday);
            notifyPropertyChanged(192);
        }
    }

    public boolean isWorkingTuesday() {
        return isWorkingTuesday;
    }

    public void setWorkingTuesday(boolean workingTuesday) {
        if (workingTuesday != isWorkingTuesday) {
            isWorkingTuesday = workingTuesday;
            setWorkingDays("TUESDAY", isWorkingTuesday);
            notifyPropertyChanged(197);
        }
    }

    public boolean isWorkingWednesday() {
        return isWorkingWednesday;
    }

    public void setWorkingWednesday(boolean workingWednesday) {
        if (workingWednesday != isWorkingWednesday) {
            isWorkingWednesday = workingWednesday;
            setWorkingDays("WEDNESDAY", isWorkingWednesday);
            notifyPropertyChanged(198);
        }
    }

    public boolean isWorkingThursday() {
        return isWorkingThursday;
    }

    public void setWorkingThursday(boolean workingThursday) {
        if (workingThursday != isWorkingThursday) {
            isWorkingThursday = workingThursday;
            setWorkingDays("THURSDAY", isWorkingThursday);
            notifyPropertyChanged(196);
        }
    }

    public boolean isWorkingFriday() {
        return isWorkingFriday;
    }

    public void setWorkingFriday(boolean workingFriday) {
        if (workingFriday != isWorkingFriday) {
            isWorkingFriday = workingFriday;
            setWorkingDays("FRIDAY", isWorkingFriday);
            notifyPropertyChanged(190);
        }
    }

    public boolean isWorkingSaturday() {
        return isWorkingSaturday;
    }

    public void setWorkingSaturday(boolean workingSaturday) {
        if (workingSaturday != isWorkingSaturday) {
            isWorkingSaturday = workingSaturday;
            setWorkingDays("SATURDAY", isWorkingSaturday);
            notifyPropertyChanged(193);
        }
    }

    public boolean isWorkingSunday() {
        return isWorkingSunday;
    }

    public void setWorkingSunday(boolean workingSunday) {
        if (workingSunday != isWorkingSunday) {
            isWorkingSunday = workingSunday;
            setWorkingDays("SUNDAY", isWorkingSunday);
            notifyPropertyChanged(195);
        }
    }

    public boolean isDefaultWorkingMonday() {
        return isDefaultWorkingMonday;
    }

    public boolean isDefaultWorkingTuesday() {
        return isDefaultWorkingTuesday;
    }

    public boolean isDefaultWorkingWednesday() {
        return isDefaultWorkingWednesday;
    }

    public boolean isDefaultWorkingThursday() {
        return isDefaultWorkingThursday;
    }

    public boolean isDefaultWorkingFriday() {
        return isDefaultWorkingFriday;
    }

    public boolean isDefaultWorkingSaturday() {
        return isDefaultWorkingSaturday;
    }

    public boolean isDefaultWorkingSunday() {
        return isDefaultWorkingSunday;
    }


    /**
     * Recording is reported as the inverse of private mode.
     */
    public boolean isRecordingEnabled() {
        return !userSettings.usePrivateMode();
    }

    public boolean isUsingDefaultWorkingDays() {
        return useDefaultWorkingDays;
    }

    /**
     * Reads the device's 12/24-hour preference through the application's base context, not through
     * an activity.
     */
    public boolean isUsing24HourFormat() {
        return DateFormat.is24HourFormat(ZeneFleetApplication.getInstance().getBaseContext());
    }

    public boolean isWorkingHoursEditable() {
        return editableWorkingHours;
    }

    /**
     * Returns the live map, not a copy, so changes a caller makes to it go straight into the
     * profile state and into what getChanges sends.
     */
    public Map<String, Boolean> getWorkingDays() {
        return workingDays;
    }

    public WorkingTime getWorkingStartTime() {
        return workingStartTime;
    }

    public WorkingTime getWorkingEndTime() {
        return workingEndTime;
    }

    public boolean hasRealTimeAlerts() {
        return realtimeAlertsEnabled;
    }

    public boolean isBluetoothClassificationEnabled() {
        return bluetoothClassificationEnabled;
    }

    /**
     * The assistant is offered only when the parameters enable Bluetooth classification and the
     * app type is not hardware.
     */
    public boolean showBluetoothClassificationAssistant() {
        return isBluetoothClassificationEnabled() && !isHardwareAppType();
    }

    public List<String> getPairedBluetoothDevices() {
        return userSettings.getAndroid().getPairedBluetoothDevices();
    }

    public List<SavedLocation> getFavouriteLocations() {
        return userSettings.getAndroid().getFavouriteLocations();
    }

    public boolean isProfileIncomplete() {
        return getProfileCompletion() < 100;
    }

    /**
     * Negative balances are clamped to 0. The string form also groups digits for the default
     * locale, for example 12345 as "12,345" in an English locale.
     */
    public Integer getBrightCoinsValue() {
        return Math.max(0, brightCoins);
    }

    public String getBrightCoins() {
        return NumberFormat.getInstance().format(Math.max(0, brightCoins));
    }

    public Integer getCustomerCoinsValue() {
        return Math.max(0, customerCoins);
    }

    public String getCustomerCoins() {
        return NumberFormat.getInstance().format(Math.max(0, customerCoins));
    }

    public int getProfileCompletionBrightmiles() {
        return profileCompletionBrightmiles;
    }

    public String getDomainUserName() {
        if (emailAddress != null && emailAddress.contains("@")) {
            if (emailAddress.contains("@noemail.example")) {
                String domainUserName = emailAddress.replace("@noemail.example", "");
                int index = domainUserName.indexOf("___");
                if (index != -1) {
                    return domainUserName.substring(0, index);
                } else {
                    return domainUserName;
                }
            } else {
                return emailAddress;
            }
        } else {
            return emailAddress;
        }
    }

    public String getMeasurementSystem() {
        return userSettings.getMeasurementSystem();
    }

    /**
     * measurementSystem must be non-null because equals is called on it. The notification id
     * depends on an exact, case-sensitive match with "IMPERIAL"; every other value uses the second
     * id.
     */
    public void setMeasurementSystem(String measurementSystem) {
        if (!measurementSystem.equals(userSettings.getMeasurementSystem())) {
            userSettings.setMeasurementSystem(measurementSystem);
            mChanges.put("settings/measurementSystem", measurementSystem);
            if ("IMPERIAL".equals(measurementSystem)) {
                notifyPropertyChanged(173);
            } else {
                notifyPropertyChanged(174);
            }
        }
    }

    public String getDisplayedStartTime() {
        return (workingStartTime != null) ? workingStartTime.getFormattedTime() : null;
    }

    public boolean isUsingRealtimeAlertsMuteAudioCoaching() {
        return userSettings.useRealtimeAlertsMuteAudioCoaching();
    }

    public void setRealtimeAlertsMuteAudioCoaching(boolean muteFlag) {
        if (muteFlag != userSettings.useRealtimeAlertsMuteAudioCoaching()) {
            userSettings.setRealtimeAlertsMuteAudioCoaching(muteFlag);
            mChanges.put("settings/realtimeAlertsMuteAudioCoaching", muteFlag);
            notifyPropertyChanged(176);
        }
    }

    /**
     * Compares by list reference. A new list with the same contents still counts as a change, but
     * a list changed in place and passed back does not.
     */
    public void setPairedBTDevices(List<String> pairedBTDevices) {
        if (pairedBTDevices != userSettings.getAndroid().getPairedBluetoothDevices()) {
            userSettings.getAndroid().setPairedBluetoothDevices(pairedBTDevices);
            mChanges.put("settings/android/pairedBluetoothDevices", pairedBTDevices);
            notifyPropertyChanged(96);
        }
    }

    /**
     * There is no equality check here, so every call records a change and notifies, even with the
     * same list.
     */
    public void setFavouriteLocations(List<SavedLocation> favouriteLocations) {
        userSettings.getAndroid().setFavouriteLocations(favouriteLocations);
        mChanges.put("settings/android/favouriteLocations", favouriteLocations);
        notifyPropertyChanged(50);
    }

    public void setAge(int age) {
        if (age != this.age) {
            this.age = age;
            mChanges.put("age", age);
            notifyPropertyChanged(2);
        }
    }

    /**
     * Replaces the map wholesale and resyncs the booleans. It neither notifies nor records a
     * change itself; getChanges picks up a non-empty map through checkWorkingDaysEmpty.
     */
    public void setWorkingDays(Map<String, Boolean> workingDays) {
        this.workingDays = workingDays;
        setWorkingDaysValues();
    }

    /**
     * The whole map is recorded, not just the day, and by reference, so later day edits also show
     * in the pending entry.
     */
    private void setWorkingDays(String day, boolean isWorking) {
        workingDays.put(day, isWorking);
        mChanges.put("workingDays", workingDays);
    }

    /**
     * A null start time is created on demand. An existing one is changed in place, and that same
     * object is put in the change map, so later edits to it show there too.
     */
    public void setWorkingStartTime(int hour, int minute) {
        if (workingStartTime == null || workingStartTime.getHour() != hour
                || workingStartTime.getMinute() != minute) {
            if (workingStartTime == null) {
                workingStartTime = new WorkingTime();
            }
            workingStartTime.setHour(hour);
            workingStartTime.setMinute(minute);
            mChanges.put("workingStartTime", workingStartTime);
            notifyPropertyChanged(194);
        }
    }

    public WorkingTime getDefaultWorkingStartTime() {
        return defaultWorkingStartTime;
    }

    public WorkingTime getDefaultWorkingEndTime() {
        return defaultWorkingEndTime;
    }

    /**
     * A plain assignment with no change record or notification. Passing null makes
     * isUsingDefaultWorkingStartTime return true.
     */
    public void setWorkingStartTime(WorkingTime workingStartTime) {
        this.workingStartTime = workingStartTime;
    }

    public void setWorkingEndTime(int hour, int minute) {
        if (workingEndTime == null || workingEndTime.getHour() != hour
                || workingEndTime.getMinute() != minute) {
            if (workingEndTime == null) {
                workingEndTime = new WorkingTime();
            }
            workingEndTime.setHour(hour);
            workingEndTime.setMinute(minute);
            mChanges.put("workingEndTime", workingEndTime);
            notifyPropertyChanged(189);
        }
    }

    public void setWorkingEndTime(WorkingTime workingEndTime) {
        this.workingEndTime = workingEndTime;
    }

    /**
     * True only when the parameters mark all seven days as default working days.
     */
    public boolean areDefaultWorkingDaysFull() {
        return isDefaultWorkingSunday && isDefaultWorkingMonday && isDefaultWorkingTuesday && isDefaultWorkingWednesday
               && isDefaultWorkingThursday && isDefaultWorkingFriday && isDefaultWorkingSaturday;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public UserProperties getUserProperties() {
        return userProperties;
    }

    /**
     * Unlike the other setters, this writes straight through to userProperties. Objects.equals
     * keeps the comparison null-safe, so setting null over null does nothing.
     */
    public void setLastPromptedNps(Long lastPromptedNps) {
        if (!Objects.equals(lastPromptedNps, userProperties.getLastPromptedNps())) {
            userProperties.setLastPromptedNps(lastPromptedNps);
            mChanges.put("lastPromptedNps", lastPromptedNps);
            notifyPropertyChanged(70);
        }
    }

    /**
     * Adds the working-days map whenever it is non-null and non-empty. After construction it has
     * seven keys, so every getChanges result includes it unless the map was replaced by an empty
     * one.
     */
    private void checkWorkingDaysEmpty() {
        if (workingDays != null && !workingDays.isEmpty()) {
            mChanges.put("workingDays", workingDays);
        }
    }

    /**
     * Call this once per save. The working-days entry is added, the pending map is copied for the
     * caller, and then it is cleared, so a second call returns only edits made since the first.
     */
    public Map<String, Object> getChanges() {
        checkWorkingDaysEmpty();
        ArrayMap<String, Object> changesCopy = new ArrayMap<>(mChanges);  // copy, since mChanges is cleared below
        mChanges.clear();  // clear changes
        return changesCopy;
    }

    /**
     * The vehicle is set separately from construction. Until then isVehicleComplete is false and
     * non-hardware profiles cannot be complete.
     */
    public void setVehicle(Vehicle vehicle) {
        mVehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return mVehicle;
    }

}
