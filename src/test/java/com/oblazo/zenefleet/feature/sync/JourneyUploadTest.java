package com.oblazo.zenefleet.feature.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import androidx.core.util.Pair;
import androidx.test.core.app.ApplicationProvider;

import app.devsettings.DrivingSessionGenerator;
import app.signup.SignUpTest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadTest;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.view.MainScreenTest;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Journey log upload (E8) from the developer settings (K1): dana, whose fleet is shown the developer
 * settings, has a drive on the phone that was never synced; she opens the developer settings from the
 * dashboard and taps "Sync journeys": the session's metadata reaches the Realtime Database and its
 * events reach the journey-logs endpoint as a gzip file.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JourneyUploadTest {

    @Test
    public void syncJourneysUploadsTheRecordedDrive() throws Exception {
        // a drive she has just finished (the developer tools' synthetic session), waiting for its upload
        Pair<DrivingSessionEntity, List<DrivingEventEntity>> drive =
                DrivingSessionGenerator.generateSession(new int[] {40, 20, 10, 8, 20, 16});
        View root = openDevSettings(drive, db -> { }).getWindow().getDecorView();
        root.findViewById(R.id.sync_journeys).performClick();
        AppStart.runUntil(() -> !SensorDataUploadTest.uploads().isEmpty());

        List<String> uploaded = new ArrayList<>();
        JsonObject dana = SignUpTest.backendUser("dana.reyes@zenefleet.example");
        for (JsonElement upload : dana.getAsJsonArray("uploads")) {
            JsonObject record = upload.getAsJsonObject();
            uploaded.add(record.get("kind").getAsString() + " " + record.get("journeyId").getAsString() + " "
                    + record.get("contentType").getAsString());
        }
        assertEquals(List.of("logs " + drive.first.id + " application/gzip"), uploaded);
    }

    /**
     * Dana, whose fleet is shown the developer settings, signed in with the drive (and what {@code alsoOnPhone}
     * writes to the app's database) on the phone, opens the developer settings from the dashboard; returns it.
     */
    public static Activity openDevSettings(Pair<DrivingSessionEntity, List<DrivingEventEntity>> drive,
            Consumer<AppDatabase> alsoOnPhone) throws Exception {
        Activity screen = AppStart.signedInAs("dana.reyes@zenefleet.example", "Dev-Tools-2025");
        AppDatabase db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext());
        Thread writer = new Thread(() -> {
            db.getDrivingSessionDao().insert(drive.first);
            db.getDrivingEventDao().insertAll(drive.second);
            alsoOnPhone.accept(db);
        });
        writer.start();
        writer.join();
        // the dashboard (its header with the icon) shows once its data has come from the server
        AppStart.runUntil(() -> !MainScreenTest.composeTexts(screen.getWindow().getDecorView()).isEmpty());
        assertTrue(tapIcon(screen.getWindow().getDecorView(), "Developer settings"));
        AppStart.run(1000);
        return screen;
    }

    /** Taps the clickable Compose node that holds the icon with that description. */
    public static boolean tapIcon(View view, String description) {
        if (view instanceof RootForTest) {
            return click(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), description, null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapIcon(((ViewGroup) view).getChildAt(i), description)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean click(SemanticsNode node, String description, SemanticsNode clickable) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            clickable = node;
        }
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                SemanticsProperties.INSTANCE.getContentDescription());
        if (clickable != null && descriptions != null && descriptions.contains(description)) {
            SemanticsConfigurationKt.getOrNull(clickable.getConfig(), SemanticsActions.INSTANCE.getOnClick())
                    .getAction().invoke();
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, description, clickable)) {
                return true;
            }
        }
        return false;
    }
}
