/*
 * Login outcome; LoginBusiness sends both history and account login through it.
 */
package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.UserVo;

public interface LoginListener {
    void loginSuccess(UserVo data, String msg);

    void loginFail(int code, String msg);
}
