package com.xl.sdklibrary.Manager;

import android.app.Activity;

/**
 * The game's current activity, on which the SDK shows its windows.
 */
public class ActivityCoreManager {
    private static final ActivityCoreManager activityCoreManager = new ActivityCoreManager();
    private Activity gameActivity;

    public static ActivityCoreManager getInstance() {
        return activityCoreManager;
    }

    /**
     * Set from XLSdkConfig.onActivityCreated. Until then getGameActivity returns null.
     */
    public void setGameActivity(Activity gameActivity) {
        this.gameActivity = gameActivity;
    }

    public Activity getGameActivity() {
        return gameActivity;
    }
}
