/*
 * Builds the help screen for trophies and leaderboards. TrophiesHelpScreen applies the theme,
 * draws the dashboard background and a toolbar, and then shows TrophiesHelpContent, which scrolls
 * vertically and holds up to two expandable sections. The leaderboard section appears only when
 * the response reports at least one leaderboard. Inside it, the team part and the driver part each
 * depend on their own non-null field. The trophy section passes the collections to
 * TrophyCollectionsHelpContent, which draws each collection as a titled grid, and the trophy click
 * callback is passed unchanged through every layer down to each trophy widget.
 */
package app.trophies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.leaderboard.Podium
import app.ui.toolbar.composeTitleToolbar
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.Collection
import com.oblazo.zenefleet.model.Trophy
import com.oblazo.zenefleet.model.server.LeaderboardResponse
import com.oblazo.zenefleet.view.dashboard.DashboardBackground
import com.oblazo.zenefleet.view.dashboard.DashboardLoader
import help.ui.expandableButton
import theme.BrightmileTheme

/**
 * Shows up to two blocks, team first and then driver, each made of a title, a sample podium and
 * body text. If both group and user are null, only an empty padded column is emitted.
 */
@Composable
internal fun LeaderboardsHelpContent(leaderboardResponse: LeaderboardResponse) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // This check is independent of the user check below, so the screen may show the team
        // block, the driver block, both or neither.
        if (leaderboardResponse.group != null) {
            Text(
                stringResource(R.string.leaderboard_help_team_title),
                modifier = Modifier.padding(
                    start = BrightmileTheme.dimensions.smallPadding,
                    top = 16.dp,
                    end = BrightmileTheme.dimensions.smallPadding
                ),
                color = BrightmileTheme.colors.primaryText,
                style = BrightmileTheme.typography.titleStyle
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // These podium arguments are fixed literals, not values read from
                // leaderboardResponse, which only decides through its null checks whether this
                // block appears.
                Podium(9, 5, 18, -1, true, true, true)
            }
            Text(
                stringResource(R.string.leaderboard_help_team_details),
                modifier = Modifier.padding(
                    start = BrightmileTheme.dimensions.smallPadding,
                    top = 16.dp,
                    end = BrightmileTheme.dimensions.smallPadding
                ),
                color = BrightmileTheme.colors.primaryText,
                style = BrightmileTheme.typography.bodyStyle
            )
        }
        // The driver block is gated only on user, so it still appears when group is null.
        if (leaderboardResponse.user != null) {
            Text(
                stringResource(R.string.leaderboard_help_driver_title),
                modifier = Modifier.padding(
                    start = BrightmileTheme.dimensions.smallPadding,
                    top = 16.dp,
                    end = BrightmileTheme.dimensions.smallPadding
                ),
                color = BrightmileTheme.colors.primaryText,
                style = BrightmileTheme.typography.titleStyle
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Podium(89, 5, 182, 1, false, true, true)
            }
            Text(
                stringResource(R.string.leaderboard_help_driver_details),
                modifier = Modifier.padding(
                    start = BrightmileTheme.dimensions.smallPadding,
                    top = 16.dp,
                    end = BrightmileTheme.dimensions.smallPadding
                ),
                color = BrightmileTheme.colors.primaryText,
                style = BrightmileTheme.typography.bodyStyle
            )
        }
    }
}

@Composable
internal fun TrophiesHelpContent(
    collections: List<Collection>,
    leaderboardResponse: LeaderboardResponse?,
    onTrophyClick: (Boolean, Trophy) -> Unit
) {
    // rememberScrollState keeps the scroll position across recompositions, so expanding a section
    // does not reset the scroll.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
    ) {
        // The safe call compared with true hides the section both when the response is null and
        // when it reports no leaderboard. The check also lets the nullable parameter be passed to
        // LeaderboardsHelpContent inside the lambda.
        if (leaderboardResponse?.hasAtLeastOneLeaderboard() == true) {
            expandableButton(
                title = stringResource(R.string.leaderboard_help_title),
                icon = R.drawable.trophy_leaderboard_help_icon,
                onClick = {},
                hiddenContent = {
                    LeaderboardsHelpContent(leaderboardResponse)
                },
            )
        }
        // This section has no condition and is always shown, even with an empty collection list,
        // in which case its hidden content shows the loader instead of a card.
        expandableButton(
            title = stringResource(R.string.trophy_help_title),
            icon = R.drawable.ic_hardware_trophy_generic,
            onClick = {},
            hiddenContent = {
                TrophyCollectionsHelpContent(collections, onTrophyClick)
            }
        )
    }
}

@Composable
fun TrophiesHelpScreen(
    onBackClicked: () -> Unit,
    collections: List<Collection>,
    leaderboardResponse: LeaderboardResponse?,
    onTrophyClick: (Boolean, Trophy) -> Unit
) {
    BrightmileTheme {
        DashboardBackground()
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            composeTitleToolbar(
                stringResource(R.string.help_title_text),
                onBack = onBackClicked
            )

            TrophiesHelpContent(
                collections = collections,
                leaderboardResponse = leaderboardResponse,
                onTrophyClick = onTrophyClick
            )
        }
    }
}

/**
 * An empty collection list is treated as still loading: the loader is emitted and the function
 * returns early, so no card or details text is drawn.
 */
@Composable
internal fun TrophyCollectionsHelpContent(
    collections: List<Collection>,
    onTrophyClick: (Boolean, Trophy) -> Unit
) {
    if (collections.isEmpty()) {
        DashboardLoader(false) {}
        return
    }
    // Modifier order matters here. The first padding acts as an outer margin, clip and background
    // then draw the rounded card, and the second padding insets the content inside the card.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(BrightmileTheme.shapes.cardCornerRadius))
            .background(color = BrightmileTheme.colors.cardBackground)
            .padding(16.dp)
            .fillMaxHeight()
    ) {
        Text(
            stringResource(R.string.trophy_help_details),
            modifier = Modifier.padding(top = BrightmileTheme.dimensions.largePadding),
            color = BrightmileTheme.colors.secondaryText,
            style = BrightmileTheme.typography.bodyStyle
        )
        // map is used only to emit one grid per collection in list order, and its resulting list
        // is discarded. A grid may emit nothing at all, see the early return below.
        collections.map { collection ->
            TrophyHelpGridWithTitle(collection.name, collection.trophies, onTrophyClick)
        }
    }
}

@Composable
internal fun TrophyHelpGridWithTitle(
    title: String?,
    trophies: List<Trophy> = emptyList(),
    onTrophyClick: (Boolean, Trophy) -> Unit,
) {
    // Collections with a null or empty name, or with no trophies, produce no title and no rows.
    if (title.isNullOrEmpty() || trophies.isEmpty()) return
    Column {
        Text(
            title,
            modifier = Modifier.padding(top = BrightmileTheme.dimensions.mediumPadding),
            color = BrightmileTheme.colors.secondaryText,
            style = BrightmileTheme.typography.sectionTitleStyle
        )
        Column {
            // Trophies are laid out in rows of five
            val chunks = trophies.chunked(5)
            chunks.forEach { chunkPoints ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = BrightmileTheme.dimensions.largePadding)
                ) {
                    chunkPoints.forEach {
                        // Every widget gets the same center alignment, a 40.dp size and the same
                        // flag, along with the callback received from TrophiesHelpScreen.
                        trophyWidgetItem(it, Alignment.Center, Modifier, 40.dp, true, onTrophyClick)
                    }
                }
            }
        }
    }
}
