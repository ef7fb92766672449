/*
 * Builds the Compose UI for one dashboard pillar: a title card with pillar-specific extras, then a
 * history chart or eco content, then one expandable chart per hardware sub-pillar. PillarScreen
 * picks the pillar by type from the selected score set. For the risk pillar it also measures its
 * own width, so AlertStatsExtraContent can work out the expanded height of the alert list in
 * advance, measuring each message with StaticLayout through measureTextHeight. Pillar extras are
 * loosely typed, so they are turned into RiskExtra, SpeedingExtra or a list of Pillar by writing
 * them to JSON and reading them back with the shared Gson. Charts are the view-based
 * PillarChartView embedded through AndroidView, inside either a DashboardCard or a
 * GenericExpandableCard.
 */
package com.oblazo.zenefleet.view.dashboard

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.AlertStats
import com.oblazo.zenefleet.model.AlertStatsCollection
import com.oblazo.zenefleet.model.DashboardData
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.PillarScoreGraphItem
import com.oblazo.zenefleet.model.RiskExtra
import com.oblazo.zenefleet.model.SpeedingExtra
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.PillarChartView
import app.alert.PoiResources
import theme.BrightmileTheme
import theme.displayFontFamily
import java.util.ArrayList

/**
 * minAlertRowHeight is both the side of the square count box in RiskRow and the minimum row height
 * in the alert height estimate. rowPadding and rowInset are the icon's width and height, so
 * changing any of them changes both the layout and the estimate.
 */
private val minAlertRowHeight = 60.dp
private val rowInset = 35.dp
private val rowPadding = 40.dp

/**
 * Divides pixels by the display density and keeps the fraction, for example 1080 px at density 3.0
 * gives 360.0.
 */
fun pxToDp(px: Int, context: Context): Float {
    val density = context.resources.displayMetrics.density
    return px / density
}

/**
 * Wraps the text at the given width with a StaticLayout and returns the laid-out height. Only the
 * style's font size value is used for the paint, with line spacing multiplier 1, extra spacing 0
 * and no include-pad. A zero or negative width returns 0 before any layout is built, which covers
 * the state before the first size measurement.
 */
fun measureTextHeight(text: String, textStyle: TextStyle, width: Int): Float {
    if (width <= 0) return 0f

    val paint = TextPaint().apply {
        isAntiAlias = true
        textSize = textStyle.fontSize.value
    }

    val alignment = Layout.Alignment.ALIGN_NORMAL
    val staticLayout = StaticLayout(text, paint, width, alignment, 1f, 0f, false)
    return staticLayout.height.toFloat()
}

/**
 * One Gson instance shared by PillarScreen for every JSON round trip of pillar extras.
 */
internal val gson = Gson()

@Composable
fun PerformanceChart(
    reportedPillarName: String?,
    data: DashboardData,
    pillar: Pillar?,
) {
    // Nothing is drawn when no title is given or the pillar has no type.
    if (reportedPillarName != null && pillar?.type != null) {
        val pillarScoreGraphExtra =
            data.getHistoricalData(pillar)
        Column {
            // A history needs at least two points to draw a line, so with fewer points the Column
            // stays empty.
            if (pillarScoreGraphExtra.size >= 2) {
                DashboardCard(
                    title = reportedPillarName,
                    cardType = DashboardCardType.TARGET
                ) {
                    // The factory creates an empty chart, and the trailing lambda is the update
                    // block, which sets the pillar data on creation and again on every
                    // recomposition.
                    AndroidView(
                        factory = { PillarChartView(it) },
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = BrightmileTheme.spacing.medium)
                            .padding(top = BrightmileTheme.spacing.medium)
                            .fillMaxWidth()
                            .height(performanceChartHeight)
                    ) { view ->
                        view.setPillarData(
                            pillar.type,
                            pillarScoreGraphExtra
                        )
                    }
                }
            }
        }
    }
}


@Composable
fun ExpandablePillarGraph(title: String, pillarType: String?, graphData: List<PillarScoreGraphItem>) {
    // The card starts collapsed, so the chart view is only created once the user opens it.
    GenericExpandableCard(
        title = title,
        expandedByDefault = false,
        content = {
            AndroidView(
                factory = { ctx ->
                    PillarChartView(ctx).apply {
                        // The chart data is set when the view is first created, and the update
                        // block pushes later changes to graphData to the existing view.
                        setPillarData(pillarType, graphData)
                    }
                },
                update = { view -> view.setPillarData(pillarType, graphData) },
                modifier = Modifier
                    .padding(horizontal = BrightmileTheme.spacing.medium)
                    .padding(top = BrightmileTheme.spacing.medium)
                    .fillMaxWidth()
                    .height(expandableChartHeight)
            )
        }
    )
}

