/*
 * Shows a one-page walkthrough popup for the Notification Centre, built the same way as the
 * leaderboards popup. A title and a body come from string resources and go into a
 * PopUpWalkThroughState with zero top padding. walkthroughPopupPage draws it inside
 * BrightmileTheme and a centred, full-width Column. With a single step, the previous and next
 * handlers do nothing, so the popup ends only through stepsComplete.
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
 * Single-page walkthrough popup introducing the Notification Centre.
 *
 * @param context A [Context] passed on to the popup page.
 * @param stepsComplete Invoked when the walkthrough is finished.
 */
@Composable
fun NotificationsWalkthrough(
    context: Context,
    stepsComplete: ()-> Unit,
) {
    val title = stringResource(id = R.string.notification_centre_onboarding_title)
    val content = stringResource(id = R.string.notification_centre_onboarding_copy)
    BrightmileTheme {
        // The popup page sits centred horizontally and vertically, with no extra top padding from
        // its state.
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
