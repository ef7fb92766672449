/*
 * Hosts the TripHelpScreen composable inside a classic Android view so that Activities or
 * Fragments can place it in their layouts. Callers set the state-backed properties and both click
 * callbacks. Compose reads these in Content and recomposes whenever a state property changes.
 */
package ui.tripHelp

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.oblazo.zenefleet.model.DashboardData
import dashboard.help.getSampleDashboardData

/**
 * ComposeView wrapper for Trip Help Screen
 * Allows embedding TripHelpScreen Composable in traditional Activity/Fragment
 */
class TripHelpScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var retentionPeriod by mutableStateOf(0)
    var hardwareMode by mutableStateOf(false)
    var dashboardData by mutableStateOf<DashboardData?>(null)
    /**
     * Both callbacks must be assigned before the view is first composed, or reading them in
     * Content throws UninitializedPropertyAccessException.
     */
    lateinit var onBackClicked: () -> Unit
    lateinit var onSupportClicked: () -> Unit

    @Composable
    override fun Content() {
        // The help screen always shows sample data
        TripHelpScreen(
            retentionPeriod = retentionPeriod,
            onBackClick = onBackClicked,
            onSupportClick = onSupportClicked,
            hardwareMode = hardwareMode,
            dashboardData = getSampleDashboardData()
        )
    }
}
