package theme

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
internal fun BrightmileTheme(
    content: @Composable () -> Unit
) {
    // Typography is provided again from the enclosing value. Without an outer provider, that value
    // is the initializer's default set.
    CompositionLocalProvider(
        LocalRippleTheme provides NoRippleTheme,
        BrightmileTextStyles.typographyProvider provides BrightmileTheme.typography,
        BrightmileColorPalette.colorsProvider provides BrightmileColorPalette.colors
    ) {
        MaterialTheme(
            shapes = BrightmileShapes.shapes,
            content = content
        )
    }
}
