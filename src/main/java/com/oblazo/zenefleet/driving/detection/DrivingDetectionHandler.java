/*
 * Gives out one shared Handler running on its own background thread; the thread is started lazily
 * by the first getHandler call and stopped by quit.
 */
package com.oblazo.zenefleet.driving.detection;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class DrivingDetectionHandler extends Handler {
    static DrivingDetectionHandler sHandler;

    private DrivingDetectionHandler(Looper looper) {
        super(looper);
    }

    public static synchronized DrivingDetectionHandler getHandler() {
        if(sHandler == null) {
            HandlerThread thread = new HandlerThread(DrivingDetectionHandler.class.getName());
            thread.start();
            sHandler = new DrivingDetectionHandler(thread.getLooper());
        }
        return sHandler;
    }

    /*
     * Clean Up
     */
    public static synchronized void quit() {
        if(sHandler != null) {
            // Clearing the field after quitting lets the next getHandler start a fresh thread
            // rather than return a handler whose looper has stopped.
            sHandler.getLooper().quit();
            sHandler = null;
        }
    }
}
