/*
 * Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting, v3.1.0-alpha API): one data
 * set, whose entries are the slices.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }
}
