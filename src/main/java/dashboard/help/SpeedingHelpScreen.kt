/*
 * Shows a help page about speeding, with SpeedingHelpScreen placing SpeedingContent inside
 * HelpScreen. From top to bottom, the content is a title, a first HTML paragraph, a bordered card,
 * and a second paragraph whose distance figure and unit follow the measurement system. The card
 * holds a View-based chart fed with fixed sample data from buildSpeedingMagnitude, plus a speed
 * unit selector. Text color and font are resolved once and shared by both paragraphs.
 */
package dashboard.help

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.model.SpeedingMagnitude
import com.oblazo.zenefleet.model.SpeedingMagnitudeItem
import com.oblazo.zenefleet.view.dashboard.SpeedUnitSelector
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SpeedingMagnitudeChartView
import help.ui.HelpComponents
import theme.BrightmileTheme

@Composable
fun SpeedingHelpScreen(
    measurementSystem: MeasurementSystem,
    onBackClicked: () -> Unit
) {
    HelpScreen(onBackClicked) {
        SpeedingContent(measurementSystem)
    }
}

@Composable
fun SpeedingContent(measurementSystem: MeasurementSystem) {
    Column {
        val context = LocalContext.current
        val color = BrightmileTheme.colors.secondaryText.toArgb()
        // The !! means a missing font resource throws during composition, and the same typeface is
        // reused for both paragraphs.
        val typeface = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
        val distanceUnit = stringResource(
            id = if (measurementSystem == MeasurementSystem.KM) R.string.kilometers else R.string.miles
        ).lowercase()

        Text(
            text = stringResource(R.string.speeding_help_page_title),
            color = BrightmileTheme.colors.primaryText,
            style = BrightmileTheme.typography.headline,
            modifier = Modifier.padding(bottom = BrightmileTheme.spacing.contentPadding)
        )
        // String.format gets no arguments here, so the resource acts only as a template. A %% in
        // it becomes %, but a placeholder such as %s would throw for lack of an argument.
        HelpComponents.HelpParagraph(
            text = HtmlCompat.fromHtml(
                String.format(
                    stringResource(R.string.speeding_help_page_details1)
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            color = color,
            typeface = typeface
        )

        // The sample data is rebuilt on every recomposition, but the chart reads it only once, in
        // the factory below.
        val magnitude = buildSpeedingMagnitude()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = BrightmileTheme.spacing.sectionPadding)
                .border(0.5.dp, Color.Black, RoundedCornerShape(BrightmileTheme.dimensions.cornerRadius))
        ) {
            Text(
                text = stringResource(R.string.dashboard_speeding_magnitude_title),
                color = BrightmileTheme.colors.primaryText,
                modifier = Modifier
                    .padding(BrightmileTheme.spacing.contentPadding),
                style = BrightmileTheme.typography.title
            )

            // AndroidView hosts the View-based chart inside Compose. The factory runs only when
            // the view is first created, so setMagnitudeData receives the first magnitude and
            // later recompositions never push new data to the chart.
            AndroidView(modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = BrightmileTheme.spacing.contentPadding)
                .fillMaxWidth()
                .height(190.dp), factory = {
                SpeedingMagnitudeChartView(it).apply {
                    setMagnitudeData(magnitude)
                }
            })

            // The selector is called with no arguments, so here it is not linked to
            // measurementSystem.
            SpeedUnitSelector()
        }
        // This paragraph takes two arguments: 10 for KM or 6 otherwise, followed by the lowercased
        // unit name.
        HelpComponents.HelpParagraph(
            text = HtmlCompat.fromHtml(
                String.format(
                    stringResource(R.string.speeding_help_page_details2),
                    if (measurementSystem == MeasurementSystem.KM) "10" else "6",
                    distanceUnit
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            color = color,
            typeface = typeface
        )
    }
}

// Sample data for the chart shown on the help page
private fun buildSpeedingMagnitude(): SpeedingMagnitude {
    // Each road type gets low, medium and high values. Urban is 0/0/0.5, extra-urban is 0/0/3 and
    // motorway is 0/7/0.75, so motorway is the only type with a nonzero medium value.
    val magnitude = SpeedingMagnitude()
    val urban = SpeedingMagnitudeItem()
    urban.low = 0f
    urban.medium = 0f
    urban.high = 0.5f

    val extraUrban = SpeedingMagnitudeItem()
    extraUrban.low = 0f
    extraUrban.medium = 0f
    extraUrban.high = 3f

    val motorway = SpeedingMagnitudeItem()
    motorway.low = 0f
    motorway.medium = 7f
    motorway.high = 0.75f

    // All three items are assigned before returning. Any item left unassigned would keep whatever
    // a new SpeedingMagnitude starts with.
    magnitude.urban = urban
    magnitude.extraUrban = extraUrban
    magnitude.motorway = motorway
    return magnitude
}
