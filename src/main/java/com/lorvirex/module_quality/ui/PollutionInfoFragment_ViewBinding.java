/*
 * Binds ten TextViews of a PollutionInfoFragment to views found by id under a root view, and
 * clears those references on unbind. The constructor looks up every view at once, so the layout
 * holding all ten ids must already be inflated. unbind works exactly once, because it nulls the
 * held target and a second call throws.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_quality.R;

public class PollutionInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private PollutionInfoFragment target;

    /**
     * Each lookup searches source for the id and casts the view to TextView. It throws with the
     * quoted field name if the view is missing or of another type, so one absent id stops binding
     * at that line.
     */
    @UiThread
    public PollutionInfoFragment_ViewBinding(PollutionInfoFragment target, View source) {
        this.target = target;

        target.fmPollutionInfoName = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_name, "field 'fmPollutionInfoName'", TextView.class);
        target.fmPollutionInfoOrgCode = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_org_code, "field 'fmPollutionInfoOrgCode'", TextView.class);
        target.fmPollutionInfoIndustry = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_industry, "field 'fmPollutionInfoIndustry'", TextView.class);
        target.fmPollutionInfoAddress = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_address, "field 'fmPollutionInfoAddress'", TextView.class);
        target.fmPollutionInfoCoordinate = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_coordinate, "field 'fmPollutionInfoCoordinate'", TextView.class);
        target.acPollutionDetailsLegal = Utils.findRequiredViewAsType(source, R.id.ac_pollution_details_legal, "field 'acPollutionDetailsLegal'", TextView.class);
        target.fmPollutionInfoContacts = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_contacts, "field 'fmPollutionInfoContacts'", TextView.class);
        target.fmPollutionInfoCall = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_call, "field 'fmPollutionInfoCall'", TextView.class);
        target.fmPollutionInfoEmails = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_emails, "field 'fmPollutionInfoEmails'", TextView.class);
        target.fmPollutionInfoIntroduce = Utils.findRequiredViewAsType(source, R.id.fm_pollution_info_introduce, "field 'fmPollutionInfoIntroduce'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its views can still be
        // cleared below.
        PollutionInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields read null rather than pointing into the old view
        // hierarchy.
        target.fmPollutionInfoName = null;
        target.fmPollutionInfoOrgCode = null;
        target.fmPollutionInfoIndustry = null;
        target.fmPollutionInfoAddress = null;
        target.fmPollutionInfoCoordinate = null;
        target.acPollutionDetailsLegal = null;
        target.fmPollutionInfoContacts = null;
        target.fmPollutionInfoCall = null;
        target.fmPollutionInfoEmails = null;
        target.fmPollutionInfoIntroduce = null;
    }
}
