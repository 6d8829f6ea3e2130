/*
 * Holds one tips string, exposed only through a getter.
 */
package com.xl.sdklibrary.vo;

public class FloatBubbleVo {
    private String tips;

    public String getTips() {
        return tips;
    }
}
