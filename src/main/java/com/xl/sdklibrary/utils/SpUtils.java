/*
 * Reads and writes strings in the private "xl_sdk" SharedPreferences file of the host application.
 */
package com.xl.sdklibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xl.sdklibrary.Manager.AppCoreManger;

public class SpUtils {
    private static SharedPreferences sp() {
        return AppCoreManger.getInstance().getApplication().getSharedPreferences("xl_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key and a key saved as empty both read back as an empty string.
        return sp().getString(key, "");
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
