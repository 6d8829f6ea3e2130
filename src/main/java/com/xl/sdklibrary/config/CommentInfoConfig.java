/*
 * Builds the parameters sent with requests: the app id from meta-data, Android's ANDROID_ID and
 * the device id the server gave.
 */
package com.xl.sdklibrary.config;

import android.provider.Settings;

import com.xl.sdklibrary.Manager.AppCoreManger;
import com.xl.sdklibrary.Manager.DeviceInfoManager;
import com.xl.sdklibrary.Manager.MetaInfoManager;

import java.util.HashMap;

public class CommentInfoConfig {
    private static final CommentInfoConfig commentInfoConfig = new CommentInfoConfig();

    public static CommentInfoConfig getInstance() {
        return commentInfoConfig;
    }

    /**
     * 公共参数：appid 与设备的 id
     */
    public HashMap<String, Object> getCommonMap() {
        // A new map on each call, so a caller can add its own parameters; NetManager leaves null
        // values out of the form.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appid", MetaInfoManager.getInstance().getAppId());
        map.put("device_id", Settings.Secure.getString(AppCoreManger.getInstance().getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("xl_device_id", DeviceInfoManager.getInstance().getXlDeviceId());
        return map;
    }
}
