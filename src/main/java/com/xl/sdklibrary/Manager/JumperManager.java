/*
 * Turns a JumperType number into a URL and opens it in WebActivity. Web jumps take the url field
 * of the given JSON, the other known types take a link from the init data, and anything else gets
 * a toast instead.
 */
package com.xl.sdklibrary.Manager;

import com.xl.sdklibrary.enums.JumperType;
import com.xl.sdklibrary.ui.activity.WebActivity;
import com.xl.sdklibrary.utils.ConstantUtils;
import com.xl.sdklibrary.utils.StringUtils;
import com.xl.sdklibrary.utils.ToastUtils;
import com.xl.sdklibrary.vo.WebLinkVo;

import org.json.JSONObject;

/**
 * Opens the web page of a jump type: the links come from init (ConstantUtils.webLinkVo), the web
 * jump's from its JSON.
 */
public class JumperManager {
    private static final JumperManager jumperManager = new JumperManager();

    public static JumperManager getInstance() {
        return jumperManager;
    }

    public void jumper(int type, JSONObject json) {
        WebLinkVo links = ConstantUtils.webLinkVo;
        String url = null;
        // Only this branch reads json, so it may be null for the other types.
        if (type == JumperType.webType.getType()) {
            url = json.optString("url");
        } else if (links != null) {
            if (type == JumperType.account_security.getType()) {
                url = links.getSecurity_url();
            } else if (type == JumperType.recharge_record.getType()) {
                url = links.getRecharge_url();
            } else if (type == JumperType.service_center.getType()) {
                url = links.getService_url();
            } else if (type == JumperType.feedback.getType()) {
                url = links.getFeedback_url();
            }
        }
        // Covers unknown types, missing init links and an absent or empty url field (optString
        // gives an empty string); for example, type 2 before init leaves url null.
        if (StringUtils.stringIsEmpty(url)) {
            ToastUtils.showCustomToast(AppCoreManger.getInstance().getApplication(), "暂无链接，请先初始化");
            return;
        }
        WebActivity.startWebActivity(url, "");
    }
}
