/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes. Graphics drawn over the map; a change
 * redraws the map view that shows the overlay.
 */
package com.esri.arcgisruntime.mapping.view;

import java.util.ArrayList;
import java.util.List;

public class GraphicsOverlay {
    MapView mapView;
    private boolean visible = true;
    private final List<Graphic> graphics = new ArrayList<Graphic>() {
        @Override
        public boolean add(Graphic graphic) {
            changed();
            return super.add(graphic);
        }

        @Override
        public void clear() {
            changed();
            super.clear();
        }
    };

    public List<Graphic> getGraphics() {
        return graphics;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    private void changed() {
        if (mapView != null) {
            mapView.postInvalidate();
        }
    }
}
