/*
 * Single-object callback that NetManager runs on the main thread.
 */
package com.xl.sdklibrary.base.listener;

public interface NetListener<T> {
    void success(T data, String msg);

    void fail(String msg, int code);
}
