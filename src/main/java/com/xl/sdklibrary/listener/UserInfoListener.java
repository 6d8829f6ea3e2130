/*
 * User detail on success; failInvoke carries no reason.
 */
package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.UserDetailVo;

public interface UserInfoListener {
    void successInvoke(UserDetailVo data);

    void failInvoke();
}
