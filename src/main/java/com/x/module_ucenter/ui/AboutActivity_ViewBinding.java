/*
 * Finds the about screen's top bar and version text in a view tree, stores them in the activity's
 * fields, and clears them on unbind. Each binding serves one target. Unbind works only once,
 * because the second call finds target null and throws.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches from the window's decor view, so the layout must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.acAboutTopbar = Utils.findRequiredViewAsType(source, R.id.ac_about_topbar, "field 'acAboutTopbar'", TopBarLayout.class);
    target.acAboutVersion = Utils.findRequiredViewAsType(source, R.id.ac_about_version, "field 'acAboutVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acAboutTopbar = null;
    target.acAboutVersion = null;
  }
}
