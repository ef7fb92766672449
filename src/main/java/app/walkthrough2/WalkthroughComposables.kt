/*
 * Draws fixed sample walkthrough content as three composable lambdas: a bordered POI tip row, a
 * help-center icon pinned toward the top end of the screen, and a bordered speeding-magnitude
 * chart filled with hard-coded values. Colors, typography and spacing all come from
 * BrightmileTheme. The help icon's drawable, tint and top offset switch on ThemeFlags.enabled. The
 * chart lambda hosts a classic Android chart view through AndroidView and keeps that view's height
 * in remembered Compose state, which the view factory may raise once when the view is created.
 */
package app.walkthrough2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.alert.PoiResources
import theme.BrightmileTextStyles as AppTextStyles
import theme.BrightmileTheme
import theme.ThemeFlags
import app.walkthrough.WalkthroughDimensions
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.SpeedingMagnitude
import com.oblazo.zenefleet.model.SpeedingMagnitudeItem
import com.oblazo.zenefleet.view.dashboard.speedGraphLegend
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SpeedingMagnitudeChartView

object WalkthroughComposables {

    /**
     * Builds one POI tip: 24dp horizontal outer padding, a rounded bordered box, and inside it an
     * icon, the number 1 and the tip text in a single vertically centered row.
     */
    val headerLambda: @Composable () -> Unit = {
        val modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Rounded rect with border for a POI tip
            val modifierA = Modifier
                .border(
                    width = 1.dp,
                    color = BrightmileTheme.colors.primary,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 0.dp
                )
            // The bordered row has no bottom padding because the inner row adds its own 8dp bottom
            // padding.
            Row(
                modifier = modifierA,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The icon and the tip text are looked up with the same argument, 16, so the
                // image's content description always matches the text shown beside it.
                val resId = PoiResources.getPoiIcon(16)
                val poiTipText = stringResource(id = PoiResources.getPoiTipText(16))
                // Padding comes before background, so the surface color fills only the content
                // area and the 8dp strip below it stays unpainted inside the border.
                val modifierB = Modifier
                    .padding(bottom = 8.dp)
                    .background(BrightmileTheme.colors.surface)
                Row(
                    modifier = modifierB,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Need to shift icon down by 2dp
                    val modifierC = Modifier
                        .width(22.dp)
                        .height(22.dp)
                        .padding(top = 2.dp)
                    // The 2dp top padding sits inside the fixed 22dp square, so the image gets a
                    // 22 by 20 dp area whose content starts 2dp lower.
                    Image(
                        painter = painterResource(id = resId),
                        contentDescription = poiTipText,
                        modifier = modifierC
                    )
                    // POI Tip number
                    val modifierD = Modifier
                        .size(26.dp)
                        .padding(start = 4.dp, end = 4.dp)

                    // The 26dp box minus 4dp padding on each side leaves an 18dp wide area for the
                    // digit, which CenterStart aligns to its left edge.
                    Box(
                        modifier = modifierD,
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The number is the literal "1" and does not follow the resource index
                        // used for the icon and text.
                        Text(
                            text = "1",
                            color = BrightmileTheme.colors.primary,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppTextStyles.fontFamily,
                            textAlign = TextAlign.Center,
                        )
                    }
                    // Tip
                    val modifierE = Modifier.fillMaxWidth()
                    // fillMaxWidth lets the tip take the rest of the row, so long text wraps
                    // beside the number instead of pushing it aside.
                    Text(
                        text = poiTipText,
                        modifier = modifierE,
                        color = BrightmileTheme.colors.primary,
                        style = BrightmileTheme.typography.caption.copy(
                            fontSize = 10.sp,
                            lineHeight = 12.sp,
                        )
                    )
                }
            }
        }
    }

    /**
     * The top padding is 276dp when ThemeFlags.enabled is false; otherwise it is the walkthrough
     * top inset plus 94dp, for example 24dp + 94dp = 118dp.
     */
    val helpImageLambda: @Composable () -> Unit = {
        val topPadding = WalkthroughDimensions.topInset + 94.dp
        val modifier = Modifier
            .padding(top = if (!ThemeFlags.enabled) 276.dp else topPadding, end = 19.dp)
            .fillMaxWidth()
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End,
        ) {
            // When the flag is on, the foreground drawable is drawn untinted; when it is off, the
            // translucent drawable is tinted with the theme's icon color.
            val helpImageResId = if (ThemeFlags.enabled) R.drawable.helpcenter_foreground else R.drawable.helpcenter_translucent
            val helpImagePainter = painterResource(id = helpImageResId)
            val colorFilter = if (ThemeFlags.enabled) null else ColorFilter.tint(BrightmileTheme.colors.icon)
            val imageModifier = Modifier.size(24.dp)
            // A null contentDescription marks the 24dp icon as decorative for accessibility
            // services.
            Image(
                painter = helpImagePainter,
                contentDescription = null,
                modifier = imageModifier,
                colorFilter = colorFilter,
            )
        }
    }

    /**
     * The Spacer and the bordered Column are emitted as two siblings, so how they stack depends on
     * the layout that invokes this lambda.
     */
    val speedingChartLambda: @Composable () -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        val modifierA = Modifier
            .border(
                width = 1.dp,
                color = BrightmileTheme.colors.primary,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp,
                bottom = 0.dp
            )
        Column(
            modifier = modifierA,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Sample data shown in the speeding magnitude graph
            val magnitudeData = SpeedingMagnitude()
            // Each item is created before its fields are assigned: urban high 1, extra-urban high
            // 3, motorway medium 7 and high 1; fields not set keep the item's defaults.
            magnitudeData.urban = SpeedingMagnitudeItem()
            magnitudeData.urban.high = 1.0f
            magnitudeData.extraUrban = SpeedingMagnitudeItem()
            magnitudeData.extraUrban.high = 3.0f
            magnitudeData.motorway = SpeedingMagnitudeItem()
            magnitudeData.motorway.medium = 7.0f
            magnitudeData.motorway.high = 1.0f

            Text(
                text = stringResource(id = R.string.speeding_magnitude_graph_legend_title),
                modifier = Modifier.padding(BrightmileTheme.dimensions.spacing),
                color = BrightmileTheme.colors.primary,
                maxLines = 2,
                style = BrightmileTheme.typography.label.copy(
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                )
            )
            // The height starts at 100dp and survives recomposition; writing 140dp in the factory
            // triggers a recomposition that applies the taller height modifier.
            var chartHeight by remember { mutableStateOf(100.dp) }
            // The factory runs only when the view is created and there is no update block, so
            // magnitudeData rebuilt on later recompositions never reaches the view.
            AndroidView(
                factory = { context: Context ->
                    val view = SpeedingMagnitudeChartView(context).apply {
                        setMagnitudeData(magnitudeData)
                        // The axis uses the current Compose locale's language code, such as "en";
                        // isXAxisRotated is read only after the data and axis are configured.
                        configureXAxis(6.0f, Locale.current.language)
                        // Rotated x-axis labels need a taller chart
                        if (isXAxisRotated) {
                            chartHeight = 140.dp
                        }
                    }
                    view
                },
                modifier = Modifier
                    .padding(horizontal = BrightmileTheme.dimensions.spacing, vertical = 0.dp)
                    .fillMaxWidth()
                    .height(chartHeight),
            )
            // Show speed graph labels below graph
            speedGraphLegend(true)
        }
    }

}
