/*
 * Shows a step-by-step popup walkthrough for one driving pillar, drawn over a row of pillar icons
 * with the chosen pillar highlighted. showPillarWalkthrough keeps the current step index in
 * remembered state and rebuilds the page array from getPillarWalkthroughPages on each composition.
 * It hands the page at that index to walkthroughPopupPage, along with next and previous callbacks.
 * Those callbacks move the index by one and log the analytics screen that getStepText maps to the
 * new step. Most pages embed pillarTopContent, which works out each icon's score and target from
 * the Scores and Targets passed down.
 */
package app.walkthrough2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppSession
import app.walkthrough.Spacing
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.Targets
import com.oblazo.zenefleet.view.dashboard.PillarIcon
import ci.AnalyticsEvents
import theme.BrightmileTheme
import theme.ThemeFlags
import ui.autosize.Alignment
import ui.autosize.PopUpWalkThroughState
import ui.autosize.walkthroughPopupPage

/**
 * Precondition: pillarType must be one of the seven types that getPillarWalkthroughPages knows,
 * and initialStep must lie in 0 until that type's page count, because the page array is indexed
 * directly with the step. The initial step's screen is not logged here; only moves made through
 * onNext and onPrevious are logged. stepsComplete is passed straight through, so
 * walkthroughPopupPage decides when it fires.
 */
@Composable
fun showPillarWalkthrough(
    context: Context,
    pillarType: String,
    scores: Scores,
    targets: Targets,
    parameters: Parameters? = null,
    initialStep: Int = 0,
    stepsComplete: () -> Unit,
) {
    // Remembered without keys, so the index survives recomposition and is seeded only once; a
    // later change to initialStep does not reset it.
    val step = remember { mutableIntStateOf(initialStep) }

    // Keyed on the state object rather than its value, so the same callback is kept across steps
    // and reads step.value only when invoked. The increment runs before the lookup, so the logged
    // screen is the one being moved to: on sw_risk at step 0 it logs RISK_WALKTHROUGH_2.
    val onNext = remember(step, pillarType) {
        val action: () -> Unit = {
            step.value += 1
            getStepText(pillarType, step.value)?.let { screenId ->
                AppSession.getInstance().logScreen(screenId)
            }
        }
        NextStepWrapper(action)
    }


    // Mirrors onNext with the decrement first, so moving from step 1 back to 0 on sw_speeding logs
    // SPEEDING_WALKTHROUGH_1.
    val onPrevious = remember(step, pillarType) {
        val action: () -> Unit = {
            step.value -= 1
            getStepText(pillarType, step.value)?.let { screenId ->
                AppSession.getInstance().logScreen(screenId)
            }
        }
        PreviousStepWrapper(action)
    }

    // Not remembered: the array is rebuilt on each composition, reading string resources and the
    // compact-layout flag every time, and its size is reported as totalSteps.
    val walkthroughPages = getPillarWalkthroughPages(
        pillarType,
        parameters,
        scores,
        targets
    )

    BrightmileTheme {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The step value indexes the array directly; a value below zero or at or past the
            // array size throws, so navigation has to stay within totalSteps.
            walkthroughPopupPage(
                context = context,
                popUpWalkThroughState = walkthroughPages[step.value],
                step = step.value,
                totalSteps = walkthroughPages.size,
                prevStep = onPrevious,
                nextStep = onNext,
                stepsComplete = stepsComplete
            )
        }
    }
}

/**
 * Returns the ordered pages for one pillar: the first page carries the pillar's title, and later
 * pages use an empty title and set where the bubble sits. sw_risk and sw_eco have 3 pages and the
 * other five known types have 2, matching the step entries in getStepText. A page added here
 * without a matching entry there is shown but never logged.
 */
