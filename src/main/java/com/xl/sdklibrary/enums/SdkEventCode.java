/*
 * Result codes for the game: 0 is success, and the 100x values name failures.
 */
package com.xl.sdklibrary.enums;

public enum SdkEventCode {
    success(0), initFail(1001), loginFail(1002), realNameFail(1003), updateRoleFail(1004);

    private final int code;

    SdkEventCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
