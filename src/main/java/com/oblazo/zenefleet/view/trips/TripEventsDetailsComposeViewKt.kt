/*
 * Renders a trip's event pillars as an accordion list of Compose rows hosted in a classic
 * `ComposeView`. `setTripEventsView` draws a divider and a `TripAccordionEventHeader` for each
 * pillar. Each header keeps its own expanded flag, logs an analytics event when it opens, and only
 * then composes the body lambda it was given. That body turns the pillar's untyped extras into a
 * typed model by serializing them to JSON with gson and parsing them again. The pillar's type and
 * event type pick the model and the layout: risk alerts, a speeding graph, or a list of child
 * pillars. `TripDetailExtra` draws one icon-message-count row for the alert and child-pillar
 * cases.
 */
@file:JvmName("TripEventsDetailsComposeViewKt")

package com.oblazo.zenefleet.view.trips

import android.os.Bundle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.reflect.TypeToken
import com.oblazo.zenefleet.R
import ci.AnalyticsEvents
import app.AppSession
import app.alert.PoiResources
import app.util.rotateIfRtl
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.RiskExtra
import com.oblazo.zenefleet.model.SpeedingMagnitude
import theme.BrightmileTheme
import theme.BrightmileTextStyles
import com.oblazo.zenefleet.view.dashboard.getMessageForAlertStat
import com.oblazo.zenefleet.view.dashboard.gson
import com.oblazo.zenefleet.view.dashboard.pxToDp
import com.oblazo.zenefleet.view.dashboard.speedByMagAndRoadTypeGraph

/**
 * Shared size for the pillar icon in the header and for every icon in `TripDetailExtra` rows.
 */
private val iconSize = 32.dp

/**
 * Clickable header row that toggles its own expanded state. The optional content is emitted after
 * the row, so in the caller's `Column` it appears directly beneath the header, and only while
 * expanded.
 */
@Composable
fun TripAccordionEventHeader(
    pillar: Pillar,
    content: (@Composable () -> Unit)? = null
) {
    // Held with `remember`, so each header keeps its flag at its position in the composition but
    // loses it when that composition is disposed.
    val expanded = remember { mutableStateOf(false) }
    // Target angle 180 while expanded and 0 while collapsed, so the arrow icon animates into a
    // flipped position on open.
    val rotation = animateFloatAsState(targetValue = if (expanded.value) 180f else 0f, label = "")
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The flag is flipped before the check below, so the analytics event fires on
                // opening and never on collapsing.
                expanded.value = !expanded.value

                // If we are expanding, track the event
                if (expanded.value) {
                    val bundle = Bundle()
                    // The bundle carries only the pillar's analytics key under the shared pillar
                    // key constant.
                    bundle.putString(AnalyticsEvents.PILLAR_KEY, pillar.getAnalyticsKey())
                    AppSession.getInstance()
                        .logEvent(AnalyticsEvents.TRIP_EVENT_EXPANDED, bundle)
                }
            }
            .padding(BrightmileTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A pillar with no icon resource gets no icon, and the row starts with the spacer.
        pillar.icon?.let {
            Icon(
                imageVector = ImageVector.vectorResource(id = it),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .rotateIfRtl(),
                tint = BrightmileTheme.colors.primary
            )
        }

        Spacer(modifier = Modifier.width(BrightmileTheme.spacing.medium))

        val context = LocalContext.current
        // A null label becomes an empty string, so the text still lays out.
        val label = pillar.getEventLabelValueForTripView(context) ?: ""

        // For "score" pillars, the sanitized count is appended directly after the label in the
        // same primary body style. Any separator has to come from the label or count strings
        // themselves.
        if (pillar.getEventType() == "score") {
            Text(
                text = buildAnnotatedString {
                    withStyle(BrightmileTheme.typography.body.copy(color = BrightmileTheme.colors.primary).toSpanStyle()) {
                        append(label)
                    }
                    withStyle(BrightmileTheme.typography.body.copy(color = BrightmileTheme.colors.primary).toSpanStyle()) {
                        append(pillar.getSanitizedCount(LocalContext.current))
                    }
                },
                modifier = Modifier.weight(1f)
            )
        } else {
            // Every other event type shows just the label, using the same colour and style.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = BrightmileTheme.colors.primary,
                style = BrightmileTheme.typography.body
            )
        }

        Spacer(modifier = Modifier.width(BrightmileTheme.spacing.medium))

        // The arrow appears only when extras exist, the score is above zero (a null score counts
        // as 0.0), and the pillar is not a hardware pillar whose extras are an empty `ArrayList`.
        // For example, a score of 0.0 hides the arrow. The row stays clickable whether or not the
        // arrow is shown.
        if (pillar.getExtras() != null && (pillar.getScore() ?: 0.0) > 0.0
            && !(pillar.isHardware() && (pillar.getExtras() as? ArrayList<*>)?.isEmpty() == true)
        ) {
            // A fixed 30dp size combined with a 0.1 weight, next to the label's weight of 1, in
            // the row.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_expand),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .rotate(rotation.value)
                    .weight(0.1f),
                tint = BrightmileTheme.colors.primary
            )
        }
    }
    // The content is composed only while expanded, so collapsing removes it from the composition
    // entirely.
    if (expanded.value) {

        if (content != null) {
            content()
        }
    }

}

