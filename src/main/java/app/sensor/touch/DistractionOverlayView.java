package app.sensor.touch;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.PixelFormat;
import android.location.Location;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.AppSession;
import app.util.AppLog;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorCollector;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.driving.event.DrivingEventCollector;
import com.oblazo.zenefleet.driving.location.LocationTracker;

public class DistractionOverlayView extends LinearLayout {

	private final static String TAG = AppLog.tagFor(DistractionOverlayView.class);
	
	/**
	 * One shared view; start and stop always act on it, even though the constructor is public.
	 */
	private static DistractionOverlayView instance = null;

	/**
	 * The first context passed is kept, and later calls ignore their argument.
	 */
	public static synchronized DistractionOverlayView getInstance(Context context) {
		if (instance == null) {
			instance = new DistractionOverlayView(context);
		}
		return instance;
	}

	private LocationTracker locationHolder;

	private SensorCollector sensorCollector;
	private TouchSensorListener touchSensorListener;

	public DistractionOverlayView(Context context) {
		super(context);
		sensorCollector = new SensorCollector(context);
		touchSensorListener = new TouchSensorListener();
	}

	private static boolean canDrawOverlays(Context context) {
		return Settings.canDrawOverlays(context);
	}
	
    /**
     * Runs one call at a time on this view.
     */
    private synchronized void logEvent(MotionEvent e) {
        AppLog.logIfInitialized(TAG, "logEvent:");
        SensorReading data = touchSensorListener.buildTouchData(e);
        // Location stays null until a tracker is set through setLocationHolder.
        Location location = null;
        if(locationHolder != null){
            location = locationHolder.getCurrentLocation();
        }
		
		DrivingEvent event = new DrivingEvent(location, data);
		event.setEventType("distraction");
		event.setEventTypeDetail("screen_touch");
		DrivingEventCollector collector = DrivingEventCollector.Companion.getInstance();
		// Without a collector instance the event is dropped.
		if(collector!=null) collector.postEvent(event, "DRIVING_EVENT_PHONEINTERACTION_SCREENTOUCH");
    }
	

	public static void start(Context context, String analyticsName) {
		AppLog.logIfInitialized(TAG, "start");
		DistractionOverlayView view = DistractionOverlayView.getInstance(context);
		// A view that already has a parent is not added a second time.
		if (view.getParent() == null) {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			view.setLayoutParams(new ActionBar.LayoutParams(1, 1));
			// The 1x1 non-focusable window leaves input to other apps. Watching outside touches
			// delivers ACTION_OUTSIDE for taps elsewhere on the screen.
			final WindowManager.LayoutParams params = new WindowManager.LayoutParams(1, 1,
					WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
					PixelFormat.TRANSPARENT);
			params.gravity = Gravity.START | Gravity.TOP;
			// Without overlay permission, start does nothing beyond logging.
			if (canDrawOverlays(context)) {
				try {
					wm.addView(view, params);
					// Proximity is registered only after addView succeeds, so a failed add leaves
					// no listener.
					view.registerSensorListener();
					AppLog.logIfInitialized(TAG, "start: OK");
				} catch (SecurityException e) {
					AppLog.logIfInitialized(TAG, "start: (SECURITY_EXCEPTION) adding touch-detection View ###");
				} catch (WindowManager.BadTokenException e) {
					AppLog.logIfInitialized(TAG, "start: ERROR (BadTokenException) adding touch-detection View ###");
				}
			}
		} else {
			AppLog.logIfInitialized(TAG, "start: adding touch-detection View already added");
		}
	}

	private void registerSensorListener() {
	    // Without session parameters proximity is not started, and touch readings carry 0.
	    if(AppSession.getInstance().getParameters() != null)
	        sensorCollector.startProximity(touchSensorListener);
	}

	public static void stop(Context context) {
		AppLog.logIfInitialized(TAG, "stop");
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DistractionOverlayView view = DistractionOverlayView.getInstance(context);
		if (view.getParent() != null) {
			AppLog.logIfInitialized(TAG, "stop: stop ok");
			// Unregistered before removal, mirroring start, which registers after adding.
			view.unregisterSensorListener();
			wm.removeView(view);
		} else {
			AppLog.logIfInitialized(TAG, "stop: view already removed");
		}
	}

	private void unregisterSensorListener() {
	    sensorCollector.stopProximity(touchSensorListener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		AppLog.logIfInitialized(TAG, "dispatchTouchEvent: " + event);
		// Touches outside the 1x1 overlay count as phone interaction
		if(event.getAction() == MotionEvent.ACTION_OUTSIDE)  {
            AppLog.logIfInitialized(TAG, "dispatchTouchEvent: to log " + MotionEvent.actionToString(event.getAction()));
		    logEvent(event);
		}
		// Every action, logged or not, still reaches the normal dispatch.
		return super.dispatchTouchEvent(event);
	}
	
	public void setLocationHolder(LocationTracker locationHolder) {
	    AppLog.logIfInitialized(TAG, "DistractionView setLocationHolder " + locationHolder);
	    this.locationHolder = locationHolder;
	}
}
