/*
 * Watches for the device leaving a circular area around its last known location and reports
 * whether that exit looks like driving. onStart observes the last-location LiveData, and the first
 * non-null fix makes createGeoFenceRequest post a request for an exit-only fence. The fence's
 * PendingIntent targets DrivingDetectionUpdateService with ACTION and carries that start location
 * as an extra. When the intent is passed to onUpdate, SpeedChecker compares the stored start
 * location with the event's triggering location against the tracker's stop speed, and notifyUpdate
 * receives the transition text and the result. stop detaches any pending observer and removes the
 * fence.
 */
package com.oblazo.zenefleet.driving.detection.updaters.driving;

import app.permissions.BasePermissionChecker;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import androidx.lifecycle.LiveData;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionHandler;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionUpdateService;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;
import com.oblazo.zenefleet.driving.location.LocationUpdater;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.AppLog;

public class GeoFenceUpdater extends DrivingStateUpdater<Intent> {

    /**
     * Intent matching ignores extras, so this action and the service component are what let the
     * no-location PendingIntent used for removal match the one registered with the fence.
     */
    public static final String ACTION = "com.oblazo.zenefleet.GEOFENCING.EXIT";
    public static final String LOCATION_EXTRA = "com.oblazo.zenefleet.GEOFENCING.LOCATION";
    /**
     * Every fence uses this one request ID, so adding a new fence replaces the previous one
     * instead of stacking fences.
     */
    public static final String GEOFENCE_EXIT_ID = "com.oblazo.zenefleet.GEOFENCE_EXIT_ID";
    private static final String TAG = AppLog.tagFor(GeoFenceUpdater.class);
    private static final float GEOFENCE_RADIUS_IN_METERS = 416.66666f;
    /**
     * 12 hours, which is 43,200,000 ms; after that the service drops the fence even if stop()
     * never runs.
     */
    private static final long EXPIRATION = TimeUnit.HOURS.toMillis(12);
    private static GeoFenceUpdater sInstance = null;
    private final Context mContext;
    private final GeofencingClient mGeofencingClient;
    private final BasePermissionChecker mPermissionController;
    /**
     * Read once in the constructor and passed to SpeedChecker.detectDrivingSpeed as the speed
     * threshold for an exit.
     */
    private float mMinSpeed = 0;
    /**
     * Kept together with the observer below so stop() can detach an observer that has not yet seen
     * a non-null location.
     */
    private LiveData<Location> mLastLocationLiveData;
    private androidx.lifecycle.Observer<Location> mLastLocationObserver;

    public GeoFenceUpdater(Context context, WorkingHoursTracker workingHoursController) {
        mContext = context;
        mGeofencingClient = LocationServices.getGeofencingClient(context);
        mPermissionController = ZeneFleetApplication.getInstance().getAppComponent().getPermissionChecker();
        mMinSpeed = workingHoursController.getStopSpeed();
    }