/**
 * One detail row showing an icon, a message and a count. `showCount` picks between an inline
 * "message count" layout and a large count in a fixed box followed by a caption.
 */
@Composable
fun TripDetailExtra(
    message: String,
    icon: Int,
    count: Int,
    showCount: Boolean = false,
    isHardware: Boolean = false
) {
    Row(
        modifier = Modifier
            .padding(
                start = BrightmileTheme.dimensions.medium,
                end = BrightmileTheme.dimensions.medium,
                bottom = BrightmileTheme.dimensions.medium
            )
            .background(BrightmileTheme.colors.surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // Non-hardware icons use `Color.Unspecified`, which draws the drawable in its own colours.
        // Hardware icons are tinted with the theme's primary colour.
        if (!isHardware) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = message,
                modifier = Modifier
                    .size(iconSize),
                tint = Color.Unspecified

            )
        } else {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = message,
                modifier = Modifier
                    .size(iconSize),
                tint = BrightmileTheme.colors.primary

            )
        }
        // Inline layout: the message, a 2dp gap, then the count in medium weight, all in body
        // style.
        if (showCount) {
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = message, // String
                color = BrightmileTheme.colors.primary,
                style = BrightmileTheme.typography.body
            )
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = count.toString(), // Int
                color = BrightmileTheme.colors.primary,
                style = BrightmileTheme.typography.body.copy(fontWeight = FontWeight.Medium)
            )
        } else {
            // Otherwise the count sits centred in a 43dp box at 22sp semibold, and the message
            // fills the remaining width as a caption.
            Box(
                modifier = Modifier
                    .size(43.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = count.toString(),
                    color = BrightmileTheme.colors.primary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = BrightmileTextStyles.fontFamily,
                    textAlign = TextAlign.Center
                )
            }
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(),
                color = BrightmileTheme.colors.primary,
                style = BrightmileTheme.typography.caption
            )
        }
    }
}

/**
 * Installs the trip events list into the given view. The list order of `pillars` is the display
 * order.
 */
