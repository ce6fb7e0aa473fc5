/*
 * Writes a message to the error log under the tag xunta.
 */
package com.caltedor.xunta.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("xunta", message);
    }
}
