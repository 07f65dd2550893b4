/*
 * Connects a QualityFragment to the views of its inflated layout and later disconnects them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id and
 * stores it in the matching fragment field. For nineteen of those views it also installs a
 * debouncing click listener that forwards to either onViewClicked or onWaterViewClicked on the
 * fragment. Those nineteen views are kept in private fields of this object, because unbind needs
 * them again to remove the listeners after it has nulled the fragment's fields. The constructor
 * runs on the UI thread before unbind, and unbind may run only once.
 */
package com.lorvirex.module_quality.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.lorvirex.module_quality.R;

public class QualityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from binding until unbind; a null value marks that unbind has already run.
   */
  private QualityFragment target;

  /**
   * Each View field from here on keeps one clickable view, so unbind can still reach it to clear
   * its listener after the fragment's own fields are null; views bound without a listener get no
   * field here.
   */
  private View zoomInView;

  private View zoomOutView;

  private View airView;

  private View waterView;

  private View nearbyView;

  private View pollutionView;

  private View changjiangView;

  private View jialingView;

  private View qujiangView;

  private View minjiangView;

  private View tuojiangView;

  private View fujiangView;

  private View qingyijiangView;

  private View anningjiangView;

  private View mapLocationView;

  private View mapTypeView;

  private View nearbyFilterView;

  private View waterTypeSurfaceView;

  private View waterTypeDrinkingView;

  /**
   * Requires source to be the root of a layout that contains every id below. A missing id, or a
   * view of the wrong class, makes Utils throw IllegalStateException with the field named in the
   * description string, so binding stops at the first failure and leaves the fragment partly
   * bound.
   */
  @UiThread
  public QualityFragment_ViewBinding(final QualityFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup: each view is found as a plain View first so the listener
    // can be set on it, then cast for the fragment field.
    View view;
    // The map gets no listener, so it is found and cast in one step and needs no saved field.
    target.fmQualityMapView = Utils.findRequiredViewAsType(source, R.id.fm_quality_mapView, "field 'fmQualityMapView'", MapView.class);
    // The description names both the field and the handler, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.fm_quality_map_zoom_in, "field 'fmQualityMapZoomIn' and method 'onViewClicked'");
    target.fmQualityMapZoomIn = Utils.castView(view, R.id.fm_quality_map_zoom_in, "field 'fmQualityMapZoomIn'", ImageView.class);
    // Kept here for unbind, which reaches the listeners only through these saved fields.
    zoomInView = view;
    // The debouncing listener ignores further clicks on any such listener until the current click
    // has been posted back, so a quick double tap calls the handler once. The fragment receives
    // the clicked view itself, which is the only thing that tells the buttons sharing this handler
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_map_zoom_out, "field 'fmQualityMapZoomOut' and method 'onViewClicked'");
    target.fmQualityMapZoomOut = Utils.castView(view, R.id.fm_quality_map_zoom_out, "field 'fmQualityMapZoomOut'", ImageView.class);
    zoomOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_air, "field 'fmQualityAir' and method 'onViewClicked'");
    target.fmQualityAir = Utils.castView(view, R.id.fm_quality_air, "field 'fmQualityAir'", TextView.class);
    airView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water, "field 'fmQualityWater' and method 'onViewClicked'");
    target.fmQualityWater = Utils.castView(view, R.id.fm_quality_water, "field 'fmQualityWater'", TextView.class);
    waterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_nearby, "field 'fmQualityNearby' and method 'onViewClicked'");
    target.fmQualityNearby = Utils.castView(view, R.id.fm_quality_nearby, "field 'fmQualityNearby'", TextView.class);
    nearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_pollution, "field 'fmQualityPollution' and method 'onViewClicked'");
    target.fmQualityPollution = Utils.castView(view, R.id.fm_quality_pollution, "field 'fmQualityPollution'", TextView.class);
    pollutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The eight river views from here through anningjiang call onWaterViewClicked instead of
    // onViewClicked. Adding a view to this group means a new field on the fragment, a saved field
    // above, a block here, and matching null-outs in unbind.
    view = Utils.findRequiredView(source, R.id.fm_quality_water_changjiang, "field 'fmQualityWaterChangjiang' and method 'onWaterViewClicked'");
    target.fmQualityWaterChangjiang = Utils.castView(view, R.id.fm_quality_water_changjiang, "field 'fmQualityWaterChangjiang'", TextView.class);
    changjiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWaterViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_jialing, "field 'fmQualityWaterJialing' and method 'onWaterViewClicked'");
    target.fmQualityWaterJialing = Utils.castView(view, R.id.fm_quality_water_jialing, "field 'fmQualityWaterJialing'", TextView.class);
    jialingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWaterViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_qujiang, "field 'fmQualityWaterQujiang' and method 'onWaterViewClicked'");
    target.fmQualityWaterQujiang = Utils.castView(view, R.id.fm_quality_water_qujiang, "field 'fmQualityWaterQujiang'", TextView.class);
    qujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWaterViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_minjiang, "field 'fmQualityWaterMinjiang' and method 'onWaterViewClicked'");
    target.fmQualityWaterMinjiang = Utils.castView(view, R.id.fm_quality_water_minjiang, "field 'fmQualityWaterMinjiang'", TextView.class);
    minjiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWaterViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_tuojiang, "field 'fmQualityWaterTuojiang' and method 'onWaterViewClicked'");
    target.fmQualityWaterTuojiang = Utils.castView(view, R.id.fm_quality_water_tuojiang, "field 'fmQualityWaterTuojiang'", TextView.class);
    tuojiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWaterViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_fujiang, "field 'fmQualityWaterFujiang' and method 'onWaterViewClicked'");
    target.fmQualityWaterFujiang = Utils.castView(view, R.id.fm_quality_water_fujiang, "field 'fmQualityWaterFujiang'", TextView.class);
    fujiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWaterViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_qingyijiang, "field 'fmQualityWaterQingyijiang' and method 'onWaterViewClicked'");
    target.fmQualityWaterQingyijiang = Utils.castView(view, R.id.fm_quality_water_qingyijiang, "field 'fmQualityWaterQingyijiang'", TextView.class);
    qingyijiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWaterViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_anningjiang, "field 'fmQualityWaterAnningjiang' and method 'onWaterViewClicked'");
    target.fmQualityWaterAnningjiang = Utils.castView(view, R.id.fm_quality_water_anningjiang, "field 'fmQualityWaterAnningjiang'", TextView.class);
    anningjiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWaterViewClicked(clicked);
      }
    });
    // The container of the river views is bound without a listener, so unbind only has to null it
    // on the fragment.
    target.fmQualityWaterView = Utils.findRequiredViewAsType(source, R.id.fm_quality_water_view, "field 'fmQualityWaterView'", LinearLayout.class);
    // From here on, clicks go to onViewClicked again.
    view = Utils.findRequiredView(source, R.id.fm_quality_map_location, "field 'fmQualityMapLocation' and method 'onViewClicked'");
    target.fmQualityMapLocation = Utils.castView(view, R.id.fm_quality_map_location, "field 'fmQualityMapLocation'", ImageView.class);
    mapLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_map_type, "field 'fmQualityMapType' and method 'onViewClicked'");
    target.fmQualityMapType = Utils.castView(view, R.id.fm_quality_map_type, "field 'fmQualityMapType'", ImageView.class);
    mapTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A CardView works as a click target the same way as the ImageViews and TextViews, because
    // setOnClickListener belongs to View.
    view = Utils.findRequiredView(source, R.id.fm_quality_nearby_filter, "field 'fmQualityNearbyFilter' and method 'onViewClicked'");
    target.fmQualityNearbyFilter = Utils.castView(view, R.id.fm_quality_nearby_filter, "field 'fmQualityNearbyFilter'", CardView.class);
    nearbyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_type_surface, "field 'fmQualityWaterTypeSurface' and method 'onViewClicked'");
    target.fmQualityWaterTypeSurface = Utils.castView(view, R.id.fm_quality_water_type_surface, "field 'fmQualityWaterTypeSurface'", TextView.class);
    waterTypeSurfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_quality_water_type_drinking, "field 'fmQualityWaterTypeDrinking' and method 'onViewClicked'");
    target.fmQualityWaterTypeDrinking = Utils.castView(view, R.id.fm_quality_water_type_drinking, "field 'fmQualityWaterTypeDrinking'", TextView.class);
    waterTypeDrinkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound last and without a listener; the fragment's fields are all set only once this line
    // returns.
    target.fmQualityWaterType = Utils.findRequiredViewAsType(source, R.id.fm_quality_water_type, "field 'fmQualityWaterType'", CardView.class);
  }

  /**
   * Reverses the constructor: it first nulls every fragment field, then removes each listener and
   * drops the saved views. CallSuper means any override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    QualityFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so this object stops referencing the fragment and a
    // repeated call fails at the check above.
    this.target = null;

    // Nulls all twenty-two view fields of the fragment, including the three with no listener, so
    // the fragment holds none of these views after unbind.
    target.fmQualityMapView = null;
    target.fmQualityMapZoomIn = null;
    target.fmQualityMapZoomOut = null;
    target.fmQualityAir = null;
    target.fmQualityWater = null;
    target.fmQualityNearby = null;
    target.fmQualityPollution = null;
    target.fmQualityWaterChangjiang = null;
    target.fmQualityWaterJialing = null;
    target.fmQualityWaterQujiang = null;
    target.fmQualityWaterMinjiang = null;
    target.fmQualityWaterTuojiang = null;
    target.fmQualityWaterFujiang = null;
    target.fmQualityWaterQingyijiang = null;
    target.fmQualityWaterAnningjiang = null;
    target.fmQualityWaterView = null;
    target.fmQualityMapLocation = null;
    target.fmQualityMapType = null;
    target.fmQualityNearbyFilter = null;
    target.fmQualityWaterTypeSurface = null;
    target.fmQualityWaterTypeDrinking = null;
    target.fmQualityWaterType = null;

    // Clearing a listener drops the anonymous listener object, which captures target, so the view
    // no longer keeps the fragment reachable. Nulling the saved field afterwards lets this object
    // release the view as well.
    zoomInView.setOnClickListener(null);
    zoomInView = null;
    zoomOutView.setOnClickListener(null);
    zoomOutView = null;
    airView.setOnClickListener(null);
    airView = null;
    waterView.setOnClickListener(null);
    waterView = null;
    nearbyView.setOnClickListener(null);
    nearbyView = null;
    pollutionView.setOnClickListener(null);
    pollutionView = null;
    changjiangView.setOnClickListener(null);
    changjiangView = null;
    jialingView.setOnClickListener(null);
    jialingView = null;
    qujiangView.setOnClickListener(null);
    qujiangView = null;
    minjiangView.setOnClickListener(null);
    minjiangView = null;
    tuojiangView.setOnClickListener(null);
    tuojiangView = null;
    fujiangView.setOnClickListener(null);
    fujiangView = null;
    qingyijiangView.setOnClickListener(null);
    qingyijiangView = null;
    anningjiangView.setOnClickListener(null);
    anningjiangView = null;
    mapLocationView.setOnClickListener(null);
    mapLocationView = null;
    mapTypeView.setOnClickListener(null);
    mapTypeView = null;
    nearbyFilterView.setOnClickListener(null);
    nearbyFilterView = null;
    waterTypeSurfaceView.setOnClickListener(null);
    waterTypeSurfaceView = null;
    waterTypeDrinkingView.setOnClickListener(null);
    waterTypeDrinkingView = null;
  }
}
