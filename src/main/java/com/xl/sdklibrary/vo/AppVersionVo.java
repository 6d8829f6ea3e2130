/*
 * Read-only holder of a version string; only a getter is exposed.
 */
package com.xl.sdklibrary.vo;

public class AppVersionVo {
    private String version;

    public String getVersion() {
        return version;
    }
}
