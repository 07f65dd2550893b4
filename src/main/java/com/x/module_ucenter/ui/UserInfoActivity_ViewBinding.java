/*
 * Binds UserInfoActivity's annotated views and click handlers. The constructor finds each view
 * under the source root, assigns it to the activity's field, and sends clicks on the header and
 * the button to onViewClicked. unbind undoes all of this. The one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x.lib_common.widget.CircleImageView;
import com.x.lib_common.widget.ClearEditText;
import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * The header and button views are kept so unbind can remove their click listeners after the
   * activity's fields are cleared.
   */
  private View headerView;
  private View btnView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.acUserInfoTopbar = Utils.findRequiredViewAsType(source, R.id.ac_user_info_topbar, "field 'acUserInfoTopbar'", TopBarLayout.class);
    target.acUserInfoAvatar = Utils.findRequiredViewAsType(source, R.id.ac_user_info_avatar, "field 'acUserInfoAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_user_info_header, "field 'acUserInfoHeader' and method 'onViewClicked'");
    target.acUserInfoHeader = Utils.castView(view, R.id.ac_user_info_header, "field 'acUserInfoHeader'", LinearLayout.class);
    headerView = view;
    // The debouncing listener drops quick repeated taps, so one burst of taps sends one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.acUserInfoName = Utils.findRequiredViewAsType(source, R.id.ac_user_info_name, "field 'acUserInfoName'", ClearEditText.class);
    target.acUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.ac_user_info_phone, "field 'acUserInfoPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ac_user_info_btn, "field 'acUserInfoBtn' and method 'onViewClicked'");
    target.acUserInfoBtn = Utils.castView(view, R.id.ac_user_info_btn, "field 'acUserInfoBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acUserInfoTopbar = null;
    target.acUserInfoAvatar = null;
    target.acUserInfoHeader = null;
    target.acUserInfoName = null;
    target.acUserInfoPhone = null;
    target.acUserInfoBtn = null;

    // Removing the listeners drops the anonymous classes that still hold a reference to the
    // activity.
    headerView.setOnClickListener(null);
    headerView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
