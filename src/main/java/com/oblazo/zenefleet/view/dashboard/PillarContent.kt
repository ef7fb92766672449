/*
 * Compose building blocks for the dashboard's pillar cards. PillarTitleViewCard stacks a
 * PillarEventHeader, two DecimalText columns for the pillar score and its target, and optional
 * graph content. The score's colour comes from colorForPillar. PillarExpandableGraphCard shows a
 * titled graph either directly or inside ExpandableCard, and keeps its own remembered expanded
 * flag. resolveContentState turns a Scores object and a mileage threshold into the
 * DashboardWidgetState that DecimalText and colorForPillar use to show a dash or a muted colour
 * instead of a plain number.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.Scores
import java.text.NumberFormat
import kotlin.math.roundToLong
import theme.BrightmileTheme
import theme.BrightmileTextStyles
import app.util.roundTo
import androidx.compose.foundation.ScrollState

/** The legend kinds a pillar graph can show; the same constants as [LegendType]. */
typealias GraphLegendType = LegendType

/** Rounds this value to the given number of decimals through [app.util.roundTo]. */
private fun Double.roundTo(decimals: Int): Double = roundTo(this, decimals)

/**
 * The expandable stat row under a pillar graph card: [ExpandablePillarButton] with the
 * revealed content's full height given as [height] and the screen's [state] to scroll.
 */
@Composable
fun ExpandableCard(
    expanded: Boolean,
    highlighted: Boolean,
    collapsedLabel: String?,
    expandedLabel: String?,
    onClick: () -> Unit,
    height: Dp,
    state: ScrollState? = null,
    hiddenContent: @Composable () -> Unit
) {
    // Only height and state are renamed, to expandedHeight and scrollState; every other argument
    // passes through unchanged.
    ExpandablePillarButton(
        expanded = expanded,
        highlighted = highlighted,
        collapsedLabel = collapsedLabel,
        expandedLabel = expandedLabel,
        onClick = onClick,
        expandedHeight = height,
        scrollState = state,
        hiddenContent = hiddenContent
    )
}

/**
 * Draws a number as styled text. The NO_TRIPS and NOT_ENOUGH_MILEAGE states show a muted dash
 * instead. Under the "ar" language the number is rounded to two decimals and shown with the
 * platform format. Otherwise it is rounded to one decimal and split into an integer part and a
 * smaller decimal part. For example, 3.0 shows just "3", and -0.4 shows "-0.4".
 */
