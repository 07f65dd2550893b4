/*
 * Shows monitoring markers on an ArcGIS map screen, with a different data set for each launch
 * mode. The static start methods put a mode number and, for some modes, coordinates or a parcelled
 * air list into the Intent. initViews then builds the map and marker overlay, and showData reads
 * the mode to draw markers at once or to ask the presenter, whose showNearby and showWaterStation
 * callbacks draw them later. Each marker stores an attribute map tagged with a "DataType" number.
 * A single tap identifies the top marker, and handleMarkerClick uses that tag to choose which
 * bottom dialog to open.
 */
package com.lorvirex.module_quality.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import com.lorvirex.module_quality.data.entity.DrinkingStationBean;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.dialog.CityBottomDialog;
import com.lorvirex.module_quality.dialog.PollutionBottomDialog;
import com.lorvirex.module_quality.dialog.WaterBottomDialog;
import com.lorvirex.module_quality.map.BaseMapMannager;
import com.lorvirex.module_quality.presenter.MyAroundContract;
import com.lorvirex.module_quality.presenter.MyAroundPresenter;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.x.lib_common.base.BaseActivity;
import com.x.lib_common.utils.DrawableHelper;
import com.x.lib_common.utils.EntityUtils;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Acts as the presenter's view. The state shared between the launch path, the marker builders and
 * the tap handler is held in package-private fields.
 */
public class MyAroundActivity extends BaseActivity implements MapScaleChangedListener, MyAroundContract.View {
    /**
     * Intent extra keys. LON and LNT carry doubles, TYPE carries one of the mode numbers below,
     * and DATA_AIR carries the parcelled AirBean list.
     */
    public static final String LON = "lon";
    public static final String LNT = "lnt";
    public static final String TYPE = "type";
    /**
     * These numbers serve twice: as the launch mode read into type and as the "DataType" attribute
     * on each marker that handleMarkerClick switches on.
     */
    public static final int MARKER_DATA_TYPE_WATER = 1;
    public static final int MARKER_DATA_TYPE_AIR = 2;
    public static final int MARKER_DATA_TYPE_AIR_STATION = 3;
    public static final int MARKER_DATA_TYPE_POLLUTION = 4;
    public static final int MARKER_DATA_TYPE_POLLUTION_NUM = 5;
    /**
     * Only DATA_AIR is read back in this class. DATA_NEARBY and DATA_WATER are not used here.
     */
    public static final String DATA_AIR = "air";
    public static final String DATA_NEARBY = "DATA_NEARBY";
    public static final String DATA_WATER = "DATA_WATER";
    @BindView(R2.id.ac_my_around_topbar)
    TopBarLayout acMyAroundTopbar;
    @BindView(R2.id.ac_my_around_mapView)
    MapView acMyAroundMapView;

    /**
     * Holds every marker. It is created in setupMap, so anything that adds graphics must run after
     * setupMap.
     */
    GraphicsOverlay markerOverlay;
    /**
     * Set only in the water and pollution modes of showData. showNearby reads them to place the
     * centre marker once the presenter answers.
     */
    double lon, lnt;
    MyAroundPresenter presenter;
    /**
     * Launch mode from the Intent, 0 when absent. handleMarkerClick reads it to choose the
     * drinking-water dialog over the surface-water one.
     */
    int type;
    LayerList operationalLayers;
    LocationDisplay locationDisplay;
    boolean isFirstLocation = true;
    /**
     * Overwritten on every location update once permission is granted, and null until the first
     * fix arrives.
     */
    Point locationPoint;

    /**
     * Opens the air mode with the given stations. The cast needs the caller to pass an ArrayList,
     * or a ClassCastException is thrown here.
     */
    public static void start(Context context, List<AirBean> air) {
        Intent intent = new Intent(context, MyAroundActivity.class);
        intent.putExtra(TYPE, MARKER_DATA_TYPE_AIR);
        intent.putParcelableArrayListExtra(DATA_AIR, (ArrayList<? extends Parcelable>) air);
        context.startActivity(intent);
    }

    /**
     * Opens the mode whose number is MARKER_DATA_TYPE_POLLUTION, which draws the air list and then
     * centres the map on the given pair.
     */
    public static void startAtStation(Context context, List<AirBean> air, double lon, double lnt) {
        Intent intent = new Intent(context, MyAroundActivity.class);
        intent.putExtra(TYPE, MARKER_DATA_TYPE_POLLUTION);
        intent.putExtra(LON, lon);
        intent.putExtra(LNT, lnt);
        intent.putParcelableArrayListExtra(DATA_AIR, (ArrayList<? extends Parcelable>) air);
        context.startActivity(intent);
    }

