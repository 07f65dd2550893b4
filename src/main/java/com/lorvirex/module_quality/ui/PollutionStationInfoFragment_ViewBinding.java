/*
 * Binds the gas and water radio buttons, their radio group, and the RecyclerView of a
 * PollutionStationInfoFragment by id from a root view, and clears them on unbind. All four lookups
 * are required, so the layout must hold each id with the matching view type. unbind works once and
 * throws if it is called again.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_quality.R;

public class PollutionStationInfoFragment_ViewBinding implements Unbinder {
    private PollutionStationInfoFragment target;

    @UiThread
    public PollutionStationInfoFragment_ViewBinding(PollutionStationInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if source lacks the id or the view is not
        // of the given class.
        target.fmPollutionStationInfoGas = Utils.findRequiredViewAsType(source, R.id.fm_pollution_station_info_gas, "field 'fmPollutionStationInfoGas'", RadioButton.class);
        target.fmPollutionStationInfoWater = Utils.findRequiredViewAsType(source, R.id.fm_pollution_station_info_water, "field 'fmPollutionStationInfoWater'", RadioButton.class);
        target.fmPollutionStationInfoRg = Utils.findRequiredViewAsType(source, R.id.fm_pollution_station_info_rg, "field 'fmPollutionStationInfoRg'", RadioGroup.class);
        target.fmPollutionStationInfoRv = Utils.findRequiredViewAsType(source, R.id.fm_pollution_station_info_rv, "field 'fmPollutionStationInfoRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PollutionStationInfoFragment target = this.target;
        // A null target means unbind already ran for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of the layout it was
        // bound to.
        target.fmPollutionStationInfoGas = null;
        target.fmPollutionStationInfoWater = null;
        target.fmPollutionStationInfoRg = null;
        target.fmPollutionStationInfoRv = null;
    }
}