fun setTripEventsView(view: ComposeView, pillars: ArrayList<Pillar>) {

    // Disposes the composition when the view tree's lifecycle is destroyed, rather than when the
    // view is merely detached.
    view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    view.setContent {

        BrightmileTheme {
            val width = remember { mutableStateOf(0.dp) }
            val context = LocalContext.current

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onSizeChanged { size ->
                        // Get the width of the parent Column in pixels
                        val rowWidthPx = size.width
                        // Convert width from pixels to dp
                        val rowWidthDp = pxToDp(rowWidthPx, context).dp
                        // Store the width in the state
                        width.value = rowWidthDp
                    }
            ) {

                // `map` is used only for its side effects. Each pillar emits a divider above its
                // accordion header.
                pillars.map { pillar ->
                    HorizontalDivider(
                        modifier = Modifier
                            .height(BrightmileTheme.dimensions.small)
                            .fillMaxWidth(),
                        color = BrightmileTheme.colors.outline
                    )
                    TripAccordionEventHeader(pillar) {

                        // Extras are untyped. A null value or an empty `List` yields an empty
                        // body, even though the header still expands.
                        val extras = pillar.getExtras()
                        if (extras != null && !(extras is List<*> && extras.isEmpty())
                        ) {

                            when {
                                // Software risk pillars: the extras are converted into a
                                // `RiskExtra` by serializing them and parsing again. Hardware
                                // pillars of this type fall through to the last branch.
                                pillar.getType() == "sw_risk" && !pillar.isHardware() -> {
                                    val json = gson.toJson(extras)
                                    val topAlerts =
                                        gson.fromJson(json, RiskExtra::class.java)?.topAlerts

                                    // Nothing is drawn unless the parsed top alerts exist and
                                    // report having alerts.
                                    if (topAlerts != null && topAlerts.hasAlerts()) {
                                        Column {

                                            topAlerts.topAlerts?.map {
                                                // The message text and the POI icon are both derived
                                                // from the alert stat. The icon is looked up by the
                                                // alert code.
                                                val message = getMessageForAlertStat(it)
                                                val icon = PoiResources.getPoiIcon(it.alertCode)
                                                // Alerts with a zero count are skipped, so only
                                                // alerts that actually occurred produce rows.
                                                if (it.count > 0) {
                                                    TripDetailExtra(
                                                        message,
                                                        icon,
                                                        it.count
                                                    )
                                                }
                                            }
                                        }
                                    }

                                }

                                // Software speeding pillars draw the magnitude and road-type
                                // graph, but only when the score is above zero.
                                pillar.getType() == "sw_speeding" && !pillar.isHardware() -> {
                                    if ((pillar.getScore() ?: 0.0) > 0.0) {
                                        val speedByMagAndRoadType =
                                            gson.fromJson(
                                                gson.toJson(extras),
                                                SpeedingMagnitude::class.java
                                            )
                                        // gson returns null when the JSON is the literal `null`,
                                        // and in that case no graph is drawn.
                                        if (speedByMagAndRoadType != null) {
                                            speedByMagAndRoadTypeGraph(speedByMagAndRoadType, Modifier, false)
                                        }
                                    }
                                }

                                else -> {
                                    // The remaining pillars show a body only for the "events" or
                                    // "score" event types. Their extras are read as a list of
                                    // child pillars.
                                    if (pillar.getEventType() == "events" ||
                                        pillar.getEventType() == "score"
                                    ) {
                                        // A `TypeToken` is needed because `ArrayList<Pillar>`
                                        // loses its element type at runtime. Without it, gson
                                        // would not produce `Pillar` objects.
                                        val pillarListType =
                                            object :
                                                TypeToken<ArrayList<Pillar>>() {}.type
                                        // If the extras do not serialize to a JSON array, gson
                                        // throws instead of returning an empty list.
                                        val dataPillars: List<Pillar> =
                                            gson.fromJson(gson.toJson(extras), pillarListType)
                                        Column {
                                            dataPillars.map {
                                                // A child with an empty or null events label is
                                                // skipped, and so is a child without a trip details
                                                // icon.
                                                val message = it.getEventsLabel(LocalContext.current)?:""

                                                if (message.isNotEmpty())
                                                it.getTripDetailsExtraIcon()?.let { iconRes ->
                                                    TripDetailExtra(
                                                        message,
                                                        iconRes,
                                                        it.getScore()?.toInt() ?: 0,
                                                        pillar.getEventType() == "score",
                                                        pillar.isHardware()
                                                    )
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
