/*
 * Places an order and maps its three outcomes onto the game's listener or the pay page.
 */
package com.xl.sdklibrary.business;

import com.xl.sdklibrary.Manager.EventApiManager;
import com.xl.sdklibrary.listener.PayOrderListener;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.ui.activity.WebActivity;
import com.xl.sdklibrary.vo.PayInfoVo;
import com.xl.sdklibrary.vo.PayOrderVo;

public class PayBusiness {
    private static final PayBusiness payBusiness = new PayBusiness();

    public static PayBusiness getInstance() {
        return payBusiness;
    }

    /**
     * 下单：已支付回调成功，失败回调原因，待支付时打开支付页
     */
    public void startPay(PayInfoVo vo, SdkEventListener listener) {
        EventApiManager.getInstance().payOrder(vo, new PayOrderListener() {
            @Override
            public void payFail(int code, PayOrderVo data, String tip) {
                // Passes the order id from the failed order's data, together with the code and the
                // tip.
                listener.payFail(code, tip, data.getOid());
            }

            @Override
            public void paySuccess(PayOrderVo data) {
                // The game gets back the order id and the extinfo it sent.
                listener.paySuccess(data.getOid(), vo.getExtinfo());
            }

            @Override
            public void showPayWeb(PayOrderVo data) {
                // Opens the pay URL under the title 支付; this branch calls nothing on the game's
                // listener.
                WebActivity.startWebActivity(data.getPay_url(), "支付");
            }
        });
    }
}
