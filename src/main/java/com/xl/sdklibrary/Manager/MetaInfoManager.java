package com.xl.sdklibrary.Manager;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The manifest's meta-data: app id, app key and server address.
 */
public class MetaInfoManager {
    private static final MetaInfoManager metaInfoManager = new MetaInfoManager();

    public static MetaInfoManager getInstance() {
        return metaInfoManager;
    }

    private String getMeta(String key) {
        Application app = AppCoreManger.getInstance().getApplication();
        // A missing key gives the string "null" through String.valueOf. Only a failed package
        // lookup gives "".
        try {
            // aapt stores a numeric value as an int, so it is read as an Object
            return String.valueOf(app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getAppId() {
        return getMeta("XL_APP_ID");
    }

    public String getAppKey() {
        return getMeta("XL_APP_KEY");
    }

    public String getServerUrl() {
        return getMeta("XL_SERVER_URL");
    }
}
