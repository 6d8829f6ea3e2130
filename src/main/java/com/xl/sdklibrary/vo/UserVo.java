/*
 * The logged-in account: uid, user name and token. UserInfoJsonUtils stores it as JSON; otherwise
 * it is read-only.
 */
package com.xl.sdklibrary.vo;

public class UserVo {
    private String uid;
    private String user_name;
    private String token;

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getToken() {
        return token;
    }
}
