/*
 * Shows the logged-in user's gifts. show asks EventApiManager for all gifts with the stored token.
 * On success it lists each gift as name and code in a dialog over the game activity, and on
 * failure it shows the message as a toast.
 */
package com.xl.sdklibrary.ui.window;

import android.app.Activity;
import android.app.AlertDialog;

import com.xl.sdklibrary.Manager.ActivityCoreManager;
import com.xl.sdklibrary.Manager.EventApiManager;
import com.xl.sdklibrary.listener.GiftListListener;
import com.xl.sdklibrary.utils.ToastUtils;
import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.sdklibrary.vo.GiftVo;
import com.xl.sdklibrary.vo.UserVo;

import java.util.ArrayList;

/**
 * 我的礼包：列出登录用户的礼包名称与兑换码
 */
public class GiftCodeWindow {
    private static final GiftCodeWindow giftCodeWindow = new GiftCodeWindow();

    public static GiftCodeWindow getInstance() {
        return giftCodeWindow;
    }

    public void show() {
        // The activity is captured before the request, so the callback, which runs later, shows
        // its dialog or toast on it.
        Activity activity = ActivityCoreManager.getInstance().getGameActivity();
        UserVo userVo = UserInfoJsonUtils.getInstance().getUserVo();
        // With no stored user an empty token is sent, and the request still goes out.
        EventApiManager.getInstance().getAllGift(userVo != null ? userVo.getToken() : "", new GiftListListener() {
            @Override
            public void onSuccess(ArrayList<GiftVo> list) {
                String[] items = new String[list.size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = list.get(i).getName() + "：" + list.get(i).getCode();
                }
                new AlertDialog.Builder(activity).setTitle("我的礼包").setItems(items, null)
                        .setNegativeButton("关闭", null).show();
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showCustomToast(activity, msg);
            }
        });
    }
}
