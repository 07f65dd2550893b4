/*
 * Binds ComplaintsDetailsActivity's top bar and WebView fields to the views with matching ids, and
 * nulls them on unbind. The lookup throws an exception if either id is missing or the view has a
 * different type.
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

public class ComplaintsDetailsActivity_ViewBinding implements Unbinder {
  private ComplaintsDetailsActivity target;

  @UiThread
  public ComplaintsDetailsActivity_ViewBinding(ComplaintsDetailsActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintsDetailsActivity_ViewBinding(ComplaintsDetailsActivity target, View source) {
    this.target = target;

    target.acComplaintsDetailsTopbar = Utils.findRequiredViewAsType(source, R.id.ac_complaints_details_topbar, "field 'acComplaintsDetailsTopbar'", TopBarLayout.class);
    target.acComplaintsDetailsWv = Utils.findRequiredViewAsType(source, R.id.ac_complaints_details_wv, "field 'acComplaintsDetailsWv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsDetailsActivity target = this.target;
    // Nulling target marks the binding as released, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acComplaintsDetailsTopbar = null;
    target.acComplaintsDetailsWv = null;
  }
}
