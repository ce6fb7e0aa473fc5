/*
 * Both navigations need their path registered with ARouter; goViewPath puts the bean in the
 * viewPathBean extra, which JsonServiceImpl turns into JSON.
 */
package com.caltedor.xunta.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltedor.xunta.bean.ViewPathBean;

/** Opens pages of the larger program by their ARouter paths. */
public class JumpUtils {
    public static final String PAY = "/member/pay";
    public static final String VIEW_PATH = "/location/viewPath";

    public static void goPay() {
        ARouter.getInstance().build(PAY).navigation();
    }

    public static void goViewPath(ViewPathBean viewPathBean) {
        ARouter.getInstance().build(VIEW_PATH).withObject("viewPathBean", viewPathBean).navigation();
    }
}
