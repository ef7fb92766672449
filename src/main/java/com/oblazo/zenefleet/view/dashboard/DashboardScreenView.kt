/*
 * Hosts the Compose dashboard and its help pages inside a classic Android View, so host code
 * drives it by assigning callbacks and observable properties. Each property is backed by Compose
 * state, so assigning it from outside recomposes whichever screen reads it. Content builds the
 * navigation controller, scroll state and coroutine scope and keeps them in fields, which lets
 * refresh, onPillarTourShown and scrollToTop act on the UI from outside composition. Until the
 * view has composed once, those fields are null and the outside calls do nothing. The start route
 * shows a loader until dashboardData is non-null, and pillar taps lead to per-pillar help routes.
 */
package com.oblazo.zenefleet.view.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.*
import androidx.compose.ui.platform.AbstractComposeView
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.AppSession
import ci.AnalyticsEvents
import com.oblazo.zenefleet.model.DashboardData
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.ScoresCardData
import com.oblazo.zenefleet.model.Targets
import com.oblazo.zenefleet.model.TrainingData
import com.oblazo.zenefleet.model.Trophy
import com.oblazo.zenefleet.model.UserProperties
import com.oblazo.zenefleet.model.server.Leaderboard
import com.oblazo.zenefleet.model.server.LeaderboardResponse
import com.oblazo.zenefleet.view.profile.Profile
import dashboard.help.AccelerationHelpScreen
import dashboard.help.BrakingHelpScreen
import dashboard.help.DistractionHelpScreen
import dashboard.help.EcoHelpScreen
import dashboard.help.FatigueHelpScreen
import dashboard.help.HardwareHelpScreen
import dashboard.help.RiskHelpScreen
import dashboard.help.SpeedingHelpScreen
import dashboard.help.OverviewHelpScreen
import theme.BrightmileTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DashboardScreenView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): AbstractComposeView(context, attrs, defStyleAttr) {
    // These lateinit callbacks are read when the dashboard branch composes, so they must be
    // assigned before dashboardData becomes non-null; reading an unassigned one throws
    // UninitializedPropertyAccessException.
    lateinit var onTrophyClicked: (isAlmostDone: Boolean, trophy: Trophy) -> Unit
    lateinit var onOpenCabinetClick: Function0<Unit>
    lateinit var onDevSettingsClicked: Function0<Unit>
    lateinit var onWidgetClicked: (type: Any) -> Unit
    lateinit var onPillarClicked: (value: String, scores: Scores?, targets: Targets?) -> Unit
    lateinit var onLoadErrorRetryClicked: Function0<Unit>
    lateinit var onLeaderboardClick: (data: ArrayList<Leaderboard>, pageType: Boolean) -> Unit
    // Assigned only inside Content and null before the first composition; refresh and scrollToTop
    // check them for that reason.
    private var navController: NavHostController? = null
    private var scrollState: ScrollState? = null
    private var coroutineScope: CoroutineScope? = null

    // Every property from here down is Compose state, so a write from host code recomposes the
    // routes that read it.
    var trophiesCount by mutableIntStateOf(0)
    var almostThereTrophies by mutableStateOf<List<Trophy>>(emptyList())
    var showDevSettings: Boolean by mutableStateOf(false)
    var showOdoReminder: Boolean by mutableStateOf(false)
    var dashboardData: DashboardData? by mutableStateOf(null)
    var userProperties: UserProperties? by mutableStateOf(null)
    var parameters: Parameters? by mutableStateOf(null)
    var profile: Profile? by mutableStateOf(null)
    var trainingData: TrainingData? by mutableStateOf(null)
    var showLoadError: Boolean by mutableStateOf(false)
    var showSingleScore: Boolean by mutableStateOf(true)
    var measurementSystem: MeasurementSystem by mutableStateOf(MeasurementSystem.KM)
    var leaderboards: LeaderboardResponse? by mutableStateOf(null)
    var scoresCardData by mutableStateOf<ScoresCardData?>(null)

    @Composable
    override fun Content() {
        // The remembered instances survive recomposition, so these fields are rewritten with the
        // same objects rather than replaced.
        scrollState = rememberScrollState(initial = 0)
        navController = rememberNavController()
        coroutineScope = rememberCoroutineScope()

        // A single back action shared by every help route; it pops the top entry so the user
        // returns to whichever screen opened the help.
        val onBack: () -> Unit = { navController!!.popBackStack() }
        BrightmileTheme {
            DashboardBackground()

            NavHost(navController = navController!!, startDestination = "Dashboard") {
                composable(route = "Dashboard") {
                    // A null dashboardData selects the loader, which shows its error and retry
                    // variant when showLoadError is true; any non-null value shows the full
                    // dashboard.
                    dashboardData.let {
                        if (it == null) {
                            DashboardLoader(
                                showError = showLoadError,
                                onErrorRetryClick = { onLoadErrorRetryClicked() },
                            )
                        } else {
                            DashboardScreen(
                                context,
                                dashboardData,
                                scoresCardData,
                                showSingleScore,
                                showOdoReminder,
                                showDevSettings,
                                userProperties,
                                trophiesCount,
                                almostThereTrophies,
                                scrollState!!,
                                onTrophyClicked,
                                onOpenCabinetClick,
                                { pillarType ->
                                    val help = Pillar.getHelpScreen(pillarType)
                                    // When getHelpScreen returns null, no navigation happens, but
                                    // the click is still tracked on the next line.
                                    help?.let { navController?.navigate(it) }
                                    trackPillarClick(pillarType)
                                },
                                onDevSettingsClicked,
                                onWidgetClicked,
                                onPillarClicked,
                                parameters,
                                profile,
                                trainingData,
                                leaderboards,
                                onLeaderboardClick
                            )
                        }
                    }
                }

                // The training flag is true only when training or smithTraining is exactly true;
                // null parameters count as false.
                composable(route = "OverviewHelpScreen") {
                    OverviewHelpScreen(
                        measurementSystem,
                        onBack,
                        parameters?.training == true || parameters?.smithTraining == true,
                        dashboardData = dashboardData,
                    )
                }

                composable(route = "HardwareHelpScreen/{name}", arguments = listOf(
                    navArgument("name") { type = NavType.StringType },
                )) {
                    // If the name argument is missing, the route renders nothing.
                    it.arguments?.getString("name")?.let { deviceType ->
                        var shouldNavigate = true

                        // The home hardware help opens the overview with the hardware selector unless trip web help is enabled
                        if (deviceType == "hw_home") {
                            // Example: with the name hw_home and hwHelpTripWeb null or false, the
                            // overview opens with isHWBright set; with hwHelpTripWeb true,
                            // HardwareHelpScreen("hw_home") is shown instead. Any other name
                            // always goes to HardwareHelpScreen.
                            val shouldShowTripWebInsteadOfOverview = parameters?.hwHelpTripWeb == true

                            if (!shouldShowTripWebInsteadOfOverview) {
                                shouldNavigate = false
                                OverviewHelpScreen(
                                    measurementSystem,
                                    onBack,
                                    parameters?.training == true || parameters?.smithTraining == true,
                                    isHWBright = true,
                                    dashboardData = dashboardData,
                                )
                            }
                        }

                        if (shouldNavigate) {
                            HardwareHelpScreen(deviceType, onBack)
                        }
                    }

                }

                // The single-pillar help routes take only the unit system, which defaults to KM,
                // and the shared back action.
                composable(route = "RiskHelpScreen") {
                    RiskHelpScreen(measurementSystem, onBack)
                }

                composable(route = "SpeedingHelpScreen") {
                    SpeedingHelpScreen(measurementSystem, onBack)
                }

                composable(route = "DistractionHelpScreen") {
                    DistractionHelpScreen(measurementSystem, onBack)
                }

                composable(route = "FatigueHelpScreen") {
                    FatigueHelpScreen(measurementSystem, onBack)
                }

                composable(route = "EcoHelpScreen") {
                    EcoHelpScreen(measurementSystem, onBack)
                }

                composable(route = "AccelerationHelpScreen") {
                    AccelerationHelpScreen(measurementSystem, onBack)
                }

                composable(route = "BrakingHelpScreen") {
                    BrakingHelpScreen(measurementSystem, onBack)
                }
            }
        }
    }

    // Returns early before the first composition, because navController is still null. Otherwise
    // it logs the dashboard screen, resets navigation to one fresh Dashboard entry, writes the
    // saved dashboardData back, and scrolls to the top.
    fun refresh() {
        if (navController == null) return

        AppSession.getInstance().logScreen(AnalyticsEvents.DASHBOARD_SCREEN)
        // The value read here before navigating is the one assigned back to dashboardData after
        // navigation.
        val state = this.dashboardData

        navController?.let {
            try {
                // popUpTo with inclusive removes the existing Dashboard entry and everything above
                // it. For example, a stack of Dashboard then RiskHelpScreen becomes a single new
                // Dashboard. Any exception from navigate is swallowed, and the scroll reset still
                // runs.
                it.navigate("Dashboard") { popUpTo("Dashboard") { inclusive = true } }
            } catch (_: Throwable) {
            }
        }

        this.dashboardData = state
        scrollToTop()
    }

    /**
     * Called by the host once a pillar walkthrough has been shown; the dashboard is brought back to
     * its top so it is not left scrolled under the finished tour.
     */
    fun onPillarTourShown() {
        scrollToTop()
    }

    // Runs in the composition's coroutine scope, because scrollTo is a suspending call. It jumps
    // to offset 0 without animation, and does nothing before the first composition since both the
    // scope and the scroll state are null then.
    fun scrollToTop() {
        coroutineScope?.launch {
            scrollState?.scrollTo(0)
        }
    }
}
