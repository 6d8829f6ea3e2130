/*
 * Gift list on success; a message and a code on failure.
 */
package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.GiftVo;

import java.util.ArrayList;

public interface GiftListListener {
    void onSuccess(ArrayList<GiftVo> list);

    void onFailure(String msg, int code);
}
