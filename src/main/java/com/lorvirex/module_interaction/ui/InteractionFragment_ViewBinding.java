/*
 * Binds a fragment's top bar, tab strip and view pager from its inflated layout into the
 * fragment's fields by id, and clears those fields again on unbind. The constructor must run on
 * the UI thread after inflation, and unbind may be called only once.
 */
package com.lorvirex.module_interaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_interaction.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class InteractionFragment_ViewBinding implements Unbinder {
  private InteractionFragment target;

  @UiThread
  public InteractionFragment_ViewBinding(InteractionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type. The quoted
    // text names the field in that error message.
    target.fmInteractionTopbar = Utils.findRequiredViewAsType(source, R.id.fm_interaction_topbar, "field 'fmInteractionTopbar'", TopBarLayout.class);
    target.fmInteractionTab = Utils.findRequiredViewAsType(source, R.id.fm_interaction_tab, "field 'fmInteractionTab'", TabLayout.class);
    target.fmInteractionVp = Utils.findRequiredViewAsType(source, R.id.fm_interaction_vp, "field 'fmInteractionVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractionFragment target = this.target;
    // Because target is nulled below, a second unbind call lands here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmInteractionTopbar = null;
    target.fmInteractionTab = null;
    target.fmInteractionVp = null;
  }
}
