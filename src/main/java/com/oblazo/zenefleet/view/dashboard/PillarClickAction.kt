package com.oblazo.zenefleet.view.dashboard

import androidx.compose.runtime.MutableState
import com.oblazo.zenefleet.model.DashboardData
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.Targets

private class PillarClickAction(
  private val pillar: Pillar?,
  private val handler: (String, Scores?, Targets?) -> Unit,
  private val scores: Scores,
  private val data: DashboardData,
  private val selectedPillarName: MutableState<String?>,
  private val sectionExpanded: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    perform()
  }

  /**
   * Delegates to handlePillarClick with the pillar's type. A null pillar still makes the call,
   * passing a null type.
   */
  fun perform() {
    handlePillarClick(
      handler,
      scores,
      data,
      selectedPillarName,
      sectionExpanded,
      pillar?.type,
    )
  }
}

/**
 * Tapping the selected pillar again deselects it and re-expands the section; tapping another
 * pillar selects it, hands it to [handler] with the scores and the dashboard's targets, and
 * collapses the section. A null type does nothing.
 */
private fun handlePillarClick(
  handler: (String, Scores?, Targets?) -> Unit,
  scores: Scores,
  data: DashboardData,
  selectedPillarName: MutableState<String?>,
  sectionExpanded: MutableState<Boolean>,
  pillarType: String?,
) {
  if (pillarType == null) {
    return
  }
  if (pillarType == selectedPillarName.value) {
    selectedPillarName.value = null
    sectionExpanded.value = true
    return
  }
  selectedPillarName.value = pillarType
  handler(pillarType, scores, data.targets)
  sectionExpanded.value = false
}
