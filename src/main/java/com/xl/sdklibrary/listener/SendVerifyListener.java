/*
 * Result of sending a code: a message on success, or a code and a message on failure.
 */
package com.xl.sdklibrary.listener;

public interface SendVerifyListener {
    void sendSuccess(String msg);

    void sendFail(int code, String msg);
}
