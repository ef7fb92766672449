/*
 * Draws leaderboard UI: a podium badge that shows a rank, optionally out of a total, with a trend
 * arrow and a coin score, a header that frames that podium between optional back and forward
 * arrows, and list rows tinted by rank. CompetitionsTopPart stacks Podium under a Row of arrows.
 * ItemRow stands on its own. Podium chooses its drawable, arrow and sizes through the private
 * helpers at the end, each of which maps the compact flag to one of two dp or sp numbers. A rank
 * of 0 or null is shown as "-" in both the podium and the rows. Fonts are force-unwrapped, so a
 * font resource that fails to load throws during composition.
 */
package app.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import theme.BrightmileTheme
import app.ui.AutoResizeText
import app.ui.FontSizeRange
import app.util.rotateIfRtl
import com.oblazo.zenefleet.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Podium is drawn first in a 140 dp box, and a centred Row of two 120 dp boxes is laid over it.
 * The arrows therefore sit at the podium's sides rather than at the screen edges. A hidden arrow
 * keeps its empty box, so the layout never shifts. Podium uses its default non-compact size here,
 * which matches the 140 dp height.
 */
@Composable
fun CompetitionsTopPart(rank: Int, score: Int?, count: Int, rankChange: Int, isTeam: Boolean, selected: Boolean, onPreviousClick: () -> Unit, onNextClick: () -> Unit, showPrevious: Boolean, showNext: Boolean) {
    Box(modifier = Modifier
            .fillMaxWidth()
            .height(140.dp), contentAlignment = Alignment.Center) {
        Podium(rank, score, count, rankChange, isTeam, selected)
        Row(modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier
                    .height(140.dp)
                    .width(120.dp), contentAlignment = Alignment.CenterStart) {
                // The clickable modifier comes after the 16 dp padding, so only the inner 32 dp of
                // the 64 dp image responds to taps.
                if (showPrevious) {
                    Image(
                            painter = painterResource(R.drawable.ic_left_arrow),
                            contentDescription = "",
                            modifier = Modifier
                                    .width(64.dp)
                                    .height(64.dp)
                                    .padding(16.dp)
                                    .clickable { onPreviousClick() })
                }
            }

            Box(modifier = Modifier
                    .height(140.dp)
                    .width(120.dp), contentAlignment = Alignment.CenterEnd) {
                if (showNext) {
                    Image(
                            painter = painterResource(R.drawable.ic_right_arrow),
                            contentDescription = "",
                            modifier = Modifier
                                    .width(64.dp)
                                    .height(64.dp)
                                    .padding(16.dp)
                                    .clickable { onNextClick() })

                }
            }
        }
    }
}

/**
 * Draws one leaderboard entry: the rank at the start, the name filling the middle, an optional
 * trophy, and the score at the end. A divider runs along the bottom.
 */
