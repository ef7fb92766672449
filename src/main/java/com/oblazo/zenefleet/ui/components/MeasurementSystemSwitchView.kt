/*
 * Wraps a Compose MeasurementSystemSwitch in a classic view so that XML layouts and imperative
 * code can host it. The chosen unit sits in one Compose state object, which both the public
 * property and Content read, so any write recomposes the switch. A user tap flips the unit and
 * then tells the listener.
 */
package com.oblazo.zenefleet.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Compose compatible custom view for measurement system switch
 * Can be used in XML layouts or programmatically
 */
class MeasurementSystemSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    enum class MeasurementSystem {
        KM, MILES
    }

    interface OnSwitchChangeListener {
        fun onSwitchChanged(system: MeasurementSystem)
    }

    /**
     * Starts at KM, and because it is mutableStateOf, writes from either the property or the tap
     * handler are seen by Content.
     */
    private val measurementSystemState = mutableStateOf(MeasurementSystem.KM)
    private var onSwitchChangeListener: OnSwitchChangeListener? = null
    
    var measurementSystem: MeasurementSystem
        get() = measurementSystemState.value
        set(value) {
            // Assigning here does not call the listener, so only taps on the switch are reported.
            measurementSystemState.value = value
        }

    fun setOnSwitchChangeListener(listener: OnSwitchChangeListener?) {
        onSwitchChangeListener = listener
    }

    @Composable
    override fun Content() {
        // The listener runs after the state write, so a tap while on KM reports MILES.
        MeasurementSystemSwitch(
            measurementSystem = measurementSystemState.value,
            onMeasurementSystemChange = {
                // Toggle between kilometres and miles
                measurementSystemState.value =
                    if (measurementSystemState.value == MeasurementSystem.KM) MeasurementSystem.MILES
                    else MeasurementSystem.KM
                onSwitchChangeListener?.onSwitchChanged(measurementSystem)
            }
        )
    }

}
