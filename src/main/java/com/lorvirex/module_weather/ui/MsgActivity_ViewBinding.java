/*
 * Fills MsgActivity's three view fields by looking up their ids under a root view, and sets them
 * back to null on unbind.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.lorvirex.module_weather.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    this.target = target;

    target.acMsgTopbar = Utils.findRequiredViewAsType(source, R.id.ac_msg_topbar, "field 'acMsgTopbar'", TopBarLayout.class);
    target.acMsgRv = Utils.findRequiredViewAsType(source, R.id.ac_msg_rv, "field 'acMsgRv'", RecyclerView.class);
    target.acMsgPtr = Utils.findRequiredViewAsType(source, R.id.ac_msg_ptr, "field 'acMsgPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgActivity target = this.target;
    // Target is cleared before the fields, so a second unbind throws. After unbind, MsgActivity's
    // view fields are null, which its delayed refresh checks for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acMsgTopbar = null;
    target.acMsgRv = null;
    target.acMsgPtr = null;
  }
}
