/*
 * Shows a short toast with the application context, so callers need no activity.
 */
package com.caltedor.xunta.utils;

import android.widget.Toast;

import com.caltedor.xunta.App;

public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
