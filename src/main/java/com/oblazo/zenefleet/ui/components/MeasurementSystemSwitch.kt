/*
 * Two-segment kilometre/mile toggle, built from a rounded Row on the divider colour with one
 * MeasurementSystemOption per unit. It keeps no state: the caller passes the current system and
 * recomposes it with the new one after the callback, as SpeedUnitSelector does. Both options share
 * one callback, and only the unselected one is clickable, so a callback that flips the value is
 * enough.
 */
package com.oblazo.zenefleet.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.ui.components.MeasurementSystemSwitchView.MeasurementSystem
import theme.BrightmileTheme

/**
 * Two-option switch between kilometres and miles. The selected option is highlighted; a tap on the
 * other option calls onMeasurementSystemChange, which is expected to toggle the system.
 */
@Composable
fun MeasurementSystemSwitch(
    measurementSystem: MeasurementSystem,
    onMeasurementSystemChange: () -> Unit,
) {
    // The track is clipped and tinted once; each option draws its own rounded highlight on top of
    // it.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(BrightmileTheme.radius.medium))
            .background(BrightmileTheme.colors.divider),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MeasurementSystemOption(
            text = stringResource(R.string.kilometers),
            selected = measurementSystem == MeasurementSystem.KM,
            onClick = onMeasurementSystemChange,
        )
        MeasurementSystemOption(
            text = stringResource(R.string.miles),
            selected = measurementSystem == MeasurementSystem.MILES,
            onClick = onMeasurementSystemChange,
        )
    }
}

@Composable
private fun MeasurementSystemOption(text: String, selected: Boolean, onClick: () -> Unit) {
    // Clip comes before background so the highlight takes the rounded shape, and padding comes
    // after clickable so the whole padded area is the tap target.
    Text(
        text = text,
        color = if (selected) BrightmileTheme.colors.onPrimary else BrightmileTheme.colors.text,
        style = BrightmileTheme.typography.body,
        modifier = Modifier
            .clip(RoundedCornerShape(BrightmileTheme.radius.medium))
            .background(if (selected) BrightmileTheme.colors.primary else Color.Transparent)
            // Tapping the option already selected changes nothing.
            .clickable(enabled = !selected, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    )
}
