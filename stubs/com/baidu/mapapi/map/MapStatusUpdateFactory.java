/*
 * Wraps a given map status in an update object.
 */
package com.baidu.mapapi.map;

/** Baidu Map SDK stand-in. */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        MapStatusUpdate update = new MapStatusUpdate();
        update.status = status;
        return update;
    }
}
