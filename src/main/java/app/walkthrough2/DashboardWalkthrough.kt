/*
 * Runs a four-page dashboard walkthrough in Compose. DashboardWalkthrough keeps the current page
 * index in remembered state and builds an array of PopUpWalkThroughState pages, each with a title,
 * copy, a spacing value and a top-content composable. It passes the page at that index to
 * walkthroughPopupPage along with previous, next and complete callbacks. The Screen composables
 * draw each page's preview from fixed sample values with input turned off. Each step change is
 * reported through onStepChanged before the state is updated, and a LaunchedEffect logs the screen
 * name that stepKey returns for the new index.
 */
package app.walkthrough2

import ci.AnalyticsEvents
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.AppSession
import app.util.rotateIfRtl
import app.walkthrough.Spacing
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.SingleScoreItem
import com.oblazo.zenefleet.view.dashboard.PillarIcon
import dashboard.DashboardSingleScore
import theme.BrightmileTheme
import theme.ThemeFlags
import ui.autosize.PopUpWalkThroughState
import ui.autosize.walkthroughPopupPage

/**
 * The step index is used directly as content[step.intValue] and is not clamped here, so
 * initialStep and every index reached through onNext or onPrevious must stay within 0..3, the four
 * pages built below.
 */
@Composable
fun DashboardWalkthrough(
    context: Context,
    measurementSystem: MeasurementSystem,
    scores: Scores? = null,
    initialStep: Int = 0,
    stepsComplete: () -> Unit,
    onStepChanged: ((Int, String) -> Unit)? = null,
) {
    // remember keeps the index across recompositions, so initialStep is read only on the first
    // composition and later changes to that argument are ignored.
    val step = remember { mutableIntStateOf(initialStep) }

    // The callback gets the new index tagged "DASHBOARD" before the state changes. For example, on
    // page 1 the listener receives (2, "DASHBOARD") and then step becomes 2, which triggers a
    // recomposition with the third page.
    val onNext = {
        val next = step.intValue + 1
        onStepChanged?.invoke(next, "DASHBOARD")
        step.intValue = next
    }
    // This mirrors onNext with a decrement. From page 0 it would produce -1 and report that to the
    // listener, because no bound is checked in this lambda.
    val onPrevious = {
        val previous = step.intValue - 1
        onStepChanged?.invoke(previous, "DASHBOARD")
        step.intValue = previous
    }

    // Log tracking screen names
    LaunchedEffect(step.intValue) {
        // The effect restarts only when the index changes, so each page is logged once per visit.
        // stepKey returns null for indices outside 0..3, and then nothing is logged.
        stepKey(step.intValue)?.let { key ->
            AppSession.getInstance().logScreen(key)
        }
    }

    // Every title and copy below uses the hw_ string variant when the app type is HARDWARE and the
    // plain variant otherwise.
    val hwApp = AppSession.getAppType() == AppSession.AppType.HARDWARE
    // units1 and units2 resolve identically. units1 fills the page-2 copy and units2 fills the
    // page-3 copy.
    val units1 =
        (if (measurementSystem == MeasurementSystem.KM) {
            stringResource(R.string.kilometers)
        } else {
            stringResource(R.string.miles)
        })
    val units2 =
        (if (measurementSystem == MeasurementSystem.KM) {
            stringResource(R.string.kilometers)
        } else {
            stringResource(R.string.miles)
        })

    // The array order sets the page order, and its size of 4 is passed on as the page count and
    // matches the four keys in stepKey.
    val content =
        arrayOf(
            PopUpWalkThroughState(
                stringResource(
                    id =
                        if (hwApp) {
                            R.string.hw_dashboard_onboarding2_title
                        } else {
                            R.string.dashboard_onboarding2_title
                        },
                ),
                stringResource(
                    id =
                        if (hwApp) {
                            R.string.hw_dashboard_onboarding2_copy
                        } else {
                            R.string.dashboard_onboarding2_copy
                        },
                ),
                Spacing.spacing,
                topContent = {
                    Row {
                        // Page 1 previews the pillar icon row. Spacing.spacing is the spacing
                        // value passed to this page.
                        DashboardWalkthrough_Screen1_Content(scores)
                    }
                },
            ),
            PopUpWalkThroughState(
                stringResource(
                    id =
                        if (hwApp) {
                            R.string.hw_dashboard_onboarding3_title
                        } else {
                            R.string.dashboard_onboarding3_title
                        },
                ),
                String.format(
                    stringResource(
                        id =
                            if (hwApp) {
                                // The resolved copy is used as a format pattern, and units1 is its
                                // only argument.
                                R.string.hw_dashboard_onboarding3_copy
                            } else {
                                R.string.dashboard_onboarding3_copy
                            },
                    ),
                    units1,
                ),
                0.dp,
                topContent = {
                    Row(
                        modifier = Modifier.padding(top = if (ThemeFlags.isDisabled) 26.dp else 38.dp),
                    ) {
                        // The top padding is 26.dp when ThemeFlags.isDisabled is true and 38.dp
                        // otherwise, which shifts the sample score card down on this page.
                        DashboardWalkthrough_Screen2_Content(measurementSystem)
                    }
                },
            ),
            PopUpWalkThroughState(
                stringResource(
                    id =
                        if (hwApp) {
                            R.string.hw_dashboard_onboarding4_title
                        } else {
                            R.string.dashboard_onboarding4_title
                        },
                ),
                String.format(
                    stringResource(
                        id =
                            if (hwApp) {
                                R.string.hw_dashboard_onboarding4_copy
                            } else {
                                R.string.dashboard_onboarding4_copy
                            },
                    ),
                    if (measurementSystem == MeasurementSystem.KM) {
                        // The copy pattern receives two arguments in order: a number (10 for KM, 6
                        // otherwise) and then the units2 string.
                        10
                    } else {
                        6
                    },
                    units2,
                ),
                if (ThemeFlags.isDisabled) 36.dp else 51.dp,
                topContent = {
                    Row {
                        // Page 3 shows a no-trips score card with the same pillar row as page 1
                        // beneath it.
                        DashboardWalkthrough_Screen3_Content(scores, measurementSystem)
                    }
                },
            ),
            PopUpWalkThroughState(
                stringResource(
                    id =
                        if (hwApp) {
                            R.string.hw_dashboard_onboarding_get_help
                        } else {
                            R.string.dashboard_onboarding_get_help
                        },
                ),
                stringResource(
                    id =
                        if (hwApp) {
                            // The help page passes 0.dp spacing, and its top content is only the
                            // help icon from Screen4.
                            R.string.hw_dashboard_onboarding5
                        } else {
                            R.string.dashboard_onboarding5
                        },
                ),
                0.dp,
                topContent = {
                    DashboardWalkthrough_Screen4_Content()
                },
            ),
        )

    // content is built outside BrightmileTheme. Values read there, such as ThemeFlags, do not come from
    // this BrightmileTheme call.
    BrightmileTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // The popup gets the current page, its index and the total count, so it can decide
            // when to offer onPrevious, onNext or stepsComplete.
            walkthroughPopupPage(
                context,
                content[step.intValue],
                step.intValue,
                content.size,
                onPrevious,
                onNext,
                stepsComplete,
            )
        }
    }
}

