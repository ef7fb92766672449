package modifiers

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import theme.BrightmileSizes

/**
 * Sizes an icon to the theme's small icon size (16dp square).
 */
fun Modifier.smallIcon(): Modifier = this.size(BrightmileSizes.sizeLarge)
