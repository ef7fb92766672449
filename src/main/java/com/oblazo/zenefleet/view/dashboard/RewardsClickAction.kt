/*
 * Logs the rewards-click event, then passes the REWARDS tile to the callback, in that order on
 * every call.
 */
package com.oblazo.zenefleet.view.dashboard

import ci.AnalyticsEvents
import app.AppSession

internal class RewardsClickAction(private val onClick: (Any?) -> Unit) : () -> Unit {
  override fun invoke() {
    perform()
  }

  fun perform() {
    AppSession.getInstance().logScreen(AnalyticsEvents.REWARDS_CLICKED)
    onClick(DashboardTile.REWARDS)
  }
}
