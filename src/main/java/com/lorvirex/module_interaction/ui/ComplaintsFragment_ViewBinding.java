/*
 * Wires ComplaintsFragment's recycler view, refresh layout, button and search field to the views
 * with matching ids under the given root, and sends clicks on the button to onViewClicked. The
 * button view is kept in a field so unbind can remove its click listener. unbind clears every
 * bound field and may run only once; a second call throws.
 */
package com.lorvirex.module_interaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.lorvirex.module_interaction.R;

public class ComplaintsFragment_ViewBinding implements Unbinder {
  private ComplaintsFragment target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View view1055;

  @UiThread
  public ComplaintsFragment_ViewBinding(final ComplaintsFragment target, View source) {
    this.target = target;

    View view;
    target.fmComplaintsRv = Utils.findRequiredViewAsType(source, R.id.fm_complaints_rv, "field 'fmComplaintsRv'", RecyclerView.class);
    target.fmComplaintsPtr = Utils.findRequiredViewAsType(source, R.id.fm_complaints_ptr, "field 'fmComplaintsPtr'", PtrClassicFrameLayout.class);
    // The button is first found as a plain View, so the same reference can receive the listener;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.fm_complaints_btn, "field 'fmComplaintsBtn' and method 'onViewClicked'");
    target.fmComplaintsBtn = Utils.castView(view, R.id.fm_complaints_btn, "field 'fmComplaintsBtn'", LinearLayout.class);
    view1055 = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one another, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fmComplaintsSearch = Utils.findRequiredViewAsType(source, R.id.fm_complaints_search, "field 'fmComplaintsSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintsFragment target = this.target;
    // target acts as the bound flag, so a repeated unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmComplaintsRv = null;
    target.fmComplaintsPtr = null;
    target.fmComplaintsBtn = null;
    target.fmComplaintsSearch = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view1055.setOnClickListener(null);
    view1055 = null;
  }
}
