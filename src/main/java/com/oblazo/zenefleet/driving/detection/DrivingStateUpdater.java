/*
 * Provides the base for components that watch one signal and report a DrivingStateTrigger. Calling
 * start(notifier) registers a permanent observer on the shared notifier and then calls the
 * subclass's onStart. Subclasses report through notifyUpdate, which posts a trigger carrying this
 * updater's type and, as its parent, the trigger that created the updater. When the notifier
 * delivers a value, the observer unregisters itself and calls stop(). Static helpers turn update
 * data into a bracketed, single-quoted string that DrivingTrigger stores.
 */
package com.oblazo.zenefleet.driving.detection;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;

import app.livedata.WriteOnceLiveData;
import app.util.AppLog;
import app.util.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

public abstract class DrivingStateUpdater<T> {
    private static final String TAG = AppLog.tagFor(DrivingStateUpdater.class);

    /**
     * Seven minutes in milliseconds, which is 420,000.
     */
    public static final long DRIVING_STOP_DELAY = TimeUnit.MINUTES.toMillis(7);
    public static final String NO_CHANGE_OF_LOCATION_DETECTED = "No change of Location detected";
    /**
     * Created on the first getGson call and reused after that.
     */
    private static Gson sGson = null;
    protected boolean                             mIsLoggingUpdate;
    protected WriteOnceLiveData<DrivingStateTrigger>       mNotifier;
    protected DrivingStateTrigger                 mTrigger;
    /**
     * Held as a single field so that removeObserver gets the same instance that start registered.
     */
    private Observer<DrivingStateTrigger>                  mNotifierObserver = (trigger) -> onUpdatePosted(trigger);
    protected DrivingDetectionLogger                        mLogger;

    public enum Type {
        ACTIVITY_RECOGNITION_TRIGGER,
        ACTIVITY_TRANSITION_TRIGGER,
        LOCATION_UPDATE_TRIGGER,
        BLUETOOTH_TRIGGER,
        GEOFENCE_VALIDATION,
        ACTIVITY_RECOGNITION_VALIDATION,
        SPEED_VALIDATION,
        CELL_TOWER_VALIDATION,
        TIME_VALIDATION,
        SENSOR_VALIDATION, TEST_TRIGGER, PRIVATE_MODE,
        WORKING_HOURS_BLOCK,
        MANUAL_DRIVE,
        MANUAL_STOP,
        WORKING_HOURS_STOP,
        DEVICE_SHUTDOWN,
        APP_RESTART_STOP,
        BATTERY_LOW,
        GEOFENCE_TRIGGER,
        FENCE_API_TRIGGER,
        UNKNOWN
    }

    public static Gson getGson() {
        if (sGson == null) {
            sGson = JsonUtils.createGson(null, false);
        }
        return sGson;
    }

    /**
     * Uses the runtime class of data, so subclass fields are included. A null data throws here,
     * and writeUpdate catches it.
     */
    private static String writeData(Object data) throws IOException {
        StringWriter stringWriter = new StringWriter();
        JsonWriter jsonWriter = getGson().newJsonWriter(stringWriter);
        jsonWriter.setHtmlSafe(false);
        getGson().toJson(data, data.getClass(), jsonWriter);
        String dataString = stringWriter.toString();
        AppLog.logIfInitialized(TAG, "writeData: " + dataString);
        return dataString;
    }

    /**
     * Wraps the data as {name:{"Type":type,"data":data}} and then swaps the characters. For
     * example, with name "trigger", type SPEED_VALIDATION and data 42, the JSON is
     * {"trigger":{"Type":"SPEED_VALIDATION","data":42}} and the result is
     * ['trigger':['Type':'SPEED_VALIDATION','data':42]].
     */
    public static String writeUpdate(String updateDataName, Type type, Object data) {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = getGson().newJsonWriter(stringWriter);
            jsonWriter.setHtmlSafe(false);
            jsonWriter.beginObject();
            jsonWriter.name(updateDataName).beginObject();
            jsonWriter.name(Type.class.getSimpleName()).value(type.name());
            // jsonValue inserts the text that writeData already serialized without quoting it
            // again.
            jsonWriter.name("data").jsonValue(writeData(data));
            jsonWriter.endObject();
            jsonWriter.endObject();
            String jsonString = stringWriter.toString();
            // Swap quotes and braces so the result is no longer plain JSON
            String finalString = jsonString.replace('"', '\'')
                                           .replace('{', '[')
                                           .replace('}', ']');
            AppLog.logIfInitialized(TAG, "writeUpdate: " + jsonString + " final string " + finalString);
            return finalString;
        } catch (Exception e) {
            // Any failure, including null data, is logged, and a fallback message is returned
            // instead of throwing.
            AppLog.logError(TAG, "writeUpdate: exception found", e);
        }
        return "Error serializing data for " + type.name();
    }

    public DrivingStateUpdater() {
        // Every updater fetches its logger from the application instance when it is constructed.
        setLogger(ZeneFleetApplication.getInstance());
    }

    public DrivingStateUpdater(DrivingStateTrigger trigger) {
        this();
        // This trigger becomes the parent of every trigger this updater posts.
        this.mTrigger = trigger;
    }

    public abstract Type         getType();
    protected abstract String logTag();
    protected abstract void   onStart();
    public abstract void   onUpdate(T data);
    public abstract void   stop();

    /**
     * Runs on any value the notifier delivers, whoever posted it, so one report stops this
     * updater.
     */
    private void onUpdatePosted(DrivingStateTrigger trigger) {
        AppLog.logIfInitialized(TAG, "onUpdatePosted: trigger");
        AppLog.logIfInitialized(logTag(), "onUpdatePosted: " + trigger.getType());
        mNotifier.removeObserver(mNotifierObserver);
        stop();
    }

    /**
     * The notifier is assigned before onStart, so a subclass may call notifyUpdate from onStart.
     * Calling notifyUpdate before start fails because mNotifier is still null.
     */
    public final void start(WriteOnceLiveData<DrivingStateTrigger> notifier) {
        this.mNotifier = notifier;
        mNotifier.observeForever(mNotifierObserver);
        onStart();
    }

    protected void notifyUpdate(Object data) {
        // Reports are treated as validated unless a subclass says otherwise.
        notifyUpdate(data, true);
    }

    protected void notifyUpdate(Object data, boolean isValidated) {
        AppLog.logIfInitialized(TAG, "notifyUpdate (for data): " + getType());
        // postValue can be called from background threads and is delivered on the main thread. If
        // several posts arrive before delivery, only the last one reaches observers.
        mNotifier.postValue(new DrivingStateTrigger(getType(), data, isValidated, mTrigger));
    }

    protected void setLogger(Context context) {
        mLogger = DrivingDetectionLogger.getInstance(context);
    }

    public void setLoggingUpdate(boolean loggingUpdate) {
        mIsLoggingUpdate = loggingUpdate;
    }
}
