/*
 * Builds the Compose UI for a trophy cabinet: a rounded card with a clickable header showing a
 * total count, a divider, and a titled grid of trophies laid out three per row. Each grid cell
 * shows the trophy image filled from the bottom up according to its progress, a coin reward badge
 * in a top corner and the trophy name below. Icons are fetched with Coil using an SVG decoder,
 * choosing the collected or not-collected icon; partial progress stacks a clipped collected icon
 * over the not-collected one. In previews, or when a coin count is passed, a coin drawable
 * replaces the fetched icons and is drawn at half opacity until progress reaches 1.
 */
package app.trophies

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.Goal
import com.oblazo.zenefleet.model.Trophy
import androidx.compose.ui.unit.times
import java.text.NumberFormat
import java.util.Locale
import modifiers.smallIcon
import theme.BrightmileTheme

/**
 * Sample trophy built with positional arguments, so each value's meaning follows the parameter
 * order of the Trophy constructor.
 */
private val previewTrophy = Trophy(
    0,
    "preview_trophy",
    "Type",
    "Preview trophy Description",
    "Description",
    false,
    5L,
    4L,
    Goal(200, 300, 1234L, "test"),
    20,
    "Detail",
    null,
    null,
    null,
)

/**
 * Colors parsed as ARGB hex: both are white, with alpha 0x8F (about 56% opaque) here and 0xBF
 * (about 75% opaque) below.
 */
private val softWhite = ComposeColor(Color.parseColor("#8FFFFFFF"))
private val strongWhite = ComposeColor(Color.parseColor("#BFFFFFFF"))

@Composable
private fun collectedImage(painter: Painter, iconSize: DpSize) {
    Image(
        painter = painter,
        modifier = Modifier.size(iconSize),
        contentScale = ContentScale.Fit,
        contentDescription = "",
    )
}

@Composable
private fun notCollectedImage(painter: Painter, iconSize: DpSize) {
    Image(
        painter = painter,
        modifier = Modifier.size(iconSize),
        contentScale = ContentScale.Fit,
        contentDescription = ""
    )
}

/**
 * Loads a drawable by resource id and clips drawing to the bottom part of the image. For example,
 * with an icon 90dp high and progress 0.25, startY is 67.5dp in pixels, so only the lowest quarter
 * is drawn. Progress 1 draws the whole icon, and progress 0 puts the clip top at the bottom edge,
 * leaving nothing visible. The offset comes from iconSize rather than the measured draw size; the
 * two agree while the parent lets the image take iconSize.
 */
@Composable
private fun partialCollectedImageTinted(
    @DrawableRes painterId: Int,
    iconSize: DpSize,
    progress: Float = 1f,
    modifier: Modifier = Modifier
) {
    val tintedPainter = painterResource(id = painterId)

    Image(
        painter = tintedPainter,
        modifier = modifier
            .size(iconSize)
            .drawWithContent {
                // Only the lower part of the icon matching the progress is drawn
                val startY = iconSize.height.toPx() * (1 - progress)
                clipRect(left = 0f, top = startY, right = size.width, bottom = size.height) {
                    this@drawWithContent.drawContent()
                }
            },
        contentScale = ContentScale.Fit,
        contentDescription = "",
    )
}

/**
 * Draws the collected icon clipped like the tinted version, but with its clip top pushed 3dp
 * lower. With height 90dp and progress 0.5, drawing starts at 48dp. Even at progress 1 the top 3dp
 * stays uncovered, so the image underneath shows through there.
 */
@Composable
private fun partialCollectedImageOverlay(
    painter: Painter,
    iconSize: DpSize,
    progress: Float = 1f
) {
    Image(
        painter = painter,
        modifier = Modifier
            .size(iconSize)
            .drawWithContent {
                val startY = iconSize.height.toPx() * (1 - progress) + 3.dp.toPx()
                clipRect(left = 0f, top = startY, right = size.width, bottom = size.height) {
                    this@drawWithContent.drawContent()
                }
            },
        contentScale = ContentScale.Fit,
        contentDescription = "",
    )
}

/**
 * Renders one grid cell. A click calls onTrophyClick with the inverse of isCollectedTrophy and the
 * trophy; with no callback, a click does nothing, and no ripple is shown because indication is
 * null. width becomes the image box size, and overrideBrightCoins is passed on as its count.
 */
