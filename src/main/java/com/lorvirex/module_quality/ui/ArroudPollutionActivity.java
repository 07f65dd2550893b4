/*
 * Shows a map of pollution sources around a longitude and latitude passed in the intent. initViews
 * attaches the presenter, reads the coordinates, builds the map and the shared markerOverlay in
 * setupMap, then asks the presenter for nearby data. The presenter answers through showNearby,
 * which plots one marker per pollution source and then the centre marker. A confirmed single tap
 * identifies the topmost graphic under the finger in markerOverlay and opens a bottom dialog
 * chosen by that graphic's "DataType" attribute. setupMap must run before any marker is added,
 * because markerOverlay is created there.
 */
package com.lorvirex.module_quality.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.LayerList;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.DefaultMapViewOnTouchListener;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedEvent;
import com.esri.arcgisruntime.mapping.view.MapScaleChangedListener;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.lorvirex.module_quality.R;
import com.lorvirex.module_quality.R2;
import com.lorvirex.module_quality.data.entity.NearbyBean;
import com.lorvirex.module_quality.data.entity.PollutionBean;
import com.lorvirex.module_quality.dialog.PollutionBottomDialog;
import com.lorvirex.module_quality.dialog.WaterBottomDialog;
import com.lorvirex.module_quality.map.BaseMapMannager;
import com.lorvirex.module_quality.presenter.AroundPollutionContract;
import com.lorvirex.module_quality.presenter.AroundPollutionPresenter;
import com.x.lib_common.base.BaseActivity;
import com.x.lib_common.utils.EntityUtils;
import com.x.lib_common.widget.topbar.TopBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class ArroudPollutionActivity extends BaseActivity implements AroundPollutionContract.View, MapScaleChangedListener {

    /**
     * Values stored under the "DataType" graphic attribute and switched on in handleMarkerClick;
     * addPullutionMarker sets POLLUTION, and handleMarkerClick also has branches for WATER and
     * AIR.
     */
    public static final int MARKER_DATA_TYPE_WATER = 1;
    public static final int MARKER_DATA_TYPE_AIR = 2;
    public static final int MARKER_DATA_TYPE_AIR_STATION = 3;
    public static final int MARKER_DATA_TYPE_POLLUTION = 4;
    public static final int MARKER_DATA_TYPE_POLLUTION_NUM = 5;
    /**
     * Intent extra keys, read back with getDoubleExtra in initViews.
     */
    public static final String LON = "lon";
    public static final String LNT = "lnt";
    @BindView(R2.id.ac_arroud_pollution_topbar)
    TopBarLayout acArroudPollutionTopbar;
    @BindView(R2.id.ac_arroud_pollution_mapView)
    MapView acArroudPollutionMapView;

    AroundPollutionPresenter presenter;

    LayerList operationalLayers;
    double lon;
    double lnt;
    /**
     * Holds both the pollution markers and the centre marker, and is the only overlay searched
     * when the map is tapped.
     */
    GraphicsOverlay markerOverlay;

    public static void start(Context context, double lon, double lnt) {
        Intent starter = new Intent(context, ArroudPollutionActivity.class);
        starter.putExtra(LON, lon);
        starter.putExtra(LNT, lnt);
        context.startActivity(starter);
    }

    /**
     * Passes no coordinates, so initViews reads lon and lnt as 0 and showNearby later centres the
     * map on (0, 0).
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ArroudPollutionActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.quality_activity_arroud_pollution;
    }

    @Override
    protected void initViews() {
        presenter=new AroundPollutionPresenter();
        presenter.attachView(this,this);

        acArroudPollutionTopbar.setTitle("附近污染源");
        acArroudPollutionTopbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra falls back to 0.
        lon = getIntent().getDoubleExtra(LON, 0);
        lnt = getIntent().getDoubleExtra(LNT, 0);

        setupMap();


        // Runs after setupMap because the reply lands in showNearby, which adds graphics to
        // markerOverlay.
        presenter.getNearby(lon,lnt,"30");
    }

    private void addCenterMarker(double lon, double lnt) {
        // Longitude is the x value and latitude the y value, in WGS84.
        Point pointFrom = new Point(lon, lnt, SpatialReferences.getWgs84());
        Drawable dr = getResources().getDrawable(R.mipmap.icon_marker);
        // The cast requires the mipmap to load as a BitmapDrawable; any other Drawable type throws
        // ClassCastException.
        PictureMarkerSymbol ps = new PictureMarkerSymbol((BitmapDrawable) dr);
        Graphic graphicStart = new Graphic(pointFrom, ps);
        markerOverlay.getGraphics().add(graphicStart);
        acArroudPollutionMapView.setViewpointCenterAsync(pointFrom);
    }

    private void setupMap() {
        if (acArroudPollutionMapView != null) {
            Basemap basemap= BaseMapMannager.updtaBaseMapType(BaseMapMannager.BaseMapType.TIANDITU_VECTOR_2000);
            ArcGISMap map = new ArcGISMap(basemap);
            // Viewpoint takes latitude, then longitude, then scale; this view holds only until
            // addCenterMarker recentres on the requested point.
            map.setInitialViewpoint(new Viewpoint(30.679925, 104.067894, 2000000));
            acArroudPollutionMapView.setMap(map);
            acArroudPollutionMapView.setAttributionTextVisible(false);
            operationalLayers = map.getOperationalLayers();
        }
        // The overlay is added to the map view so its graphics are drawn and can be found by
        // identifyGraphicsOverlayAsync.
        markerOverlay = new GraphicsOverlay();
        acArroudPollutionMapView.getGraphicsOverlays().add(markerOverlay);
        acArroudPollutionMapView.setOnTouchListener(new DefaultMapViewOnTouchListener(ArroudPollutionActivity.this, acArroudPollutionMapView) {
            @Override
            public boolean onMultiPointerTap(MotionEvent motionEvent) {
                return super.onMultiPointerTap(motionEvent);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent motionEvent) {
                return super.onDoubleTapEvent(motionEvent);
            }

            // Only confirmed single taps look for markers; double taps and multi-pointer taps keep
            // the default navigation handling.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                android.graphics.Point screenPoint =
                        new android.graphics.Point(Math.round(event.getX()), Math.round(event.getY()));
                onMarkerClick(screenPoint);
                return true;
            }
        });
        acArroudPollutionMapView.addMapScaleChangedListener(this);
    }

    /**
     * Each bean becomes a graphic whose attributes are the bean's fields plus "DataType" = 4.
     * Because putAll runs after put, a bean field named "DataType" would overwrite it. A control
     * level of "国控" or any unmatched value gets icon_marker_gk, and "省控" gets icon_marker_sk. A
     * null list adds nothing.
     */
    private void addPullutionMarker(List<PollutionBean> pollutionEntity) {
        if(pollutionEntity==null){
            return;
        }
        for (PollutionBean bean : pollutionEntity) {
            Point pointFrom = new Point(bean.getLng(), bean.getLat(), SpatialReferences.getWgs84());
            Drawable drawable;
            if("国控".equals(bean.getControllevel())){
                 drawable = getResources().getDrawable(R.mipmap.icon_marker_gk);
            }else if("省控".equals(bean.getControllevel())){
                 drawable = getResources().getDrawable(R.mipmap.icon_marker_sk);
            }else {
                 drawable = getResources().getDrawable(R.mipmap.icon_marker_gk);
            }

            PictureMarkerSymbol ps = new PictureMarkerSymbol((BitmapDrawable) drawable);
            Map<String, Object> attr = EntityUtils.entityToMap(bean);
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("DataType", MARKER_DATA_TYPE_POLLUTION);
            attributes.putAll(attr);
            Graphic graphicStart = new Graphic(pointFrom, attributes, ps);
            markerOverlay.getGraphics().add(graphicStart);
        }
    }

    @Override
    public void mapScaleChanged(MapScaleChangedEvent mapScaleChangedEvent) {

    }

    @Override
    public void showNearby(NearbyBean result) {
        // A null result skips the pollution markers, but the centre marker is still added and the
        // map still recentres.
        if (result!=null) {
            addPullutionMarker(result.getPollutionSource());
        }
        addCenterMarker(lon, lnt);
    }

    @Override
    public void showFailsMsg(String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Searches markerOverlay within 5 pixels of the tap, with popups not required and at most 1
     * result. The done listener runs once the future completes, so get() does not block. A tap on
     * empty map finds no graphic and does nothing. On a hit, the map centres on the tapped
     * location rather than on the marker's own point.
     */
    private void onMarkerClick(android.graphics.Point screenPoint) {
        Point clickPoint = acArroudPollutionMapView.screenToLocation(screenPoint);
        final ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphic = acArroudPollutionMapView.identifyGraphicsOverlayAsync(markerOverlay, screenPoint, 5, false, 1);

        identifyGraphic.addDoneListener(new Runnable() {
            @Override
            public void run() {
                try {
                    IdentifyGraphicsOverlayResult result = identifyGraphic.get();
                    List<Graphic> graphics = result.getGraphics();
                    if (!graphics.isEmpty()) {
                        Graphic graphic = graphics.get(0);
                        Map<String, Object> attributes = graphic.getAttributes();
                        acArroudPollutionMapView.setViewpointCenterAsync(clickPoint);
                        handleMarkerClick(attributes);
                    }
                } catch (InterruptedException | ExecutionException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
    private void handleMarkerClick(Map<String, Object> attributes) {
        // The centre marker carries no "DataType": a tap on it opens nothing.
        if (!attributes.containsKey("DataType")) return;
        // The cast unboxes the value, so "DataType" must hold an Integer; addPullutionMarker
        // stores the int constant autoboxed.
        int dataType = (int) attributes.get("DataType");
        switch (dataType) {
            case MARKER_DATA_TYPE_AIR:
                break;
            case MARKER_DATA_TYPE_POLLUTION:
                // After rebuilding the bean, lat and lng are overwritten with the values under
                // "lat" and "lng"; those casts require Double values.
                PollutionBean pollutionBean = EntityUtils.mapToEntity(attributes, PollutionBean.class);
                Double station_lng = (Double) attributes.get("lng");
                Double station_lat = (Double) attributes.get("lat");
                pollutionBean.setLat(station_lat);
                pollutionBean.setLng(station_lng);
                PollutionBottomDialog.newInstance(pollutionBean).show(getSupportFragmentManager(),"Pollution");
                break;
            // Each field is read by key and cast to its type; a missing key passes null to the
            // dialog.
            case MARKER_DATA_TYPE_WATER:
                String pollutants_num = (String) attributes.get(WaterDetailsActivity.POLLUTANTS_NUM);
                String pollutants = (String) attributes.get("pollutants");
                String level = (String) attributes.get("level");
                String date = (String) attributes.get("date");
                String address = (String) attributes.get("address");
                String name = (String) attributes.get("POINT_NAME");
                Double lng = (Double) attributes.get("lng");
                Double lat = (Double) attributes.get("lat");
                WaterBottomDialog.newInstance(name,address,level, pollutants, pollutants_num, date, lat, lng)
                        .show(getSupportFragmentManager(),"Water");
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The map is released before super.onDestroy(), whose unbind sets the field to null.
        if (acArroudPollutionMapView != null) {
            acArroudPollutionMapView.removeMapScaleChangedListener(this);
            acArroudPollutionMapView.dispose();
        }
        super.onDestroy();
        // The presenter is detached only after super.onDestroy() has finished.
        if(presenter!=null)
        presenter.detachView();
    }
}
