/*
 * Routes DrivingEventNotification actions: audio alert actions go to AlertAudioPlayer, and driving
 * event actions go to dispatchEvent. There, SafetyNex-type events are also handed to the driving
 * controller's processEvent with the safetyNexEnabled flag. Every dispatched event is then stamped
 * with screen brightness and saved; both steps happen only while enabled. The processor owns a
 * DrivingEventCollector built around itself; start begins its collection, and release stops it and
 * frees the audio player.
 */
package com.oblazo.zenefleet.driving.event;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;
import android.view.WindowManager;

import com.oblazo.zenefleet.model.Device;

import app.AppSession;

import app.util.AppLog;
import app.util.DeviceHelper;

import app.alert.AlertAudioPlayer;

public class DrivingEventProcessor {

	private static final String TAG = AppLog.tagFor(DrivingEventProcessor.class);
	protected AlertAudioPlayer audioAlertHandler;
	private Context context;
	private PowerManager powerManager;
	private WindowManager windowManager;
	protected DrivingEventCollector safetyNexMonitor;

	/**
	 * When false, events are neither processed nor saved, but audio alerts still play.
	 */
	protected boolean enabled;
	/**
	 * Stays false until setSafetyNexEnabled is called.
	 */
	private boolean safetyNexEnabled;

	public DrivingEventProcessor(Context context) {
		this(context, true);
	}

	public DrivingEventProcessor(Context context, boolean enabled) {
		this.context = context;

		powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		this.enabled = enabled;

		initAudioHandler();

		safetyNexMonitor = new DrivingEventCollector(this);
	}

	protected void initAudioHandler() {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		audioAlertHandler = new AlertAudioPlayer(context, audioManager);
	}

	public void onEventReceived(DrivingEventNotification event) {
		AppLog.logIfInitialized(TAG, "onEventReceived: event received " + event.getAction());
		DrivingEvent drivingEvent;

		// Actions matched by none of the cases are logged and otherwise ignored.
		switch (event.getAction()) {
			case "AUDIO_DRIVER_ALERT_ACTION":
				int messageType = event.getDrivingAlertType();
				int speedLimit = event.getDrivingAlertSafetyNexCode();
				audioAlertHandler.play(messageType, speedLimit);
				break;

			case "DRIVING_EVENT_HARSHACCELERATION":
			case "DRIVING_EVENT_HARSHBRAKING":
			case "DRIVING_EVENT_SAFETYNEX":
				drivingEvent = event.getDrivingEvent();
				dispatchEvent(drivingEvent);
				break;

			case "DRIVING_EVENT_PHONEINTERACTION_SCREENTOUCH":
			case "DRIVING_EVENT_IGNORED_LOCATION":
				drivingEvent = event.getDrivingEvent();
				dispatchEvent(drivingEvent);
				break;
		}
	}

	public void dispatchEvent(DrivingEvent drivingEvent) {
		// getEventType must be non-null here or equals throws. The controller processes the event
		// before processEvent saves it.
		if (drivingEvent.getEventType().equals(DrivingEvent.DRIVING_EVENT_TYPE_SAFETYNEX) && enabled) {
			AppSession.getInstance().getDrivingController().processEvent(drivingEvent, safetyNexEnabled);
		}

		processEvent(drivingEvent);
	}

	protected void processEvent(DrivingEvent drivingEvent) {
		AppLog.logIfInitialized(TAG, "onEventProcessed driving event");

		if (enabled) {
			float brightness = DeviceHelper.getScreenBrightness(context, powerManager, windowManager);

			// A fresh Device replaces any device already attached to the event and carries only
			// the current brightness.
			Device device = new Device();
			device.brightness = brightness;
			drivingEvent.setDevice(device);

			AppSession.getInstance().getDrivingController().saveEvent(drivingEvent);
		}
	}

	public void release() {

		audioAlertHandler.release();
		safetyNexMonitor.stopCollecting();
	}

	public void setSafetyNexEnabled(boolean enabled) {
		this.safetyNexEnabled = enabled;
	}

	public void start() {
		safetyNexMonitor.startCollecting();
	}
}
