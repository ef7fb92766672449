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
