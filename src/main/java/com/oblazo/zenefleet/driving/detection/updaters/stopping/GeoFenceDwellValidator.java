/*
 * Judges whether the user has stopped by placing a geofence around the last known location and
 * waiting for a dwell or exit transition. onStart attaches a one-shot observer to the
 * last-location LiveData. The first non-null location goes to createGeoFenceRequest, which posts
 * work to the DrivingDetectionHandler thread that adds a circular fence and blocks until the add
 * succeeds or fails. The fence reports through a PendingIntent aimed at
 * DrivingDetectionUpdateService with ACTION set, and onUpdate reads such Intents, turning a dwell
 * into a plain notifyUpdate and an exit into notifyUpdate with false. stop detaches the observer
 * and removes the fence through the same PendingIntent. Adding and removing both return early
 * without location permission.
 */
package com.oblazo.zenefleet.driving.detection.updaters.stopping;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionHandler;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionUpdateService;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.location.LocationUpdater;

import app.util.AppLog;
import app.util.GeocodingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.permissions.BasePermissionChecker;

/**
 * An updater that check if the user is dwelling outside after stopping a trip
 * <p>
 * A service is used
 */
public class GeoFenceDwellValidator extends DrivingStateUpdater<Intent> {

    public static final String ACTION = "com.oblazo.zenefleet.GEOFENCING.DWELL";
    /**
     * Request id of the single fence, so adding again under the same id replaces the earlier
     * fence.
     */
    public static final String GEOFENCE_DWELL_ID = "com.oblazo.zenefleet.GEOFENCE_DWELL_ID";
    private static final String TAG = AppLog.tagFor(GeoFenceDwellValidator.class);

    /**
     * Radius of the circular fence in meters.
     */
    private static final float GEOFENCE_RADIUS_IN_METERS = 416.66666F;
    /**
     * Five minutes, 300000 ms, cast to int because setLoiteringDelay takes an int; a dwell is
     * reported only after staying inside that long.
     */
    private static final int LOITERING_DELAY = (int) TimeUnit.MINUTES.toMillis(5);
    /**
     * Ten minutes; the geofencing service drops the fence after this even if stop is never called.
     */
    private static final long EXPIRATION = TimeUnit.MINUTES.toMillis(10);

    private static GeoFenceDwellValidator sInstance = null;

    private final Context mContext;
    private final GeofencingClient mGeofencingClient;
    private final BasePermissionChecker mPermissionController;
    private LiveData<Location> mLiveData;
    private Observer<Location> mLocationObserver;

    public GeoFenceDwellValidator(Context context, DrivingStateTrigger trigger) {
        super(trigger);
        mContext = context;
        mGeofencingClient = LocationServices.getGeofencingClient(context);
        // Supplies the location permission check used before every add and remove.
        mPermissionController = ZeneFleetApplication.getInstance().getAppComponent().getPermissionChecker();
    }

