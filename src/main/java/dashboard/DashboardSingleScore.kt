/*
 * Draws a weekly driving-score card. A card drawn in a hexagon shape sits between two 42 dp slots,
 * each holding either a week-navigation arrow or an empty placeholder. DashboardSingleScore reads
 * a SingleScoreItem and fills the card from top to bottom: week title, then the score or a
 * fallback message, then a divider, then a distance line. It calls getDrivingScoreColor to colour
 * the score and getDistanceText for the bottom line. The score text and the fallback text each
 * keep remembered state that shrinks them over repeated layout passes.
 */
package dashboard

import android.graphics.Color as AndroidColor
import android.graphics.Matrix
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.model.ScoreGrade
import com.oblazo.zenefleet.model.SingleScoreItem
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import theme.BrightmileTheme
import wj.ArrowButton

/**
 * A rounded hexagon with a shallow notch in the middle of its bottom edge. Each call to
 * createOutline builds a new path, so no path is shared between sizes or layouts.
 */
private val hexagonShape =
    object : Shape {
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density,
        ): Outline {
            val hexagon =
                Path().apply {
                    fillType = PathFillType.NonZero
                    // Coordinates are in a box 116 units wide and about 101 units tall, starting
                    // just right of the top vertex and going counter-clockwise.
                    moveTo(64.8498f, 1.5455f)
                    cubicTo(60.5152f, -0.5152f, 55.4849f, -0.5152f, 51.1502f, 1.5455f)
                    lineTo(9.1212f, 21.5256f)
                    cubicTo(3.5504f, 24.1739f, 0.0f, 29.7969f, 0.0f, 35.9717f)
                    lineTo(0.0f, 70.8966f)
                    cubicTo(0.0f, 77.0714f, 3.5504f, 82.6945f, 9.1212f, 85.3428f)
                    // From x 42 to x 74 the bottom edge rises to y 92.94 and falls back, which
                    // forms the notch.
                    lineTo(42.0584f, 101.0007f)
                    lineTo(56.5199f, 92.9378f)
                    cubicTo(57.5369f, 92.3708f, 58.7744f, 92.3708f, 59.7914f, 92.9378f)
                    lineTo(74.1096f, 100.9209f)
                    lineTo(106.8788f, 85.3428f)
                    cubicTo(112.4497f, 82.6945f, 116.0f, 77.0714f, 116.0f, 70.8966f)
                    lineTo(116.0f, 35.9717f)
                    cubicTo(116.0f, 29.7969f, 112.4497f, 24.1739f, 106.8788f, 21.5256f)
                    lineTo(64.8498f, 1.5455f)
                    close()
                }

            // The path is converted to an Android path so the Android Matrix can scale it;
            // transform changes this path in place.
            val androidPath = hexagon.asAndroidPath()

            // Scale the 116 x 101.0007 outline to the requested size
            val matrix =
                Matrix().apply {
                    // Size is in pixels, so a 276 by 240 px card gives scale factors of about
                    // 2.379 and 2.376.
                    setScale(
                        size.width / 116.0f,
                        size.height / 101.0007f,
                    )
                }

            androidPath.transform(matrix)

            // Generic is used because the outline is an arbitrary path rather than a rectangle or
            // rounded rectangle.
            return Outline.Generic(androidPath.asComposePath())
        }
    }

/**
 * Used for both arrows and both placeholders, so the row is always the card width plus 84 dp.
 */
private val arrowButtonSize = 42.dp
private val cardHeight = 120.dp

