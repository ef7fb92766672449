/*
 * Subscribes to Play services activity transitions (entering and exiting vehicle, walking, still
 * and bicycle), which are delivered as intents to DrivingDetectionUpdateService, and decides which
 * delivered transition the caller should act on. onUpdate takes the newest ENTER event less than
 * an hour old and accepts it only if its activity type matches a transition given to
 * setParameters. It also rejects a repeat of the last accepted event. The last accepted event is
 * kept in a static field, so the repeat check spans every instance in the process. register and
 * unregister post to the DrivingDetectionHandler thread and block it on a latch until the task
 * completes; mActive changes only on success.
 */
package com.oblazo.zenefleet.driving.detection.helpers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.util.Pair;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.driving.detection.ActivityRecognitions;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionHandler;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionUpdateService;

import app.util.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Helper class that deals with activity recognition registration, filtering
 */
public class ActivityTransitionsHelper {
	public static final String ACTION_PREFIX = "com.example.drivingapp" + ".ACTIVITY_TRANSITION_ACTION.";

	/**
	 * The counter is shared by register and unregister and never reset here, so across an
	 * instance's lifetime interrupted waits are re-posted at most twice in total.
	 */
	public static final int MAX_REGISTRATION_RETRY = 3;
	// a transition is valid for one hour
	public static final long TRANSITION_EXPIRATION = TimeUnit.HOURS.toSeconds(1);
	private static final String TAG = AppLog.tagFor(ActivityTransitionsHelper.class);
	/**
	 * Static, so the repeat check compares against the last event accepted by any instance.
	 */
	private static ActivityTransitionEvent sLastValidEvent = null;
	private final ActivityRecognitionClient mActivityRecognitionClient;
	private final String mAction;
	protected boolean mActive;
	/**
	 * Iterated in verifyTransition without a null check, so setParameters must run before updates
	 * are processed.
	 */
	private ActivityTransition[] mActivityTransitions;
	public int mRegistrationRetry = 0;

	public ActivityTransitionsHelper(Context context, String action) {
		this.mActivityRecognitionClient = ActivityRecognition.getClient(context);
		this.mAction = action;
	}

	/**
	 * Both ENTER and EXIT are requested for each activity; EXIT events still reach onUpdate, but
	 * extractLatestTransition never chooses them.
	 */
	private ActivityTransitionRequest buildActivityTransitionRequest() {
		List<ActivityTransition> transitions = new ArrayList<>();
		transitions.add(ActivityRecognitions.VEHICLE_ENTER_TRANSITION);
		transitions.add(ActivityRecognitions.VEHICLE_EXIT_TRANSITION);

		transitions.add(ActivityRecognitions.WALKING_ENTER_TRANSITION);
		transitions.add(ActivityRecognitions.WALKING_EXIT_TRANSITION);

		transitions.add(ActivityRecognitions.STILL_ENTER_TRANSITION);
		transitions.add(ActivityRecognitions.STILL_EXIT_TRANSITION);

		transitions.add(ActivityRecognitions.BICYCLE_ENTER_TRANSITION);
		transitions.add(ActivityRecognitions.BICYCLE_EXIT_TRANSITION);

		return new ActivityTransitionRequest(transitions);
	}

	/**
	 * Example: ENTER STILL 4000 s ago, ENTER VEHICLE 120 s ago and EXIT STILL 120 s ago give ENTER
	 * VEHICLE; the first is older than 3600 s and the EXIT is skipped by type.
	 */
	private ActivityTransitionEvent extractLatestTransition(List<ActivityTransitionEvent> events) {
		ActivityTransitionEvent lastTransition = null;
		for (ActivityTransitionEvent event : events) {
			// Uses the boot-relative clock the events are stamped with, so wall-clock changes do
			// not affect the age; the conversion truncates, so 3599.9 s counts as 3599.
			long timeSinceElapsedSeconds = TimeUnit.NANOSECONDS.toSeconds(SystemClock.elapsedRealtimeNanos() - event.getElapsedRealTimeNanos());
			AppLog.logIfInitialized(TAG, "extractLatestTransition: events found "
					+ ActivityRecognitions.Utils.toString(event) + " happened " + timeSinceElapsedSeconds + " seconds ago");

			// Both comparisons are strict: an event exactly 3600 s old is rejected, and of two
			// events with equal timestamps the first in the list is kept.
			if (event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER
					&& timeSinceElapsedSeconds < ActivityTransitionsHelper.TRANSITION_EXPIRATION
					&& (lastTransition == null || lastTransition.getElapsedRealTimeNanos() < event.getElapsedRealTimeNanos())
			) {
				lastTransition = event;
			}
		}
		AppLog.logIfInitialized(TAG, "extractLatestTransition: last transition " + (lastTransition != null ? ActivityRecognitions.Utils.toString(lastTransition) : "none"));
		return lastTransition;
	}

