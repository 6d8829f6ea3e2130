/*
 * Sample Application that hands itself to the SDK in onCreate, before any activity starts.
 */
package com.xl.sdk;

import android.app.Application;

import com.xl.sdklibrary.XLSdkConfig;

public class DemoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        XLSdkConfig.initApp(this);
    }
}
