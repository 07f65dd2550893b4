/*
 * Fills RankingActivity's six view fields by looking up their ids under a root view, and sets them
 * all back to null on unbind. After unbind these fields read as null, which the activity's delayed
 * refresh checks before use.
 */
package com.lorvirex.module_weather.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.lorvirex.module_weather.R;
import com.x.lib_common.widget.topbar.TopBarLayout;

public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // Each lookup uses the id of the field it fills and that field's own view class.
    target.acRankingTypeHour = Utils.findRequiredViewAsType(source, R.id.ac_ranking_type_hour, "field 'acRankingTypeHour'", RadioButton.class);
    target.acRankingTypeDay = Utils.findRequiredViewAsType(source, R.id.ac_ranking_type_day, "field 'acRankingTypeDay'", RadioButton.class);
    target.acRankingTypeRg = Utils.findRequiredViewAsType(source, R.id.ac_ranking_type_rg, "field 'acRankingTypeRg'", RadioGroup.class);
    target.acRankingTopbar = Utils.findRequiredViewAsType(source, R.id.ac_ranking_topbar, "field 'acRankingTopbar'", TopBarLayout.class);
    target.acRankingRv = Utils.findRequiredViewAsType(source, R.id.ac_ranking_rv, "field 'acRankingRv'", RecyclerView.class);
    target.acRankingPtr = Utils.findRequiredViewAsType(source, R.id.ac_ranking_ptr, "field 'acRankingPtr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind finds it null and throws IllegalStateException
    // instead of clearing again.
    this.target = null;

    // After this, any code in RankingActivity that reads these fields gets null.
    target.acRankingTypeHour = null;
    target.acRankingTypeDay = null;
    target.acRankingTypeRg = null;
    target.acRankingTopbar = null;
    target.acRankingRv = null;
    target.acRankingPtr = null;
  }
}
