/*
 * Runs the three init requests in order, each started from the previous one's callback; only the
 * init request reports to the game.
 */
package com.xl.sdklibrary.business;

import com.xl.sdklibrary.Manager.EventApiManager;
import com.xl.sdklibrary.listener.SdkEventListener;

public class InitBusiness {
    private static final InitBusiness initBusiness = new InitBusiness();

    public static InitBusiness getInstance() {
        return initBusiness;
    }

    /**
     * 设备ID -> 网页链接 -> 初始化，初始化的结果回调给 listener
     */
    public void startInit(SdkEventListener listener) {
        EventApiManager api = EventApiManager.getInstance();
        api.getDeviceId(() -> api.getWebUrl(() -> api.init(listener)));
    }
}
