/*
 * Draws a dashboard pillar as a hexagon-clipped tile holding the pillar's vector icon and its
 * score, with an optional coin badge stacked in the top corner. PillarIcon fills in defaults for a
 * missing score or target and asks pillarTintColor for one color shared by the icon and the score
 * text. The tile's width comes from the compact flag and its height from pillarIconHeight. Sizes
 * and offsets also depend on ThemeFlags.disabled, colors on the dark flag, and the badge corner on
 * the device locale's text direction. The hexagonShape outline clips the tile and bounds its click
 * area.
 */
package com.oblazo.zenefleet.view.dashboard

import android.graphics.Matrix
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.text.TextUtilsCompat
import app.util.rotateIfRtl
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.Pillar
import theme.BrightmileTheme
import theme.ThemeFlags
import java.util.Locale

// Hexagon outline defined in a 58 x 64.002 viewport and scaled to the requested size
private val hexagonShape = object : Shape {
  // A new path is built each time an outline is requested. Scaling x and y separately lets the
  // hexagon stretch to any width-to-height ratio, so a 58 x 58 tile (styling disabled) is squeezed
  // vertically by 58 / 64.002, about 0.906.
  override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
    val path = Path().apply {
      moveTo(26.542f, 0.6459f)
      cubicTo(28.0675f, -0.2153f, 29.9325f, -0.2153f, 31.458f, 0.6459f)
      lineTo(55.458f, 14.1946f)
      cubicTo(57.0286f, 15.0813f, 58.0f, 16.7451f, 58.0f, 18.5487f)
      lineTo(58.0f, 45.4533f)
      cubicTo(58.0f, 47.2569f, 57.0286f, 48.9207f, 55.458f, 49.8074f)
      lineTo(31.458f, 63.3561f)
      cubicTo(29.9325f, 64.2173f, 28.0675f, 64.2173f, 26.542f, 63.3561f)
      lineTo(2.542f, 49.8074f)
      cubicTo(0.9714f, 48.9207f, 0.0f, 47.2569f, 0.0f, 45.4533f)
      lineTo(0.0f, 18.5487f)
      cubicTo(0.0f, 16.7451f, 0.9714f, 15.0813f, 2.542f, 14.1946f)
      lineTo(26.542f, 0.6459f)
      close()
    }
    // Scaling is done through an Android Path and Matrix, and the result is converted back for the
    // Compose outline.
    val androidPath = path.asAndroidPath()
    val matrix = Matrix()
    // For a compact 40 x 43 tile the factors come to about 0.690 for x and 0.672 for y.
    matrix.setScale(size.width / 58.0f, size.height / 64.002f)
    androidPath.transform(matrix)
    return Outline.Generic(androidPath.asComposePath())
  }
}

