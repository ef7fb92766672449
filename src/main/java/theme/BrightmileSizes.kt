package theme

import androidx.compose.ui.unit.dp

/**
 * Exposed as BrightmileTheme.dimensions, with fractional dp values kept as given.
 */
object BrightmileSizes {
    val sizeXLarge = 24.dp
    val sizeLarge = 16.dp
    val sizeMedium = 8.dp
    val sizeXxSmall = 3.5.dp
    private val sizeXSmall = 6.29.dp
    val sizeSmall = 11.dp
}
