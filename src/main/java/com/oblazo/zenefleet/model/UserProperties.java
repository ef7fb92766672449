/*
 * Holds one user's profile as a Firebase record: identity, fleet and vehicle links, manager
 * contact, working days and hours, app and device details, change timestamps, driving stats, coins
 * and a nested UserSettings. @IgnoreExtraProperties makes reads skip stored keys with no matching
 * property. Several getters turn missing data into defaults (zero mileage, DrivingStats.EMPTY, the
 * SOFTWARE app type, a fixed vendor name), so callers rarely see null from them. Working times are
 * copied into instances this object owns, applyDebug pushes the debug flag into driving-detection
 * logging and device-upload scheduling, and equals compares a chosen subset of fields.
 */
package com.oblazo.zenefleet.model;

import android.content.Context;
import android.text.TextUtils;

import com.oblazo.zenefleet.driving.detection.DrivingDetectionLogger;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.server.AndroidDeviceId;

import app.AppSession;

import app.util.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class UserProperties {

    public static final String MALE = "MALE";
    public static final String FEMALE = "FEMALE";
    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 80;

    private static final String TAG = AppLog.tagFor(UserProperties.class);

    public static boolean isBenchmark(Context context, UserProperties userProperties, Parameters params) {
        return false;
    }

    /**
     * Null-safe shortcut: false when properties or its settings are null, otherwise
     * UserSettings.usePrivateMode, which also reads an unset flag as false.
     */
    public static boolean usePrivateMode(UserProperties properties) {
        return properties != null && properties.getSettings() != null && properties.getSettings().usePrivateMode();
    }

    private String vehicleId;
    private String fleetId;
    private String variant;
    private Boolean debug;
    private Boolean otp;
    private Long created;
    private String userId;
    private String firstName;
    private String lastName;

    public Map<String, Boolean> getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(Map<String, Boolean> workingDays) {
        this.workingDays = workingDays;
    }

    /**
     * Starts as an empty map rather than null; equals calls equals on this map directly, so it
     * expects a non-null map.
     */
    private Map<String, Boolean> workingDays = new HashMap<>();
    private WorkingTime workingStartTime;
    private WorkingTime workingEndTime;
    private String email;
    private String managerName;
    private String managerFirstName;
    private String managerLastName;
    private String managerEmail;
    private String phoneNumber;
    /**
     * Primitive, so a record without an age reads as 0.
     */
    private int age;
    private String appVersion = "3.0.2";
    private String country;
    private String locale;
    private String appType; // from AppSession.AppType
    private String vendor;
    /**
     * Nullable timestamps that stay null until set; only hardwareTripsUpdated has a getter that
     * maps null to 0.
     */
    private Long scoresLastChanged;
    private Long hardwareTripsUpdated;
    private Long lastPromptedNps;
    private Long lastNotificationChanged;
    private Long competitionsLastChanged;

    private Long lastOdometerReading;

    private AndroidDeviceId androidDeviceId;
    private UserCoins coins;
    private DrivingStats stats;
    private int termsConditionsVersion;

    private String deviceName;
    private String timezone;

    private MessagingToken tokens;
    private UserSettings settings;

    public int getAge() {
        return age;
    }

    public AndroidDeviceId getAndroidDeviceId() {
        return androidDeviceId;
    }

    /**
     * A null or empty stored value reads back as the name of AppSession.AppType.SOFTWARE; equals
     * still compares the raw field, so null and an empty string differ there.
     */
    public String getAppType() {
        return TextUtils.isEmpty(appType) ? AppSession.AppType.SOFTWARE.toString() : appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Walks stats, then its Mileage, then the business entry, and returns 0 if any link is null,
     * so a user with no recorded stats reports 0 business mileage.
     */
    public float getBusinessMileage() {
        float business = 0;
        if (null != stats && null != stats.getMileage()) {
            Mileage mileage = stats.getMileage();
            if (mileage.getBusiness() != null) {
                business = mileage.getBusiness().getMileage();
            }
        }
        return business;
    }

    public UserCoins getCoins() {
        return coins;
    }

    public Long getCompetitionsLastChanged() {
        return competitionsLastChanged;
    }

    public String getCountry() {
        return country;
    }

    public Long getCreated() {
        return created;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFleetId() {
        return fleetId;
    }

    /**
     * Boxed field, primitive result: a never-set value reads as 0 instead of failing on unboxing.
     */
    public long getHardwareTripsUpdated() {
        return hardwareTripsUpdated == null ? 0 : hardwareTripsUpdated;
    }

    /**
     * Total journeys from the stats' Mileage; 0 when stats or its mileage is missing.
     */
    public long getJourneys() {
        long journeys = 0;
        if (null != stats && null != stats.getMileage()) {
            journeys = stats.getMileage().getJourneys();
        }
        return journeys;
    }

    public String getLastName() {
        return lastName;
    }

    public Long getLastNotificationChanged() {
        return lastNotificationChanged;
    }

    public Long getLastOdometerReading() {
        return lastOdometerReading;
    }

    public Long getLastPromptedNps() {
        return lastPromptedNps;
    }

    public String getLocale() {
        return locale;
    }

    public String getManagerEmail() {
        return managerEmail;
    }

    public String getManagerFirstName() {
        return managerFirstName;
    }

    public String getManagerLastName() {
        return managerLastName;
    }


    public String getManagerName() {
        return managerName;
    }

    public Boolean getOtp() {
        return otp;
    }

    /**
     * Same null walk as getBusinessMileage, over the personal entry instead.
     */
    public float getPersonalMileage() {
        float personal = 0;
        if (null != stats && null != stats.getMileage()) {
            Mileage mileage = stats.getMileage();
            if (mileage.getPersonal() != null) {
                personal = mileage.getPersonal().getMileage();
            }
        }

        return personal;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Long getScoresLastChanged() {
        return scoresLastChanged;
    }

    public UserSettings getSettings() {
        return settings;
    }

    /**
     * The favourite locations from the Android settings, or null for an account without settings.
     */
    public List<SavedLocation> getFavouriteLocations() {
        // getAndroid creates an empty DeviceSettings when none is stored, so only a null settings
        // object yields null here.
        return settings == null ? null : settings.getAndroid().getFavouriteLocations();
    }

    /**
     * Never null: a missing stats field is replaced by the shared DrivingStats.EMPTY, while equals
     * compares the raw field, so an object whose stats is null is not equal to one holding
     * DrivingStats.EMPTY.
     */
    public DrivingStats getStats() {
        return null == stats ? DrivingStats.EMPTY : stats;
    }

    public int getTermsConditionsVersion() {
        return termsConditionsVersion;
    }

    public String getTimezone() {
        return timezone;
    }

    public MessagingToken getTokens() {
        return tokens;
    }

    /**
     * Ignores this object's state and maps the flag to one of two fixed strings, e.g. true gives
     * BUSINESS and false gives PERSONAL.
     */
    public String getTripType(boolean isBusiness) {
        return isBusiness ? "BUSINESS" : "PERSONAL";
    }

    public String getUserId() {
        return userId;
    }

    public String getVariant() {
        return variant;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    /**
     * A null or empty vendor falls back to a fixed default name; as with appType, equals looks at
     * the raw field.
     */
    public String getVendor() {
        return TextUtils.isEmpty(vendor) ? "examplevendor" : vendor;
    }

    public WorkingTime getWorkingEndTime() {
        return workingEndTime;
    }

    public WorkingTime getWorkingStartTime() {
        return workingStartTime;
    }

    public boolean hasEmail() {
        return !TextUtils.isEmpty(email);
    }

    /**
     * Like hasEmail and hasVehicle, an empty string counts as absent, the same as null.
     */
    public boolean hasFleet() {
        return !TextUtils.isEmpty(fleetId);
    }

    public boolean hasVehicle() {
        return !TextUtils.isEmpty(vehicleId);
    }

    /**
     * Boxed flag; null reads as false.
     */
    public boolean isDebug() {
        return null != debug ? debug : false;
    }

    public boolean isHardwareAppType() {
        // Reads the app-wide type from AppSession, not this object's appType field, so it can
        // disagree with getAppType().
        return AppSession.getAppType() == AppSession.AppType.HARDWARE;
    }

    /**
     * False when there are no settings or the flag is unset; otherwise the stored value.
     */
    public boolean isRealtimeAlertsMuteAudioCoaching() {
        if (null == settings) {
            return false;
        }
        return settings.useRealtimeAlertsMuteAudioCoaching();
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAndroidDeviceId(AndroidDeviceId androidDeviceId) {
        this.androidDeviceId = androidDeviceId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCoins(UserCoins coins) {
        this.coins = coins;
    }

    public void setCompetitionsLastChanged(Long competitionsLastChanged) {
        this.competitionsLastChanged = competitionsLastChanged;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreated(Long time) {
        this.created = time;
    }

    public void setDebug(Boolean debug) {
        this.debug = debug;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setHardwareTripsUpdated(long hardwareTripsUpdated) {
        this.hardwareTripsUpdated = hardwareTripsUpdated;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNotificationChanged(Long time) {
        this.lastNotificationChanged = time;
    }

    /**
     * Takes a primitive, yet the getter returns a Long that stays null until this is called.
     */
    public void setLastOdometerReading(long lastOdometerReading) {
        this.lastOdometerReading = lastOdometerReading;
    }

    public void setLastPromptedNps(Long lastPromptedNps) {
        this.lastPromptedNps = lastPromptedNps;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setManagerEmail(String managerEmail) {
        this.managerEmail = managerEmail;
    }

    public void setManagerFirstName(String managerFirstName) {
        this.managerFirstName = managerFirstName;
    }

    public void setManagerLastName(String managerLastName) {
        this.managerLastName = managerLastName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setOtp(Boolean otp) {
        this.otp = otp;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setScoresLastChanged(long scoresLastChanged) {
        this.scoresLastChanged = scoresLastChanged;
    }

    public void setSettings(UserSettings settings) {
        this.settings = settings;
    }

    public void setTermsConditionsVersion(int version) {
        this.termsConditionsVersion = version;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setTokens(MessagingToken tokens) {
        this.tokens = tokens;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * Copies hour and minute into a WorkingTime this object owns, creating one on first use, so
     * later changes to the argument do not carry over; a null argument leaves the current end time
     * as it is rather than clearing it.
     */
    public void setWorkingEndTime(WorkingTime workingEndTime) {
        if (workingEndTime != null) {
            if (this.workingEndTime == null) {
                this.workingEndTime = new WorkingTime();
            }
            this.workingEndTime.setHour(workingEndTime.getHour());
            this.workingEndTime.setMinute(workingEndTime.getMinute());
        }
    }

    /**
     * Writes the package-private fields directly; a freshly created WorkingTime starts at 9:00,
     * but both parts are overwritten, e.g. (17, 30) leaves 17:30.
     */
    public void setWorkingStartTime(int hour, int minute) {
        if (workingStartTime == null) {
            workingStartTime = new WorkingTime();
        }
        workingStartTime.hour = hour;
        workingStartTime.minute = minute;
    }

    /**
     * Same copy-in rule as setWorkingEndTime(WorkingTime): values are copied, and null is ignored.
     */
    public void setWorkingStartTime(WorkingTime workingTime) {
        if (workingTime != null) {
            if (workingStartTime == null) {
                workingStartTime = new WorkingTime();
            }
            this.workingStartTime.setHour(workingTime.getHour());
            this.workingStartTime.setMinute(workingTime.getMinute());
        }
    }

    /**
     * Imperial unless the settings say otherwise: null settings, an empty measurement system or
     * IMPERIAL all give true, and only another non-empty value such as METRIC gives false.
     */
    public boolean useImperialMeasure() {
        return settings == null || TextUtils.isEmpty(settings.getMeasurementSystem()) || "IMPERIAL".equals(settings.getMeasurementSystem());
    }

    /**
     * Integer counterpart of setWorkingEndTime(WorkingTime): creates the end time if needed, then
     * sets both fields.
     */
    public void setWorkingEndTime(int hour, int minute) {
        if (workingEndTime == null) {
            workingEndTime = new WorkingTime();
        }
        workingEndTime.hour = hour;
        workingEndTime.minute = minute;
    }

    /**
     * Pushes isDebug into DrivingDetectionLogger first, then reads
     * DrivingDetectionLogger.isEnabled and schedules or cancels the SyncService device upload to
     * match, so calling it again after the debug flag changes brings the scheduling back in line.
     */
    public void applyDebug() {
        DrivingDetectionLogger.setUserDebug(isDebug());
        if (DrivingDetectionLogger.isEnabled()) {
            SyncService.scheduleDeviceUpload();
        } else {
            SyncService.cancelDeviceUpload();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Field-by-field comparison that returns at the first difference. created, appVersion,
        // locale, deviceName, androidDeviceId, tokens, lastOdometerReading and lastPromptedNps are
        // not compared, so objects that differ only in those fields are equal.
        if (obj instanceof UserProperties) {
            UserProperties comp = (UserProperties) obj;

            // TextUtils.equals treats two nulls as equal, and a null never equals a non-null
            // string.
            if (!TextUtils.equals(userId, comp.userId)) return false;
            if (!TextUtils.equals(firstName, comp.firstName)) return false;
            if (!TextUtils.equals(lastName, comp.lastName)) return false;
            if (!TextUtils.equals(email, comp.email)) return false;
            if (!TextUtils.equals(fleetId, comp.fleetId)) return false;
            if (!TextUtils.equals(vehicleId, comp.vehicleId)) return false;
            if (age != comp.age) return false;
            if (!TextUtils.equals(phoneNumber, comp.phoneNumber)) return false;
            if (!TextUtils.equals(variant, comp.variant)) return false;

            if (!Objects.equals(stats, comp.stats)) return false;
            if (!Objects.equals(coins, comp.coins)) return false;

            if (debug != comp.debug) return false;

            if (!TextUtils.equals(country, comp.country)) return false;

            if (!TextUtils.equals(timezone, comp.timezone)) return false;
            if (!workingDays.equals(comp.workingDays)) {
                return false;
            }
            if (!Objects.equals(workingStartTime, comp.workingStartTime)) {
                return false;
            }
            if (!Objects.equals(workingEndTime, comp.workingEndTime)) {
                return false;
            }
            if (!TextUtils.equals(managerName, comp.managerName)) return false;
            if (!TextUtils.equals(managerFirstName, comp.managerFirstName)) return false;
            if (!TextUtils.equals(managerLastName, comp.managerLastName)) return false;
            if (!TextUtils.equals(managerEmail, comp.managerEmail)) return false;

            if (termsConditionsVersion != comp.termsConditionsVersion) return false;

            // Settings must be both present or both absent; when both are present, only
            // privateMode and measurementSystem are compared, so differences in the other
            // UserSettings flags or its android settings do not count.
            if ((settings == null) != (comp.settings == null)) return false;
            if (settings != null && settings.isPrivateMode() != comp.settings.isPrivateMode()) {
                return false;
            }
            if (settings != null && !TextUtils.equals(settings.getMeasurementSystem(), comp.settings.getMeasurementSystem())) {
                return false;
            }
            if (otp != comp.otp) return false;
            // These values are compared raw, not through their defaulting getters.
            if (!Objects.equals(appType, comp.appType)) return false;
            if (!Objects.equals(vendor, comp.vendor)) return false;
            if (!Objects.equals(scoresLastChanged, comp.scoresLastChanged)) return false;
            if (!Objects.equals(lastNotificationChanged, comp.lastNotificationChanged)) return false;
            if (!Objects.equals(hardwareTripsUpdated, comp.hardwareTripsUpdated)) return false;
            if (!Objects.equals(competitionsLastChanged, comp.competitionsLastChanged)) return false;

            return true;
        }
        return false;
    }
}