	/**
	 * The fixed request code, component and action make each call resolve to the same
	 * PendingIntent, so removal matches registration; on Android 12 and later it is mutable so the
	 * result extras can be filled in.
	 */
	private PendingIntent getPendingIntent() {
		Context context = ZeneFleetApplication.getInstance()
				.getApplicationContext();
		Intent intent = new Intent(
				context,
				DrivingDetectionUpdateService.class
		);
		intent.setAction(mAction);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			return PendingIntent.getService(
					context,
					0,
					intent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
			);
		} else {
			return PendingIntent.getService(
					context,
					0,
					intent,
					PendingIntent.FLAG_UPDATE_CURRENT
			);
		}
	}

	/**
	 * Matches on activity type alone, ignoring the transition type of the configured entries, and
	 * returns the first entry with the same type; a null event or no match gives null.
	 */
	private ActivityTransition verifyTransition(ActivityTransitionEvent event) {
		if (event != null) {
			for (ActivityTransition transitionValidation : mActivityTransitions) {
				boolean isValid = event.getActivityType() == transitionValidation.getActivityType();
				AppLog.logIfInitialized(TAG, "verifyTransition: transition " + ActivityRecognitions.Utils.toString(event) + " is valid " + isValid);
				if (isValid) {
					return transitionValidation;
				}
			}
		}
		return null;
	}

	public boolean isActive() {
		return mActive;
	}

	/**
	 * Called when activity transition data has been received
	 *
	 * @param intent incoming intent with activity transition result
	 * @return pair of the latest transition event and if it is to be considered
	 */
	public Pair<ActivityTransitionEvent, Boolean> onUpdate(Intent intent) {
		if (!mActive) {
			AppLog.logDebug(TAG, "onUpdate: no longer active");
			return null;
		}
		if (ActivityTransitionResult.hasResult(intent)) {
			ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
			if (result == null) {
				// Reads the parcelable straight from the extra when extractResult gives null.
				result = intent.getParcelableExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
			}
			ActivityTransitionEvent event = extractLatestTransition(result.getTransitionEvents());
			ActivityTransition activityTransition = verifyTransition(event);
			boolean validated = activityTransition != null;
			// Uses ActivityTransitionEvent.equals, so a redelivered event counts as a repeat; a
			// null event also counts as not different and is logged as already processed.
			boolean different = event != null && !event.equals(sLastValidEvent);
			if (validated && different) {
				// Stored only on acceptance, so events that were rejected never affect the repeat
				// check.
				sLastValidEvent = event;
				return new Pair<>(event, true);
			} else {
				if (!different) {
					AppLog.logDebug(TAG, "onUpdate: activity found but it is an already processed transition");
				}
				// The rejected pair still carries the event, which may be null, so callers have to
				// check both members.
				return new Pair<>(event, false);
			}
		}
		return null;
	}

	/**
	 * Register to the activity recognition API
	 */
	public void register() {
		DrivingDetectionHandler.getHandler()
				.post(() -> {
					AppLog.logDebug(TAG, "registerToActivityTransition: starting activities");
					// The handler runs one post at a time, so blocking it here makes a later
					// unregister post run only after this request has settled.
					final CountDownLatch latch = new CountDownLatch(1);
					mActivityRecognitionClient.requestActivityTransitionUpdates(
									buildActivityTransitionRequest(),
									getPendingIntent()
							)
							.addOnSuccessListener(aVoid -> {
								AppLog.logDebug(TAG, "registerToActivityTransition: Activity Transition Requests started successfully");
								latch.countDown();
								// If the request fails mActive stays false, and onUpdate then
								// drops every intent.
								mActive = true;
							})
							.addOnFailureListener(e -> {
								AppLog.logException(TAG, "registerToActivityTransition: Failed to start activity Transition", e);
								latch.countDown();
							});
					try {
						latch.await();
					} catch (InterruptedException e) {
						mRegistrationRetry++;
						if (mRegistrationRetry < MAX_REGISTRATION_RETRY) {
							AppLog.logException(TAG, "registerToActivityTransition: Interrupted while starting retry", e);
							register();
						}
					}
				});
	}

	/**
	 * Varargs: calling it with no arguments leaves an empty array, and verifyTransition then
	 * rejects every event.
	 */
	public ActivityTransitionsHelper setParameters(ActivityTransition... transitionValidations) {
		this.mActivityTransitions = transitionValidations;
		return this;
	}

	/**
	 * Disconnect from the Activity Recognition APIs
	 */
	public void unregister() {
		DrivingDetectionHandler.getHandler()
				.post(() -> {
					AppLog.logDebug(TAG, "unregisterFromActivityTransition: stopping activities");
					final CountDownLatch latch = new CountDownLatch(1);
					mActivityRecognitionClient.removeActivityTransitionUpdates(getPendingIntent())
							.addOnSuccessListener(aVoid -> {
								AppLog.logDebug(TAG, "unregisterFromActivityTransition: Driving Detection Requests removed successfully");
								latch.countDown();
								// After a failed removal mActive stays true and onUpdate keeps
								// processing deliveries.
								mActive = false;
							})
							.addOnFailureListener(e -> {
								AppLog.logVerbose(TAG, "unregisterFromActivityTransition: Failed to remove activity recognition");
								latch.countDown();
							});
					try {
						latch.await();
					} catch (InterruptedException e) {
						mRegistrationRetry++;
						if (mRegistrationRetry < MAX_REGISTRATION_RETRY) {
							AppLog.logException(TAG, "unregisterFromActivityTransition: Interrupted while stopping retry", e);
							unregister();
						}
					}
				});
	}
}
