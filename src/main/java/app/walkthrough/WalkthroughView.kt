/*
 * Draws one walkthrough, chosen by walkthroughType, with Jetpack Compose inside an Android View.
 * The host sets both lateinit callbacks and the data fields before composition. The state-backed
 * fields make Content run again whenever they change, while trophiesCount is a plain field read
 * only during composition. Content works out the measurement system from user settings, wraps
 * everything in a dimmed, padded box, and passes each walkthrough composable the data and
 * callbacks it needs.
 */
package app.walkthrough

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import app.AppSession
import app.walkthrough2.SingleScoreChart
import app.walkthrough2.LeaderboardsWalkthrough
import app.walkthrough2.NotificationsWalkthrough
import app.walkthrough2.TrophiesWalkthrough
import app.walkthrough2.TripWalkthrough
import app.walkthrough2.TripWalkthroughType
import app.walkthrough2.DashboardWalkthrough
import app.walkthrough2.showPillarWalkthrough
import walkthrough.modal.ModalWalkthrough
import theme.BrightmileTheme
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.Targets
import com.oblazo.zenefleet.model.UserProperties

class WalkthroughView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * This field is not observable state, so setting it after composition does not redraw by
     * itself.
     */
    var trophiesCount: Int = 0
    /**
     * Content reads both callbacks, so composing before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stepsComplete: () -> Unit
    lateinit var onStepChanged: (Int, String) -> Unit
    /**
     * Fields backed by mutableStateOf trigger recomposition of Content when assigned.
     */
    var userProperties: UserProperties? by mutableStateOf(null)
    var walkthroughType: WalkthroughType? by  mutableStateOf(null)
    var parameters: Parameters? by mutableStateOf(null)
    var pillarType: String? by mutableStateOf(null)
    var scores: Scores? by mutableStateOf(null)
    var targets: Targets? by mutableStateOf(null)

    @Composable
    override fun Content() {
        // Only the exact string "IMPERIAL" gives miles. Null properties, null settings or any
        // other value fall back to kilometres.
        val measurementSystem =
            if (userProperties?.settings?.measurementSystem == "IMPERIAL") MeasurementSystem.MILE else MeasurementSystem.KM
        BrightmileTheme {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0x66000000))
                .padding(16.dp)) {
                // A null type matches no branch and reaches else, which leaves only the dimmed
                // box.
                when (walkthroughType) {
                    WalkthroughType.WELCOME -> {
                        ModalWalkthrough(
                            context,
                            AppSession.getAppType(),
                            measurementSystem,
                            stepsComplete = stepsComplete
                        )
                    }
                    WalkthroughType.DASHBOARD -> {
                        DashboardWalkthrough(
                            context,
                            measurementSystem,
                            scores,
                            stepsComplete = stepsComplete,
                            onStepChanged = onStepChanged
                        )
                    }
                    WalkthroughType.DASHBOARD_SINGLESCORE_CHART -> {
                        // Null parameters, or a null weeklyMinBusinessMileage, pass 10000 instead.
                        val params = parameters
                        SingleScoreChart(
                            context,
                            params?.weeklyMinBusinessMileage ?: 10000,
                            measurementSystem,
                            stepsComplete
                        )
                    }
                    WalkthroughType.TROPHIES -> {
                        // The count comes from the fragment's TROPHY_COUNT argument and defaults
                        // to 0.
                        TrophiesWalkthrough(context, trophiesCount, stepsComplete)
                    }
                    WalkthroughType.LEADERBOARDS -> {
                        LeaderboardsWalkthrough(context, stepsComplete)
                    }
                    WalkthroughType.NOTIFICATIONS -> {
                        NotificationsWalkthrough(context, stepsComplete)
                    }
                    // Every pillar type runs the same call, and the pillarType string, not the
                    // enum value, tells showPillarWalkthrough which pillar to show.
                    WalkthroughType.PILLAR_RISK,
                    WalkthroughType.PILLAR_SPEEDING,
                    WalkthroughType.PILLAR_DISTRACTIONS,
                    WalkthroughType.PILLAR_FATIGUE,
                    WalkthroughType.PILLAR_ACCELERATION,
                    WalkthroughType.PILLAR_BRAKING,
                    WalkthroughType.PILLAR_ECO -> {
                        // pillarType, scores and targets must all be set before this branch
                        // composes, because a null in any of them throws NullPointerException at
                        // the !! operator.
                        showPillarWalkthrough(
                            context,
                            pillarType!!,
                            scores!!,
                            targets!!,
                            stepsComplete = stepsComplete
                        )
                    }
                    // The two trip types each map to a TripWalkthroughType value: WELCOME here and
                    // HAS_TRIPS below.
                    WalkthroughType.TRIP_WELCOME -> {
                        TripWalkthrough(
                            context,
                            TripWalkthroughType.WELCOME,
                            stepsComplete = stepsComplete
                        )
                    }
                    WalkthroughType.TRIP_HAS_TRIPS -> {
                        TripWalkthrough(
                            context,
                            TripWalkthroughType.HAS_TRIPS,
                            stepsComplete = stepsComplete
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
