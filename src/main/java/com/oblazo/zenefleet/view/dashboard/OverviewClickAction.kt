/*
 * Forwards each click to the callback with the fixed "overview" key.
 */
package com.oblazo.zenefleet.view.dashboard

internal class OverviewClickAction(private val onClick: (String) -> Unit) : () -> Unit {
  override fun invoke() {
    perform()
  }

  fun perform() {
    onClick("overview")
  }
}