@Composable
fun DecimalText(
    value: Double,
    color: Color,
    state: DashboardWidgetState = DashboardWidgetState.NORMAL,
    isSmall: Boolean = false,
    isTiny: Boolean = false
) {
    // The early return means no number is drawn at all for these states; any other state falls
    // through to the normal path.
    if (state == DashboardWidgetState.NO_TRIPS || state == DashboardWidgetState.NOT_ENOUGH_MILEAGE) {
        val dashSize = when {
            isTiny -> 8.sp
            isSmall -> 12.sp
            else -> 45.sp
        }
        Text(
            text = "-",
            color = BrightmileTheme.colors.muted,
            fontSize = dashSize,
            textAlign = TextAlign.Center
        )
        return
    }

    // isTiny is tested first, so it wins when both flags are set.
    val fontSize = when {
        isTiny -> 8.sp
        isSmall -> 14.sp
        else -> 48.sp
    }

    if (Locale.current.language == "ar") {
        // Arabic uses the platform number format with two decimals
        val fontWeight = if (isSmall) FontWeight.SemiBold else FontWeight.Bold
        // Scaling by 100, rounding to a long and dividing back gives two decimals: 1.236 becomes
        // 123.6, then 124, then 1.24 before the locale formatter runs.
        val formatted = NumberFormat.getInstance()
            .format((value * 100.0).roundToLong() / 100.0)
        Text(
            text = formatted,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center
        )
    } else {
        // The text of the rounded Double is split on the dot: 7.25 rounds to one decimal, and for
        // example "7.3" gives ["7", "3"].
        val rounded = value.roundTo(1).toString().split(".")
        val intPart = rounded[0].toInt()
        // A value with no fraction text gets a decimal part of 0, which drops the decimal span
        // below.
        val decPart = if (rounded.size > 1) rounded[1].toInt() else 0
        val intStyle = SpanStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = if (isSmall) FontWeight.SemiBold else FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = BrightmileTextStyles.fontFamily
        )
        val decimalSize = when {
            isTiny -> 5.sp
            isSmall -> 10.sp
            else -> 16.sp
        }
        // The decimal part is drawn smaller and left out when it is zero
        val decStyle = if (decPart == 0) {
            null
        } else {
            SpanStyle(
                color = color,
                fontSize = decimalSize,
                fontWeight = if (isSmall) FontWeight.SemiBold else FontWeight.Bold,
                fontStyle = FontStyle.Normal,
                fontFamily = BrightmileTextStyles.fontFamily
            )
        }
        // No colour or size is set on Text itself, because each span carries its own style.
        Text(
            text = buildAnnotatedString {
                withStyle(intStyle) {
                    // toInt turns "-0" into 0, so the sign would be lost for values between -1 and
                    // 0; this keeps "-0" when a decimal part follows. For example, -0.4 gives "-0"
                    // plus ".4".
                    append(if (rounded[0] == "-0" && decPart != 0) "-0" else intPart.toString())
                }
                if (decStyle != null) {
                    withStyle(decStyle) {
                        append(".")
                        append(decPart.toString())
                    }
                }
            },
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Builds the header title from the pillar's localized name, lowercased and then capitalized for
 * the current locale, with "hw_adas" shown fully in upper case. When eventType is set,
 * "percentage" adds a "% " prefix; otherwise the sentenceSuffix string is attached.
 * appendedScoreTitle adds a " / subtitle" tail in caption style. The optional help icon reports
 * pillar.type.
 */
@Composable
fun PillarEventHeader(
    pillar: Pillar,
    onHelpClicked: (String) -> Unit,
    showHelp: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BrightmileTheme.colors.surface)
            .padding(BrightmileTheme.dimens.padding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val context = LocalContext.current
        // A missing localized name becomes an empty title rather than null.
        var titleInfo: String = (pillar.getLocalizedName(context) ?: "")
            .lowercase()
            .capitalize(Locale.current)
        if (pillar.type == "hw_adas") {
            titleInfo = titleInfo.uppercase()
        }
        var separator = ""
        // subtitle is a val that every branch below assigns exactly once.
        val subtitle: String

        val eventType = pillar.eventType
        if (eventType == null) {
            subtitle = ""
        } else {
            if (pillar.eventType == "percentage") {
                titleInfo = "% $titleInfo"
            } else {
                pillar.sentenceSuffix?.let { suffixRes ->
                    val suffix = stringResource(suffixRes)
                    // For the "in" language code the suffix goes before the name; all other
                    // languages put it after.
                    titleInfo = if (Locale.current.language == "in") {
                        "$suffix $titleInfo"
                    } else {
                        "$titleInfo $suffix"
                    }
                }
            }
            val appendedScoreTitle = pillar.appendedScoreTitle
            if (appendedScoreTitle == null) {
                subtitle = ""
            } else {
                subtitle = stringResource(appendedScoreTitle)
                // separator is only set together with a non-empty subtitle, so a bare " / " never
                // appears.
                separator = " / "
            }
        }

        // The title takes a 0.9 weight, and the help icon takes 0.1 of the row.
        Row(
            modifier = Modifier.weight(0.9f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        BrightmileTheme.typography.body.copy(color = BrightmileTheme.colors.textPrimary).toSpanStyle()
                    ) {
                        append(titleInfo)
                    }
                    withStyle(
                        BrightmileTheme.typography.caption.copy(color = BrightmileTheme.colors.textSecondary).toSpanStyle()
                    ) {
                        append(separator)
                    }
                    withStyle(
                        BrightmileTheme.typography.caption.copy(color = BrightmileTheme.colors.textSecondary).toSpanStyle()
                    ) {
                        append(subtitle)
                    }
                }
            )
        }
        Spacer(modifier = Modifier.width(2.dp))
        if (showHelp) {
            // pillar.type is force-unwrapped on click; PillarTitleViewCard only shows this header
            // when the type is non-null.
            Image(
                painter = painterResource(id = R.drawable.helpcenter_translucent),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onHelpClicked(pillar.type!!) }
                    .weight(0.1f),
                colorFilter = ColorFilter.tint(BrightmileTheme.colors.icon)
            )
        }
    }
}

/**
 * Wraps a graph in a rounded surface card. With showStat, the graph sits inside ExpandableCard and
 * expanded toggles on each click. In that case subtitle and dpValue are required, because they are
 * force-unwrapped and a null throws. Without showStat the graph is always visible, and those
 * arguments are ignored.
 */
@Composable
fun PillarExpandableGraphCard(
    title: String,
    subtitle: String? = null,
    statText: String = stringResource(id = R.string.eco_graph_open),
    showStat: Boolean = false,
    legendType: GraphLegendType? = null,
    dpValue: Dp? = null,
    state: ScrollState? = null,
    graphContent: @Composable () -> Unit
) {
    // The expanded flag lives only in this composition; it resets when the card leaves the
    // composition.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .padding(top = BrightmileTheme.dimens.padding)
            .clip(RoundedCornerShape(BrightmileTheme.shapes.cardRadius))
            .background(BrightmileTheme.colors.surface)
    ) {
        if (showStat) {
            // The subtitle is the collapsed label and statText the expanded one, and the row is
            // always highlighted.
            ExpandableCard(
                expanded,
                true,
                subtitle!!,
                statText,
                onClick = { expanded = !expanded },
                height = dpValue!!,
                state = state
            ) {
                PillarExpandableGraphContent(title, legendType, graphContent)
            }
        } else {
            PillarExpandableGraphContent(title, legendType, graphContent)
        }
    }
}

