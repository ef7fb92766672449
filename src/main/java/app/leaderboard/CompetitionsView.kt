/*
 * Shows a modal leaderboard card for one of several competitions and lets the user step between
 * them. The caller sets leaderboards, team and onCloseClicked, and selectedIndex picks the entry
 * that the derived properties (rank, coins, participants, active flag), the titles and the result
 * rows read. Content draws a dimmed backdrop and a white card holding the titles, an HTML
 * description, the result list and a close button, then layers CompetitionsTopPart over it. That
 * top part's previous and next callbacks move selectedIndex, and because the index is Compose
 * state read during composition, changing it recomposes the card for the newly selected
 * leaderboard.
 */
package app.leaderboard

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.AppSession
import ci.AnalyticsEvents
import theme.BrightmileTheme
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.server.Leaderboard
import com.oblazo.zenefleet.model.server.LeaderboardResult
import help.ui.HelpComponents
import java.text.DecimalFormat

/**
 * A Compose-backed Android view, so it can be placed in a classic view hierarchy while its UI is
 * built in Content.
 */
class CompetitionsView : AbstractComposeView {

    /**
     * Plain field, not Compose state, so assigning it does not by itself schedule recomposition.
     * When null, every getter falls back to false, 0, null or an empty string. When non-null, most
     * getters index it directly with selectedIndex, so the index must be within range.
     */
    var leaderboards: ArrayList<Leaderboard>? = null
    /**
     * Chooses between the team and driver wording in formatDescription and between the two
     * analytics events logged on "previous"; it is also passed to CompetitionsTopPart.
     */
    var team: Boolean = false
    /**
     * Called by the close button; when it is null, tapping close does nothing.
     */
    var onCloseClicked: (() -> Unit)? = null

    /**
     * Null when there is no personal result; formatDescription shows that as 0.
     */
    val brightCoins: Int?
        get() = yourResult?.brightCoins

    /**
     * Renames the JVM getter to getIsActive, so Java callers see that name instead of the Kotlin
     * default isActive().
     */
    @get:JvmName("getIsActive")
    val isActive: Boolean
        get() {
            // Without leaderboards the card is treated as not active; otherwise the selected entry
            // decides.
            val local = leaderboards ?: return false
            return local[selectedIndex.intValue].isActive()
        }

    val participantsSize: Int
        get() {
            val local = leaderboards ?: return 0
            return local[selectedIndex.intValue].totalParticipants
        }

    /**
     * Returns 0 both when there is no result and when the result has no rank. formatDescription
     * treats a driver's 0 as the new-user case.
     */
    val rank: Int
        get() {
            if (yourResult == null || yourResult?.rank == null) {
                return 0
            }
            return yourResult?.rank!!
        }

    val rankChange: Int
        get() = yourResult?.rankChange ?: 0

    /**
     * Every result-based property goes through this getter. Reading selectedIndex.intValue here
     * subscribes the calling composition to index changes.
     */
    val yourResult: LeaderboardResult?
        get() {
            val local = leaderboards
            local?.let {
                return it[selectedIndex.intValue]?.yourResult
            }
            return null
        }

