/*
 * Builds the dashboard in Jetpack Compose as a lazy column with two items: a header row (coin
 * total, logo, dev-settings and help buttons) and a body that stacks widget cards, a collapsible
 * weekly score chart, a leaderboard summary and the trophy cabinet. DashboardScreen takes the last
 * entry of dashboardData's scores as the current week and passes its week number and training data
 * down to DashboardViewDeselected. That body chooses which cards appear from showWidgets and the
 * isSkillsBuilder/isCoachTraining checks. Every widget reports taps through onWidgetClicked with a
 * DashboardTile value, so the caller decides where each tap leads. Misc boxes can be gated by a
 * schedule string checked with CronSchedule, and trackPillarClick maps pillar keys to analytics
 * events.
 */
package com.oblazo.zenefleet.view.dashboard

import ci.AnalyticsEvents
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.controller.CronSchedule
import com.oblazo.zenefleet.model.DashboardData
import com.oblazo.zenefleet.model.DrivingScoreBarItem
import com.oblazo.zenefleet.model.SingleScoreModel
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.PillarCoins
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.ScoresCardData
import com.oblazo.zenefleet.model.Targets
import com.oblazo.zenefleet.model.Training
import com.oblazo.zenefleet.model.TrainingData
import com.oblazo.zenefleet.model.Trophy
import com.oblazo.zenefleet.model.UserProperties
import com.oblazo.zenefleet.model.server.Leaderboard
import com.oblazo.zenefleet.model.server.LeaderboardResponse
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SingleScoreChartView
import com.oblazo.zenefleet.view.profile.Profile
import app.AppSession
import effects.coinEffect
import theme.BrightmileTheme
import theme.isCoachTraining
import theme.isSkillsBuilder
import app.trophies.LeaderBoardItem as LeaderboardItem
import app.trophies.trophyCabinet as TrophyCard
import java.text.NumberFormat

/**
 * Fixed height of the top bubble image in DashboardBackground; the bottom bubble fills whatever
 * height is left below it.
 */
private val topBubbleHeight = 140.dp
/**
 * Header height used when isSkillsBuilder() is true.
 */
private val headerHeight = 144.dp
/**
 * Header height for every other case, 20dp shorter than headerHeight.
 */
private val compactHeaderHeight = 124.dp

/**
 * Every data input is nullable and the body copes with nulls: a null dashboardData gives null
 * chart data, a null current week and null training, and a null userProperties shows 0 coins. The
 * lambdas are forwarded unchanged, apart from the header callbacks, which are wrapped to pass
 * fixed arguments.
 */
