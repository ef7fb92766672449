/*
 * Formats axis values: with the unit "sw_fatigue" a value is read as minutes and shown as an
 * elapsed time, and any other unit gets a plain locale number with up to one decimal.
 */
package com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart;

import app.util.DateTimeUtils;
import app.util.TextFormatUtils;

import java.text.NumberFormat;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

class FatigueValueFormatter extends ValueFormatter {
    private NumberFormat numberFormat;
    private String unit;

    public FatigueValueFormatter(String unit) {
        super();
        numberFormat = NumberFormat.getNumberInstance();
        this.unit = unit;
    }

    private String formatDuration(float valueMinutes) {
        int minutes = (int) valueMinutes;
        // The fractional minute becomes whole seconds, truncated: 2.5 gives 2 minutes and 30
        // seconds, so 150000 ms.
        int seconds = (int) ((valueMinutes - minutes) * 60f);
        long millis = TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds);
        return DateTimeUtils.formatElapsedTime(millis);
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (Objects.equals(unit, "sw_fatigue")) {
            return formatDuration(value);
        } else {
            return TextFormatUtils.formatWithDigits(numberFormat, value, 0, 1);
        }
    }
}