@Composable
fun getPillarWalkthroughPages(
    pillarType: String,
    parameters: Parameters? = null,
    scores: Scores,
    targets: Targets,
): Array<PopUpWalkThroughState> {
    // Compact layouts use the shared spacing value; otherwise the icon row is pushed 175dp down.
    val paddingTop = if (ThemeFlags.isCompactLayout()) Spacing.spacing else 175.dp
    // One lambda shared by every page that shows the icon row, so all pages of a pillar highlight
    // the same icon.
    val pageContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(top = paddingTop)
        ) {
            pillarTopContent(pillarType, parameters,  scores, targets)
        }
    }

    val arrowAlignment = ArrowAlignment.instance

    // Strings are resolved inside each branch, so only the chosen pillar's resources are read.
    return when (pillarType) {
        "sw_risk" -> {
            val title = stringResource(R.string.dashboard_risk_info_title)
            val copy = stringResource(R.string.dashboard_risk_info_description)
            val copy2 = stringResource(R.string.Risk_Tutorial_Details_Text2)
            val copy3 = stringResource(R.string.Risk_Tutorial_Details_Text3)
            // The third risk page uses a right arrow as its top content in place of the icon row,
            // so the icons are not drawn on that step; the second page keeps the row and adds a
            // left arrow as middle content.
            arrayOf(
                PopUpWalkThroughState(
                    title = title,
                    htmlCopy = copy,
                    paddingTop = 0.dp,
                    topContent = pageContent
                ),

                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy2,
                    paddingTop = 0.dp,
                    bubblePosition = Alignment.LEFT,
                    topContent = pageContent,
                    midContent = arrowAlignment.arrowLeft()
                ),

                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy3,
                    paddingTop = 0.dp,
                    bubblePosition = Alignment.RIGHT,
                    topContent = arrowAlignment.arrowRight()
                )
            )
        }

        "sw_speeding" -> {
            val title = stringResource(R.string.dashboard_speeding_info_title)
            val copy = stringResource(R.string.dashboard_speeding_info_copy)
            val copy2 = stringResource(R.string.speeding_tutorial_details_text2)
            // Only the second speeding page adds a centred arrow as middle content; the
            // distraction and fatigue pages use the same centred bubble without one.
            arrayOf(
                PopUpWalkThroughState(
                    title = title,
                    htmlCopy = copy,
                    paddingTop = 0.dp,
                    topContent = pageContent,
                ),
                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy2,
                    paddingTop = 0.dp,
                    bubblePosition = Alignment.CENTER,
                    topContent = pageContent,
                    midContent = arrowAlignment.arrowCenter()
                )
            )
        }

        "sw_distraction" -> {
            val title = stringResource(R.string.dashboard_distractions_info_title)
            val copy = stringResource(R.string.dashboard_distractions_info_description)
            val copy2 = stringResource(R.string.distraction_tutorial_details_text2)
            arrayOf(
                PopUpWalkThroughState(
                    title = title,
                    htmlCopy = copy,
                    paddingTop = 0.dp,
                    topContent = pageContent,
                ),
                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy2,
                    paddingTop = 0.dp,
                    bubblePosition = Alignment.CENTER,
                    topContent = pageContent
                )
            )
        }

        "sw_fatigue" -> {
            val title = stringResource(R.string.dashboard_fatigue_info_title)
            val copy = stringResource(R.string.fatigue_tutorial_details_text1)
            val copy2 = stringResource(R.string.fatigue_tutorial_details_text2)
            arrayOf(
                PopUpWalkThroughState(
                    title = title,
                    htmlCopy = copy,
                    paddingTop = 0.dp,
                    topContent = pageContent
                ),
                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy2,
                    paddingTop = 0.dp,
                    bubblePosition = Alignment.CENTER,
                    topContent = pageContent
                )
            )
        }

        "sw_braking" -> {
            val title = stringResource(R.string.eco_harsh_braking_title)
            val copy: String = stringResource(R.string.harsh_braking_onboarding_1)
            val copy2 = stringResource(R.string.harsh_braking_onboarding_2)
            // Braking and acceleration both place the second bubble on the right, and neither adds
            // an arrow.
            arrayOf(
                PopUpWalkThroughState(
                    title = title,
                    htmlCopy = copy,
                    paddingTop = 0.dp,
                    topContent = pageContent
                ),

                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy2,
                    paddingTop = 0.dp,
                    topContent = pageContent,
                    bubblePosition = Alignment.RIGHT
                )
            )
        }

        "sw_acceleration" -> {
            val title = stringResource(R.string.eco_harsh_acceleration_title)
            val copy = stringResource(R.string.harsh_acceleration_onboarding_1)
            val copy2 = stringResource(R.string.harsh_acceleration_onboarding_2)
            arrayOf(
                PopUpWalkThroughState(
                    title = title,
                    htmlCopy = copy,
                    paddingTop = 0.dp,
                    topContent = pageContent
                ),

                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy2,
                    paddingTop = 0.dp,
                    bubblePosition = Alignment.RIGHT,
                    topContent = pageContent
                )
            )
        }

        "sw_eco" -> {
            val title = stringResource(R.string.eco)
            val copy = stringResource(R.string.eco_tutorial_details_text1)
            val copy2 = stringResource(R.string.eco_tutorial_details_text2)
            val copy3 = stringResource(R.string.eco_tutorial_details_text3)
            // Both later eco pages keep the icon row and a right-hand bubble; the eco icon is in
            // the row only when the eco flag is on.
            arrayOf(
                PopUpWalkThroughState(
                    title = title,
                    htmlCopy = copy,
                    paddingTop = 0.dp,
                    topContent = pageContent,
                ),

                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy2,
                    paddingTop = 0.dp,
                    bubblePosition = Alignment.RIGHT,
                    topContent = pageContent
                ),

                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = copy3,
                    paddingTop = 0.dp,
                    bubblePosition = Alignment.RIGHT,
                    topContent = pageContent
                )
            )
        }

        else -> {
            // An empty array leaves no valid step index for showPillarWalkthrough.
            arrayOf<PopUpWalkThroughState>()
        }
    }
}

