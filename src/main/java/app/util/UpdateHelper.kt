package app.util

import android.content.Intent
import android.net.Uri
import androidx.core.util.Pair
import app.AppSession
import com.oblazo.zenefleet.model.Parameters

class UpdateHelper {

    companion object {
        private val TAG = UpdateHelper::class.java.name

        val tag: String
            get() = TAG

        /**
         * Creates a Play Store Android App link that opens the device's Google Play app.
         *
         * @param parameters Parameter object containing the Google Play Store link.
         * @return the created intent to open the Play Store Android App.
         */
        fun createPlayStoreIntent(parameters: Parameters): Intent {
            // open the Play Store link in a new task
            val playStoreLink: String = parameters.androidPlaystoreLink
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse(playStoreLink)
            ).apply {
                // Without NEW_TASK, starting this intent from a non-Activity context fails.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
        }

        /**
         * Compares the current app version with the supported and the latest version.
         * Versions must be in format of Major.Minor.Patch (ex. "3.1.5")
         *
         * @param parameters Parameters to compare with the current app version.
         * @return Pair containing:
         *      - current version is older than the supported version
         *      - a newer live version is available
         */
        fun checkUpdateStatus(parameters: Parameters): Pair<Boolean, Boolean> {
            // compare with supported version
            val updateRequired: Boolean = isNewerVersion(
                "3.0.2", parameters.androidSupportedVersion
            )
            // compare with latest version
            val updateAvailable: Boolean = isNewerVersion(
                "3.0.2", parameters.androidLatestVersion
            )

            // The first value means an update is required, the second that one is available. Both
            // compare against the fixed "3.0.2".
            return Pair(updateRequired, updateAvailable)
        }

        /**
         * Checks if the right app version is newer than the left app version.
         * Returns false if the left version is equal or newer, and also in case of error.
         *
         * @param left  App version to be compared
         * @param right App version to be compared against
         * @return Boolean when the right app version is newer than the left.
         */
        private fun isNewerVersion(left: String, right: String): Boolean {
            AppLog.logIfInitialized(
                tag, "isNewerVersion: current version : $left - remote version: $right"
            )
            try {
                // Splitting on a literal dot makes "3.1.5" give ["3","1","5"]. Trailing empty
                // parts are dropped, so "3.1." yields only two parts.
                val currentParts = left.split("\\.".toRegex())
                val arrayNewCurrent = currentParts
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val supportedParts = right.split("\\.".toRegex())
                val arrayNewMinimum = supportedParts
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                // At least three numeric parts are required. Fewer parts, or a non-integer part,
                // throws and ends up returning false. Parts after the third are ignored.
                val newCurrent1 = arrayNewCurrent[0].toInt()
                val newCurrent2 = arrayNewCurrent[1].toInt()
                val newCurrent3 = arrayNewCurrent[2].toInt()
                val newMinimum1 = arrayNewMinimum[0].toInt()
                val newMinimum2 = arrayNewMinimum[1].toInt()
                val newMinimum3 = arrayNewMinimum[2].toInt()

                // Compares major, then minor, then patch, so equal versions return false. Example:
                // left "3.0.2" and right "3.1.0" pass all three checks and return true.
                if (newCurrent1 > newMinimum1) return false
                if (newCurrent1 == newMinimum1 && newCurrent2 > newMinimum2) return false
                if (newCurrent1 == newMinimum1 && newCurrent2 == newMinimum2 && newCurrent3 >= newMinimum3) return false

                return true
            } catch (e: Exception) {
                // Any parse failure is only logged, and a malformed remote version never reports
                // an update.
                AppLog.logError(
                    tag,
                    "isNewerVersion: Version number error! Current: 3.0.2 - Supported: ${AppSession.getInstance().parameters.androidSupportedVersion}",
                    e
                )
                return false
            }
        }
    }
}
