/*
 * Steps the score index back by one and logs the click, but only when the index is above 0. It
 * therefore stops at the first score.
 */
package com.oblazo.zenefleet.view.dashboard

import ci.AnalyticsEvents
import androidx.compose.runtime.MutableIntState
import app.AppSession

private class PreviousScoreAction(
  private val scoreIndex: MutableIntState,
) : () -> Unit {
  override fun invoke() {
    perform()
  }

  fun perform() {
    if (scoreIndex.intValue > 0) {
      scoreIndex.intValue = scoreIndex.intValue - 1
      AppSession.getInstance().logScreen(AnalyticsEvents.PREVIOUS_SCORE_CLICKED)
    }
  }
}
