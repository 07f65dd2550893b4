/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes.
 */
package com.esri.arcgisruntime.geometry;

public class SpatialReference {
    private final int wkid;

    private SpatialReference(int wkid) {
        this.wkid = wkid;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid);
    }
}
