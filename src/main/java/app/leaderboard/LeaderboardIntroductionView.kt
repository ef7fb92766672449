/*
 * Shows a popup-style introduction to a leaderboard, drawn with Compose inside a classic Android
 * View: a dimmed backdrop, a white rounded card, a trophy image overlapping the card's top, a
 * title, an optional scrollable HTML description and two buttons. The host sets leaderboard, team
 * and the two callbacks, and Content reads them through getTitle and getSubtitle, which both use
 * only the last entry of the list. These properties are plain vars, not Compose state, so changing
 * them after the view has composed does not by itself trigger recomposition. Close calls
 * onCloseClicked, and the leaderboard button passes the team flag to onViewLeaderboardClicked.
 */
package app.leaderboard

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.server.Leaderboard
import theme.BrightmileTheme
import help.ui.htmlText

class LeaderboardIntroductionView : AbstractComposeView {

    /**
     * A null or empty list gives an empty title and hides the description. Otherwise only the last
     * element is read.
     */
    var leaderboard: ArrayList<Leaderboard>? = null
    /**
     * Chooses between the team and driver string templates. It is also the value handed to
     * onViewLeaderboardClicked.
     */
    var team: Boolean = false

    /**
     * Both callbacks are optional. The buttons call them with ?.invoke, so a tap does nothing
     * while a callback is unset.
     */
    var onCloseClicked: (() -> Unit)? = null
    var onViewLeaderboardClicked: ((Boolean) -> Unit)? = null

    /**
     * Passes the context, attributes and default style attribute straight to AbstractComposeView.
     */
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attributeSet, defStyleAttr)

    @Composable
    override fun Content() {
        // Each font is loaded again on every composition, and !! throws if the resource cannot be
        // resolved. buttonFont styles the HTML description, and descriptionFont styles both button
        // labels.
        val titleFont = ResourcesCompat.getFont(LocalContext.current, R.font.barlow_bold)!!
        val descriptionFont = ResourcesCompat.getFont(LocalContext.current, R.font.barlow_semi_bold)!!
        val buttonFont = ResourcesCompat.getFont(LocalContext.current, R.font.barlow_regular)!!

        BrightmileTheme {
            // The outer Box paints the translucent dark backdrop and stacks the card and the
            // trophy image, both aligned to the top centre.
            Box(modifier = Modifier.Companion
                .fillMaxWidth()
                .background(Color(0x66000000))
                .padding(16.dp), contentAlignment = Alignment.TopCenter) {
                // The card starts 48dp down so that the trophy image, drawn after it in the same
                // Box and therefore on top, overlaps its upper edge.
                Box(modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(top = 48.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White), contentAlignment = Alignment.TopCenter) {
                    // The 120dp top padding keeps the title below the 180dp trophy image that
                    // covers the top of the card.
                    Column(
                        Modifier.Companion
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 120.dp),
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        //Title
                        Text(
                            text = getTitle(),
                            modifier = Modifier.Companion
                                .fillMaxWidth()
                                .padding(start = 8.dp, end = 8.dp, top = 8.dp),
                            color = BrightmileTheme.colors.textPrimary,
                            textAlign = TextAlign.Center,
                            style = BrightmileTheme.typography.bodyLarge
                        )

                        // This is null when there are no leaderboard entries, and the description
                        // block is then left out entirely.
                        val subtitle = getSubtitle()

                        if (subtitle != null) {
                            // weight(1f, fill = false) lets the list shrink when the text is long,
                            // so it scrolls instead of pushing the buttons out of the card, but it
                            // does not stretch when the text is short.
                            LazyColumn(modifier = Modifier.Companion
                                .fillMaxWidth()
                                .padding(top = 16.dp)
                                .weight(1f, fill = false)) {
                                item {
                                    // The Spanned text is drawn by the shared htmlText helper,
                                    // with linksClickable set so that links inside the HTML can be
                                    // tapped.
                                    htmlText(
                                        subtitle,
                                        BrightmileTheme.colors.textPrimary.toArgb(),
                                        buttonFont,
                                        textAlignment = 4,
                                        linksClickable = true
                                    )
                                }
                            }
                        }

                        Row(modifier = Modifier.Companion
                            .fillMaxWidth()
                            .padding(top = 16.dp)) {
                            Box(modifier = Modifier.Companion
                                .padding(8.dp)
                                .weight(1f)) {
                                Button(
                                    onClick = {
                                        onCloseClicked?.invoke()
                                    },
                                    modifier = Modifier.height(64.dp)
                                        .fillMaxWidth(),
                                    shape = RoundedCornerShape(50),
                                    border = BorderStroke(1.dp, BrightmileTheme.colors.red),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = BrightmileTheme.colors.surface,
                                        contentColor = Color.White
                                    )
                                ) {
                                    Text(stringResource(R.string.close),
                                        color = BrightmileTheme.colors.red,
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(
                                            descriptionFont
                                        ))
                                }
                            }
                            Box(modifier = Modifier.Companion
                                .padding(8.dp)
                                .weight(1f)) {
                                // The team value is read when the button is tapped, so the
                                // callback receives whatever the property holds at that moment.
                                Button(
                                    onClick = {
                                        onViewLeaderboardClicked?.invoke(team)
                                    },
                                    modifier = Modifier.height(64.dp)
                                        .fillMaxWidth(),
                                    shape = RoundedCornerShape(50),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = BrightmileTheme.colors.red,
                                        contentColor = Color.White
                                    )
                                ) {
                                    Text(stringResource(R.string.view_leaderboard_cta),
                                        fontSize = 14.sp,
                                        fontFamily = FontFamily(
                                            descriptionFont
                                        ), textAlign = TextAlign.Center)
                                }
                            }
                        }
                    }
                }
                //Image
                Image(
                    painter = painterResource(R.drawable.trophy_large),
                    contentDescription = "",
                    modifier = Modifier.width(180.dp)
                        .height(180.dp)
                        .padding(16.dp)
                )
            }
        }
    }

    @Composable
    fun getSubtitle(): Spanned? {
        if (leaderboard == null) {
            return null
        }

        if (leaderboard!!.size == 0) {
            return null
        }

        // This local shadows the property and holds the last entry; for a list of three entries it
        // is the one at index 2.
        val leaderboard = leaderboard!![leaderboard!!.size - 1]
        val monthTitle = leaderboard.getMonthTitle(context)

        val qualification = leaderboard.teamName ?: ""
        val league = leaderboard.leagueName ?: ""

        if (team) {
            // The argument order has to match the placeholders in the string resource.
            // String.format uses the default locale.
            val text: String = String.format(stringResource(R.string.team_leaderboard_intro_popup), monthTitle, qualification, league)
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        val text: String = String.format(stringResource(R.string.driver_leaderboard_intro_popup), monthTitle, league)
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Returns the last entry's league name, a space, and the team or driver label. For example,
     * league "Gold" with team false gives "Gold " followed by the driver label, while a null
     * league name leaves the title starting with a single space.
     */
    @Composable
    fun getTitle(): String {
        if (leaderboard == null) {
            return ""
        }

        if (leaderboard!!.size == 0) {
            return ""
        }

        if (team) {
            return (leaderboard!![leaderboard!!.size - 1].leagueName ?: "") + " " + stringResource(R.string.team_leaderboard)
        }

        return (leaderboard!![leaderboard!!.size - 1].leagueName ?: "") + " " + stringResource(R.string.driver_leaderboard)
    }
}