/**
 * Lays out a title, a one-dp divider, the caller's graph, and then a legend chosen by legendType.
 */
@Composable
fun PillarExpandableGraphContent(
    title: String,
    legendType: GraphLegendType? = null,
    graphContent: @Composable () -> Unit
) {
    Text(
        text = title,
        modifier = Modifier.padding(BrightmileTheme.dimens.padding),
        color = BrightmileTheme.colors.textPrimary,
        style = BrightmileTheme.typography.body
    )
    Divider(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth(),
        color = BrightmileTheme.colors.divider
    )
    graphContent()
    // SPEED and TARGET get their legends; null or any other kind only leaves 30dp of space under
    // the graph.
    when (legendType) {
        GraphLegendType.SPEED -> speedGraphLegend()
        GraphLegendType.TARGET -> targetLegend()
        else -> Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Shows a pillar's header, then the pillar score and the target side by side, split by a vertical
 * divider, with optional graph content underneath.
 */
@Composable
fun PillarTitleViewCard(
    modifier: Modifier = Modifier,
    pillar: Pillar,
    contentState: DashboardWidgetState,
    target: Double,
    onHelpClicked: (String) -> Unit = { },
    graphContent: (@Composable () -> Unit)? = null,
    showHelp: Boolean = true
) {
    // The caller's modifier is applied after the clip and background, so padding passed in lands
    // inside the card's background.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(BrightmileTheme.shapes.cardRadius))
            .wrapContentHeight()
            .background(BrightmileTheme.colors.surface)
            .then(modifier)
    ) {
        // Skipping the header for a null type keeps the help icon's force-unwrap of pillar.type
        // from being reached.
        if (pillar.type != null) {
            PillarEventHeader(pillar, onHelpClicked, showHelp)
        }
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = BrightmileTheme.colors.divider
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(BrightmileTheme.colors.surface),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .padding(vertical = BrightmileTheme.dimens.padding)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null score is treated as 0.0; in no-data states DecimalText shows a dash
                // regardless.
                val pillarScore = pillar.score ?: 0.0
                DecimalText(
                    pillarScore,
                    colorForPillar(
                        pillar.score ?: 0.0,
                        target,
                        contentState,
                        pillar.eventType == "score"
                    ),
                    contentState
                )
                Text(
                    text = stringResource(id = R.string.dashboard_pillar_stat_fleet_average),
                    color = BrightmileTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = BrightmileTheme.typography.body
                )
            }
            Divider(
                modifier = Modifier
                    .width(1.dp)
                    .height(60.dp),
                color = BrightmileTheme.colors.divider
            )
            Column(
                modifier = Modifier
                    .padding(vertical = BrightmileTheme.dimens.padding)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The target always uses the default NORMAL state, so it is shown as a number even
                // when the score shows a dash.
                DecimalText(target, BrightmileTheme.colors.textPrimary)
                Text(
                    text = stringResource(id = R.string.dashboard_pillar_stat_target),
                    color = BrightmileTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = BrightmileTheme.typography.body
                )
            }
        }
        graphContent?.invoke()
    }
}

/**
 * Only NOT_ENOUGH_MILEAGE gives the muted colour; NO_TRIPS is coloured like normal data. For score
 * types a value at or above the target is positive, so 85 against 80 is positive. For other types
 * a value at or below the target is positive, so 3 against a target of 2 is negative.
 */
@Composable
fun colorForPillar(
    value: Double,
    target: Double,
    state: DashboardWidgetState,
    isScoreType: Boolean = false
): Color = when {
    state == DashboardWidgetState.NOT_ENOUGH_MILEAGE -> BrightmileTheme.colors.muted
    isScoreType -> if (value >= target) BrightmileTheme.colors.positive else BrightmileTheme.colors.negative
    else -> if (value <= target) BrightmileTheme.colors.positive else BrightmileTheme.colors.negative
}

/** [resolveContentState] for these scores. */
@JvmName("resolveScoresContentState")
fun Scores.resolveContentState(minMileage: Int): DashboardWidgetState =
    resolveContentState(this, minMileage)

/**
 * Checks run in order, and the trip check can override the mileage check. A null mileage counts as
 * 0, and a null trip count never gives NO_TRIPS. With mileage 50, minMileage 100 and 0 trips the
 * result is NO_TRIPS. With a null mileage and minMileage 0, the test 0 < 0 fails, so the result is
 * NORMAL.
 */
fun resolveContentState(scores: Scores, minMileage: Int): DashboardWidgetState {
    var state = DashboardWidgetState.NORMAL
    if ((scores.businessMileage ?: 0.0) < minMileage) {
        state = DashboardWidgetState.NOT_ENOUGH_MILEAGE
    }
    if (scores.businessTrips != null && scores.businessTrips == 0) {
        state = DashboardWidgetState.NO_TRIPS
    }
    return state
}
