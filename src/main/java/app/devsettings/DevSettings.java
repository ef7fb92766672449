/*
 * Holds developer debug flags, each read once from the private "dev_settings" preferences file
 * into a field when the single instance is first built. Listed obsolete keys are deleted from that
 * file at the same time. Each setter updates its field, writes it back with apply, and reposts
 * this same object through the LiveData, so observers re-read the getters they need.
 */
package app.devsettings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util.AppLog;

/**
 * Manages developer settings for debug.
 * <p>
 * Developer will handle these settings. Changing them
 * changes the behavior of the app.
 */
public class DevSettings {

    private static final String TAG = AppLog.tagFor(DevSettings.class);

    /**
     * All keys share the "dev_settings." prefix and live in the separate "dev_settings" file,
     * apart from other app preferences.
     */
    private static final String DRIVE_START_ON_FOOT = "dev_settings.DRIVE_START_ON_FOOT";
    public static final String PREF_USE_ACTIVITY_TRANSITION_FOR_DRIVE_DETECT = "dev_settings.PREF_USE_ACTIVITY_TRANSITION_FOR_DRIVE_DETECT";
    public static final String DISABLED_VOICE_ASSISTANT = "dev_settings.DISABLED_VOICE_ASSISTANT";
    public static final String LOG_DETECTED_ACTIVITIES = "dev_settings.LOG_DETECTED_ACTIVITIES";
    public static final String DISABLE_BENCHMARK_UI = "dev_settings.DISABLE_BENCHMARK_UI";
    public static final String FORCE_BENCHMARK_UI = "dev_settings.FORCE_BENCHMARK_UI";
    public static final String DISABLE_HIGH_ACCURACY_REQUIREMENTS = "dev_settings.DISABLE_HIGH_ACCURACY_REQUIREMENTS";
    public static final String MIXPANEL_ACTIVE = "dev_settings.MIXPANEL_ACTIVE";
    public static final String ENROLL_MFA = "dev_settings.ENROLL_MFA";
    private static final String DRIVE_MANUAL = "dev_settings.DRIVE_MANUAL";

    private static final String PREF_USE_WORKERS_FOR_FEEDBACK = "dev_settings.PREF_USE_WORKERS_FOR_FEEDBACK";
    private static final String RT_ALERT = "dev_settings.RT_ALERT";

    /**
     * Keys in this list are deleted from the file whenever the singleton is created, so a retired
     * flag can be added here to clear its stale value.
     */
    private static final String[] obsoleteKeys = new String[]{
            "dev_settings.VOICE_ASSISTANT_SHOW_IN_NOTIFICATION",
    };

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DevSettings instance = null;
    private Context appContext;
    private SharedPreferences preferences;

    /**
     * Cached copies of the stored flags; getters read these fields and never the file, so a value
     * changed elsewhere in the file is not seen until a new process builds the instance again.
     */
    private boolean rtAlertEnabled;
    private boolean driveManual;
    private boolean driveStartOnFoot;
    private boolean useActivityTransitionForDrive;
    private boolean voiceAssistantDisabled;
    private boolean logDetectedActivities;
    private boolean disableBenchmarkUi;
    private boolean forceBenchmarkUi;
    private boolean disableHighAccuracyRequirements;
    private boolean mixpanelActive;
    private boolean mfaEnrolled;
    private boolean useWorkersForFeedback;
    private MutableLiveData<DevSettings> liveData;

    private DevSettings(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity passed
        // in by a caller.
        appContext = context.getApplicationContext();
        preferences = context.getSharedPreferences("dev_settings", Context.MODE_PRIVATE);
        // Absent keys read as false, so on a fresh install every flag starts off.
        rtAlertEnabled = preferences.getBoolean(RT_ALERT, false);
        driveManual = preferences.getBoolean(DRIVE_MANUAL, false);
        driveStartOnFoot = preferences.getBoolean(DRIVE_START_ON_FOOT, false);
        useActivityTransitionForDrive = preferences.getBoolean(PREF_USE_ACTIVITY_TRANSITION_FOR_DRIVE_DETECT, false);
        voiceAssistantDisabled = preferences.getBoolean(DISABLED_VOICE_ASSISTANT, false);
        logDetectedActivities = preferences.getBoolean(LOG_DETECTED_ACTIVITIES, false);
        disableBenchmarkUi = preferences.getBoolean(DISABLE_BENCHMARK_UI, false);
        forceBenchmarkUi = preferences.getBoolean(FORCE_BENCHMARK_UI, false);
        disableHighAccuracyRequirements = preferences.getBoolean(DISABLE_HIGH_ACCURACY_REQUIREMENTS, false);
        mixpanelActive = preferences.getBoolean(MIXPANEL_ACTIVE, false);
        mfaEnrolled = preferences.getBoolean(ENROLL_MFA, false);
        useWorkersForFeedback = preferences.getBoolean(PREF_USE_WORKERS_FOR_FEEDBACK, false);
        // The removal is written with apply, so it completes asynchronously after the constructor
        // returns.
        removeObsoleteKeys();
        liveData = new MutableLiveData<>();
        // postValue is used because getInstance may run on any thread, and setValue would require
        // the main thread.
        liveData.postValue(this);
    }

    /**
     * The editor is opened only when at least one obsolete key is present, so nothing is written
     * when the file is already clean.
     */
    private void removeObsoleteKeys() {
        SharedPreferences.Editor editor = null;
        for (String key : obsoleteKeys) {
            if (preferences.contains(key)) {
                if (editor == null) {
                    editor = preferences.edit();
                }
                editor.remove(key);
            }
        }
        if(editor != null){
            editor.apply();
        }
    }

    /**
     * Synchronized so two threads calling first at the same time cannot build two instances; after
     * the first call the context argument is ignored.
     */
    public static synchronized DevSettings getInstance(Context context) {
        if (instance == null) {
            instance = new DevSettings(context);
        }
        return instance;
    }

    /**
     * The value is always this same object, so observers should treat each emission as "something
     * changed" and read the getters again.
     */
    public LiveData<DevSettings> getLiveData() {
        return liveData;
    }

    public boolean isMfaEnrolled() {
        return mfaEnrolled;
    }

    public boolean isUseWorkersForFeedback() {
        return useWorkersForFeedback;
    }

    public boolean isLogDetectedActivities() {
        return logDetectedActivities;
    }

    /**
     * Setters share one order: the field first, so getters reflect the change at once; then an
     * asynchronous apply; then a post, where several posts before the main thread runs are
     * delivered as one update.
     */
    public void setMfaEnrolled(boolean mfaEnrolled) {
        this.mfaEnrolled = mfaEnrolled;
        preferences.edit().putBoolean(ENROLL_MFA, mfaEnrolled).apply();
        liveData.postValue(this);
    }

    public void setMixpanelActive(boolean active) {
        this.mixpanelActive = active;
        preferences.edit().putBoolean(MIXPANEL_ACTIVE, active).apply();
        liveData.postValue(this);
    }


    public void setUseWorkersForFeedback(boolean useWorkersForFeedback) {
        this.useWorkersForFeedback = useWorkersForFeedback;
        preferences.edit().putBoolean(PREF_USE_WORKERS_FOR_FEEDBACK, useWorkersForFeedback).apply();
        liveData.postValue(this);
    }

    public boolean isRtAlertEnabled() {
        return rtAlertEnabled;
    }
}
