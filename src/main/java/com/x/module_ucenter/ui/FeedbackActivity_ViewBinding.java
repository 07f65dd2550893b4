/*
 * Binds the feedback screen's top bar, two input fields and submit button to the activity's
 * fields. Clicks on the button go through a DebouncingOnClickListener to onViewClicked. The button
 * view is also kept in this binding, so unbind can remove its listener after the activity's field
 * has been nulled. Every lookup throws if its view is missing or has the wrong type, naming the
 * field in the message.
 */
package com.x.module_ucenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.x.lib_common.widget.topbar.TopBarLayout;
import com.x.module_ucenter.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held here because unbind nulls the activity's acFeedbackSure before removing the click
   * listener.
   */
  private View acFeedbackSureView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.acFeedbackTopbar = Utils.findRequiredViewAsType(source, R.id.ac_feedback_topbar, "field 'acFeedbackTopbar'", TopBarLayout.class);
    target.acFeedbackContent = Utils.findRequiredViewAsType(source, R.id.ac_feedback_content, "field 'acFeedbackContent'", EditText.class);
    target.acFeedbackEmail = Utils.findRequiredViewAsType(source, R.id.ac_feedback_email, "field 'acFeedbackEmail'", EditText.class);
    View view;
    // The view is found once and then cast, because the same raw view is needed both for the
    // listener and for unbind. The message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ac_feedback_sure, "field 'acFeedbackSure' and method 'onViewClicked'");
    target.acFeedbackSure = Utils.castView(view, R.id.ac_feedback_sure, "field 'acFeedbackSure'", Button.class);
    acFeedbackSureView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // keeps a fast double tap from submitting the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Unbind is allowed only once; the second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acFeedbackTopbar = null;
    target.acFeedbackContent = null;
    target.acFeedbackEmail = null;
    target.acFeedbackSure = null;

    // Removing the listener drops the button's reference to the anonymous class, which captures
    // the activity as target.
    acFeedbackSureView.setOnClickListener(null);
    acFeedbackSureView = null;
  }
}
