/*
 * Checks app start-up under Robolectric. The SDK already holds the test Application, the package's
 * launcher intent opens MainActivity, and its buttons show their expected labels.
 */
package com.xl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.xl.sdklibrary.Manager.AppCoreManger;
import com.xlsdk.demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestLaunchesMainActivityWithItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK's Application must already be set before the test runs, since the test itself
        // does nothing to register it.
        assertSame(app, AppCoreManger.getInstance().getApplication());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its views exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("初始化", ((TextView) main.findViewById(R.id.tv_sdk_init)).getText().toString());
        assertEquals("支付", ((TextView) main.findViewById(R.id.iv_sdk_pay)).getText().toString());
        assertEquals("网页跳转", ((TextView) main.findViewById(R.id.tv_jump_app_web)).getText().toString());
    }
}
