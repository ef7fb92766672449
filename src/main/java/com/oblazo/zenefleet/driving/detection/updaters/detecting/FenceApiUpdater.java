/*
 * Arms Awareness API fences that turn true when the user is in a vehicle inside a 20 m circle
 * around the current location, and turns fence broadcasts into driving-detection events. onStart
 * and stop each wait for the next Parameters value. Then, only if the Fence API is enabled and
 * both location and physical-activity permissions are held, they create or remove the two fences
 * on the DrivingDetectionHandler thread. Fence changes reach DrivingDetectionUpdateService through
 * one PendingIntent, and onUpdate forwards the fence key when a fence becomes true.
 * getInstance(Context, ParametersManager) creates and caches one shared instance.
 */
package com.oblazo.zenefleet.driving.detection.updaters.detecting;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.awareness.fence.LocationFence;
import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.DetectedActivityFence;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionHandler;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionUpdateService;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.model.Parameters;

import app.util.AppLog;

import java.util.concurrent.CountDownLatch;

import app.permissions.BasePermissionChecker;

public class FenceApiUpdater extends DrivingStateUpdater<Intent> {

    public static final String ACTION = "com.oblazo.zenefleet.FENCE_API.EXIT";
    private static final String DRIVING = "com.oblazo.zenefleet.FENCE_API.DRIVING";
    private static final String WALKING_TO_DRIVING =
            "com.oblazo.zenefleet.FENCE_API.WALKING_TO_DRIVING";
    private static final String TAG = AppLog.tagFor(FenceApiUpdater.class);
    /**
     * Set on the first call to the two-argument getInstance; the no-argument getInstance returns
     * null until then.
     */
    private static FenceApiUpdater sInstance = null;
    private final Context mContext;
    private final ParametersManager mParametersManager;
    private final BasePermissionChecker mPermissionController;
    // same instances are needed so the observers can remove themselves
    private final Observer<Parameters> mStartParametersObserver = this::onStartParametersLoaded;
    private final Observer<Parameters> mStopParametersObserver = this::onStopParametersLoaded;

    public FenceApiUpdater(Context context, ParametersManager parametersManager) {
        mContext = context;
        mParametersManager = parametersManager;
        // The permission checker is taken from the application's component at construction, so the
        // application instance must exist before this constructor runs.
        mPermissionController = ZeneFleetApplication.getInstance().getAppComponent().getPermissionChecker();
    }

    public static FenceApiUpdater getInstance() {
        return sInstance;
    }

