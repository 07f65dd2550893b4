/*
 * Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, v3.1.0-alpha API).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT }

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /** Room above the highest value, in percent of the range; the charts draw with it. */
    public float getSpaceTop() {
        return mSpacePercentTop;
    }
}
