/*
 * A form that collects role and server details, checks them, and reports them to the SDK as either
 * a role creation or a level-up update. When the screen opens, a role saved earlier as JSON is
 * loaded back into the inputs and, if it is complete, reported again as a creation without any
 * tap. Every report path first sets the createRole flag and MainActivity.roleInfoVo. The
 * listener's success callback then reads the flag to pick its toast and saves that static role as
 * JSON under the preferences key. The next time the screen opens, initRole reads that saved role
 * back.
 */
package com.xl.sdk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.xl.sdklibrary.XLSdkConfig;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.ui.activity.BaseActivity;
import com.xl.sdklibrary.utils.GsonUtils;
import com.xl.sdklibrary.utils.SpUtils;
import com.xl.sdklibrary.utils.StringUtils;
import com.xl.sdklibrary.utils.ToastUtils;
import com.xl.sdklibrary.vo.RoleInfoVo;
import com.xlsdk.demo.R;

public class RoleUpdateActivity extends BaseActivity {

    //保存角色信息的key
    private static final String saveRoleInfo = "save_role_info";

    /**
     * Uses an explicit Intent with no extras; the form is filled from the saved JSON instead.
     */
    public static void start(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, RoleUpdateActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected String setLayout() {
        return "activity_role_update";
    }

    @Override
    protected void initView(View view) {
        TextView tvCreateRole = view.findViewById(R.id.tv_sdk_create_rote);
        TextView tvUpdateRole = view.findViewById(R.id.tv_sdk_update_rote);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Runs before the click listeners are attached and may report a role right away. This
        // works because the listener field is already initialised when the activity is
        // constructed.
        initRole(view);
        tvCreateRole.setOnClickListener(v -> {
            RoleInfoVo roleInfoVo = getRoleInfo(view);
            if (roleInfoVo != null){
                // Set before the call because uploadRoleSuccess reads this flag to choose between
                // the create and upgrade toasts.
                createRole = true;
                // Assigned before the report is sent, so MainActivity can pay with this role even
                // if the report later fails.
                MainActivity.roleInfoVo = roleInfoVo;
                XLSdkConfig.createRole(roleInfoVo, listener);
            }
        });

        tvUpdateRole.setOnClickListener(v -> {
            RoleInfoVo roleInfoVo = getRoleInfo(view);
            if (roleInfoVo != null){
                // Level and power are parsed as ints; non-numeric or out-of-range input shows a
                // toast and nothing is reported. Example: level "5" and power "100" are sent as
                // "6" and "110".
                try {
                    // The input fields are not changed, so repeated taps send the same values.
                    // With level "5" in the form, every tap sends "6", while the saved JSON holds
                    // "6" after a success, and the form shows "6" on the next open.
                    roleInfoVo.setRoleLevel(String.valueOf(Integer.parseInt(roleInfoVo.getRoleLevel()) + 1));
                    roleInfoVo.setRolePower(String.valueOf(Integer.parseInt(roleInfoVo.getRolePower()) + 10));
                } catch (NumberFormatException e) {
                    ToastUtils.showCustomToast(RoleUpdateActivity.this, "请输入整数的角色等级和战力~");
                    return;
                }
                // Marks the report as an update so a success shows the upgrade toast.
                createRole = false;
                MainActivity.roleInfoVo = roleInfoVo;
                XLSdkConfig.roleUpdate(roleInfoVo, listener);//测试等级+1
            }
        });

        ivClose.setOnClickListener(v -> finish());
    }

    /**
     * Reads all eight inputs. The first six are checked in order, and the first empty one shows
     * its own toast and returns null, which both callers treat as a reason not to report. Recharge
     * amount and stage may be empty and are passed through unchanged. Level and power are not
     * parsed here, so the create path accepts non-numeric values that the update path would
     * reject.
     */
    private RoleInfoVo getRoleInfo(View view){
        // 获取XML中的角色名称输入框
        EditText userNameInput = view.findViewById(R.id.xl_et_input_user_name);
        // 获取XML中的角色ID输入框
        EditText userIdInput = view.findViewById(R.id.xl_et_input_user_id);
        // 获取XML中的角色力量输入框
        EditText userRolePower = view.findViewById(R.id.xl_et_input_role_power);
        // 获取XML中的角色等级输入框
        EditText userRoleLevel = view.findViewById(R.id.xl_et_input_role_level);
        // 获取XML中的服务器id输入框
        EditText serverIdInput = view.findViewById(R.id.xl_et_input_server_id);
        // 获取XML中的服务器名称输入框
        EditText serverNameInput = view.findViewById(R.id.xl_et_input_server_name);
        // 获取XML中的充值金额输入框
        EditText inputPayCount = view.findViewById(R.id.xl_et_input_pay_count);
        // 获取XML中的角色阶段输入框
        EditText inputRoleStage = view.findViewById(R.id.xl_et_input_role_stage);

        String roleName = userNameInput.getText().toString();
        if (StringUtils.stringIsEmpty(roleName)){
            ToastUtils.showCustomToast(RoleUpdateActivity.this, "请输入角色名~");
            return null;
        }
        String userId = userIdInput.getText().toString();
        if (StringUtils.stringIsEmpty(userId)){
            ToastUtils.showCustomToast(RoleUpdateActivity.this, "请输入角色id~");
            return null;
        }
        String rolePower = userRolePower.getText().toString();
        if (StringUtils.stringIsEmpty(rolePower)){
            ToastUtils.showCustomToast(RoleUpdateActivity.this, "请输入角色战力~");
            return null;
        }
        String roleLevel = userRoleLevel.getText().toString();
        if (StringUtils.stringIsEmpty(roleLevel)){
            ToastUtils.showCustomToast(RoleUpdateActivity.this, "请输入角色等级~");
            return null;
        }
        String serverId = serverIdInput.getText().toString();
        if (StringUtils.stringIsEmpty(serverId)){
            ToastUtils.showCustomToast(RoleUpdateActivity.this, "请输入区服id~");
            return null;
        }
        String serverName = serverNameInput.getText().toString();
        if (StringUtils.stringIsEmpty(serverName)){
            ToastUtils.showCustomToast(RoleUpdateActivity.this, "请输入区服名称~");
            return null;
        }
        // These two values are optional and need no check.
        String payCount = inputPayCount.getText().toString();
        String roleStage = inputRoleStage.getText().toString();
        return new RoleInfoVo.Builder()
                .setRoleName(roleName)
                .setRoleId(userId)
                .setRolePower(rolePower)
                .setRoleLevel(roleLevel)
                .setServerId(serverId)
                .setServerName(serverName)
                .setRoleRechargeAmount(payCount)
                .setRoleStage(roleStage)
                .build();
    }

    /**
     * Restores the saved role when the key holds non-empty JSON. Only non-empty fields overwrite
     * an input, so missing fields keep whatever the layout shows. Any exception thrown while
     * parsing or filling the inputs is printed, and the form is left as far as it got.
     */
    private void initRole(View view){
        try {
            String json = SpUtils.getString(saveRoleInfo);
            if (StringUtils.stringNotEmpty(json)) {
                // 获取XML中的角色名称输入框
                EditText userNameInput = view.findViewById(R.id.xl_et_input_user_name);
                // 获取XML中的角色ID输入框
                EditText userIdInput = view.findViewById(R.id.xl_et_input_user_id);
                // 获取XML中的角色力量输入框
                EditText userRolePower = view.findViewById(R.id.xl_et_input_role_power);
                // 获取XML中的角色等级输入框
                EditText userRoleLevel = view.findViewById(R.id.xl_et_input_role_level);
                // 获取XML中的服务器id输入框
                EditText serverIdInput = view.findViewById(R.id.xl_et_input_server_id);
                // 获取XML中的服务器名称输入框
                EditText serverNameInput = view.findViewById(R.id.xl_et_input_server_name);
                // 获取XML中的充值金额输入框
                EditText inputPayCount = view.findViewById(R.id.xl_et_input_pay_count);
                // 获取XML中的角色阶段输入框
                EditText inputRoleStage = view.findViewById(R.id.xl_et_input_role_stage);
                RoleInfoVo roleInfoVo = GsonUtils.fromJson(json, RoleInfoVo.class);
                if (StringUtils.stringNotEmpty(roleInfoVo.getRoleName())){
                    userNameInput.setText(roleInfoVo.getRoleName());
                }
                if (StringUtils.stringNotEmpty(roleInfoVo.getRoleId())){
                    userIdInput.setText(roleInfoVo.getRoleId());
                }
                if (StringUtils.stringNotEmpty(roleInfoVo.getRolePower())){
                    userRolePower.setText(roleInfoVo.getRolePower());
                }
                if (StringUtils.stringNotEmpty(roleInfoVo.getRoleLevel())){
                    userRoleLevel.setText(roleInfoVo.getRoleLevel());
                }
                if (StringUtils.stringNotEmpty(roleInfoVo.getServerId())){
                    serverIdInput.setText(roleInfoVo.getServerId());
                }
                if (StringUtils.stringNotEmpty(roleInfoVo.getServerName())){
                    serverNameInput.setText(roleInfoVo.getServerName());
                }
                if (StringUtils.stringNotEmpty(roleInfoVo.getRoleRechargeAmount())){
                    inputPayCount.setText(roleInfoVo.getRoleRechargeAmount());
                }
                if (StringUtils.stringNotEmpty(roleInfoVo.getRoleStage())){
                    inputRoleStage.setText(roleInfoVo.getRoleStage());
                }
                // The restored inputs are checked again through getRoleInfo. If a required field
                // was missing, its toast appears and nothing is reported. Otherwise the role is
                // reported as a creation, the same as tapping the create button.
                RoleInfoVo roleInfo = getRoleInfo(view);
                if (roleInfo != null){
                    createRole = true;
                    MainActivity.roleInfoVo = roleInfo;
                    XLSdkConfig.createRole(roleInfo, listener);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void loadData() {

    }


    /**
     * Tells the success callback which kind of report was last sent; it is true by default, and
     * each report path sets it before calling the SDK.
     */
    private boolean createRole = true;
    /**
     * Only uploadRoleSuccess does anything; every other callback, including a failed role upload,
     * is empty.
     */
    private SdkEventListener listener = new SdkEventListener() {
        @Override
        public void initSuccess(int code, String message) {

        }

        @Override
        public void initFail(int code, String message) {

        }

        @Override
        public void loginSuccess(String userId, String token) {

        }

        @Override
        public void loginFail(int code, String message) {

        }

        @Override
        public void paySuccess(String orderId, String otherPayInfo) {

        }

        @Override
        public void payFail(int code, String message, String order) {

        }

        @Override
        public void uploadRoleSuccess(int code, String message) {
            if (createRole){
                ToastUtils.showCustomToast(RoleUpdateActivity.this, "创建角色成功");
            }else {
                ToastUtils.showCustomToast(RoleUpdateActivity.this, "角色升级成功");
            }

            // Saves the static role rather than anything in the callback, which includes the
            // incremented level and power after an update. A failed upload saves nothing, so the
            // previously saved role stays in place.
            SpUtils.saveString(saveRoleInfo, GsonUtils.toJson(MainActivity.roleInfoVo));
        }

        @Override
        public void uploadRoleFail(int code, String message) {

        }

        @Override
        public void logoutSuccess(int code, String message) {

        }

    };
}