    /**
     * Both fences share this PendingIntent: the same service, action and request code 0 with
     * FLAG_UPDATE_CURRENT. Each fence event therefore reaches DrivingDetectionUpdateService with
     * ACTION and the fence state as extras, which onUpdate reads back by key.
     */
    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(mContext, DrivingDetectionUpdateService.class);
        intent.setAction(ACTION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                    | PendingIntent.FLAG_MUTABLE /*must be mutable to report the extra states that
                    trigger the fence*/);
        }
        return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Both location and physical-activity permissions are required; with either one missing,
     * fences are neither created nor removed.
     */
    private boolean hasPermission() {
        return mPermissionController.hasPermission(
                BasePermissionChecker.PermissionType.LOCATION_PERMISSIONS)
                && mPermissionController.hasPermission(
                BasePermissionChecker.PermissionType.PHYSICAL_ACTIVITY_PERMISSIONS);
    }

    /**
     * Acts on the first Parameters value only: the observer removes itself before deciding, so
     * later parameter changes do not re-create fences. Example: with getUseFenceApi false, nothing
     * is created and only a log line is written.
     */
    private void onStartParametersLoaded(final Parameters parameters) {
        // remove observer
        mParametersManager.getParameters()
                .removeObserver(mStartParametersObserver);
        if (parameters.getUseFenceApi()) {
            setupFences();
        } else {
            AppLog.logIfInitialized(TAG, "onStartParametersLoaded: Fence API Disabled");
        }
    }

    /**
     * Mirrors onStartParametersLoaded for stop: it takes one Parameters value, then removes the
     * fences only if the Fence API is enabled.
     */
    private void onStopParametersLoaded(final Parameters parameters) {
        // remove observer
        mParametersManager.getParameters()
                .removeObserver(mStopParametersObserver);
        if (parameters.getUseFenceApi()) {
            removeFences();
        } else {
            AppLog.logIfInitialized(TAG, "onStopParametersLoaded: Fence API Disabled");
        }
    }

    private void removeFences() {
        AppLog.logDebug(TAG, "removeFences:");
        if (!hasPermission()) {
            AppLog.logDebug(TAG, "removeFences: missing permission");
            return;
        }

        // Removal runs on the DrivingDetectionHandler thread, which blocks on the latch until the
        // success or failure listener counts it down, so tasks posted after it start only once the
        // request has finished. An interrupt ends the wait early with only a log entry.
        DrivingDetectionHandler.getHandler().post(() -> {
            final CountDownLatch latch = new CountDownLatch(1);
            Awareness.getFenceClient(mContext)
                    .updateFences(new FenceUpdateRequest.Builder()
                            .removeFence(DRIVING)
                            .removeFence(WALKING_TO_DRIVING).build())
                    .addOnSuccessListener(unused -> {
                        latch.countDown();
                        AppLog.logDebug(TAG, "removeFences: removed fences");
                    })
                    .addOnFailureListener(e -> {
                        latch.countDown();
                        AppLog.logWarning(TAG, "removeFences: fail to remove fences", e);
                    });

            try {
                latch.await();
            } catch (InterruptedException exception) {
                AppLog.logException(TAG, "unregister: Interrupted while removing fences retry",
                        exception);
            }
        });
    }

    private void setupFences() {

        AppLog.logDebug(TAG, "setupFences:");
        if (!hasPermission()) {
            //skip if we have no permission
            AppLog.logDebug(TAG, "createGeoFenceRequest: missing permission");
            return;
        }

        // This method ensures that we post the fence creation on
        // DrivingDetectionHandler's thread.
        DrivingDetectionHandler.getHandler().post(() -> {
            // Each path counts the latch down exactly once: on a location failure, or on a
            // fence-update success or failure after the location arrives. The handler thread
            // blocks until then.
            final CountDownLatch latch = new CountDownLatch(1);

            Awareness.getSnapshotClient(mContext)
                    .getLocation()
                    .addOnSuccessListener(locationResult -> {
                        Location location = locationResult.getLocation();
                        double geoFenceCenterLatitude = location.getLatitude();
                        double geoFenceCenterLongitude = location.getLongitude();
                        double geoFenceRadius = 20.0; //meters

                        // Our fence is walking AND automotive --> walking to driving
                        AwarenessFence walking = DetectedActivityFence.during(DetectedActivityFence.WALKING);
                        AwarenessFence inVehicle = DetectedActivityFence.during(DetectedActivityFence.IN_VEHICLE);
                        AwarenessFence fenceAnd = AwarenessFence.and(walking, inVehicle);

                        // A dwell time of 0 makes the location fence true as soon as the device is
                        // inside the circle.
                        AwarenessFence geoFence =
                                LocationFence.in(geoFenceCenterLatitude,
                                        geoFenceCenterLongitude,
                                        geoFenceRadius, 0L);

                        // Walking to driving AND at the parking lot
                        AwarenessFence walkingToDriving = AwarenessFence.and(
                                fenceAnd,
                                geoFence);

                        // Our fence is automotive AND at the parking lot
                        AwarenessFence driving = AwarenessFence.and(
                                inVehicle, geoFence);

                        // Both fences are added in one request under their keys, which onUpdate
                        // later compares against.
                        Awareness.getFenceClient(mContext)
                                .updateFences(new FenceUpdateRequest.Builder()
                                        .addFence(WALKING_TO_DRIVING, walkingToDriving, getPendingIntent())
                                        .addFence(DRIVING, driving, getPendingIntent())
                                        .build())
                                .addOnSuccessListener(unused -> {
                                    AppLog.logDebug(TAG, "setupFences: fences created");
                                    latch.countDown();
                                }).addOnFailureListener(e -> {
                            AppLog.logWarning(TAG, "setupFences: error creating fences", e);
                            latch.countDown();
                        });
                    })
                    .addOnFailureListener(e -> {
                        AppLog.logWarning(TAG, "setupFences: error getting location", e);
                        latch.countDown();
                    });

            try {
                latch.await();
            } catch (InterruptedException e) {
                AppLog.logWarning(TAG, "setupFences: Interrupted while creating fences", e);
            }
        });
    }

    @Override
    public DrivingStateUpdater.Type getType() {
        return Type.FENCE_API_TRIGGER;
    }

    @Override
    protected String logTag() {
        return TAG;
    }

    @Override
    protected void onStart() {
        AppLog.logIfInitialized(TAG, "onStart");
        // observeForever delivers the current Parameters at once if one is already loaded,
        // otherwise the first one posted; onStartParametersLoaded then unregisters.
        mParametersManager.getParameters().observeForever(mStartParametersObserver);
    }

    @Override
    public void stop() {
        AppLog.logIfInitialized(TAG, "stop");
        // Stop observes Parameters rather than removing fences directly, since removal depends on
        // getUseFenceApi from the loaded parameters.
        mParametersManager.getParameters().observeForever(mStopParametersObserver);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls ignore their
     * arguments and return the cached one.
     */
    public static synchronized FenceApiUpdater getInstance(Context context,
                                                           ParametersManager parametersManager) {
        if (sInstance == null) {
            sInstance = new FenceApiUpdater(context, parametersManager);
        }
        return sInstance;
    }

    @Override
    public void onUpdate(Intent intent) {
        AppLog.logIfInitialized(TAG, "onUpdate: ");
        // Keys other than the two fence keys are ignored. Example: a DRIVING fence reporting TRUE
        // notifies its key "com.oblazo.zenefleet.FENCE_API.DRIVING" with true, while FALSE or
        // UNKNOWN only writes a log entry.
        FenceState fenceState = FenceState.extract(intent);

        if (TextUtils.equals(fenceState.getFenceKey(), WALKING_TO_DRIVING)
                || TextUtils.equals(fenceState.getFenceKey(), DRIVING)) {
            if (fenceState.getCurrentState() == FenceState.TRUE) {
                AppLog.logIfInitialized(TAG,
                        "onUpdate: Got fence state for: " + fenceState.getFenceKey() + " state " +
                                "TRUE");
                notifyUpdate(fenceState.getFenceKey(), true);
            } else {
                AppLog.logIfInitialized(TAG,
                        "onUpdate: Got fence state for: " + fenceState.getFenceKey() + " state " +
                                "FALSE/UNKNOWN");
            }
        }
    }
}
