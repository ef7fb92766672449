package app.walkthrough2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppSession
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.MeasurementSystem
import kotlin.math.roundToInt
import ui.autosize.PopUpWalkThroughState
import ui.autosize.walkthroughPopupPage
import theme.BrightmileTheme

/**
 * Single-page walkthrough popup explaining the score-over-time chart.
 *
 * [weeklyMinMileage] is a distance in metres; it is shown rounded in kilometres or miles,
 * depending on [measurementSystem]. Hardware products get their own title and copy.
 *
 * @param context A [Context] passed on to the popup page.
 * @param stepsComplete Invoked when the walkthrough is finished.
 */
@Composable
fun SingleScoreChart(context: Context, weeklyMinMileage: Int, measurementSystem: MeasurementSystem, stepsComplete: ()-> Unit) {
    val isHardwareProduct = AppSession.getAppType() == AppSession.AppType.HARDWARE
    // Any measurement system other than KM is labelled as miles.
    val distanceMeasurement = if(measurementSystem == MeasurementSystem.KM) stringResource(id = R.string.kilometers) else stringResource(id = R.string.miles)
    // weeklyMinMileage is in metres: times 0.001 gives kilometres, times 0.000621371 gives miles. For
    // example, 5000 gives 5.0 km or about 3.11 mi.
    val distanceMeasurementValue = if(measurementSystem == MeasurementSystem.KM) weeklyMinMileage.toDouble() * 0.001 else weeklyMinMileage.toDouble() * 0.000621371
    // The copy gets the rounded whole number first, then the unit name, so placeholders must
    // follow that order. Values under half a unit, such as 499 m, show as 0.
    val content = stringResource(if(isHardwareProduct) R.string.hw_score_over_time_onboarding_copy else R.string.score_over_time_onboarding_copy).format(
        distanceMeasurementValue.toFloat().roundToInt(),
        distanceMeasurement
    )
    val title = stringResource(id = if(isHardwareProduct) R.string.hw_score_over_time_onboarding_title else R.string.score_over_time_onboarding_title)

    BrightmileTheme {
        Column(modifier = Modifier.fillMaxWidth(), content = {
            walkthroughPopupPage(
                context = context,
                popUpWalkThroughState = PopUpWalkThroughState(title, content, paddingTop = 48.dp),
                step = 1,
                totalSteps = 1,
                prevStep = { },
                nextStep = {},
                stepsComplete = stepsComplete
            )
        })
    }
}
