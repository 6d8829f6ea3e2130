/*
 * The order result passed to PayOrderListener: order id, integer status, tip text and pay url, all
 * read-only once filled.
 */
package com.xl.sdklibrary.vo;

public class PayOrderVo {
    private String oid;
    private int status;
    private String tip;
    private String pay_url;

    public String getOid() {
        return oid;
    }

    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }

    public String getPay_url() {
        return pay_url;
    }
}
