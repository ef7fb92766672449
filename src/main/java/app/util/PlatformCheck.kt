package app.util

import android.os.Build

class PlatformCheck {

    companion object {
        private val TAG = PlatformCheck::class.java.name

        val isLightStatusBarSupported: Boolean
            /**
             * Light status bar icons exist from Android 6.0 (API 23).
             */
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        val isMismatch: Boolean
            /**
             * Returns true if the build does not match the expected target.
             *
             * @return platform target build mismatch boolean state.
             */
            get() = !matchesTarget

        val matchesTarget: Boolean
            /**
             * Returns true if this build is the correct target.
             *
             * @return platform target build match boolean state.
             */
            get() {
                // Both strings are fixed, so matchesTarget is always false here and isMismatch
                // always true.
                val flavour: String = "examplebrand".lowercase()
                return flavour == "examplepartner"
            }
    }
}
