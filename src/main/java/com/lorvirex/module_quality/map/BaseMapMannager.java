/*
 * Builds an ArcGIS Basemap for a chosen map kind by pairing a tiled base layer with a matching
 * Chinese annotation layer, both obtained from TianDiTuMethodsClass. updtaBaseMapType chooses the
 * layer pair from the enum value, wraps the base layer in a Basemap and appends the annotation
 * layer. Last, it gives both layers one request configuration carrying a referer header. Only the
 * six TIANDITU values produce a Basemap; every other value returns null.
 */
package com.lorvirex.module_quality.map;

import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.mapping.Basemap;

/**
 * 底图管理器
 */
public class BaseMapMannager {

    /**
     * Covers three map kinds (vector, image, terrain), each in a Mercator and a 2000 variant, plus
     * the Google kinds; updtaBaseMapType builds layers only for the TIANDITU constants.
     */
    public static enum BaseMapType {
        TIANDITU_VECTOR_MERCATOR,                 // 天地图矢量地图
        TIANDITU_IMAGE_MERCATOR,                  // 天地图影像地图
        TIANDITU_TERRAIN_MERCATOR,                // 天地图地形地图
        TIANDITU_VECTOR_2000,                     // 天地图矢量地图（2000坐标系）
        TIANDITU_IMAGE_2000,                      // 天地图影像地图（2000坐标系）
        TIANDITU_TERRAIN_2000,                    // 天地图地形地图（2000坐标系）
        VECTOR_GOOGLE_MAP,                        // 谷歌矢量地图
        IMAGE_GOOGLE_MAP,                         // 谷歌影像地图
        TERRAIN_GOOGLE_MAP,                       // 谷歌地形地图
        ANNOTATION_GOOGLE_MAP                     // 谷歌标注
    }

    /**
     * Each handled branch creates the base layer first and passes it to the Basemap constructor,
     * then appends the annotation layer to the base layer list, so the labels come after the
     * imagery in that list. For a Google value or null, no branch matches and the method returns
     * null.
     */
    public static Basemap updtaBaseMapType(BaseMapType baseMapType) {
        WebTiledLayer webTiledLayer = null;
        WebTiledLayer markWebTiledLayer = null;
        Basemap baseMap = null;
        if (baseMapType == BaseMapType.TIANDITU_VECTOR_MERCATOR) {
            webTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_VECTOR_MERCATOR);
            baseMap = new Basemap(webTiledLayer);
            markWebTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_MERCATOR);
            baseMap.getBaseLayers().add(markWebTiledLayer);
        } else if (baseMapType == BaseMapType.TIANDITU_IMAGE_MERCATOR) {
            webTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_IMAGE_MERCATOR);
            baseMap = new Basemap(webTiledLayer);
            markWebTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_IMAGE_ANNOTATION_CHINESE_MERCATOR);
            baseMap.getBaseLayers().add(markWebTiledLayer);
        } else if (baseMapType == BaseMapType.TIANDITU_TERRAIN_MERCATOR) {
            webTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_TERRAIN_MERCATOR);
            baseMap = new Basemap(webTiledLayer);
            markWebTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_TERRAIN_ANNOTATION_CHINESE_MERCATOR);
            baseMap.getBaseLayers().add(markWebTiledLayer);
        } else if (baseMapType == BaseMapType.TIANDITU_VECTOR_2000) {
            webTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_VECTOR_2000);
            baseMap = new Basemap(webTiledLayer);
            markWebTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_VECTOR_ANNOTATION_CHINESE_2000);
            baseMap.getBaseLayers().add(markWebTiledLayer);
        } else if (baseMapType == BaseMapType.TIANDITU_IMAGE_2000) {
            webTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_IMAGE_2000);
            baseMap = new Basemap(webTiledLayer);
            markWebTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_IMAGE_ANNOTATION_CHINESE_2000);
            baseMap.getBaseLayers().add(markWebTiledLayer);
        } else if (baseMapType == BaseMapType.TIANDITU_TERRAIN_2000) {
            webTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_TERRAIN_2000);
            baseMap = new Basemap(webTiledLayer);
            markWebTiledLayer = TianDiTuMethodsClass.CreateTianDiTuTiledLayer(TianDiTuMethodsClass.LayerType.TIANDITU_TERRAIN_ANNOTATION_CHINESE_2000);
            baseMap.getBaseLayers().add(markWebTiledLayer);
        }
        // One configuration object is shared by both layers, so the same header goes with the tile
        // requests of the base layer and the annotation layer alike.
        RequestConfiguration requestConfiguration = new RequestConfiguration();
        requestConfiguration.getHeaders().put("referer", "http://map.tianditu.gov.cn/");
        // These null checks cover unmatched values, where neither layer was created and the
        // configuration is simply discarded.
        if (webTiledLayer != null) {
            webTiledLayer.setRequestConfiguration(requestConfiguration);
        }
        if (markWebTiledLayer != null) {
            markWebTiledLayer.setRequestConfiguration(requestConfiguration);
        }
        return baseMap;
    }

}
