/*
 * Reports whether the app may use Bluetooth. The check is true when there is no application
 * instance or the API level is below S. From S on, it is true only if both BLUETOOTH_CONNECT and
 * BLUETOOTH_SCAN are granted.
 */
package app.bluetooth

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.oblazo.zenefleet.ZeneFleetApplication

class BluetoothPermissionChecker {
    companion object {

        fun hasPermission(): Boolean =
            ZeneFleetApplication.getInstance() == null ||
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                !(ContextCompat.checkSelfPermission(ZeneFleetApplication.getInstance(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(ZeneFleetApplication.getInstance(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED))

        /**
         * Same check as hasPermission.
         */
        fun isGranted(): Boolean = hasPermission()

    }
}
