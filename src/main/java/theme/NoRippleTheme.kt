@file:Suppress("DEPRECATION_ERROR")

package theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Ripple theme with fully transparent ripple alphas, so presses draw no ripple.
object NoRippleTheme : RippleTheme {
    /**
     * This color is never visible, because every ripple alpha below is zero.
     */
    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleAlpha(0f, 0f, 0f, 0f)
}
