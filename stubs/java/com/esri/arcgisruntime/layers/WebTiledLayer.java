/*
 * Stand-in for ArcGIS Runtime for Android (com.esri.arcgisruntime), which no registry here serves:
 * only the calls this project makes. A tile layer from a URL template with
 * {subDomain}, {level}, {row} and {col}; the stand-in's map fetches and draws no tiles.
 */
package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.io.RequestConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WebTiledLayer extends Layer {
    private final String templateUri;
    private final List<String> subDomains = new ArrayList<>();
    private RequestConfiguration requestConfiguration;

    public WebTiledLayer(String templateUri, Iterable<String> subDomains) {
        this.templateUri = templateUri;
        for (String subDomain : subDomains) {
            this.subDomains.add(subDomain);
        }
    }

    public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        this.requestConfiguration = requestConfiguration;
    }
}
