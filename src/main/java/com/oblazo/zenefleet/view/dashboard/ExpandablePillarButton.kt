/*
 * Builds a dashboard pillar whose clickable header bar shows or hides an extra section. The caller
 * owns the expanded flag and flips it from onClick, while the composable animates the arrow
 * rotation, the background colour and the hidden section's height. After each layout the header
 * row writes its vertical position in the root into state. When expanded turns true, an effect
 * scrolls the optional ScrollState by an amount worked out from that position, the expanded height
 * and the usable screen height.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import theme.BrightmileTheme

/**
 * When content is null, the label for the current state (expandedLabel or collapsedLabel) must be
 * non-null, because it is read with a non-null assertion.
 */
@Composable
fun ExpandablePillarButton(
    expanded: Boolean = false,
    highlighted: Boolean = true,
    collapsedLabel: String? = null,
    expandedLabel: String? = null,
    side: CardSide = CardSide.BOTTOM,
    onClick: () -> Unit,
    expandedHeight: Dp,
    scrollState: ScrollState? = null,
    content: (@Composable () -> Unit)? = null,
    hiddenContent: @Composable () -> Unit,
) {
    val context = LocalContext.current
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp

    // The arrow turns from 0 to 180 degrees, so it points the other way while expanded.
    val rotationDegree by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "")
    val label = if (expanded) expandedLabel else collapsedLabel
    val backgroundColor by animateColorAsState(
        if (expanded) BrightmileTheme.colors.backgroundExpanded else BrightmileTheme.colors.backgroundCollapsed
    )
    // This colour is used for both the label text and the arrow tint.
    val textColor = if (highlighted) BrightmileTheme.colors.text else BrightmileTheme.colors.subtle
    // expandedHeight is the full expanded height of hiddenContent, animated from 0dp.
    val hiddenContentHeight by animateDpAsState(if (expanded) expandedHeight else 0.dp)
    // Despite its name, this holds the header row's y position in the root, converted through
    // pxToDp. It stays 0dp until the first layout pass.
    var boxHeight by remember { mutableStateOf(0.dp) }
    val labelStyle = BrightmileTheme.typography.body
    // This is the screen height minus the top spacing and bottom dimension, and it is the bound
    // that expanded content should fit within.
    val fixedHeight = screenHeight - BrightmileTheme.spacing.top - BrightmileTheme.dimensions.bottom

    val scroll = boxHeight + expandedHeight
    // For example, boxHeight 300dp and expandedHeight 100dp give 250dp, which is not negative, so
    // scrollBy falls to the else branch and is 50dp.
    val columnHeight = boxHeight - (expandedHeight / 2)

    // Amount to scroll so that the expanded content stays within the usable screen height
    val scrollBy = when {
        // Scrolls by however far the header plus the revealed content would run past the usable
        // height. For example, fixedHeight 600dp, boxHeight 550dp and expandedHeight 100dp give 650dp, so
        // scrollBy is 50dp.
        scroll > fixedHeight -> boxHeight + expandedHeight - fixedHeight
        // Before the first layout pass boxHeight is still 0dp, so any positive expandedHeight makes this
        // negative and nothing is scrolled.
        columnHeight < 0.dp -> 0.dp
        else -> (expandedHeight / 2)
    }
    // The dp number is multiplied by the density and truncated. For example, 50dp at density 2.75
    // gives 137.5, which becomes 137px.
    val scrollByPx = scrollBy.value.toPx().toInt()

    // Keyed on expanded, so each toggle restarts the effect. On collapse it does nothing, and the
    // scroll position is left where it is.
    LaunchedEffect(key1 = expanded) {
        if (expanded) {
            scrollState?.animateScrollTo(scrollState.value + scrollByPx, tween(300))
        }
    }
    Column {
        // BOTTOM places the hidden section above the header, because it is emitted first in the
        // column.
        if (side == CardSide.BOTTOM) {
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .height(hiddenContentHeight)
            ) {
                hiddenContent()
            }
        }
        // When highlighted, the bar uses a fixed 57dp height and the subtle colour, and the
        // animated background colour is not used.
        Box(
            modifier = Modifier
                .clickable { onClick() }
                .background(if (highlighted) BrightmileTheme.colors.subtle else backgroundColor)
                .padding(horizontal = BrightmileTheme.dimensions.bottom)
                .height(if (highlighted) 57.dp else BrightmileTheme.spacing.top),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { coordinates ->
                        boxHeight = pxToDp(coordinates.positionInRoot().y.toInt(), context).dp
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = if (highlighted) Arrangement.Center else Arrangement.Start
            ) {
                // Custom content replaces the label. The 0.9/0.1 weights split the row between the
                // label and the arrow.
                content?.invoke() ?: Text(
                    text = label!!,
                    modifier = Modifier.weight(0.9f),
                    color = textColor,
                    style = labelStyle
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = BrightmileTheme.dimensions.small)
                        .width(10.dp)
                        .rotate(rotationDegree)
                        .weight(0.1f),
                    colorFilter = ColorFilter.tint(textColor),
                )
            }
        }
        // TOP places the hidden section below the header.
        if (side == CardSide.TOP) {
            Column(
                modifier = Modifier
                    .animateContentSize()
                    .height(hiddenContentHeight)
            ) {
                hiddenContent()
            }
        }
    }
}

/**
 * It is composable because it reads LocalDensity, and it multiplies the receiver by the density
 * factor.
 */
@Composable
private fun Float.toPx () = with(LocalDensity.current) { this@toPx * density }
