/*
 * Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, v3.1.0-alpha API).
 */
package com.github.mikephil.charting.components;

/**
 * The library's default position is TOP, not BOTTOM.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private float mLabelRotationAngle;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }
}
