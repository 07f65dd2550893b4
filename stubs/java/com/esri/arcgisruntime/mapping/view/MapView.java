/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes. The map view draws no tiles: it keeps its map, its
 * viewpoint (centre and scale, within the map's scale limits) and its graphics overlays, draws the
 * overlays' marker symbols and the device location over a plain background, turns WGS84 points
 * into screen positions and back (Web Mercator at the screen's dpi), and identifies the graphics
 * whose symbol lies under a tapped point. Viewpoint changes take effect at once.
 */
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
    private static final double HALF_WORLD = 20037508.34;

    private ArcGISMap map;
    private double centerX;
    private double centerY;
    private double scale = Double.NaN;
    private boolean paused;
    private LocationDisplay locationDisplay;
    private final List<MapScaleChangedListener> scaleListeners = new ArrayList<>();
    private final List<GraphicsOverlay> graphicsOverlays = new ArrayList<GraphicsOverlay>() {
        @Override
        public boolean add(GraphicsOverlay overlay) {
            overlay.mapView = MapView.this;
            postInvalidate();
            return super.add(overlay);
        }
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(234, 240, 228));
    }

    public void setMap(ArcGISMap map) {
        this.map = map;
        Viewpoint viewpoint = map.getInitialViewpoint();
        if (viewpoint != null) {
            setViewpointCenterAsync(viewpoint.getTargetGeometry());
            setViewpointScaleAsync(viewpoint.getTargetScale());
        }
    }

    public ArcGISMap getMap() {
        return map;
    }

    /** The stand-in draws no attribution text. */
    public void setAttributionTextVisible(boolean visible) {
    }

    public List<GraphicsOverlay> getGraphicsOverlays() {
        return graphicsOverlays;
    }

    public LocationDisplay getLocationDisplay() {
        if (locationDisplay == null) {
            locationDisplay = new LocationDisplay(this);
        }
        return locationDisplay;
    }

    public void addMapScaleChangedListener(MapScaleChangedListener listener) {
        scaleListeners.add(listener);
    }

    public void removeMapScaleChangedListener(MapScaleChangedListener listener) {
        scaleListeners.remove(listener);
    }

    public double getMapScale() {
        return scale;
    }

    public ListenableFuture<Boolean> setViewpointCenterAsync(Point center) {
        centerX = mercatorX(center.getX());
        centerY = mercatorY(center.getY());
        invalidate();
        return new DoneFuture<>(true);
    }

    /** Centre and scale in one viewpoint change. */
    public ListenableFuture<Boolean> setViewpointCenterAsync(Point center, double scale) {
        setViewpointCenterAsync(center);
        return setViewpointScaleAsync(scale);
    }

    /** The scale is kept between the map's max scale (nearest) and min scale (farthest). */
    public ListenableFuture<Boolean> setViewpointScaleAsync(double newScale) {
        if (map != null && map.getMinScale() > 0 && newScale > map.getMinScale()) {
            newScale = map.getMinScale();
        }
        if (map != null && map.getMaxScale() > 0 && newScale < map.getMaxScale()) {
            newScale = map.getMaxScale();
        }
        if (newScale != scale) {
            scale = newScale;
            invalidate();
            for (MapScaleChangedListener listener : new ArrayList<>(scaleListeners)) {
                listener.mapScaleChanged(new MapScaleChangedEvent(this));
            }
        }
        return new DoneFuture<>(true);
    }

    /** Ground metres (Web Mercator) per screen pixel at the current scale. */
    private double metersPerPixel() {
        return scale * 0.0254 / getResources().getDisplayMetrics().densityDpi;
    }

    public android.graphics.Point locationToScreen(Point location) {
        double m = metersPerPixel();
        return new android.graphics.Point(
                (int) Math.round(getWidth() / 2.0 + (mercatorX(location.getX()) - centerX) / m),
                (int) Math.round(getHeight() / 2.0 - (mercatorY(location.getY()) - centerY) / m));
    }

    public Point screenToLocation(android.graphics.Point screenPoint) {
        double m = metersPerPixel();
        double x = centerX + (screenPoint.x - getWidth() / 2.0) * m;
        double y = centerY - (screenPoint.y - getHeight() / 2.0) * m;
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / HALF_WORLD * Math.PI))) - 90;
        return new Point(x * 180 / HALF_WORLD, lat, SpatialReferences.getWgs84());
    }

    /**
     * The overlay's graphics whose symbol, grown by the tolerance (dp), holds the screen point,
     * topmost (last added) first, at most maximumResults of them.
     */
    public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlayAsync(
            GraphicsOverlay overlay, android.graphics.Point screenPoint, double tolerance,
            boolean returnPopupsOnly, int maximumResults) {
        int slop = (int) Math.round(tolerance * getResources().getDisplayMetrics().density);
        List<Graphic> found = new ArrayList<>();
        List<Graphic> graphics = overlay.getGraphics();
        // The returnPopupsOnly argument is ignored here, and only Point graphics with a
        // PictureMarkerSymbol can be found, while the library hit-tests every graphic by its drawn
        // symbol and geometry.
        for (int i = graphics.size() - 1; i >= 0 && found.size() < maximumResults; i--) {
            Rect bounds = symbolBounds(graphics.get(i));
            if (bounds != null) {
                bounds.inset(-slop, -slop);
                if (bounds.contains(screenPoint.x, screenPoint.y)) {
                    found.add(graphics.get(i));
                }
            }
        }
        return new DoneFuture<>(new IdentifyGraphicsOverlayResult(found));
    }

    private Rect symbolBounds(Graphic graphic) {
        // Graphics with any other geometry or symbol get no bounds, so this stub neither draws nor
        // identifies them, unlike the library, which renders every graphic.
        if (!(graphic.getGeometry() instanceof Point) || !(graphic.getSymbol() instanceof PictureMarkerSymbol)) {
            return null;
        }
        BitmapDrawable image = ((PictureMarkerSymbol) graphic.getSymbol()).getImage();
        android.graphics.Point at = locationToScreen((Point) graphic.getGeometry());
        int w = image.getBitmap().getWidth() / 2;
        int h = image.getBitmap().getHeight() / 2;
        return new Rect(at.x - w, at.y - h, at.x + w, at.y + h);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        invalidate();
    }

    public void dispose() {
        if (locationDisplay != null) {
            locationDisplay.stop();
        }
        graphicsOverlays.clear();
        scaleListeners.clear();
        map = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused || map == null) {
            return;
        }
        for (GraphicsOverlay overlay : graphicsOverlays) {
            if (overlay.isVisible()) {
                for (Graphic graphic : overlay.getGraphics()) {
                    Rect bounds = symbolBounds(graphic);
                    if (bounds != null) {
                        BitmapDrawable image = ((PictureMarkerSymbol) graphic.getSymbol()).getImage();
                        image.setBounds(bounds);
                        image.draw(canvas);
                    }
                }
            }
        }
        LocationDataSource.Location location = locationDisplay != null ? locationDisplay.shownLocation() : null;
        if (location != null) {
            android.graphics.Point at = locationToScreen(location.getPosition());
            float density = getResources().getDisplayMetrics().density;
            if (locationDisplay.isShowAccuracy()) {
                paint.setColor(Color.argb(60, 30, 136, 229));
                canvas.drawCircle(at.x, at.y, (float) (location.getHorizontalAccuracy() / metersPerPixel()), paint);
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(at.x, at.y, 8 * density, paint);
            paint.setColor(Color.rgb(30, 136, 229));
            canvas.drawCircle(at.x, at.y, 6 * density, paint);
        }
    }

    private static double mercatorX(double longitude) {
        return longitude * HALF_WORLD / 180;
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan((90 + latitude) * Math.PI / 360)) / Math.PI * HALF_WORLD;
    }
}
