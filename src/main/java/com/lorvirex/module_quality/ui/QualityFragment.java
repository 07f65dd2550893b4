/*
 * Shows an ArcGIS map of environmental data in four modes: air quality, water points along a
 * chosen river, sites near the device, and pollution sources. switchDataType resets both graphics
 * overlays and asks the presenter for the mode's data. The presenter's show callbacks then turn
 * each record into a picture marker whose attribute map carries a DataType code plus the fields
 * its detail dialog needs. In air and pollution modes, mapScaleChanged swaps between an overview
 * layer (markerOverlay) and a detailed layer (markerStationOverlay), reusing cached lists. A
 * single tap hit-tests the overlay that the overlay field points at and opens the matching bottom
 * dialog.
 */
package com.lorvirex.module_quality.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.LayerList;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.lorvirex.module_quality.data.entity.AirBean;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.lorvirex.module_quality.data.entity.PointBean;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.data.entity.PollutionNumBean;
import com.lorvirex.module_quality.dialog.CityBottomDialog;
import com.lorvirex.module_quality.dialog.NearbyFilterDialog;
import com.lorvirex.module_quality.dialog.PollutionBottomDialog;
import com.lorvirex.module_quality.dialog.PollutionFilterDialog;
import com.lorvirex.module_quality.dialog.WaterBottomDialog;
import com.lorvirex.module_quality.map.BaseMapMannager;
import com.lorvirex.module_quality.presenter.QualityContract;
import com.lorvirex.module_quality.presenter.QualityPresenter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.umeng.analytics.MobclickAgent;
import com.x.lib_common.base.fragment.BaseLazyFragment;
import com.x.lib_common.utils.DrawableHelper;
import com.x.lib_common.utils.EntityUtils;
import com.x.lib_common.utils.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Registered under a router path so it can be created by path. It acts as the presenter's view, as
 * the map scale listener and as the callback for both filter dialogs, all handled below.
 */
@Route(path = "/quality/qualityFm")
public class QualityFragment extends BaseLazyFragment implements QualityContract.View, MapScaleChangedListener, NearbyFilterDialog.OnFilterChangerListener, PollutionFilterDialog.OnFilterChangerListener {

    /**
     * Views are injected by ButterKnife from the R2 id given on each field.
     */
    @BindView(R2.id.fm_quality_air)
    TextView fmQualityAir;
    @BindView(R2.id.fm_quality_mapView)
    MapView fmQualityMapView;
    @BindView(R2.id.fm_quality_map_location)
    ImageView fmQualityMapLocation;
    @BindView(R2.id.fm_quality_map_type)
    ImageView fmQualityMapType;
    @BindView(R2.id.fm_quality_map_zoom_in)
    ImageView fmQualityMapZoomIn;
    @BindView(R2.id.fm_quality_map_zoom_out)
    ImageView fmQualityMapZoomOut;
    /**
     * The eight river tabs form one group inside fmQualityWaterView; switchWaterDataType unselects
     * all of them and then selects exactly one.
     */
    @BindView(R2.id.fm_quality_water_changjiang)
    TextView fmQualityWaterChangjiang;
    @BindView(R2.id.fm_quality_water_jialing)
    TextView fmQualityWaterJialing;
    @BindView(R2.id.fm_quality_water_qujiang)
    TextView fmQualityWaterQujiang;
    @BindView(R2.id.fm_quality_water_minjiang)
    TextView fmQualityWaterMinjiang;
    @BindView(R2.id.fm_quality_water_tuojiang)
    TextView fmQualityWaterTuojiang;
    @BindView(R2.id.fm_quality_water_fujiang)
    TextView fmQualityWaterFujiang;
    @BindView(R2.id.fm_quality_water_qingyijiang)
    TextView fmQualityWaterQingyijiang;
    @BindView(R2.id.fm_quality_water_anningjiang)
    TextView fmQualityWaterAnningjiang;
    @BindView(R2.id.fm_quality_water_view)
    LinearLayout fmQualityWaterView;
    @BindView(R2.id.fm_quality_water)
    TextView fmQualityWater;
    @BindView(R2.id.fm_quality_nearby)
    TextView fmQualityNearby;
    @BindView(R2.id.fm_quality_pollution)
    TextView fmQualityPollution;
    /**
     * Shared filter button: it opens the pollution or the nearby filter dialog depending on
     * dataType, and switchDataType shows it only in those two modes.
     */
    @BindView(R2.id.fm_quality_nearby_filter)
    CardView fmQualityNearbyFilter;
    @BindView(R2.id.fm_quality_water_type_surface)
    TextView fmQualityWaterTypeSurface;
    @BindView(R2.id.fm_quality_water_type_drinking)
    TextView fmQualityWaterTypeDrinking;
    /**
     * Holds the surface and drinking water shortcuts; it is visible only in water mode.
     */
    @BindView(R2.id.fm_quality_water_type)
    CardView fmQualityWaterType;


    /**
     * Created and attached in initViews; every data request in this class goes through it.
     */
    QualityPresenter presenter;
    /**
     * Lets only the first location fix recentre the map; later fixes just update locationPoint.
     */
    boolean isFirstLocation = true;
    /**
     * true 实景
     */
    boolean mapBaseType = false;
    boolean isNearby = true;
    /**
     * 是否移动到中心位？
     */
    boolean isInCenter = false;
    /**
     * These four flags record which layer of the current mode is showing. The overview flags
     * (isAirLoaded, isPollutionNumLoaded) start true and the detailed ones start false. The scale
     * handlers flip a pair only when a threshold is crossed, so each crossing loads or redraws
     * once rather than on every scale event.
     */
    boolean isPollutionLoaded = false;
    boolean isPollutionNumLoaded = true;
    boolean isAirStationLoaded = false;
    boolean isAirLoaded = true;

    /**
     * Started in initLocation. locationPoint holds the last known position and stays null until
     * the first fix; the location button, nearby mode and the air overview all check it.
     */
    LocationDisplay locationDisplay;
    Point locationPoint;

    LayerList operationalLayers;

    /**
     * 地图标注图层
     */
    GraphicsOverlay markerOverlay;
    /**
     * 点位标注图层
     */
    GraphicsOverlay markerStationOverlay;

    /**
     * The overlay that taps are hit-tested against. It points at markerOverlay except while a
     * detailed layer is showing, when showAirStationData or showPollutionData switch it to
     * markerStationOverlay.
     */
    GraphicsOverlay overlay;

    /**
     * Stored under the "DataType" attribute of each marker and read back by handleMarkerClick to
     * choose the dialog. POLLUTION_NUM markers carry no other field and fall to its default
     * branch, so tapping them opens nothing.
     */
    public static final int MARKER_DATA_TYPE_WATER = 1;
    public static final int MARKER_DATA_TYPE_AIR = 2;
    public static final int MARKER_DATA_TYPE_AIR_STATION = 3;
    public static final int MARKER_DATA_TYPE_POLLUTION = 4;
    public static final int MARKER_DATA_TYPE_POLLUTION_NUM = 5;