@Composable
fun ItemRow(entry: LeaderboardEntry,
            hideTrophy: Boolean) {

    val context = LocalContext.current

    val fontBold = ResourcesCompat.getFont(context, R.font.barlow_bold)!!
    val fontSemiBold = ResourcesCompat.getFont(context, R.font.barlow_semi_bold)!!
    val fontRegular = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
    val colorPrimary = colorResource(id = R.color.dark_teal)
    val colorPrimaryLight = colorResource(id = R.color.dark_teal_50)
    val divider = colorResource(id = R.color.dark_teal_15)
    val goldColor = colorResource(R.color.gold_background_color)
    val silverColor = colorResource(R.color.silver_background_color)
    val bronzeColor = colorResource(R.color.bronze_background_color)
    val goldForeground = colorResource(id = R.color.gold_foreground_color)
    val silverForeground = colorResource(id = R.color.silver_foreground_color)
    val bronzeForeground = colorResource(id = R.color.bronze_foreground_color)

    // Ranks 1, 2 and 3 get the gold, silver and bronze backgrounds unless hideTrophy is set. Every
    // other rank, and every row when hideTrophy is set, stays transparent.
    val rowBackground = if (hideTrophy)
        Color.Transparent
    else
        when (entry.rank) {
            1 -> goldColor
            2 -> silverColor
            3 -> bronzeColor
            else -> Color.Transparent
        }

    // The nullable team flag counts only when it is exactly true, and null is treated as a driver.
    // Team rows always use colorPrimary, even at ranks 1 to 3. Driver rows follow the same medal
    // logic as the background, falling back to colorPrimaryLight.
    val textColor = if (entry.team == true) {
        colorPrimary
    } else if (hideTrophy)
        colorPrimaryLight
    else
        when (entry.rank) {
            1 -> goldForeground
            2 -> silverForeground
            3 -> bronzeForeground
            else -> colorPrimaryLight
        }
    // Rank 0 is shown as "-". Any other rank uses locale grouping, so 1234 becomes "1,234" in an
    // English locale.
    val leftColumnValue = if (entry.rank == 0)
        "-"
    else
        NumberFormat.getInstance().format(entry.rank)

    // The outer Box is sized by the row content, and the Divider is aligned to its bottom edge.
    // The 1 dp line therefore overlaps the last pixel row of the content instead of adding height.
    Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.BottomStart
    ) {
        Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .background(rowBackground),
                contentAlignment = Alignment.Center
        ) {
            // The rank text sits in its own full-width layer under the Row. The name's 38 dp start
            // padding leaves the space for it, so a rank wider than that overlaps the name.
            Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
            ) {
                Text(
                        text = leftColumnValue,
                        modifier = Modifier.padding(start = 8.dp),
                        color = textColor,
                        fontFamily = FontFamily(fontSemiBold))
            }
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name all the width left over, which pushes the trophy and
                // score to the end. Long names wrap to two lines and are then ellipsized.
                Text(
                        text = entry.name,
                        modifier = Modifier
                                .padding(start = 38.dp, top = 8.dp, bottom = 8.dp)
                                .weight(1f),
                        color = textColor,
                        fontFamily = FontFamily(fontSemiBold),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2)
                // A trophy image is added only for ranks 1 to 3 while trophies are shown. Other
                // ranks add nothing, and the score stays at the end because the name absorbs the
                // width.
                if (!hideTrophy) {
                    if (entry.rank == 1) {
                        Image(
                                painter = painterResource(R.drawable.place_gold_trophy),
                                contentDescription = "",
                                modifier = Modifier)
                    } else if (entry.rank == 2) {
                        Image(
                                painter = painterResource(R.drawable.place_silver_trophy),
                                contentDescription = "",
                                modifier = Modifier)
                    } else if (entry.rank == 3) {
                        Image(
                                painter = painterResource(R.drawable.place_bronze_trophy),
                                contentDescription = "",
                                modifier = Modifier)
                    }
                }
                // The score string is shown as given, without textColor, so it takes the default
                // text colour rather than the medal colour.
                Text(
                        text = entry.score,
                        modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 0.dp),
                        fontFamily = FontFamily(fontRegular))
            }
        }
        Divider(color = divider, thickness = 1.dp)
    }
}

/**
 * A square badge whose side is podiumHeight: 140 dp, or 90 dp when compact. It layers the podium
 * image with the rank text centred in a 74 dp column, an optional trend arrow at the end, and an
 * optional coin with the score in a top corner.
 */
@Composable
fun Podium(
        rank: Int?,
        score: Int?,
        count: Int,
        rankChange: Int,
        isTeam: Boolean,
        selected: Boolean,
        compact: Boolean = false
) {
    val context = LocalContext.current
    val fontBold = ResourcesCompat.getFont(context, R.font.barlow_bold)!!
    Box(modifier = Modifier
            .width(podiumHeight(compact).dp)
            .height(podiumHeight(compact).dp)
    ) {
        Box(contentAlignment = Alignment.Center) {
            Image(
                    painter = painterResource(
                            podiumImage(selected, isTeam, rank ?: 0)
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(podiumHeight(compact).dp))
            Column(
                    modifier = Modifier.width(74.dp)
            ) {
                // Because && binds tighter than ||, this reads as (rank != null && rank > 3) ||
                // selected. When it holds, the rank is shown over a "/count" line. For example,
                // rank 7 of 120, non-compact, gives "7" at up to 42 sp above "/120" at up to 24
                // sp. A selected entry with a null rank shows "-" over the total.
                if (rank != null && rank > 3 || selected) {
                    AutoResizeText(
                            text = formatCount(rank),
                            fontSizeRange = FontSizeRange(min = 10.sp, max = badgeHeight(compact).sp),
                            modifier = Modifier
                                    .fillMaxWidth(),
                            color = BrightmileTheme.colors.rankText,
                            fontFamily = FontFamily(fontBold),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                    )
                    // The total line is pulled up 8 dp so it tucks under the rank number.
                    AutoResizeText(
                            text = "/" + NumberFormat.getInstance().format(count),
                            fontSizeRange = FontSizeRange(min = 10.sp, max = nameSpacing(compact).sp),
                            modifier = Modifier.fillMaxWidth().offset(y = (-8).dp),
                            color = BrightmileTheme.colors.rankText,
                            fontFamily = FontFamily(fontBold),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                    )
                } else {
                    // This branch is reached for unselected ranks that are null or at most 3,
                    // which includes 0 and negatives. The rank appears alone at up to 48 sp, or 38
                    // sp when compact, in the podium text colour. Null and 0 show as "-".
                    AutoResizeText(
                            text = formatCount(rank),
                            fontSizeRange = FontSizeRange(min = 10.sp, max = lineHeightFor(compact).sp),
                            modifier = Modifier
                                    .fillMaxWidth(),
                            color = BrightmileTheme.colors.podiumText,
                            fontFamily = FontFamily(fontBold),
                            textAlign = TextAlign.Center,
                            maxLines = 1
                    )
                }
            }
        }
        // arrowIcon returns a drawable only for a selected entry with a nonzero rank change.
        // Otherwise no arrow box is composed.
        val arrow = arrowIcon(selected, rankChange)
        if (arrow != null) {
            // The arrow box spans the podium's height at its end side, inset 20 dp (12 dp when
            // compact). It holds an icon 20 dp square (14 dp when compact).
            Box(
                    modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = spacingFor(compact).dp)
                            .align(Alignment.CenterEnd),
                    contentAlignment = Alignment.Center
            ) {
                Image(
                        painter = painterResource(arrow),
                        contentDescription = "",
                        modifier = Modifier.size(badgeSpacing(compact).dp))
            }
        }

        // Both null and 0 scores hide the coin badge entirely.
        if (score != null && score != 0) {
            // Pick the top corner for the coin badge from the locale's text direction
            val coinAlignment = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL)
                Alignment.TopStart
            else
                Alignment.TopEnd
            Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = coinAlignment
            ) {
                // The coin column is 36 dp wide (20 dp when compact) plus 16 dp of padding on each
                // side. The coin image and the score text are both centred in it, so the number is
                // drawn on top of the coin.
                Box(
                        modifier = Modifier
                                .padding(start = 16.dp, end = 16.dp)
                                .width(avatarSize(compact).dp),
                        contentAlignment = Alignment.Center
                ) {
                    Image(
                            painter = painterResource(R.drawable.ic_brightcoin_no_star),
                            contentDescription = "",
                            modifier = Modifier.rotateIfRtl())
                    // The score uses locale grouping at a fixed 22 sp (14 sp when compact), unlike
                    // the auto-resized rank text.
                    Text(
                            text = NumberFormat
                                    .getInstance()
                                    .format(score),
                            color = BrightmileTheme.colors.coinText,
                            fontFamily = FontFamily(fontBold),
                            fontSize = scoreTextSize(compact).sp
                    )
                }
            }
        }
    }
}