@Composable
fun DashboardScreen(
    context: Context,
    dashboardData: DashboardData?,
    scoresCardData: ScoresCardData?,
    showWidgets: Boolean,
    loadingWidgets: Boolean,
    showDevSettings: Boolean,
    userProperties: UserProperties?,
    selectedSection: Int,
    trophies: List<Trophy> = emptyList(),
    scrollState: ScrollState,
    onTrophyClicked: (Boolean, Trophy) -> Unit,
    onOpenCabinetClick: () -> Unit,
    onHelpClicked: (String) -> Unit,
    onDevSettingsClicked: () -> Unit,
    onWidgetClicked: (Any) -> Unit,
    onPillarClicked: (String, Scores?, Targets?) -> Unit,
    parameters: Parameters?,
    profile: Profile?,
    trainingData: TrainingData?,
    leaderboards: LeaderboardResponse?,
    onLeaderboardClick: (ArrayList<Leaderboard>, Boolean) -> Unit,
) {
    // Declared with val and never assigned in this function, so it keeps its initial true, and
    // showWidgets alone decides what the body shows.
    val showAllWidgets by rememberSaveable { mutableStateOf(true) }

    // Only two items, so the whole body is a single lazy item that is composed as one unit rather
    // than card by card.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            // The header box height depends on the flavour check, so header content taller than
            // this box would be clipped or overflow.
            Box(modifier = Modifier.height(if (isSkillsBuilder()) headerHeight else compactHeaderHeight)) {
                // Coins fall back to 0 when userProperties or its coins are null. The help tap
                // always sends the key "overview", and the rewards tap sends
                // DashboardTile.REWARDS.
                DashboardHeader(
                    coins = userProperties?.coins?.brightCoins ?: 0,
                    parameters = parameters,
                    onRewardsClick = { onWidgetClicked(DashboardTile.REWARDS) },
                    onHelpClicked = { onHelpClicked("overview") },
                    showDevSettings = showDevSettings,
                    onDevSettingsClick = onDevSettingsClicked,
                )
            }
        }
        item {
            // The current week is the last element of scores. If scores is null or empty,
            // lastOrNull() gives null, so currentWeek, training and the week passed to
            // getPillarScoresCard are all null.
            DashboardViewDeselected(
                chartData = dashboardData?.getSingleScoreBarChartData(),
                pillarCoins = SingleScoreModel().getPillarScoresCard(dashboardData?.scores?.lastOrNull()?.weekNum, scoresCardData),
                showWidgets = showWidgets && showAllWidgets,
                currentWeek = dashboardData?.scores?.lastOrNull()?.weekNum,
                loadingWidgets = loadingWidgets,
                selectedSection = selectedSection,
                parameters = parameters,
                profile = profile,
                trainingData = trainingData,
                training = dashboardData?.scores?.lastOrNull()?.pillars?.fiveKeysScore?.components?.training,
                trophies = trophies,
                onTrophyClicked = onTrophyClicked,
                onOpenCabinetClick = onOpenCabinetClick,
                onWidgetClicked = onWidgetClicked,
                leaderboards = leaderboards,
                onLeaderboardClick = onLeaderboardClick,
            )
        }
    }
}

/**
 * Emits its cards in a fixed order: skills-builder training card, then either the priority misc
 * boxes or the coin summary card, then the score chart, then the other widgets and the coach
 * training card, then the leaderboards and finally the trophy cabinet. The widget cards depend on
 * showWidgets, the leaderboards on a non-empty response, and the trophy cabinet always shows.
 */
@Composable
fun DashboardViewDeselected(
    chartData: List<DrivingScoreBarItem>?,
    pillarCoins: PillarCoins?,
    showWidgets: Boolean = true,
    currentWeek: Int?,
    loadingWidgets: Boolean,
    selectedSection: Int,
    parameters: Parameters?,
    profile: Profile?,
    trainingData: TrainingData?,
    training: Training?,
    trophies: List<Trophy> = emptyList(),
    onTrophyClicked: (Boolean, Trophy) -> Unit,
    onOpenCabinetClick: () -> Unit,
    onWidgetClicked: (Any) -> Unit,
    leaderboards: LeaderboardResponse?,
    onLeaderboardClick: (ArrayList<Leaderboard>, Boolean) -> Unit,
) {
    // Only in the skills-builder case does the training card lead the list, and it receives the
    // latest week's training component.
    if (isSkillsBuilder() && showWidgets) {
        TrainingWidget(parameters, profile, training, trainingData, onWidgetClicked)
    }

    // With widgets hidden, the coin summary card stands in for the misc boxes and shows
    // pillarCoins' amount, or 0 when pillarCoins is null.
    if (showWidgets) {
        PriorityWidgets(parameters, profile, loadingWidgets, onWidgetClicked)
    } else {
        BrightcoinsWidget(pillarCoins?.getAmount() ?: 0) { onWidgetClicked(DashboardTile.REWARDS) }
    }

    // A chart needs at least two weeks of bars, so a null list, an empty list or a single week
    // shows no chart card at all.
    if (chartData != null) {
        if (chartData.size >= 2) {
            DashboardGraphViewCard(chartData, currentWeek)
        }
    }

    // The other widgets follow the chart only when widgets are shown.
    if (showWidgets) {
        OtherWidgets(parameters, profile, onWidgetClicked)
        // Coach training passes null training, which makes TrainingWidget take its new-module
        // count from trainingData.numModulesNew() instead.
        if (isCoachTraining()) {
            TrainingWidget(parameters, profile, null, trainingData, onWidgetClicked)
        }
    }

    // The card needs a response that reports at least one leaderboard; the card itself then checks
    // the user and group lists separately.
    if (leaderboards != null && leaderboards.hasAtLeastOneLeaderboard()) {
        LeaderboardsArrow(leaderboards, onOpenCabinetClick, onLeaderboardClick)
    }

    // The trophy cabinet is drawn even with an empty trophy list, and receives the selected
    // section unchanged.
    TrophyCard(selectedSection, trophies, onTrophyClicked, onOpenCabinetClick)
}

