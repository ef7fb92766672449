package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import theme.BrightmileTheme
import theme.ThemeFlags

/**
 * Paints a one-colour icon in the theme's icon colour while the branded theme is on; otherwise
 * the drawable keeps its own colours.
 */
fun Modifier.themedIcon(): Modifier = composed {
    if (!ThemeFlags.enabled()) return@composed this
    val tint = BrightmileTheme.colors.icon
    this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(tint, blendMode = BlendMode.SrcIn)
        }
}
