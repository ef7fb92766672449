/*
 * Renders the speeding-magnitude section of the dashboard. SpeedExtrasContent decides whether to
 * offer the section at all, keeps the open or closed flag of an ExpandablePillarButton in
 * remembered state, and places speedByMagAndRoadTypeGraph inside it below a divider. The graph
 * composable hosts a SpeedingMagnitudeChartView Android View through AndroidView. It pushes the
 * SpeedingMagnitude data into that view on each update and raises its own height if the view
 * reports isXAxisRotated, then adds speedGraphLegend beneath. The graph can also be used on its
 * own, with the caller choosing its modifier and whether the title shows.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.SpeedingMagnitude
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SpeedingMagnitudeChartView
import theme.BrightmileTheme

@Composable
fun SpeedExtrasContent(
    speedingMagnitudePillar: Pillar?,
    magnitude: SpeedingMagnitude?,
    scrollState: ScrollState
) {
    Column {
        // The section starts collapsed. remember keeps the flag across recompositions, and each
        // click flips it.
        var showSpeedingMagnitude by remember { mutableStateOf(false) }
        // A null pillar still shows the section, but a pillar whose score is null counts as 0.0
        // and hides it. For example, a score of 0.0 or null renders nothing, while a score of 12.5
        // with non-null magnitude shows the button.
        if (speedingMagnitudePillar == null || (speedingMagnitudePillar.score ?: 0.0) > 0.0) {
            // Speeding Magnitude Graphs
            if (magnitude != null) {
                val title = stringResource(R.string.speeding_magnitude_closed)
                val subtitle = stringResource(R.string.speeding_magnitude_open)
                ExpandablePillarButton(
                    showSpeedingMagnitude,
                    false,
                    title,
                    subtitle,
                    onClick = {
                        showSpeedingMagnitude = !showSpeedingMagnitude
                    },
                    expandedHeight = 360.dp,
                    scrollState = scrollState
                ) {
                    Divider(
                        modifier = Modifier
                            .height(BrightmileTheme.sizes.divider)
                            .fillMaxWidth(),
                        color = BrightmileTheme.colors.divider
                    )
                    // Speeding Magnitude per road type graph
                    speedByMagAndRoadTypeGraph(magnitude)
                }
            }
        }
    }
}

@Composable
fun speedByMagAndRoadTypeGraph(
    speedingMagnitude: SpeedingMagnitude,
    modifer: Modifier = Modifier.padding(horizontal = BrightmileTheme.dimens.spacing),
    showTitle: Boolean = true
) {
    Column(modifier = modifer) {
        val textStyle = BrightmileTheme.typography.body
        // alternative title style for these languages
        val titleStyle = if (Locale.current.language == "es" || Locale.current.language == "de" ||
            Locale.current.language == "ro" || Locale.current.language == "it"
        ) BrightmileTheme.typography.bodySmall else textStyle
        if (showTitle) {
            Text(
                text = stringResource(R.string.speeding_magnitude_graph_legend_title),
                color = BrightmileTheme.colors.textPrimary,
                modifier = Modifier.padding(BrightmileTheme.dimens.spacing),
                maxLines = 2,
                style = titleStyle
            )
        }
        // chartHeight starts at 170 dp and is read by the height modifier below, so changing it
        // triggers recomposition. Once raised to 210 dp, nothing in this composable lowers it
        // again.
        var chartHeight: Dp by remember { mutableStateOf(170.dp) }
        // factory builds the chart view once per composition slot. update runs after creation and
        // again on recomposition, so each run re-sends the current speedingMagnitude and then
        // checks isXAxisRotated.
        AndroidView(
            factory = { context ->
                SpeedingMagnitudeChartView(context)
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = BrightmileTheme.dimens.spacing)
                .fillMaxWidth()
                .height(chartHeight),
            update = {
                it.setMagnitudeData(speedingMagnitude)

                if (it.isXAxisRotated) {
                    // increase height when the x-axis is rotated
                    chartHeight = 210.dp
                }
            }
        )
        speedGraphLegend()
    }
}