@Composable
fun trophyWidgetItem(
    trophy: Trophy,
    alignment: Alignment,
    modifier: Modifier = Modifier,
    width: Dp = 90.5.dp,
    isCollectedTrophy: Boolean = false,
    onTrophyClick: ((Boolean, Trophy) -> Unit)? = null,
    overrideBrightCoins: Int? = null,
    hasIcon: Boolean = false
) {
    // Receives the column's measured width in pixels through onSizeChanged below.
    var boxWidth by remember { mutableStateOf(0) }

    val progress = trophy.progress
    val brightCoins = trophy.brightCoins
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier is applied first, so a weight given by the grid sizes the whole cell,
    // including its background and click area.
    Box(Modifier
        .then(modifier)
        .background(BrightmileTheme.colors.surface)
        .clickable(indication = null, interactionSource = interactionSource) {
            if (onTrophyClick != null) {
                onTrophyClick(!isCollectedTrophy, trophy)
            }
        }) {
        Column(modifier = Modifier
            .onSizeChanged { size ->
                boxWidth = size.width
            }
            .align(alignment),
        ) {
            // trophy.progress must be non-null here, because the !! throws a NullPointerException
            // otherwise.
            trophyImageBox(
                size = width,
                count = overrideBrightCoins,
                trophy = trophy,
                isCollectedTrophy = isCollectedTrophy,
                brightCoins = brightCoins,
                progress = progress!!,
            )

            // The name is shown only for trophies not yet collected. Because minLines and maxLines
            // are both 2, every cell reserves two lines, which keeps cells in a row the same
            // height; longer names end in an ellipsis.
            if(!isCollectedTrophy) {
                Text(
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    minLines = 2,
                    text = trophy.name!!,
                    color = BrightmileTheme.colors.text,
                    style = BrightmileTheme.typography.caption,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(4.dp),
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Draws the trophy image area and, for uncollected trophies, the coin badge above it. The icon is
 * 0.88 times as wide as it is high, so the default size of 90.5dp gives about 79.64dp by 90.5dp.
 */
@Composable
fun trophyImageBox(
    size: Dp,
    progress: Float,
    count: Int?,
    trophy: Trophy,
    isCollectedTrophy: Boolean,
    brightCoins: Int,
    ) {
    // When count is given, it is used directly as the drawable resource id for the coin image.
    val brightCoin = if(count != null) count else R.drawable.ic_brightcoin
        val iconSize = DpSize(0.88F * size, size)
        // The bright coin replaces the trophy image in previews or when a coin icon is given
        val hasIcon: Boolean = LocalInspectionMode.current || count != null
        val context = LocalContext.current
        // The SVG factory is shared by every request that loadPainter builds in this composition.
        val svgDecoderFactory = SvgDecoder.Factory()

        // Builds a Coil request for the collected or the not-collected icon of the trophy's image.
        // Each call site keeps its own remembered painter, so the partial branch below holds two
        // separate painters.
        @Composable
        fun loadPainter(collected: Boolean): AsyncImagePainter {
            val image = trophy.image
            return rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(if (collected) image.iconCollected else image.iconNotCollected)
                    .decoderFactory(svgDecoderFactory)
                    .build()
            )
        }

        Box {
            Box(
                modifier = Modifier
                    .padding(horizontal = 6.29.dp, vertical = 2.27.dp)
                    .size(iconSize)
            ) {
                // In the coin branch, full progress draws the opaque coin. Any other progress
                // draws the coin half transparent, anchored bottom-centre and clipped to the
                // progress fraction.
                if(hasIcon) {
                    val tintedModifier = Modifier
                        .align(Alignment.BottomCenter)
                        .alpha(0.5f)
                    if(progress == 1F) {
                        Image(painterResource(brightCoin), contentDescription = "", Modifier.size(iconSize), contentScale = ContentScale.Fit)
                    } else {
                        partialCollectedImageTinted(brightCoin, iconSize, progress, tintedModifier)
                    }
                } else {
                    // The comparisons are exact: only precisely 0f or 1f select a single icon, and
                    // a value such as 0.999f takes the overlay path.
                    if(progress == 0f) {
                        notCollectedImage(loadPainter(false), iconSize)
                    } else if(progress == 1f) {
                        collectedImage(loadPainter(true), iconSize)
                    } else {
                        // Inside the Box, later children draw on top. The not-collected icon is
                        // therefore placed first, and the clipped collected icon then covers its
                        // lower part to show progress.
                        val collectedPainter = loadPainter(true)
                        notCollectedImage(loadPainter(false), iconSize)
                        partialCollectedImageOverlay(collectedPainter, iconSize, progress)
                    }
                }
            }
            // The badge appears only for uncollected trophies. Its corner is chosen from the
            // default locale's layout direction: TopStart for right-to-left locales, TopEnd
            // otherwise.
            if(!isCollectedTrophy) {
                val coinAlignment = if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) Alignment.TopStart else Alignment.TopEnd
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 4.dp)
                        .align(coinAlignment)
                ) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .width(16.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_brightcoin_no_star),
                            contentDescription = "",
                            modifier = Modifier.smallIcon()
                        )
                    }
                    // Formats the coin amount with the default locale's grouping, so 1234 becomes
                    // "1,234" in US English.
                    Text(
                        text = NumberFormat.getInstance().format(brightCoins),
                        color = BrightmileTheme.colors.coinText,
                        style = BrightmileTheme.typography.caption,
                    )
                }
            }
        }
}

