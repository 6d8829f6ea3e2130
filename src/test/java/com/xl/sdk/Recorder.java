/*
 * Implements each of the six SDK listener interfaces and turns every callback into one string, the
 * callback name, a space, then a single text argument, so a test can check a whole outcome with
 * one assertEquals. All callbacks write the same slot through got(), and next() hands that slot
 * out and clears it, so a callback that lands before the previous one is read replaces it.
 */
package com.xl.sdk;

import com.xl.sdklibrary.listener.CheckUpdateListener;
import com.xl.sdklibrary.listener.LoginListener;
import com.xl.sdklibrary.listener.RealNameListener;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.listener.SendVerifyListener;
import com.xl.sdklibrary.listener.UserInfoListener;
import com.xl.sdklibrary.vo.UpdateVo;
import com.xl.sdklibrary.vo.UserDetailVo;
import com.xl.sdklibrary.vo.UserVo;

/** Keeps the last callback a listener got as "name text". */
class Recorder implements SdkEventListener, LoginListener, RealNameListener, SendVerifyListener, UserInfoListener, CheckUpdateListener {
    /**
     * Null means no unread callback; next() waits for this to become non-null.
     */
    private String last;
    /**
     * Set only by the UserVo overload of loginSuccess; the String overload records the user id and
     * leaves this unchanged.
     */
    UserVo user;

    private void got(String name, String text) {
        last = name + " " + text;
    }

    /** Waits for the next callback and returns it. */
    String next() {
        DemoTestBase.await(() -> last != null);
        String answer = last;
        // Clearing makes the following next() wait for a new callback instead of returning this
        // one again.
        last = null;
        return answer;
    }

    public void initSuccess(int code, String message) { got("initSuccess", message); }

    public void initFail(int code, String message) { got("initFail", message); }

    public void loginSuccess(String userId, String token) { got("loginSuccess", userId); }

    public void loginFail(int code, String message) { got("loginFail", message); }

    public void paySuccess(String orderId, String otherPayInfo) { got("paySuccess", orderId); }

    public void payFail(int code, String message, String order) { got("payFail", message); }

    public void uploadRoleSuccess(int code, String message) { got("uploadRoleSuccess", message); }

    public void uploadRoleFail(int code, String message) { got("uploadRoleFail", message); }

    public void logoutSuccess(int code, String message) { got("logoutSuccess", message); }

    public void loginSuccess(UserVo data, String msg) {
        user = data;
        got("loginSuccess", data.getUser_name());
    }

    public void realNameSuccess(int code, String msg) { got("realNameSuccess", msg); }

    public void realFail(int code, String msg) { got("realFail", msg); }

    public void sendSuccess(String msg) { got("sendSuccess", msg); }

    public void sendFail(int code, String msg) { got("sendFail", msg); }

    public void successInvoke(UserDetailVo data) { got("userInfo", data.getUser_name()); }

    /**
     * No text is passed, so next() returns "failInvoke " with a trailing space.
     */
    public void failInvoke() { got("failInvoke", ""); }

    public void success(UpdateVo data) { got("update", data.aurl); }
}