    /**
     * Default arguments let Kotlin callers omit the attribute set and the style.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) : super(
        context,
        attributeSet,
        defaultStyle
    )

    /**
     * Reads all state through the getters on each composition, so the text, the rows and the
     * navigation flags always match the current selectedIndex.
     */
    @Composable
    override fun Content() {
        // The non-null assertions throw if a font resource cannot be loaded.
        var barlowBold = ResourcesCompat.getFont(LocalContext.current, R.font.barlow_bold)!!
        var barlowSemiBold = ResourcesCompat.getFont(LocalContext.current, R.font.barlow_semi_bold)!!
        var barlowRegular = ResourcesCompat.getFont(LocalContext.current, R.font.barlow_regular)!!

        // Resolved here because stringResource is composable and formatDescription is not, so the
        // texts must be read in composition and passed in.
        val detailOtherDriver = stringResource(R.string.active_driver_leaderboard_details)
        val detailOtherEmployer = stringResource(R.string.active_leaderboard_details)
        val detailOtherNoRankDriver = stringResource(R.string.no_place_driver_leaderboard_details)
        val detailOtherNoRankEmployer = stringResource(R.string.no_place_leaderboard_details)
        val detailOtherSecondDriver = stringResource(R.string.runner_up_driver_leaderboard_details)
        val detailOtherSecondEmployer = stringResource(R.string.runner_up_leaderboard_details)
        val detailOtherWinnerDriver = stringResource(R.string.winner_driver_leaderboard_details)
        val detailOtherWinnerEmployer = stringResource(R.string.winner_leaderboard_details)
        val detailNewUserDriver = stringResource(R.string.new_user_driver_leaderboard_mid_month)
        BrightmileTheme {
            // Full-width backdrop using black at alpha 0x66 (about 40%), padded 16dp so the card
            // sits inset from the edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0x66000000))
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The white card starts 32dp lower than the backdrop content, leaving that band
                // for the top part layered above it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 32.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    // The 124dp top padding keeps the titles clear of the area where
                    // CompetitionsTopPart is drawn.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 124.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Long league names are cut to two lines with an ellipsis; the other
                        // titles are not limited.
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            text = computeLeagueName(),
                            color = BrightmileTheme.colors.textPrimary,
                            fontSize = 22.sp,
                            textAlign = TextAlign.Center,
                            fontFamily = FontFamily(barlowBold),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            text = computeTypeTitle(),
                            color = BrightmileTheme.colors.textPrimary,
                            fontSize = 22.sp,
                            textAlign = TextAlign.Center,
                            fontFamily = FontFamily(barlowSemiBold)
                        )
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            text = computeDateTitle(),
                            color = BrightmileTheme.colors.textSecondary,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            fontFamily = FontFamily(barlowSemiBold)
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                        ) {
                            // The nine texts are passed by position, so their order has to match
                            // formatDescription's parameter list.
                            HelpComponents.htmlText(
                                formatDescription(
                                    detailOtherNoRankDriver,
                                    detailOtherSecondDriver,
                                    detailOtherWinnerDriver,
                                    detailNewUserDriver,
                                    detailOtherNoRankEmployer,
                                    detailOtherDriver,
                                    detailOtherSecondEmployer,
                                    detailOtherWinnerEmployer,
                                    detailOtherEmployer
                                ),
                                BrightmileTheme.colors.textPrimary.toArgb(),
                                barlowRegular,
                                textAlignment = 4,
                                linksClickable = true
                            )
                        }
                        // weight(1f, false) lets the list take at most the space that is left, so
                        // a long list scrolls and the close button stays on screen.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .weight(1f, false)
                        ) {
                            // Each row becomes its own lazy item; the active flag is passed so
                            // each row can depend on it.
                            computeResultRows().forEach {
                                item {
                                    ItemRow(it, isActive)
                                }
                            }
                        }

                        Box(
                            modifier = Modifier.padding(16.dp)
                        ) {
                            // RoundedCornerShape(50) is a percentage, which gives fully rounded
                            // ends on the 48dp button.
                            Button(
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = BrightmileTheme.colors.buttonBackground,
                                    contentColor = Color.White
                                ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp),
                                shape = RoundedCornerShape(50),
                                onClick = {
                                    onCloseClicked?.invoke()
                                }
                            ) {
                                Text(
                                    text = stringResource(R.string.close),
                                    fontSize = 18.sp,
                                    fontFamily = FontFamily(barlowSemiBold)
                                )
                            }
                        }
                    }
                }
                // Declared after the card, so it is drawn on top of it within the Box. hasPrevious
                // and hasNext are passed as the last two arguments, and the lambdas themselves do
                // not clamp the index.
                CompetitionsTopPart(
                    rank,
                    brightCoins,
                    participantsSize,
                    rankChange,
                    team,
                    isActive,
                    {
                        // Only stepping back logs an analytics screen event, chosen by the team
                        // flag.
                        selectedIndex.intValue -= 1
                        if (team) {
                            AppSession.getInstance().logScreen(AnalyticsEvents.TEAM_LEADERBOARD_PREVIOUS)
                        } else {
                            AppSession.getInstance().logScreen(AnalyticsEvents.DRIVER_LEADERBOARD_PREVIOUS)
                        }
                    },
                    {
                        selectedIndex.intValue += 1
                    },
                    hasPrevious(),
                    hasNext()
                )
            }
        }
    }

    /**
     * Compose state that selects the leaderboard shown. Every read of intValue during composition
     * ties that composition to later changes.
     */
    var selectedIndex: MutableIntState = mutableIntStateOf(0)

    private fun computeDateTitle(): String {
        val local = leaderboards ?: return ""
        // The date text comes from the leaderboard itself, given the view's context.
        return local[selectedIndex.intValue].getDateTitle(context)
    }

    /**
     * Composable because it resolves string resources. Only the exact type "group" gets the team
     * title; any other value, including null, gets the driver title.
     */
    @Composable
    private fun computeTypeTitle(): String {
        val local = leaderboards ?: return ""
        return if (local[selectedIndex.intValue].type == "group") {
            stringResource(R.string.team_leaderboard)
        } else {
            stringResource(R.string.driver_leaderboard)
        }
    }

    /**
     * Turns the selected leaderboard's results into display rows. Unlike the other getters, it
     * also returns an empty list for an empty leaderboards list.
     */
    private fun computeResultRows(): List<LeaderboardEntry> {
        val localLeaderboards = leaderboards ?: return ArrayList()
        if (localLeaderboards.isEmpty()) {
            return ArrayList()
        }
        val results = localLeaderboards[selectedIndex.intValue].results
        return results
            .map {
                // Formats with one decimal in the default locale, for example 87.46 becomes
                // "87.5". A low-mileage entry replaces the score with "-", and a missing rank
                // becomes 0.
                var score = DecimalFormat("0.0").format(it.drivingScore)
                if (it.lowMileage) {
                    score = "-"
                }
                LeaderboardEntry(
                    it.rank ?: 0,
                    it.name,
                    score,
                    it.isUserEntry
                )
            }
            .toMutableList()
    }

    private fun hasPrevious(): Boolean {
        // True everywhere except at the first entry.
        return selectedIndex.intValue != 0
    }

    private fun hasNext(): Boolean {
        // Null leaderboards disables "next"; otherwise it is true until the last index is reached.
        val local = leaderboards ?: return false
        return selectedIndex.intValue != local.size - 1
    }

    private fun computeLeagueName(): String {
        val local = leaderboards ?: return ""
        // A missing league name shows as an empty title.
        return local[selectedIndex.intValue].leagueName ?: ""
    }

    // Picks the team or driver wording for the current placement and fills in rank and coins.
    private fun formatDescription(
        detailOtherNoRank: String,
        detailOtherSecond: String,
        detailOtherWinner: String,
        detailNewUser: String,
        detailOtherNoRankEmployer: String,
        detailOtherEmployer: String,
        detailOtherSecondEmployer: String,
        detailOtherWinnerEmployer: String,
        detailOtherNoRankEmployee: String
    ): Spanned {
        // A missing coin count is formatted as 0.
        val coins = brightCoins ?: 0
        // Despite its name, this holds the user's rank as text, for example "5", for the placement
        // texts.
        val participants = rank.toString()
        // In the team branch an active competition takes priority over rank. Once it has ended, a
        // rank above 3 gets the no-place text, rank 1 the winner text, and any other rank the
        // runner-up text filled with rank and coins; for example rank 2 with 50 coins formats the
        // runner-up text with "2" and 50.
        if (team) {
            // The text used here is the active team description, which arrives through the
            // parameter named detailOtherNoRankEmployee.
            if (isActive) {
                return HtmlCompat.fromHtml(
                    String.format(
                        detailOtherNoRankEmployee,
                        coins
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else if (rank > 3) {
                return HtmlCompat.fromHtml(
                    String.format(
                        detailOtherNoRankEmployer,
                        participants
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else if (rank == 1) {
                return HtmlCompat.fromHtml(
                    String.format(
                        detailOtherWinnerEmployer,
                        coins
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                return HtmlCompat.fromHtml(
                    String.format(
                        detailOtherSecondEmployer,
                        participants,
                        coins
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
        } else {
            // For drivers, rank 0 is checked first, so an unranked driver gets the new-user text
            // even while the competition is active. After that the order is the same as in the
            // team branch.
            if (rank == 0) {
                return HtmlCompat.fromHtml(
                    String.format(
                        detailNewUser,
                        coins
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else if (isActive) {
                // The text used here is the active driver description, which arrives through the
                // parameter named detailOtherEmployer.
                return HtmlCompat.fromHtml(
                    String.format(
                        detailOtherEmployer,
                        coins
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else if (rank > 3) {
                return HtmlCompat.fromHtml(
                    String.format(
                        detailOtherNoRank,
                        participants
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else if (rank == 1) {
                return HtmlCompat.fromHtml(
                    String.format(
                        detailOtherWinner,
                        coins
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                return HtmlCompat.fromHtml(
                    String.format(
                        detailOtherSecond,
                        participants,
                        coins
                    ),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
        }
    }


}
