/*
 * Fills the activity's two @BindView fields by id from a root view and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor takes any root. Each lookup throws if its id is missing or has the wrong type, and
 * the field name in the message shows which lookup failed.
 */
package com.lorvirex.module_interaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_interaction.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class SubscriptionDetailsActivity_ViewBinding implements Unbinder {
  private SubscriptionDetailsActivity target;

  @UiThread
  public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target) {
    // The decor view is the root of the whole window, so both ids must be in the layout set for
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionDetailsActivity_ViewBinding(SubscriptionDetailsActivity target, View source) {
    this.target = target;

    target.acSubscriptionDetailsTopbar = Utils.findRequiredViewAsType(source, R.id.ac_subscription_details_topbar, "field 'acSubscriptionDetailsTopbar'", TopBarLayout.class);
    target.acSubscriptionDetailsWv = Utils.findRequiredViewAsType(source, R.id.ac_subscription_details_wv, "field 'acSubscriptionDetailsWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acSubscriptionDetailsTopbar = null;
    target.acSubscriptionDetailsWv = null;
  }
}
