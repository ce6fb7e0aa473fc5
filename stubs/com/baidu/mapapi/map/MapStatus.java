/*
 * Holds a map center and zoom, set through a chained builder.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** Baidu Map SDK stand-in. */
public class MapStatus {
    public LatLng target;
    public float zoom;

    public static class Builder {
        private final MapStatus status = new MapStatus();

        public Builder target(LatLng target) {
            status.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            status.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return status;
        }
    }
}
