package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Baidu Map SDK stand-in. */
public class MarkerOptions extends OverlayOptions {
    public LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Drops the icon, unlike the SDK.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
