/*
 * Renders the harsh-braking help page. The public entry passes the back callback and the private
 * content to HelpScreen. The content shows a themed title, then an HTML help paragraph whose
 * distance figure and unit follow the chosen measurement system.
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
private fun BrakingContent(measurementSystem: MeasurementSystem) {
  Column {
    val context = LocalContext.current
    val textColor: Int = BrightmileTheme.colors.textPrimary.toArgb()
    val fontRes: Typeface = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
    // The unit name comes from a string resource and is lowercased so it can sit mid-sentence in
    // the help text.
    var unit: String = stringResource(if (measurementSystem == MeasurementSystem.KM) R.string.kilometers else R.string.miles)
    unit = unit.lowercase()

    Text(text = stringResource(R.string.eco_harsh_braking_title),
         modifier = Modifier
             .padding(bottom = BrightmileTheme.dimensions.padding),
         color = BrightmileTheme.colors.titleText, style = BrightmileTheme.typography.title)

    // The format string takes two positional arguments, a number then the unit. KM gives "10" and
    // any other system gives "6", roughly the same distance (10 km is about 6 miles). The result
    // is parsed as compact-mode HTML, so markup in the resource renders as styled text.
    val text = String.format(stringResource(R.string.harsh_braking_help), if (measurementSystem == MeasurementSystem.KM) "10" else "6", unit)
    HelpComponents.htmlText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT), textColor, fontRes)
  }
}

@Composable
fun BrakingHelpScreen(measurementSystem: MeasurementSystem, onBackClicked: () -> Unit) {
  HelpScreen(onBackClicked) {
    BrakingContent(measurementSystem)
  }
}
