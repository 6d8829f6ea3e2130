/*
 * Numbers that JumperManager matches: 1 to 4 pick init links, and 5 reads a url from JSON.
 */
package com.xl.sdklibrary.enums;

public enum JumperType {
    account_security(1), recharge_record(2), service_center(3), feedback(4), webType(5);

    private final int type;

    JumperType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
