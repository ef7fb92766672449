package extensions

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import theme.BrightmileTheme

/**
 * The look shared by the dashboard's widget images: clipped to the theme's small corner radius.
 */
fun Modifier.applyImageStyle(): Modifier = this.clip(RoundedCornerShape(BrightmileTheme.radius.small))