@Composable
fun PillarScreen(type: String,
                 pillarIndex: Int = 0,
                 data: DashboardData,
                 onHelpClicked: (String) -> Unit,
                 scrollState: ScrollState,
                 parameters: Parameters?) {
    // firstOrNull yields null both when `all` is null and when no entry has this type; in either
    // case the screen renders nothing.
    val pillar =  data.scores[pillarIndex].pillars.all?.firstOrNull { it?.type == type }

    pillar?.let { pillarData ->
        Column(modifier = Modifier.padding(top = BrightmileTheme.spacing.medium)) {
            val context = LocalContext.current
            var alertStatsContentWidth by remember { mutableStateOf(0.dp) }
            // alertStatsContentWidth holds the measured content
            // width. The message width is that width minus the 40dp icon and the 60dp count box.
            // For example, 360dp of content gives 260dp. Until the first measurement the result is
            // negative (0 - 100dp), and measureTextHeight then returns 0.
            val alertTextWidth = alertStatsContentWidth - (rowPadding + minAlertRowHeight)
            val scores = data.scores[pillarIndex]
            // Falls back to 10000 when the data carries no minimum mileage. resolveContentState
            // uses it to choose the widget state, and NOT_ENOUGH_MILEAGE hides all extras below.
            val minMileage = data.minMileage ?: 10000
            val state = scores.resolveContentState(minMileage)

            // The risk pillar measures its width so the alert list height can be computed
            val sizeModifier = if (type == "sw_risk") {
                Modifier.onSizeChanged { size ->
                    val horizontalPadding = BrightmileTheme.spacing.medium * 2
                    // Writing this state causes a recomposition that recomputes alertTextWidth and
                    // the expanded height. For example, 1080 px at density 3.0 gives 360 dp, and
                    // with a medium spacing of 16dp the content width is 328dp.
                    alertStatsContentWidth = pxToDp(size.width, context).dp - horizontalPadding
                }
            } else {
                Modifier
            }

            // Target for this pillar type, or 0.0 when there is no targets map or no entry for the
            // type.
            val target = data.targets?.getMap()?.get(pillarData.type) ?: 0.0
            // Non-hardware pillars always show info. Hardware pillars show it only when
            // hwHelpPillarWeb is set, and without parameters info is always shown.
            val showInfo = if (parameters != null) {
                !pillarData.isHardware || parameters.hwHelpPillarWeb
            } else {
                true
            }

            PillarTitleViewCard(
                sizeModifier,
                pillarData,
                state,
                target,
                onHelpClicked,
                {
                    if (state != DashboardWidgetState.NOT_ENOUGH_MILEAGE) {
                        if (type == "sw_risk") {
                            // Gson returns null for JSON null, which is why the alerts are read as
                            // extra?.topAlerts.
                            val extra = gson.fromJson(
                                gson.toJson(pillarData.extras),
                                RiskExtra::class.java
                            )

                            // Both widths go in as plain Float values; AlertStatsExtraContent
                            // turns them into the Int widths that measureTextHeight takes.
                            AlertStatsExtraContent(alertStatsContentWidth.value, alertTextWidth.value, scrollState, extra?.topAlerts)

                        }
                        if (type == "sw_speeding") {
                            // Same JSON round trip, here reading the extras as SpeedingExtra so
                            // its speedingMagnitude can be passed on.
                            val extra = gson.fromJson(
                                gson.toJson(pillarData.extras),
                                SpeedingExtra::class.java
                            )
                            SpeedExtrasContent(
                                pillarData,
                                extra?.speedingMagnitude,
                                scrollState
                            )
                        }
                    }
                },
                showInfo
            )

            // The eco pillar shows its own content in place of the history chart.
            if (type == "sw_eco") {
                EcoExtraContent(data, pillarData)
            } else {
                PerformanceChart(reportedPillarName = stringResource(R.string.historical_performance_graph), data, pillarData)
            }

            // Graphs for the hardware pillars: one score graph per hardware pillar,
            // titled with that hardware pillar's name
            if (pillarData.isHardware) {
                // The TypeToken keeps the generic ArrayList<Pillar> type at runtime, so Gson
                // builds Pillar objects rather than generic maps.
                val typeList = object : TypeToken<ArrayList<Pillar>>() {}.type
                // For hardware pillars the extras are read as the list of sub-pillars.
                val hardwarePillars = gson.fromJson<List<Pillar>>(gson.toJson(pillarData.extras), typeList)
                for (hardwarePillar in hardwarePillars) {
                    // Each sub-pillar is flagged as hardware before its name and history are
                    // looked up.
                    hardwarePillar.isHardware = true
                    // Falls back to an empty title when there is no localized name.
                    val reportedPillarName = hardwarePillar.getLocalizedName(
                        LocalContext.current) ?: ""
                    val pillarScoreGraphExtra =
                        data.getHistoricalData(hardwarePillar)
                    // Uses the same two-point minimum as PerformanceChart, so sub-pillars without
                    // enough history get no card.
                    if (pillarScoreGraphExtra.size >= 2) {
                        ExpandablePillarGraph(reportedPillarName, hardwarePillar.type, pillarScoreGraphExtra)
                    }
                }
            }

            Spacer(
                modifier = Modifier
                    .height(BrightmileTheme.spacing.medium)
            )
        }
    }
}

