/*
 * Drives login. With a saved user it tries a silent history login, and otherwise it falls back to
 * an account dialog built in code. Both paths finish through the shared loginListener, which saves
 * the user, closes the dialog, reports to the game, shows the float view, and may open the coupon
 * page once. logout clears the saved user and the view state and then tells the game.
 */
package com.xl.sdklibrary.business;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xl.sdklibrary.Manager.ActivityCoreManager;
import com.xl.sdklibrary.Manager.EventApiManager;
import com.xl.sdklibrary.Manager.FloatViewManager;
import com.xl.sdklibrary.enums.SdkEventCode;
import com.xl.sdklibrary.listener.LoginListener;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.ui.activity.WebActivity;
import com.xl.sdklibrary.utils.ConstantUtils;
import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.sdklibrary.vo.UserVo;

public class LoginBusiness {
    private static final LoginBusiness loginBusiness = new LoginBusiness();
    /**
     * The game's listener from the last startLogin; logout reports through it when it is set.
     */
    private SdkEventListener listener;
    private Dialog loginDialog;
    // 初始化返回 coupon_url 时，下次登录后打开全屏网页
    private boolean showFullWeb;

    public static LoginBusiness getInstance() {
        return loginBusiness;
    }

    /**
     * 有保存的用户时静默登录，否则（或静默登录失败时）弹出登录窗口
     */
    public void startLogin(SdkEventListener sdkEventListener) {
        listener = sdkEventListener;
        UserVo userVo = UserInfoJsonUtils.getInstance().getUserVo();
        if (userVo == null) {
            showLoginDialog();
            return;
        }
        // Sends only the saved uid; a success here is handled the same way as an account login
        // success.
        EventApiManager.getInstance().historyLogin(userVo.getUid(), new LoginListener() {
            @Override
            public void loginSuccess(UserVo data, String msg) {
                loginListener.loginSuccess(data, msg);
            }

            @Override
            public void loginFail(int code, String msg) {
                // No failure here is reported to the game; the user logs in by hand instead.
                showLoginDialog();
            }
        });
    }

    private final LoginListener loginListener = new LoginListener() {
        @Override
        public void loginSuccess(UserVo data, String msg) {
            // Saved first, so the resume check in XLSdkConfig finds the user.
            UserInfoJsonUtils.getInstance().saveUserVo(data);
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
            listener.loginSuccess(data.getUid(), data.getToken());
            FloatViewManager.getInstance().showFloatView(ActivityCoreManager.getInstance().getGameActivity());
            // Reset before opening, so the coupon page opens after one login only.
            if (showFullWeb) {
                showFullWeb = false;
                WebActivity.startWebActivity(ConstantUtils.initVo.getCoupon_url(), "");
            }
        }

        @Override
        public void loginFail(int code, String msg) {
            // The dialog stays open and cannot be cancelled, so the user can try again.
            listener.loginFail(code, msg);
        }
    };

    private void showLoginDialog() {
        Activity activity = ActivityCoreManager.getInstance().getGameActivity();
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText account = new EditText(activity);
        account.setHint("账号");
        EditText password = new EditText(activity);
        password.setHint("密码");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button login = new Button(activity);
        login.setText("登录");
        // The field text is read at click time, so each tap sends whatever is typed at that
        // moment.
        login.setOnClickListener(v -> EventApiManager.getInstance().AccountLogin(
                account.getText().toString(), password.getText().toString(), loginListener));
        layout.addView(account);
        layout.addView(password);
        layout.addView(login);
        // Each call makes a new dialog, and only the newest one is kept for dismissal.
        loginDialog = new Dialog(activity);
        loginDialog.setContentView(layout);
        loginDialog.setCancelable(false);
        loginDialog.show();
    }

    public void lazyInitFullWebDialog() {
        // Only sets the flag; the page opens after the next successful login.
        showFullWeb = true;
    }

    /**
     * 清除内存中的登录状态，保存的用户不变
     */
    public void logoutDestroy() {
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
        FloatViewManager.getInstance().dismissFloatDialog();
    }

    public void logout() {
        // Cleared first, so the next startLogin finds no user and shows the dialog.
        UserInfoJsonUtils.getInstance().clearUserVo();
        logoutDestroy();
        if (listener != null) {
            // Reports code 0 with an empty message.
            listener.logoutSuccess(SdkEventCode.success.getCode(), "");
        }
    }
}
