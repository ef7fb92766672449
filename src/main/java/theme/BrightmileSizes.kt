/*
 * Collects the dp sizes for layouts: a few base steps, plus alias names that point at those steps
 * or at BrightmileSpacing values. An alias refers to its base by name, so editing a base step
 * changes every alias built on it. For example, padding, mediumPadding, contentPadding and
 * cornerRadius all follow sizeLarge at 16 dp, while dividerHeight follows the 1 dp hairline.
 */
package theme

import androidx.compose.ui.unit.dp

object BrightmileSizes {
    val sizeXLarge = 24.dp
    val sizeLarge = 16.dp
    val sizeMedium = 8.dp
    val sizeXxSmall = 3.5.dp
    private val sizeXSmall = 6.29.dp
    val sizeSmall = 11.dp

    // Layout names the screens use, each one of the sizes above or the shared spacing.
    val spacing = BrightmileSpacing.spacingMedium
    val spacingSmall = BrightmileSpacing.spacingSmall
    val spacingLarge = BrightmileSpacing.spacingLarge
    val titleSpacing = BrightmileSpacing.spacingSmall
    val padding = sizeLarge
    val smallPadding = sizeMedium
    val mediumPadding = sizeLarge
    val largePadding = sizeXLarge
    val contentPadding = sizeLarge
    val horizontalPadding = sizeLarge
    val screenPadding = sizeLarge
    val iconPadding = sizeMedium
    val iconInset = sizeXxSmall
    val small = sizeMedium
    val medium = sizeLarge
    val bottom = sizeLarge
    val cornerRadius = sizeLarge
    val dividerHeight = BrightmileSpacing.spacingHairline
    val divider = BrightmileSpacing.spacingHairline
}
