/*
 * Replays a recorded journey log through the live location-processing pipeline and reports
 * progress by broadcast. A client binds with a URI and a risk flag, then calls startReplay. On
 * each processor tick, playDrivingEvent reads the next logged event and exposes its location,
 * satellite info and sensor reading through a stub tracker, and then the tick task runs. Processed
 * events return through dispatchEvent and end in broadcastProgress, which updates the shared
 * counters and releases readerLatch so that the next tick may read. When the log runs out or
 * fails, finishReplay closes the reader, stops the processor and broadcasts the finish intent.
 */
package com.oblazo.zenefleet.driving;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import app.alert.AlertAudioPlayer;
import app.util.AppLog;

import com.oblazo.zenefleet.driving.analysis.safetynex.SafetyNexOutput;
import com.oblazo.zenefleet.driving.analysis.sensor.SensorReading;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.driving.event.DrivingEventProcessor;
import com.oblazo.zenefleet.driving.location.LocationTracker;
import com.oblazo.zenefleet.driving.location.LocationValidator;
import com.oblazo.zenefleet.driving.location.SatNavInfo;
import com.oblazo.zenefleet.model.Parameters;

import driving.detection.LocationProcessor;

import com.google.gson.stream.JsonReader;
import com.oblazo.zenefleet.feature.sync.DrivingSessionWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.concurrent.CountDownLatch;

