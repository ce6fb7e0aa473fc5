/*
 * Holds one latitude and longitude pair exactly as given.
 */
package com.baidu.mapapi.model;

/** Baidu Map SDK stand-in. */
public class LatLng {
    public final double latitude, longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
