/*
 * Renders the distraction help page in the same shape as the braking page. The public entry hands
 * the back callback and the private content to HelpScreen. The content shows a title and an HTML
 * paragraph with three distance figures in the user's unit.
 */
package dashboard.help

import android.graphics.Typeface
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
import help.ui.HelpComponents
import theme.BrightmileTheme

@Composable
private fun DistractionContent(measurementSystem: MeasurementSystem) {
  Column {
    val context = LocalContext.current
    val textColor: Int = BrightmileTheme.colors.textPrimary.toArgb()
    val fontRes: Typeface = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
    // One flag picks both the unit resource and every number below, so the figures and the unit
    // always match.
    val kmAndMi = measurementSystem == MeasurementSystem.KM
    var unit: String = stringResource(if (kmAndMi) R.string.kilometers else R.string.miles)
    unit = unit.lowercase()

    Text(text = stringResource(id = R.string.distraction_help_page_title),
         modifier = Modifier
             .padding(bottom = BrightmileTheme.dimensions.padding),
         color = BrightmileTheme.colors.titleText, style = BrightmileTheme.typography.title)

    // Six positional arguments fill the details string as three number-unit pairs, in order. KM
    // gives 100, 10 and 10, and other systems give 62, 6 and 6, each the same distance in miles
    // (100 km is about 62 miles). The same lowercased unit string fills all three pairs.
    val text = String.format(stringResource(R.string.distraction_help_page_details),
                             if (kmAndMi) "100" else "62", unit,
                             if (kmAndMi) "10" else "6", unit,
                             if (kmAndMi) "10" else "6", unit
    )

    // The formatted text is parsed in compact HTML mode, then drawn with the theme's primary text
    // colour and the bundled regular font loaded above.
    HelpComponents.htmlText(
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT),
        textColor,
        fontRes,
    )
  }
}

@Composable
fun DistractionHelpScreen(measurementSystem: MeasurementSystem, onBackClicked: () -> Unit) {
  HelpScreen(onBackClicked) {
    DistractionContent(measurementSystem)
  }
}
