/*
 * Chart marker that shows the tapped entry's y value as AQI text.
 */
package com.lorvirex.module_weather.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.lorvirex.module_weather.R;

/**
 * The trend chart's marker: the AQI of the bar that was tapped.
 */
public class AqiMarkerView extends MarkerView {
    private final TextView tvContent;

    public AqiMarkerView(Context context) {
        super(context, R.layout.weather_marker_aqi);
        tvContent = findViewById(R.id.weather_marker_aqi_tv);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates, so 87.9 shows as AQI 87. The text is set before super, which
        // measures and lays out the marker, so its size fits the new text.
        tvContent.setText("AQI " + (int) e.getY());
        super.refreshContent(e, highlight);
    }
}
