/*
 * Produces the scheme that BrightmileColorPalette.colorsProvider falls back to, with every one of
 * its 62 slots set to Color.Unspecified. Because the object implements the function type, it can
 * be called as ColorPaletteInitializer() or through invoke. Each call builds a new scheme.
 */
package theme

import androidx.compose.ui.graphics.Color

// Default scheme of the colors composition local, used when no palette is provided.
internal object ColorPaletteInitializer : () -> BrightmileColorScheme {
    /**
     * Color.Unspecified is Compose's marker for no color, so a component that reads this fallback
     * gets no brand color at all. The 62 arguments match the count that
     * BrightmileColorPalette.colors passes positionally.
     */
    override operator fun invoke(): BrightmileColorScheme {
        return BrightmileColorScheme(
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified,
            Color.Unspecified, Color.Unspecified
        )
    }
}
