/*
 * Stand-in for MPAndroidChart's IValueFormatter (com.github.mikephil.charting, v3.1.0-alpha API):
 * turns an entry's value into the text drawn beside it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
