package spacing

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The horizontal offset of the dashboard's pillar row, measured when the row is laid out, so other
 * dashboard parts (walkthrough arrows, help bubbles) can line up with it. Stays 0.dp until set.
 */
object DashboardSpacing {
    private val spacingState = mutableStateOf(0.dp)

    val spacing: Dp
        get() = spacingState.value

    fun setSpacing(value: Dp) {
        spacingState.value = value
    }
}
