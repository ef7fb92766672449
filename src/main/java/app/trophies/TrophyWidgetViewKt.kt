/*
 * Renders one trophy into an existing ComposeView as a centred, fully opaque, 150dp-wide
 * trophyWidgetItem. The composition strategy set inside setContent disposes the composition when
 * the view detaches from its window or is released from a pool.
 */
@file:JvmName("TrophyWidgetViewKt")
package app.trophies

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.model.Trophy

fun setTrophyWidgetView(
    view: ComposeView,
    trophy: Trophy,
) {

    view.setContent {
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        trophyWidgetItem(
            trophy = trophy,
            alignment = Alignment.Center,
            modifier = Modifier.alpha(1.0f),
            width = 150.dp,
            true
        )
    }
}
