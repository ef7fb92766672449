/*
 * Holds the chosen measurement system for the help screen's chart and feeds it to the stateless
 * MeasurementSystemSwitch, flipping between KM and MILES on each callback. It starts at KM, and
 * the value is passed only to the switch.
 */
package com.oblazo.zenefleet.view.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.oblazo.zenefleet.ui.components.MeasurementSystemSwitchView.MeasurementSystem
import com.oblazo.zenefleet.ui.components.MeasurementSystemSwitch
import theme.BrightmileTheme

/**
 * Kilometre/mile switch shown under the speeding chart on the help screen; the choice is kept
 * across recompositions and configuration changes.
 */
@Composable
fun SpeedUnitSelector() {
    // rememberSaveable can keep an enum across recreation because enums are Serializable, which
    // the default saver accepts.
    var measurementSystem by rememberSaveable { mutableStateOf(MeasurementSystem.KM) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = BrightmileTheme.spacing.medium),
        contentAlignment = Alignment.Center,
    ) {
        MeasurementSystemSwitch(
            measurementSystem = measurementSystem,
            onMeasurementSystemChange = {
                measurementSystem =
                    if (measurementSystem == MeasurementSystem.KM) MeasurementSystem.MILES else MeasurementSystem.KM
            },
        )
    }
}