    /**
     * The permission check runs on the caller's thread. Without permission nothing is posted and
     * no fence exists, but onStart has already removed its observer.
     */
    private void createGeoFenceRequest(Location location) {
        AppLog.logDebug(TAG, "createGeoFenceRequest:");
        if (!hasPermission()) {
            AppLog.logDebug(TAG, "createGeoFenceRequest: missing permission");
            return;
        }
        DrivingDetectionHandler.getHandler().post(() -> {
            // Both listeners count down, so await() returns whether adding succeeds or fails; the
            // posted task stays busy until the client has reported.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            final List<Geofence> geofenceList = new ArrayList<>();
            geofenceList.add(new Geofence.Builder()

                    // Set the request ID of the geofence. This is a string to identify this
                    // geofence.
                    .setRequestId(GEOFENCE_EXIT_ID)
                    // Set the circular region of this geofence.
                    .setCircularRegion(
                            location.getLatitude(),
                            location.getLongitude(),
                            GEOFENCE_RADIUS_IN_METERS
                    )
                    // Set the expiration duration of the geofence. This geofence gets automatically
                    // removed after this period of time.
                    .setExpirationDuration(EXPIRATION)
                    // Set the transition types of interest. Alerts are only generated for these
                    // transition. We track when users leave the area (2 = exit).
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    // Create the geofence.
                    .build());
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

            // Initial trigger 4 (dwell): the geofencing service reports a dwell transition
            // when the geofence is added while the device is already inside it.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL);

            // Add the geofences to be monitored by geofencing service.
            builder.addGeofences(geofenceList);
            // FLAG_UPDATE_CURRENT in getPendingIntent replaces the extras of the existing
            // PendingIntent, so the exit event carries this latest start location.
            mGeofencingClient.addGeofences(builder.build(), getPendingIntent(location))
                    .addOnSuccessListener(result -> {
                        AppLog.logDebug(TAG, "createGeoFenceRequest: geofence created");
                        countDownLatch.countDown();
                    })
                    .addOnFailureListener(exception -> {
                        AppLog.logWarning(TAG, "createGeoFenceRequest: fail to create geofence", exception);
                        countDownLatch.countDown();
                    });
            // On interruption the task only logs and ends; the fence request has already been
            // sent.
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                AppLog.logWarning(TAG, "createGeoFenceRequest: Interrupted while removing geofence retry", e);
            }
        });
    }

    /**
     * Returns null until the two-argument getInstance has created the shared instance.
     */
    public static GeoFenceUpdater getInstance() {
        return sInstance;
    }

    /**
     * Synchronized so concurrent first calls build one instance; the arguments of any later call
     * are ignored.
     */
    public static synchronized GeoFenceUpdater getInstance(Context context, WorkingHoursTracker workingHoursController) {
        if (sInstance == null) {
            sInstance = new GeoFenceUpdater(context, workingHoursController);
        }
        return sInstance;
    }

    /**
     * The variant without a location is used for removal; it still refers to the registered
     * PendingIntent because extras do not take part in matching.
     */
    private PendingIntent getPendingIntent() {
        return getPendingIntent(null);
    }

    /**
     * Request code 0, the same component and the same action on every call, so each call refers to
     * one PendingIntent rather than creating a new one.
     */
    private PendingIntent getPendingIntent(Location location) {
        Intent intent = new Intent(mContext, DrivingDetectionUpdateService.class);
        intent.setAction(ACTION);

        if (location != null) {
            intent.putExtra(LOCATION_EXTRA, location);
        }


        // From Android 12 a mutability flag is required, and FLAG_MUTABLE lets location services
        // add the geofencing event data to the intent when it fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Produces the text for logs and for notifyUpdate; a code with no case, for example 5, becomes
     * "Geofence event 5".
     */
    private String getTransitionString(int transitionType) {
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "Geofence entered";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "Geofence exited";
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return "Geofence dwell";
            default:
                return "Geofence event " + transitionType;
        }
    }

    @Override
    public Type getType() {
        return Type.GEOFENCE_TRIGGER;
    }

    /**
     * Shared by create and remove.
     */
    private boolean hasPermission() {
        return mPermissionController.hasPermission(BasePermissionChecker.PermissionType.LOCATION_PERMISSIONS);
    }

    @Override
    public void onUpdate(Intent intent) {
        // fromIntent gives null when the intent holds no geofencing data, which ends the update
        // without a notification.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent == null) {
            AppLog.logVerbose(TAG, "onUpdate: no geofence event");
            return;
        }

        if (geofencingEvent.hasError()) {
            AppLog.logVerbose(TAG, "onUpdate: error with geofence event");
            return;
        }


        int transition = geofencingEvent.getGeofenceTransition();

        // Only the exit transition (2) is monitored
        boolean monitor = transition == Geofence.GEOFENCE_TRANSITION_EXIT;
        // Computed for every transition, because an exit uses it in notifyUpdate and any other
        // transition uses it in the log.
        String transitionString = getTransitionString(transition);

        if (monitor) {
            AppLog.logDebug(TAG, "onUpdate: exiting the geofence");
            // An exit is still reported without extras, but always as not driving (false).
            if (intent.getExtras() != null) {
                Location location = (Location) intent.getExtras().get(LOCATION_EXTRA);

                // All three conditions must hold for true; a missing triggering location or start
                // location reports the exit as not driving.
                if (geofencingEvent.getTriggeringLocation() != null && location != null && SpeedChecker.detectDrivingSpeed(location, geofencingEvent.getTriggeringLocation(), mMinSpeed)) {
                    notifyUpdate(transitionString, true);
                } else {
                    notifyUpdate(transitionString, false);
                }
            } else {
                notifyUpdate(transitionString, false);
            }
        } else {
            AppLog.logDebug(TAG, "onUpdate: geofence event not monitored: " + transitionString);
        }
    }

    /**
     * Same posting and latch pattern as creation. It removes whatever fences are registered with
     * the matching PendingIntent.
     */
    private void removeGeoFenceRequest() {
        AppLog.logDebug(TAG, "removeGeoFenceRequest:");
        if (!hasPermission()) {
            AppLog.logDebug(TAG, "removeGeoFenceRequest: missing permission");
            return;
        }
        DrivingDetectionHandler.getHandler().post(() -> {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            mGeofencingClient.removeGeofences(getPendingIntent())
                    .addOnSuccessListener(result -> {
                        AppLog.logDebug(TAG, "removeGeoFenceRequest: geofence removed");
                        countDownLatch.countDown();
                    })
                    .addOnFailureListener(exception -> {
                        AppLog.logError(TAG, "removeGeoFenceRequest: fail to remove geofence", exception);
                        countDownLatch.countDown();
                    });
            try {
                countDownLatch.await();
            } catch (InterruptedException e) {
                AppLog.logException(TAG, "unregister: Interrupted while removing geofence retry", e);
            }
        });
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        AppLog.logIfInitialized(TAG, "onStart");
        // The observer unregisters itself after the first non-null location, or when stop() runs,
        // so each start creates at most one fence; null values are skipped and it keeps waiting.
        LiveData<Location> liveData = LocationUpdater.getLastLocationLiveData(mContext);
        // Stored so stop() can detach the observer if no non-null location has arrived yet.
        mLastLocationLiveData = liveData;
        mLastLocationObserver = new androidx.lifecycle.Observer<Location>() {
            @Override
            public void onChanged(Location location) {
                if (location != null) {
                    createGeoFenceRequest(location);
                    // this is the same object as mLastLocationObserver. The fields stay set, so a
                    // later stop() calls removeObserver again, which LiveData ignores for an
                    // observer that is not registered.
                    liveData.removeObserver(this);
                }
            }
        };
        // observeForever has no lifecycle owner, so only the self-removal above or stop() ends the
        // observation. If the LiveData already holds a value, it is delivered at once.
        liveData.observeForever(mLastLocationObserver);
    }

    @Override
    public void stop() {
        AppLog.logIfInitialized(TAG, "stop");
        // The null check lets stop() run even if onStart never ran; the fence removal below
        // happens either way.
        if (mLastLocationLiveData != null) {
            mLastLocationLiveData.removeObserver(mLastLocationObserver);
            mLastLocationLiveData = null;
            mLastLocationObserver = null;
        }
        removeGeoFenceRequest();
    }
}
