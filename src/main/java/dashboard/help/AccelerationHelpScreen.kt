/*
 * Composes help text for harsh acceleration: a styled title over an HTML body whose number and
 * distance unit follow the measurement system, wrapped in HelpScreen with a back callback.
 */
package dashboard.help

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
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

@Composable
fun AccelerationContent(measurementSystem: MeasurementSystem) {
    Column {
        val context = LocalContext.current
        // Converted to an ARGB int, the form htmlText takes along with the typeface.
        val textColor = BrightmileTheme.colors.textColor.toArgb()
        // The non-null assertion throws if the font resource fails to load.
        val typeface = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
        val units = stringResource(if (measurementSystem === MeasurementSystem.KM) R.string.kilometers else R.string.miles).lowercase()
        val title = stringResource(R.string.eco_harsh_acceleration_title)
        Text(
            text = title,
            modifier = Modifier.padding(bottom = BrightmileTheme.dimens.titleSpacing),
            color = BrightmileTheme.colors.titleColor,
            style = BrightmileTheme.typography.title,
        )
        var content = stringResource(R.string.harsh_acceleration_help)
        // Fills the string's format slots: KM gives "10" and the lowercased kilometers string, and
        // any other system gives "6" and the lowercased miles string.
        content = java.lang.String.format(content, if (measurementSystem === MeasurementSystem.KM) "10" else "6", units)
        // Compact mode parses the formatted HTML into styled text before it is drawn.
        htmlText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT), textColor, typeface)
    }
}

@Composable
fun AccelerationHelpScreen(measurementSystem: MeasurementSystem, onBackClicked: () -> Unit) {
    HelpScreen(onBackClicked, content = { AccelerationContent(measurementSystem) })
}
