/*
 * Binds ReportActivity's nine view fields by id. Clicks on the region label and the submit button
 * go to onViewClicked through debouncing listeners. Both clickable views are kept in fields so
 * unbind can clear their listeners. unbind nulls target first, so a second call throws.
 */
package com.lorvirex.module_interaction.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvirex.module_interaction.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View acReportCityView;

  private View acReportSumbitView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in the error message.
    target.acReportTopbar = Utils.findRequiredViewAsType(source, R.id.ac_report_topbar, "field 'acReportTopbar'", TopBarLayout.class);
    target.acReportNamne = Utils.findRequiredViewAsType(source, R.id.ac_report_namne, "field 'acReportNamne'", EditText.class);
    target.acReportPhone = Utils.findRequiredViewAsType(source, R.id.ac_report_phone, "field 'acReportPhone'", EditText.class);
    target.acReportEmail = Utils.findRequiredViewAsType(source, R.id.ac_report_email, "field 'acReportEmail'", EditText.class);
    target.acReportAddress = Utils.findRequiredViewAsType(source, R.id.ac_report_address, "field 'acReportAddress'", EditText.class);
    target.acReportTitle = Utils.findRequiredViewAsType(source, R.id.ac_report_title, "field 'acReportTitle'", EditText.class);
    target.acReportContent = Utils.findRequiredViewAsType(source, R.id.ac_report_content, "field 'acReportContent'", EditText.class);
    // The view is looked up untyped, kept for unbind, and then cast to TextView for the activity's
    // field.
    view = Utils.findRequiredView(source, R.id.ac_report_city, "field 'acReportCity' and method 'onViewClicked'");
    target.acReportCity = Utils.castView(view, R.id.ac_report_city, "field 'acReportCity'", TextView.class);
    acReportCityView = view;
    // Debouncing keeps a quick double tap from opening the region picker twice or submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_report_sumbit, "field 'acReportSumbit' and method 'onViewClicked'");
    target.acReportSumbit = Utils.castView(view, R.id.ac_report_sumbit, "field 'acReportSumbit'", Button.class);
    acReportSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acReportTopbar = null;
    target.acReportNamne = null;
    target.acReportPhone = null;
    target.acReportEmail = null;
    target.acReportAddress = null;
    target.acReportTitle = null;
    target.acReportContent = null;
    target.acReportCity = null;
    target.acReportSumbit = null;

    // Removing the listeners drops their reference to the activity, so later clicks cannot reach
    // an unbound activity.
    acReportCityView.setOnClickListener(null);
    acReportCityView = null;
    acReportSumbitView.setOnClickListener(null);
    acReportSumbitView = null;
  }
}
