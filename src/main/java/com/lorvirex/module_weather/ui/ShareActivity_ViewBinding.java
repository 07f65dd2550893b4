/*
 * Binds ShareActivity's eleven annotated view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, so it must run
 * after the content layout is set. The two-argument constructor searches any given root. unbind
 * nulls every field and the target, and a second call throws IllegalStateException.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvirex.module_weather.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the stated type. A missing or mistyped id fails
    // here with an exception naming the field, rather than later as a null field.
    target.acShareTopbar = Utils.findRequiredViewAsType(source, R.id.ac_share_topbar, "field 'acShareTopbar'", TopBarLayout.class);
    target.acShareAqi = Utils.findRequiredViewAsType(source, R.id.ac_share_aqi, "field 'acShareAqi'", TextView.class);
    target.facShareLevel = Utils.findRequiredViewAsType(source, R.id.fac_share_level, "field 'facShareLevel'", TextView.class);
    target.facShareCity = Utils.findRequiredViewAsType(source, R.id.fac_share_city, "field 'facShareCity'", TextView.class);
    target.facShareDate = Utils.findRequiredViewAsType(source, R.id.fac_share_date, "field 'facShareDate'", TextView.class);
    target.acShareQrcode = Utils.findRequiredViewAsType(source, R.id.ac_share_qrcode, "field 'acShareQrcode'", LinearLayout.class);
    target.acShareView = Utils.findRequiredViewAsType(source, R.id.ac_share_view, "field 'acShareView'", LinearLayout.class);
    target.acShareAqiBg = Utils.findRequiredViewAsType(source, R.id.ac_share_aqi_bg, "field 'acShareAqiBg'", RelativeLayout.class);
    target.facSharePollution = Utils.findRequiredViewAsType(source, R.id.fac_share_pollution, "field 'facSharePollution'", TextView.class);
    target.acShareTip = Utils.findRequiredViewAsType(source, R.id.ac_share_tip, "field 'acShareTip'", TextView.class);
    target.facShareStation = Utils.findRequiredViewAsType(source, R.id.fac_share_station, "field 'facShareStation'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // target doubles as the bound flag: it is cleared before the fields, so any repeat unbind is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // released.
    target.acShareTopbar = null;
    target.acShareAqi = null;
    target.facShareLevel = null;
    target.facShareCity = null;
    target.facShareDate = null;
    target.acShareQrcode = null;
    target.acShareView = null;
    target.acShareAqiBg = null;
    target.facSharePollution = null;
    target.acShareTip = null;
    target.facShareStation = null;
  }
}
