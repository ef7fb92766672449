/*
 * Detects driving from batched fused location updates. onStart registers a balanced-power request
 * through LocationRequestDelegate, and the delegate hands location pairs to onLocationFound.
 * onUpdate then asks SpeedChecker whether the pair shows driving, given the tracker's stop speed,
 * and calls notifyUpdate with the checker's text. stop unregisters the request. A single shared
 * instance comes from getInstance. Its delegate is created once in the constructor and reused
 * across starts and stops.
 */
package com.oblazo.zenefleet.driving.detection.updaters.detecting;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import androidx.core.util.Pair;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.Priority;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.helpers.LocationRequestDelegate;
import com.oblazo.zenefleet.driving.detection.helpers.SpeedChecker;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

public class LocationChangeDrivingUpdater extends DrivingStateUpdater<Pair<Location, Location>>
    implements LocationRequestDelegate.Callback {

  private static final String TAG = AppLog.tagFor(LocationChangeDrivingUpdater.class);
  /**
   * Request settings applied in onStart: updates every 2 minutes, no faster than every 20 seconds,
   * batched for up to 10 minutes, and only after 30 meters of movement.
   */
  private static final long INTERVAL = TimeUnit.MINUTES.toMillis(2);
  private static final long FASTEST_INTERVAL = TimeUnit.SECONDS.toMillis(20);
  private static final long MAX_WAIT_TIME = TimeUnit.MINUTES.toMillis(10);
  private static final float SMALLEST_DISPLACEMENT_METERS = 30;
  private static final long MIN_TIME_BETWEEN_LOCATION_UPDATE = 100;
  private static LocationChangeDrivingUpdater sInstance = null;

  protected long mStartElapsedTime;
  protected LocationRequestDelegate mLocationRequestDelegate;
  protected float mMinSpeed;
  private WorkingHoursTracker mWorkingHoursController;

  /**
   * createHelper is called from the constructor, so a subclass override runs before the subclass's
   * own fields and constructor body are set up.
   */
  protected LocationChangeDrivingUpdater(
      Context context, WorkingHoursTracker controller) {
    mLocationRequestDelegate = createHelper(context);
    mWorkingHoursController = controller;
  }

  private boolean checkLocationInterval(Location first, Location second, long intervalThreshold) {
    boolean valid = false;
    if (first != null && second != null) {
      final long timeDiff =
          (second.getElapsedRealtimeNanos() - Math.max(mStartElapsedTime,
              first.getElapsedRealtimeNanos()));
      AppLog.logDebug(TAG, "checkLocationInterval: " + TimeUnit.NANOSECONDS.toMillis(timeDiff)
          + "ms");
      valid = TimeUnit.NANOSECONDS.toMillis(timeDiff) >= intervalThreshold;
    }
    return valid;
  }

  /**
   * Creates the instance lazily under synchronization. Once the instance exists, the context and
   * controller passed in later calls are ignored.
   */
  public static synchronized LocationChangeDrivingUpdater getInstance(
      Context context, WorkingHoursTracker controller) {
    if (sInstance == null) {
      sInstance = new LocationChangeDrivingUpdater(context, controller);
    }
    return sInstance;
  }

  /**
   * A pair is invalid only when it is null or when both sides are null. A pair with one null side
   * passes on to SpeedChecker.
   */
  private boolean isLocationInvalid(Pair<Location, Location> locationPair) {
    boolean isInvalid = true;
    if (locationPair != null) {
      final Location firstLocation = locationPair.first;
      final Location secondLocation = locationPair.second;
      if (firstLocation != null || secondLocation != null) {
        AppLog.logDebug(TAG, "isLocationInvalid locations are valid");
        isInvalid = false;
      } else {
        AppLog.logDebug(TAG, "isLocationInvalid both locations are null");
      }
    } else {
      AppLog.logDebug(TAG, "isLocationInvalid locationPair null");
    }
    return isInvalid;
  }

  private void notifySpeed(Pair<Boolean, String> speedPair) {
    final String text = speedPair.second;
    AppLog.logDebug(TAG, "notifySpeed: driving speed detected notify");
    notifyUpdate(text);
  }

  /**
   * The delegate is built with this updater as its callback, so results arrive through
   * onLocationFound and onLocationAvailabilityChange.
   */
  protected LocationRequestDelegate createHelper(Context context) {
    LocationRequestDelegate locationRequestDelegate = new LocationRequestDelegate(context, this);
    locationRequestDelegate.setUseService(true);
    return locationRequestDelegate;
  }

  public LocationRequestDelegate getHelper() {
    return mLocationRequestDelegate;
  }

  public Type getType() {
    return Type.LOCATION_UPDATE_TRIGGER;
  }

  protected String logTag() {
    return TAG;
  }

  public void onLocationAvailabilityChange(LocationAvailability availability) {
    AppLog.logDebug(logTag(), "onLocationAvailabilityChange: " + availability);
  }

  public void onLocationFound(Pair<Location, Location> locationLocationPair) {
    onUpdate(locationLocationPair);
  }

  /**
   * The stop speed is re-read on each start, so a change in the tracker takes effect on the next
   * start.
   */
  protected void onStart() {
    AppLog.logDebug(logTag(), "onStart");
    // Start time in elapsed-realtime nanoseconds, the same clock as
    // Location.getElapsedRealtimeNanos.
    mStartElapsedTime = SystemClock.elapsedRealtimeNanos();
    mMinSpeed = mWorkingHoursController.getStopSpeed();
    mLocationRequestDelegate
        .setInterval(INTERVAL)
        .setFastestInterval(FASTEST_INTERVAL)
        .setMaxWaitTime(MAX_WAIT_TIME)
        .setSmallestDisplacement(SMALLEST_DISPLACEMENT_METERS)
        .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
        .register();
  }

  public void stop() {
    AppLog.logDebug(logTag(), "stop");
    mLocationRequestDelegate.unregister();
  }

  public void onUpdate(Pair<Location, Location> locationLocationPair) {
    AppLog.logDebug(TAG, "onUpdate");
    if (isLocationInvalid(locationLocationPair)) {
      return;
    }

    AppLog.logIfInitialized(TAG, "onUpdate: check the received locations - 1st: "
        + locationLocationPair.first + "2nd: " + locationLocationPair.second);
    // The checker returns a flag and a text. The text becomes the payload of notifyUpdate through
    // notifySpeed.
    final Pair<Boolean, String> speedPair =
        SpeedChecker.checkDrivingSpeed(locationLocationPair.first, locationLocationPair.second,
            mMinSpeed);
    // Boolean.TRUE.equals treats a null flag as no driving, so only an explicit true notifies.
    if (speedPair != null && Boolean.TRUE.equals(speedPair.first)) {
      notifySpeed(speedPair);
    }
  }
}
