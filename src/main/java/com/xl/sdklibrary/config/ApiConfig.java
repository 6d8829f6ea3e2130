/*
 * Relative paths that NetManager appends to the manifest's server url by plain concatenation. None
 * of them starts with a slash, so the server url has to supply the separator.
 */
package com.xl.sdklibrary.config;

/**
 * 接口地址，相对于清单中的服务器地址
 */
public class ApiConfig {
    /**
     * Each constant is only a path; GET or POST is chosen per request through NetManager.Builder.
     */
    public static final String getGuestId = "sdk/getGuestId";
    public static final String init = "sdk/init";
    public static final String checkApkVersion = "sdk/checkApkVersion";
    public static final String userInfo = "sdk/userInfo";
    public static final String historyLogin = "sdk/historyLogin";
    public static final String verifyUser = "sdk/verifyUser";
    public static final String sendCode = "sdk/sendCode";
    public static final String phoneLogin = "sdk/phoneLogin";
    public static final String appQuickLogin = "sdk/appQuickLogin";
    public static final String accountLogin = "sdk/accountLogin";
    public static final String registerAccount = "sdk/registerAccount";
    public static final String redPointTips = "sdk/redPointTips";
    public static final String autoPopups = "sdk/autoPopups";
    public static final String webUrlLink = "sdk/webUrlLink";
    public static final String updateRole = "sdk/updateRole";
    public static final String appVersion = "sdk/appVersion";
    public static final String payOrder = "sdk/payOrder";
    public static final String heartbeat = "sdk/heartbeat";
    public static final String myGift = "sdk/myGift";
    public static final String exitActive = "sdk/exitActive";
}
