package app.util

import android.os.Build

class PlatformCheck {

    /**
     * NPS prompts belong to the main brand build, not to the partner target.
     */
    fun isNpsEnabled(): Boolean = isMismatch

    /**
     * The single-score dashboard belongs to the main brand build, not to the partner target.
     */
    fun isSingleScoreEnabled(): Boolean = isMismatch

    companion object {
        private val TAG = PlatformCheck::class.java.name

        /** Shared instance for Java callers (PlatformCheck.companion). */
        @JvmField
        val companion = PlatformCheck()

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
