/*
 * Acts as a no-argument callback that clears the pillar selection. When a pillar is selected, it
 * nulls the selection, re-expands the section and logs a deselection event; otherwise it does
 * nothing.
 */
package com.oblazo.zenefleet.view.dashboard

import ci.AnalyticsEvents
import androidx.compose.runtime.MutableState
import app.AppSession

private class ClearSelectedPillarAction(
  private val selectedPillar: MutableState<String?>,
  private val sectionExpanded: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    perform()
  }

  fun perform() {
    val currentPillar = selectedPillar.value
    if (currentPillar != null) {
      selectedPillar.value = null
      sectionExpanded.value = true
      AppSession.getInstance().logScreen(AnalyticsEvents.PILLAR_DESELECTED)
    }
  }
}
