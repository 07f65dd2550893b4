/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, v3.1.0-alpha API): the
 * chart's description label; its settings are kept, it is not drawn.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
