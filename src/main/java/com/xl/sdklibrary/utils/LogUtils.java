/*
 * Writes error logs under the tag XLSdk, but only after setIsDebug(true); the flag starts false.
 */
package com.xl.sdklibrary.utils;

import android.util.Log;

public class LogUtils {
    private static boolean isDebug;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void e(String msg) {
        if (isDebug) {
            Log.e("XLSdk", msg);
        }
    }
}
