/*
 * Renders one page of a multi-step walkthrough popup: optional top content, then a rounded bubble
 * with a half-disc arc header and title, previous/next arrows around scrollable HTML copy, a row
 * of page dots and a close button, then optional bottom content. All text, placement and extra
 * slots come from PopUpWalkThroughState. The caller owns the step index and moves it through the
 * prevStep, nextStep and stepsComplete callbacks, because this code keeps no step state of its own
 * and only reads step and totalSteps to decide which controls to show. walkthroughDot draws each
 * page indicator, tinted by whether it is the current step.
 */
package ui.autosize

import android.content.Context
import android.text.Spanned
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.oblazo.zenefleet.R
import help.ui.htmlText
import theme.BrightmileTheme
import theme.ThemeFlags

@Composable
fun walkthroughPopupPage(
    context: Context,
    popUpWalkThroughState: PopUpWalkThroughState,
    step: Int,
    totalSteps: Int,
    prevStep: () -> Unit,
    nextStep: () -> Unit,
    stepsComplete: () -> Unit
) {
    val filledColor = BrightmileTheme.colors.primary.toArgb()
    val fontLight = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
    // In right-to-left layouts both arrow icons are rotated by 180 degrees, so "previous" still
    // points toward the start edge.
    var arrowRotation = 0f
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        arrowRotation = 180f
    }
    val scrollState = rememberScrollState()

    val paddingTop = popUpWalkThroughState.paddingTop
    // Modifier.padding rejects negative values, so a negative paddingTop is clamped to zero
    // instead of being passed on.
    val gravityForTop = if (paddingTop >= 0.dp) paddingTop else 0f.dp
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = gravityForTop)
    ) {
        popUpWalkThroughState.topContent?.let {
            it()
            Spacer(Modifier.height(BrightmileTheme.dimensions.spacing))
        }

        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp)
        ) {
            // The clip comes before the background and padding, so the arc drawn below is also
            // trimmed to this rounded shape wherever it spills past the canvas.
            Column(
                Modifier.clip(RoundedCornerShape(BrightmileTheme.corners.medium))
                    .background(BrightmileTheme.colors.surface)
                    .padding(BrightmileTheme.dimensions.padding),
            ) {
                // The canvas is given no height of its own. Each arc is placed with a negative top
                // offset and drawn beyond the canvas bounds, behind the title area below.
                Canvas(
                    Modifier.fillMaxWidth(),
                ) {
                    // With a bubble position, the half-disc is 60% of the width wide and sits at a
                    // fixed x fraction. For a 300px width, LEFT spans -90 to 90, CENTER spans 60
                    // to 240 and RIGHT spans 210 to 390.
                    popUpWalkThroughState.bubblePosition?.let {
                        // The pointer arc sits above the bubble at the chosen horizontal position
                        val topLeft = when (it) {
                            BubblePosition.LEFT -> Offset((-size.width * 0.3).toFloat(), -(92.dp.toPx()))
                            BubblePosition.CENTER -> Offset((size.width * 0.2).toFloat() + 0f, -(92.dp.toPx()))
                            BubblePosition.RIGHT -> Offset((size.width * 0.7).toFloat(), -(92.dp.toPx()))
                        }
                        val color = Color(if (ThemeFlags.enabled) 0xFFF5B515 else 0xFF3A82FF)
                        // Angles 0 to 180 with useCenter sweep clockwise from the right edge, so
                        // only the lower half of the oval is filled, giving a downward-facing
                        // half-disc.
                        drawArc(
                            color = color,
                            startAngle = 0f,
                            sweepAngle = 180f,
                            useCenter = true,
                            topLeft = topLeft,
                            size = Size((size.width * 0.6).toFloat(), 120.dp.toPx())
                        )
                    } ?: run {
                        // Without a bubble position, the default arc colour is replaced by a
                        // theme-specific one when the theme flag is on. With an empty title the
                        // alpha is zero, so the arc is drawn but invisible.
                        var arcArgb = 0xFF3A82FF
                        if (popUpWalkThroughState.title == "") {
                            arcArgb = 0x00FFFFFFL
                        } else {
                            if (ThemeFlags.enabled) {
                                arcArgb = 0xFFF5B515
                            }
                        }
                        val arcColor = Color(arcArgb)
                        // The arc is 140% of the width and offset left by 20%. At 300px it spans
                        // -60 to 360, overhanging both sides equally.
                        val arcSize = Size((size.width + size.width * 0.4).toFloat(), 140.dp.toPx())
                        drawArc(
                            color = arcColor,
                            startAngle = 0f,
                            sweepAngle = 180f,
                            useCenter = true,
                            topLeft = Offset((-size.width * 0.2).toFloat(), -(92.dp.toPx())),
                            size = arcSize
                        )
                    }

                }
                // The title area is 32dp tall when there is a title or a bubble position, and
                // collapses to 0 otherwise so the copy moves up.
                Column(
                    Modifier.align(Alignment.CenterHorizontally)
                        .padding(bottom = 28.dp)
                        .height((if (popUpWalkThroughState.title != "" || popUpWalkThroughState.bubblePosition != null) 32 else 0).dp)
                        .fillMaxWidth()
                ) {
                    // Newlines are removed so the title stays on a single line. The text uses the
                    // surface colour, the same as the bubble background, so it reads only where it
                    // lies over the arc.
                    Text(
                        popUpWalkThroughState.title.replace("\n", ""),
                        color = BrightmileTheme.colors.surface,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        style = BrightmileTheme.typography.title.copy(
                            fontSize = BrightmileTheme.typography.body.fontSize,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                // A non-filling weight lets this row shrink within the bubble when space is short,
                // with the copy box scrolling instead of pushing out the dots and close button.
                Row(
                    modifier = Modifier.weight(1f, false)
                ) {
                    // The previous arrow appears only after the first step of a multi-step
                    // walkthrough. Otherwise a spacer with the same 0.1 weight keeps the copy
                    // centred.
                    if (step > 0 && totalSteps > 1) {
                        Box(
                            Modifier.width(16.dp)
                                .weight(0.1f)
                                .align(Alignment.CenterVertically)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = prevStep
                                )
                        ) {
                            Image(
                                painterResource(R.drawable.ic_walkthough_previous), "",
                                modifier = Modifier.graphicsLayer {
                                    rotationZ = arrowRotation
                                }
                            )
                        }
                    } else {
                        Spacer(Modifier.weight(0.1f))
                    }
                    // This box takes up to 0.8 of the row's width and scrolls vertically when the
                    // copy is taller than the space it gets.
                    Box(
                        Modifier.verticalScroll(scrollState)
                            .weight(0.8f, false)
                            .padding(start = 2.dp, end = 2.dp)
                    ) {
                        Column {
                            // The copy is parsed as HTML in compact mode and drawn by htmlText in
                            // the theme's primary colour, the loaded font, size 14 and at most 4
                            // lines.
                            val spanned: Spanned = HtmlCompat.fromHtml(
                                popUpWalkThroughState.htmlCopy,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            htmlText(
                                text = spanned,
                                textColor = filledColor,
                                typeface = fontLight,
                                textSize = 14f,
                                maxLines = 4
                            )
                            // Optional extra content sits under the copy inside the same scrolling
                            // box.
                            popUpWalkThroughState.midContent?.invoke()
                        }
                    }
                    // The next arrow appears on every step but the last. With totalSteps 3, steps
                    // 0 and 1 show it and step 2 shows the spacer. With a single step, neither
                    // arrow is shown.
                    if (step < totalSteps - 1) {
                        Box(
                            Modifier.width(16.dp)
                                .weight(0.1f)
                                .align(Alignment.CenterVertically)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = nextStep
                                )
                        ) {
                            Image(
                                painterResource(R.drawable.ic_walkthrough_next), "",
                                modifier = Modifier.align(Alignment.BottomEnd).graphicsLayer {
                                    rotationZ = arrowRotation
                                }
                            )
                        }
                    } else {
                        Spacer(Modifier.weight(0.1f))
                    }
                }
                Spacer(Modifier.height(16.dp))
                Box(
                    Modifier.fillMaxWidth()
                ) {
                    Row(
                        Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                    ) {
                        // Dots are drawn only for multi-step walkthroughs, one per step, with the
                        // dot whose index equals step highlighted.
                        if (totalSteps > 1) {
                            for (index in 0 until totalSteps) {
                                walkthroughDot(step == index)
                            }
                        }
                    }
                    // The close control is pinned to the bottom-end corner and always calls
                    // stepsComplete. Only its icon changes on the last step.
                    Box(
                        Modifier.width(24.dp)
                            .align(Alignment.BottomEnd)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = stepsComplete
                            )
                    ) {
                        if (step < totalSteps - 1) {
                            Image(painterResource(R.drawable.ic_walkthough_close), "")
                        } else {
                            Image(painterResource(R.drawable.ic_walkthrough_close_last), "")
                        }
                    }
                }
            }
        }
        // Bottom content is placed under the bubble, outside its clip and padding.
        popUpWalkThroughState.bottomContent?.invoke()
    }
}

@Composable
fun walkthroughDot(checked: Boolean = false) {
    val painter = painterResource(R.drawable.ic_dot)
    // The current step is tinted with the primary colour and every other dot with the secondary
    // colour, all on the same 12dp dot image.
    val colorFilter = if (checked) {
        ColorFilter.tint(BrightmileTheme.colors.primary)
    } else {
        ColorFilter.tint(BrightmileTheme.colors.secondary)
    }
    Image(
        painter = painter,
        contentDescription = null, // decorative element
        modifier = Modifier
            .size(12.dp),
        contentScale = ContentScale.Fit,
        colorFilter = colorFilter
    )
}
