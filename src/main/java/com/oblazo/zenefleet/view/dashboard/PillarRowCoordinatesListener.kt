package com.oblazo.zenefleet.view.dashboard

import android.content.Context
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import spacing.DashboardSpacing

// Stores the row's horizontal position in the root, in dp, less a 20dp margin.
private class PillarRowCoordinatesListener(private val context: Context) : (LayoutCoordinates) -> Unit {
  /**
   * Converts the root x offset to dp and stores it less 20dp, so a row at 52dp stores 32dp.
   */
  override fun invoke(coordinates: LayoutCoordinates) {
    val offset = coordinates.positionInRoot()
    val diff = pxToDp(offset.x.toInt(), context).dp
    DashboardSpacing.setSpacing(diff - 20.dp)
  }
}
