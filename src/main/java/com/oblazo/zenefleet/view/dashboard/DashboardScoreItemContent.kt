/*
 * Renders one dashboard list item. It shows a week's overall score with previous and next buttons,
 * a row of pillar icons, an optional overall title and explanatory copy, and below them either the
 * deselected dashboard view or a single pillar's screen. The class is handed to a lazy list as a
 * three-argument function, and invoke forwards to a composable lambda that calls
 * renderDashboardItem. Two saved values drive the whole layout: the index into the scores list
 * picks the week shown, and the selected pillar name decides which lower section appears.
 * Selecting or deselecting a pillar also passes false or true to setSectionExpandedState, and
 * selecting one notifies the caller through onPillarSelected. Nothing is composed when
 * dashboardData is null.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.ui.graphics.toArgb
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.DashboardData
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.ScoresCardData
import com.oblazo.zenefleet.model.SingleScoreModel
import com.oblazo.zenefleet.model.Targets
import com.oblazo.zenefleet.model.TrainingData
import com.oblazo.zenefleet.model.Trophy
import com.oblazo.zenefleet.model.UserProperties
import com.oblazo.zenefleet.model.server.Leaderboard
import com.oblazo.zenefleet.model.server.LeaderboardResponse
import com.oblazo.zenefleet.view.profile.Profile
import help.ui.htmlText
import score.ScoreCalculator
import app.AppSession
import dashboard.DashboardSingleScore
import theme.BrightmileTheme
import theme.DeviceLayout
import java.util.Locale
import androidx.compose.foundation.ScrollState

/**
 * Holds everything the item needs as constructor values. It implements Function3 of scope,
 * composer and change flags, so an instance can be passed where the lazy list expects item
 * content.
 */
