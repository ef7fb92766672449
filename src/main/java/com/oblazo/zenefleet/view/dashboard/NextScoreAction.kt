/*
 * Moves the score index one step forward and logs the click, but only while the index is below the
 * last one. It therefore never passes scores.size - 1.
 */
package com.oblazo.zenefleet.view.dashboard

import ci.AnalyticsEvents
import androidx.compose.runtime.MutableIntState
import com.oblazo.zenefleet.model.DashboardData
import app.AppSession

private class NextScoreAction(
  private val data: DashboardData,
  private val scoreIndex: MutableIntState,
) : () -> Unit {
  override fun invoke() {
    perform()
  }

  fun perform() {
    if (scoreIndex.intValue < data.scores.size - 1) {
      scoreIndex.intValue = scoreIndex.intValue + 1
      AppSession.getInstance().logScreen(AnalyticsEvents.NEXT_SCORE_CLICKED)
    }
  }
}
