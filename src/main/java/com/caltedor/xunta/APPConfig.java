/*
 * Reads the saved username and the isVip and isToll flags through SPUtils, defaulting to empty,
 * false and true, and returns the service_email string resource.
 */
package com.caltedor.xunta;

import com.caltedor.xunta.utils.SPUtils;

public class APPConfig {
    public static String getUserName() {
        return (String) SPUtils.getParam("username", "");
    }

    /** A purchase check: nothing in the app sets it. */
    public static boolean isVip() {
        return (Boolean) SPUtils.getParam("isVip", false);
    }

    public static boolean isToll() {
        return (Boolean) SPUtils.getParam("isToll", true);
    }

    public static String getQQ() {
        return App.getContext().getString(R.string.service_email);
    }
}
