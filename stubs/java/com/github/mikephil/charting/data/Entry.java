/*
 * Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting, v3.1.0-alpha API): one value
 * (y) at a position (x).
 */
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
