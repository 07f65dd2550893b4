/*
 * Stand-in for MPAndroidChart's IAxisValueFormatter (com.github.mikephil.charting, v3.1.0-alpha
 * API): turns an axis value into its label.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
