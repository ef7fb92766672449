/*
 * Registers a back camera with Robolectric's camera shadows and reports the camera feature. It
 * then opens the new odometer reading form from the journeys menu and taps Scan. The camera prompt
 * is granted through OnboardingTest.answer. The test then waits on CameraX's ProcessCameraProvider
 * and on the first camera's state LiveData, which must be OPEN while the preview shows and CLOSED
 * after the activity's back press. That back press must also restore the empty reading and the
 * Scan label. Each wait polls up to 30 times with AppStart.run(500), about 15 s of main-looper
 * time.
 */
package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.util.Size;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.common.util.concurrent.ListenableFuture;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.OnboardingTest;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Alice taps Scan on the new odometer reading screen of a phone with a back camera: the app asks for the
 * camera, she allows it, and the scanner opens on the running camera. No frame reaches the scanner here
 * (the host's camera delivers none), so nothing is read and capturing hands nothing back; leaving the
 * scanner releases the camera and shows the empty reading again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OdometerScanTest {

    @Test
    public void scanAsksForTheCameraAndOpensIt() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Camera "0" is back-facing, with its sensor turned 90 degrees and a FULL hardware level.
        // It offers PRIVATE and YUV_420_888 outputs at 320x240 and 640x480, which CameraX reads
        // when it lists cameras and picks stream sizes.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = Shadow.extract(back);
        camera.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(320, 240)).addOutputSize(ImageFormat.PRIVATE, new Size(640, 480))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240)).addOutputSize(ImageFormat.YUV_420_888, new Size(640, 480))
                .build());
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", back);
        // Without this feature flag the package manager reports no camera.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);

        View root = TripDetailsTest.mondayTrips();
        TripDetailsTest.shown(root, R.id.toolbar_right_icon).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.enter_odometer_menu).performClick();
        // The form's action button can take several looper rounds to appear.
        for (int t = 0; t < 30 && TripDetailsTest.shown(root, R.id.action_button) == null; t++) {
            AppStart.run(500);
        }
        TextView action = root.findViewById(R.id.action_button);
        assertEquals("Scan", action.getText().toString());

        action.performClick();
        // The permission request runs on the resumed activity, and the first one found is taken.
        Activity screen = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
        // The prompt granted here must be the one for CAMERA.
        assertEquals("CAMERA", OnboardingTest.answer(screen, true));
        // ProcessCameraProvider.getInstance gives the process-wide provider, so the test sees the
        // camera the scanner bound.
        ListenableFuture<ProcessCameraProvider> provider = ProcessCameraProvider.getInstance(app);
        for (int t = 0; t < 30 && !provider.isDone(); t++) {
            AppStart.run(500);
        }
        CameraInfo info = provider.get().getAvailableCameraInfos().get(0);
        // The state LiveData can still be empty before CameraX posts a first state, so a missing
        // value maps to null rather than throwing.
        Supplier<CameraState.Type> state = () -> info.getCameraState().getValue() == null ? null
                : info.getCameraState().getValue().getType();
        for (int t = 0; t < 30 && state.get() != CameraState.Type.OPEN; t++) {
            AppStart.run(500);
        }
        assertEquals(CameraState.Type.OPEN, state.get());
        assertNotNull(TripDetailsTest.shown(root, R.id.camera_preview));

        // The scanner's own back button must leave the preview and camera up.
        TripDetailsTest.shown(root, R.id.back_button).performClick();
        AppStart.run(500);
        assertNotNull(TripDetailsTest.shown(root, R.id.camera_preview));

        // The activity's back press leaves the scanner. The camera must then close and the form
        // return with an empty reading and its Scan label.
        screen.onBackPressed();
        for (int t = 0; t < 30 && state.get() != CameraState.Type.CLOSED; t++) {
            AppStart.run(500);
        }
        assertEquals(CameraState.Type.CLOSED, state.get());
        assertNull(TripDetailsTest.shown(root, R.id.camera_preview));
        assertEquals("", ((TextView) root.findViewById(R.id.new_reading_edit)).getText().toString());
        assertEquals("Scan", ((TextView) root.findViewById(R.id.action_button)).getText().toString());
    }
}
