/*
 * Wires DrinkingWaterFragment's four views to its fields under a given root view. Taps on the date
 * label go to onViewClicked and taps on the around label go to onClick, through debouncing
 * listeners. The two clickable views are kept in fields so that unbind can remove their listeners
 * after it clears the fragment's references.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.module_quality.R;

public class DrinkingWaterFragment_ViewBinding implements Unbinder {
  private DrinkingWaterFragment target;

  /**
   * Held only so unbind can detach the listener. The fragment's own field for this view is cleared
   * separately.
   */
  private View fmDrinkingWaterDateView;

  private View fmDrinkingMyArroudView;

  /**
   * Takes an explicit root because a fragment has no window of its own. A missing id or wrong view
   * type fails here.
   */
  @UiThread
  public DrinkingWaterFragment_ViewBinding(final DrinkingWaterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fm_drinking_water_date, "field 'fmDrinkingWaterDate' and method 'onViewClicked'");
    target.fmDrinkingWaterDate = Utils.castView(view, R.id.fm_drinking_water_date, "field 'fmDrinkingWaterDate'", TextView.class);
    fmDrinkingWaterDateView = view;
    // The debouncing listener drops repeat taps until the main thread has run again, so one double
    // tap cannot open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fmDrinkingWaterWv = Utils.findRequiredViewAsType(source, R.id.fm_drinking_water_wv, "field 'fmDrinkingWaterWv'", WebView.class);
    target.fmDrinkingWaterRv = Utils.findRequiredViewAsType(source, R.id.fm_drinking_water_rv, "field 'fmDrinkingWaterRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fm_drinking_my_arroud, "field 'fmDrinkingMyArroud' and method 'onClick'");
    target.fmDrinkingMyArroud = Utils.castView(view, R.id.fm_drinking_my_arroud, "field 'fmDrinkingMyArroud'", TextView.class);
    fmDrinkingMyArroudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrinkingWaterFragment target = this.target;
    // Calling unbind twice throws. The listeners are removed after the fields are nulled, so the
    // views stop calling into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmDrinkingWaterDate = null;
    target.fmDrinkingWaterWv = null;
    target.fmDrinkingWaterRv = null;
    target.fmDrinkingMyArroud = null;

    fmDrinkingWaterDateView.setOnClickListener(null);
    fmDrinkingWaterDateView = null;
    fmDrinkingMyArroudView.setOnClickListener(null);
    fmDrinkingMyArroudView = null;
  }
}
