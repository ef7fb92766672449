/*
 * Renders one lazy-list header item: an optional demo-mode banner, then the dashboard header. The
 * banner appears whenever the app-type live data holds a non-null value. The header gets a coin
 * count that never goes below zero. Its click callbacks are wrapped in remembered action objects,
 * so they are rebuilt only when the passed lambdas change. The help and dev-settings flags come
 * straight from the expanded state and showDetails.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.Parameters
import com.oblazo.zenefleet.model.UserProperties
import modifiers.themedIcon
import app.AppSession
import theme.BrightmileTheme
import theme.ThemeFlags

// Dashboard header list item, preceded by a banner while demo mode is active.
private class DashboardHeaderItemContent(
  private val properties: UserProperties?,
  private val parameters: Parameters,
  private val onRewardsClick: (Any?) -> Unit,
  private val onOverviewClick: (String) -> Unit,
  private val showDetails: Boolean,
  private val onInfoClick: () -> Unit,
  private val expandedState: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    // observeAsState starts at null, so the banner stays hidden until the live data emits a
    // non-null app type. Reading the value here makes this item recompose on each emission.
    val demoModeAppType by AppSession.getAppTypeLiveData().observeAsState(null)
    if (demoModeAppType != null) {
      Box(
        modifier = Modifier.fillMaxWidth().background(BrightmileTheme.colors.background)
      ) {
        Row(
          modifier = Modifier.height(32.dp).fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Center
        ) {
          Image(
            painter = painterResource(R.drawable.password_shown_eye),
            contentDescription = "Demo mode icon",
            modifier = Modifier
              .padding(end = 9.dp)
              .size(22.58.dp, 24.dp)
              .align(Alignment.CenterVertically)
              .themedIcon(),
            colorFilter = ColorFilter.tint(BrightmileTheme.colors.primary)
          )
          // The label is centred when ThemeFlags.enabled() is true and start-aligned otherwise.
          Text(
            text = "DemoMode",
            color = BrightmileTheme.colors.primary,
            textAlign = if (ThemeFlags.enabled()) TextAlign.Center else TextAlign.Start,
            style = BrightmileTheme.typography.body
          )
        }
      }
    }
    // Missing properties or coins fall back to 0. A negative count is clamped below, so
    // brightCoins of -5 is shown as 0.
    val coins = properties?.coins?.brightCoins ?: 0
    // remember keyed on each lambda keeps the same action instance across recompositions until
    // that lambda changes. showHelp reads expandedState.value, so toggling the state recomposes
    // the header.
    DashboardHeader(
      showBrandingLogo = true,
      coins = coins.coerceAtLeast(0),
      parameters = parameters,
      onRewardsClick = remember(onRewardsClick) { RewardsClickAction(onRewardsClick) },
      onHelpClicked = remember(onOverviewClick) { OverviewClickAction(onOverviewClick) },
      showHelp = expandedState.value,
      showDevSettings = showDetails,
      onDevSettingsClick = onInfoClick,
    )
  }
}
