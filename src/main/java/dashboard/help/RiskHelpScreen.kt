/*
 * Shows a help page that explains risk alerts. RiskHelpScreen wraps the content in HelpScreen and
 * sends the system back gesture to the same callback as the on-screen back action. RiskHelpContent
 * renders a title, then an HTML paragraph whose distance figures and unit follow the measurement
 * system, then one sample row per alert from buildAlertStats, with each row's text and icon looked
 * up by alert code.
 */
package dashboard.help

import app.alert.PoiResources
import androidx.activity.compose.BackHandler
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
import com.oblazo.zenefleet.model.AlertStats
import com.oblazo.zenefleet.model.AlertStatsCollection
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.view.dashboard.RiskRow as riskRow
import help.ui.HelpComponents
import theme.BrightmileTheme

@Composable
fun RiskHelpScreen(
    measurementSystem: MeasurementSystem,
    onBackClicked: () -> Unit
) {
    // BackHandler makes a system back press call onBackClicked, so both ways out of the page go
    // through one callback.
    BackHandler(onBack = onBackClicked)
    HelpScreen(onBackClicked) {
        RiskHelpContent(measurementSystem)
    }
}

@Composable
fun RiskHelpContent(
    measurementSystem: MeasurementSystem
) {
    val context = LocalContext.current
    Column {
        val color = BrightmileTheme.colors.secondaryText.toArgb()
        // The font and the ARGB color are resolved once and passed as platform values to
        // HelpParagraph. The !! makes a missing font resource throw during composition.
        val typeface = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
        // The unit name is lowercased so it reads inside a sentence, and every system other than
        // KM gets miles.
        val distanceUnit = stringResource(
            id = if (measurementSystem == MeasurementSystem.KM) R.string.kilometers else R.string.miles
        ).lowercase()

        Text(
            text = stringResource(R.string.risk_help_page_title),
            color = BrightmileTheme.colors.primaryText,
            style = BrightmileTheme.typography.headline,
            modifier = Modifier.padding(bottom = BrightmileTheme.spacing.contentPadding)
        )
        // The detail string takes six format arguments as three number/unit pairs. For KM these
        // are 100, 10 and 10 kilometers, and otherwise 62, 6 and 6 miles, about the same distances
        // rounded. The result is parsed as HTML in compact mode so markup in the resource renders
        // as styled text.
        HelpComponents.HelpParagraph(
            text = HtmlCompat.fromHtml(
                String.format(
                    stringResource(R.string.risk_help_page_details),
                    if (measurementSystem == MeasurementSystem.KM) "100" else "62",
                    distanceUnit,
                    if (measurementSystem == MeasurementSystem.KM) "10" else "6",
                    distanceUnit,
                    if (measurementSystem == MeasurementSystem.KM) "10" else "6",
                    distanceUnit
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            color = color,
            typeface = typeface
        )
        val alerts = buildAlertStats()
        Column(modifier = Modifier.padding(vertical = BrightmileTheme.spacing.contentPadding)) {
            // Each row's text is the alert's tip template with the speeding string put into its
            // placeholder, and the icon comes from the same alert code. The count is whatever a
            // fresh AlertStats holds, since buildAlertStats sets only the codes.
            alerts.map { alert ->
                riskRow(
                    String.format(
                        stringResource(PoiResources.getPoiTipText(alert.alertCode)),
                        stringResource(R.string.speeding)
                    ),
                    PoiResources.getPoiIcon(alert.alertCode),
                    alert.count,
                    false
                )
            }
        }
    }
}

// One entry per alert type, used as sample rows on the help page
fun buildAlertStats(): List<AlertStats> {
    // Each category field gets a new AlertStats that carries only its alert code. What the
    // returned list contains, and in what order, is decided by the collection's allAlerts, not by
    // the order of these assignments.
    val collection = AlertStatsCollection()
    collection.intersectionStats = AlertStats().also { it.alertCode = 10 }
    collection.pedestrianCrossingStats = AlertStats().also { it.alertCode = 16 }
    collection.railwayCrossingStats = AlertStats().also { it.alertCode = 19 }
    collection.schoolZoneStats = AlertStats().also { it.alertCode = 21 }
    collection.curveStats = AlertStats().also { it.alertCode = 5 }
    collection.trafficLightStats = AlertStats().also { it.alertCode = 24 }
    collection.tramwayCrossingStats = AlertStats().also { it.alertCode = 25 }
    collection.stopSignStats = AlertStats().also { it.alertCode = 23 }
    return collection.allAlerts
}