    /**
     * Opens the mode whose number is MARKER_DATA_TYPE_AIR_STATION, which showData answers by
     * fetching drinking-water stations.
     */
    public static void startWater(Context context) {
        Intent intent = new Intent(context, MyAroundActivity.class);
        intent.putExtra(TYPE, MARKER_DATA_TYPE_AIR_STATION);
        context.startActivity(intent);
    }

    /**
     * Opens the mode whose number is MARKER_DATA_TYPE_WATER, which showData answers with a nearby
     * query around the given pair.
     */
    public static void startPollution(Context context, double lon, double lnt) {
        Intent intent = new Intent(context, MyAroundActivity.class);
        intent.putExtra(LON, lon);
        intent.putExtra(LNT, lnt);
        intent.putExtra(TYPE, MARKER_DATA_TYPE_WATER);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_activity_my_around;
    }

    @Override
    protected void initViews() {
        // The presenter must be attached before showData, because the water and station modes call
        // it at once.
        presenter = new MyAroundPresenter();
        presenter.attachView(this, this);
        acMyAroundTopbar.setTitle("我的周边");
        acMyAroundTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The runtime licence is set before setupMap builds the first ArcGISMap.
        ArcGISRuntimeEnvironment.setLicense("YOUR_ARCGIS_RUNTIME_LICENSE_KEY");
        // Location display starts only from the grant callback. Denial leaves the map working with
        // no position shown.
        requestPermission();
        // setupMap has to run before showData, because addAir writes into markerOverlay, which
        // setupMap creates.
        setupMap();
        showData();
    }

    /**
     * 展示数据，根据type
     */
    private void showData() {
        // Any other value, including the default 0, matches no case, so the map opens with no
        // markers and no query.
        type = getIntent().getIntExtra(TYPE, 0);
        switch (type) {
            case MARKER_DATA_TYPE_WATER:
                lon = getIntent().getDoubleExtra(LON, 0);
                lnt = getIntent().getDoubleExtra(LNT, 0);
                // Markers are drawn later through showNearby. Until then the map stays at its
                // initial viewpoint.
                presenter.getNearby(lon, lnt, "30");
                break;
            case MARKER_DATA_TYPE_AIR:
                addAir(getIntent().<AirBean>getParcelableArrayListExtra(DATA_AIR));
                break;
            case MARKER_DATA_TYPE_AIR_STATION:
                presenter.getWaterStation();
                acMyAroundTopbar.setTitle("饮用水监测站");
                break;
            case MARKER_DATA_TYPE_POLLUTION:
                lon = getIntent().getDoubleExtra(LON, 0);
                lnt = getIntent().getDoubleExtra(LNT, 0);
                // addAir clears the overlay first, so only these stations remain.
                addAir(getIntent().<AirBean>getParcelableArrayListExtra(DATA_AIR));
                //移动地图到指定位置
                Point wgs84Point = new Point(lnt, lon, SpatialReferences.getWgs84());
                // Centring is asynchronous, and the map animates after showData returns.
                acMyAroundMapView.setViewpointCenterAsync(wgs84Point);
                break;
        }
    }

