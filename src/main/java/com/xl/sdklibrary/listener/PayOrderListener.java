/*
 * Order outcomes: failed with a code, paid, or awaiting payment on a web page.
 */
package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.PayOrderVo;

public interface PayOrderListener {
    void payFail(int code, PayOrderVo data, String tip);

    void paySuccess(PayOrderVo data);

    void showPayWeb(PayOrderVo data);
}
