package com.oblazo.zenefleet.feature.licensing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.offline.OfflineLicenseManager;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.feature.sync.MapUpdateTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Offline maps and engine licences (E12): at the first start of liam, whose fleet scores with the
 * SafetyNex engine (scoring method v1), the installation screen shows the app downloading his country's
 * map, then fetching the engine licences before it installs the map; the licence server refuses this
 * device, so no licence is stored and the screen reports the failure.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapInstallTest {

    @Test
    public void refusedLicenceFailsTheMapInstallation() throws Exception {
        Activity screen = AppStart.signedInAs("liam.ward@northwind-logistics.example", "Safety-Nex-2025");
        View root = screen.getWindow().getDecorView();
        // the map's address comes from the server
        AppStart.runUntil(() -> AppStart.visibleTexts(root).stream().anyMatch(t -> t.startsWith("Downloading the map")));
        List<String> texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Downloading the map")));

        // the platform's download service fetches the map the app asked for
        Context app = ApplicationProvider.getApplicationContext();
        MapUpdateTest.finishDownload(shadowOf(app.getSystemService(DownloadManager.class)));
        AppStart.runUntil(() -> AppStart.visibleTexts(root).contains("Fetching the licences…"));
        assertTrue(AppStart.visibleTexts(root).contains("Fetching the licences…"));
        // the licence client asks four times, a second apart
        AppStart.runUntil(() -> AppStart.visibleTexts(root).contains("The map installation failed."));

        assertFalse(OfflineLicenseManager.hasValtarioLicenseFiles());
        assertFalse(OfflineLicenseManager.hasSyterixLicense());
        texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("The map installation failed.", "Retry", "Cancel", "Close",
                "Tap Retry to try the installation again.", "Cancel stops the map installation; Close leaves it for later.")));
    }
}