/**
 * Every pillar value is 0.0. For a hardware app the pillar types and event types come from scores,
 * and a null scores gives an empty row. For other apps the list is fixed.
 */
@Composable
fun DashboardWalkthrough_Screen1_Content(scores: Scores? = null) {
    val hwApp = AppSession.getAppType() == AppSession.AppType.HARDWARE
    val pillarList: List<Triple<String?, String?, Double>> =
        if (hwApp) {
            // filterNotNull drops null pillars, and a null anywhere along the chain falls back to
            // emptyList.
            scores?.pillars?.hardwarePillars?.filterNotNull()?.map { pillar ->
                Triple(pillar.type, pillar.eventType, 0.0)
            } ?: emptyList()
        } else {
            // With ThemeFlags.isEnabled true there are five pillars ending in sw_eco. Otherwise
            // there are six, with sw_acceleration and sw_braking in place of sw_eco.
            if (ThemeFlags.isEnabled) {
                listOf(
                    Triple("sw_risk", "events", 0.0),
                    Triple("sw_speeding", "percentage", 0.0),
                    Triple("sw_distraction", "events", 0.0),
                    Triple("sw_fatigue", "events", 0.0),
                    Triple("sw_eco", "events", 0.0),
                )
            } else {
                listOf(
                    Triple("sw_risk", "events", 0.0),
                    Triple("sw_speeding", "percentage", 0.0),
                    Triple("sw_distraction", "events", 0.0),
                    Triple("sw_fatigue", "events", 0.0),
                    Triple("sw_acceleration", "events", 0.0),
                    Triple("sw_braking", "events", 0.0),
                )
            }
        }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Each pillar takes weight .2f. Row weights are relative, so five or six pillars each get
        // an equal share of the width.
        pillarList.forEach { (type, eventType, value) ->
            Column(
                modifier = Modifier.weight(.2f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Target 0.0, hasNoTrips false and an empty onClick make these icons display-only.
                PillarIcon(
                    pillar = Pillar(type, value, eventType), // fake score for the walkthrough
                    target = 0.0,
                    hasNoTrips = false,
                    onClick = {},
                    isInactive = false,
                )
            }
        }
    }
}

