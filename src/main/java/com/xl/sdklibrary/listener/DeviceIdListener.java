/*
 * Continuation with no data, called when the device id step ends.
 */
package com.xl.sdklibrary.listener;

public interface DeviceIdListener {
    void invokeNext();
}
