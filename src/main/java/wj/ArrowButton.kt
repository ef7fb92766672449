/*
 * Wraps a Material 3 IconButton around a vector icon loaded from iconRes and tinted with the
 * theme's text colour, and passes enabled and onClick straight to the button.
 */
package wj

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import theme.BrightmileTheme

/**
 * Round arrow button used to page between weeks; a disabled button is dimmed and ignores taps.
 */
@Composable
fun ArrowButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    iconRes: Int,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    // The alpha goes on the caller's modifier, so a disabled button keeps its size and place but
    // draws at 30% opacity.
    IconButton(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.alpha(if (enabled) 1f else 0.3f),
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = contentDescription,
            tint = BrightmileTheme.colors.text,
            modifier = Modifier.size(16.dp),
        )
    }
}
