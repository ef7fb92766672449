package com.oblazo.zenefleet.view.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.devsettings.DrivingSessionGenerator;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Developer synthetic trip (K2): the journey events screen started without the list's action (nothing in the app
 * starts it so, so the test starts it as the system would) shows the synthetic trip dialog; Create, with its first
 * choice of 10 events, generates a session of 15 events, writes them to a gzip file in Documents and shows that
 * file's path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyntheticTripTest {

    @Test
    public void syntheticTripIsWrittenToDocuments() throws Exception {
        AppStart.signedInAs("dana.reyes@zenefleet.example", "Dev-Tools-2025");
        FragmentActivity screen = (FragmentActivity) AppStart.start(
                new Intent(ApplicationProvider.getApplicationContext(), DevJourneyEventsActivity.class));
        AppStart.run(1000);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().getFragments().get(0))
                .getDialog().getWindow().getDecorView();
        View create = dialog.findViewById(R.id.back_button);
        TripDetailsTest.seenWhole(create);
        create.performClick();
        AppStart.runUntil(() -> dialog.findViewById(R.id.ok_button).isEnabled());

        File[] written = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).listFiles();
        assertEquals(1, written.length);
        assertTrue(AppStart.visibleTexts(dialog).toString(),
                AppStart.visibleTexts(dialog).contains(written[0].getAbsolutePath()));
        JsonArray events;
        try (Reader in = new InputStreamReader(new GZIPInputStream(new FileInputStream(written[0])))) {
            events = JsonParser.parseReader(in).getAsJsonArray();
        }
        // the generator's events in order: a second apart from the session start, alert ids counting from 1
        assertEquals(15, events.size());
        for (int i = 0; i < events.size(); i++) {
            JsonObject event = events.get(i).getAsJsonObject();
            assertEquals(DrivingSessionGenerator.baseTime + i * 1000L, event.get("timeStamp").getAsLong());
            assertEquals(i + 1, event.getAsJsonObject("safetyNexOutput").get("mAlertId").getAsInt());
        }
    }
}