/**
 * Draws one icon per pillar in an evenly weighted row and marks every icon except pillarType's as
 * inactive. The set of pillars depends on the eco flag, so a pillarType missing from the current
 * set leaves every icon inactive, for example sw_eco while eco is off.
 */
@Composable
fun pillarTopContent(pillarType: String, parameters: Parameters? = null,  scores: Scores, targets: Targets) {

    // A null mileage counts as 0.0, and missing parameters give a threshold of 10000.0: mileage 50
    // with no parameters gives 50 < 10000, so the result is true.
    val isBusinessMilesTrip =
        (scores.businessMileage ?: 0.0) < (parameters?.weeklyMinBusinessMileage?.toDouble() ?: 10000.0)
    // Exact-zero check that matters when the threshold is 0 or below; with threshold 0 and mileage
    // 0.0 the comparison above is false but this is true. A null mileage makes this false.
    val hasNoBusinessMiles = scores.businessMileage == 0.0

    // Each entry: (pillar type, unit, score) paired with the pillar's target
    val pillarIconData = if (ThemeFlags.isEcoEnabled()) {
        // Eco on: five pillars with eco last; a missing pillar score shows as 0.0.
        listOf(
            Triple(
                "sw_risk",
                "events",
                scores.pillars.risk?.score ?: 0.0
            ) to targets.risk,
            Triple(
                "sw_speeding",
                "percentage",
                scores.pillars.speeding?.score ?: 0.0
            ) to targets.speeding,
            Triple(
                "sw_distraction",
                "events",
                scores.pillars.distraction?.score ?: 0.0
            ) to targets.distraction,
            Triple(
                "sw_fatigue",
                "events",
                scores.pillars.fatigue?.score ?: 0.0
            ) to targets.fatigue,
            Triple(
                "sw_eco",
                "events",
                scores.pillars.eco?.score ?: 0.0
            ) to targets.eco
        )
    } else {
        // Eco off: six pillars, with acceleration and braking in place of eco, paired with the
        // harshAcceleration and harshBraking targets.
        listOf(
            Triple(
                "sw_risk",
                "events",
                scores.pillars.risk?.score ?: 0.0
            ) to targets.risk,
            Triple(
                "sw_speeding",
                "percentage",
                scores.pillars.speeding?.score ?: 0.0
            ) to targets.speeding,
            Triple(
                "sw_distraction",
                "events",
                scores.pillars.distraction?.score ?: 0.0
            ) to targets.distraction,
            Triple(
                "sw_fatigue",
                "events",
                scores.pillars.fatigue?.score ?: 0.0
            ) to targets.fatigue,
            Triple(
                "sw_acceleration",
                "events",
                scores.pillars.acceleration?.score ?: 0.0
            ) to targets.harshAcceleration,
            Triple(
                "sw_braking",
                "events",
                scores.pillars.braking?.score ?: 0.0
            ) to targets.harshBraking
        )
    }



    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each column gets weight 1/size, which is 0.2 with five pillars or about 0.167 with six;
        // weights are relative, so the columns share the width equally either way.
        pillarIconData.forEach { (pillarListEnum, target) ->
            Column(
                modifier = Modifier
                    .weight(1f / pillarIconData.size),
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally,
            ) {
                // Pillar receives the type, then the score, then the unit, which is not the
                // Triple's order. Either mileage check sets hasNoTrips, and NoOpAction makes taps
                // on the icons do nothing.
                PillarIcon(
                    Pillar(pillarListEnum.first, pillarListEnum.third, pillarListEnum.second),
                    target,
                    hasNoTrips = isBusinessMilesTrip || hasNoBusinessMiles,
                    onClick = NoOpAction,
                    isInactive = pillarType != pillarListEnum.first
                )
            }
        }
    }
}

