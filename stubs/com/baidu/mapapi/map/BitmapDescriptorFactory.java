package com.baidu.mapapi.map;

import android.view.View;

/** Baidu Map SDK stand-in. */
public class BitmapDescriptorFactory {
    /**
     * Ignores the view, which the SDK renders into a bitmap.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
