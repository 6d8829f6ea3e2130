package com.xl.sdklibrary.Manager;

import com.xl.sdklibrary.utils.SpUtils;

/**
 * The device id the server gave, kept for the common parameters.
 */
public class DeviceInfoManager {
    private static final String xlDeviceId = "xl_device_id";
    private static final DeviceInfoManager deviceInfoManager = new DeviceInfoManager();

    public static DeviceInfoManager getInstance() {
        return deviceInfoManager;
    }

    /**
     * Stored through SpUtils under the key "xl_device_id". getXlDeviceId reads the same key back.
     */
    public void setXlDeviceId(String id) {
        SpUtils.saveString(xlDeviceId, id);
    }

    public String getXlDeviceId() {
        return SpUtils.getString(xlDeviceId);
    }
}
