/*
 * Maps each positive alert type to a tone and a duration, plays the tone on the notification
 * stream and holds transient, duck-permitting audio focus for that duration. A main-looper handler
 * gives the focus back when the tone ends; stop cuts both short, and release frees the tone
 * generator for good, after which play does nothing.
 */
package app.alert;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import app.bluetooth.AlertSettings;
import app.util.AppLog;

/**
 * Plays the audible driver alerts as tones on the notification stream, ducking other audio while
 * a tone plays. Each alert type has its own tone.
 */
public class AlertAudioPlayer {
    private static final String TAG = AppLog.tagFor(AlertAudioPlayer.class);
    private static final int STREAM = AudioManager.STREAM_NOTIFICATION;

    AlertSettings alertSettings;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AudioManager audioManager;
    private ToneGenerator toneGenerator;
    private final Runnable abandonFocus = this::abandonFocus;

    public AlertAudioPlayer(Context context, AudioManager audioManager) {
        init(audioManager);
    }

    protected void init(AudioManager service) {
        this.audioManager = service;
        try {
            // If this constructor throws, toneGenerator stays null and every later play returns
            // without sound.
            toneGenerator = new ToneGenerator(STREAM, ToneGenerator.MAX_VOLUME);
        } catch (RuntimeException e) {
            // the tone generator cannot be created while the audio system is unavailable
            AppLog.logException(TAG, "init: no tone generator", e);
            toneGenerator = null;
        }
    }

    /**
     * @param alert the alert type, as DrivingAlertManager's ALERT_ constants
     * @param value the alert's code or count; logged only
     */
    public void play(int alert, int value) {
        AppLog.logIfInitialized(TAG, "play alert " + alert + " value " + value);
        // Type 0 is the empty alert; a non-positive type plays nothing and leaves audio focus
        // untouched.
        if (toneGenerator == null || alert <= 0) {
            return;
        }
        int tone;
        int durationMs;
        switch (alert) {
            case DrivingAlertManager.ALERT_RISK:
                tone = ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD;
                durationMs = 600;
                break;
            case DrivingAlertManager.ALERT_ECO:
                tone = ToneGenerator.TONE_PROP_BEEP;
                durationMs = 200;
                break;
            case DrivingAlertManager.ALERT_DISTRACTION:
                tone = ToneGenerator.TONE_PROP_BEEP2;
                durationMs = 400;
                break;
            case DrivingAlertManager.ALERT_FATIGUE:
                tone = ToneGenerator.TONE_CDMA_ALERT_INCALL_LITE;
                durationMs = 800;
                break;
            // Types without their own case, such as the cleared type 10, get the 200 ms eco beep.
            default:
                tone = ToneGenerator.TONE_PROP_BEEP;
                durationMs = 200;
                break;
        }
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, STREAM, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        }
        toneGenerator.startTone(tone, durationMs);
        // Removing the pending release first restarts the timer for each tone: a 600 ms risk tone
        // at t=0 followed by a 200 ms eco beep at t=100 gives focus back at t=300, not t=600.
        handler.removeCallbacks(abandonFocus);
        handler.postDelayed(abandonFocus, durationMs);
    }

    public void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
        // Cancels the delayed release so it cannot run a second time after focus is given up here.
        handler.removeCallbacks(abandonFocus);
        abandonFocus();
    }

    public void release() {
        // stop runs first, so the tone is stopped and focus abandoned before the generator is
        // released and set to null.
        stop();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    private void abandonFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }
}
