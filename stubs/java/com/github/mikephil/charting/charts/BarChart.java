/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, v3.1.0-alpha API): draws
 * each entry as a bar in its data set's colour; a stacked bar in the set's colours part by part.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Pads the x range by half the bar width so the outer bars fit inside the view.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mFitBars;
    private boolean mDrawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    @Override
    protected float xPadding() {
        // This padding is always applied here, whereas the library pads only after
        // setFitBars(true), and mFitBars is never read.
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] parts = e.getYVals() == null ? new float[]{e.getY()} : e.getYVals();
                float base = 0f;
                for (int k = 0; k < parts.length; k++) {
                    PointF lt = toPixel(e.getX() - half, base + parts[k]);
                    PointF rb = toPixel(e.getX() + half, base);
                    mPaint.setColor(set.getColor(e.getYVals() == null ? i : k));
                    canvas.drawRect(lt.x, Math.min(lt.y, rb.y), rb.x, Math.max(lt.y, rb.y), mPaint);
                    base += parts[k];
                }
            }
        }
    }
}
