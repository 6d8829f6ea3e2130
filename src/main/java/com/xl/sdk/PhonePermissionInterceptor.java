/*
 * Sample interceptor that checks READ_PHONE_STATE on the game activity, requests it through
 * PermissionController when it is missing, and toasts the answer. PermissionController delivers
 * that answer only once its hook() has been called.
 */
package com.xl.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.xl.sdklibrary.Manager.ActivityCoreManager;
import com.xl.sdklibrary.permisssion.PermissionController;
import com.xl.sdklibrary.utils.ToastUtils;

/**
 * Asks for READ_PHONE_STATE on the current activity and shows the outcome.
 */
public class PhonePermissionInterceptor implements PermissionController.Interceptor {
    private static final PhonePermissionInterceptor interceptor = new PhonePermissionInterceptor();
    /**
     * Set by showPermission and read by onResult, so it holds the activity that made the last
     * request.
     */
    private Activity activity;

    public static PhonePermissionInterceptor getInstance() {
        return interceptor;
    }

    public void showPermission() {
        activity = ActivityCoreManager.getInstance().getGameActivity();
        // Needs the activity stored by XLSdkConfig.onActivityCreated.
        if (activity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showCustomToast(activity, "已有读取手机状态权限");
            return;
        }
        PermissionController.get().request(activity, Manifest.permission.READ_PHONE_STATE, this);
    }

    @Override
    public void onResult(boolean granted) {
        ToastUtils.showCustomToast(activity, granted ? "已授予读取手机状态权限" : "读取手机状态权限被拒绝");
    }
}
