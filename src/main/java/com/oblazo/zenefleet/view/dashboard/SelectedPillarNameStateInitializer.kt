/*
 * Supplies a fresh nullable String state starting at null, which means no pillar is selected.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SelectedPillarNameStateInitializer : () -> MutableState<String?> {
  override fun invoke(): MutableState<String?> = mutableStateOf(null)
}
