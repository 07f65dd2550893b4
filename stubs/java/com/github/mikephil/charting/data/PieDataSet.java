/*
 * Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting, v3.1.0-alpha API).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition { OUTSIDE_SLICE }

    private ValuePosition mXValuePosition;
    private ValuePosition mYValuePosition;
    private float mSliceSpace;
    private float mShift = 18f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setXValuePosition(ValuePosition position) {
        mXValuePosition = position;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    /** The gap between slices in dp, as the chart draws it. */
    public void setSliceSpace(float spaceDp) {
        // Clamped to 0–20 as in the library, but kept in dp; the library converts it to pixels.
        mSliceSpace = Math.max(0f, Math.min(spaceDp, 20f));
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shift) {
        mShift = shift;
    }
}
