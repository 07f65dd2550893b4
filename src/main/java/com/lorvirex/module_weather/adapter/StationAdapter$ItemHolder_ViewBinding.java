/*
 * Connects a StationAdapter.ItemHolder to its row layout. The constructor looks up eight TextViews
 * in the row view by id and stores them in the holder's fields, and unbind later clears those
 * fields. The only state is the target reference, which unbind sets to null, so each instance can
 * be unbound once.
 */
package com.lorvirex.module_weather.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_weather.R;

public class StationAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private StationAdapter.ItemHolder target;

    @UiThread
    public StationAdapter$ItemHolder_ViewBinding(StationAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the view or the view is not a TextView, and
        // the quoted field name appears in that error message.
        target.itemStationName = Utils.findRequiredViewAsType(source, R.id.item_station_name, "field 'itemStationName'", TextView.class);
        target.itemStationAqi = Utils.findRequiredViewAsType(source, R.id.item_station_aqi, "field 'itemStationAqi'", TextView.class);
        target.itemStationPm25 = Utils.findRequiredViewAsType(source, R.id.item_station_pm25, "field 'itemStationPm25'", TextView.class);
        target.itemStationPm10 = Utils.findRequiredViewAsType(source, R.id.item_station_pm10, "field 'itemStationPm10'", TextView.class);
        target.itemStationCo = Utils.findRequiredViewAsType(source, R.id.item_station_co, "field 'itemStationCo'", TextView.class);
        target.itemStationO3 = Utils.findRequiredViewAsType(source, R.id.item_station_o3, "field 'itemStationO3'", TextView.class);
        target.itemStationSo2 = Utils.findRequiredViewAsType(source, R.id.item_station_so2, "field 'itemStationSo2'", TextView.class);
        target.itemStationNo2 = Utils.findRequiredViewAsType(source, R.id.item_station_no2, "field 'itemStationNo2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StationAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the holder with no pointers to the row's views.
        target.itemStationName = null;
        target.itemStationAqi = null;
        target.itemStationPm25 = null;
        target.itemStationPm10 = null;
        target.itemStationCo = null;
        target.itemStationO3 = null;
        target.itemStationSo2 = null;
        target.itemStationNo2 = null;
    }
}