/**
 * Draws one highlighted, disabled score card with fixed sample values: score 100, week 23,
 * distance 20000 in the given measurement system, 10 trips and feed count 2.
 */
@Composable
fun DashboardWalkthrough_Screen2_Content(measurementSystem: MeasurementSystem) {
    // This modifier is chained onto the card modifier below. Its block installs no handling of its
    // own.
    val disabledPointerModifier =
        Modifier.pointerInput(Unit) {
            // No pointer handling
        }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = if (ThemeFlags.isDisabled) 18.dp else 4.dp)
                .wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // With ThemeFlags.isDisabled true the card has no padding. Otherwise it uses the theme's
        // screenPadding. The size is fixed at 145x120 dp.
        DashboardSingleScore(
            SingleScoreItem(
                100.0,
                null,
                week = 23,
                hasNextItem = false,
                hasPrevItem = false,
                distanceWithMeasurementSystem = Pair(20000.0, measurementSystem),
                trips = 10,
                feedCount = 2,
                minMileage = 1,
                mileage = 20000.0,
            ),
            Modifier
                .padding(all = if (ThemeFlags.isDisabled) 0.dp else BrightmileTheme.dimensions.screenPadding)
                .then(disabledPointerModifier),
            size = DpSize(145.dp, 120.dp),
            hasHighlight = true,
            disabled = true,
        )
    }
}

/**
 * Draws the no-trips version of the score card: zero distance, zero trips, zero feed count,
 * minMileage 1000 and the single_score_no_trips alternate title. The pillar row from Screen1 is
 * placed beneath it.
 */
@Composable
fun DashboardWalkthrough_Screen3_Content(
    scores: Scores?,
    measurementSystem: MeasurementSystem,
) {
    val disabledPointerModifier =
        Modifier.pointerInput(Unit) {
            // No pointer handling
        }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = if (ThemeFlags.isDisabled) 8.dp else 4.dp)
                .wrapContentSize(),
        horizontalArrangement = Arrangement.Center,
    ) {
        val singleScore =
            SingleScoreItem(
                100.0,
                null,
                alternateTitle = R.string.single_score_no_trips,
                week = 23,
                hasNextItem = false,
                hasPrevItem = false,
                distanceWithMeasurementSystem = Pair(0.0, measurementSystem),
                trips = 0,
                feedCount = 0,
                minMileage = 1000,
                mileage = 0.0,
            )
        // The Column stacks the centered card above the pillar row. Because that row comes from
        // Screen1_Content with the same scores, hardware apps with null scores show no icons here.
        Column(modifier = Modifier.fillMaxWidth()) {
            DashboardSingleScore(
                singleScore,
                Modifier.align(Alignment.CenterHorizontally).then(disabledPointerModifier),
                size = DpSize(145.dp, 120.dp),
                hasHighlight = true,
                disabled = true,
            )
            DashboardWalkthrough_Screen1_Content(scores)
        }
    }
}

/**
 * Draws a 24dp help-center icon aligned to the end of the row. rotateIfRtl is applied for
 * right-to-left layouts, and the empty contentDescription gives no text for accessibility
 * services.
 */
@Composable
fun DashboardWalkthrough_Screen4_Content() {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        Image(
            painterResource(R.drawable.helpcenter_foreground),
            contentDescription = "",
            modifier =
                Modifier
                    .size(24.dp, 24.dp)
                    .rotateIfRtl(),
        )
    }
}

/**
 * Maps page indices 0..3 to analytics screen keys and returns null for anything else. A page added
 * to content without a matching branch here would go unlogged.
 */
fun stepKey(step: Int): String? =
    when (step) {
        0 -> AnalyticsEvents.DASHBOARD_WALKTHROUGH_1
        1 -> AnalyticsEvents.DASHBOARD_WALKTHROUGH_2
        2 -> AnalyticsEvents.DASHBOARD_WALKTHROUGH_3
        3 -> AnalyticsEvents.DASHBOARD_WALKTHROUGH_4
        else -> null
    }
