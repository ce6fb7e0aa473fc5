package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Baidu Map SDK stand-in. */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public int mapType;
    public MapStatus mapStatus;
    public final List<OverlayOptions> overlays = new ArrayList<>();

    public void setMyLocationEnabled(boolean enabled) {}

    public void setIndoorEnable(boolean enabled) {}

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /**
     * Stores the status at once, whereas the SDK animates the map there.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
    }

    public void clear() {
        overlays.clear();
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }
}