@Composable
fun AlertStatsExtraContent(
    alertStatsContentWidth: Float,
    messageWidth: Float,
    scrollState: ScrollState,
    alertStatsCollection: AlertStatsCollection?,
) {
    // The open state lives only while this content stays in composition.
    var expanded by remember { mutableStateOf(false) }

    // Must run before topAlerts is read on the next line.
    alertStatsCollection?.ensureTopAlertsPopulated()
    // Drops null entries and zero counts, so the height estimate and the shown list cover the same
    // alerts.
    val topAlerts = alertStatsCollection?.topAlerts?.filterNotNull()?.filter { it.count > 0 }

    val titleText = stringResource(R.string.dashboard_rating_view_risk_extra_details_title)
    // The title is measured at the full content width because it spans the column, while messages
    // use the narrower message width.
    val titleTextHeight = measureTextHeight(
        text = titleText,
        textStyle = BrightmileTheme.typography.title,
        width = alertStatsContentWidth.toInt()
    ).dp

    // Matches the header of RiskPillarTopAlerts: divider, then the title padded above and below
    val titleHeight =
        BrightmileTheme.dimensions.dividerHeight + BrightmileTheme.dimensions.padding + titleTextHeight + BrightmileTheme.dimensions.padding

    // Example: two alerts whose messages measure 45 and 80 with a medium spacing of 16 give (60 +
    // 16) + (80 + 16) = 172.
    val alertsHeight = topAlerts?.fold(0f) { acc, alertStats ->
        val textMessage = getMessageForAlertStat(alertStats)

        val textHeight = measureTextHeight(
            text = textMessage,
            textStyle = BrightmileTheme.typography.body,
            width = messageWidth.toInt()
        )

        // Each row counts at least 60 because the count box is 60dp square whatever the message
        // height, plus one medium spacing per row.
        acc + textHeight.coerceAtLeast(minAlertRowHeight.value) + BrightmileTheme.spacing.medium.value
    }

    val bottomPadding = BrightmileTheme.dimensions.padding * 2
    // alertsHeight is null when there is no collection, and it then counts as 0.
    val totalHeight = titleHeight + (alertsHeight ?: 0f).dp + bottomPadding

    // The expand button is not shown at all when no alert has a positive count.
    if (topAlerts != null && topAlerts.isNotEmpty()) {
        ExpandablePillarButton(
            expanded = expanded,
            highlighted = false,
            collapsedLabel = stringResource(R.string.risk_events_breakdown_closed),
            expandedLabel = stringResource(R.string.risk_events_breakdown_exit),
            onClick = { expanded = expanded.not() },
            expandedHeight = totalHeight,
            scrollState = scrollState,
            hiddenContent = {
                RiskPillarTopAlerts(
                    topAlerts = topAlerts
                )
            }
        )
    }
}

@Composable
fun RiskPillarTopAlerts(
    topAlerts: List<AlertStats>,
    showHeader: Boolean = true,
) {

    // showHeader is passed to each RiskRow as showCount; the divider and title are drawn either
    // way.
    Column(
        modifier = Modifier
            .padding(horizontal = BrightmileTheme.spacing.medium)
    ) {
        HorizontalDivider(
            modifier = Modifier
                .height(BrightmileTheme.dimensions.dividerHeight)
                .fillMaxWidth(),
            color = BrightmileTheme.colors.divider
        )

        Text(
            text = stringResource(R.string.dashboard_rating_view_risk_extra_details_title),
            modifier = Modifier
                .padding(vertical = BrightmileTheme.dimensions.padding),
            color = BrightmileTheme.colors.text,
            textAlign = TextAlign.Start,
            style = BrightmileTheme.typography.title
        )

        topAlerts.forEach { alertStatsItem ->
            RiskRow(
                message = getMessageForAlertStat(alert = alertStatsItem),
                iconRes = PoiResources.getPoiIcon(alertStatsItem.alertCode),
                count = alertStatsItem.count,
                showCount = showHeader
            )
        }
    }
}

