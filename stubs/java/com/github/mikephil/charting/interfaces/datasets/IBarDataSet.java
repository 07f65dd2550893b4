/*
 * Stand-in for MPAndroidChart's IBarDataSet (com.github.mikephil.charting, v3.1.0-alpha API).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
