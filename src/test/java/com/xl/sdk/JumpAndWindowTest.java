/*
 * Drives the demo's jump buttons, gift window, floating view and phone-permission button on a
 * fresh MainActivity. It checks toasts, started activities, dialogs and view state.
 */
package com.xl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.xl.sdklibrary.Manager.BusinessManager;
import com.xl.sdklibrary.ui.activity.WebActivity;
import com.xl.sdklibrary.utils.ConstantUtils;
import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xlsdk.demo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

public class JumpAndWindowTest extends DemoTestBase {

    @Test
    public void h5LinkOpensInWebActivity() {
        launch();
        click(R.id.tv_jump_h5);
        // With the link field empty, the button only shows a toast.
        assertEquals("请先输入h5链接", ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.xl_et_h5_link)).setText("http://localhost:8765/page/h5");
        click(R.id.tv_jump_h5);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is built into a real WebActivity to check that the url reaches the
        // WebView, which is its layout's second child.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://localhost:8765/page/h5", shadowOf((WebView) layout.getChildAt(1)).getLastLoadedUrl());
    }

    @Test
    public void jumpsOpenInitsLinks() {
        // Cleared first because the static field may still hold links from an earlier test's init.
        ConstantUtils.webLinkVo = null;
        launch();
        click(R.id.tv_jump_app_security);
        assertEquals("暂无链接，请先初始化", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_sdk_init);
        awaitToast("初始化成功");
        Set<String> pages = new HashSet<>();
        // Each tap must start a WebActivity. Collecting the urls in a set and expecting four shows
        // that the four buttons open different pages.
        for (int id : new int[]{R.id.tv_jump_app_security, R.id.tv_jump_app_charge, R.id.tv_jump_app_service_center, R.id.tv_jump_app_feedback}) {
            click(id);
            pages.add(openedUrl());
        }
        assertEquals(4, pages.size());
        click(R.id.tv_jump_app_web);
        assertEquals("https://www.baidu.com", openedUrl());
    }

    @Test
    public void giftWindowListsTheUsersGifts() {
        launch();
        click(R.id.tv_show_window);
        // Before login, a toast answers the tap.
        awaitToast("请先登录");
        login("jay");
        click(R.id.tv_show_window);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog window = ShadowAlertDialog.getLatestAlertDialog();
        // The first gift line is the name and code joined by a full-width colon, and the code ends
        // with the user's uid.
        assertEquals("新手礼包：NEW" + UserInfoJsonUtils.getInstance().getUserVo().getUid(), shadowOf(window).getItems()[0]);
    }

    @Test
    public void floatViewFollowsLoginCallsAndLifecycle() {
        login("kim");
        ViewGroup content = main.findViewById(android.R.id.content);
        // After login, the floating view is added as content's second child. Its child 1 is the
        // bubble text, which is filled in asynchronously.
        ViewGroup floatView = (ViewGroup) content.getChildAt(1);
        await(() -> "kim，你有2个礼包可领取".equals(((TextView) floatView.getChildAt(1)).getText().toString()));
        // hiddenFloatView only hides the view, showFloatView shows it again, and dismissFloatView
        // detaches it.
        BusinessManager.getInstance().hiddenFloatView();
        assertEquals(View.GONE, floatView.getVisibility());
        BusinessManager.getInstance().showFloatView(main);
        assertEquals(View.VISIBLE, floatView.getVisibility());
        BusinessManager.getInstance().dismissFloatView();
        assertNull(floatView.getParent());
        // A resume after dismissal adds a new visible view, pause hides it, and destroy detaches
        // it.
        controller.pause().resume();
        View again = content.getChildAt(1);
        assertEquals(View.VISIBLE, again.getVisibility());
        controller.pause();
        assertEquals(View.GONE, again.getVisibility());
        controller.stop().destroy();
        assertNull(again.getParent());
    }

    @Test
    public void phoneButtonAsksForReadPhoneState() {
        launch();
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        // The first tap without the permission asks for READ_PHONE_STATE. Results are fed back by
        // hand, since nothing answers the request in a test.
        click(R.id.tv_read_phone);
        assertEquals(phone[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(1, phone, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("已授予读取手机状态权限", ShadowToast.getTextOfLatestToast());
        click(R.id.tv_read_phone);
        main.onRequestPermissionsResult(1, phone, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("读取手机状态权限被拒绝", ShadowToast.getTextOfLatestToast());
        // Saved to prove that once the permission is granted, a tap shows a toast and makes no new
        // request.
        Object asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(phone);
        click(R.id.tv_read_phone);
        assertEquals("已有读取手机状态权限", ShadowToast.getTextOfLatestToast());
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }
}