/**
 * Draws nothing unless parameters and profile are both non-null. Otherwise it always draws the
 * rewards card and adds the customer coin store card only when parameters.coinStore is true.
 */
@Composable
fun OtherWidgets(
    parameters: Parameters?,
    profile: Profile?,
    onWidgetClicked: (Any) -> Unit,
) {
    if (parameters != null && profile != null) {
        val coinsTitle = stringResource(R.string.bright_coins_title)
        val coinsCopy = stringResource(R.string.bright_rewards_card_details)
        DashboardWidget(
            DashboardTile.REWARDS,
            coinsCopy,
            title = coinsTitle,
            icon = R.drawable.ic_brightcoin,
            onClick = onWidgetClicked,
        )

        // The title and vendor name each fall back to a bundled string when the parameter is null
        // or empty. For example, coinStoreTitle "" gives the coin_store_coins text and vendor name
        // null gives the app name.
        if (parameters.coinStore) {
            val coinStoreTitle = if (parameters.coinStoreTitle != null && parameters.coinStoreTitle != "") {
                parameters.coinStoreTitle
            } else {
                stringResource(R.string.coin_store_coins)
            }
            val coinStoreVendorName =
                if (parameters.coinStoreVendorName != null && parameters.coinStoreVendorName != "") {
                    parameters.coinStoreVendorName
                } else {
                    stringResource(R.string.app_name)
                }
            // These languages put the store title before the coin value
            val storeTitle = if (Locale.current.language != "zh" && Locale.current.language != "ru" &&
                Locale.current.language != "he" && Locale.current.language != "iw"
            ) {
                // Both branches fill the same two-slot coin_store_title format, with the coin
                // value first here. Hebrew is checked under both "he" and "iw" because the JVM has
                // reported that language under either code.
                stringResource(R.string.coin_store_title, profile.customerCoinsValue, coinStoreTitle!!)
            } else {
                // The arguments are swapped, so the format's first slot gets the store title and
                // the second gets the coin value.
                stringResource(R.string.coin_store_title, coinStoreTitle!!, profile.customerCoinsValue)
            }
            // A remote logo URL, when set, replaces the bundled coin icon, so exactly one of icon
            // and iconUrl is non-null.
            DashboardWidget(
                DashboardTile.CUSTOMER_STORE,
                stringResource(R.string.coin_store_copy, coinStoreVendorName!!),
                title = storeTitle,
                icon = if (parameters.coinStoreLogo == null) R.drawable.ic_brightcoin else null,
                iconUrl = parameters.coinStoreLogo,
                onClick = onWidgetClicked,
            )
        }
    }
}

/**
 * The card is a chart of weekly scores under a title row that collapses and expands when tapped.
 * disableToggle keeps the card in its current state, which is expanded by default. The corner
 * radius and padding default to theme values.
 */
