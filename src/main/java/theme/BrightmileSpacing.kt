/*
 * Spacing scale of a 1 dp hairline and steps of 8, 16, 32 and 48 dp, with role names mapped onto
 * those steps; for example, top is 48 dp. BrightmileSizes builds its spacing aliases on these
 * values.
 */
package theme

import androidx.compose.ui.unit.dp

object BrightmileSpacing {
    val spacingHairline = 1.dp
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 32.dp
    val spacingXLarge = 48.dp

    val small = spacingSmall
    val medium = spacingMedium
    val large = spacingLarge
    val contentPadding = spacingMedium
    val sectionPadding = spacingLarge
    val top = spacingXLarge
    val cornerRadius = spacingMedium
}
