package com.oblazo.zenefleet;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app under Robolectric from its manifest, with the REST backend
 * stand-in started first (HostedApplication). Robolectric creates the manifest's Application; this launches
 * the manifest's launcher activity, follows each activity the app starts until it settles, then prints
 * that screen's activity and visible texts and saves a screenshot.
 * Not a test (surefire runs it only when named: -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = settle(launch());
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  text: " + text);
        }
        System.out.println("Screenshot: " + screenshot(screen, new File("target/app-start.png")).getAbsolutePath());
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws ClassNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Follows the activities the app starts, one after another, until none is started; returns the last one. */
    public static Activity settle(Activity activity) throws ClassNotFoundException {
        for (int hops = 0; hops < 10; hops++) {
            run(2000);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            activity = start(next);
        }
        run(500);
        destroyFinished();
        return activity;
    }

    /** Lets the app run for about that many milliseconds: the main looper's clock and real time move together. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Lets the app run until the condition holds (content from the server or background work): up to 30 s of the
     * main looper's clock and at least 21 s of real time, as the other threads need real time under load.
     */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int t = 0; t < 60 && !done.getAsBoolean(); t++) {
            run(500);
            Thread.sleep(250);
        }
    }

    /**
     * Starts the activity the intent names. Screen frames are drawn only as the main looper's clock
     * moves (every 16 ms of it), so endless animations can't keep the looper busy forever.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        destroyFinished();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** The activities started here that are still alive. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    /** Takes the activities that have finished down to destroyed, as the platform does after finish(). */
    static void destroyFinished() {
        for (Iterator<ActivityController<? extends Activity>> it = STARTED.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                it.remove();
            }
        }
    }

    /** The user leaves the activity for a system page (it pauses), which answers meanwhile, and comes back (it resumes). */
    public static void leaveAndReturn(Activity activity, Runnable whileAway) {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == activity) {
                controller.pause();
                whileAway.run();
                controller.resume();
                return;
            }
        }
        whileAway.run();
    }

    /** The user switches to another app (the activity stops) and comes back to it (it starts again). */
    public static void switchAwayAndBack(Activity activity) {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == activity) {
                controller.pause().stop();
                run(500);
                controller.restart().resume();
                run(500);
                return;
            }
        }
    }

    /**
     * Alice, who has accepted the terms, signed in with every runtime permission allowed, exact alarms
     * allowed and battery optimisation off (onboarding done), then the app started: it settles on the main screen.
     */
    public static Activity signedInAsAlice() throws Exception {
        return signedInAs("alice.morgan@northwind-logistics.example", "Drive-Safe-2025");
    }

    /** That user signed in and onboarded as alice is (signedInAsAlice), then the app started at once (a remembered driver). */
    public static Activity signedInAs(String email, String password) throws Exception {
        allowEverything();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
        Activity screen = settle(launch());
        // onboarding opens the main screen once the server's parameters are in: under load they come later
        runUntil(() -> !(screen instanceof OnBoardingActivity) || screen.isFinishing());
        return screen instanceof OnBoardingActivity ? settle(screen) : screen;
    }

    /** The device as onboarding leaves it: every runtime permission allowed, exact alarms allowed, battery optimisation off. */
    public static void allowEverything() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SCHEDULE_EXACT_ALARM);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    /** The texts of the visible TextViews (buttons included) under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }

    static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
