/*
 * Binds SettingActivity's views from a root view and wires eight clickable rows to onViewClicked,
 * keeping each row so unbind can detach its listener. The one-argument constructor uses the
 * activity window's decor view as the root. Rows go through findRequiredView and then castView,
 * which throw when the id is missing or the view has another type. The top bar and the switch use
 * findRequiredViewAsType and get no listener here; the activity sets the switch's listener itself.
 * unbind is allowed once and clears the target, every bound field and every row listener.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private SettingActivity target;

  /**
   * Each of these view fields holds one clickable row only so that unbind can remove its click
   * listener; none is read anywhere else.
   */
  private View view2131427364;

  private View view2131427363;

  private View view2131427369;

  private View view2131427361;

  private View view2131427367;

  private View view2131427362;

  private View view2131427360;

  private View view2131427365;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding from the decor view means the activity's content must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.acSettingTopbar = Utils.findRequiredViewAsType(source, R.id.ac_setting_topbar, "field 'acSettingTopbar'", TopBarLayout.class);
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.ac_setting_updata_pwd, "field 'acSettingUpdataPwd' and method 'onViewClicked'");
    target.acSettingUpdataPwd = Utils.castView(view, R.id.ac_setting_updata_pwd, "field 'acSettingUpdataPwd'", RelativeLayout.class);
    view2131427364 = view;
    // The debouncing listener drops further clicks on debounced views until the main thread
    // re-enables clicks, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id. All eight rows
        // share that one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_clear, "field 'acSettingClear' and method 'onViewClicked'");
    target.acSettingClear = Utils.castView(view, R.id.ac_setting_clear, "field 'acSettingClear'", RelativeLayout.class);
    view2131427363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_comment, "field 'acSettingComment' and method 'onViewClicked'");
    target.acSettingComment = Utils.castView(view, R.id.ac_setting_comment, "field 'acSettingComment'", RelativeLayout.class);
    view2131427369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_about, "field 'acSettingAbout' and method 'onViewClicked'");
    target.acSettingAbout = Utils.castView(view, R.id.ac_setting_about, "field 'acSettingAbout'", RelativeLayout.class);
    view2131427361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_login_out, "field 'acSettingLoginOut' and method 'onViewClicked'");
    target.acSettingLoginOut = Utils.castView(view, R.id.ac_setting_login_out, "field 'acSettingLoginOut'", LinearLayout.class);
    view2131427367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_feedback, "field 'acSettingFeedback' and method 'onViewClicked'");
    target.acSettingFeedback = Utils.castView(view, R.id.ac_setting_feedback, "field 'acSettingFeedback'", RelativeLayout.class);
    view2131427362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_share, "field 'acSettingShare' and method 'onViewClicked'");
    target.acSettingShare = Utils.castView(view, R.id.ac_setting_share, "field 'acSettingShare'", RelativeLayout.class);
    view2131427360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_setting_guide, "field 'acSettingGuide' and method 'onViewClicked'");
    target.acSettingGuide = Utils.castView(view, R.id.ac_setting_guide, "field 'acSettingGuide'", RelativeLayout.class);
    view2131427365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is bound without a listener because SettingActivity attaches its own
    // OnCheckedChangeListener in initViews.
    target.acSettingMsgSwitch = Utils.findRequiredViewAsType(source, R.id.ac_setting_msg_switch, "field 'acSettingMsgSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast instead of nulling fields on an activity that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null, so any later use of them in
    // SettingActivity would throw NullPointerException.
    target.acSettingTopbar = null;
    target.acSettingUpdataPwd = null;
    target.acSettingClear = null;
    target.acSettingComment = null;
    target.acSettingAbout = null;
    target.acSettingLoginOut = null;
    target.acSettingFeedback = null;
    target.acSettingShare = null;
    target.acSettingGuide = null;
    target.acSettingMsgSwitch = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the row
    // views stop referencing it.
    view2131427364.setOnClickListener(null);
    view2131427364 = null;
    view2131427363.setOnClickListener(null);
    view2131427363 = null;
    view2131427369.setOnClickListener(null);
    view2131427369 = null;
    view2131427361.setOnClickListener(null);
    view2131427361 = null;
    view2131427367.setOnClickListener(null);
    view2131427367 = null;
    view2131427362.setOnClickListener(null);
    view2131427362 = null;
    view2131427360.setOnClickListener(null);
    view2131427360 = null;
    view2131427365.setOnClickListener(null);
    view2131427365 = null;
  }
}
