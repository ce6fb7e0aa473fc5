/*
 * Keeps the application context in a static field when the app starts, for helpers that have no
 * activity, and initialises ARouter; getContext is null until onCreate runs.
 */
package com.caltedor.xunta;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class App extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ARouter.init(this);
    }
}
