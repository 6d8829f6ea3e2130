/*
 * Builds the exit dialog from the server's exit list. The list's titles appear as plain items,
 * Exit finishes the activity held by ExitProxy, and Log out clears the saved user through
 * LoginBusiness.
 */
package com.xl.sdklibrary.business;

import android.app.Activity;
import android.app.AlertDialog;

import com.xl.sdklibrary.Manager.ActivityCoreManager;
import com.xl.sdklibrary.Manager.EventApiManager;
import com.xl.sdklibrary.proxy.ExitProxy;

public class LogOutBusiness {
    private static final LogOutBusiness logOutBusiness = new LogOutBusiness();

    public static LogOutBusiness getInstance() {
        return logOutBusiness;
    }

    /**
     * 退出对话框：列出退出福利，可退出游戏、注销或取消
     */
    public void showExitDialog() {
        // Read before the request, so the dialog opens on the activity that was current at the
        // time of the call.
        Activity activity = ActivityCoreManager.getInstance().getGameActivity();
        EventApiManager.getInstance().getExitActive(list -> {
            // A null list gives an empty item array, so the buttons still show.
            String[] items = new String[list == null ? 0 : list.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = list.get(i).getTitle();
            }
            new AlertDialog.Builder(activity)
                    .setTitle("退出游戏")
                    .setItems(items, null)
                    .setPositiveButton("退出", (dialog, which) -> ExitProxy.getInstance().exit())
                    .setNeutralButton("注销", (dialog, which) -> LoginBusiness.getInstance().logout())
                    .setNegativeButton("取消", null)
                    .show();
        });
    }
}