    /**
     * 污染、空气、水
     */
    public static final int DATA_TYPE_AIR = 1;
    public static final int DATA_TYPE_WATER = 2;
    public static final int DATA_TYPE_NEARBY = 3;
    public static final int DATA_TYPE_POLLUTION = 4;

    /**
     * 长江流域
     */
    public static final int WATER_DATA_TYPE_CHANGJIANG = 1;
    /**
     * 嘉陵江
     */
    public static final int WATER_DATA_TYPE_JIALING = 2;
    /**
     * 渠江
     */
    public static final int WATER_DATA_TYPE_QUJIANG = 3;
    /**
     * 岷江
     */
    public static final int WATER_DATA_TYPE_MINJIANG = 4;
    /**
     * 沱江
     */
    public static final int WATER_DATA_TYPE_TUOJIANG = 5;
    /**
     * 涪江
     */
    public static final int WATER_DATA_TYPE_FUJIANG = 8;
    /**
     * 青衣江
     */
    public static final int WATER_DATA_TYPE_QINGYIJIANG = 6;
    /**
     * 安宁河
     */
    public static final int WATER_DATA_TYPE_ANNINGJIANG = 7;

    /**
     * The current mode, one of the DATA_TYPE values. mapScaleChanged reacts only to AIR and
     * POLLUTION, and addPullutionMarker uses POLLUTION to pick its overlay.
     */
    int dataType;

    /**
     * Caches of the last lists delivered to the show callbacks. The show*Data methods reuse them
     * when a zoom crosses a threshold and request from the presenter only while a cache is still
     * null. switchDataType does not clear them.
     */
    List<AirBean> airStationData;
    List<AirBean> airData;
    List<PollutionNumBean> pollutionNumData;
    List<PollutionBean> pollutionData;

    /**
     * Created on the first filter click, with this fragment as listener, and reused on later
     * clicks.
     */
    NearbyFilterDialog filterDialog;
    PollutionFilterDialog pollutionFilterDialog;

    @Override
    protected void initViews() {

        // The presenter is attached with this fragment as its view before any request is made
        // through it.
        presenter = new QualityPresenter();
        presenter.attachView(this, getActivity());

        // Sets the ArcGIS runtime license for the process.
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE");

        // Location permissions are asked for at start; only a grant starts location tracking.
        requestPermission();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_fragment_quality;
    }

    @Override
    public void loadData() {
        // setupMap must run before switchDataType, because switchDataType clears and shows the
        // overlays that setupMap creates.
        setupMap();
        // The fragment opens on the air quality view.
        switchDataType(DATA_TYPE_AIR);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewHelper.requestApplyInsets(getActivity().getWindow());
    }

    /**
     * Builds the map on the vector basemap, adds the two marker overlays, routes single taps to
     * onMarkerClick and registers for scale changes. Taps start out hit-testing markerOverlay.
     */
    private void setupMap() {
        if (fmQualityMapView != null) {

            Basemap basemap = BaseMapMannager.updtaBaseMapType(BaseMapMannager.BaseMapType.TIANDITU_VECTOR_2000);
            ArcGISMap map = new ArcGISMap(basemap);

            // Viewpoint takes latitude, longitude and scale. A scale of 2000000 equals the upper
            // threshold of the scale handlers, and switching needs a scale strictly below 971637
            // or strictly above 2000000, so the initial view lies in the band where neither layer
            // switch fires.
            Viewpoint viewpoint = new Viewpoint(30.679925, 104.067894, 2000000);
            map.setInitialViewpoint(viewpoint);
            // Scale is a denominator. Min scale 30000000 is the farthest zoom out and max scale
            // 1000 the closest zoom in, which also bounds the zoom buttons.
            map.setMinScale(30000000);
            map.setMaxScale(1000);
            fmQualityMapView.setMap(map);

            fmQualityMapView.setAttributionTextVisible(false);
            operationalLayers = map.getOperationalLayers();
        }

        // markerOverlay holds the overview markers of every mode. markerStationOverlay holds the
        // detailed air stations or pollution sources shown when zoomed in.
        markerOverlay = new GraphicsOverlay();
        markerStationOverlay = new GraphicsOverlay();

        fmQualityMapView.getGraphicsOverlays().add(markerOverlay);
        fmQualityMapView.getGraphicsOverlays().add(markerStationOverlay);

        // Only single taps get custom handling; the other overrides defer to the default gestures.
        fmQualityMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(getActivity(), fmQualityMapView) {
            @Override
            public boolean onMultiPointerTap(MotionEvent e) {

                return super.onMultiPointerTap(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent event) {

                return super.onDoubleTapEvent(event);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // The motion event's float coordinates are rounded to the integer screen point
                // that the identify call takes.
                android.graphics.Point mapClickPoint = new android.graphics.Point(
                        Math.round(e.getX()),
                        Math.round(e.getY()));

                onMarkerClick(mapClickPoint);
                // Returning true consumes the tap.
                return true;
            }


        });
        // Registers this fragment so that zooming drives the layer switching in mapScaleChanged.
        fmQualityMapView.addMapScaleChangedListener(this);
        overlay = markerOverlay;
    }


