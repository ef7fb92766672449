/*
 * Shows a one-page walkthrough popup about leaderboards. It resolves a title and a body from
 * string resources, wraps them in a PopUpWalkThroughState with no top padding, and renders that
 * through walkthroughPopupPage inside BrightmileTheme and a full-width centred Column. Because
 * step and totalSteps are both 1, the previous and next callbacks are empty, and only
 * stepsComplete passes the caller's action through.
 */
package app.walkthrough2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import ui.autosize.PopUpWalkThroughState
import ui.autosize.walkthroughPopupPage
import theme.BrightmileTheme

/**
 * Single-page walkthrough popup introducing the leaderboards.
 *
 * @param context A [Context] passed on to the popup page.
 * @param stepsComplete Invoked when the walkthrough is finished.
 */
@Composable
fun LeaderboardsWalkthrough(
    context: Context,
    stepsComplete: ()-> Unit
) {
    val title = stringResource(id = R.string.leaderboard_help_title)
    val content = stringResource(id = R.string.leaderboard_onboarding_tooltip)
    BrightmileTheme {
        // Centres the page on both axes, unlike the score chart popup, which keeps default
        // alignment and a 48 dp top gap.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, content = {
            walkthroughPopupPage(
                context = context,
                popUpWalkThroughState = PopUpWalkThroughState(title, content, paddingTop = 0.dp),
                step = 1,
                totalSteps = 1,
                prevStep = { },
                nextStep = {},
                stepsComplete = stepsComplete
            )
        })
    }
}
