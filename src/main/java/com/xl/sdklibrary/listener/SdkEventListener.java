/*
 * Callbacks the game implements for init, login, pay, role report and logout. Failures carry a
 * code and a message, and a login success carries the uid and the token.
 */
package com.xl.sdklibrary.listener;

public interface SdkEventListener {
    void initSuccess(int code, String message);

    void initFail(int code, String message);

    void loginSuccess(String userId, String token);

    void loginFail(int code, String message);

    void paySuccess(String orderId, String otherPayInfo);

    void payFail(int code, String message, String order);

    void uploadRoleSuccess(int code, String message);

    void uploadRoleFail(int code, String message);

    void logoutSuccess(int code, String message);
}
