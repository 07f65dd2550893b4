/*
 * Binds the details activity's top bar, tab strip and view pager to its fields through Butter
 * Knife. When no root is given, it searches the window's decor view. A missing or mistyped view
 * fails at bind time.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_quality.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class PollutionDetailsActivity_ViewBinding implements Unbinder {
  private PollutionDetailsActivity target;

  @UiThread
  public PollutionDetailsActivity_ViewBinding(PollutionDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PollutionDetailsActivity_ViewBinding(PollutionDetailsActivity target, View source) {
    this.target = target;

    target.acPollutionDetailsTopbar = Utils.findRequiredViewAsType(source, R.id.ac_pollution_details_topbar, "field 'acPollutionDetailsTopbar'", TopBarLayout.class);
    target.acPollutionDetailTab = Utils.findRequiredViewAsType(source, R.id.ac_pollution_detail_tab, "field 'acPollutionDetailTab'", TabLayout.class);
    target.acPollutionDetailVp = Utils.findRequiredViewAsType(source, R.id.ac_pollution_detail_vp, "field 'acPollutionDetailVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind nulls its own target first, so a second call throws instead of running again. It then
    // releases the three views so the activity no longer holds them.
    PollutionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acPollutionDetailsTopbar = null;
    target.acPollutionDetailTab = null;
    target.acPollutionDetailVp = null;
  }
}
