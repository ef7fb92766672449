package app.walkthrough2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import theme.BrightmileTheme
import ui.autosize.PopUpWalkThroughState
import ui.autosize.walkthroughPopupPage

/**
 * Single-page walkthrough popup introducing the trophy cabinet.
 *
 * @param context A [Context] passed on to the popup page.
 * @param trophiesCount The number of trophies the driver has completed; shown under the copy when
 * above zero.
 * @param stepsComplete Invoked when the walkthrough is finished.
 */
@Composable
fun TrophiesWalkthrough(
    context: Context,
    trophiesCount: Int,
    stepsComplete: () -> Unit
) {
    val title = stringResource(id = R.string.trophy_help_title)
    val content = stringResource(id = R.string.trophy_help_details)
    val countContent: (@Composable () -> Unit)? = if (trophiesCount > 0) {
        {
            Text(
                "$trophiesCount",
                color = BrightmileTheme.colors.primary,
                style = BrightmileTheme.typography.title
            )
        }
    } else null
    BrightmileTheme {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, content = {
            walkthroughPopupPage(
                context = context,
                popUpWalkThroughState = PopUpWalkThroughState(title, content, paddingTop = 0.dp, midContent = countContent),
                step = 1,
                totalSteps = 1,
                prevStep = { },
                nextStep = {},
                stepsComplete = stepsComplete
            )
        })
    }
}