@Composable
fun DashboardSingleScore(
    weeklyScore: SingleScoreItem,
    modifier: Modifier = Modifier,
    size: DpSize = DpSize(138.dp, cardHeight),
    onClick: () -> Unit = {},
    onPreviousWeekClick: () -> Unit = {},
    onNextWeekClick: () -> Unit = {},
    hasHighlight: Boolean = true,
    disabled: Boolean = false,
    useVal: Boolean = false,
) {
    // Only hasHighlight decides these two colours.
    var textColor: Color
    var textSecondaryColor: Color

    // Without highlight the colours swap: textSecondaryColor fills the hexagon, so the text and
    // background trade places.
    if (hasHighlight) {
        textColor = BrightmileTheme.colors.primaryText
        textSecondaryColor = BrightmileTheme.colors.secondaryText
    } else {
        textColor = BrightmileTheme.colors.secondaryText
        textSecondaryColor = BrightmileTheme.colors.primaryText
    }

    // The caller's modifier is chained after clickable, so caller padding or sizing falls inside
    // the tappable area.
    Row(
        modifier =
            Modifier
                .wrapContentSize(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (!disabled) {
                            // With indication null a tap gives no ripple; when disabled, taps are
                            // swallowed and nothing is called.
                            onClick()
                        }
                    },
                )
                .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no previous week, a spacer of the arrow's size keeps the hexagon in the same place.
        // The spacer's no-op clickable takes taps so they do not reach the row's onClick. It is
        // placed even when disabled, so the left edge always reserves 42 dp.
        if (weeklyScore.hasPrevItem) {
            // When disabled the arrow stays visible but enabled is false.
            ArrowButton(
                modifier = Modifier.size(arrowButtonSize),
                enabled = !disabled,
                iconRes = (R.drawable.ic_left_arrow),
                contentDescription = "Left Arrow button to select week",
                onClick = onPreviousWeekClick,
            )
        } else {
            Spacer(
                modifier =
                    Modifier
                        .size(arrowButtonSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        ),
            )
        }

        // The clip comes before the background, so the fill follows the hexagon. The child weights
        // add up to 1.67, so at 120 dp the title gets about 28.7 dp, the score 57.5 dp, the
        // divider 0.7 dp and the distance 33.1 dp.
        Column(
            modifier =
                Modifier
                    .size(size)
                    .clip(hexagonShape)
                    .background(textSecondaryColor),
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(0.4f),
                contentAlignment = Alignment.Center,
            ) {
                // The string resource is used as a format pattern and week is its only argument.
                Text(
                    text =
                        java.lang.String.format(
                            stringResource(id = R.string.single_score_number_title),
                            weeklyScore.week,
                        ),
                    textAlign = TextAlign.Center,
                    color = textColor,
                    style = BrightmileTheme.typography.title,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // The score is shifted up, except for Arabic
            val defaultOffset = (-8).dp
            // Only the language code is compared, so every Arabic region gets no shift.
            val scoreOffset =
                if (androidx.compose.ui.text.intl.Locale.current.language == "ar") 0.dp else defaultOffset

            Box(
                modifier =
                    Modifier
                        .weight(0.8f)
                        .offset(y = scoreOffset),
                contentAlignment = Alignment.Center,
            ) {
                // A null score becomes 0.0; it is only shown when there is enough mileage.
                val score = weeklyScore.score ?: 0.0
                // This chooses between the numeric score and the alternate title.
                if (weeklyScore.hasEnoughMileage()) {
                    // Shrink the text while it overflows and draw it only once it fits
                    var multiplier by remember { mutableFloatStateOf(1f) }
                    // This state is remembered without keys, so it persists when the item changes;
                    // the multiplier only ever decreases.
                    var readyToDraw by remember { mutableStateOf(false) }
                    // The colour comes from the grade alone, not from the score number.
                    val scoreColor = getDrivingScoreColor(weeklyScore.grade)
                    // The score is rounded before locale formatting: 87.5 becomes 88, and 1234
                    // becomes "1,234" in an English locale.
                    val scoreText = NumberFormat.getInstance().format(score.roundToInt()).toString()
                    // The scale modifier enlarges the drawn glyphs 4.9 times around their centre
                    // without changing the measured layout. For example, after two shrinks the
                    // drawn scale is 0.81 × 4.9 ≈ 3.97.
                    Text(
                        text = scoreText,
                        modifier =
                            Modifier
                                .scale(multiplier * 4.9f)
                                .fillMaxWidth()
                                .drawWithContent {
                                    // Drawing is skipped until a layout without overflow has been
                                    // reported, so oversized frames are never shown.
                                    if (readyToDraw) {
                                        drawContent()
                                    }
                                },
                        color = scoreColor,
                        textAlign = TextAlign.Center,
                        onTextLayout = {
                            if (it.hasVisualOverflow) {
                                // Each overflowing layout cuts the size by 10%: 1, then 0.9, then
                                // 0.81.
                                multiplier *= 0.9f
                            } else {
                                readyToDraw = true
                            }
                        },
                        style = BrightmileTheme.typography.title,
                    )
                } else {
                    // With no alternate title, the score box stays empty.
                    weeklyScore.alternateTitle?.let { titleRes ->
                        val title =
                            if (titleRes == R.string.single_score_not_enough_distance) {
                                // Only this message takes an argument, the long name of the
                                // measurement system; the !! throws if that name is null.
                                String.format(
                                    stringResource(titleRes),
                                    stringResource(weeklyScore.measurementSystemLong!!),
                                )
                            } else {
                                stringResource(titleRes)
                            }
                        // Shrink the text while it overflows and draw it only once it fits
                        var multiplier by remember { mutableFloatStateOf(1f) }
                        // This is separate state from the score branch, so switching branches
                        // starts over at full size.
                        var readyToDraw by remember { mutableStateOf(false) }
                        val titleStyle = BrightmileTheme.typography.body
                        // Here the multiplier scales fontSize, so each shrink triggers a new text
                        // layout. A 16 sp body would go to 14.4 sp and then 12.96 sp.
                        Text(
                            text = title,
                            modifier =
                                Modifier
                                    .padding(horizontal = BrightmileTheme.dimensions.horizontalPadding)
                                    .fillMaxWidth()
                                    .drawWithContent {
                                        if (readyToDraw) {
                                            drawContent()
                                        }
                                    },
                            color = textColor,
                            textAlign = TextAlign.Center,
                            onTextLayout = {
                                if (it.hasVisualOverflow) {
                                    multiplier *= 0.9f
                                } else {
                                    readyToDraw = true
                                }
                            },
                            style = titleStyle.copy(fontSize = BrightmileTheme.typography.body.fontSize * multiplier),
                        )
                    }
                }
            }

            // This is a thin divider whose height comes only from its 0.01 weight, drawn in the
            // parsed colour at 60% alpha.
            Spacer(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(0.01f)
                        .background(Color(AndroidColor.parseColor("#AEC4D1")).copy(alpha = 0.6f)),
            )

            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(0.46f),
                contentAlignment = Alignment.TopCenter,
            ) {
                // hasNextItem is passed as isLoading and the trip count as nextScore.
                Text(
                    text = getDistanceText(weeklyScore, weeklyScore.hasNextItem, weeklyScore.trips),
                    modifier =
                        Modifier
                            .padding(bottom = 4.dp)
                            .fillMaxWidth(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = BrightmileTheme.typography.title,
                )
            }
        }

        // The right side mirrors the left, using onNextWeekClick.
        if (weeklyScore.hasNextItem) {
            ArrowButton(
                modifier = Modifier.size(arrowButtonSize),
                enabled = !disabled,
                iconRes = (R.drawable.ic_right_arrow),
                contentDescription = "Right Arrow button to select week",
                onClick = onNextWeekClick,
            )
        } else {
            // As on the left side, this spacer is placed even when disabled, so the right edge
            // always reserves 42 dp.
            Spacer(
                modifier =
                    Modifier
                        .size(arrowButtonSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {},
                        ),
            )
        }
    }
}

