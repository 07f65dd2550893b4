/*
 * Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting, v3.1.0-alpha API).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
    }
}
