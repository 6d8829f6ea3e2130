/*
 * Holds one device id string, exposed only through its getter.
 */
package com.xl.sdklibrary.vo;

public class GuestIdVo {
    private String xl_device_id;

    public String getXl_device_id() {
        return xl_device_id;
    }
}
