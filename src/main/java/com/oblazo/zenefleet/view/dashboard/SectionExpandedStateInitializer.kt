/*
 * Supplies a fresh Boolean state, initialised to true, each time it is invoked.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SectionExpandedStateInitializer : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
