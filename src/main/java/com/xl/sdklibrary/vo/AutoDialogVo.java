/*
 * Read-only holder of one url, with no setter or constructor.
 */
package com.xl.sdklibrary.vo;

public class AutoDialogVo {
    private String url;

    public String getUrl() {
        return url;
    }
}
