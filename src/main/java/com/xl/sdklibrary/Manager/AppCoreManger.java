package com.xl.sdklibrary.Manager;

import android.app.Application;

/**
 * Keeps the game's Application for the rest of the SDK.
 */
public class AppCoreManger {
    private static final AppCoreManger appCoreManger = new AppCoreManger();
    private Application application;

    public static AppCoreManger getInstance() {
        return appCoreManger;
    }

    /**
     * Until this runs getApplication returns null, and both MetaInfoManager and the common
     * parameters need it.
     */
    public void initApplication(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
