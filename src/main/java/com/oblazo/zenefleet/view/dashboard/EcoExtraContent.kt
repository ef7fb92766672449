/*
 * Shows the eco pillar's extra dashboard section inside one vertically padded column. The section
 * holds a historical performance chart, then harsh-acceleration and harsh-braking graphs. Nothing
 * appears unless the eco pillar has at least two historical points. The two violation graphs also
 * need the eco historical data to be non-null. The chart is a PillarChartView embedded through
 * AndroidView and keyed to "sw_eco".
 */
package com.oblazo.zenefleet.view.dashboard

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.DashboardData
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.PillarChartView
import theme.BrightmileTheme

@Composable
fun EcoExtraContent(
  data: DashboardData,
  ecoPillar: Pillar,
) {
  Column(
    modifier = Modifier.padding(vertical = BrightmileTheme.spacing.medium)
  ) {
    // The historical graph needs at least two data points
    if (data.getHistoricalData(ecoPillar).size >= 2) {
      // The chart gets its data in the factory and again in the update step on each recomposition.
      pillarExpandableGraphCard(
        title = stringResource(R.string.historical_performance_graph),
        chartType = ChartType.TARGET,
        content = {
          AndroidView(
            factory = { ctx: Context ->
              val view = PillarChartView(ctx)
              view.setPillarData("sw_eco", data.getHistoricalData(ecoPillar))
              view
            },
            update = { view: PillarChartView ->
              view.setPillarData("sw_eco", data.getHistoricalData(ecoPillar))
            },
            modifier = Modifier
              .align(Alignment.CenterHorizontally)
              .padding(horizontal = BrightmileTheme.spacing.medium)
              .padding(top = BrightmileTheme.spacing.medium)
              .fillMaxWidth()
              .height(chartHeight())
          )
        },
      )
      // This is read only inside the two-point check. With a single historical eco point, neither
      // violation graph shows, even when this data exists.
      val ecoHistoricalData = data.getEcoHistoricalData()
      if (ecoHistoricalData != null) {

        // Each graph pairs a title resource with a fixed violation key, the same way the chart
        // above uses "sw_eco".
        expandablePillarGraph(
          title = stringResource(R.string.eco_harsh_acceleration_title),
          violation = "sw_acceleration",
          data = ecoHistoricalData.acceleration,
        )

        expandablePillarGraph(
          title = stringResource(R.string.eco_harsh_braking_title),
          violation = "sw_braking",
          data = ecoHistoricalData.braking,
        )
      }
    }
  }
}
