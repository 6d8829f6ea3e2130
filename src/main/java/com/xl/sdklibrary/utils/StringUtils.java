/*
 * Null and zero-length strings count as empty; whitespace-only strings do not.
 */
package com.xl.sdklibrary.utils;

public class StringUtils {
    public static boolean stringIsEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean stringNotEmpty(String s) {
        return !stringIsEmpty(s);
    }
}
