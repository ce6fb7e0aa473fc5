package com.baidu.mapapi.map;

/** Baidu Map SDK stand-in. */
public class MapStatusUpdate {
    MapStatus status;
}