/**
 * Returns the analytics screen name for the given walkthrough step of a pillar, or null if there is none.
 */
fun getStepText(pillarType: String, step: Int): String? {
    // Step indices are zero-based and follow the page arrays from getPillarWalkthroughPages; any
    // step outside a type's pages, negatives included, returns null, so the callbacks log nothing.
    return when (pillarType) {
        "sw_risk" -> {
            // Three screens, one for each of the three risk pages.
            when (step) {
                0 -> AnalyticsEvents.RISK_WALKTHROUGH_1
                1 -> AnalyticsEvents.RISK_WALKTHROUGH_2
                2 -> AnalyticsEvents.RISK_WALKTHROUGH_3
                else -> null
            }
        }
        "sw_speeding" -> {
            when (step) {
                0 -> AnalyticsEvents.SPEEDING_WALKTHROUGH_1
                1 -> AnalyticsEvents.SPEEDING_WALKTHROUGH_2

                else -> null
            }
        }
        "sw_distraction" -> {
            when (step) {
                0 -> AnalyticsEvents.DISTRACTION_WALKTHROUGH_1
                1 -> AnalyticsEvents.DISTRACTION_WALKTHROUGH_2

                else -> null
            }
        }
        "sw_fatigue" -> {
            when (step) {
                0 -> AnalyticsEvents.FATIGUE_WALKTHROUGH_1
                1 -> AnalyticsEvents.FATIGUE_WALKTHROUGH_2

                else -> null
            }
        }
        "sw_eco" -> {
            // Three screens, one for each of the three eco pages.
            when (step) {
                0 -> AnalyticsEvents.ECO_WALKTHROUGH_1
                1 -> AnalyticsEvents.ECO_WALKTHROUGH_2
                2 -> AnalyticsEvents.ECO_WALKTHROUGH_3

                else -> null
            }
        }
        "sw_acceleration" -> {
            when (step) {
                0 -> AnalyticsEvents.ACCELERATION_WALKTHROUGH_1
                1 -> AnalyticsEvents.ACCELERATION_WALKTHROUGH_2

                else -> null
            }
        }
        "sw_braking" -> {
            when (step) {
                0 -> AnalyticsEvents.BRAKING_WALKTHROUGH_1
                1 -> AnalyticsEvents.BRAKING_WALKTHROUGH_2

                else -> null
            }
        }
        else -> null
    }
}
