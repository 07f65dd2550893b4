/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes. x is the longitude and y the latitude in
 * WGS84.
 */
package com.esri.arcgisruntime.geometry;

public class Point extends Geometry {
    private final double x;
    private final double y;

    public Point(double x, double y) {
        this(x, y, null);
    }

    public Point(double x, double y, SpatialReference spatialReference) {
        super(spatialReference);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
