/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes. A basemap, operational layers, the start
 * viewpoint and the scale limits (min scale: farthest out; max scale: farthest in).
 */
package com.esri.arcgisruntime.mapping;

public class ArcGISMap {
    private Basemap basemap;
    private final LayerList operationalLayers = new LayerList();
    private Viewpoint initialViewpoint;
    private double minScale;
    private double maxScale;

    public ArcGISMap(Basemap basemap) {
        this.basemap = basemap;
    }

    public void setBasemap(Basemap basemap) {
        this.basemap = basemap;
    }

    public LayerList getOperationalLayers() {
        return operationalLayers;
    }

    public Viewpoint getInitialViewpoint() {
        return initialViewpoint;
    }

    public void setInitialViewpoint(Viewpoint initialViewpoint) {
        this.initialViewpoint = initialViewpoint;
    }

    public double getMinScale() {
        return minScale;
    }

    public void setMinScale(double minScale) {
        this.minScale = minScale;
    }

    public double getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(double maxScale) {
        this.maxScale = maxScale;
    }
}
