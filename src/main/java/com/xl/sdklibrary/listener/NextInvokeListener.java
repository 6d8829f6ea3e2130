/*
 * Continuation with no data, called to start the next step.
 */
package com.xl.sdklibrary.listener;

public interface NextInvokeListener {
    void invokeNext();
}