@Composable
fun PillarIcon(
  pillar: Pillar?, target: Double?,
  showCoin: Boolean = false,
  iconOverride: Int? = null,
  hasNoTrips: Boolean = false,
  isInactive: Boolean = false,
  onClick: (() -> Unit)? = null,
  dark: Boolean = true,
  compact: Boolean = false,
) {
  // A null pillar composes nothing at all, not even an empty tile.
  if (pillar == null) return

  // A missing score or target counts as 0.0. With no target, a "score" event therefore tints
  // positive whenever the score is not negative.
  val score = pillar.score ?: 0.0
  val targetValue = target ?: 0.0
  // Only the exact lowercase string "score" switches the comparison to higher-is-better.
  val isScoreEvent = pillar.eventType == "score"

  // Tint color:
  //   dark      → light icon color
  //   inactive  → inactive color
  //   "score" events → higher is better
  //   other events   → lower is better
  val tintColor = pillarTintColor(dark, isInactive, score, targetValue, isScoreEvent)

  // In dark mode the tile gets the dark background, while pillarTintColor gives the icon and text
  // the light color.
  val bgColor = if (dark) BrightmileTheme.colors.iconColorDark else BrightmileTheme.colors.iconColorLight
  val hexWidth = if (compact) 40.dp else 58.dp
  val hexHeight = pillarIconHeight(compact)

  // The direction is read from the default Locale, not from the composition's LayoutDirection. The
  // coin sits at the top end, which is the top left in right-to-left locales.
  val isRtlLayout =
    TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
  Box(
    modifier = Modifier,
    contentAlignment = if (isRtlLayout) Alignment.TopStart else Alignment.TopEnd,
  ) {

    // Hexagon background + icon + score
    Column(
      modifier = Modifier
        .padding(
          horizontal = if (compact) 0.dp else BrightmileTheme.dimensions.iconInset,
          vertical = 0.dp
        )
        .size(hexWidth, hexHeight)
        .clip(hexagonShape)
        .background(bgColor)
        .clickable(onClick = { onClick?.invoke() }),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Pillar icon — 8dp top padding when styling is disabled and not compact, else 6dp
      pillar.icon?.let { iconRes ->
        Icon(
          imageVector = ImageVector.vectorResource(iconRes),
          contentDescription = "Pillar Icon for ${pillar.type}",
          modifier = Modifier
            .padding(top = if (ThemeFlags.disabled && !compact) 8.dp else 6.dp)
            .size(if (compact) 20.dp else if (ThemeFlags.disabled) 26.dp else 32.dp)
            .rotateIfRtl(),
          tint = tintColor,
        )
      }

      // No-trip pillars and inactive pillars both pass the NO_TRIPS state to the score text.
      val widgetStateForPillarIcon = when {
        hasNoTrips || isInactive -> DashboardWidgetState.NO_TRIPS
        else -> DashboardWidgetState.NORMAL
      }
      // Score text below the icon
      Row(
        modifier = Modifier
          .offset(
            x = 0.dp,
            y = if (ThemeFlags.disabled && !compact) (-2).dp else 0.dp,  // 2dp up only when styling is disabled and not compact
          ),
      ) {
        DecimalText(
          value = pillar.score ?: 0.0,
          color = tintColor,
          state = widgetStateForPillarIcon,
          isSmall = true,
          isTiny = compact
        )
      }
    }

    // Coin image
    if (showCoin) {
      // As a later child of the outer Box, the coin is drawn over the hexagon's corner.
      Box(
        modifier = Modifier.size(20.dp, 16.dp),
        contentAlignment = Alignment.Center,
      ) {
        Image(
          painter = painterResource(R.drawable.ic_brightcoin),
          contentDescription = "",
          modifier = Modifier.rotateIfRtl(),
        )
      }
    }
  }
}

/**
 * The tile is normally 58 x 64, matching the outline's viewport, or 40 x 43 when compact. With
 * styling disabled it becomes 58 x 58, or 40 x 40 when compact.
 */
@Composable
fun pillarIconHeight(compact: Boolean = false): Dp =
  if (ThemeFlags.disabled) (if (compact) 40.dp else 58.dp) else (if (compact) 43.dp else 64.dp)

/** Tint color: dark and inactive take fixed colors; for "score" events higher is better, otherwise lower is better. */
@Composable
fun pillarTintColor(dark: Boolean, isInactive: Boolean, score: Double, target: Double, isScoreEvent: Boolean = false): Color = when {
  // The order of cases matters: dark wins over inactive, and inactive wins over the score
  // comparison. For example, score 3 and target 5 tint positive for other events (3 <= 5) but
  // negative for "score" events (3 < 5). An equal score and target counts as positive in both
  // branches.
  dark -> BrightmileTheme.colors.iconColorLight
  isInactive -> BrightmileTheme.colors.inactiveColor
  isScoreEvent -> when {
    // "score" events: higher value is better
    score >= target -> BrightmileTheme.colors.positiveColor
    else -> BrightmileTheme.colors.negativeColor
  }
  else -> when {
    // Other events: lower value is better
    score <= target -> BrightmileTheme.colors.positiveColor
    else -> BrightmileTheme.colors.negativeColor
  }
}
