package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.TrophiesTest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.view.MainScreenTest;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The dashboard asks for the NPS survey only in a quarter's first month, by the device's wall clock
 * (MonthUtils reads java.util.Calendar, which Robolectric's clock does not move). So the app runs, as in
 * {@link OnDevice}, in a JVM whose clock reads the 15th of this quarter's first month: Debian's
 * libfaketime sets it, as a device in January, April, July or October would have it.
 */
public class NpsSurveyTest {

    @Test
    public void aliceAnswersTheSurveyInAQuartersFirstMonth() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate day = today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(15);
        String lib = null;
        for (File dir : new File("/usr/lib").listFiles()) {
            if (new File(dir, "faketime/libfaketime.so.1").exists()) {
                lib = new File(dir, "faketime/libfaketime.so.1").getPath();
            }
        }
        assertNotNull("libfaketime is not installed (apt-get install libfaketime)", lib);

        List<String> command = new ArrayList<>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("zenefleet.") || name.startsWith("robolectric.")) {
                command.add("-D" + name + "=" + System.getProperty(name));
            }
        }
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(JUnitCore.class.getName());
        command.add(OnDevice.class.getName());
        File log = new File("target/nps-survey-device.log");
        ProcessBuilder device = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log);
        device.environment().put("LD_PRELOAD", lib);
        device.environment().put("FAKETIME", "@" + day + " 10:00:00");
        device.environment().put("FAKETIME_DONT_FAKE_MONOTONIC", "1");
        // else the JVM's timed waits (Object.wait, park) return at once and its threads spin
        device.environment().put("FAKETIME_FORCE_MONOTONIC_FIX", "0");
        Process app = device.start();
        boolean ended = app.waitFor(10, TimeUnit.MINUTES);
        if (!ended) {
            app.destroyForcibly().waitFor();
        }
        String output = new String(Files.readAllBytes(log.toPath()));
        String tail = "the app on " + day + " (" + log + "):\n" + output.substring(Math.max(0, output.length() - 4000));
        assertTrue(tail, ended);
        assertEquals(tail, 0, app.exitValue());
    }

    /** Alice's dashboard asks for her score; she picks 9, sends it, and then asks to rate the app. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class OnDevice {

        @Test
        public void aliceScoresTheAppOnHerDashboard() throws Exception {
            Activity screen = AppStart.signedInAsAlice();
            FeedbackDialogFragment survey = null;
            for (int waited = 0; survey == null && waited < 15000; waited += 500) {
                AppStart.run(500);
                for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                    if (f instanceof FeedbackDialogFragment) {
                        survey = (FeedbackDialogFragment) f;
                    }
                }
            }
            assertNotNull(survey);
            View sheet = survey.requireDialog().getWindow().getDecorView();
            assertTrue(MainScreenTest.composeTexts(sheet).contains("How likely are you to recommend this app to a colleague?"));
            TrophiesTest.tap(sheet, "9");
            AppStart.run(500);
            TrophiesTest.tap(sheet, "Next");

            JsonObject sent = null;
            for (int waited = 0; sent == null && waited < 15000; waited += 500) {
                AppStart.run(500);
                for (JsonElement user : HostedApplication.backend.snapshot().getAsJsonArray("users")) {
                    if (user.getAsJsonObject().has("npsSurveys")) {
                        sent = user.getAsJsonObject().getAsJsonArray("npsSurveys").get(0).getAsJsonObject();
                        assertEquals("alice.morgan@northwind-logistics.example", user.getAsJsonObject().get("email").getAsString());
                    }
                }
            }
            assertNotNull(sent);
            assertEquals(9, sent.get("recommend_score").getAsInt());
            // the thanks page's first button asks to rate the app: the survey closes and the app asks Play for its
            // review flow (ReviewManagerFactory; this device has no Play Store, so that request fails quietly)
            TrophiesTest.tap(sheet, "Submit");
            AppStart.run(500);
            assertFalse(survey.isAdded());
        }

        /** The device turns while the survey is up: the recreated survey, whose buttons have lost their actions, is closed. */
        @Test
        public void theSurveyRecreatedByTheSystemIsClosed() {
            ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
            FeedbackDialogHelper.Companion.show(host.get().getSupportFragmentManager(), null, null);
            AppStart.run(500);
            assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag(FeedbackDialogFragment.Companion.getTag()));
            host.recreate();
            AppStart.run(500);
            assertNull(host.get().getSupportFragmentManager().findFragmentByTag(FeedbackDialogFragment.Companion.getTag()));
        }
    }
}
