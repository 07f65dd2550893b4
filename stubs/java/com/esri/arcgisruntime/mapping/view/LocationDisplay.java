/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes. The device location comes from Android's LocationManager:
 * startAsync asks every enabled provider for updates (and takes the newest last-known fix); each
 * fix goes to the listeners and is drawn on the map view.
 */
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.location.LocationDataSource;

import java.util.ArrayList;
import java.util.List;

public class LocationDisplay {

    public enum AutoPanMode {
        /**
         * The library's AutoPanMode also has RECENTER, NAVIGATION and COMPASS_NAVIGATION; this
         * stub offers only OFF.
         */
        OFF
    }

    public interface LocationChangedListener {
        void onLocationChanged(LocationChangedEvent locationChangedEvent);
    }

    public static class LocationChangedEvent {
        private final LocationDataSource.Location location;

        LocationChangedEvent(LocationDataSource.Location location) {
            this.location = location;
        }

        public LocationDataSource.Location getLocation() {
            return location;
        }
    }

    private final MapView mapView;
    private final List<LocationChangedListener> listeners = new ArrayList<>();
    private AutoPanMode autoPanMode = AutoPanMode.OFF;
    private boolean showLocation = true;
    private boolean showAccuracy = true;
    private boolean started;
    private LocationDataSource.Location location;
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(android.location.Location fix) {
            onFix(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    LocationDisplay(MapView mapView) {
        this.mapView = mapView;
    }

    private LocationManager locationManager() {
        return (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public ListenableFuture<Void> startAsync() {
        LocationManager manager = locationManager();
        try {
            android.location.Location newest = null;
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 1000, 0, updates, Looper.getMainLooper());
                android.location.Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            started = true;
            if (newest != null) {
                final android.location.Location fix = newest;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onFix(fix);
                    }
                });
            }
            return new DoneFuture<>(null);
        } catch (SecurityException e) {
            return new DoneFuture<>(null, e);
        }
    }

    public void stop() {
        locationManager().removeUpdates(updates);
        started = false;
    }

    private void onFix(android.location.Location fix) {
        if (!started) {
            return;
        }
        location = new LocationDataSource.Location(
                new Point(fix.getLongitude(), fix.getLatitude(), SpatialReferences.getWgs84()), fix.getAccuracy());
        mapView.postInvalidate();
        for (LocationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(new LocationChangedEvent(location));
        }
    }

    /** The fix the map view draws, if location is shown. */
    LocationDataSource.Location shownLocation() {
        return showLocation ? location : null;
    }

    public void addLocationChangedListener(LocationChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * The mode is only stored here and nothing reads it, so the map never follows the location,
     * whereas the library's panning modes keep the view on the device position.
     */
    public void setAutoPanMode(AutoPanMode autoPanMode) {
        this.autoPanMode = autoPanMode;
    }

    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
    }

    public boolean isShowAccuracy() {
        return showAccuracy;
    }

    public void setShowAccuracy(boolean showAccuracy) {
        this.showAccuracy = showAccuracy;
    }
}
