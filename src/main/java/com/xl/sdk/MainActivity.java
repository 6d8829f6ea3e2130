/*
 * A demo screen that sends button taps to XLSdkConfig calls (init, login, pay, logout, exit) and
 * to other SDK entry points: the permission prompt, the web page, the gift code window and the
 * jumper pages. All SDK results come back through one shared listener, which shows toasts and
 * starts login again after logout. Paying depends on the static role that RoleUpdateActivity fills
 * in, so a role must be created or updated there first. Every lifecycle callback is passed on to
 * XLSdkConfig after the matching super call.
 */
package com.xl.sdk;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.xl.sdklibrary.Manager.JumperManager;
import com.xl.sdklibrary.XLSdkConfig;
import com.xl.sdklibrary.enums.JumperType;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.ui.activity.BaseActivity;
import com.xl.sdklibrary.ui.activity.WebActivity;
import com.xl.sdklibrary.ui.window.GiftCodeWindow;
import com.xl.sdklibrary.utils.LogUtils;
import com.xl.sdklibrary.utils.StringUtils;
import com.xl.sdklibrary.utils.ToastUtils;
import com.xl.sdklibrary.vo.PayInfoVo;
import com.xl.sdklibrary.vo.RoleInfoVo;
import com.xlsdk.demo.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Shared with RoleUpdateActivity, which assigns it just before each create or update report is
     * sent, not after the report succeeds. It stays null until then, and the pay button refuses to
     * continue while it is null or has an empty role id.
     */
    public static RoleInfoVo roleInfoVo;
    @Override
    protected String setLayout() {
        return "activity_main";
    }

    @Override
    protected void initView(View view) {
        LogUtils.setIsDebug(true);

        findViewById(R.id.tv_sdk_init).setOnClickListener(v -> {
            // Init, login, pay and logout all pass the same listener field, so their results
            // arrive in the callbacks defined below.
            XLSdkConfig.sdkInit(this, listener);
        });

        findViewById(R.id.iv_sdk_login).setOnClickListener(v -> {
            XLSdkConfig.sdkLogin(this, listener);
        });


        findViewById(R.id.iv_update_role_info).setOnClickListener(v -> {
            RoleUpdateActivity.start(this);
        });

        findViewById(R.id.iv_sdk_pay).setOnClickListener(v -> {
            // The pay request needs the role id and server id from the stored role, so a missing
            // role or empty role id stops here with a toast.
            if (roleInfoVo == null || StringUtils.stringIsEmpty(roleInfoVo.getRoleId())){
                ToastUtils.showCustomToast(this, "请先创建角色");
                return;
            }
            EditText editText = findViewById(R.id.et_pay_money);
            String money = editText.getText().toString();
            if (StringUtils.stringIsEmpty(money)){
                ToastUtils.showCustomToast(this, "请先输入充值金额~");
                return;
            }
            // The order id is the current time in milliseconds turned into text, for example
            // 1700000000000 becomes "1700000000000". The money string is passed exactly as typed,
            // with only an emptiness check and no numeric parsing.
            PayInfoVo infoVo = new PayInfoVo.Builder()
                    .setRoleId(roleInfoVo.getRoleId())
                    .setServerId(roleInfoVo.getServerId())
                    .setOrderId(System.currentTimeMillis() + "")
                    .setExtInfo("测试")//透传参数
                    .setMoney(money)
                    .build();
            XLSdkConfig.sdkPay(this, infoVo, listener);
        });

        findViewById(R.id.iv_sdk_logout).setOnClickListener(v -> {
            // When logout succeeds, the listener's logoutSuccess starts login again.
            XLSdkConfig.sdkLogOut(listener);
        });

        findViewById(R.id.tv_read_phone).setOnClickListener(v -> {
            PhonePermissionInterceptor.getInstance().showPermission();
        });
        findViewById(R.id.tv_jump_h5).setOnClickListener(v -> {
            // The link is only checked for being non-empty before it is handed to WebActivity with
            // an empty second argument.
            EditText editText = view.findViewById(R.id.xl_et_h5_link);
            String link = editText.getText().toString();
            if (StringUtils.stringIsEmpty(link)){
                ToastUtils.showCustomToast(this, "请先输入h5链接");
                return;
            }
            WebActivity.startWebActivity(link, "");
        });

        findViewById(R.id.tv_show_window).setOnClickListener(v -> {
            GiftCodeWindow.getInstance().show();
        });

        findViewById(R.id.tv_jump_app_security).setOnClickListener(v -> {
            // Each jumper button builds a JSON object whose "type" equals the type passed as the
            // first argument to jumper. A JSONException is rethrown unchecked, so it would crash
            // the click handler rather than be ignored.
            JSONObject object = new JSONObject();
            try {
                object.put("type", JumperType.account_security.getType());
                JumperManager.getInstance().jumper(JumperType.account_security.getType(), object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
        findViewById(R.id.tv_jump_app_charge).setOnClickListener(v -> {
            JSONObject object = new JSONObject();
            try {
                object.put("type", JumperType.recharge_record.getType());
                JumperManager.getInstance().jumper(JumperType.recharge_record.getType(), object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
        findViewById(R.id.tv_jump_app_service_center).setOnClickListener(v -> {
            JSONObject object = new JSONObject();
            try {
                object.put("type", JumperType.service_center.getType());
                JumperManager.getInstance().jumper(JumperType.service_center.getType(), object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
        findViewById(R.id.tv_jump_app_feedback).setOnClickListener(v -> {
            JSONObject object = new JSONObject();
            try {
                object.put("type", JumperType.feedback.getType());
                JumperManager.getInstance().jumper(JumperType.feedback.getType(), object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
        findViewById(R.id.tv_jump_app_web).setOnClickListener(v -> {
            JSONObject object = new JSONObject();
            try {
                object.put("type", JumperType.webType.getType());
                // Only the web jumper adds a "url" entry alongside "type".
                object.put("url", "https://www.baidu.com");
                JumperManager.getInstance().jumper(JumperType.webType.getType(), object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onBackPressed() {
       // super.onBackPressed is not called, so the default finish on back never runs and only
       // sdkExit decides what happens.
       XLSdkConfig.sdkExit();
    }

    /**
     * Pay and role-failure callbacks show no toast, so a pay result gives no visible feedback on
     * this screen. A failed role upload is only logged.
     */
    private SdkEventListener listener = new SdkEventListener() {
        @Override
        public void initSuccess(int code, String message) {
            ToastUtils.showCustomToast(MainActivity.this, "初始化成功");
        }

        @Override
        public void initFail(int code, String message) {
            ToastUtils.showCustomToast(MainActivity.this, "初始化失败," + message);
        }

        @Override
        public void loginSuccess(String userId, String token) {
            ToastUtils.showCustomToast(MainActivity.this, "登录成功");
        }

        @Override
        public void loginFail(int code, String message) {
            ToastUtils.showCustomToast(MainActivity.this, "登录失败," + message);
        }

        @Override
        public void paySuccess(String orderId, String otherPayInfo) {

        }

        @Override
        public void payFail(int code, String message, String order) {

        }

        @Override
        public void uploadRoleSuccess(int code, String message) {
            LogUtils.e("上报角色成功");
            ToastUtils.showCustomToast(MainActivity.this, "角色信息上报成功");
        }

        @Override
        public void uploadRoleFail(int code, String message) {
            LogUtils.e("上报角色失败");
        }

        @Override
        public void logoutSuccess(int code, String message) {
            // Restarts login with this same listener, so after a logout the user is sent straight
            // back to the login flow.
            XLSdkConfig.sdkLogin(MainActivity.this, this);
        }

    };



    /**
     * Each lifecycle override calls super first and then forwards the same event to XLSdkConfig
     * with this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XLSdkConfig.onActivityCreated(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        XLSdkConfig.onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XLSdkConfig.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        XLSdkConfig.onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        XLSdkConfig.onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        XLSdkConfig.onActivityDestroyed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is forwarded after super has written its own state into it.
        XLSdkConfig.onActivitySaveInstanceState(this, outState);
    }
}
