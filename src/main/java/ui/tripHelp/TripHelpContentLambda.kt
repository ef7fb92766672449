/*
 * Wraps TripHelpContent as a composable function object, capturing the context, retention period,
 * hardware flag and dashboard data at construction and passing them in that order when invoked.
 */
package ui.tripHelp

import android.content.Context
import androidx.compose.runtime.Composable
import com.oblazo.zenefleet.model.DashboardData

internal class TripHelpContentLambda(
    private val context: Context,
    private val retentionPeriod: Int,
    private val hardwareMode: Boolean,
    private val dashboardData: DashboardData,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        TripHelpContent(context, retentionPeriod, hardwareMode, dashboardData)
    }
}
