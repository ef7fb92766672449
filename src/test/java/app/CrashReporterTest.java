package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.feature.onboarding.SignInTest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Crash reporting and analytics (L6): the app's log and its analytics screens go to Crashlytics' log, and a
 * failed sign-in is recorded as a non-fatal with that log. Read back from the session Crashlytics keeps on disk,
 * with Crashlytics' own store and event reader.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CrashReporterTest {

    @Test
    public void aFailedSignInIsRecordedAsANonFatalWithTheLog() throws Exception {
        SignInTest.signIn("Wrong-Password-1");
        AppStart.runUntil(() -> events() != null && !events().isEmpty());

        List<Event> events = events();
        assertEquals(1, events.size());
        Event event = events.get(0);
        assertEquals("error", event.getType());
        assertTrue(FirebaseAuthException.class.isAssignableFrom(Class.forName(event.getApp().getExecution().getException().getType())));
        String log = event.getLog().getContent();
        assertTrue(log, log.contains("AnalyticsManager - screen: launch_screen"));
        // Crashlytics copies its log into the event on one worker while another writes the lines, so the lines logged
        // just before the record (and other threads' lines) may or may not be in it: check the sign-in's first line,
        // written before the account check's round trip to the backend, long before the failure.
        assertTrue(log, log.contains("SignInFragment - checkLoginType: alice.morgan@northwind-logistics.example"));
    }

    /** The events Crashlytics has written in its open sessions, or null while one is still being written. */
    private static List<Event> events() {
        FileStore store = new FileStore(ApplicationProvider.getApplicationContext());
        List<Event> events = new ArrayList<>();
        try {
            for (String session : store.getAllOpenSessionIds()) {
                for (File file : store.getSessionFiles(session, (dir, name) -> name.startsWith("event"))) {
                    events.add(new CrashlyticsReportJsonTransform().eventFromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
                }
            }
        } catch (IOException e) {
            return null;
        }
        return events;
    }
}
