/*
 * Wraps DashboardHelp as a composable function object that holds its context, hardware flag and
 * dashboard data until it is invoked.
 */
package ui.tripHelp

import android.content.Context
import androidx.compose.runtime.Composable
import com.oblazo.zenefleet.model.DashboardData

internal class DashboardHelpLambda(
    private val context: Context,
    private val hardwareMode: Boolean,
    private val dashboardData: DashboardData
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        DashboardHelp(context, hardwareMode, dashboardData)
    }
}
