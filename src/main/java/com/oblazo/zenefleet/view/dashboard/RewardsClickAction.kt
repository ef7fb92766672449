package com.oblazo.zenefleet.view.dashboard

import ci.AnalyticsEvents
import app.SessionManager2

/**
 * Logs the rewards click, then forwards DashboardTile.REWARDS to the handler.
 */
internal class RewardsClickAction(private val onClick: (Any?) -> Unit) : () -> Unit {
  override fun invoke() {
    perform()
  }

  fun perform() {
    val sessionManager2 = SessionManager2.getInstance()
    sessionManager2.logScreen(AnalyticsEvents.REWARDS_CLICKED)
    onClick(DashboardTile.REWARDS)
  }
}
