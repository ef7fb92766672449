/*
 * Builds the fatigue help page in Compose, following the same steps as the eco page but with a
 * single formatted paragraph. FatigueHelpScreen passes FatigueContent to HelpScreen along with the
 * back callback. FatigueContent chooses a number and a lowercase unit from the measurement system.
 * It formats them into an HTML string resource, converts the result to a Spanned and renders it
 * with htmlText.
 */
package dashboard.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.MeasurementSystem
import help.ui.htmlText
import theme.BrightmileTheme
import java.util.Locale

@Composable
fun FatigueContent(
    measurementSystem: MeasurementSystem
) {
    Column {
        val context = LocalContext.current
        val textColorHex = BrightmileTheme.colors.textSecondary.toArgb()
        // The !! makes a font that cannot be loaded throw rather than reach htmlText as null.
        val barlow =
            ResourcesCompat.getFont(context, R.font.barlow_regular)!!
        val distanceUnit = stringResource(
            id = (
                if (measurementSystem == MeasurementSystem.KM) {
                    R.string.kilometers
                } else {
                    R.string.miles
                }
                ),
            ).lowercase(Locale.ROOT)

        Text(
            text = stringResource(id = R.string.fatigue_help_page_title),
            style = BrightmileTheme.typography.title,
            color = BrightmileTheme.colors.textPrimary,
            modifier = Modifier.padding(bottom = BrightmileTheme.dimensions.medium)
        )

        // The two arguments fill the format string in order: KM gives 10 and the kilometres unit,
        // and any other system gives 6 and the miles unit.
        val html = String.format(
            stringResource(R.string.fatigue_help_page_details),
            if (measurementSystem == MeasurementSystem.KM) {
                "10"
            } else {
                "6"
            },
            distanceUnit
        )
        // Compact mode keeps block elements to single line breaks.
        val text = HtmlCompat.fromHtml(
            html,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        htmlText(
            text = text,
            textColor = textColorHex,
            typeface = barlow
        )
    }
}

/**
 * Wraps FatigueContent in HelpScreen and forwards the back callback.
 */
@Composable
fun FatigueHelpScreen(
    measurementSystem: MeasurementSystem,
    onBackClicked: () -> Unit
) {
    HelpScreen(
        onBackClicked = onBackClicked,
        content = { FatigueContent(measurementSystem = measurementSystem) }
    )
}
