/*
 * Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting, v3.1.0-alpha API).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