/**
 * Draws nothing at all when the list is empty. The header count is the count argument, not the
 * list size.
 */
@Composable
fun trophyCabinet(
    count: Int,
    trophies: List<Trophy> = emptyList(),
    onTrophyClick: ((Boolean, Trophy) -> Unit)? = null,
    onOpenCabinetClick: () -> Unit
) {
    if (trophies.isEmpty()) return
    Column(
        modifier = Modifier
            .padding(vertical = BrightmileTheme.dimensions.spacing)
            .clip(RoundedCornerShape(BrightmileTheme.shapes.cornerRadius))
            .fillMaxWidth()
            .background(BrightmileTheme.colors.surface),
        verticalArrangement = Arrangement.Top
    ) {
        trophyCabinetHeader(count, onOpenCabinetClick)
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = BrightmileTheme.colors.divider
        )
        trophyGridWithTitle(
            title = stringResource(R.string.dashboard_trophy_cabinet_nearly_there_title),
            trophies = trophies,
            onTrophyClick = onTrophyClick
        )
    }
}

/**
 * The whole row opens the cabinet without a ripple. Because the padding is applied before
 * clickable, the touch area covers only the content inside the padding.
 */
@Composable
fun trophyCabinetHeader(
    count: Int,
    onOpenCabinetClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BrightmileTheme.colors.surface)
            .padding(BrightmileTheme.dimensions.spacing)
            .clickable(
                onClick = onOpenCabinetClick,
                interactionSource = interactionSource,
                indication = null
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.trophies_page_title),
            color = BrightmileTheme.colors.text,
            style = BrightmileTheme.typography.header,
        )
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterVertically)
        ) {
            // The 3dp end padding sits inside the fixed 15.94 by 15.67dp size, so the drawn trophy
            // image is narrower than that size.
            Image(
                painter = painterResource(id = R.drawable.ic_trophy_cabinet),
                modifier = Modifier
                    .size(15.94.dp, 15.67.dp)
                    .padding(end = 3.dp)
                    .align(Alignment.CenterVertically),
                contentDescription = "",
            )
            Text(
                text = NumberFormat.getInstance().format(count),
                modifier = Modifier.padding(start = 4.dp),
                textAlign = TextAlign.End,
                style = BrightmileTheme.typography.header,
            )
            // Unlike the other images in this file, this arrow carries a content description.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_right_arrow),
                contentDescription = "Right Arrow Icon",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(10.dp)
                    .align(Alignment.CenterVertically),
            )
        }
    }
}

/**
 * Splits the trophies into rows of three; for example, seven trophies give rows of 3, 3 and 1. An
 * empty list returns before anything is drawn. A null title is replaced by a spacer of the same
 * spacing height.
 */
@Composable
fun trophyGridWithTitle(
    title: String?,
    trophies: List<Trophy> = emptyList(),
    onTrophyClick: ((Boolean, Trophy) -> Unit)? = null
) {
    val columns = 3
    val rows = trophies.chunked(columns)
    if (trophies.isEmpty()) return
    Column {
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(BrightmileTheme.dimensions.spacing),
                color = BrightmileTheme.colors.titleText,
                style = BrightmileTheme.typography.title,
            )
        } else {
            Spacer(modifier = Modifier.height(BrightmileTheme.dimensions.spacing))
        }
        rows.forEach { rowItems ->
            Column {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            start = BrightmileTheme.dimensions.spacing,
                            end = BrightmileTheme.dimensions.spacing,
                            bottom = BrightmileTheme.dimensions.spacing
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    // Each cell gets weight 1, so a full row splits its width into three equal
                    // cells.
                    rowItems.forEach { item ->
                        trophyWidgetItem(
                            trophy = item,
                            alignment = Alignment.Center,
                            modifier = Modifier.weight(1f),
                            onTrophyClick = onTrophyClick,
                        )
                    }
                    // Keeps items of an incomplete last row at the width of a full row
                    val remainingItems = columns - rowItems.size
                    // A single-item last row gets a spacer of weight 2, so its one cell takes a
                    // third of the width, just as it would in a full row.
                    if (remainingItems != 0) {
                        Spacer(modifier = Modifier.weight(remainingItems.toFloat()))
                    }
                }
            }
        }
    }
}
