/*
 * Holds the activity registered through exitProxy and finishes it on exit; before one is
 * registered, exit does nothing. LogOutBusiness calls exit.
 */
package com.xl.sdklibrary.proxy;

import android.app.Activity;

/**
 * Keeps the activity that exiting the game ends.
 */
public class ExitProxy {
    private static final ExitProxy exitProxy = new ExitProxy();
    private Activity activity;

    public static ExitProxy getInstance() {
        return exitProxy;
    }

    public void exitProxy(Activity activity) {
        this.activity = activity;
    }

    public void exit() {
        if (activity != null) {
            activity.finish();
        }
    }
}
