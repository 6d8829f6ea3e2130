/*
 * Holds the coupon url; ConstantUtils keeps one shared instance.
 */
package com.xl.sdklibrary.vo;

public class InitVo {
    private String coupon_url;

    public String getCoupon_url() {
        return coupon_url;
    }
}
