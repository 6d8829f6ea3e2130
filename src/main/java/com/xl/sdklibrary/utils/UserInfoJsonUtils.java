/*
 * Round-trips a UserVo through Gson and one preferences key; an empty value there means no user.
 */
package com.xl.sdklibrary.utils;

import com.xl.sdklibrary.vo.UserVo;

/**
 * The logged-in user, kept as JSON in SpUtils.
 */
public class UserInfoJsonUtils {
    private static final String userInfo = "xl_user_info";
    private static final UserInfoJsonUtils userInfoJsonUtils = new UserInfoJsonUtils();

    public static UserInfoJsonUtils getInstance() {
        return userInfoJsonUtils;
    }

    public UserVo getUserVo() {
        String json = SpUtils.getString(userInfo);
        // The empty check comes first, so a cleared or never-saved entry yields null without
        // calling Gson.
        return StringUtils.stringIsEmpty(json) ? null : GsonUtils.fromJson(json, UserVo.class);
    }

    public void saveUserVo(UserVo userVo) {
        SpUtils.saveString(userInfo, GsonUtils.toJson(userVo));
    }

    public void clearUserVo() {
        // Saving an empty value is what getUserVo reads as logged out.
        SpUtils.saveString(userInfo, "");
    }
}
