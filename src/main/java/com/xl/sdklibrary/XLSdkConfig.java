/*
 * Static entry points the game calls. Each business call goes straight to the BusinessManager
 * singleton, and the onActivity methods are lifecycle events the game forwards from its own
 * activity. initApp belongs in Application.onCreate, as DemoApplication does, and
 * onActivityCreated stores the activity that the login dialog, the exit dialog and the float view
 * read.
 */
package com.xl.sdklibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.xl.sdklibrary.Manager.ActivityCoreManager;
import com.xl.sdklibrary.Manager.BusinessManager;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.sdklibrary.vo.PayInfoVo;
import com.xl.sdklibrary.vo.RoleInfoVo;

/**
 * What the game calls: each call goes to BusinessManager; the game forwards its activity's
 * lifecycle here.
 */
public class XLSdkConfig {

    /**
     * Must run before the other calls, because it hands the Application to BusinessManager.
     */
    public static void initApp(Application application) {
        BusinessManager.getInstance().initApp(application);
    }

    public static void sdkInit(Activity activity, SdkEventListener listener) {
        BusinessManager.getInstance().initSdk(activity, listener);
    }

    public static void sdkLogin(Activity activity, SdkEventListener listener) {
        BusinessManager.getInstance().userLogin(activity, listener);
    }

    public static void createRole(RoleInfoVo roleInfoVo, SdkEventListener listener) {
        BusinessManager.getInstance().createRole(roleInfoVo, listener);
    }

    public static void roleUpdate(RoleInfoVo roleInfoVo, SdkEventListener listener) {
        BusinessManager.getInstance().roleUpdate(roleInfoVo, listener);
    }

    public static void sdkPay(Activity activity, PayInfoVo payInfoVo, SdkEventListener listener) {
        BusinessManager.getInstance().sdkPay(activity, payInfoVo, listener);
    }

    public static void sdkLogOut(SdkEventListener listener) {
        BusinessManager.getInstance().sdkLogOut(listener);
    }

    public static void sdkExit() {
        BusinessManager.getInstance().sdkExit();
    }

    public static void onActivityCreated(Activity activity) {
        // Overwrites the stored activity, so dialogs open on the most recently created one.
        ActivityCoreManager.getInstance().setGameActivity(activity);
    }

    public static void onActivityStarted(Activity activity) {
        // nothing to do in this SDK
    }

    public static void onActivityResumed(Activity activity) {
        // Only a saved user gets the float view, so the view stays off the login screen until a
        // login succeeds.
        if (UserInfoJsonUtils.getInstance().getUserVo() != null) {
            BusinessManager.getInstance().showFloatView(activity);
        }
    }

    public static void onActivityPaused(Activity activity) {
        // The view is hidden, not removed, so resuming the same activity shows it again.
        BusinessManager.getInstance().hiddenFloatView();
    }

    public static void onActivityStopped(Activity activity) {
        // nothing to do in this SDK
    }

    public static void onActivityDestroyed(Activity activity) {
        // Removes the view from its activity, so a later resume builds a new one.
        BusinessManager.getInstance().dismissFloatView();
    }

    public static void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // nothing to do in this SDK
    }
}
