/*
 * Holds shared row content that draws the copy-voucher label as centred, underlined, full-width
 * text in the theme's onPrimary colour.
 */
package prize

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import theme.BrightmileTheme

/**
 * The content is defined once as a val, so every caller reuses the same lambda; the label is read
 * from resources on each composition.
 */
internal object PrizeStateSingletons {
    /**
     * Label of the button that copies the voucher code.
     */
    val content: @Composable RowScope.() -> Unit = {
        val copyVoucherLabelButton = stringResource(R.string.raffle_popup_winner_copy_voucher)

        Text(
            text = copyVoucherLabelButton,
            style = BrightmileTheme.typography.labelLarge,
            color = BrightmileTheme.colors.onPrimary,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}
