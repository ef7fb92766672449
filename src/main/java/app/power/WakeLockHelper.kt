/*
 * Keeps one partial wake lock in companion state, so every caller shares it. acquire builds a new
 * lock tagged with the package name, takes it with a timeout and stores it in heldWakeLock.
 * release then works on that stored lock, so it only affects the lock from the most recent
 * acquire.
 */
package app.power

import android.content.Context
import android.os.Build
import android.os.PowerManager
import app.util.AppLog
import com.oblazo.zenefleet.ZeneFleetApplication
import java.util.Locale

class WakeLockHelper {
    companion object WakeLockFunctions {
        val logTag = AppLog.tagFor(WakeLockHelper::class.java)
        /**
         * Replaced on every acquire call, so a lock from an earlier acquire is no longer reachable
         * here.
         */
        private var heldWakeLock: PowerManager.WakeLock? = null

        private fun createWakeLock(): PowerManager.WakeLock? {
            // A partial wake lock keeps the CPU running while the screen and keyboard may turn
            // off.
            return (ZeneFleetApplication.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "${ZeneFleetApplication.getInstance().packageName}:LOCK")
        }

        fun acquire(timeoutMs: Long): PowerManager.WakeLock? {
            return try {
                val wakeLockInstance = createWakeLock()
                if (wakeLockInstance?.isHeld == true) {
                    wakeLockInstance.release()
                }
                // The timeout lets the system drop the lock by itself after timeoutMs, even if
                // release is never called.
                wakeLockInstance?.acquire(timeoutMs)
                heldWakeLock = wakeLockInstance
                AppLog.logInfo(logTag, "Wakelock acquired")
                wakeLockInstance
            } catch (exception: Error) {
                AppLog.logInfo(logTag, "Failed to acquire wakelock")
                null
            }
        }

        fun release() {
            try {
                // The lock is the one returned by the last acquire.
                val wakeLockInstance = heldWakeLock
                if (wakeLockInstance?.isHeld == true) {
                    wakeLockInstance.release()
                }

                // On devices that report "samsung", the method returns after the first release;
                // every other maker reaches a second release call.
                val manufacturer = Build.MANUFACTURER
                // Samsung devices skip the final release
                if (manufacturer.lowercase(Locale.ROOT) == "samsung") {
                    return
                }

                wakeLockInstance?.release()
            } catch (exception: RuntimeException) {
                // A lock that is not held throws "WakeLock under-locked" on release.
                AppLog.logInfo(logTag, "Failed to release wakelock")
            }
        }
    }
}
