/*
 * Holds one user name string, exposed only through its getter.
 */
package com.xl.sdklibrary.vo;

public class UserDetailVo {
    private String user_name;

    public String getUser_name() {
        return user_name;
    }
}
