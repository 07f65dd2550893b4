/*
 * Fills the fragment's RecyclerView and pull-to-refresh fields by id from the root view it is
 * given, and clears them on unbind. Each lookup throws with the field name if its id is missing or
 * has the wrong type. Because unbind sets the fields to null, SubscriptionFragment's delayed
 * refresh checks the pull layout before using it.
 */
package com.lorvirex.module_interaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.lorvirex.module_interaction.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

  @UiThread
  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    target.fmSubscriptionRv = Utils.findRequiredViewAsType(source, R.id.fm_subscription_rv, "field 'fmSubscriptionRv'", RecyclerView.class);
    target.fmSubscriptionPtr = Utils.findRequiredViewAsType(source, R.id.fm_subscription_ptr, "field 'fmSubscriptionPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment target = this.target;
    // Only the first unbind clears the fields; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmSubscriptionRv = null;
    target.fmSubscriptionPtr = null;
  }
}
