/*
 * Holds a gift's name and code; GiftCodeWindow joins them into one line per gift.
 */
package com.xl.sdklibrary.vo;

public class GiftVo {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