/**
 * Null and 0 both become "-". Any other value uses locale grouping, so 1500 becomes "1,500" in an
 * English locale.
 */
private fun formatCount(count: Int?) = if (count != null) {
    if (count == 0) {
        "-"
    } else {
        NumberFormat.getInstance().format(count)
    }
} else {
    "-"
}

private fun spacingFor(compact: Boolean) = if (compact) 12 else 20

/**
 * A positive change picks the up arrow and a negative one the down arrow. For example, selected
 * with rankChange -2 gives the down arrow. An unselected entry gets null whatever the change.
 */
private fun arrowIcon(selected: Boolean, rankChange: Int): Int? {
    return if (selected && rankChange != 0) {
        if (rankChange > 0) {
            R.drawable.leaderboard_arrow_up
        } else {
            R.drawable.leaderboard_arrow_down
        }
    } else {
        null
    }
}

/**
 * Sets the square size of the trend arrow icon.
 */
private fun badgeSpacing(compact: Boolean) = if (compact) 14 else 20
/**
 * Sets the width of the coin column, not of any avatar.
 */
private fun avatarSize(compact: Boolean) = if (compact) 20 else 36

private fun scoreTextSize(compact: Boolean) = if (compact) 14 else 22


/**
 * The medal podiums for first, second and third appear only when the entry is not selected. A
 * selected entry gets the white podium even at rank 1. Podium passes rank ?: 0, so a null rank
 * also gets the white podium, in the team or driver variant chosen by isTeam.
 */
private fun podiumImage(selected: Boolean, isTeam: Boolean, rank: Int) =
        if (rank == 1 && !selected) {
            if (isTeam) {
                R.drawable.team_podium_first
            } else {
                R.drawable.driver_podium_first
            }
        } else if (rank == 2 && !selected) {
            if (isTeam) {
                R.drawable.team_podium_second
            } else {
                R.drawable.driver_podium_second
            }
        } else if (rank == 3 && !selected) {
            if (isTeam) {
                R.drawable.team_podium_third
            } else {
                R.drawable.driver_podium_third
            }
        } else if (isTeam) {
            R.drawable.team_white_podium
        } else {
            R.drawable.driver_white_podium
        }

/**
 * Caps the font size of the "/count" line under a ranked number.
 */
private fun nameSpacing(compact: Boolean) = if (compact) 16 else 24

/**
 * Serves as both width and height of the podium box and image, which keeps the badge square.
 */
private fun podiumHeight(compact: Boolean) = if (compact) 90 else 140

/**
 * Caps a rank shown alone, which may be larger than one shown with a total.
 */
private fun lineHeightFor(compact: Boolean) = if (compact) 38 else 48
/**
 * Caps the rank number when it sits above the "/count" line.
 */
private fun badgeHeight(compact: Boolean): Int {
    return if (compact) 28 else 42
}
