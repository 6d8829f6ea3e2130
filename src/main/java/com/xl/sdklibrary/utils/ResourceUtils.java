/*
 * Resolves resource ids at run time from a name and a type, looked up in the package of the
 * Application held by AppCoreManger.
 */
package com.xl.sdklibrary.utils;

import android.app.Application;

import com.xl.sdklibrary.Manager.AppCoreManger;

/**
 * Looks resources up by name, so the SDK needs no R of its own.
 */
public class ResourceUtils {
    private static final ResourceUtils resourceUtils = new ResourceUtils();

    public static ResourceUtils getInstance() {
        return resourceUtils;
    }

    private int getId(String name, String type) {
        Application app = AppCoreManger.getInstance().getApplication();
        // getIdentifier returns 0 when no such resource exists; getString then throws, and
        // inflating layout 0 fails.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    public String getString(String name) {
        return AppCoreManger.getInstance().getApplication().getString(getId(name, "string"));
    }

    public int getLayout(String name) {
        return getId(name, "layout");
    }
}