    /**
     * Asks for fine and coarse location, storage write and phone state in one request. A grant
     * starts location tracking. A denial shows a toast listing the refused permissions and nothing
     * else, so locationPoint stays null and the location button calls this again.
     */
    private void requestPermission() {

        Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION
                                , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                        .setDeniedMessage("缺少定位权限!")
                        .setDeniedCloseBtn("关闭")
                        .setDeniedSettingBtn("设置")
                        .setRationalMessage("缺少定位权限，无法提供位置信息!")
                        .setRationalBtn("确认")
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        Toast.makeText(getActivity(), permissions.toString() + "权限拒绝", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Starts the map's location display without auto pan, so the camera moves only when this code
     * asks it to. Each fix overwrites locationPoint. The first non-null fix also recentres the
     * map, after which isFirstLocation stays false for the fragment's life.
     */
    private void initLocation() {
        locationDisplay = fmQualityMapView.getLocationDisplay();
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        locationDisplay.startAsync();
        locationDisplay.setShowLocation(true);
        locationDisplay.setShowAccuracy(true);

        locationDisplay.addLocationChangedListener(new LocationDisplay.LocationChangedListener() {
            @Override
            public void onLocationChanged(LocationDisplay.LocationChangedEvent locationChangedEvent) {
                LocationDataSource.Location location = locationChangedEvent.getLocation();
                locationPoint = location.getPosition();
                // Later fixes keep locationPoint current for the location button, nearby mode and
                // the air overview without moving the camera.
                if (locationPoint != null && isFirstLocation) {
                    fmQualityMapView.setViewpointCenterAsync(locationPoint);
                    isFirstLocation = false;
                }


            }
        });
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment and resumed after it. The analytics page end
        // and page start calls pair up across onPause and onResume.
        if (fmQualityMapView != null) {
            fmQualityMapView.pause();
        }
        super.onPause();
        /**
         * umeng
         */
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(getClass().getName() + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (fmQualityMapView != null) {
            fmQualityMapView.resume();
        }
        /**
         * umeng
         */
        MobclickAgent.onPageStart(getClass().getName() + "");
        MobclickAgent.onResume(getActivity());
    }


    /**
     * Handles every map control and mode tab through one listener by comparing the view id with R
     * ids. Each tab click logs an analytics event before it switches mode.
     */
    @OnClick({R2.id.fm_quality_map_type, R2.id.fm_quality_map_location
            , R2.id.fm_quality_map_zoom_in, R2.id.fm_quality_map_zoom_out
            , R2.id.fm_quality_air, R2.id.fm_quality_water, R2.id.fm_quality_nearby
            , R2.id.fm_quality_pollution, R2.id.fm_quality_nearby_filter
            , R2.id.fm_quality_water_type_surface, R2.id.fm_quality_water_type_drinking})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.fm_quality_map_location) {
            /**
             * 定位
             */
            if (locationPoint != null) {
                // Centre and scale in one move, so the map both zooms to 387000 and moves onto the
                // user: a second move would interrupt the first.
                fmQualityMapView.setViewpointCenterAsync(locationPoint, 387000);
            } else {
                // With no fix yet, the button runs the permission request again; a grant then
                // starts tracking, and the first fix recentres the map.
                requestPermission();
            }


        } else if (view.getId() == R.id.fm_quality_map_zoom_in) {
            /**
             * 放大
             */
            if (fmQualityMapView != null) {
                double mapScale = fmQualityMapView.getMapScale();
                // A smaller scale denominator means closer in. Halving 2,000,000 gives 1,000,000;
                // a second tap gives 500,000, which is below 971637 and so switches air or
                // pollution mode to its detailed layer.
                fmQualityMapView.setViewpointScaleAsync(mapScale * 0.5);
            }

        } else if (view.getId() == R.id.fm_quality_map_zoom_out) {
            /**
             * 缩小
             */
            if (fmQualityMapView != null) {
                double mapScale = fmQualityMapView.getMapScale();
                // Doubling zooms out. 1,000,000 becomes 2,000,000, which is still in the band, so
                // nothing switches; the next tap gives 4,000,000, above 2000000, and brings back
                // the overview.
                fmQualityMapView.setViewpointScaleAsync(mapScale * 2);
            }

        } else if (view.getId() == R.id.fm_quality_air) {
            /**
             * 切换空气质量
             */
            MobclickAgent.onEvent(getActivity(), "map_aqi");
            switchDataType(DATA_TYPE_AIR);

        } else if (view.getId() == R.id.fm_quality_water) {
            /**
             * 切换水质状况
             */
            MobclickAgent.onEvent(getActivity(), "map_water");
            switchDataType(DATA_TYPE_WATER);

        } else if (view.getId() == R.id.fm_quality_nearby) {
            /**
             * 切换附近
             */
            MobclickAgent.onEvent(getActivity(), "map_nearby");
            switchDataType(DATA_TYPE_NEARBY);

        } else if (view.getId() == R.id.fm_quality_pollution) {
            /**
             * 切换污染源
             */
            MobclickAgent.onEvent(getActivity(), "map_pollution");
            switchDataType(DATA_TYPE_POLLUTION);

        } else if (view.getId() == R.id.fm_quality_map_type) {
            /**
             * 切换地图种类
             * 影像地图和普通地图切换
             */
            if (mapBaseType) {
                // mapBaseType true means imagery is showing, so this branch returns to the vector
                // basemap and the else branch goes to imagery. Only the basemap is replaced, so
                // the overlays and their markers stay.
                Basemap basemap = BaseMapMannager.updtaBaseMapType(BaseMapMannager.BaseMapType.TIANDITU_VECTOR_2000);
                fmQualityMapView.getMap().setBasemap(basemap);
                mapBaseType = false;
            } else {
                Basemap basemap = BaseMapMannager.updtaBaseMapType(BaseMapMannager.BaseMapType.TIANDITU_IMAGE_2000);
                fmQualityMapView.getMap().setBasemap(basemap);
                mapBaseType = true;
            }

        } else if (view.getId() == R.id.fm_quality_nearby_filter) {
            // switchDataType shows this button only in pollution and nearby modes; any other mode
            // falls through both branches and the click does nothing.
            if (dataType == DATA_TYPE_POLLUTION) {
                MobclickAgent.onEvent(getActivity(), "map_pollut_search");
                /**
                 * 污染源过滤
                 */
                if (pollutionFilterDialog == null) {
                    pollutionFilterDialog = new PollutionFilterDialog();
                    pollutionFilterDialog.setOnFilterChangerListener(this);
                }
                // Shown through the fragment manager under a fixed tag; the dialog reports back
                // through onFilterChangerListener(control, type).
                pollutionFilterDialog.show(getFragmentManager(), "PollutionFilter");

            } else if (dataType == DATA_TYPE_NEARBY) {
                MobclickAgent.onEvent(getActivity(), "map_near_search");
                /**
                 * 附近过滤
                 */
                if (filterDialog == null) {
                    filterDialog = new NearbyFilterDialog();
                    filterDialog.setOnFilterChangerListener(this);
                }
                // Reports back through onFilterChangerListener(range, isShowAir, isShowWater,
                // isShowPollition), which fetches nearby data again.
                filterDialog.show(getFragmentManager(), "NearbyFilter");
            }

        } else if (view.getId() == R.id.fm_quality_water_type_surface) {

            /**
             * 地表水
             */
            MobclickAgent.onEvent(getActivity(), "map_water_earth");
            // Opens a separate screen; the map state here is left as it is.
            SurfaceWaterActivity.start(getActivity());

        } else if (view.getId() == R.id.fm_quality_water_type_drinking) {
            /**
             * 生活饮用水
             */
            MobclickAgent.onEvent(getActivity(), "map_water_drink");
            DrinkingWaterActivity.start(getActivity());

        }

    }

    /**
     * Resets to a clean state before loading a mode. Taps go back to markerOverlay, both overlays
     * are cleared, all tabs are unselected and the mode-specific panels are hidden. The chosen
     * mode then selects its tab, shows its panel and starts its request; markers appear when the
     * matching show callback arrives. An unknown value leaves the map empty with nothing selected.
     */
    private void switchDataType(int dataType) {
        overlay = markerOverlay;
        overlay.setVisible(true);
        this.dataType = dataType;
        // Each view opens on its overview (the cities, or the counts per city), so zooming in
        // past 971637 brings the stations or the single sources again.
        isAirLoaded = isPollutionNumLoaded = true;
        isAirStationLoaded = isPollutionLoaded = false;
        fmQualityAir.setSelected(false);
        fmQualityWater.setSelected(false);
        fmQualityNearby.setSelected(false);
        fmQualityPollution.setSelected(false);
        fmQualityWaterView.setVisibility(View.GONE);
        // Clearing markerStationOverlay here is what lets showAirStationData and showPollutionData
        // redraw from cache later, since they redraw only when that layer is empty.
        markerOverlay.getGraphics().clear();
        markerStationOverlay.getGraphics().clear();
        markerStationOverlay.setVisible(false);
        fmQualityWaterType.setVisibility(View.GONE);
        fmQualityNearbyFilter.setVisibility(View.GONE);
        switch (dataType) {
            case DATA_TYPE_AIR: {
                fmQualityAir.setSelected(true);

                presenter.getAir();
                break;
            }
            case DATA_TYPE_WATER: {
                fmQualityWater.setSelected(true);
                fmQualityWaterView.setVisibility(View.VISIBLE);
                fmQualityWaterType.setVisibility(View.VISIBLE);

                // Water mode always opens on the 长江 tab.
                switchWaterDataType(WATER_DATA_TYPE_CHANGJIANG);
                break;
            }
            case DATA_TYPE_NEARBY: {
                fmQualityNearby.setSelected(true);
                isNearby = true;
                fmQualityNearbyFilter.setVisibility(View.VISIBLE);
                // Nearby mode needs a fix; without one only a toast is shown and the map stays
                // empty.
                getNearby();
                break;
            }
            case DATA_TYPE_POLLUTION: {
                fmQualityPollution.setSelected(true);
                isNearby = false;
                fmQualityNearbyFilter.setVisibility(View.VISIBLE);

                // Pollution mode opens on the per-city counts; individual sources load once the
                // scale drops below 971637.
                presenter.getPollutionNum();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Centres on the last fix and asks for sites around it within range. range starts as "10" and
     * is replaced by the nearby filter. The X and Y of the runtime point are passed unchanged.
     */
    private void getNearby() {
        if (locationPoint != null) {
            fmQualityMapView.setViewpointCenterAsync(locationPoint);
            presenter.getNearby(locationPoint.getX(), locationPoint.getY(), range);
        } else {
            Toast.makeText(getActivity(), "无法获取到定位信息！", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public void showFailsMsg(String msg) {
        // Prefixing "" turns a null message into the text "null" rather than passing null.
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int errorCode, String msg) {
        // The error code is not shown; only the message reaches the user.
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps each river tab to its constant; a click on any other id does nothing.
     */
    @OnClick({R2.id.fm_quality_water_changjiang, R2.id.fm_quality_water_jialing
            , R2.id.fm_quality_water_qujiang, R2.id.fm_quality_water_minjiang
            , R2.id.fm_quality_water_tuojiang, R2.id.fm_quality_water_fujiang
            , R2.id.fm_quality_water_qingyijiang, R2.id.fm_quality_water_anningjiang})
    public void onWaterViewClicked(View view) {
        if (view.getId() == R.id.fm_quality_water_changjiang) {
            switchWaterDataType(WATER_DATA_TYPE_CHANGJIANG);
        } else if (view.getId() == R.id.fm_quality_water_jialing) {
            switchWaterDataType(WATER_DATA_TYPE_JIALING);
        } else if (view.getId() == R.id.fm_quality_water_qujiang) {
            switchWaterDataType(WATER_DATA_TYPE_QUJIANG);
        } else if (view.getId() == R.id.fm_quality_water_minjiang) {
            switchWaterDataType(WATER_DATA_TYPE_MINJIANG);
        } else if (view.getId() == R.id.fm_quality_water_tuojiang) {
            switchWaterDataType(WATER_DATA_TYPE_TUOJIANG);
        } else if (view.getId() == R.id.fm_quality_water_fujiang) {
            switchWaterDataType(WATER_DATA_TYPE_FUJIANG);
        } else if (view.getId() == R.id.fm_quality_water_qingyijiang) {
            switchWaterDataType(WATER_DATA_TYPE_QINGYIJIANG);
        } else if (view.getId() == R.id.fm_quality_water_anningjiang) {
            switchWaterDataType(WATER_DATA_TYPE_ANNINGJIANG);
        }

    }


    /**
     * Unselects all eight river tabs, then selects one, requests its points by the river's Chinese
     * name and logs an analytics event. The constants' values do not follow tab order (涪江 is 8,
     * 青衣江 is 6); the switch only needs them to be distinct. The points arrive later through
     * showWaterPoint.
     */
    private void switchWaterDataType(int waterDataType) {
        fmQualityWaterChangjiang.setSelected(false);
        fmQualityWaterJialing.setSelected(false);
        fmQualityWaterQujiang.setSelected(false);
        fmQualityWaterMinjiang.setSelected(false);
        fmQualityWaterTuojiang.setSelected(false);
        fmQualityWaterFujiang.setSelected(false);
        fmQualityWaterQingyijiang.setSelected(false);
        fmQualityWaterAnningjiang.setSelected(false);


        switch (waterDataType) {
            case WATER_DATA_TYPE_CHANGJIANG:
                fmQualityWaterChangjiang.setSelected(true);
                presenter.getWaterPoint("长江");
                MobclickAgent.onEvent(getActivity(), "map_water_changjiang");
                break;
            case WATER_DATA_TYPE_JIALING:
                fmQualityWaterJialing.setSelected(true);
                presenter.getWaterPoint("嘉陵江");
                MobclickAgent.onEvent(getActivity(), "map_water_jialingjiang");
                break;
            case WATER_DATA_TYPE_QUJIANG:
                fmQualityWaterQujiang.setSelected(true);
                presenter.getWaterPoint("渠江");
                MobclickAgent.onEvent(getActivity(), "map_water_qujiang");
                break;
            case WATER_DATA_TYPE_MINJIANG:
                fmQualityWaterMinjiang.setSelected(true);
                presenter.getWaterPoint("岷江");
                MobclickAgent.onEvent(getActivity(), "map_water_minjiang");
                break;
            case WATER_DATA_TYPE_TUOJIANG:
                fmQualityWaterTuojiang.setSelected(true);
                presenter.getWaterPoint("沱江");
                MobclickAgent.onEvent(getActivity(), "map_water_tuojiang");
                break;
            case WATER_DATA_TYPE_QINGYIJIANG:
                fmQualityWaterQingyijiang.setSelected(true);
                presenter.getWaterPoint("青衣江");
                MobclickAgent.onEvent(getActivity(), "map_water_qingyijiang");
                break;
            case WATER_DATA_TYPE_ANNINGJIANG:
                fmQualityWaterAnningjiang.setSelected(true);
                presenter.getWaterPoint("安宁河");
                MobclickAgent.onEvent(getActivity(), "map_water_anninghe");
                break;
            case WATER_DATA_TYPE_FUJIANG:
                fmQualityWaterFujiang.setSelected(true);
                presenter.getWaterPoint("涪江");
                MobclickAgent.onEvent(getActivity(), "map_water_fujiang");
                break;
            default:
                break;
        }
    }


    /**
     * Sets the same colour on the label and on the card so the marker shows one coloured block. It
     * must run before the view is turned into a bitmap, or the colour would not appear on the map.
     */
    private void switchWaterLevel(String content, TextView tvLevel, CardView cardView) {
        // A point without a grade keeps the layout's default background.
        if (content == null) {
            return;
        }
        // Grades Ⅰ to Ⅳ each get a colour; 劣Ⅴ and Ⅴ upward share red. Any other value keeps the
        // layout's default background.
        switch (content) {
            case "Ⅰ": {
                tvLevel.setBackgroundColor(Color.parseColor("#3DC6F0"));
                cardView.setCardBackgroundColor(Color.parseColor("#3DC6F0"));
                break;
            }
            case "Ⅱ": {
                tvLevel.setBackgroundColor(Color.parseColor("#67B94A"));
                cardView.setCardBackgroundColor(Color.parseColor("#67B94A"));
                break;
            }
            case "Ⅲ": {
                tvLevel.setBackgroundColor(Color.parseColor("#F1E83A"));
                cardView.setCardBackgroundColor(Color.parseColor("#F1E83A"));
                break;
            }
            case "Ⅳ": {
                tvLevel.setBackgroundColor(Color.parseColor("#F49531"));
                cardView.setCardBackgroundColor(Color.parseColor("#F49531"));
                break;
            }
            case "劣Ⅴ":
            case "Ⅴ":
            case "Ⅵ":
            case "Ⅶ":
            case "Ⅷ":
            case "Ⅸ":
            case "Ⅹ": {
                tvLevel.setBackgroundColor(Color.parseColor("#EB232D"));
                cardView.setCardBackgroundColor(Color.parseColor("#EB232D"));
                break;
            }
            default:
                break;
        }

    }

    /**
     * Converts the tap to a map location first, because the listener below runs only after the
     * identify finishes. The identify checks only the overlay held in overlay, with a tolerance of
     * 5, graphics rather than popups, and at most one result. On a hit the map recentres on the
     * tapped location, not on the marker, and handleMarkerClick opens the dialog. A miss does
     * nothing, and a failed identify only prints its stack trace.
     */
    private void onMarkerClick(android.graphics.Point mapClickPoint) {
        final Point clickPoint = fmQualityMapView.screenToLocation(mapClickPoint);


        final ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphic = fmQualityMapView
                .identifyGraphicsOverlayAsync(overlay, mapClickPoint, 5, false, 1);

        identifyGraphic.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {
                    IdentifyGraphicsOverlayResult identifyGraphicsOverlayResult = identifyGraphic.get();
                    List<Graphic> graphics = identifyGraphicsOverlayResult.getGraphics();
                    if (!graphics.isEmpty()) {
                        Graphic graphic = graphics.get(0);
                        Map<String, Object> attributes = graphic.getAttributes();

                        fmQualityMapView.setViewpointCenterAsync(clickPoint);
                        handleMarkerClick(attributes);
                    }

                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleMarkerClick(Map<String, Object> attributes) {

        // Each marker built in this class carries an Integer under "DataType", so this unboxing
        // cast holds for them. POLLUTION_NUM (5) and any unknown code reach default and open
        // nothing.
        int dataType = (int) attributes.get("DataType");
        switch (dataType) {
            case MARKER_DATA_TYPE_WATER: {
                /**
                 * 水质
                 */
                String pollutantsNum = (String) attributes.get(WaterDetailsActivity.POLLUTANTS_NUM);
                String pollutants = (String) attributes.get("pollutants");
                String level = (String) attributes.get("level");
                String date = (String) attributes.get("date");
                String address = (String) attributes.get("address");
                String pointName = (String) attributes.get("POINT_NAME");

                // Coordinates come back as boxed Doubles under "lnt" and "lon", as the marker
                // builders stored them from getLng and getLat, and go to the dialog in the order
                // lon, lnt.
                Double lnt = (Double) attributes.get("lnt");
                Double lon = (Double) attributes.get("lon");

                WaterBottomDialog.newInstance(pointName, address, level, pollutants, pollutantsNum, date, lon, lnt)
                        .show(getFragmentManager(), "Water");
                break;
            }
            // Station markers come from addAirMarks with isStation true or from addNearbyMarks;
            // the two ranking arguments are passed as null here.
            case MARKER_DATA_TYPE_AIR_STATION:

                /**
                 * 空气站点
                 */
                String city = (String) attributes.get("city");
                String stationCode = (String) attributes.get("stationCode");
                String aqi = (String) attributes.get("AQI");
                String airDate = (String) attributes.get("DATE");
                String pollutant = (String) attributes.get("POLLUTANT");
                String airLevel = (String) attributes.get("LEVEL");

                Double lnt = (Double) attributes.get("lnt");
                Double lon = (Double) attributes.get("lon");

                CityBottomDialog.newInstance(city, stationCode, aqi, airLevel, airDate, pollutant, null, null, lon, lnt)
                        .show(getFragmentManager(), "StationAir");
                break;

            // City markers come only from addAirMarks with isStation false, which also stores the
            // two ranking strings read here.
            case MARKER_DATA_TYPE_AIR: {
                /**
                 * 城市
                 */

                String city1 = (String) attributes.get("city");

                String aqi1 = (String) attributes.get("AQI");

                String airDate1 = (String) attributes.get("DATE");

                String pollutant1 = (String) attributes.get("POLLUTANT");

                String airLevel1 = (String) attributes.get("LEVEL");

                String ranking = (String) attributes.get("ranking");

                String rankingSichuan = (String) attributes.get("SICHUAN_RANKING");

                // Primitive double casts unbox the stored values.
                double lnt1 = (double) attributes.get("lnt");
                double lon1 = (double) attributes.get("lon");

                Log.e("handleMarkerClick: ",lnt1+" "+lon1);
                CityBottomDialog.newInstance(city1, null, aqi1, airLevel1, airDate1, pollutant1, ranking, rankingSichuan, lon1, lnt1)
                        .show(getFragmentManager(), "CityAir");
                break;
            }

            case MARKER_DATA_TYPE_POLLUTION: {
                /**
                 * 污染源
                 */
                PollutionBean pollutionBean = EntityUtils.mapToEntity(attributes, PollutionBean.class);
                double lat = (double) attributes.get("lat");
                double lng = (double) attributes.get("lng");

                pollutionBean.setLat(lat);
                pollutionBean.setLng(lng);
                PollutionBottomDialog.newInstance(pollutionBean).show(getFragmentManager(), "Pollution");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showWaterPoint(PointBean data) {
        // The list inside the result may be null, in which case addWaterMarks only clears the
        // layer.
        addWaterMarks(data.getList());
    }

    /**
     * Renders one label marker per water point from an inflated layout with the name, grade text
     * and grade colour, then turns it into a bitmap symbol. The attribute map holds everything
     * WaterBottomDialog needs, including the pollution source count ("0" when the list is null).
     * isInCenter lets only the first point move the camera, to scale 387000. An empty or null list
     * clears the layer and leaves the view where it is.
     */
    private void addWaterMarks(List<PointBean.ListBean> list) {
        markerOverlay.getGraphics().clear();
        isInCenter = false;
        if (list != null)
            for (PointBean.ListBean bean : list) {

                Point point = new Point(bean.getLng(), bean.getLat(), SpatialReferences.getWgs84());

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.quality_layout_mark_water, null);

                TextView tvName = view.findViewById(R.id.layout_mark_name);
                TextView tvLevel = view.findViewById(R.id.layout_mark_level);
                CardView cardView = view.findViewById(R.id.layout_mark_bg);

                tvName.setText("" + bean.getPointName());

                if (bean.getLastmonitordata() != null) {

                    // The grade is shown with the suffix " 级". Without monitoring data, the label
                    // keeps its layout text and colour.
                    tvLevel.setText(bean.getLastmonitordata().getMeasuredwater() + " 级");

                    /**
                     * 级别 背景
                     */
                    switchWaterLevel(bean.getLastmonitordata().getMeasuredwater(), tvLevel, cardView);
                }


                /**
                 * 生成bitmap
                 */
                Bitmap bitmap = DrawableHelper.createBitmapFromView(view, 500, 100);

                BitmapDrawable db = new BitmapDrawable(bitmap);
                PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(db);


                Map<String, Object> attribute = new HashMap<>();
                attribute.put("DataType", MARKER_DATA_TYPE_WATER);
                attribute.put("lnt", bean.getLng());
                attribute.put("lon", bean.getLat());
                if (bean.getLastmonitordata() != null) {
                    // Without monitoring data the pollutants, level and date entries are absent,
                    // so the dialog receives null for them.
                    attribute.put("pollutants", "" + bean.getLastmonitordata().getFactorname());

                    attribute.put("level", "" + bean.getLastmonitordata().getMeasuredwater());

                    attribute.put("date", "" + bean.getLastmonitordata().getMonitorTime());
                }
                attribute.put("address", "" + bean.getRegionName());
                attribute.put("POINT_NAME", "" + bean.getPointName());

                if (bean.getPollutionsource() != null) {
                    attribute.put(WaterDetailsActivity.POLLUTANTS_NUM, "" + bean.getPollutionsource().size());
                } else {
                    attribute.put(WaterDetailsActivity.POLLUTANTS_NUM, "0");
                }

                Graphic graphic = new Graphic(point, attribute, pictureMarkerSymbol);


                if (!isInCenter) {
                    fmQualityMapView.setViewpointCenterAsync(point, 387000);
                    isInCenter = true;
                }

                markerOverlay.getGraphics().add(graphic);

            }

    }


    @Override
    public void showNearby(NearbyBean data) {
        addNearbyMarks(data);
    }


    /**
     * Draws the three kinds of nearby site into markerOverlay, each gated by its filter flag as it
     * stands when drawing runs. Air stations and water points use fixed icons. Pollution sources
     * go through addPullutionMarker, which also adds to markerOverlay because dataType is not
     * POLLUTION here. A null result leaves the layer cleared.
     */
    private void addNearbyMarks(NearbyBean data) {
        markerOverlay.getGraphics().clear();
        if (data != null) {
            List<NearbyBean.AirStationBean> airStation = data.getAirStation();
            List<PollutionBean> pollutionSource = data.getPollutionSource();
            List<NearbyBean.WaterPointBean> waterPoint = data.getWaterPoint();

            // A null air station list draws no stations; the pollution and water markers are
            // still added.
            if (isShowAir && airStation != null) {

                for (NearbyBean.AirStationBean bean : airStation) {

                    Point point = new Point(bean.getLng(), bean.getLat(), SpatialReferences.getWgs84());

                    Drawable d = getResources().getDrawable(R.mipmap.icon_marker_air);

                    // PictureMarkerSymbol takes a BitmapDrawable, hence the cast of the mipmap
                    // drawable.
                    BitmapDrawable db = (BitmapDrawable) d;
                    PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(db);


                    Map<String, Object> attribute = new HashMap<>();
                    attribute.put("DataType", MARKER_DATA_TYPE_AIR_STATION);
                    attribute.put("lnt", bean.getLng());
                    attribute.put("lon", bean.getLat());
                    attribute.put("city", "" + bean.getStationName());
                    attribute.put("stationCode", "" + bean.getStationCode());
                    attribute.put("AQI", "" + bean.getAqi());
                    attribute.put("DATE", "" + bean.getCreateDate());
                    attribute.put("POLLUTANT", "" + bean.getPrimaryPollutants());
                    attribute.put("LEVEL", "" + bean.getAirQualityLevel());
                    Graphic graphic = new Graphic(point, attribute, pictureMarkerSymbol);


                    markerOverlay.getGraphics().add(graphic);

                }
            }

            if (isShowPollition) {
                addPullutionMarker(pollutionSource);
            }


            if (isShowWater) {
                // A null water list ends the method; the water block is the last step, so no other
                // marker is skipped.
                if (waterPoint == null) return;

                for (NearbyBean.WaterPointBean bean : waterPoint) {

                    Point point = new Point(bean.getLng(), bean.getLat(), SpatialReferences.getWgs84());

                    Drawable d = getResources().getDrawable(R.mipmap.icon_marker_water);

                    BitmapDrawable db = (BitmapDrawable) d;
                    PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(db);


                    NearbyBean.WaterPointBean.LastmonitordataBean lastMonitorData = bean.getLastmonitordata();
                    Map<String, Object> attribute = new HashMap<>();
                    attribute.put("DataType", MARKER_DATA_TYPE_WATER);
                    attribute.put("lnt", bean.getLng());
                    attribute.put("lon", bean.getLat());


                    Log.e("addNearbyMarks: ", (lastMonitorData == null) + "");
                    if (lastMonitorData != null) {

                        attribute.put("pollutants", "" + lastMonitorData.getFactorname());

                        attribute.put("level", "" + lastMonitorData.getMeasuredwater());

                        attribute.put("date", "" + lastMonitorData.getMonitorTime());
                        // Here the address comes from the monitoring section, and the pollution
                        // source count is always "0".
                        attribute.put("address", "" + lastMonitorData.getSection());
                    }
                    attribute.put(WaterDetailsActivity.POLLUTANTS_NUM, "0");
                    attribute.put("POINT_NAME", "" + bean.getPointName());

                    Graphic graphic = new Graphic(point, attribute, pictureMarkerSymbol);
                    markerOverlay.getGraphics().add(graphic);

                }
            }


        }
    }

    /**
     * Adds one icon marker per pollution source. 国控 and 省控 control levels pick their icons; any
     * other value, including null, uses the 国控 icon. In pollution mode the markers go to the
     * detailed layer markerStationOverlay, and in nearby mode to markerOverlay. No overlay is
     * cleared here, so callers clear first.
     */
    private void addPullutionMarker(List<PollutionBean> pollutionSource) {
        if (pollutionSource == null) return;

        for (PollutionBean bean : pollutionSource) {

            Point point = new Point(bean.getLng(), bean.getLat(), SpatialReferences.getWgs84());


            Drawable d;
            if ("国控".equals(bean.getControllevel())) {
                d = getResources().getDrawable(R.mipmap.icon_marker_gk);

            } else if ("省控".equals(bean.getControllevel())) {
                d = getResources().getDrawable(R.mipmap.icon_marker_sk);
            } else {
                d = getResources().getDrawable(R.mipmap.icon_marker_gk);
            }

            BitmapDrawable db = (BitmapDrawable) d;
            PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(db);


            Map<String, Object> beanAttributes = EntityUtils.entityToMap(bean);
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("DataType", MARKER_DATA_TYPE_POLLUTION);
            attributes.putAll(beanAttributes);


            Graphic graphic = new Graphic(point, attributes, pictureMarkerSymbol);

            if (dataType == DATA_TYPE_POLLUTION) {
                markerStationOverlay.getGraphics().add(graphic);
            } else {
                markerOverlay.getGraphics().add(graphic);
            }


        }
    }


    @Override
    public void showAir(List<AirBean> data) {
        // Caches the city list for showAirData before drawing it.
        this.airData = data;
        addAirMarks(data, false);
    }

    @Override
    public void showAirStationRank(List<AirBean> data) {
        // Caches the station list so showAirStationData can redraw it after switchDataType has
        // cleared the overlay.
        this.airStationData = data;
        addAirMarks(data, true);
    }

    @Override
    public void showCityPollutionNum(List<PollutionNumBean> data) {
        this.pollutionNumData = data;
        addCityNumMarks(data);
    }

    @Override
    public void showPollution(List<PollutionBean> data) {
        // Each delivery replaces the detailed layer in full before drawing.
        markerStationOverlay.getGraphics().clear();
        this.pollutionData = data;
        addPullutionMarker(data);
    }

    /**
     * Builds coloured label markers for cities (isStation false) or stations (true). markerOverlay
     * is cleared first in both cases; stations go to markerStationOverlay and cities to
     * markerOverlay, so while stations show the city markers are gone, and showAirData redraws
     * them from airData. For cities with a known fix the view recentres there at 1905666. That
     * scale lies inside the 971637 to 2000000 band, so the resulting scale event switches neither
     * layer.
     */
    private void addAirMarks(List<AirBean> data, boolean isStation) {
        markerOverlay.getGraphics().clear();

        isInCenter = false;
        if (data != null) {
            for (AirBean bean : data) {

                Point point = new Point(bean.getLng(), bean.getLat(), SpatialReferences.getWgs84());

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.quality_layout_mark_air, null);

                TextView tvName = view.findViewById(R.id.layout_mark_air_name);
                TextView tvLevel = view.findViewById(R.id.layout_mark_air_level);
                CardView cardView = view.findViewById(R.id.layout_mark_air_bg);


                if (isStation) {
                    tvName.setText(bean.getStationName() + "");
                } else {
                    tvName.setText(bean.getCityName() + "");
                }
                tvLevel.setText(bean.getAirQualityLevel() + "");
                switchAqiBackground(tvLevel, bean.getAirQualityLevel(), cardView);

                /**
                 * 生成bitmap
                 */
                Bitmap bitmap = DrawableHelper.createBitmapFromView(view, 500, 100);

                BitmapDrawable db = new BitmapDrawable(bitmap);
                PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(db);


                Map<String, Object> attribute = new HashMap<>();
                attribute.put("lnt", bean.getLng());
                attribute.put("lon", bean.getLat());
                if (isStation) {
                    attribute.put("DataType", MARKER_DATA_TYPE_AIR_STATION);
                    attribute.put("city", "" + bean.getStationName());
                    attribute.put("stationCode", "" + bean.getStationCode());
                } else {
                    attribute.put("DataType", MARKER_DATA_TYPE_AIR);
                    attribute.put("city", "" + bean.getCityName());
                }
                attribute.put("AQI", "" + bean.getAqi());
                attribute.put("DATE", "" + bean.getCreateDate());
                attribute.put("POLLUTANT", "" + bean.getPrimaryPollutants());
                attribute.put("LEVEL", "" + bean.getAirQualityLevel());
                // Ranking fields are stored for both kinds; only the city branch of
                // handleMarkerClick reads them.
                attribute.put("ranking", "" + bean.getRankAllDay());
                attribute.put("SICHUAN_RANKING", "" + bean.getRankSichuanDay());
                Graphic graphic = new Graphic(point, attribute, pictureMarkerSymbol);

                if (isStation) {
                    markerStationOverlay.getGraphics().add(graphic);
                } else {
                    markerOverlay.getGraphics().add(graphic);
                }


            }
            if (!isStation) {
                if (locationPoint != null) {
                    fmQualityMapView.setViewpointCenterAsync(locationPoint);
                    fmQualityMapView.setViewpointScaleAsync(1905666);
                }
            }

        }

    }

    /**
     * Maps the six Chinese AQI level names to colours on both the label and the card; empty or
     * other text keeps the layout default. The isEmpty check also matters because a switch on a
     * null String throws.
     */
    private void switchAqiBackground(TextView tvLevel, String airQualityLevel, CardView cardView) {
        if (!TextUtils.isEmpty(airQualityLevel)) {
            switch (airQualityLevel) {
                case "优": {
                    tvLevel.setBackgroundColor(Color.parseColor("#45E27D"));
                    cardView.setCardBackgroundColor(Color.parseColor("#45E27D"));
                    break;
                }
                case "良": {
                    tvLevel.setBackgroundColor(Color.parseColor("#F7D255"));
                    cardView.setCardBackgroundColor(Color.parseColor("#F7D255"));
                    break;
                }
                case "轻度": {
                    tvLevel.setBackgroundColor(Color.parseColor("#EF8D34"));
                    cardView.setCardBackgroundColor(Color.parseColor("#EF8D34"));
                    break;
                }
                case "中度": {
                    tvLevel.setBackgroundColor(Color.parseColor("#E93223"));
                    cardView.setCardBackgroundColor(Color.parseColor("#E93223"));
                    break;
                }
                case "重度": {
                    tvLevel.setBackgroundColor(Color.parseColor("#BC261A"));
                    cardView.setCardBackgroundColor(Color.parseColor("#BC261A"));
                    break;
                }
                case "严重": {
                    tvLevel.setBackgroundColor(Color.parseColor("#8C1D55"));
                    cardView.setCardBackgroundColor(Color.parseColor("#8C1D55"));
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Draws one count label per city into markerOverlay after clearing it. These markers carry
     * only DataType POLLUTION_NUM, so tapping one opens no dialog. Unlike the air overview, this
     * method does not move the camera.
     */
    private void addCityNumMarks(List<PollutionNumBean> data) {
        markerOverlay.getGraphics().clear();

        if (data != null) {
            for (PollutionNumBean bean : data) {

                Point point = new Point(bean.getLng(), bean.getLat(), SpatialReferences.getWgs84());

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.quality_layout_pollution_num, null);

                TextView tvCityName = view.findViewById(R.id.layout_mark_pollution_num_city_name);
                TextView tvNum = view.findViewById(R.id.layout_mark_pollution_num);


                tvCityName.setText(bean.getCityName() + "");
                tvNum.setText(bean.getNum() + "");

                /**
                 * 生成bitmap
                 */
                Bitmap bitmap = DrawableHelper.createBitmapFromView(view, 500, 100);

                BitmapDrawable db = new BitmapDrawable(bitmap);
                PictureMarkerSymbol pictureMarkerSymbol = new PictureMarkerSymbol(db);


                Map<String, Object> attribute = new HashMap<>();
                attribute.put("DataType", MARKER_DATA_TYPE_POLLUTION_NUM);

                Graphic graphic = new Graphic(point, attribute, pictureMarkerSymbol);

                markerOverlay.getGraphics().add(graphic);


            }

        }


    }

    @Override
    public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
        Log.e("mapScaleChanged: ", mapScaleChangedEvent.getSource().getMapScale() + "");

        // Only air and pollution modes have two layers; water and nearby modes ignore scale
        // changes.
        if (dataType == DATA_TYPE_AIR) {
            airMapScaleChanged(mapScaleChangedEvent);
        } else if (dataType == DATA_TYPE_POLLUTION) {
            pollutionMapScaleChanged(mapScaleChangedEvent);
        }

    }

    /**
     * Switches pollution mode between sources and per-city counts with a band between the
     * thresholds. Below 971637 it shows sources, above 2000000 it shows counts, and in between it
     * keeps the current layer. For example, at 1,500,000 nothing changes; zooming on to 750,000
     * loads sources once, and the flags stop repeat loads while the scale stays below the
     * threshold.
     */
    private void pollutionMapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
        double mapScale = mapScaleChangedEvent.getSource().getMapScale();
        if (mapScale < 971637) {
            if (!isPollutionLoaded) {
                isPollutionLoaded = true;
                isPollutionNumLoaded = false;
                showPollutionData();
            }
        } else if (2000000 < mapScale) {
            if (!isPollutionNumLoaded) {
                isPollutionLoaded = false;
                isPollutionNumLoaded = true;
                showPollutionNumData();
            }
        }
    }

    /**
     * Returns taps and visibility to markerOverlay and hides the sources without clearing them.
     * The counts come from the cache if present, otherwise from a new request.
     */
    private void showPollutionNumData() {
        overlay = markerOverlay;
        overlay.setVisible(true);
        markerStationOverlay.setVisible(false);
        if (pollutionNumData == null) {
            presenter.getPollutionNum();
        } else {
            addCityNumMarks(pollutionNumData);
        }
    }

    /**
     * Points taps at the sources layer and hides the counts. With no cached list it requests all
     * sources with four empty filters. With a cache it redraws only if the layer is empty, as it
     * is after switchDataType; otherwise the hidden markers simply reappear.
     */
    private void showPollutionData() {
        overlay = markerStationOverlay;
        markerOverlay.setVisible(false);
        markerStationOverlay.setVisible(true);
        if (pollutionData == null) {
            presenter.getPullution("", "", "", "");
        } else {
            if (markerStationOverlay.getGraphics().size() == 0) {
                addPullutionMarker(pollutionData);
            }
        }
    }

    /**
     * Uses the same thresholds and flag pairing as pollutionMapScaleChanged, here for the city
     * overview and the stations. The overview's own zoom to 1905666 falls inside the band, so it
     * cannot trigger this switch.
     */
    private void airMapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {

        double mapScale = mapScaleChangedEvent.getSource().getMapScale();
        if (mapScale < 971637) {
            if (!isAirStationLoaded) {
                isAirStationLoaded = true;
                isAirLoaded = false;
                showAirStationData();
            }
        } else if (2000000 < mapScale) {
            if (!isAirLoaded) {
                isAirStationLoaded = false;
                isAirLoaded = true;
                showAirData();
            }
        }
    }

    /**
     * Restores the city layer. With cached airData it redraws at once, which clears markerOverlay
     * and, when a fix is known, recentres at 1905666. Station markers are only hidden, not
     * cleared.
     */
    private void showAirData() {
        overlay = markerOverlay;
        overlay.setVisible(true);
        markerStationOverlay.setVisible(false);
        if (airData == null) {
            presenter.getAir();
        } else {
            addAirMarks(airData, false);
        }
    }

    /**
     * Requests hourly station data the first time. After that, the cached list is drawn only into
     * an empty layer; otherwise the hidden stations are just made visible again.
     */
    private void showAirStationData() {
        overlay = markerStationOverlay;
        markerOverlay.setVisible(false);
        markerStationOverlay.setVisible(true);
        if (airStationData == null) {
            presenter.getAirStation("hour");
        } else {
            if (markerStationOverlay.getGraphics().size() == 0) {
                addAirMarks(airStationData, true);
            }
        }
    }


    @Override
    public void onDestroy() {

        // Releases the map view's resources and detaches the scale listener before the fragment is
        // destroyed.
        if (fmQualityMapView != null) {
            fmQualityMapView.dispose();
            fmQualityMapView.removeMapScaleChangedListener(this);
        }
        super.onDestroy();
    }

    /**
     * Nearby filter state: by default all three kinds show, within range "10". The nearby filter
     * dialog replaces these values, and getNearby and addNearbyMarks read them.
     */
    boolean isShowAir = true;
    boolean isShowWater = true;
    boolean isShowPollition = true;
    String range = "10";

    /**
     * Stores the nearby filter and fetches again around the last fix. Without a fix only the toast
     * from getNearby appears, and the stored values wait for the next request.
     */
    @Override
    public void onFilterChangerListener(String range, boolean isShowAir, boolean isShowWater, boolean isShowPollition) {


        this.range = range;
        this.isShowAir = isShowAir;
        this.isShowWater = isShowWater;
        this.isShowPollition = isShowPollition;

        getNearby();
    }

    /**
     * Asks for sources with null for the first two filters and the dialog's type and control, in
     * that order, as the last two. If the map is zoomed out on the counts, the detailed layer
     * stays hidden until the scale drops below 971637.
     */
    @Override
    public void onFilterChangerListener(String control, String type) {

        presenter.getPullution(null, null, type, control);
    }
}
