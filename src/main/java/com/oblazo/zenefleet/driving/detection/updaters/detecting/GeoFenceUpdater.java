/*
 * Watches for the device leaving a circular geofence placed around its last known location, and
 * reports a driving trigger when that exit looks like driving. onStart observes the last-location
 * LiveData, and the first non-null location goes through requestGeoFence to createGeoFenceRequest,
 * which registers an exit-only fence on the detection handler's thread. Play services later sends
 * the exit to DrivingDetectionUpdateService through a PendingIntent, and onUpdate reads the
 * resulting Intent. stop detaches any waiting observer and removes the fence. Adding and removing
 * use PendingIntents with the same identity, so removal finds the fence that was added.
 */
package com.oblazo.zenefleet.driving.detection.updaters.detecting;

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
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionHandler;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionUpdateService;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;
import com.oblazo.zenefleet.driving.location.LocationUpdater;

import app.permissions.BasePermissionChecker;
import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GeoFenceUpdater extends DrivingStateUpdater<Intent> {

  /**
   * Action of the Intent that the fence's PendingIntent delivers to DrivingDetectionUpdateService.
   */
  public static final String ACTION = "com.oblazo.zenefleet.GEOFENCING.EXIT";
  /**
   * Request ID of the fence. Adding a fence with an existing ID replaces the earlier one, so
   * repeated starts leave one fence registered under this ID.
   */
  public static final String GEOFENCE_EXIT_ID = "com.oblazo.zenefleet.GEOFENCE_EXIT_ID";
  /**
   * Extra key for the location the fence was centered on. onUpdate reads it back as the start
   * point of the speed check.
   */
  public static final String LOCATION_EXTRA = "com.oblazo.zenefleet.GEOFENCING.LOCATION";
  private static final String TAG = AppLog.tagFor(GeoFenceUpdater.class);
  private static final float GEOFENCE_RADIUS_IN_METERS = 416.66666F;
  /**
   * Play services drops the fence 12 hours after it is added, unless a newer fence with the same
   * ID replaces it first.
   */
  private static final long EXPIRATION = TimeUnit.HOURS.toMillis(12);
  /**
   * Set only by getInstance(Context, WorkingHoursTracker). getInstance() returns null until that
   * method has run.
   */
  private static GeoFenceUpdater sInstance = null;
  private final Context mContext;
  private final GeofencingClient mGeofencingClient;
  private final BasePermissionChecker mPermissionController;
  /**
   * Stop speed from the tracker. It is read once in the constructor and passed to SpeedChecker in
   * onUpdate.
   */
  private float mMinSpeed;
  /**
   * Both fields are kept so that stop() can detach the observer when no non-null location arrived
   * before the stop.
   */
  private LiveData<Location> mLastLocationLiveData;
  private Observer<Location> mLastLocationObserver;

  public GeoFenceUpdater(Context context, WorkingHoursTracker tracker) {
    mContext = context;
    mGeofencingClient = LocationServices.getGeofencingClient(context);
    mPermissionController =
        ZeneFleetApplication.getInstance().getAppComponent().getPermissionChecker();
    mMinSpeed = tracker.getStopSpeed();
  }

  private void createGeoFenceRequest(Location current) {
    AppLog.logDebug(TAG, "createGeoFenceRequest:");
    // check the permission
    if (hasPermission()) {
      // The work runs on the detection handler's thread. The latch holds that thread until the add
      // task reports success or failure, so later work posted to the same handler runs only after
      // this add finishes. A removal posted by stop() is one example.
      DrivingDetectionHandler.getHandler().post(
          () -> {
            final CountDownLatch latch = new CountDownLatch(1);
            final List<Geofence> geofenceList = new ArrayList<>();
            geofenceList.add(
                new Geofence.Builder()
                    .setRequestId(GEOFENCE_EXIT_ID)
                    .setCircularRegion(current.getLatitude(),
                        current.getLongitude(),
                        GEOFENCE_RADIUS_IN_METERS
                    )
                    .setExpirationDuration(
                        EXPIRATION
                    )
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build()
            );
            final GeofencingRequest.Builder geofencingRequest = new GeofencingRequest.Builder();
            // The fence has only exit transitions and the initial trigger is dwell, not exit. A
            // device that is already outside the circle at registration therefore gets no
            // immediate exit event.
            geofencingRequest.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL);
            geofencingRequest.addGeofences(geofenceList);
            // The PendingIntent carries current as an extra, so onUpdate can compare the fence
            // center with the exit location.
            mGeofencingClient
                .addGeofences(geofencingRequest.build(), getPendingIntent(current))
                .addOnSuccessListener(
                    unused -> {
                      AppLog.logDebug(TAG, "createGeoFenceRequest: geofence created");
                      latch.countDown();
                    })
                .addOnFailureListener(
                    exception -> {
                      AppLog.logWarning(
                          TAG, "createGeoFenceRequest: fail to create geofence", exception);
                      latch.countDown();
                    });

            // If the thread is interrupted, the wait ends early while the add keeps running. Its
            // listener's countDown then has no waiter.
            try {
              latch.await();
            } catch (InterruptedException e) {
              AppLog.logWarning(TAG, "createGeoFenceRequest: Interrupted while adding geofence", e);
            }
          });
    } else {
      AppLog.logDebug(TAG, "createGeoFenceRequest: missing permission");
    }
  }

  public static GeoFenceUpdater getInstance() {
    return sInstance;
  }

  private PendingIntent getPendingIntent() {
    return getPendingIntent(null);
  }

  /**
   * Builds the text passed along with the trigger. Codes that are not enter, exit or dwell are
   * appended as a number to "Geofence event ".
   */
  private String getTransitionString(int transition) {
    String result = "Geofence event ";
    switch (transition) {
      case Geofence.GEOFENCE_TRANSITION_ENTER:
        result = "Geofence entered";
        break;
      case Geofence.GEOFENCE_TRANSITION_EXIT:
        result = "Geofence exited";
        break;
      case Geofence.GEOFENCE_TRANSITION_DWELL:
        result = "Geofence dwell";
        break;
      default:
        result += transition;
        break;
    }
    return result;
  }

  private boolean hasPermission() {
    return mPermissionController.hasPermission(
        BasePermissionChecker.PermissionType.LOCATION_PERMISSIONS);
  }

  /**
   * Static entry point used by the location observer in onStart.
   */
  static void requestGeoFence(GeoFenceUpdater geoFenceUpdater, Location location) {
    geoFenceUpdater.createGeoFenceRequest(location);
  }

  private void removeGeoFenceRequest() {
    AppLog.logDebug(TAG, "removeGeoFenceRequest:");
    // check the permission
    if (hasPermission()) {
      DrivingDetectionHandler.getHandler().post(
          () -> {
            final CountDownLatch latch = new CountDownLatch(1);
            // getPendingIntent() adds no extras. Extras are not part of PendingIntent identity, so
            // with the same component, action and request code 0 it matches the intent given to
            // addGeofences, and that fence is removed.
            mGeofencingClient.removeGeofences(getPendingIntent())
                .addOnSuccessListener(
                    unused -> {
                      AppLog.logDebug(TAG, "removeGeoFenceRequest: geofence removed");
                      latch.countDown();
                    })
                .addOnFailureListener(
                    exception -> {
                      AppLog.logError(
                          TAG, "removeGeoFenceRequest: fail to remove geofence", exception);
                      latch.countDown();
                    });
            try {
              latch.await();
            } catch (InterruptedException e) {
              AppLog.logException(TAG, "unregister: Interrupted while removing geofence retry", e);
            }
          });
    } else {
      AppLog.logDebug(TAG, "removeGeoFenceRequest: missing permission");
    }
  }

  @Override
  public Type getType() {
    return Type.GEOFENCE_TRIGGER;
  }

  @Override
  protected String logTag() {
    return TAG;
  }

  @Override
  protected void onStart() {
    AppLog.logIfInitialized(TAG, "onStart");
    final LiveData<Location> liveData =
        LocationUpdater.getLastLocationLiveData(mContext);
    // Waits for the first non-null last location and then unregisters, so each start makes one
    // fence request. Null emissions keep it waiting. stop() also unregisters it.
    mLastLocationLiveData = liveData;
    // observeForever delivers the LiveData's current value at once if one is set, so a cached
    // location can create the fence during this call.
    liveData
        .observeForever(
            mLastLocationObserver = new Observer<Location>() {
              @Override
              public void onChanged(Location current) {
                if (current != null) {
                  // now we have location
                  GeoFenceUpdater.requestGeoFence(GeoFenceUpdater.this, current);
                  liveData.removeObserver(this);
                }
              }
            });
  }

  @Override
  public void stop() {
    AppLog.logIfInitialized(TAG, "stop");
    // The field stays set after the observer removes itself. Removing an observer that is no
    // longer registered does nothing.
    if (mLastLocationObserver != null) {
      mLastLocationLiveData.removeObserver(mLastLocationObserver);
      mLastLocationObserver = null;
    }
    // This runs even if no fence was added. The removal is posted to the same handler, so it runs
    // after any add that is still pending.
    removeGeoFenceRequest();
  }

  /**
   * Creates the instance lazily under synchronization. Once the instance exists, the context and
   * tracker passed in later calls are ignored.
   */
  public static synchronized GeoFenceUpdater getInstance(Context context, WorkingHoursTracker tracker) {
    if (sInstance == null) {
      sInstance = new GeoFenceUpdater(context, tracker);
    }
    return sInstance;
  }

  private PendingIntent getPendingIntent(Location location) {
    // Reuse the PendingIntent if we already have it.
    final Intent intent = new Intent(mContext, DrivingDetectionUpdateService.class);
    intent.setAction(ACTION);
    if (location != null) {
      intent.putExtra(LOCATION_EXTRA, location);
    }

    // From Android 12 a mutability flag is required. The intent is made mutable so Play services
    // can fill in the geofencing event data that onUpdate reads.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      return PendingIntent.getService(mContext, 0, intent,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the newest
    // center location is the one delivered.
    return PendingIntent.getService(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  @Override
  public void onUpdate(Intent intent) {
    final GeofencingEvent geofencingEvent =
        GeofencingEvent.fromIntent(intent);
    // fromIntent yields null for an Intent that carries no geofencing data.
    if (geofencingEvent == null) {
      AppLog.logVerbose(TAG, "onUpdate: no geofence event");
      return;
    }

    if (geofencingEvent.hasError()) {
      AppLog.logVerbose(TAG, "onUpdate: error with geofence event");
      return;
    }

    // Get the transition type.
    final int geofenceTransition = geofencingEvent.getGeofenceTransition();
    final boolean isTransitionOut =
        (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT);
    final String transitionText = getTransitionString(geofenceTransition);

    // Only exits are acted on. The fence has only exit transitions, so any other code just shows
    // up in the log.
    if (isTransitionOut) {
      AppLog.logDebug(TAG, "onUpdate: exiting the geofence");
      // Speed is judged from the saved fence center to the triggering location. notifyUpdate runs
      // only when both locations exist and SpeedChecker.detectDrivingSpeed returns true for
      // mMinSpeed.
      if (intent.getExtras() != null) {
        final Location location = (Location) intent.getExtras().get(LOCATION_EXTRA);
        if (geofencingEvent.getTriggeringLocation() != null &&
            location != null &&
            SpeedChecker.detectDrivingSpeed(location, geofencingEvent.getTriggeringLocation(),
                mMinSpeed)) {
          notifyUpdate(transitionText, true);
        }
      }
    } else {
      AppLog.logDebug(TAG, "onUpdate: geofence event not monitored: " + transitionText);
    }
  }
}