public class ReplayTripService extends Service {
    private static final String TAG = AppLog.tagFor(ReplayTripService.class);
    private LocalBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public ReplayTripService getService() {
            return ReplayTripService.this;
        }
    }

    /**
     * Starts playing the bound file through the location processor. Ticks are posted to a
     * background handler thread, so waiting on readerLatch never holds the main thread.
     */
    public void startReplay() {
        AppLog.logDebug(TAG, "startReplay: " + replayUri);
        // The handler thread is created once per service instance and reused by later replays;
        // onDestroy quits its looper.
        if (handler == null) {
            HandlerThread thread = new HandlerThread(TAG);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        // A zero-count latch lets the first tick read at once; each read in playDrivingEvent
        // replaces it with a one-count latch.
        readerLatch = new CountDownLatch(0);
        InputStream in = null;
        try {
            // the journey log: a gzip JSON array of events, as DrivingSessionWriter writes it
            in = getContentResolver().openInputStream(replayUri);
            reader = new JsonReader(new InputStreamReader(new GZIPInputStream(in)));
            reader.beginArray();
        } catch (IOException e) {
            AppLog.logError(TAG, "startReplay: exception", e);
            reader = null;
            closeQuietly(in);
        } catch (RuntimeException e) {
            reader = null;
            closeQuietly(in);
            throw e;
        }
        locationProcessor.start();
    }

    /**
     * Accepts null and swallows any close error, since it only runs on paths that have already
     * failed.
     */
    private static void closeQuietly(InputStream in) {
        if (in == null) return;
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Set in onBind from the intent data and the "replay_risk" extra, which is false when absent.
     */
    private Uri replayUri;
    private boolean replayRisk;
    private Handler handler;
    /**
     * Running total of getDistanceToPreviousDrivingEvent over "safetyNex" events, sent with every
     * progress broadcast.
     */
    private long distance;

    /**
     * Gate between ticks: it is replaced on each read and counted down in broadcastProgress, so
     * the next read waits until the current event has been broadcast.
     */
    private CountDownLatch readerLatch;
    private JsonReader reader;

    private ReplayLocationProcessor locationProcessor;
    private LocationTracker locationSource;

    private SatNavInfo satNavInfo;
    private SensorReading sensorReading;

    /**
     * startReplay does not reset these counters or distance, so totals accumulate across replays
     * on one service instance.
     */
    private int eventCount;
    private int ignoreLocationCount;
    private int ecoCount;
    private int riskEventCount;

    @Override
    public IBinder onBind(Intent intent) {
        replayRisk = intent.getBooleanExtra("replay_risk", false);
        replayUri = intent.getData();
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // This tracker returns whatever satNavInfo and sensorReading currently hold and
        // ignores the location passed to analyze. Replayed data therefore goes through the same
        // processor path as live data.
        locationSource = new LocationTracker() {
            @Override
            public SatNavInfo buildSatNavInfo() {
                return satNavInfo;
            }

            @Override
            public SensorReading analyze(Location location) {
                return sensorReading;
            }
        };

        // Ticks go through scheduleNextTick, which posts to whatever the handler field holds at
        // that moment.
        locationProcessor = new ReplayLocationProcessor(this, locationSource, handler);
    }

    @Override
    public void onDestroy() {
        AppLog.logDebug(TAG, "onDestroy");
        // finishReplay calls stop on locationProcessor, so it must run before the field is
        // cleared.
        finishReplay();
        locationProcessor = null;
        // quitSafely lets messages that are already due run before the looper ends.
        if (handler != null) handler.getLooper().quitSafely();
        super.onDestroy();
    }

    private void broadcastFinish() {
        Intent progressIntent = new Intent("com.oblazo.zenefleet.replay_trip_finish");
        // setPackage limits delivery to receivers inside this app.
        progressIntent.setPackage(getPackageName());
        sendBroadcast(progressIntent);
    }

    /**
     * Counts the event and broadcasts the replay progress.
     */
    private void broadcastProgress(DrivingEvent event) {
        // Every event counts toward event_count, and the eco and ignored counters are exclusive.
        // For example, in risk mode an eco event, an ignored location and a red-alert safetyNex
        // event give event 3, eco 1, ignore 1 and risk 1.
        eventCount++;
        if ("eco_driving".equals(event.getEventType()))
            ecoCount++;
        else if ("ignored_location".equals(event.getEventType()))
            ignoreLocationCount++;

        Intent progressIntent = new Intent("com.oblazo.zenefleet.replay_trip_progress");
        // Only risk replays attach the event itself and count red visual alerts.
        if (replayRisk) {
            progressIntent.putExtra("event", event);
            if (event.getSafetyNexOutput() != null && event.getSafetyNexOutput().mTalert_iVisualAlert == SafetyNexOutput.IVISUAL_ALERT_RED) {
                riskEventCount++;
            }
        }
        progressIntent.putExtra("event_count", eventCount);
        progressIntent.putExtra("eco_count", ecoCount);
        progressIntent.putExtra("ignore_location_count", ignoreLocationCount);
        progressIntent.putExtra("risk_event_count", riskEventCount);
        progressIntent.putExtra("distance", distance);

        progressIntent.setPackage(getPackageName());
        sendBroadcast(progressIntent);
        // Releases the tick waiting in awaitReaderThenPlay; counting down a zero latch has no
        // effect.
        readerLatch.countDown();
    }

    /**
     * Synchronized with finishReplay, so a read never runs against a reader that is being closed.
     */
    private synchronized void playDrivingEvent() {
        try {
            // the next logged event becomes the tracker's current fix for this tick
            if (reader != null && reader.hasNext()) {
                DrivingEvent event = DrivingSessionWriter.getSerializer().fromJson(reader, DrivingEvent.class);
                readerLatch = new CountDownLatch(1);
                locationSource.setCurrentLocation(event.getLocation());
                satNavInfo = event.getLocationQoSInfo();
                sensorReading = event.getSensor();
                return;
            }
            // Reached when the array is exhausted or startReplay could not open it.
            AppLog.logIfInitialized(TAG, "playDrivingEvent: no reader we may be finishing");
            finishReplay();
        } catch (IOException e) {
            AppLog.logError(TAG, "playDrivingEvent: exception", e);
            finishReplay();
        }
    }

    /**
     * Nulls reader so a later tick or onDestroy finds nothing to read; the finish broadcast is
     * sent even if closing fails.
     */
    private synchronized void finishReplay() {
        try {
            if (reader != null) {
                reader.close();
                reader = null;
            }
            AppLog.logIfInitialized(TAG, "finish: no more logs");
            locationProcessor.stop();
        } catch (IOException e) {
            AppLog.logError(TAG, "finish: exception", e);
        }
        broadcastFinish();
    }

    /**
     * Treats only a null location as stale, so old logged fixes pass whatever their recorded age.
     */
    private static class ReplayLocationPolicy extends LocationValidator {
        public ReplayLocationPolicy(Parameters parameters) {
            super(parameters);
        }

        @Override
        public boolean isStale(Location location) {
            return location == null;
        }
    }

    private class ReplayLocationProcessor extends LocationProcessor {
        private boolean stopped;
        private ReplayEventSession eventSession;

        public ReplayLocationProcessor(Service service, LocationTracker provider, Handler handler) {
            super(service, provider, handler);
        }

        @Override
        protected void createFilter() {
            filter = new ReplayLocationPolicy(parameters);
        }

        @Override
        protected void scheduleNextTick() {
            // Posted rather than run inline, because awaitReaderThenPlay may block on readerLatch.
            ReplayTripService.this.handler.post(() -> awaitReaderThenPlay());
        }

        private void awaitReaderThenPlay() {
            // Waits only while the previous event is unbroadcast; an interrupt ends the wait and
            // the next event is read anyway.
            if (readerLatch.getCount() > 0) {
                try {
                    readerLatch.await();
                } catch (InterruptedException e) {
                    AppLog.logErrorSilently(ReplayTripService.TAG, "scheduleProcessLocation: ", e);
                }
            }

            playDrivingEvent();
            // Once the log is exhausted, finishReplay has already stopped the processor and set
            // stopped, so no further tick runs.
            runIfActive();
        }

        private void runIfActive() {
            if (!stopped) tickTask.run();
        }

        @Override
        protected void dispatchEvent(DrivingEvent event, String reason) {
            // Risk replays route the event through eventSession, which broadcasts it when enabled;
            // other replays broadcast it directly.
            if (event != null) {
                // only send data when risk replay
                if (replayRisk) {
                    eventSession.dispatchEvent(event);
                }
                if ("safetyNex".equals(event.getEventType()))
                    distance += event.getDistanceToPreviousDrivingEvent();
                if (!replayRisk)
                    broadcastProgress(event);
            }
        }

        @Override
        public void stop() {
            super.stop();
            stopped = true;
            if (eventSession != null) {
                eventSession.release();
            }
        }

        /**
         * A new session is made on every start, before super.start, and released again in stop.
         */
        @Override
        public void start() {
            stopped = false;
            eventSession = new ReplayEventSession(ReplayTripService.this, replayRisk);
            super.start();
        }
    }

    /**
     * Silent audio player: every hook does nothing, so replays sound no alerts; null goes in as
     * the second constructor argument.
     */
    private class NoOpAudioAlerts extends AlertAudioPlayer {
        public NoOpAudioAlerts(Context context) {
            super(context, null);
        }

        @Override
        protected void init(AudioManager service) {
            //NO-OP
        }

        @Override
        public void play(int alert, int value) {
            //NO-OP
        }

        @Override
        public void stop() {
            //NO-OP
        }

        @Override
        public void release() {
            //NO-OP
        }
    }

    /**
     * Replaces further processing with a progress broadcast, gated by the inherited enabled flag,
     * and installs the silent player.
     */
    private class ReplayEventSession extends DrivingEventProcessor {

        public ReplayEventSession(Service service, boolean replayRisk) {
            super(service, replayRisk);
        }

        @Override
        protected void processEvent(DrivingEvent event) {
            if (enabled) broadcastProgress(event);
        }

        @Override
        protected void initAudioHandler() {
            this.audioAlertHandler = new NoOpAudioAlerts(ReplayTripService.this);
        }
    }
}
