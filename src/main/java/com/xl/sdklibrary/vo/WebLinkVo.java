/*
 * Holds four page urls with snake_case field names and getters only; ConstantUtils.webLinkVo keeps
 * the shared instance.
 */
package com.xl.sdklibrary.vo;

public class WebLinkVo {
    private String security_url;
    private String recharge_url;
    private String service_url;
    private String feedback_url;

    public String getSecurity_url() {
        return security_url;
    }

    public String getRecharge_url() {
        return recharge_url;
    }

    public String getService_url() {
        return service_url;
    }

    public String getFeedback_url() {
        return feedback_url;
    }
}
