/*
 * Keeps settings in the private xunta SharedPreferences file, storing Booleans as booleans and
 * everything else as strings.
 */
package com.caltedor.xunta.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caltedor.xunta.App;

public class SPUtils {
    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("xunta", Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // For example, 5 is saved as "5".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object getParam(String key, Object defaultValue) {
        // The type of the default picks the getter, so reading a key with the other kind of
        // default throws ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp().getBoolean(key, (Boolean) defaultValue);
        }
        return sp().getString(key, String.valueOf(defaultValue));
    }
}
