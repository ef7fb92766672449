/*
 * Draws the trophy and leaderboard cards with Compose, and takes all state from parameters, so
 * callers own the data and the callbacks. MyTrophiesContent is the entry point for trophies: it
 * places MyTrophiesHeader above one body. The body is the filter checklist, the filtered
 * three-column grid or the titled trophy sections. The filter toggle in the header and the
 * checkboxes only report events; nothing moves between views until the caller changes showFilters,
 * showFilteredTrophies or filters and recomposes. YourLeaderboards renders up to two
 * LeaderBoardItem cards, which hand their drawing to Podium.
 */
package app.trophies

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.AppSession
import app.leaderboard.Podium
import theme.BrightmileTheme
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.Trophy
import com.oblazo.zenefleet.model.TrophyFilter
import com.oblazo.zenefleet.model.server.Leaderboard
import com.oblazo.zenefleet.model.server.LeaderboardResponse
import java.text.NumberFormat

/**
 * One leaderboard card: the Podium graphic over a caption. The whole 124dp-wide column is one
 * click target that runs onClick.
 */
@Composable
fun LeaderBoardItem(
    rank: Int?,
    rankChange: Int,
    totalParticipants: Int,
    brightCoins: Int?,
    rootGroup: String,
    leaderboardName: String,
    isGroup: Boolean,
    isMine: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .width(124.dp)
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The arguments are passed by position in Podium's parameter order, with a fixed true as
        // the last one, so changing Podium's signature means checking this order.
        Podium(
            rank,
            brightCoins,
            totalParticipants,
            rankChange,
            isGroup,
            isMine,
            true
        )
        // The caption joins rootGroup and leaderboardName with a newline, and maxLines = 2 gives
        // one line to each. An empty rootGroup leaves the first line blank, and a long name is cut
        // with an ellipsis.
        Text(
            text = "$rootGroup\n$leaderboardName",
            color = BrightmileTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = BrightmileTheme.typography.caption
        )
    }
}

/**
 * Shows the trophy card only when gridTrophies has entries. With an empty grid nothing is drawn,
 * not even the header, the filter panel or the filtered list.
 */
@Composable
fun MyTrophiesContent(
    showFilteredTrophies: Boolean,
    showFilters: Boolean,
    filters: List<TrophyFilter>,
    onClearFilters: () -> Unit,
    onShowFilterChanged: () -> Unit,
    onSortDirectionChanged: () -> Unit,
    onFilterSelectChanged: ((collectionId: Int, isSelected: Boolean) -> Unit),
    onTrophySelectChanged: ((isUnlocked: Boolean, trophy: Trophy) -> Unit)?,
    gridTrophies: List<Pair<Int, List<Trophy>>>,
    filteredTrophiesState: List<Trophy>
) {
    if (gridTrophies.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .clip(RoundedCornerShape(BrightmileTheme.dimens.cornerRadius))
                .background(BrightmileTheme.colors.surface)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MyTrophiesHeader(showFilters, onShowFilterChanged)
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(), color = BrightmileTheme.colors.outline
            )
            // The views are checked in order of priority: an open filter panel hides the filtered
            // list, and the filtered list hides the grouped sections. For example, if showFilters
            // and showFilteredTrophies are both true, only the checkboxes appear.
            if (showFilters) {
                MyTrophiesFilterContent(filters, onFilterSelectChanged, onClearFilters)
            } else if (showFilteredTrophies) {
                MyTrophiesFilteredContent(
                    filteredTrophiesState,
                    onSortDirectionChanged,
                    onTrophySelectChanged
                )
            } else {
                Column {
                    gridTrophies.forEach {
                        // The first value of each pair is used as a string resource id, and -1
                        // marks a section with no title. For example, (-1, trophies) gives an
                        // untitled grid, while (R.string.x, trophies) shows that string above its
                        // grid.
                        trophyGridWithTitle(
                            title = when (it.first) {
                                -1 -> ""
                                else -> stringResource(id = it.first)
                            },
                            trophies = it.second,
                            onTrophyClick = onTrophySelectChanged
                        )
                    }
                }
            }
        }
    }
}

/**
 * A two-column checklist of trophy collections, under a header whose exit link calls
 * onClearFilters.
 */
