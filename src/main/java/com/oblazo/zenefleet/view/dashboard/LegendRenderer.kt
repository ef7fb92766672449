/*
 * Draws chart legends in Compose as coloured dots paired with short labels, under an optional
 * title. GraphLegend does the layout: it puts the title in a padded full-width column and the
 * items in a wrapping row. DashboardBarChartLegend and speedGraphLegend only build colour-label
 * pairs from theme colours, colour resources and string resources, then pass them to GraphLegend.
 * targetLegend draws its single dot and label by itself and follows ThemeFlags instead of a
 * compact flag.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oblazo.zenefleet.R
import theme.BrightmileTheme
import theme.ThemeFlags

@Composable
fun DashboardBarChartLegend() {
    // Four quarter bands run from bottom to top. Only the two outer labels use localized prefixes;
    // the middle two are fixed percentage text. The fillMaxWidth modifier reaches only the item
    // row, not the title.
    GraphLegend(
        title = stringResource(R.string.driving_score_graph_legend),
        items = listOf(
            Pair(
                BrightmileTheme.colors.scoreBottomQuarter,
                "${stringResource(R.string.driving_score_graph_bottom)} 25%",
            ),
            Pair(BrightmileTheme.colors.scoreSecondQuarter, "25-50%"),
            Pair(BrightmileTheme.colors.scoreThirdQuarter, "50-75%"),
            Pair(
                BrightmileTheme.colors.scoreTopQuarter,
                "${stringResource(R.string.driving_score_graph_top)} 25%",
            ),
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Each Pair is read as dot colour, then label. A null title or null items skips that part, and
 * compact shrinks fonts, dots and gaps.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GraphLegend(
    title: String?,
    items: List<Pair<Color, String>>?,
    compact: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Rejected only when there is no title and the item list is present but empty
    if (title.isNullOrEmpty() && items?.isEmpty() == true) {
        // A null title with null items passes this check and produces just an empty padded column.
        throw IllegalArgumentException("Both Legend Items cannot be null")
    }

    // Width and padding here are fixed, and the caller's modifier is not applied to this Column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(BrightmileTheme.spacing.contentPadding),
    ) {
        // An empty but non-null title still draws a Text. Compact lowers the title to 10 sp.
        title?.let {
            Text(
                text = it,
                style = BrightmileTheme.typography.legendTitle.run {
                    if (compact) copy(fontSize = 10.sp) else this
                },
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 6.dp),
            )
        }

        items?.let {
            // The caller's modifier is chained after the top padding and start alignment, so it
            // adds to them rather than replacing them. SpaceBetween spreads items across the row
            // and wraps overflow onto new lines.
            FlowRow(
                modifier = Modifier
                    .padding(top = if (compact) 0.dp else 8.dp)
                    .align(Alignment.Start)
                    .then(modifier),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalArrangement = Arrangement.Top,
            ) {
                // The index is ignored, and each item becomes one Row of gap, dot and label.
                it.mapIndexed { _, item ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (compact) {
                            Spacer(modifier = Modifier.width(6.dp))
                        } else {
                            Spacer(modifier = Modifier.width(12.dp))
                        }

                        // Compact dots are 6 dp and pinned to the top with a 5.5 dp pad. Regular
                        // dots are 8 dp and centred on the label.
                        if (compact) {
                            Box(
                                modifier = Modifier
                                    .padding(top = 5.5.dp, end = 4.dp)
                                    .size(6.dp)
                                    .background(item.first, CircleShape)
                                    .align(Alignment.Top),
                            )
                        } else {
                            Box(
                                modifier = Modifier
                                    .padding(end = 4.dp)
                                    .size(8.dp)
                                    .background(item.first, CircleShape)
                                    .align(Alignment.CenterVertically),
                            )
                        }

                        Text(
                            text = item.second,
                            style = BrightmileTheme.typography.legendItem.run {
                                // Weight is forced to Normal and size to 10.5 sp whatever the
                                // theme style says, then compact lowers the size to 8 sp.
                                copy(
                                    fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                                    fontSize = 10.5.sp,
                                ).run {
                                    if (compact) copy(fontSize = 8.sp) else this
                                }
                            },
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun speedGraphLegend(compact: Boolean = false) {
    // The low, medium and high speeding colours come from colour resources, not the theme.
    // wrapContentWidth lets the item row shrink to its content.
    GraphLegend(
        title = stringResource(R.string.speeding_magnitude_graph_legend_title),
        items = listOf(
            Pair(
                colorResource(R.color.brightmile_speeding_low),
                stringResource(R.string.dashboard_speeding_magnitude_axis_low),
            ),
            Pair(
                colorResource(R.color.brightmile_speeding_medium),
                stringResource(R.string.dashboard_speeding_magnitude_axis_medium),
            ),
            Pair(
                colorResource(R.color.brightmile_speeding_high),
                stringResource(R.string.dashboard_speeding_magnitude_axis_high),
            ),
        ),
        compact = compact,
        modifier = Modifier.wrapContentWidth(),
    )
}

@Composable
fun targetLegend() {
    // This does not go through GraphLegend and has no compact option.
    Row(
        modifier = Modifier.padding(BrightmileTheme.spacing.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When ThemeFlags.enabled is set, the dot is pinned to the top with a 5 dp pad; otherwise
        // it is centred with no top pad.
        Box(
            modifier = Modifier
                .padding(top = if (ThemeFlags.enabled) 5.dp else 0.dp, end = 4.dp)
                .size(8.dp)
                .background(BrightmileTheme.colors.target, CircleShape)
                .align(if (ThemeFlags.enabled) Alignment.Top else Alignment.CenterVertically),
        )

        Text(
            text = stringResource(R.string.dashboard_pillar_stat_target),
            style = BrightmileTheme.typography.legendTitle,
            modifier = Modifier.align(Alignment.CenterVertically),
        )
    }
}
