/*
 * Draws a screen header: a full-width row holding a back icon or placeholder on the left, the
 * title in the middle and a close icon or placeholder on the right, with an optional divider
 * underneath. Each icon appears only when its callback is non-null. When ThemeFlags.enabled() is
 * true, the row uses the theme surface colour and the divider uses outline. Otherwise the row is
 * white and the divider uses the divider colour.
 */
package app.ui.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.BrightmileTheme
import theme.ThemeFlags
import com.oblazo.zenefleet.R

/**
 * Toolbar with an optional back arrow, a centred title, an optional close button
 * and an optional divider below.
 *
 * @param title Screen title displayed in the centre.
 * @param onBack If non-null, a back-arrow button appears on the left.
 * @param onClose If non-null, a close button appears on the right.
 * @param showDivider Whether to show the bottom divider line.
 */
@Composable
internal fun composeTitleToolbar(
    title: String,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    showDivider: Boolean = true
) {

    // Stacks the toolbar row above the optional divider, so the divider spans the row's full
    // width.
    Column {

        // SpaceBetween pins the first and last children to the edges and leaves equal gaps around
        // the title. Where the title sits therefore depends on the widths of the two side slots.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (ThemeFlags.enabled()) BrightmileTheme.colors.surface else Color.White
                )
                .padding(BrightmileTheme.spacing.small),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Back button
            if (onBack != null) {
                // Tapping the arrow calls onBack. The tint keeps the icon in the same onSurface
                // colour as the title text.
                Image(
                    painter = painterResource(R.drawable.ic_left_arrow),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(BrightmileTheme.colors.onSurface),
                    modifier = Modifier
                        .size(22.58.dp, 24.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = onBack),
                )
            } else {
                // Fills the back-arrow slot with an empty box of the arrow's size, so the row
                // always has three children and the title stays in place.
                Spacer(modifier = Modifier.size(22.58.dp, 24.dp).align(Alignment.CenterVertically))
            }

            // Title — centred
            Text(
                text = title,
                style = BrightmileTheme.typography.titleLarge,
                color = BrightmileTheme.colors.onSurface,
                textAlign = TextAlign.Center
            )

            // Close button
            if (onClose != null) {
                // Tapping this icon calls onClose, and it is tinted to match the title.
                Image(
                    painter = painterResource(R.drawable.ic_tab_close),

                    contentDescription = "",
                    colorFilter = ColorFilter.tint(BrightmileTheme.colors.onSurface),
                    modifier = Modifier
                        .size(24.dp, 24.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = onClose),
                )
            } else {
                // Holds the right-hand slot open when there is no close handler.
                Spacer(modifier = Modifier.size(22.58.dp, 24.dp).align(Alignment.CenterVertically))
            }
        }
        if (showDivider) {
            // Chooses the divider colour with the same flag that sets the row background, so both
            // follow the same theme.
            Divider(
                color = if(ThemeFlags.enabled()) {
                    BrightmileTheme.colors.outline
                } else {
                    BrightmileTheme.colors.divider
                }
            )
        }
    }
}
