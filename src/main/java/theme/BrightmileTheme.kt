/*
 * Single access point for theme values. Colors and typography come from their composition locals,
 * so reading them needs a composable context. Sizes, spacing and corners are plain object
 * references, exposed under several alias names each.
 */
package theme

import androidx.compose.runtime.Composable

object BrightmileTheme {
    val colors: BrightmileColorScheme
        @Composable
        get() = BrightmileColorPalette.colorsProvider.current

    val dimensions: BrightmileSizes = BrightmileSizes

    val dimens: BrightmileSizes = BrightmileSizes

    val sizes: BrightmileSizes = BrightmileSizes

    val spacing: BrightmileSpacing = BrightmileSpacing

    val shapes: BrightmileCorners = BrightmileCorners

    val radius: BrightmileCorners = BrightmileCorners

    val corners: BrightmileCorners = BrightmileCorners

    val cornerRadius: BrightmileCorners = BrightmileCorners

    val typography: BrightmileTypography
        @Composable
        get() = BrightmileTextStyles.typographyProvider.current
}
