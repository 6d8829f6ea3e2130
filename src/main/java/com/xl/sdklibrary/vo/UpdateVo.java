/*
 * Holds one public string field, read and written directly, with no accessors.
 */
package com.xl.sdklibrary.vo;

public class UpdateVo {
    public String aurl;
}
