/*
 * Holds one title string, readable only through its getter.
 */
package com.xl.sdklibrary.vo;

public class ExitVo {
    private String title;

    public String getTitle() {
        return title;
    }
}
