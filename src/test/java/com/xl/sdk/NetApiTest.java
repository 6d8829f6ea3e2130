/*
 * Calls EventApiManager directly, without tapping buttons, to check how each request turns server
 * answers into listener callbacks. It covers account and phone login, token calls, content
 * fetches, refusals, orders, and what happens when no server is listening. Lists filled by
 * listeners are awaited, since their entries arrive later on the main looper.
 */
package com.xl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;
import com.xl.sdklibrary.Manager.EventApiManager;
import com.xl.sdklibrary.listener.GiftListListener;
import com.xl.sdklibrary.listener.PayOrderListener;
import com.xl.sdklibrary.utils.ConstantUtils;
import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.sdklibrary.vo.GiftVo;
import com.xl.sdklibrary.vo.PayInfoVo;
import com.xl.sdklibrary.vo.PayOrderVo;
import com.xl.stub.StandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class NetApiTest extends DemoTestBase {
    private final EventApiManager api = EventApiManager.getInstance();
    private final Recorder r = new Recorder();

    @Test
    public void accountRegisterLoginAndTokenCalls() {
        // A mismatched confirmation is refused before the account exists. The same name then
        // registers once and is refused the second time.
        api.registerAccount("amy", "pw", "other", r);
        assertEquals("loginFail 两次密码不一致", r.next());
        api.registerAccount("amy", "pw", "pw", r);
        assertEquals("loginSuccess amy", r.next());
        api.registerAccount("amy", "pw", "pw", r);
        assertEquals("loginFail 账号已存在", r.next());
        api.AccountLogin("amy", "bad", r);
        assertEquals("loginFail 密码错误", r.next());
        api.AccountLogin("amy", "pw", r);
        assertEquals("loginSuccess amy", r.next());
        // The uid and token are reused by the history, quick login, user info and real-name calls
        // below; an unknown uid fails history login.
        String uid = r.user.getUid(), token = r.user.getToken();
        assertNotNull(token);
        api.historyLogin(uid, r);
        assertEquals("loginSuccess amy", r.next());
        api.historyLogin("999", r);
        assertTrue(r.next().startsWith("loginFail"));
        api.QuickLogin(token, r);
        assertEquals("loginSuccess amy", r.next());
        api.getUserInfo(r.user, r);
        assertEquals("userInfo amy", r.next());
        api.realName("Amy", "110101199001011234", token, r);
        assertEquals("realNameSuccess 实名认证成功", r.next());
        // A full-length id number passes the real-name check, and a four-digit one is refused.
        api.realName("Amy", "1101", token, r);
        assertTrue(r.next().startsWith("realFail"));
    }

    @Test
    public void phoneLoginNeedsTheCodeSent() {
        api.sendPhoneLoginCode(1, "13800000000", r);
        assertEquals("sendSuccess 验证码已发送", r.next());
        api.PhoneLogin("13800000000", "000000", r);
        assertEquals("loginFail 验证码错误", r.next());
        // The code read from the server for that number logs in, after a made-up code has failed.
        api.PhoneLogin("13800000000", server.sentCode("13800000000"), r);
        assertEquals("loginSuccess 13800000000", r.next());
    }

    @Test
    public void contentCallsAnswerFromTheStandIn() {
        api.checkUpdateApp(r);
        // The update check yields a url ending in page/apk.
        assertTrue(r.next().endsWith("page/apk"));
        List<Object> got = new ArrayList<>();
        api.getAppVersionPackage(data -> got.add(data.getVersion()));
        api.getAutoDialog("", data -> got.add(data.getUrl()));
        api.getExitActive(list -> got.add(list.get(0).getTitle()));
        api.getWebUrl(() -> got.add(ConstantUtils.webLinkVo.getFeedback_url()));
        // The four content fetches answer asynchronously, so the list is awaited until all four
        // have added a value.
        await(() -> got.size() == 4);
        assertTrue(got.contains("1.0") && got.contains("明日登录领取双倍奖励"));
        // Logging in as "gift" supplies a token for getAllGift, whose second gift name is checked.
        api.AccountLogin("gift", "pw", r);
        r.next();
        api.getAllGift(r.user.getToken(), new GiftListListener() {
            public void onSuccess(ArrayList<GiftVo> list) { got.add(list.get(1).getName()); }

            public void onFailure(String msg, int code) { got.add(msg); }
        });
        await(() -> got.size() == 5);
        // Index 4, because the first four slots hold the content answers.
        assertEquals("每日礼包", got.get(4));
    }

    @Test
    public void refusalsAndOrders() {
        // A token the server does not know is refused with 请先登录.
        api.updateRoleInfo("{}", "dead", r);
        assertEquals("uploadRoleFail 请先登录", r.next());
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        Object appId = meta.get("XL_APP_ID");
        // Replacing the integer XL_APP_ID metadata with the string "42" makes init fail with
        // appid错误; the original Integer is put back right after.
        meta.putString("XL_APP_ID", "42");
        api.init(r);
        assertEquals("initFail appid错误", r.next());
        meta.putInt("XL_APP_ID", (Integer) appId);
        api.AccountLogin("payer", "pw", r);
        r.next();
        // payOrder gets no token argument, so the user is saved to storage first.
        UserInfoJsonUtils.getInstance().saveUserVo(r.user);
        PayInfoVo vo = new PayInfoVo.Builder().setRoleId("r1").setServerId("s1").setOrderId("c1").setMoney("6").build();
        List<String> got = new ArrayList<>();
        api.payOrder(vo, new PayOrderListener() {
            public void payFail(int code, PayOrderVo data, String tip) { got.add("fail"); }

            public void paySuccess(PayOrderVo data) { got.add("paid"); }

            public void showPayWeb(PayOrderVo data) { got.add(data.getStatus() + " " + data.getOid()); }
        });
        await(() -> got.size() == 1);
        // The order comes back through showPayWeb with status 2, and its oid is the one kept in
        // ConstantUtils.payOrderId.
        assertEquals("2 " + ConstantUtils.payOrderId, got.get(0));
        // The server recorded the order under that id with the money sent, "6".
        assertEquals("6", server.orders.get(ConstantUtils.payOrderId).get("money"));
    }

    @Test
    public void aStoppedServerGivesTheFailCallback() throws Exception {
        server.stop();
        List<Object> got = new ArrayList<>();
        HttpServer bare = null;
        try {
            api.AccountLogin("amy", "pw", r);
            assertTrue(r.next().startsWith("loginFail"));
            // With nothing listening, the version fetch still calls back, with null.
            api.getAppVersionPackage(got::add);
            await(() -> got.size() == 1);
            assertNull(got.get(0));
            // a success that carries no data
            bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), StandInServer.PORT), 0);
            bare.createContext("/", exchange -> {
                byte[] body = "{\"status\":1}".getBytes();
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            bare.start();
            // The device-id callback must still run when the success carries no data.
            api.getDeviceId(() -> got.add("next"));
            await(() -> got.size() == 2);
        } finally {
            if (bare != null) {
                // The bare server is stopped before the real one starts again, since both need the
                // same port.
                bare.stop(0);
            }
            server = StandInServer.start();
        }
    }
}