    private void createGeoFenceRequest(final Location location) {
        AppLog.logDebug(TAG, "createGeoFenceRequest:");
        // The check runs on the calling thread, before anything is posted.
        if (!hasPermission()) {
            AppLog.logDebug(TAG, "createGeoFenceRequest: missing permission");
            return;
        }
        // The latch keeps the handler's thread busy until the add's success or failure listener
        // runs, so later work posted to the same handler, such as a removal from stop, starts only
        // after the add has finished.
        DrivingDetectionHandler.getHandler()
                .post(
                        () -> {
                            CountDownLatch latch = new CountDownLatch(1);
                            List<Geofence> geofences = new ArrayList<>();
                            geofences.add(
                                    new Geofence.Builder()
                                            // create geofence
                                            .setRequestId(GEOFENCE_DWELL_ID)
                                            .setCircularRegion(
                                                    location.getLatitude(),
                                                    location.getLongitude(),
                                                    GEOFENCE_RADIUS_IN_METERS
                                            )
                                            // geofences expire after a short while
                                            .setLoiteringDelay(LOITERING_DELAY)
                                            .setExpirationDuration(EXPIRATION)
                                            // detect exit and dwelling
                                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                                            .build()
                            );
                            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
                            // The fence is centered on the current location, so the device starts
                            // inside it; with a dwell initial trigger, staying there for the
                            // loitering delay reports a dwell without any prior enter.
                            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL);
                            builder.addGeofences(geofences);
                            mGeofencingClient
                                    .addGeofences(builder.build(), getPendingIntent())
                                    .addOnSuccessListener(
                                            unused -> {
                                                AppLog.logDebug(TAG, "createGeoFenceRequest: geofence created");
                                                latch.countDown();
                                            })
                                    .addOnFailureListener(e -> {
                                        AppLog.logWarning(TAG, "createGeoFenceRequest: fail to create geofence", e);
                                        latch.countDown();
                                    });
                            try {
                                latch.await();
                            } catch (InterruptedException e) {
                                // On interruption the wait ends and the outcome is only logged.
                                AppLog.logWarning(TAG, "createGeoFenceRequest: Interrupted while removing geofence retry", e);
                            }
                        });
    }

    public static GeoFenceDwellValidator getInstance() {
        return sInstance;
    }

    /**
     * The same component, action and request code 0 each time make add and remove refer to the
     * same PendingIntent. On Android 12 and later a mutability flag is required, and it is mutable
     * so the geofencing service can attach event extras.
     */
    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(mContext, DrivingDetectionUpdateService.class);
        intent.setAction(ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return PendingIntent.getService(
                    mContext,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Maps a transition code to the reason text, e.g. an unrecognized code 8 gives "Geofence event
     * 8".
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

    private boolean hasPermission() {
        return mPermissionController.hasPermission(BasePermissionChecker.PermissionType.LOCATION_PERMISSIONS);
    }

    /**
     * Static entry point used by the anonymous observer in onStart to start the fence request.
     */
    static void createGeofenceFor(GeoFenceDwellValidator validator, Location location) {
        validator.createGeoFenceRequest(location);
    }

    /**
     * Removal goes by PendingIntent, so it drops every fence registered with that intent, not just
     * the one with GEOFENCE_DWELL_ID.
     */
    private void removeGeoFenceRequest() {
        AppLog.logDebug(TAG, "removeGeoFenceRequest:");
        if (!hasPermission()) {
            AppLog.logDebug(TAG, "removeGeoFenceRequest: missing permission");
            return;
        }
        DrivingDetectionHandler.getHandler()
                .post(
                        () -> {
                            CountDownLatch latch = new CountDownLatch(1);
                            mGeofencingClient
                                    .removeGeofences(getPendingIntent())
                                    .addOnSuccessListener(
                                            v -> {
                                                AppLog.logDebug(TAG, "removeGeoFenceRequest: geofence removed");
                                                latch.countDown();
                                            })
                                    .addOnFailureListener(
                                            e -> {
                                                AppLog.logError(TAG, "removeGeoFenceRequest: fail to remove geofence", e);
                                                latch.countDown();
                                            });
                            try {
                                latch.await();
                            } catch (InterruptedException e) {
                                AppLog.logException(TAG, "unregister: Interrupted while removing geofence retry", e);
                            }
                        });
    }

    /**
     * Builds "DWELLING AT " plus the triggering location, with coordinates narrowed to float
     * before formatting.
     */
    private String toString(GeofencingEvent event) {
        return "DWELLING AT " + GeocodingHelper.formatLatLon(
                mContext,
                (float) event.getTriggeringLocation().getLatitude(),
                (float) event.getTriggeringLocation().getLongitude()
        );
    }

    @Override
    public Type getType() {
        return Type.GEOFENCE_VALIDATION;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        AppLog.logIfInitialized(TAG, "onStart");
        LiveData<Location> liveData = LocationUpdater.getLastLocationLiveData(mContext);
        // The observer detaches after the first non-null location, so each onStart creates at most
        // one fence. Null values leave it attached until stop() or the next onStart.
        removeLocationObserver();
        // Remembered so removeLocationObserver can detach from the same LiveData even if a later
        // onStart gets another one.
        mLiveData = liveData;
        mLocationObserver =
                new Observer<Location>() {
                    @Override
                    public void onChanged(Location location) {
                        if (location != null) {
                            createGeofenceFor(GeoFenceDwellValidator.this, location);
                            // Inside onChanged, this is the observer itself, so it detaches right
                            // after creating the fence.
                            liveData.removeObserver(this);
                            // Cleared so a later stop or onStart does not try to detach it again.
                            mLocationObserver = null;
                        }
                    }
                };
        // observeForever has no lifecycle owner, so only removeObserver detaches it; if the
        // LiveData already holds a value, it is delivered at once.
        liveData.observeForever(mLocationObserver);
    }

    /**
     * Detaches the pending observer, if any, and always clears the field.
     */
    private void removeLocationObserver() {
        if (mLiveData != null && mLocationObserver != null) {
            mLiveData.removeObserver(mLocationObserver);
        }
        mLocationObserver = null;
    }

    @Override
    public void stop() {
        AppLog.logIfInitialized(TAG, "stop");
        removeLocationObserver();
        // The observer is removed first so no new fence can be requested after the removal is
        // posted.
        removeGeoFenceRequest();
    }

    /**
     * Synchronized lazy creation; the context and trigger of the first call are kept and later
     * arguments are ignored.
     */
    public static synchronized GeoFenceDwellValidator getInstance(Context context, DrivingStateTrigger drivingStateTrigger) {
        if (sInstance == null) {
            sInstance = new GeoFenceDwellValidator(context, drivingStateTrigger);
        }
        return sInstance;
    }

    @Override
    public void onUpdate(Intent value) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(value);
        // Events reporting an error are dropped without notifying.
        if (geofencingEvent.hasError()) {
            AppLog.logVerbose(TAG, "onUpdate: error with geofence event");
            return;
        }

        int transition = geofencingEvent.getGeofenceTransition();
        boolean dwelling = transition == Geofence.GEOFENCE_TRANSITION_DWELL;
        boolean exiting = transition == Geofence.GEOFENCE_TRANSITION_EXIT;
        if (mIsLoggingUpdate) {
            mLogger.logStateEvent(TAG + ": dwelling in geofence " + dwelling);
        }
        String reason = getTransitionString(transition);
        if (dwelling) {
            AppLog.logDebug(TAG, "onUpdate: dwelling notify not driving");
            // A dwell for the full loitering delay is the stop signal and uses the one-argument
            // notifyUpdate.
            notifyUpdate(reason);
        } else if (exiting) {
            AppLog.logDebug(TAG, "onUpdate: exiting the geofence, before dwelling so probably driving");
            // Leaving the fence before a dwell is reported with false as the second argument.
            notifyUpdate(reason, false);
        } else {
            // Any other transition, including enter, only logs.
            AppLog.logDebug(TAG, "onUpdate: geofence event not monitored: " + reason);
        }
    }
}