@Composable
fun getMessageForAlertStat(alert: AlertStats): String {
    val code = alert.alertCode
    return stringResource(PoiResources.getPoiTipText(code))
}

@Composable
fun RiskRow(
    message: String,
    iconRes: Int,
    count: Int,
    showCount: Boolean = true
) {
    Row(
        modifier = Modifier
            .padding(bottom = BrightmileTheme.dimensions.padding)
            .background(BrightmileTheme.colors.rowBackground),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = message,
            modifier = Modifier
                .width(rowPadding)
                .height(rowInset)
        )

        // Without a count, a medium spacer takes the place of the count box.
        if (showCount) {
            Box(
                modifier = Modifier.size(minAlertRowHeight),
                contentAlignment = Alignment.Center
            ) {
                // Shrink the font as the count gets longer
                val defaultFontSize = 38.sp
                // Font size by digit count: up to two digits 38sp, three digits 30sp, four or more
                // 20sp. For example, 150 gives 30sp and 1200 gives 20sp, and a single line with
                // ellipsis keeps longer counts inside the box.
                val mediumFontSize = if (count.toString().length > 2) 30.sp else defaultFontSize
                val fontSize = if (count.toString().length > 3) 20.sp else mediumFontSize
                Text(
                    text = count.toString(),
                    color = BrightmileTheme.colors.text,
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = displayFontFamily,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }else {
            Spacer(Modifier.width(BrightmileTheme.spacing.medium))
        }

        // The message takes whatever width the icon and count box leave.
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = BrightmileTheme.colors.text,
            style = BrightmileTheme.typography.caption
        )
    }
}

/** The legend kind a dashboard card shows under its chart; the same constants as [LegendType]. */
typealias DashboardCardType = LegendType

/** The chart kind of a pillar graph card, naming the legend it shows; see [LegendType]. */
typealias ChartType = LegendType

/** Height of the pillar history chart on the pillar screen. */
val performanceChartHeight = 200.dp

/** Height of a history chart inside an expandable pillar graph card. */
val expandableChartHeight = 200.dp

/** Height of a pillar history chart in a graph card. */
fun chartHeight() = performanceChartHeight

/**
 * A titled graph card: the title, a divider, the content laid out in a column and the legend for
 * [cardType] (a spacer when it is null).
 */
@Composable
fun DashboardCard(
    title: String,
    cardType: DashboardCardType? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The content lambda is placed in a Column, so callers get the ColumnScope their content is
    // declared with.
    PillarExpandableGraphCard(title = title, legendType = cardType) {
        Column(content = content)
    }
}

/** A [DashboardCard] whose legend follows [chartType]. */
@Composable
fun pillarExpandableGraphCard(
    title: String,
    chartType: ChartType? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // Passes chartType straight through as the card type.
    DashboardCard(title = title, cardType = chartType, content = content)
}

/** [ExpandablePillarGraph] for one violation's history. */
@Composable
fun expandablePillarGraph(title: String, violation: String?, data: List<PillarScoreGraphItem>) {
    // Hands the violation over as the pillar type of the chart.
    ExpandablePillarGraph(title, violation, data)
}

/**
 * A card whose title row opens and closes the content below it. The open state starts at
 * [expandedByDefault] and lives only while the card stays in composition.
 */
@Composable
fun GenericExpandableCard(
    title: String,
    expandedByDefault: Boolean = false,
    content: @Composable () -> Unit
) {
    // remember has no key, so a later change to expandedByDefault does not affect a card that is
    // already composed.
    var expanded by remember { mutableStateOf(expandedByDefault) }
    Column(
        modifier = Modifier
            .padding(top = BrightmileTheme.spacing.medium)
            .clip(RoundedCornerShape(BrightmileTheme.shapes.cardRadius))
            .background(BrightmileTheme.colors.surface)
    ) {
        // The whole title row is the click target, and toggling recomposes the card to show or
        // hide the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(BrightmileTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 0.9 and 0.1 weights split the row between the title and the arrow.
            Text(
                text = title,
                modifier = Modifier.weight(0.9f),
                color = BrightmileTheme.colors.textPrimary,
                style = BrightmileTheme.typography.body
            )
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .width(10.dp)
                    .rotate(if (expanded) 180f else 0f)
                    .weight(0.1f),
                colorFilter = ColorFilter.tint(BrightmileTheme.colors.textPrimary)
            )
        }
        // Closed content is not composed at all, so an embedded chart view is created on opening
        // and dropped on closing.
        if (expanded) {
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = BrightmileTheme.colors.divider
            )
            content()
            Spacer(modifier = Modifier.height(BrightmileTheme.spacing.medium))
        }
    }
}