@Composable
fun MyTrophiesFilterContent(
    filters: List<TrophyFilter>,
    onFilterSelectChanged: ((collectionId: Int, isSelected: Boolean) -> Unit),
    onClearFilters: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyTrophiesFilterHeader(onClearFilters)
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .background(BrightmileTheme.colors.surface)
                .fillMaxHeight(),
        ) {
            items(filters.size) {
                val filter = filters[it]
                // Counts the selected filters again for every cell. Inside the count lambda, it is
                // the filter and not the cell index.
                val isOnlyFilterSelected = filters.count { it.isSelected() } == 1
                // Keeps at least one collection selected by disabling the last checked box. With
                // one of three selected, that box is disabled. With two selected, both stay
                // enabled, so either can be cleared.
                val disableFilter = filter.isSelected() && isOnlyFilterSelected
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The check mark always follows filter.isSelected(), not the local tap. A
                    // change shows only after the caller updates filters in response to
                    // onFilterSelectChanged, which receives the collection id and the new checked
                    // state.
                    Checkbox(
                        checked = filter.isSelected(),
                        onCheckedChange = { isChecked ->
                            onFilterSelectChanged.invoke(filter.getCollectionId(), isChecked)
                        },
                        enabled = !disableFilter,
                        colors = CheckboxDefaults.colors(
                            checkedColor = BrightmileTheme.colors.accent,
                            uncheckedColor = BrightmileTheme.colors.textSecondary,
                            checkmarkColor = BrightmileTheme.colors.surface,
                            disabledColor = BrightmileTheme.colors.disabled
                        ),
                    )

                    // Selected collections use the primary text color and unselected ones the
                    // secondary color, so the label matches the checkbox state.
                    Text(
                        text = filter.getCollectionName(),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = if (filter.isSelected()) BrightmileTheme.colors.textPrimary else BrightmileTheme.colors.textSecondary,
                        textAlign = TextAlign.Start,
                        style = BrightmileTheme.typography.body,
                    )
                }
            }
        }
    }
}

/**
 * A header row with the filter title on the left and an underlined exit link on the right that
 * calls onClearFilters.
 */
@Composable
fun MyTrophiesFilterHeader(onClearFilters: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BrightmileTheme.colors.surface)
            .padding(BrightmileTheme.spacing.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.trophy_collection_filter_details),
            color = BrightmileTheme.colors.textSecondary,
            style = BrightmileTheme.typography.subtitle,
        )
        Text(
            text = stringResource(id = R.string.trophy_collection_filter_exit),
            color = BrightmileTheme.colors.textPrimary,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable { onClearFilters() },
            style = BrightmileTheme.typography.label,
        )
    }
}

/**
 * The filtered trophies in a three-column grid under a sort row. An empty list draws nothing at
 * all, not even the sort row.
 */
@Composable
fun MyTrophiesFilteredContent(
    allFilteredItems: List<Trophy>,
    onSortDirectionChanged: () -> Unit,
    onTrophySelectChanged: ((isUnlocked: Boolean, trophy: Trophy) -> Unit)?
) {
    if (allFilteredItems.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            //sort and filter title
            Row(
                modifier = Modifier
                    .clickable { onSortDirectionChanged() }
                    .padding(horizontal = 16.dp),
            ) {
                // Tapping anywhere on this row, the label or the icon, calls
                // onSortDirectionChanged. The order of allFilteredItems comes from the caller.
                Text(
                    text = stringResource(id = R.string.trophy_collection_filter_details),
                    color = BrightmileTheme.colors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = BrightmileTheme.typography.label,
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_list_default),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp, vertical = 16.dp)
            ) {
                items(allFilteredItems.size) {
                    val speedTrophy = allFilteredItems[it]
                    // Each cell gets the nullable onTrophySelectChanged as it stands, so
                    // trophyWidgetItem receives null when the caller gave none.
                    trophyWidgetItem(
                        trophy = speedTrophy,
                        alignment = Alignment.Center,
                        modifier = Modifier,
                        onTrophyClick = onTrophySelectChanged,
                    )
                }
            }
        }
    }
}

/**
 * The card title, plus a filter toggle whose fill shows whether the filter panel is open.
 */
