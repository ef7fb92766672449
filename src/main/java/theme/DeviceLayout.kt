package theme

import android.content.res.Resources

/**
 * Screen-size checks for layouts that need less vertical room on short screens.
 */
object DeviceLayout {
    private const val COMPACT_HEIGHT_DP = 640

    fun isCompact(): Boolean {
        val metrics = Resources.getSystem().displayMetrics
        return metrics.heightPixels / metrics.density < COMPACT_HEIGHT_DP
    }
}