/**
 * Builds the distance line in one of three forms: a "<" with the minimum distance, a zero with its
 * unit, or a rounded distance with its unit.
 */
@Composable
fun getDistanceText(
    score: SingleScoreItem,
    isLoading: Boolean,
    nextScore: Int,
): String {
    // Mileage is read as metres, so 12345 becomes 12.345 km.
    val km: Double = score.mileage * 0.001
    // Only KM is checked; every other system takes the miles path.
    val scoreSystem = score.distanceWithMeasurementSystem.second
    val distanceNumber =
        if (scoreSystem == MeasurementSystem.KM) {
            // Example: 12.345 km gives "12" in kilometres, or 12.345 × 0.621371 ≈ 7.67, giving "8"
            // in miles.
            km.roundToInt().toString()
        } else {
            (0.621371 * km).roundToInt().toString()
        }
    // The context is read from the composition, which is why this function must be composable.
    val context = LocalContext.current
    val unitAbbrev =
        if (scoreSystem == MeasurementSystem.KM) {
            // The unit string is lowercased with the device locale and appended with no space.
            context.getString(R.string.km).lowercase(Locale.getDefault())
        } else {
            context.getString(R.string.mile_abbrev).lowercase(Locale.getDefault())
        }
    // The branch order matters: the "<" form wins even when mileage is exactly 0, but only when
    // nextScore is non-zero.
    return if (!score.hasEnoughMileage() && nextScore != 0) {
        val distanceStr = score.getMinDistanceLocalise(context)
        "<$distanceStr"
    } else if (score.mileage == 0.0) {
        "0$unitAbbrev"
    } else {
        "$distanceNumber$unitAbbrev"
    }
}

/**
 * Maps each grade to a theme colour. The when has no else branch, so a new ScoreGrade value must
 * be added here before the code compiles.
 */
@Composable
fun getDrivingScoreColor(grade: ScoreGrade): Color =
    when (grade) {
        ScoreGrade.POOR -> BrightmileTheme.colors.poorScoreColor
        ScoreGrade.AVERAGE -> BrightmileTheme.colors.averageScoreColor
        ScoreGrade.GOOD -> BrightmileTheme.colors.goodScoreColor
        ScoreGrade.EXCELLENT -> BrightmileTheme.colors.excellentScoreColor
        // Each risk grade reuses the colour of a score grade: high to poor, medium to average,
        // mild to good and low to excellent.
        ScoreGrade.HW_HIGH_RISK -> BrightmileTheme.colors.poorScoreColor
        ScoreGrade.HW_MEDIUM_RISK -> BrightmileTheme.colors.averageScoreColor
        ScoreGrade.HW_MILD_RISK -> BrightmileTheme.colors.goodScoreColor
        ScoreGrade.HW_LOW_RISK -> BrightmileTheme.colors.excellentScoreColor
        // NONE is the only grade that gets the no-score colour.
        ScoreGrade.NONE -> BrightmileTheme.colors.noScoreColor
    }
