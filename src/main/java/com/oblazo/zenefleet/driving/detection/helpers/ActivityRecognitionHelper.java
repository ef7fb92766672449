/*
 * Registers a service PendingIntent with Play services activity recognition, so that periodic
 * activity results reach DrivingDetectionUpdateService, and classifies each result it receives.
 * Callers set the filter through the chained setters, call register, pass each received intent to
 * onUpdate, and call unregister to stop. Registration and removal run on the
 * DrivingDetectionHandler thread, which waits on a latch until the task reports. mActive is set
 * only when registration succeeds and cleared only when removal succeeds, and onUpdate drops every
 * intent while it is false.
 */
package com.oblazo.zenefleet.driving.detection.helpers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.util.Pair;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.driving.detection.ActivityRecognitions;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionHandler;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionUpdateService;

import app.permissions.BasePermissionChecker;
import app.util.AppLog;

import java.util.concurrent.CountDownLatch;

/**
 * Helper class that deals with activity recognition registration, filtering
 */
public class ActivityRecognitionHelper {
	public static final String ACTION_PREFIX = "com.example.drivingapp" + ".ACTIVITY_DETECTION_ACTION.";
	/**
	 * With the counter starting at 0, an interrupted wait is re-posted at counts 1 and 2 and
	 * dropped at 3, so at most two re-posts follow.
	 */
	public static final int MAX_REGISTRATION_RETRY = 3;
	private static final String TAG = AppLog.tagFor(ActivityRecognitionHelper.class);
	private final ActivityRecognitionClient mActivityRecognitionClient;
	private final BasePermissionChecker mPermissionController;
	private final String mAction;
	private final long mInterval;
	protected boolean mActive;
	/**
	 * Optional: when null, a confident monitored activity that is not in mValidatingActivities is
	 * reported as invalid.
	 */
	private int[] mInvalidatingActivities;
	/**
	 * Compared with the DetectedActivity confidence, which ranges from 0 to 100; left at its
	 * default of 0, any confidence passes.
	 */
	private int mMininumConfidence;
	/**
	 * Shared by register and unregister; a completed register wait resets it to 0, a completed
	 * unregister wait does not.
	 */
	private int mRegistrationRetry = 0;
	/**
	 * Iterated in onUpdate without a null check, so it must be set before results can arrive.
	 */
	private int[] mValidatingActivities;

	public ActivityRecognitionHelper(
			Context context,
			String action,
			long interval
	) {
		this.mActivityRecognitionClient = ActivityRecognition.getClient(context);
		this.mPermissionController = ZeneFleetApplication.getInstance()
				.getAppComponent()
				.getPermissionChecker();
		this.mAction = action;
		this.mInterval = interval;
	}

