/*
 * Creates an int state holding the last score's index. With an empty score list, that index is -1.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import com.oblazo.zenefleet.model.DashboardData

private class LastScoreIndexState(private val data: DashboardData) : () -> MutableIntState {
  override fun invoke(): MutableIntState = mutableIntStateOf(data.scores.size - 1)
}
