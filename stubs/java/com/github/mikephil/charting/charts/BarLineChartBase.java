/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting, v3.1.0-alpha API):
 * keeps the x axis, the two y axes and the grid settings; maps values into the view (from 0 or
 * the lowest value up to the highest plus the left axis's space on top); a tap marks the entry
 * nearest to it for the marker.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Both bar and line charts place their points through toPixel, inside a fixed 8 dp margin.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawBorders;
    private boolean mDrawGridBackground = true;
    private boolean mScaleEnabled = true;
    private int mMaxVisibleCount = 100;
    private boolean mPinchZoomEnabled;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    /** Half an x unit of room left and right of the data (bars need it). */
    protected float xPadding() {
        return 0f;
    }

    /** A value's position in the view. */
    protected PointF toPixel(float x, float y) {
        float pad = dp(8);
        float xMin = mData.getXMin() - xPadding();
        float xMax = mData.getXMax() + xPadding();
        float yMin = Math.min(0f, mData.getYMin());
        // Only the top space is applied, unlike the library; the left axis's setAxisMinimum value
        // and any bottom space play no part.
        float yMax = mData.getYMax() + (mData.getYMax() - yMin) * mAxisLeft.getSpaceTop() / 100f;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        float px = pad + (xMax == xMin ? w / 2f : (x - xMin) / (xMax - xMin) * w);
        float py = pad + h - (yMax == yMin ? 0f : (y - yMin) / (yMax - yMin) * h);
        return new PointF(px, py);
    }

    @Override
    protected PointF getMarkerPosition(Entry e) {
        return toPixel(e.getX(), e.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mMarker == null || !mHighLightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        // Nearness is measured horizontally only, and tapping the highlighted entry again does not
        // clear it as in the library; drags and zooms are not handled.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight nearest = null;
            float best = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float d = Math.abs(toPixel(e.getX(), e.getY()).x - event.getX());
                    if (d < best) {
                        best = d;
                        nearest = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            highlightValues(nearest == null ? null : new Highlight[]{nearest});
            performClick();
        }
        return true;
    }
}
