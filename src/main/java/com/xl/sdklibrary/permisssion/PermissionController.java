package com.xl.sdklibrary.permisssion;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Asks for a permission on an activity and hands the activity's result (BaseActivity passes it on)
 * to the interceptor that asked.
 */
public class PermissionController {
    public interface Interceptor {
        void onResult(boolean granted);
    }

    private static final PermissionController permissionController = new PermissionController();
    /**
     * Until hook() is called, results are dropped, even for requests made here.
     */
    private boolean hooked;
    private Interceptor interceptor;

    public static PermissionController get() {
        return permissionController;
    }

    /**
     * 接管权限结果：此后 BaseActivity 收到的结果交给发起请求的 interceptor
     */
    public void hook() {
        hooked = true;
    }

    public void request(Activity activity, String permission, Interceptor interceptor) {
        // One request at a time. A second request replaces the first one's interceptor, which then
        // gets no result.
        this.interceptor = interceptor;
        // The request code is fixed at 1 and is not checked when the result comes back.
        activity.requestPermissions(new String[]{permission}, 1);
    }

    public void onRequestPermissionsResult(int[] grantResults) {
        if (hooked && interceptor != null) {
            // An empty result, as when the request is interrupted, counts as denied.
            interceptor.onResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
            // Cleared so that an interceptor gets at most one result.
            interceptor = null;
        }
    }
}