@Composable
fun MyTrophiesHeader(
    isFilterOpen: Boolean,
    onShowFilterChanged: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BrightmileTheme.colors.surface),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.trophies_page_title),
            modifier = Modifier.padding(BrightmileTheme.spacing.medium),
            color = BrightmileTheme.colors.textPrimary,
            style = BrightmileTheme.typography.title,
        )
        // The filter toggle appears only when AppSession reports isLegacyBuild, so other builds
        // show only the title.
        if (AppSession.getInstance().isLegacyBuild) {
            // An open panel gives the toggle the primary text color as its fill, and a closed one
            // gives the outline color.
            val iconBackground = when (isFilterOpen) {
                true -> BrightmileTheme.colors.textPrimary
                false -> BrightmileTheme.colors.outline
            }
            // Padding comes before background, so the rounded fill sits inside the margin.
            // clickable comes after size, so only the 24dp square reacts to taps.
            Box(
                Modifier
                    .padding(BrightmileTheme.spacing.medium)
                    .background(iconBackground, RoundedCornerShape(12.dp))
                    .size(24.dp, 24.dp)
                    .align(Alignment.CenterVertically)
                    .clickable { onShowFilterChanged() }) {
                Image(
                    painter = painterResource(R.drawable.icon_trophy_filter),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * A trophy-shaped image with the count written over it, at 120dp square by default.
 */
@Composable
fun TrophyCount(
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(120.dp, 120.dp),
    count: Int? = null
) {
    // The box's own size is applied first and the caller's modifier is appended with then, so any
    // size or padding the caller passes acts on top of the default size.
    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.Center)
            .size(size)
            .then(modifier)
    ) {
        Image(
            painter = painterResource(R.drawable.shape_trophies),
            contentDescription = "",
            modifier = Modifier.fillMaxSize()
        )
        Text(
            text = if (count == null) "-" else NumberFormat.getInstance().format(count),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 13.dp)
                .height(69.dp),
            color = BrightmileTheme.colors.textPrimary,
            fontSize = 54.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = BrightmileTheme.typography.counter
        )
    }
}

/**
 * The leaderboard card: a title, a divider and a row with one card for the user's leaderboards and
 * one for the group's, each shown only when its data allows.
 */
@Composable
fun YourLeaderboards(
    leaderboards: LeaderboardResponse,
    onLeaderboardClick: (ArrayList<Leaderboard>, Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(BrightmileTheme.dimens.cornerRadius))
            .background(BrightmileTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.leaderboard_card_header),
            modifier = Modifier.padding(BrightmileTheme.spacing.medium),
            color = BrightmileTheme.colors.textPrimary,
            style = BrightmileTheme.typography.title,
        )
        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(), color = BrightmileTheme.colors.outline
        )
        Row {
            // The most recent entry of each list is shown
            leaderboards.user?.let { userLeaderboards ->
                if (userLeaderboards.size != 0) {
                    // Takes the last element of the list. The order of the list comes from the
                    // server response.
                    val leaderboard = userLeaderboards[userLeaderboards.size - 1]
                    val yourResult = leaderboard.yourResult
                    // The label depends only on the type string. "group" gives the team label, and
                    // any other value, including null, gives the driver label.
                    val leaderboardName = if (leaderboard.type == "group") {
                        stringResource(id = R.string.team_leaderboard)
                    } else {
                        stringResource(id = R.string.driver_leaderboard)
                    }
                    // With no yourResult for this leaderboard, no card is drawn for this list,
                    // even though the list is not empty.
                    if (yourResult != null) {
                        // isGroup is false for every entry in the user list, whatever its type is.
                        // Tapping passes the whole user list, not just the shown entry, together
                        // with false.
                        LeaderBoardItem(
                            rank = yourResult.rank,
                            rankChange = yourResult.rankChange,
                            totalParticipants = leaderboard.totalParticipants,
                            brightCoins = yourResult.brightCoins,
                            rootGroup = leaderboard.leagueName ?: "",
                            leaderboardName = leaderboardName,
                            isGroup = false,
                            isMine = true,
                            onClick = { onLeaderboardClick(userLeaderboards, false) }
                        )
                    }
                }
            }
            leaderboards.group?.let { groupLeaderboards ->
                if (groupLeaderboards.size != 0) {
                    // The same selection as for the user list: the last group entry, labelled by
                    // its type and shown only when yourResult is present.
                    val leaderboard = groupLeaderboards[groupLeaderboards.size - 1]
                    val yourResult = leaderboard.yourResult
                    val leaderboardName = if (leaderboard.type == "group") {
                        stringResource(id = R.string.team_leaderboard)
                    } else {
                        stringResource(id = R.string.driver_leaderboard)
                    }
                    if (yourResult != null) {
                        // The group card sets isGroup and the click flag to true. If both lists
                        // are null, empty or have no result, the row stays empty under the header.
                        LeaderBoardItem(
                            rank = yourResult.rank,
                            rankChange = yourResult.rankChange,
                            totalParticipants = leaderboard.totalParticipants,
                            brightCoins = yourResult.brightCoins,
                            rootGroup = leaderboard.leagueName ?: "",
                            leaderboardName = leaderboardName,
                            isGroup = true,
                            isMine = true,
                            onClick = { onLeaderboardClick(groupLeaderboards, true) }
                        )
                    }
                }
            }
        }
    }
}