	/**
	 * The fixed request code 0, the same component and the same action make every call resolve to
	 * the same PendingIntent, which is what lets removeActivityUpdates match the earlier
	 * registration.
	 */
	private PendingIntent getPendingIntent() {
		Context context = ZeneFleetApplication.getInstance()
				.getApplicationContext();
		Intent intent = new Intent(
				context,
				DrivingDetectionUpdateService.class
		);
		intent.setAction(mAction);
		// From Android 12 a PendingIntent must declare its mutability; mutable lets Play services
		// add the result extras to the delivered intent.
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

	private boolean hasPermission() {
		return mPermissionController.hasPermission(BasePermissionChecker.PermissionType.PHYSICAL_ACTIVITY_PERMISSIONS);
	}

	public boolean isActive() {
		return mActive;
	}

	/**
	 * Called when activity recognition data has been received
	 *
	 * @param intent incoming intent with activity result
	 * @return pair indicating of the most probable valid activity result and if to be considered
	 */
	public Pair<DetectedActivity, Boolean> onUpdate(Intent intent) {
		// Drops results still in flight after unregister, and results that arrive before
		// registration has succeeded.
		if (!mActive) {
			AppLog.logDebug(TAG, "onUpdate: no longer active");
			return null;
		}

		if (ActivityRecognitionResult.hasResult(intent)) {
			AppLog.logIfInitialized(TAG, "onUpdate:");
			ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
			if (result == null) {
				// Reads the parcelable straight from the extra when extractResult gives null.
				result = intent.getParcelableExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT");
			}
			DetectedActivity mostProbableActivity = result.getMostProbableActivity();
			// Types outside the monitored set yield null before confidence is looked at.
			if (!ActivityRecognitions.MONITORED_ALIVE_ACTIVITIES.contains(mostProbableActivity.getType())) {
				AppLog.logDebug(TAG, "onUpdate: not considering " + mostProbableActivity);
				return null;
			}
			// Example: with a minimum of 75, a monitored activity at 80 goes on to the lists,
			// while one at 60 is dismissed and yields null.
			if (mostProbableActivity.getConfidence() >= mMininumConfidence) {
				AppLog.logIfInitialized(TAG, "onUpdate: received " + mostProbableActivity);

				// The validating list is checked first, so a type present in both lists is
				// reported as true.
				for (int activity : mValidatingActivities) {
					if (activity == mostProbableActivity.getType()) {
						AppLog.logIfInitialized(TAG, "onUpdate: post value validated");
						return new Pair<>(
								mostProbableActivity,
								true
						);
					}
				}

				if (mInvalidatingActivities == null) {
					AppLog.logIfInitialized(TAG, "onUpdate: post value invalidated, there is no invalidated activity list so consider them all as invalid");
					return new Pair<>(
							mostProbableActivity,
							false
					);
				}

				// A type found in neither list falls through every check and yields null.
				for (int activity : mInvalidatingActivities) {
					if (activity == mostProbableActivity.getType()) {
						AppLog.logIfInitialized(TAG, "onUpdate: post value invalidated found in invalidated activities");
						return new Pair<>(
								mostProbableActivity,
								false
						);
					}
				}
			} else {
				AppLog.logIfInitialized(TAG, "onUpdate: received " + mostProbableActivity + " but not enough confidence dismiss");
			}
		}
		return null;
	}

	/**
	 * Register to the activity recognition API
	 */
	public void register() {
		// Without the permission nothing is posted, mActive keeps its value and no retry is
		// counted.
		if (hasPermission()) {
			DrivingDetectionHandler.getHandler()
					.post(() -> {
						AppLog.logDebug(TAG, "register: starting activities");
						// The handler runs one post at a time, so blocking here until a listener
						// counts down makes a later unregister post run only after this request
						// has settled.
						final CountDownLatch latch = new CountDownLatch(1);
						mActivityRecognitionClient.requestActivityUpdates(
										mInterval,
										getPendingIntent()
								)
								.addOnSuccessListener(aVoid -> {
									AppLog.logDebug(TAG, "register: Driving Detection Requests started successfully");
									mActive = true;
									latch.countDown();
								})
								.addOnFailureListener(e -> {
									AppLog.logException(TAG, "register: Failed to start activity recognition", e);
									latch.countDown();
								});
						try {
							latch.await();
							mRegistrationRetry = 0;
						} catch (InterruptedException e) {
							// Calling register again posts a fresh attempt to the handler rather
							// than retrying inline.
							mRegistrationRetry++;
							if (mRegistrationRetry < MAX_REGISTRATION_RETRY) {
								AppLog.logException(TAG, "register: Interrupted while starting retry", e);
								register();
							}
						}
					});
		} else {
			AppLog.logDebug(TAG, "register: missing physical activity permission");
		}
	}

	/**
	 * @param invalidated list of activities that are invalidated
	 */
	public ActivityRecognitionHelper setInvalidatingActivities(int[] invalidated) {
		this.mInvalidatingActivities = invalidated;
		return this;
	}

	/**
	 * @param confidence minimum confidence to be considered reliable
	 */
	public ActivityRecognitionHelper setMininumConfidence(int confidence) {
		this.mMininumConfidence = confidence;
		return this;
	}

	/**
	 * @param activityList list of valid activities
	 */
	public ActivityRecognitionHelper setValidatingActivities(int[] activityList) {
		this.mValidatingActivities = activityList;
		return this;
	}

	/**
	 * Disconnect from the Activity Recognition APIs
	 */
	public void unregister() {

		if (hasPermission()) {
			DrivingDetectionHandler.getHandler().post(() -> {
				AppLog.logDebug(TAG, "unregister: stopping activities");
				final CountDownLatch latch = new CountDownLatch(1);
				mActivityRecognitionClient.removeActivityUpdates(getPendingIntent())
						.addOnSuccessListener(aVoid -> {
							AppLog.logDebug(TAG, "unregister: Driving Detection Requests removed successfully");
							latch.countDown();
							// After a failed removal mActive stays true and onUpdate keeps
							// classifying results.
							mActive = false;
						})
						.addOnFailureListener(e -> {
							AppLog.logVerbose(TAG, "unregister: Failed to remove activity recognition");
							latch.countDown();
						});
				try {
					latch.await();
				} catch (InterruptedException e) {
					mRegistrationRetry++;
					if (mRegistrationRetry < MAX_REGISTRATION_RETRY) {
						AppLog.logException(TAG, "unregister: Interrupted while stopping retry", e);
						unregister();
					}
				}
			});
		} else {
			AppLog.logDebug(TAG, "unregister: missing physical activity permission");
		}
	}
}