@Composable
fun DashboardGraphViewCard(
    chartData: List<DrivingScoreBarItem>,
    currentWeek: Int? = null,
    cornerRadius: Dp = BrightmileTheme.radius.large,
    padding: Dp = BrightmileTheme.spacing.medium,
    disableToggle: Boolean = false,
) {
    // Clipping before background rounds the card's corners; the top padding separates it from the
    // card above.
    Column(
        modifier = Modifier
            .padding(top = BrightmileTheme.spacing.medium)
            .clip(RoundedCornerShape(cornerRadius))
            .background(BrightmileTheme.colors.cardBackground),
    ) {
        // The saved state survives configuration changes, and the card starts expanded.
        var expanded by rememberSaveable { mutableStateOf(true) }
        val titleStyle = BrightmileTheme.typography.titleMedium
        // Titles in these languages run longer and use the smaller style
        val textStyle = if (Locale.current.language == "el" || Locale.current.language == "de" ||
            Locale.current.language == "es"
        ) {
            BrightmileTheme.typography.titleSmall
        } else {
            titleStyle
        }
        // The whole title row is the tap target, with indication set to null so taps show no
        // ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(BrightmileTheme.colors.cardBackground)
                .padding(padding)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) {
                    // With disableToggle true, taps are still consumed but change nothing.
                    if (!disableToggle) {
                        expanded = !expanded
                    }
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.score_over_time_onboarding_title),
                modifier = Modifier.weight(0.9f),
                color = BrightmileTheme.colors.textPrimary,
                style = textStyle,
            )
            // Both branches draw the same down-arrow vector. scale(-1f, -1f) flips it to point up
            // while expanded, and the collapsed state leaves it pointing down. The title gets 90%
            // of the row's weight and the arrow 10%.
            if (expanded) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(10.dp)
                        .scale(-1f, -1f)
                        .weight(0.1f),
                    tint = BrightmileTheme.colors.textPrimary,
                )
            } else {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .size(10.dp)
                        .weight(0.1f),
                    tint = BrightmileTheme.colors.textPrimary,
                )
            }
        }
        // The divider, chart and legend exist only while expanded, so collapsing removes the chart
        // view from the hierarchy.
        if (expanded) {
            Divider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = BrightmileTheme.colors.divider,
            )
            // factory sets the data once on creation, and update reapplies it on recomposition
            // when chartData or currentWeek change. A null currentWeek selects the first bar.
            // The view lives inside the expanded branch, so collapsing drops it and expanding
            // builds a new one.
            AndroidView(
                factory = { context ->
                    SingleScoreChartView(context).apply {
                        // The week falls back to 0 because setWeeklyScores takes a non-null Int.
                        setWeeklyScores(chartData, currentWeek ?: 0)
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 0.dp)
                    .fillMaxWidth()
                    .height(140.dp),
                update = { view ->
                    view.setWeeklyScores(chartData, currentWeek ?: 0)
                },
            )
            // Only the SOFTWARE app type gets a legend; otherwise a 16dp spacer stands in for it
            // as bottom padding.
            if (AppSession.getAppType() == AppSession.AppType.SOFTWARE) {
                DashboardBarChartLegend()
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * The slots share the width by weight: coins 0.6, logo 1, dev settings 0.3, help 0.3 or 0.6. With
 * dev settings shown the total is 0.6+1+0.3+0.3 = 2.2, and without them it is 0.6+1+0.6 = 2.2, so
 * the logo keeps the same share of about 45% either way.
 */
@Composable
fun DashboardHeader(
    showBrandingLogo: Boolean = false,
    coins: Int,
    parameters: Parameters?,
    onRewardsClick: () -> Unit,
    onHelpClicked: () -> Unit,
    showHelp: Boolean = true,
    showDevSettings: Boolean,
    onDevSettingsClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(BrightmileTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The coin group is wrapped to its content and pinned to the start of its 0.6-weight slot,
        // so only the icon and number respond to taps.
        Box(modifier = Modifier.weight(0.6f)) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) { onRewardsClick() },
            ) {
                // The coin icon has a fixed size of 22.58 by 24dp, and a 9dp end gap separates it
                // from the number.
                Image(
                    painter = painterResource(R.drawable.ic_brightcoin),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 9.dp)
                        .size(22.58.dp, 24.dp)
                        .align(Alignment.CenterVertically)
                        .coinEffect(),
                )
                // The count is grouped by the device's default locale, for example 12345 is shown
                // as "12,345" in an English locale. Outside skills builder the colour is
                // Unspecified, which leaves the choice to the text style and the surrounding
                // content colour.
                Text(
                    text = NumberFormat.getInstance().format(coins),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = if (isSkillsBuilder()) BrightmileTheme.colors.headerText else Color.Unspecified,
                    textAlign = TextAlign.Start,
                    style = BrightmileTheme.typography.headline,
                )
            }
        }

        // The remote branding logo is loaded only when the caller opts in; DashboardScreen leaves
        // showBrandingLogo at its default false, so the bundled logo shows there. An empty
        // brandingLogo also falls back to the bundled logo.
        if (showBrandingLogo && parameters != null && parameters.brandingLogo != "") {
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(parameters.brandingLogo)
                        .crossfade(false)
                        .build(),
                ),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(146.dp, 32.dp)
                    .weight(1f),
            )
        } else {
            // The skills-builder logo gets a fixed size and a small top nudge, while other
            // flavours size the bundled logo only by its weight.
            val logoModifier = if (isSkillsBuilder()) {
                Modifier
                    .size(146.7.dp, 25.12.dp)
                    .padding(top = 0.5.dp)
            } else {
                Modifier
            }
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .then(logoModifier)
                    .weight(1f),
            )
        }

        // The settings box takes 0.3 weight, and the help box shrinks from 0.6 to 0.3 to make room
        // for it.
        if (showDevSettings) {
            Box(
                modifier = Modifier
                    .weight(0.3f)
                    .clickable { onDevSettingsClick() },
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_settings),
                    contentDescription = stringResource(R.string.dev_settings),
                    modifier = Modifier
                        .size(24.dp, 24.dp)
                        .align(Alignment.CenterEnd),
                    tint = BrightmileTheme.colors.iconTint,
                )
            }
        }

        // The help box takes the same weight as the empty box in the else branch, so hiding help
        // does not move or resize the logo.
        if (showHelp) {
            Box(
                modifier = Modifier
                    .weight(if (showDevSettings) 0.3f else 0.6f)
                    .clickable { onHelpClicked() },
            ) {
                Image(
                    painter = painterResource(R.drawable.helpcenter_foreground),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp, 24.dp)
                        .align(Alignment.CenterEnd),
                )
            }
        } else {
            // The empty 24dp spacer keeps the row as tall as it is when the help icon is shown.
            Box(modifier = Modifier.weight(if (showDevSettings) 0.3f else 0.6f)) {
                Spacer(modifier = Modifier.size(24.dp, 24.dp))
            }
        }
    }
}

