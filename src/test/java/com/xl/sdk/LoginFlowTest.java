/*
 * Walks the demo's init, login window, history login, exit dialog and coupon page through button
 * taps, with the server answering over HTTP.
 */
package com.xl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.stub.StandInServer;
import com.xlsdk.demo.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginFlowTest extends DemoTestBase {

    @Test
    public void initSucceedsAndReportsAStoppedServer() throws Exception {
        launch();
        click(R.id.tv_sdk_init);
        awaitToast("初始化成功");
        // Stopping the server turns the next init into a failure. The finally block restarts it so
        // later tests in the class still have one.
        server.stop();
        try {
            click(R.id.tv_sdk_init);
            await(() -> ShadowToast.getTextOfLatestToast().startsWith("初始化失败,"));
            // "初始化失败," is six characters, so a length above 6 means a reason was appended.
            assertTrue(ShadowToast.getTextOfLatestToast().length() > 6);
        } finally {
            server = StandInServer.start();
        }
    }

    @Test
    public void loginWindowLogsInAndStaysOpenOnAWrongPassword() {
        login("bob");
        // A successful login closes the window.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the stored user makes the next tap open the window instead of logging in by
        // history.
        UserInfoJsonUtils.getInstance().clearUserVo();
        click(R.id.iv_sdk_login);
        Dialog window = loginWindow("bob", "wrong");
        awaitToast("登录失败,密码错误");
        assertTrue(window.isShowing());
    }

    @Test
    public void nextLaunchLogsInByHistoryWithoutAWindow() {
        login("cat");
        Dialog window = ShadowDialog.getLatestDialog();
        // Reset so that the next wait needs a new success toast, not the one from the first login.
        ShadowToast.reset();
        launch();
        click(R.id.iv_sdk_login);
        awaitToast("登录成功");
        // No new dialog was shown, so the second login used the stored user.
        assertEquals(window, ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitDialogLogsOutOrExits() {
        login("dan");
        Dialog window = ShadowDialog.getLatestDialog();
        click(R.id.iv_sdk_logout);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("明日登录领取双倍奖励", shadowOf(exit).getItems()[0]);
        // The neutral button logs out: the stored user is gone and a new login window is showing.
        exit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertNull(UserInfoJsonUtils.getInstance().getUserVo());
        assertNotSame(window, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back opens a second alert, whose positive button finishes the activity.
        main.onBackPressed();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != exit);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void couponPageOpensAfterLogin() {
        launch();
        click(R.id.tv_sdk_init);
        awaitToast("初始化成功");
        click(R.id.iv_sdk_login);
        loginWindow("eve", "pw");
        awaitToast("登录成功");
        assertTrue(openedUrl().endsWith("page/coupon"));
    }
}