internal class DashboardScoreItemContent(
    private val dashboardData: DashboardData?,
    private val profile: Profile?,
    private val scoresCardData: ScoresCardData?,
    private val parameters: Parameters?,
    private val isSelected: Boolean,
    private val userProperties: UserProperties,
    private val expandedState: MutableState<Boolean>,
    private val context: Context,
    private val onPillarSelected: (String?, Scores, Targets) -> Unit,
    private val onScoreSelected: (String?) -> Unit,
    private val pillarScreenState: ScrollState,
    private val showMileage: Boolean,
    private val columnIndex: Int,
    private val trainingData: TrainingData?,
    private val trophies: List<Trophy>,
    private val onTrophyClick: (Boolean, Trophy) -> Unit,
    private val onLeaderboardsClick: () -> Unit,
    private val onAnyClick: (Any?) -> Unit,
    private val leaderboardResponse: LeaderboardResponse?,
    private val onLeaderboardsOpened: (ArrayList<Leaderboard>, Boolean) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Kept as a field so invoke can cast it to its three-argument form; the lambda captures this
     * instance, so it reads the constructor values directly.
     */
    private val content: @Composable LazyItemScope.() -> Unit = { renderDashboardItem(this) }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // A composable lambda is compiled to a function that also takes the composer and its change flags.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (content as (LazyItemScope, Composer, Int) -> Unit)(p1, p2, p3)
    }

    @Composable
    private fun renderDashboardItem(scope: LazyItemScope) {
        // A null dashboardData ends composition here and the item renders nothing.
        val dashboardDataLocal = dashboardData ?: return
        // Starts on the last index of the scores list; rememberSaveable keeps the chosen week
        // across recreation.
        var scoreIndex by rememberSaveable { mutableIntStateOf(dashboardDataLocal.getScores().size - 1) }
        var selectedPillarName by rememberSaveable { mutableStateOf<String?>(null) }

        // The saved index can outlive a shorter scores list, so it is clamped to the last index
        // before the lookup below; for example, a saved 5 with four scores becomes 3.
        if (scoreIndex > dashboardDataLocal.getScores().size - 1) {
            scoreIndex = dashboardDataLocal.getScores().size - 1
        }

        val currentScore = dashboardDataLocal.getScores()[scoreIndex]

        // Tapping the selected pillar again deselects it; tapping another one selects it.
        fun onPillarClicked(pillarType: String?) {
            if (pillarType == null) {
                return
            }
            if (pillarType == selectedPillarName) {
                selectedPillarName = null
                setSectionExpandedState(expandedState, true)
                return
            }
            // A tap is ignored while targets are not loaded yet.
            val targets = dashboardDataLocal.getTargets() ?: return
            selectedPillarName = pillarType
            // The caller receives the current week's score and the loaded targets before the
            // section is collapsed.
            onPillarSelected(pillarType, currentScore, targets)
            setSectionExpandedState(expandedState, false)
        }

        // Imperial is used only when a profile exists and reports it; a null profile falls back to
        // kilometres.
        val measurementSystem = if (profile?.isUsingImperial() == true) MeasurementSystem.MILE else MeasurementSystem.KM
        val singleScoreModel = SingleScoreModel()
        // A new model is built on every recomposition from the data, the unit and the current
        // index, so the header always matches scoreIndex.
        singleScoreModel.setData(dashboardDataLocal, measurementSystem, scoreIndex, 10000)
        val scoreCardData = singleScoreModel.getPillarScoresCard(
            currentScore.getWeekNum(),
            scoresCardData
        )
        // True only while the last index is shown; for example, with four scores only at index 3.
        val hasNextScore = scoreIndex == dashboardDataLocal.getScores().size - 1
        // A missing mileage counts as 0.0, and missing parameters fall back to a threshold of
        // 10000.0. So 8000 with no parameters counts as below the minimum.
        val belowMinimumMileage = (currentScore.getBusinessMileage()?.toDouble() ?: 0.0) < (
            parameters?.weeklyMinBusinessMileage ?: 10000.0
        )
        // This reads the property directly and is true only for an exact 0.0.
        val hasNoMileage = currentScore.businessMileage == 0.0
        // Compact layouts use a fixed 60dp. Otherwise half of 120dp plus the medium spacing is
        // subtracted from dashboardBottomInset().
        val bottomPadding = if (DeviceLayout.isCompact()) {
            60.dp
        } else {
            dashboardBottomInset() - (120.dp + BrightmileTheme.spacing.medium) / 2
        }

        Column(
            modifier = Modifier
                .padding(horizontal = BrightmileTheme.spacing.medium)
                .padding(bottom = bottomPadding)
                .fillMaxSize()
        ) {
            val singleScoreState = singleScoreModel.getState()
            // An alpha of zero hides the header when the item is not selected, but the header
            // still takes its space, so the pillar row stays at the same height.
            Column(
                modifier = Modifier
                    .alpha(if (isSelected) 1.0f else 0.0f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Back does the same as tapping the selected pillar again: it clears the selection
                // and passes true to setSectionExpandedState.
                DashboardSingleScore(
                    singleScoreItem = singleScoreState.value,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onBackClick = {
                        selectedPillarName = null
                        setSectionExpandedState(expandedState, true)
                    },
                    onPreviousClick = {
                        if (scoreIndex > 0) {
                            // This guard and the one in onNextClick keep the index within 0 to
                            // size - 1, so the week buttons do nothing at either end.
                            scoreIndex -= 1
                        }
                    },
                    onNextClick = {
                        if (scoreIndex < dashboardDataLocal.getScores().size - 1) {
                            scoreIndex += 1
                        }
                    },
                    isOverallSelected = selectedPillarName == null
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp)
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates -> onPillarsRowPositioned(context, coordinates) },
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // A null result from getAll leaves the row empty. Each pillar column gets an equal
                // weight of 0.2.
                val allPillars = currentScore.getPillars().getAll()
                allPillars?.forEach { pillar ->
                    Column(
                        modifier = Modifier.weight(0.2f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The target falls back to 0.0 when targets are not loaded or have no
                        // entry for this pillar's type.
                        val target = dashboardDataLocal.getTargets()
                            ?.getMap()
                            ?.get(pillar?.type) ?: 0.0
                        val shouldShowCoin = scoreCardData?.shouldShowCoin(pillar) ?: false
                        val coin = scoreCardData?.getCoins(pillar)
                        val isPillarSelected = selectedPillarName == pillar?.type
                        PillarIcon(
                            pillar = pillar,
                            target = target,
                            shouldShowCoin = shouldShowCoin,
                            coin = coin,
                            hasNoMileage = hasNoMileage,
                            belowMinimumMileage = belowMinimumMileage,
                            onPillarClick = {
                                onPillarClicked(pillar?.type)
                            },
                            isSelected = isPillarSelected
                        )
                    }
                }
            }

            // The result is used below as a string resource id, or null when there is no computed
            // score to title.
            val staticScore = ScoreCalculator.compute(
                score = currentScore,
                isHardwareApp = AppSession.getAppType() == AppSession.AppType.HARDWARE,
                hasNextScore = hasNextScore
            )
            // Both conditions must hold: a computed score, and the model's own mileage check.
            val enoughMileage = staticScore != null && singleScoreModel.getState().value.hasEnoughMileage()
            // The overall title appears only on compact layouts, with no pillar selected, and when
            // there is either enough mileage or an alternate title to show.
            val displayOverallTitle = DeviceLayout.isCompact() && selectedPillarName == null &&
                (enoughMileage || singleScoreModel.getState().value.alternateTitle != null)

            if (displayOverallTitle) {
                // With enough mileage the computed score's resource is used; otherwise the model's
                // alternate title is used.
                val titleRes = if (enoughMileage) staticScore else singleScoreModel.getState().value.alternateTitle
                if (titleRes != null) {
                    // The not-enough-distance string takes the distance unit as a format argument,
                    // written in lowercase using the default locale.
                    val titleText = if (titleRes == R.string.single_score_not_enough_distance) {
                        val unit = if (measurementSystem == MeasurementSystem.KM) {
                            context.getString(R.string.kilometers).lowercase(Locale.getDefault())
                        } else {
                            context.getString(R.string.miles).lowercase(Locale.getDefault())
                        }
                        stringResource(titleRes, unit)
                    } else {
                        stringResource(titleRes)
                    }
                    // The title is parsed as HTML in compact mode and drawn by htmlText in the
                    // semi-bold font. The !! throws if that font cannot be loaded.
                    val formattedTitle = HtmlCompat.fromHtml(titleText, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    val bookFont = ResourcesCompat.getFont(context, R.font.barlow_semi_bold)!!
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 8.dp)
                    ) {
                        htmlText(
                            text = formattedTitle,
                            textColor = BrightmileTheme.colors.text.toArgb(),
                            typeface = bookFont
                        )
                    }
                }
            }

            // A null profile gives no copy. A non-hardware app with at most one score and an
            // incomplete vehicle or auto-classification shows the new-user copy. Otherwise zero
            // mileage shows the not-enough-distance copy, but only on the last index. For example,
            // a hardware app at the last index with zero mileage shows the not-enough-distance
            // copy.
            val dashboardCopy = profile?.let {
                if (AppSession.getAppType() != AppSession.AppType.HARDWARE &&
                    dashboardDataLocal.getScores().size <= 1 &&
                    (!it.isVehicleComplete() || !it.isAutoClassificationComplete())
                ) {
                    stringResource(R.string.new_user_dashboard_copy)
                } else if ((currentScore.getBusinessMileage()?.toDouble() ?: 0.0) == 0.0) {
                    if (hasNextScore) stringResource(R.string.not_enough_distance_dashboard_copy) else null
                } else {
                    null
                }
            }

            // The copy is hidden while a pillar is selected, and its top padding shrinks to 8dp
            // when the overall title sits above it.
            if (dashboardCopy != null && selectedPillarName == null) {
                Text(
                    text = dashboardCopy,
                    color = BrightmileTheme.colors.text,
                    textAlign = if (DeviceLayout.isCompact()) TextAlign.Center else TextAlign.Start,
                    style = BrightmileTheme.typography.body,
                    modifier = Modifier.padding(top = if (displayOverallTitle) 8.dp else BrightmileTheme.spacing.medium)
                )
            }

            if (selectedPillarName == null) {
                // The deselected view receives the week number as selectedWeek, and columnIndex as
                // scrollState.
                val chartData = dashboardDataLocal.getSingleScoreBarChartData()
                DashboardViewDeselected(
                    scoreHistory = chartData,
                    scoreCardData = scoreCardData,
                    hasNextScore = hasNextScore,
                    selectedWeek = currentScore.getWeekNum(),
                    showMileage = showMileage,
                    scrollState = columnIndex,
                    parameters = parameters,
                    profile = profile,
                    trainingData = trainingData,
                    training = dashboardDataLocal
                        .getScores()
                        ?.lastOrNull()
                        ?.getPillars()
                        ?.getFiveKeysScore()
                        ?.getComponents()
                        ?.getTraining(),
                    trophies = trophies,
                    onTrophyClick = onTrophyClick,
                    onLeaderboardsClick = onLeaderboardsClick,
                    onAnyClick = onAnyClick,
                    leaderboardResponse = leaderboardResponse,
                    onLeaderboardsOpened = onLeaderboardsOpened
                )
            } else {
                // The pillar screen receives the list index as selectedWeek, not the week number
                // that the deselected view gets.
                selectedPillarName?.let {
                    pillarScreen(
                        pillarName = it,
                        selectedWeek = scoreIndex,
                        dashboardData = dashboardDataLocal,
                        onScoreSelected = onScoreSelected,
                        pillarScreenState = pillarScreenState,
                        parameters = parameters
                    )
                }
            }
        }
    }
}