/**
 * The top row opens the full list through onLeaderboardsClick. Below it, a centred row shows up to
 * two entries, the latest individual one and the latest group one. Each entry reports its whole
 * source list and a flag that is false for individual and true for group.
 */
@Composable
fun LeaderboardsArrow(
    leaderboards: LeaderboardResponse,
    onLeaderboardsClick: () -> Unit,
    onLeaderboardClick: (ArrayList<Leaderboard>, Boolean) -> Unit,
) {
    // The padding comes before the clip, so the 16dp gap stays outside the rounded card.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(BrightmileTheme.radius.large))
            .background(BrightmileTheme.colors.cardBackground),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The tap target is the whole header row, with the default ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onLeaderboardsClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.leaderboard_card_header),
                modifier = Modifier.padding(BrightmileTheme.spacing.medium),
                color = BrightmileTheme.colors.textPrimary,
                style = BrightmileTheme.typography.titleMedium,
            )
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_right_arrow),
                contentDescription = "Right Arrow Icon",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .size(10.dp)
                    .align(Alignment.CenterVertically),
            )
        }
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = BrightmileTheme.colors.divider,
        )
        // A null or empty list skips its entry, so the row can hold zero, one or two items.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // display Individual leaderboard
            leaderboards.user?.let { userLeaderboards ->
                if (userLeaderboards.isNotEmpty()) {
                    // The last element of the list is treated as the current leaderboard.
                    val lastLeaderboard = userLeaderboards[userLeaderboards.size - 1]
                    // The label comes from the entry's own type, not from the list it came from,
                    // so a "group" entry inside the user list is still labelled as a team.
                    val leaderboardName = if (lastLeaderboard.type == "group") {
                        stringResource(R.string.team_leaderboard)
                    } else {
                        stringResource(R.string.driver_leaderboard)
                    }
                    // An entry without a result of the user's own is not drawn. The league name
                    // falls back to an empty string when null.
                    lastLeaderboard.yourResult?.let { userResult ->
                        LeaderboardItem(
                            userResult.rank,
                            userResult.rankChange,
                            lastLeaderboard.totalParticipants,
                            userResult.brightCoins,
                            lastLeaderboard.leagueName ?: "",
                            leaderboardName,
                            false,
                            isMine = true,
                        ) {
                            // Passes the whole individual list, not just the last entry, with the
                            // group flag false.
                            onLeaderboardClick(userLeaderboards, false)
                        }
                    }
                }
            }

            // display Team leaderboard
            leaderboards.group?.let { groupLeaderboards ->
                if (groupLeaderboards.isNotEmpty()) {
                    // The group list follows the same rules, taking its last entry and labelling
                    // it by type.
                    val lastLeaderboard = groupLeaderboards[groupLeaderboards.size - 1]
                    val leaderboardName = if (lastLeaderboard.type == "group") {
                        stringResource(R.string.team_leaderboard)
                    } else {
                        stringResource(R.string.driver_leaderboard)
                    }
                    lastLeaderboard.yourResult?.let { userResult ->
                        LeaderboardItem(
                            userResult.rank,
                            userResult.rankChange,
                            lastLeaderboard.totalParticipants,
                            userResult.brightCoins,
                            lastLeaderboard.leagueName ?: "",
                            leaderboardName,
                            true,
                            isMine = true,
                        ) {
                            // Passes the group list with the flag true.
                            onLeaderboardClick(groupLeaderboards, true)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws up to three misc-box cards from three matching sets of parameter fields, and nothing when
 * parameters is null. Each slot is used only when its schedule or flag allows and its URL, copy
 * and call-to-action text are all non-null. The copy becomes the card body and the call-to-action
 * text its title.
 */
@Composable
fun PriorityWidgets(
    parameters: Parameters?,
    profile: Profile?,
    loadingWidgets: Boolean,
    onWidgetClicked: (Any) -> Unit,
) {
    if (parameters != null) {
        // The URL is required before the card shows, but it is not passed to the card; the card is
        // identified by its DashboardTile value.
        if (shouldShowMiscBox(parameters.miscBoxFrequency, parameters.showMiscBox) &&
            parameters.miscBoxURL != null && parameters.miscBoxCopy != null && parameters.miscBoxCtaCopy != null
        ) {
            DashboardWidget(
                DashboardTile.MISC_BOX_1,
                parameters.miscBoxCopy!!,
                title = parameters.miscBoxCtaCopy!!,
                icon = if (parameters.miscBoxIcon == null) R.drawable.ic_vehicle_check else null,
                iconUrl = parameters.miscBoxIcon,
                onClick = onWidgetClicked,
            )
        }

        // The second slot follows the first slot's rules, with its own schedule, flag, texts and
        // icon.
        if (shouldShowMiscBox(parameters.miscBoxFrequency2, parameters.showMiscBox2) &&
            parameters.miscBoxURL2 != null && parameters.miscBoxCopy2 != null && parameters.miscBoxCtaCopy2 != null
        ) {
            DashboardWidget(
                DashboardTile.MISC_BOX_2,
                parameters.miscBoxCopy2!!,
                title = parameters.miscBoxCtaCopy2!!,
                icon = if (parameters.miscBoxIcon2 == null) R.drawable.ic_vehicle_check else null,
                iconUrl = parameters.miscBoxIcon2,
                onClick = onWidgetClicked,
            )
        }

        // The third slot follows the same rules.
        if (shouldShowMiscBox(parameters.miscBoxFrequency3, parameters.showMiscBox3) &&
            parameters.miscBoxURL3 != null && parameters.miscBoxCopy3 != null && parameters.miscBoxCtaCopy3 != null
        ) {
            DashboardWidget(
                DashboardTile.MISC_BOX_3,
                parameters.miscBoxCopy3!!,
                title = parameters.miscBoxCtaCopy3!!,
                icon = if (parameters.miscBoxIcon3 == null) R.drawable.ic_vehicle_check else null,
                iconUrl = parameters.miscBoxIcon3,
                onClick = onWidgetClicked,
            )
        }
    }
}

// A frequency schedule, when set, decides on its own; otherwise the flag does.
private fun shouldShowMiscBox(frequency: String?, showMiscBox: Boolean): Boolean {
    // When frequency is set, CronSchedule().matchesNow decides and showMiscBox is ignored even if
    // it is true. When frequency is null, the flag alone decides. An empty frequency string is not
    // null, so it still goes to CronSchedule.
    return frequency?.let { CronSchedule().matchesNow(it) } ?: showMiscBox
}

/**
 * Builds one COACH card whose text, due line and branding come from either the latest week's
 * training component or the overall trainingData.
 */
@Composable
fun TrainingWidget(
    parameters: Parameters?,
    profile: Profile?,
    training: Training?,
    trainingData: TrainingData?,
    onWidgetClicked: (Any) -> Unit,
) {
    // Nothing is drawn unless parameters and profile are both present and at least one of the
    // training or smithTraining options is on.
    if (parameters != null && profile != null) {
        if (!parameters.training && !parameters.smithTraining) {
            return
        }
        // smithTraining switches the title and icon to skills-builder branding even outside the
        // skills-builder flavour.
        val showSkillsBuilder = isSkillsBuilder() || parameters.smithTraining
        // A non-null training wins even if trainingData is also present; trainingData is used only
        // when training is null.
        val newModules = if (training != null) {
            training.correctiveAction
        } else {
            trainingData?.numModulesNew()
        }
        // New modules take priority, then modules left to complete, then the plain text. For
        // example, newModules 0 with 3 modules to complete gives the to-complete text with 3.
        val trainingText = if (newModules != null && newModules > 0) {
            stringResource(R.string.training_new_modules_text, newModules)
        } else if (trainingData != null && trainingData.numModulesToComplete() > 0) {
            stringResource(R.string.training_modules_to_complete_text, trainingData.numModulesToComplete())
        } else {
            stringResource(R.string.training_normal_text)
        }

        // isOverdue has three states: true when overdue, false when only a due date is known, and
        // null when there is no due line.
        var isOverdue: Boolean? = null
        val dueText: String?
        if (isCoachTraining()) {
            // Coach training reads trainingData only. An overdue flag beats a due date, and
            // isOverdue must be exactly true, so null counts as not overdue.
            if (trainingData != null && trainingData.isOverdue == true) {
                dueText = stringResource(R.string.brightcoach_card_overdue)
                isOverdue = true
            } else if (trainingData?.dueDate != null) {
                dueText = stringResource(R.string.brightcoach_card_due, trainingData.dueDate)
                isOverdue = false
            } else {
                dueText = null
            }
        } else {
            // Other flavours can only show the overdue line, taken from the week's overdue
            // corrective actions; they never show a due date.
            if (training != null && training.overdueCorrectiveAction > 0) {
                dueText = stringResource(R.string.brightcoach_card_overdue)
                isOverdue = true
            } else {
                dueText = null
            }
        }

        // The title follows the same branding choice as the icon below.
        val title = if (showSkillsBuilder) {
            stringResource(R.string.skillsbuilder_title)
        } else {
            stringResource(R.string.brightcoach_title)
        }
        // The arguments are positional, and their order (tile, body, overdue flag, due line,
        // title, icon) must match DashboardWidget's parameter order.
        DashboardWidget(
            DashboardTile.COACH,
            trainingText,
            isOverdue,
            dueText,
            title,
            if (showSkillsBuilder) R.drawable.ic_skillsbuilder else R.drawable.ic_brightcoach,
            onClick = onWidgetClicked,
        )
    }
}

/**
 * Fills the screen with the background colour, then stacks a top bubble of fixed height over a
 * bottom bubble that takes the rest. Both are cropped to fill their width.
 */
@Composable
fun DashboardBackground() {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BrightmileTheme.colors.background),
        ) {
            // This image has a fixed height of topBubbleHeight.
            Image(
                painter = painterResource(R.drawable.settings_top_bubble),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(BrightmileTheme.colors.bubbleBackground)
                    .height(topBubbleHeight),
                contentScale = ContentScale.Crop,
            )
            // fillMaxSize inside the column takes only the height left after the top image.
            Image(
                painter = painterResource(R.drawable.settings_bottom_bubble),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .background(BrightmileTheme.colors.bubbleBackground),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Draws a white card with the coin total drawn over a coin icon, a title and a line of copy, and
 * an arrow. Any tap on the card calls onClick with DashboardTile.REWARDS.
 */
@Composable
fun BrightcoinsWidget(previousWeeksCumulativePoints: Int, onClick: (Any) -> Unit) {
    // The surface colour is fixed to white rather than taken from the theme, and taps show no
    // ripple.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BrightmileTheme.spacing.medium)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) { onClick(DashboardTile.REWARDS) },
        shape = RoundedCornerShape(BrightmileTheme.radius.large),
        color = Color.White,
        tonalElevation = 4.dp,
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .width(48.dp)
                    .align(Alignment.CenterVertically),
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_brightcoin_no_star),
                    contentDescription = "brightcoin",
                    modifier = Modifier
                        .height(48.dp)
                        .width(48.dp)
                        .coinEffect(),
                )
                // The number is drawn over the coin inside the shared 48dp box and pushed 12dp
                // down. It uses default-locale grouping, so large totals may not fit within 48dp.
                Text(
                    text = NumberFormat.getInstance().format(previousWeeksCumulativePoints),
                    modifier = Modifier
                        .width(48.dp)
                        .padding(top = 12.dp),
                    color = BrightmileTheme.colors.onPrimary,
                    textAlign = TextAlign.Center,
                    style = BrightmileTheme.typography.titleMedium,
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically),
            ) {
                val title = stringResource(
                    R.string.brightrewards_card_previous_weeks_title,
                    previousWeeksCumulativePoints,
                )
                // Only a count of exactly 1 uses the singular title. Every other count, including
                // 0, uses the plural format.
                Text(
                    text = if (previousWeeksCumulativePoints == 1) stringResource(
                        R.string.brightrewards_card_previous_weeks_title_singular,
                        previousWeeksCumulativePoints,
                    ) else title,
                    color = BrightmileTheme.colors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = BrightmileTheme.typography.titleMedium,
                )
                val copy = stringResource(R.string.brightrewards_card_previous_weeks_copy)
                // A zero total swaps the usual copy for the no-coins text. For example, 0 coins
                // gives the plural title with "0" and the no-coins copy.
                Text(
                    text = if (previousWeeksCumulativePoints == 0) stringResource(
                        R.string.brightrewards_card_previous_weeks_no_coins,
                    ) else copy,
                    color = BrightmileTheme.colors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = BrightmileTheme.typography.body,
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_right_arrow),
                contentDescription = "Right Arrow Icon",
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Sends one analytics event for each known pillar key.
 */
fun trackPillarClick(pillarType: String) {
    // The match is exact and case-sensitive, and any key not listed here tracks nothing.
    when (pillarType) {
        "sw_risk" -> AppSession.getInstance().getAnalytics().track(AnalyticsEvents.PILLAR_RISK_CLICK)

        "sw_eco" -> AppSession.getInstance().getAnalytics().track(AnalyticsEvents.PILLAR_ECO_CLICK)

        "sw_fatigue" -> AppSession.getInstance().getAnalytics().track(AnalyticsEvents.PILLAR_FATIGUE_CLICK)

        "sw_speeding" -> AppSession.getInstance().getAnalytics().track(AnalyticsEvents.PILLAR_SPEEDING_CLICK)

        "overview" -> AppSession.getInstance().getAnalytics().track(AnalyticsEvents.PILLAR_OVERVIEW_CLICK)

        "sw_distraction" -> AppSession.getInstance().getAnalytics().track(AnalyticsEvents.PILLAR_DISTRACTION_CLICK)
    }
}
