/*
 * Drives the demo's role screen and pay button under Robolectric and checks both the toasts shown
 * and what the server field recorded. Role tests open RoleUpdateActivity from the intent the main
 * screen starts, fill its six inputs, and read back the JSON stored for the current uid. Pay tests
 * check the local guards first, then follow one order to its pay page and a second one answered as
 * paid.
 */
package com.xl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.xl.sdklibrary.XLSdkConfig;
import com.xl.sdklibrary.utils.ConstantUtils;
import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.sdklibrary.vo.PayInfoVo;
import com.xl.sdklibrary.vo.RoleInfoVo;
import com.xlsdk.demo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class RoleAndPayTest extends DemoTestBase {
    /**
     * Input ids in the order the values array fills them: user name, user id, power, level, server
     * id, server name.
     */
    private static final int[] FIELDS = {R.id.xl_et_input_user_name, R.id.xl_et_input_user_id, R.id.xl_et_input_role_power,
            R.id.xl_et_input_role_level, R.id.xl_et_input_server_id, R.id.xl_et_input_server_name};

    private RoleUpdateActivity openRole() {
        click(R.id.iv_update_role_info);
        // Under Robolectric the click only records the start request; building the activity from
        // that intent is what creates and resumes the screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RoleUpdateActivity.class, intent).setup().get();
    }

    private String reportedRole() {
        // Looks up the role JSON under the uid of the account the SDK now holds, so it is null
        // until a role has been reported.
        return server.roles.get(UserInfoJsonUtils.getInstance().getUserVo().getUid());
    }

    @Test
    public void roleIsCreatedUpdatedAndRefilled() {
        login("gus");
        RoleUpdateActivity role = openRole();
        role.findViewById(R.id.tv_sdk_create_rote).performClick();
        assertEquals("请输入角色名~", ShadowToast.getTextOfLatestToast());
        String[] values = {"Gus", "r1", "100", "5", "s1", "一区"};
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) role.findViewById(FIELDS[i])).setText(values[i]);
        }
        role.findViewById(R.id.tv_sdk_create_rote).performClick();
        awaitToast("创建角色成功");
        assertTrue(reportedRole().contains("\"roleLevel\":\"5\"") && reportedRole().contains("\"type\":1"));
        role.findViewById(R.id.tv_sdk_update_rote).performClick();
        awaitToast("角色升级成功");
        // The upgrade adds 10 to power and 1 to level, 100 to 110 and 5 to 6, and reports type 2;
        // the exact substring also requires power directly before level in the JSON.
        assertTrue(reportedRole().contains("\"rolePower\":\"110\",\"roleLevel\":\"6\"") && reportedRole().contains("\"type\":2"));
        ((EditText) role.findViewById(R.id.xl_et_input_role_level)).setText("五");
        role.findViewById(R.id.tv_sdk_update_rote).performClick();
        assertEquals("请输入整数的角色等级和战力~", ShadowToast.getTextOfLatestToast());
        // Clearing toast history keeps the earlier 创建角色成功 from satisfying the awaitToast below, so
        // only the reopened screen can raise it.
        ShadowToast.reset();
        RoleUpdateActivity again = openRole();
        // The new screen is refilled with the last upgraded level, 6, not the refused 五.
        assertEquals("6", ((EditText) again.findViewById(R.id.xl_et_input_role_level)).getText().toString());
        awaitToast("创建角色成功");
    }

    @Test
    public void roleIsRefusedWithoutLogin() {
        launch();
        RoleUpdateActivity role = openRole();
        for (int id : FIELDS) {
            ((EditText) role.findViewById(id)).setText("1");
        }
        role.findViewById(R.id.tv_sdk_create_rote).performClick();
        // idle(10) is repeated thirty times to give any late reply room to raise a toast before
        // assertNull checks that none did.
        for (int i = 0; i < 30; i++) {
            idle(10);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payNeedsARoleAndAnAmount() {
        // roleInfoVo is static, so it is cleared here to keep a role left by another test from
        // skipping the 请先创建角色 check.
        MainActivity.roleInfoVo = null;
        launch();
        click(R.id.iv_sdk_pay);
        assertEquals("请先创建角色", ShadowToast.getTextOfLatestToast());
        MainActivity.roleInfoVo = new RoleInfoVo.Builder().setRoleId("r1").setServerId("s1").build();
        click(R.id.iv_sdk_pay);
        assertEquals("请先输入充值金额~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payOrdersReachTheStandIn() {
        // payOrderId is static; clearing it makes the await below pass only once this test's order
        // id is set.
        ConstantUtils.payOrderId = null;
        login("hal");
        MainActivity.roleInfoVo = new RoleInfoVo.Builder().setRoleId("r9").setServerId("s9").build();
        ((EditText) main.findViewById(R.id.et_pay_money)).setText("6");
        click(R.id.iv_sdk_pay);
        await(() -> ConstantUtils.payOrderId != null && server.orders.containsKey(ConstantUtils.payOrderId));
        Map<String, String> order = server.orders.get(ConstantUtils.payOrderId);
        // The role id arrives as charid and the server id as serverid, so r9, s9 and 6 join to "r9
        // s9 6".
        assertEquals("r9 s9 6", order.get("charid") + " " + order.get("serverid") + " " + order.get("money"));
        assertTrue(order.get("cporderid").length() > 0);
        String payPage = "http://localhost:8765/page/pay?oid=" + ConstantUtils.payOrderId;
        // a coupon page from an earlier init may have opened first
        String url = openedUrl();
        // Loops with no count limit, taking opened URLs until the one for this order's pay page
        // turns up.
        while (!payPage.equals(url)) {
            url = openedUrl();
        }
        Recorder r = new Recorder();
        XLSdkConfig.sdkPay(main, new PayInfoVo.Builder().setRoleId("r9").setMoney("-1").build(), r);
        assertEquals("payFail 充值金额必须是正数", r.next());
        // Only orders created after this call are answered as paid, so the next sdkPay gets status
        // 1 and reaches paySuccess.
        server.setAnswerPaid(true);
        try {
            XLSdkConfig.sdkPay(main, new PayInfoVo.Builder().setRoleId("r9").setMoney("6").build(), r);
            String paid = r.next();
            assertEquals("paySuccess " + ConstantUtils.payOrderId, paid);
        } finally {
            // Resetting in finally keeps later tests' orders unpaid even when an assertion above
            // fails.
            server.setAnswerPaid(false);
        }
    }
}
