/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes.
 */
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.Point;

public abstract class LocationDataSource {

    /** A fix: its position (WGS84) and its horizontal accuracy in metres. */
    public static class Location {
        private final Point position;
        private final double horizontalAccuracy;

        public Location(Point position, double horizontalAccuracy) {
            this.position = position;
            this.horizontalAccuracy = horizontalAccuracy;
        }

        public Point getPosition() {
            return position;
        }

        public double getHorizontalAccuracy() {
            return horizontalAccuracy;
        }
    }
}
