/*
 * Runs the demo MainActivity against a local HTTP server and gives subclasses helpers to launch
 * it, tap buttons, wait for answers and drive the login window. The server starts once per test
 * class and stops after it. Tests that stop it themselves must start it again into the same static
 * field. Network results come from other threads, so waits sleep before draining the main looper.
 */
package com.xl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xl.sdklibrary.ui.activity.WebActivity;
import com.xl.stub.StandInServer;
import com.xlsdk.demo.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The demo with the stand-in server running; answers arrive on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class DemoTestBase {
    /**
     * Static, so the BeforeClass and AfterClass methods and every test share one server.
     */
    protected static StandInServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    protected MainActivity launch() {
        // Each launch builds a new MainActivity and replaces both controller and main.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return main = controller.get();
    }

    protected void click(int id) {
        main.findViewById(id).performClick();
    }

    protected static void await(BooleanSupplier done) {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, then fails with "no
        // answer".
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(10);
        }
        assertTrue("no answer", done.getAsBoolean());
    }

    protected static void idle(long millis) {
        try {
            // The sleep gives background request threads time to post their results before the
            // looper is drained.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The url of the next WebActivity started. */
    protected static String openedUrl() {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // started activity in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /** Types an account into the open login window and taps its button. */
    protected static Dialog loginWindow(String name, String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The window's first content child is a layout whose children are the name field, the
        // password field and the button, in that order.
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText(name);
        ((EditText) layout.getChildAt(1)).setText(password);
        layout.getChildAt(2).performClick();
        return dialog;
    }

    /** A new user logs in on a new MainActivity through the login button and window. */
    protected void login(String name) {
        launch();
        click(R.id.iv_sdk_login);
        loginWindow(name, "pw");
        awaitToast("登录成功");
    }
}
