/*
 * Renders dashboard tiles as full-width, clickable rounded cards that report their widget id back
 * to the caller when tapped. BrightWidget lays out an optional coach-only overdue badge, then a
 * row with an icon, a title and message column, and a trailing arrow. The badge comes from
 * OverdueBox, and the title and non-highlighted messages go through StyledFormattedText. That
 * function rebuilds the text word by word as an annotated string so the "Bright" key can be styled
 * apart from the rest. DashboardWidget forwards everything to BrightWidget and leaves
 * isHighlighted at false.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.oblazo.zenefleet.R
import extensions.applyImageStyle
import theme.BrightmileTheme

@Composable
fun BrightWidget(
    widgetId: Any,
    message: String,
    isOverdue: Boolean? = null,
    overdueText: String? = null,
    title: String,
    iconRes: Int? = null,
    iconUrl: String? = null,
    onClick: (widgetId: Any) -> Unit,
    isHighlighted : Boolean = false
) {
    val backgroundColor = Color.White

    // The indication is null, so taps show no ripple. The remembered interaction source keeps the
    // same instance across recompositions while the click still passes widgetId to onClick.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BrightmileTheme.spacing.small)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick(widgetId) },
        shape = RoundedCornerShape(BrightmileTheme.cornerRadius.medium),
        color = backgroundColor,
        tonalElevation = 4.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Center
        ) {
            // The badge appears only for the DashboardTile.COACH tile and only when both overdue
            // values are supplied. The !! assertions just below depend on this check.
            val showOverdueBox = widgetId == DashboardTile.COACH && isOverdue != null && overdueText != null
            if (showOverdueBox) {
                OverdueBox(
                    isOverdue = isOverdue!!,
                    title = overdueText!!,
                    modifier = Modifier.align(Alignment.End).width(160.dp)
                )
            }
            // The top padding drops from 16dp to 6dp when the badge already sits above the row,
            // which keeps the card from growing too tall.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = if (showOverdueBox) 6.dp else 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
            ) {
                // A drawable resource id wins over a URL. If neither is given, no image is drawn
                // and the row starts with the 16dp spacer.
                if (iconRes != null) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = "Widget Icon",
                        modifier = Modifier
                            .height(48.dp)
                            .width(48.dp)
                            .align(Alignment.CenterVertically)
                            .applyImageStyle()
                    )
                } else if (iconUrl != null) {
                    // Coil loads the URL asynchronously and keeps its painter across
                    // recompositions. With crossfade off, the loaded icon replaces the empty space
                    // without a fade.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(iconUrl)
                                .crossfade(false)
                                .build()
                        ),
                        contentDescription = "Widget Icon",
                        modifier = Modifier
                            .height(48.dp)
                            .width(48.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                // weight(1f) gives the text column all the width left between the icon and the
                // arrow, so long titles wrap instead of pushing the arrow off the card.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                ) {
                    StyledFormattedText(
                        text = title,
                        key = "Bright",
                        fontSize = 18.sp,
                        baseStyle = BrightmileTheme.typography.title.toSpanStyle()
                    )
                    // A highlighted message is shown as plain primary-coloured body text and skips
                    // the key styling used for normal messages.
                    if(isHighlighted)
                        Text(
                            message,
                            color = BrightmileTheme.colors.primary,
                            textAlign = TextAlign.Start,
                            style = BrightmileTheme.typography.body
                        )
                    else
                        StyledFormattedText(
                            text = message,
                            key = "Bright",
                            fontSize = 16.sp,
                            remainderStyle = BrightmileTheme.typography.caption.toSpanStyle()
                        )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_right_arrow),
                    contentDescription = "Right Arrow Icon",
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

@Composable
fun OverdueBox(isOverdue: Boolean, title: String, modifier: Modifier) {
    // The text sets the box size through wrapContentSize. matchParentSize then stretches the
    // background image to exactly that size, and Crop fills it without distortion.
    Box(modifier = modifier.wrapContentSize()) {
        Image(
            painter = painterResource(
                id = if (isOverdue) {
                    // The background drawable is chosen by isOverdue, with one image for overdue
                    // and another for merely due.
                    R.drawable.overdue_background
                } else {
                    R.drawable.due_background
                }
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize().applyImageStyle(),
            contentScale = ContentScale.Crop
        )
        // The text is inset 20dp from the start and centred in the remaining width, and wraps to
        // at most five lines on the 160dp badge.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp),
            color = BrightmileTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            maxLines = 5,
            style = BrightmileTheme.typography.label
        )
    }
}

// Each word is split around the first case-insensitive match of [key]: the text before it uses
// [baseStyle], the match uses [highlightStyle] and the rest of the word uses [remainderStyle].
@Composable
fun StyledFormattedText(
    text: String,
    key: String,
    color: Color = BrightmileTheme.colors.onSurface,
    fontSize : TextUnit,
    highlightStyle: SpanStyle = BrightmileTheme.typography.title.toSpanStyle(),
    remainderStyle: SpanStyle = BrightmileTheme.typography.caption.toSpanStyle().copy(fontStyle = FontStyle.Italic),
    baseStyle: SpanStyle = BrightmileTheme.typography.body.toSpanStyle()
) {
    // The text is split on single spaces, so two spaces in a row give an empty word. That word
    // appends nothing but its suffix, which keeps the original spacing.
    val words = text.split(" ")
    val string = buildAnnotatedString {
        words.forEachIndexed { index, word ->
            val suffix = if (index == words.lastIndex) "" else " "
            val foundIndex = word.indexOf(key, ignoreCase = true)
            // Example with key "Bright" and word "Brightest": foundIndex is 0 and endIndex is 6.
            // The spans are "" in base style, "Bright" highlighted and "est" in the remainder
            // style. When the key is missing, endIndex is never used.
            val endIndex = key.length + foundIndex
            if (foundIndex != -1) {
                // Every span overrides colour and font size with the caller's values, so only the
                // other attributes of the three styles differ.
                withStyle(baseStyle.copy(color = color, fontSize = fontSize)) {
                    append(word.substring(0, foundIndex))
                }
                withStyle(highlightStyle.copy(color = color, fontSize = fontSize)) {
                    append(word.substring(foundIndex, endIndex))
                }
                withStyle(remainderStyle.copy(color = color, fontSize = fontSize)) {
                    append(word.substring(endIndex, word.length))
                }
            } else {
                withStyle(baseStyle.copy(color = color, fontSize = fontSize)) {
                    append(word)
                }
            }
            // This restores the space that split removed, except after the last word, so the shown
            // text matches the input.
            append(suffix)
        }
    }
    // Text gets no style of its own, so the span styles set inside the annotated string decide how
    // it looks.
    Text(
        string,
        textAlign = TextAlign.Start
    )
}

/**
 * Dashboard tile as the dashboard screen lays it out; icon is a drawable resource id.
 */
@Composable
fun DashboardWidget(
    widgetId: Any,
    message: String,
    isOverdue: Boolean? = null,
    overdueText: String? = null,
    title: String,
    icon: Int? = null,
    iconUrl: String? = null,
    onClick: (widgetId: Any) -> Unit,
) = BrightWidget(widgetId, message, isOverdue, overdueText, title, icon, iconUrl, onClick)
