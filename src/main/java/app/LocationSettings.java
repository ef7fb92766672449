/*
 * Checks through the Play services settings client whether location settings meet a request that
 * also needs BLE, and reports the outcome as live data. The value is the resolvable exception when
 * a dialog can fix the settings, and null in every other case. It also asks the user to enable
 * Bluetooth.
 */
package app;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;

import app.util.AppLog;

public class LocationSettings {
    private static final String logTag = AppLog.tagFor(LocationSettings.class);

    /**
     * setValue is called from the task's completion listener, which was added without an executor
     * and therefore runs on the main thread, as setValue requires.
     */
    private static void handleLocationSettingsResult(MutableLiveData<ResolvableApiException> locationSettingsResultLiveData, Task<LocationSettingsResponse> task) {


        try {
            /*
             * All location settings are satisfied. The client can initialize location
             * requests here
             */
            final LocationSettingsResponse result = task.getResult(ApiException.class);
            AppLog.logIfInitialized(logTag, "checkLocationSettings: High accuracy location settings are already enabled - " + result);
        } catch (ApiException exception) {
            switch (exception.getStatusCode()) {
                // Any other status code falls through to the null result below.
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    /*
                     * Location settings are not satisfied, but this can be fixed by showing the
                     * user a dialog.
                     */

                    AppLog.logVerbose(logTag, "checkLocationSettings: High accuracy location settings are not enabled! Advising user.");

                    try {
                        // Returns so the null below does not overwrite the exception.
                        locationSettingsResultLiveData.setValue((ResolvableApiException) exception);
                        return;
                    } catch (ClassCastException ignore) {
                    }
            }
        }

        // Reached both when settings are satisfied and on failures that cannot be resolved, so
        // null means "no dialog to show", not "satisfied".
        locationSettingsResultLiveData.setValue(null);
    }

    /**
     * The returned live data receives exactly one value, asynchronously, after the check
     * completes.
     */
    public static LiveData<ResolvableApiException> checkLocationSettings(Context context) {

        MutableLiveData<ResolvableApiException> locationSettingsResultLiveData = new MutableLiveData<>();


        LocationRequest request = new LocationRequest.Builder(100).build();
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .setAlwaysShow(true)
                .setNeedBle(true)
                .addLocationRequest(request);
        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(context.getApplicationContext())
                        .checkLocationSettings(builder.build());

        result.addOnCompleteListener(task -> LocationSettings.handleLocationSettingsResult(locationSettingsResultLiveData, task));

        return locationSettingsResultLiveData;
    }

    public static void requestBluetoothEnable(Activity activity) {
        Intent bluetoothReq = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // From Android 12 on, the request is sent only when BLUETOOTH_CONNECT is granted;
        // otherwise nothing happens and no error is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(AppSession.getInstance().context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            // The caller's onActivityResult must match this request code.
            activity.startActivityForResult(bluetoothReq, 9802);
        }
    }
}
