/*
 * Sends a role report: the RoleInfoVo as JSON with a type field added, plus the saved user's
 * token.
 */
package com.xl.sdklibrary.business;

import com.xl.sdklibrary.Manager.EventApiManager;
import com.xl.sdklibrary.enums.SdkEventCode;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.utils.GsonUtils;
import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.sdklibrary.vo.RoleInfoVo;
import com.xl.sdklibrary.vo.UserVo;

import org.json.JSONException;
import org.json.JSONObject;

public class RoleInfoBusiness {
    private static final RoleInfoBusiness roleInfoBusiness = new RoleInfoBusiness();

    public static RoleInfoBusiness getInstance() {
        return roleInfoBusiness;
    }

    /**
     * 角色信息上报，type：1 创建角色，2 角色更新
     */
    public void updateRoleInfo(RoleInfoVo vo, int type, SdkEventListener listener) {
        UserVo userVo = UserInfoJsonUtils.getInstance().getUserVo();
        try {
            // The JSON produced by Gson is re-read with org.json to add type; for example, type 1
            // gives the vo's fields plus type 1.
            JSONObject json = new JSONObject(GsonUtils.toJson(vo)).put("type", type);
            // Without a saved user, the token is sent as an empty string.
            EventApiManager.getInstance().updateRoleInfo(json.toString(), userVo != null ? userVo.getToken() : "", listener);
        } catch (JSONException e) {
            // A JSON failure is reported as code 1004.
            listener.uploadRoleFail(SdkEventCode.updateRoleFail.getCode(), e.getMessage());
        }
    }
}