    /**
     * Draws the plain pin at the query coordinates and centres the map there. The pin has no
     * attributes, so a tap on it reaches handleMarkerClick with no "DataType" and opens nothing.
     */
    private void addCenterMarker(double lon, double lnt) {
        Point point = new Point(lon, lnt, SpatialReferences.getWgs84());
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_marker);
        PictureMarkerSymbol symbol = new PictureMarkerSymbol(((BitmapDrawable) drawable));
        Graphic graphic = new Graphic(point, symbol);
        markerOverlay.getGraphics().add(graphic);
        acMyAroundMapView.setViewpointCenterAsync(point);
    }

    private void setupMap() {
        if (acMyAroundMapView != null) {
            // If the view were not bound, the map would be skipped, but the overlay lines below
            // would still dereference the view.
            Basemap basemap = BaseMapMannager.updtaBaseMapType(BaseMapMannager.BaseMapType.TIANDITU_VECTOR_2000);
            ArcGISMap map = new ArcGISMap(basemap);
            // Per the Viewpoint(latitude, longitude, scale) constructor, the map starts at
            // 30.679925, 104.067894 at a scale of 1:2,000,000 until a mode recentres it.
            map.setInitialViewpoint(new Viewpoint(30.679925, 104.067894, 2000000));
            acMyAroundMapView.setMap(map);
            acMyAroundMapView.setAttributionTextVisible(false);
            operationalLayers = map.getOperationalLayers();
        }
        // All marker builders share one overlay and clear it before drawing, so each draw replaces
        // the earlier set.
        markerOverlay = new GraphicsOverlay();
        acMyAroundMapView.getGraphicsOverlays().add(markerOverlay);
        //为MapView设置触摸监听
        acMyAroundMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(this, acMyAroundMapView) {
            @Override
            public boolean onMultiPointerTap(MotionEvent motionEvent) {
                return super.onMultiPointerTap(motionEvent);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                return super.onDoubleTapEvent(motionEvent);
            }

            //响应点击
            @Override
            public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                //获取地图的点击事件,过滤marker
                android.graphics.Point point = new android.graphics.Point(Math.round(motionEvent.getX()), Math.round(motionEvent.getY()));
                // Returning true consumes the tap after identify is started, so the default
                // single-tap handling is skipped.
                onMarkerClick(point);
                return true;
            }
        });
        //设置地图缩放监听
        acMyAroundMapView.addMapScaleChangedListener(this);
    }

    /**
     * Asks for the four permissions in one request. The rationale and denial texts both speak of
     * location.
     */
    private void requestPermission() {
        Acp.getInstance(this)
                .request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION
                                , Manifest.permission.ACCESS_COARSE_LOCATION
                                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_PHONE_STATE)
                        .setDeniedMessage("缺少定位权限!")
                        .setDeniedCloseBtn("关闭")
                        .setDeniedSettingBtn("设置")
                        .setRationalMessage("缺少定位权限，无法提供位置信息!")
                        .setRationalBtn("确认")
                        .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Location display is started only after a grant, because the map's
                        // location source needs the location permissions.
                        initLocation();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // The toast lists the denied permission names in List.toString form, for
                        // example "[android.permission.ACCESS_FINE_LOCATION]权限拒绝".
                        Toast.makeText(MyAroundActivity.this, permissions.toString() + "权限拒绝", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Draws air stations with the air icon and water points with the water icon from one nearby
     * response. A null response leaves the overlay empty.
     */
    private void addNearbyMarks(NearbyBean nearbyBean) {
        // The clear runs before the null check, so a null response still removes the old markers.
        markerOverlay.getGraphics().clear();
        if (nearbyBean != null) {
            List<NearbyBean.AirStationBean> airStation = nearbyBean.getAirStation();
            nearbyBean.getPollutionSource();
            List<NearbyBean.WaterPointBean> water = nearbyBean.getWaterPoint();
            // A null air-station list draws no stations; the water points are still drawn.
            for (int i = 0; airStation != null && i < airStation.size(); i++) {
                NearbyBean.AirStationBean airStationBean = airStation.get(i);
                Point point = new Point(airStationBean.getLng(), airStationBean.getLat(), SpatialReferences.getWgs84());
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_marker_air);
                PictureMarkerSymbol symbol = new PictureMarkerSymbol(((BitmapDrawable) drawable));
                Map<String, Object> attributes = new HashMap<>();
                // Tagged as a station marker, so a tap opens the station air dialog with
                // stationCode and no rankings.
                attributes.put("DataType", MARKER_DATA_TYPE_AIR_STATION);
                // The later puts of "lnt" and "lon" replace these two, so the stored "lnt" is the
                // longitude and "lon" is the latitude, as in the other builders.
                attributes.put("lnt", airStationBean.getLat());
                attributes.put("lon", airStationBean.getLat());
                attributes.put("city", "" + airStationBean.getStationName());
                attributes.put("stationCode", "" + airStationBean.getStationCode());
                attributes.put("AQI", "" + airStationBean.getAqi());
                attributes.put("DATE", "" + airStationBean.getCreateDate());
                attributes.put("POLLUTANT", "" + airStationBean.getPrimaryPollutants());
                attributes.put("LEVEL", "" + airStationBean.getAirQualityLevel());
                attributes.put("lnt", airStationBean.getLng());
                attributes.put("lon", airStationBean.getLat());
                Graphic graphic = new Graphic(point, attributes, symbol);
                markerOverlay.getGraphics().add(graphic);
            }

            // A null water list ends the method early. The centre marker is still added afterwards
            // by showNearby.
            if (water == null) {
                return;
            }
            for (int i = 0; i < water.size(); i++) {
                NearbyBean.WaterPointBean waterPointBean = water.get(i);
                Point point = new Point(waterPointBean.getLng(), waterPointBean.getLat(), SpatialReferences.getWgs84());
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_marker_water);
                PictureMarkerSymbol symbol = new PictureMarkerSymbol(((BitmapDrawable) drawable));
                NearbyBean.WaterPointBean.LastmonitordataBean lastmonitordata = waterPointBean.getLastmonitordata();
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("DataType", MARKER_DATA_TYPE_WATER);
                Log.e("addNearbyMarks: ", (lastmonitordata == null) + "");
                // Without last monitoring data, the four detail keys are absent and the water
                // branch of handleMarkerClick reads them as null.
                if (lastmonitordata != null) {
                    attributes.put("pollutants", lastmonitordata.getFactorname() + "");
                    attributes.put("level", lastmonitordata.getMeasuredwater() + "");
                    attributes.put("date", lastmonitordata.getMonitorTime() + "");
                    attributes.put("address", lastmonitordata.getSection() + "");
                }
                // Every nearby water point gets the count "0" under the details key. Drinking
                // stations get null instead.
                attributes.put(WaterDetailsActivity.POLLUTANTS_NUM, "0");
                attributes.put("POINT_NAME", waterPointBean.getPointName() + "");
                attributes.put("lnt", waterPointBean.getLng());
                attributes.put("lon", waterPointBean.getLat());
                Graphic graphic = new Graphic(point, attributes, symbol);
                markerOverlay.getGraphics().add(graphic);
            }
        }
    }

    /**
     * Auto-pan is off, so location updates draw the position symbol but never move the map away
     * from the markers.
     */
    private void initLocation() {
        locationDisplay = acMyAroundMapView.getLocationDisplay();
        locationDisplay.setAutoPanMode(LocationDisplay.AutoPanMode.OFF);
        locationDisplay.startAsync();
        locationDisplay.setShowLocation(true);
        locationDisplay.setShowAccuracy(true);
        // listen for changes in location

        locationDisplay.addLocationChangedListener(new LocationDisplay.LocationChangedListener() {
            @Override
            public void onLocationChanged(LocationDisplay.LocationChangedEvent locationChangedEvent) {
                LocationDataSource.Location location = locationChangedEvent.getLocation();
                // Only the position is kept. Accuracy and heading are ignored.
                locationPoint = location.getPosition();

            }
        });
    }

    /**
     * Draws one label marker for each air station. Each marker is an inflated layout with the
     * station name and quality level, coloured by level and rendered to a bitmap.
     */
    private void addAir(List<AirBean> airBeans) {
        markerOverlay.getGraphics().clear();
        if (airBeans != null) {
            for (int i = 0; i < airBeans.size(); i++) {
                AirBean airBean = airBeans.get(i);
                Point point = new Point(airBean.getLng(), airBean.getLat(), SpatialReferences.getWgs84());
                // The null parent leaves the view detached. It is only measured and drawn into the
                // bitmap, never added to the screen.
                View inflate = LayoutInflater.from(this).inflate(R.layout.quality_layout_mark_air, null);
                TextView name = inflate.findViewById(R.id.layout_mark_air_name);
                TextView level = inflate.findViewById(R.id.layout_mark_air_level);
                CardView bg = inflate.findViewById(R.id.layout_mark_air_bg);
                name.setText(airBean.getStationName() + "");
                level.setText(airBean.getAirQualityLevel() + "");
                switchAqiBackground(level, airBean.getAirQualityLevel(),bg);
                // The bitmap is made from the view with arguments 500 and 100, so every label gets
                // the same footprint whatever the name length.
                Bitmap bitmap = DrawableHelper.createBitmapFromView(inflate, 500, 100);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                PictureMarkerSymbol symbol = new PictureMarkerSymbol(drawable);
                Map<String, Object> attributes = new HashMap<>();
                // Tagged as an air station rather than MARKER_DATA_TYPE_AIR, so a tap goes to the
                // station branch, which reads stationCode and passes null for both rankings.
                attributes.put("DataType", MARKER_DATA_TYPE_AIR_STATION);
                attributes.put("city", "" + airBean.getStationName());
                attributes.put("stationCode", "" + airBean.getStationCode());
                attributes.put("AQI", "" + airBean.getAqi());
                attributes.put("DATE", "" + airBean.getCreateDate());
                attributes.put("POLLUTANT", "" + airBean.getPrimaryPollutants());
                attributes.put("LEVEL", "" + airBean.getAirQualityLevel());
                // The two ranking keys are stored, but only the MARKER_DATA_TYPE_AIR branch of
                // handleMarkerClick reads them.
                attributes.put("ranking", "" + airBean.getRankAllDay());
                attributes.put("SICHUAN_RANKING", "" + airBean.getRankSichuanDay());
                attributes.put("lnt", airBean.getLng());
                attributes.put("lon", airBean.getLat());
                Graphic graphic = new Graphic(point, attributes, symbol);
                markerOverlay.getGraphics().add(graphic);
            }
        }
    }

    /**
     * Draws drinking-water sections as label markers showing the section name and grade, coloured
     * by switchWaterLevel. The grade text gets the suffix " 级", so a null grade is shown as "null
     * 级".
     */
    private void addWaterMarks(List<DrinkingStationBean> drinkingStationBeans) {
        markerOverlay.getGraphics().clear();
        if (drinkingStationBeans != null) {
            for (int i = 0; i < drinkingStationBeans.size(); i++) {
                DrinkingStationBean drinkingStationBean = drinkingStationBeans.get(i);
                Point point = new Point(drinkingStationBean.getLng(), drinkingStationBean.getLat(), SpatialReferences.getWgs84());
                View inflate = LayoutInflater.from(this).inflate(R.layout.quality_layout_mark_water, null);
                TextView name = inflate.findViewById(R.id.layout_mark_name);
                TextView level = inflate.findViewById(R.id.layout_mark_level);
                CardView bg = inflate.findViewById(R.id.layout_mark_bg);
                name.setText(drinkingStationBean.getSection() + "");
                level.setText(drinkingStationBean.getLevel() + " 级");
                switchWaterLevel(drinkingStationBean.getLevel(), level, bg);
                Bitmap bitmap = DrawableHelper.createBitmapFromView(inflate, 500, 100);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                PictureMarkerSymbol symbol = new PictureMarkerSymbol(drawable);
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("DataType", MARKER_DATA_TYPE_WATER);
                // HashMap allows null values, so the tap handler receives null for the pollutants
                // and the count and passes them on to the dialog.
                attributes.put("pollutants", null);
                attributes.put("level", drinkingStationBean.getLevel() + "");
                attributes.put("date", drinkingStationBean.getUpdateDate() + "");
                // The address is the city name and is stored without string concatenation, so it
                // can be null, unlike the other text keys.
                attributes.put("address", drinkingStationBean.getCityname());
                attributes.put("POINT_NAME", drinkingStationBean.getSection() + "");
                attributes.put("lnt", drinkingStationBean.getLng());
                attributes.put("lon", drinkingStationBean.getLat());
                attributes.put(WaterDetailsActivity.POLLUTANTS_NUM, null);
                Graphic graphic = new Graphic(point, attributes, symbol);
                markerOverlay.getGraphics().add(graphic);
            }
        }

    }

    /**
     * Each of the six level labels sets one colour on both the level text and the card. An empty
     * label, or any label not listed, keeps the layout's colours.
     */
    private void switchAqiBackground(TextView level, String levelStr,CardView bg) {
        if (!TextUtils.isEmpty(levelStr)) {
            switch (levelStr) {
                case "优":
                        level.setBackgroundColor(Color.parseColor("#45E27D"));
                        bg.setCardBackgroundColor(Color.parseColor("#45E27D"));
                    break;
                case "良":
                        level.setBackgroundColor(Color.parseColor("#F7D255"));
                    bg.setCardBackgroundColor(Color.parseColor("#F7D255"));
                    break;
                case "轻度":
                    level.setBackgroundColor(Color.parseColor("#EF8D34"));
                    bg.setCardBackgroundColor(Color.parseColor("#EF8D34"));
                    break;
                case "中度":
                    level.setBackgroundColor(Color.parseColor("#E93223"));
                    bg.setCardBackgroundColor(Color.parseColor("#E93223"));
                    break;
                case "重度":
                    level.setBackgroundColor(Color.parseColor("#BC261A"));
                    bg.setCardBackgroundColor(Color.parseColor("#BC261A"));
                    break;
                case "严重":
                    level.setBackgroundColor(Color.parseColor("#8C1D55"));
                    bg.setCardBackgroundColor(Color.parseColor("#8C1D55"));
                    break;
            }
        }
    }

    /**
     * Colours the drinking-water grade label and its card together, in the same way as
     * switchAqiBackground.
     */
    private void switchWaterLevel(String levelStr, TextView level,CardView cardView) {
        // A station without a level keeps the layout's default colours.
        if (levelStr == null) {
            return;
        }
        // The cases use Roman numeral characters, not Latin letters. Any other label keeps the
        // layout's default colours, and grade Ⅴ and every grade listed after it share one red.
        switch (levelStr) {
            case "Ⅰ":
                level.setBackgroundColor(Color.parseColor("#3DC6F0"));
                cardView.setCardBackgroundColor(Color.parseColor("#3DC6F0"));
                break;
            case "Ⅱ":
                level.setBackgroundColor(Color.parseColor("#67B94A"));
                cardView.setCardBackgroundColor(Color.parseColor("#67B94A"));
                break;
            case "Ⅲ":
                level.setBackgroundColor(Color.parseColor("#F1E83A"));
                cardView.setCardBackgroundColor(Color.parseColor("#F1E83A"));
                break;
            case "Ⅳ":
                level.setBackgroundColor(Color.parseColor("#F49531"));
                cardView.setCardBackgroundColor(Color.parseColor("#F49531"));
                break;
            case "Ⅴ":
            case "劣Ⅴ":
            case "Ⅵ":
            case "Ⅶ":
            case "Ⅷ":
            case "Ⅸ":
            case "Ⅹ":
                level.setBackgroundColor(Color.parseColor("#EB232D"));
                cardView.setCardBackgroundColor(Color.parseColor("#EB232D"));
                break;
        }
    }

    /**
     * The map is paused before super.onPause() and resumed after super.onResume(), so it does not
     * render while the activity is paused.
     */
    @Override
    public void onPause() {
        if (acMyAroundMapView != null) {
            acMyAroundMapView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (acMyAroundMapView != null) {
            acMyAroundMapView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The map and its location display are released before super.onDestroy(), whose unbind
        // sets the field to null.
        if (acMyAroundMapView != null) {
            if (locationDisplay != null) {
                locationDisplay.stop();
            }
            acMyAroundMapView.dispose();
        }
        super.onDestroy();
        // The presenter is detached last. A response arriving after this has no view to draw into.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 根据点击的坐标判断是否命中marker
     *
     * @param point
     */
    private void onMarkerClick(android.graphics.Point point) {
        // The map coordinate is computed before identify, so the map can be centred on the exact
        // tap spot and not on the marker's own point.
        Point clickPoint = acMyAroundMapView.screenToLocation(point);
        // identify graphics on the graphics overlay
        final ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphic = acMyAroundMapView.identifyGraphicsOverlayAsync(markerOverlay, point, 5.0, false, 1);
        identifyGraphic.addDoneListener(new Runnable() {
            @Override
            public void run() {
                // An identify failure is only printed, and the tap then does nothing.
                try {
                    // get the list of graphics returned by identify
                    IdentifyGraphicsOverlayResult result = identifyGraphic.get();
                    List<Graphic> graphics = result.getGraphics();
                    // get size of list in results
                    if (!graphics.isEmpty()) {
                        // Only the first identified graphic is used, which is the only one, since
                        // the maximum result count is 1.
                        Map<String, Object> map = graphics.get(0).getAttributes();
                        //移动地图到点击位置
                        acMyAroundMapView.setViewpointCenterAsync(clickPoint);
                        //处理能click响应的点击
                        handleMarkerClick(map);
                    }
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 响应点击事件
     *
     * @param map
     */
    private void handleMarkerClick(Map<String, Object> map) {
        // The centre marker carries no "DataType": a tap on it opens nothing. Each branch reads
        // the keys written by the builder that set that DataType.
        if (!map.containsKey("DataType")) return;
        // The tag was stored as an int and comes back boxed as an Integer, so the cast unboxes it.
        // A tag of any other number matches no case.
        int type = (int) map.get("DataType");
        switch (type) {
            case MARKER_DATA_TYPE_WATER:
                // The keys come from addNearbyMarks or addWaterMarks. Any key missing from the map
                // comes back null.
                String pollutantsNum = (String) map.get(WaterDetailsActivity.POLLUTANTS_NUM);
                String pollutants = (String) map.get("pollutants");
                String waterLevel = (String) map.get("level");
                String date = (String) map.get("date");
                String address = (String) map.get("address");
                String name = (String) map.get("POINT_NAME");
                // These unboxing casts need a non-null Double under "lnt" and "lon". Both water
                // builders write them for every marker.
                double lnt = (double) map.get("lnt");
                double lon = (double) map.get("lon");
                // Drinking-water sections (mode this.type) open their drinking details, nearby
                // surface-water points their chart.
                (this.type == MARKER_DATA_TYPE_AIR_STATION ? WaterBottomDialog.newDrinkingInstance(name, address, waterLevel, pollutants, pollutantsNum, date, lon, lnt)
                        : WaterBottomDialog.newInstance(name, address, waterLevel, pollutants, pollutantsNum, date, lon, lnt))
                        .show(getSupportFragmentManager(), "Water");
                break;
            case MARKER_DATA_TYPE_AIR:
                //应该是没有这种数据
                String city = (String) map.get("city");
                String aqi = (String) map.get("AQI");
                date = (String) map.get("DATE");
                String pollutant = (String) map.get("POLLUTANT");
                String level = (String) map.get("LEVEL");
                String ranking = (String) map.get("ranking");
                String rankingSichuan = (String) map.get("SICHUAN_RANKING");
                // "lnt" holds the longitude written by the builders and is passed in the dialog's
                // longitude-named slot, lon2, with lnt2 passed as the latitude.
                double lnt2 = (double) map.get("lnt");
                double lon2 = (double) map.get("lon");
                CityBottomDialog.newInstance(city, null, aqi, level, date, pollutant, ranking, rankingSichuan, lon2, lnt2)
                        .show(getSupportFragmentManager(), "CityAir");
                break;
            case MARKER_DATA_TYPE_AIR_STATION:
                String city2 = (String) map.get("city");
                String stationCode = (String) map.get("stationCode");
                String aqi2 = (String) map.get("AQI");
                String date2 = (String) map.get("DATE");
                String pollutant2 = (String) map.get("POLLUTANT");
                String level2 = (String) map.get("LEVEL");
                double lnt3 = (double) map.get("lnt");
                double lon3 = (double) map.get("lon");
                // Station markers pass null for both rankings and, unlike the air branch, a
                // station code.
                CityBottomDialog.newInstance(city2, stationCode, aqi2, level2, date2, pollutant2, null, null, lon3, lnt3)
                        .show(getSupportFragmentManager(), "StationAir");
                break;
            case MARKER_DATA_TYPE_POLLUTION:
                // The pollution bean is filled from the attribute map, and its coordinates are
                // then set from the "lng" and "lat" keys, which must both be present as doubles.
                PollutionBean pollutionBean = EntityUtils.mapToEntity(map, PollutionBean.class);
                //需要设置经纬度
                double lng = (double) map.get("lng");
                double lat = (double) map.get("lat");
                pollutionBean.setLat(lat);
                pollutionBean.setLng(lng);
                PollutionBottomDialog.newInstance(pollutionBean).show(getSupportFragmentManager(), "Pollution");
                break;
        }
    }

    @Override
    public void showWaterStation(List<DrinkingStationBean> drinkingStationBeans) {
        // A null list is ignored and leaves the current markers. An empty list clears them through
        // addWaterMarks.
        if (drinkingStationBeans != null) {
            addWaterMarks(drinkingStationBeans);
        }
    }

    @Override
    public void showNearby(NearbyBean nearbyBean) {
        addNearbyMarks(nearbyBean);
        // The centre marker is added after addNearbyMarks, because that method clears the overlay
        // first and would otherwise remove it.
        addCenterMarker(lon, lnt);
    }

    /**
     * Errors from the presenter are dropped, so a failed query leaves the map as it was.
     */
    @Override
    public void showErrorMsg(int code, String msg) {

    }

    /**
     * Failure messages are dropped too, with no toast or retry.
     */
    @Override
    public void showFailsMsg(String msg) {

    }


    /**
     * Required by MapScaleChangedListener. Scale changes are received but have no effect, so
     * markers keep their size at every scale.
     */
    @Override
    public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {
    }

}
