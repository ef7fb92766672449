/*
 * Builds the eco-driving help page in Compose, with the wording adapted to the measurement system.
 * EcoHelpScreen hands EcoContent to HelpScreen together with the back callback. EcoContent fills
 * numbers and a lowercase unit into an HTML string resource and renders the result through
 * htmlText. Two EcoHarshDetailRow entries follow, one for harsh acceleration and one for harsh
 * braking.
 */
package dashboard.help

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.MeasurementSystem
import help.ui.htmlText
import theme.BrightmileTheme
import java.util.Locale

@Composable
fun EcoContent(
    measurementSystem: MeasurementSystem
) {
    Column {
        val context = LocalContext.current
        // The colour is passed to htmlText as a packed ARGB Int, not as a Compose Color.
        val textColorHex = BrightmileTheme.colors.textSecondary.toArgb()
        // getFont returns a nullable Typeface, and the !! makes a missing font throw instead of
        // passing null to htmlText.
        val barlow =
            ResourcesCompat.getFont(context, R.font.barlow_regular)!!
        // Locale.ROOT applies locale-neutral case rules, so lowercasing the unit does not depend
        // on the device language.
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
            text = stringResource(id = R.string.eco_help_page_title),
            style = BrightmileTheme.typography.title,
            color = BrightmileTheme.colors.textPrimary,
            modifier = Modifier.padding(bottom = BrightmileTheme.dimensions.medium)
        )

        // Six arguments fill the format string in order. With KM they are 100, km, 10, km, 10, km.
        // Any other system gives 62, 6 and 6, each followed by the miles unit.
        val html = String.format(
            stringResource(R.string.eco_help_page_details),
            if (measurementSystem == MeasurementSystem.KM) "100" else "62",
            distanceUnit,
            if (measurementSystem == MeasurementSystem.KM) "10" else "6",
            distanceUnit,
            if (measurementSystem == MeasurementSystem.KM) "10" else "6",
            distanceUnit,
        )
        // Compact mode separates block elements with single line breaks rather than blank lines.
        val text = HtmlCompat.fromHtml(
            html,
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        htmlText(
            text = text,
            textColor = textColorHex,
            typeface = barlow
        )

        // Only this row gets top and bottom padding, which spaces it from the text above and the
        // braking row below.
        EcoHarshDetailRow(
            iconRes = R.drawable.ic_harsh_acceleration,
            textRes = R.string.eco_tutorial_harsh_acceration_event,
            modifier = Modifier.padding(
                top = BrightmileTheme.dimensions.medium,
                bottom = BrightmileTheme.dimensions.medium,
            )
        )

        EcoHarshDetailRow(
            iconRes = R.drawable.ic_harsh_braking,
            textRes = R.string.eco_tutorial_harsh_braking_event
        )
    }
}

/**
 * Places a 40 dp icon and its label side by side, centred vertically. The caller's modifier is
 * chained after fillMaxWidth, so the row always spans the full width before any caller padding
 * applies.
 */
@Composable
fun EcoHarshDetailRow(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Text(
            text = stringResource(id = textRes),
            modifier = Modifier
                .padding(horizontal = BrightmileTheme.dimensions.medium)
                .fillMaxWidth(),
            color = BrightmileTheme.colors.textPrimary,
            style = BrightmileTheme.typography.body
        )
    }
}

/**
 * Supplies EcoContent as the content of HelpScreen and passes the back callback through unchanged.
 */
@Composable
fun EcoHelpScreen(
    measurementSystem: MeasurementSystem,
    onBackClicked: () -> Unit
) {
    HelpScreen(
        onBackClicked = onBackClicked,
        content = { EcoContent(measurementSystem = measurementSystem) }
    )
}
