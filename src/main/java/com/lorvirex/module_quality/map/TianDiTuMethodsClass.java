/*
 * Builds ArcGIS WebTiledLayer objects for Tianditu WMTS tiles. Each LayerType pairs a layer code
 * with a tile matrix set. CreateTianDiTuTiledLayer puts both into a GetTile URL template, and the
 * layer fills the {subDomain}, {level}, {row} and {col} placeholders for each tile.
 */
package com.lorvirex.module_quality.map;

import com.esri.arcgisruntime.layers.WebTiledLayer;

import java.util.Arrays;
import java.util.List;

/**
 * 天地图瓦片图层 (WMTS): 每种类型对应一个图层和一种瓦片矩阵
 * (_w 为球面墨卡托, _c 为经纬度/2000坐标系)
 */
public class TianDiTuMethodsClass {

    /**
     * 天地图的开发者密钥
     */
    private static final String KEY = "YOUR_TIANDITU_KEY";

    /**
     * Values WebTiledLayer substitutes for {subDomain}, spreading tile requests over these hosts.
     */
    private static final List<String> SUB_DOMAINS = Arrays.asList("t0", "t1", "t2", "t3", "t4", "t5", "t6", "t7");

    public enum LayerType {
        TIANDITU_VECTOR_MERCATOR("vec", "w"),                         // 矢量
        TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR("cva", "w"),      // 矢量中文注记
        TIANDITU_IMAGE_MERCATOR("img", "w"),                          // 影像
        TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR("cia", "w"),       // 影像中文注记
        TIANDITU_TERRAIN_MERCATOR("ter", "w"),                        // 地形
        TIANDITU_TERRAIN_ANNOTATION_CHINESE_MERCATOR("cta", "w"),     // 地形中文注记
        TIANDITU_VECTOR_2000("vec", "c"),                             // 矢量
        TIANDITU_VECTOR_ANNOTATION_CHINESE_2000("cva", "c"),          // 矢量中文注记
        TIANDITU_IMAGE_2000("img", "c"),
        TIANDITU_IMAGE_ANNOTATION_CHINESE_2000("cia", "c"),
        TIANDITU_TERRAIN_2000("ter", "c"),
        TIANDITU_TERRAIN_ANNOTATION_CHINESE_2000("cta", "c");

        /**
         * The layer code appears both in the host path and in the LAYER parameter; the matrix set
         * appears both as the path suffix and in TILEMATRIXSET.
         */
        final String layer;
        final String tileMatrixSet;

        LayerType(String layer, String tileMatrixSet) {
            this.layer = layer;
            this.tileMatrixSet = tileMatrixSet;
        }
    }

    public static WebTiledLayer CreateTianDiTuTiledLayer(LayerType layerType) {
        // Example: TIANDITU_IMAGE_2000 yields the path img_c with LAYER=img and TILEMATRIXSET=c.
        String url = "http://{subDomain}.tianditu.gov.cn/" + layerType.layer + "_" + layerType.tileMatrixSet
                + "/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=" + layerType.layer
                + "&STYLE=default&TILEMATRIXSET=" + layerType.tileMatrixSet
                + "&FORMAT=tiles&TILEMATRIX={level}&TILEROW={row}&TILECOL={col}&tk=" + KEY;
        return new WebTiledLayer(url, SUB_DOMAINS);
    }
}
