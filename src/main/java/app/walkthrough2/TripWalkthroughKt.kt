/*
 * Drives a step-by-step popup walkthrough over the trip screens in Compose. TripWalkthrough keeps
 * the current step index and builds the page array for the walkthrough type from
 * getWalkthroughPages. It passes the page at that index, with previous and next callbacks, to
 * walkthroughPopupPage. Whenever the step or type changes, it looks up an analytics screen name
 * with getWalkthroughText and logs it through AppSession. The page set depends on the walkthrough
 * type and on whether AppSession reports the hardware app type, and the hardware app gets fewer
 * pages.
 */
package app.walkthrough2

import ci.AnalyticsEvents
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppSession
import com.oblazo.zenefleet.R
import androidx.compose.foundation.shape.CircleShape
import theme.BrightmileTheme
import theme.ThemeFlags
import ui.autosize.BubblePosition
import ui.autosize.PopUpWalkThroughState
import ui.autosize.walkthroughPopupPage

@Composable
fun TripWalkthrough(
    context: Context,
    tripWalkthroughType: TripWalkthroughType,
    initialStep: Int = 0,
    stepsComplete: () -> Unit,
) {
    // The step index survives recomposition, and initialStep is read only on the first
    // composition. It must be a valid index into the page array for the type, because it is used
    // directly to pick the page.
    val step = remember { mutableIntStateOf(initialStep) }
    // The key is the remembered state object, which never changes, so the lambda is created once
    // and the popup gets a stable callback. Changing intValue triggers a recomposition that shows
    // the new page.
    val nextStep: () -> Unit = remember(step) { { step.intValue++ } }
    val previousStep: () -> Unit = remember(step) { { step.intValue-- } }
    val screenLog = getWalkthroughText(tripWalkthroughType, step.intValue)
    // The effect is keyed on type and step, so each step is logged once when it is shown rather
    // than on every recomposition. A step with no name, such as HAS_TRIPS step 2, logs nothing.
    LaunchedEffect(tripWalkthroughType, step.intValue) {
        screenLog?.let {
            AppSession.getInstance().logScreen(it)
        }
    }
    // The array is rebuilt on each recomposition because it reads string resources.
    val walkthroughPages = getWalkthroughPages(tripWalkthroughType)

    BrightmileTheme() {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The current index and total count are passed so the popup can tell where the user
            // is, and stepsComplete is forwarded unchanged.
            walkthroughPopupPage(
                context
                ,
                walkthroughPages[step.intValue],
                step.intValue,
                walkthroughPages.size,
                previousStep,
                nextStep,
                stepsComplete
            )
        }
    }

}

/**
 * Draws a small menu icon in a white circle, centred across the full width. The welcome pages
 * after the first use it as topContent above the bubble.
 */
@Composable
internal fun TripWalkthroughWelcomeContent() {
    Row(
        modifier = Modifier.padding(top = 6.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .background(Color.White, CircleShape)
                    .padding(2.dp)
            ) {
                // Icon tint depends on whether the auto theme is active
                val tintColor = Color(if (ThemeFlags.autoThemeEnabled) 0xFF18303E else 0xFF002856)
                Image(
                    painter = painterResource(id = R.drawable.ic_hamburger_menu),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp, 24.dp),
                    colorFilter = ColorFilter.tint(tintColor)
                )
            }
        }

    }
}


// Screen name to log for the given walkthrough step, or null when the step has none
fun getWalkthroughText(
    tripWalkthroughType: TripWalkthroughType,
    step: Int,
) : String? {
    // Steps map zero-based, so step 0 gives STEP_1. WELCOME names steps up to 2 and HAS_TRIPS
    // names steps up to 1. Any other step, including a negative one, leaves the result null.
    var text: String? = null
    when (tripWalkthroughType) {
        TripWalkthroughType.WELCOME -> {
            if (step == 0) {
                text = AnalyticsEvents.TRIP_WALKTHROUGH_WELCOME_STEP_1
            } else if (step == 1) {
                text = AnalyticsEvents.TRIP_WALKTHROUGH_WELCOME_STEP_2
            } else if (step == 2) {
                text = AnalyticsEvents.TRIP_WALKTHROUGH_WELCOME_STEP_3
            }
        }
        TripWalkthroughType.HAS_TRIPS -> {
            if (step == 0) {
                text = AnalyticsEvents.TRIP_WALKTHROUGH_HAS_TRIPS_STEP_1
            } else if (step == 1) {
                text = AnalyticsEvents.TRIP_WALKTHROUGH_HAS_TRIPS_STEP_2
            }
        }
    }
    return text
}

/**
 * Composable only because stringResource needs a composition. For the hardware app, WELCOME has 2
 * pages and HAS_TRIPS has 1. Otherwise WELCOME has 3 pages and HAS_TRIPS has 2.
 */
@Composable
fun getWalkthroughPages(tripWalkthroughType: TripWalkthroughType): Array<PopUpWalkThroughState> {

    // The early return keeps the hardware app from falling through to the default page set.
    if (AppSession.getAppType() == AppSession.AppType.HARDWARE) {
        return when (tripWalkthroughType) {
            TripWalkthroughType.WELCOME -> {
                // Compared with the default set, this drops the second message page and keeps the
                // titled intro and the menu-icon page.
                arrayOf(
                    PopUpWalkThroughState(
                        title = stringResource(id = R.string.hw_walkthrough_trip_details_title),
                        htmlCopy = stringResource(id = R.string.hw_walkthrough_trip_list_message),
                        paddingTop = 170.dp
                    ),
                    PopUpWalkThroughState(
                        title = "",
                        htmlCopy = stringResource(id = R.string.hw_trip_list_tutorial_details_text3),
                        paddingTop = 0.dp,
                        bubblePosition = BubblePosition.RIGHT,
                        topContent = { TripWalkthroughWelcomeContent() }
                    ))
            }
            TripWalkthroughType.HAS_TRIPS -> {
                arrayOf(
                    PopUpWalkThroughState(
                        title = "",
                        htmlCopy = stringResource(id = R.string.hw_trip_list_tutorial_details_text6),
                        paddingTop = 170.dp,
                        bubblePosition = BubblePosition.CENTER
                    )
                )
            }
        }
    }

    return when (tripWalkthroughType) {
        TripWalkthroughType.WELCOME -> {
            arrayOf(
                PopUpWalkThroughState(
                    title = stringResource(id = R.string.walkthrough_trip_details_title),
                    htmlCopy = stringResource(id = R.string.walkthrough_trip_list_message),
                    paddingTop = 170.dp
                ),
                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = stringResource(id = R.string.walkthrough_trip_list_message_two),
                    paddingTop = 0.dp,
                    bubblePosition = BubblePosition.RIGHT,
                    topContent = { TripWalkthroughWelcomeContent() }
                ),
                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = stringResource(id = R.string.trip_list_tutorial_details_text3),
                    paddingTop = 0.dp,
                    bubblePosition = BubblePosition.RIGHT,
                    topContent = { TripWalkthroughWelcomeContent() }
                ))
        }

        // The first page uses a smaller top padding (48dp) than the centred second page (170dp).
        TripWalkthroughType.HAS_TRIPS -> {
            arrayOf(
                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = stringResource(id = R.string.trip_list_tutorial_details_text5),
                    paddingTop = 48.dp
                ),
                PopUpWalkThroughState(
                    title = "",
                    htmlCopy = stringResource(id = R.string.trip_list_tutorial_details_text6),
                    paddingTop = 170.dp,
                    bubblePosition = BubblePosition.CENTER
                )
            )
        }
    }
}
