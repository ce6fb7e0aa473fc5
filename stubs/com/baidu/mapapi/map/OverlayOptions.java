package com.baidu.mapapi.map;

/** Baidu Map SDK stand-in. */
public abstract class OverlayOptions {
}
