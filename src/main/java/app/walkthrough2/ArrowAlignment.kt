package app.walkthrough2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import theme.BrightmileTheme

/**
 * Builds the page content that points up from the walkthrough bubble at the pillar row: at its
 * start, its end or its middle.
 */
class ArrowAlignment private constructor() {

    fun arrowLeft(): @Composable () -> Unit = { arrow(Arrangement.Start) }

    fun arrowRight(): @Composable () -> Unit = { arrow(Arrangement.End) }

    fun arrowCenter(): @Composable () -> Unit = { arrow(Arrangement.Center) }

    @Composable
    private fun arrow(arrangement: Arrangement.Horizontal) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = arrangement) {
            // The down arrow is turned over so it points up.
            Image(
                painterResource(R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier.size(24.dp).graphicsLayer { rotationZ = 180f },
                colorFilter = ColorFilter.tint(BrightmileTheme.colors.primary)
            )
        }
    }

    companion object {
        val instance = ArrowAlignment()
    }
}
