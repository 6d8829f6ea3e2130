/*
 * Sends the SDK's requests to the server endpoints named in ApiConfig and turns each reply into
 * calls on a caller-supplied listener. Each public method fills a HashMap of parameters, most of
 * them including appid from MetaInfoManager, and hands it to a NetManager.Builder together with
 * the class the reply is parsed into. The builder's success and fail callbacks are then mapped
 * onto the caller's listener, often with a code taken from SdkEventCode. Some replies also write
 * shared static state: ConstantUtils.initVo, ConstantUtils.webLinkVo, ConstantUtils.payOrderId and
 * the device id held by DeviceInfoManager. Login, registration and real-name requests put their
 * fields in a JSON object, pass its string through ToolsUtils.aesEcb and send the result under
 * "value". No method returns a result, so callers learn the outcome only through their listener.
 */
package com.xl.sdklibrary.Manager;

import com.xl.sdklibrary.base.bean.PagerBean;
import com.xl.sdklibrary.base.listener.NetArrayListListener;
import com.xl.sdklibrary.base.listener.NetListener;
import com.xl.sdklibrary.base.net.NetManager;
import com.xl.sdklibrary.business.LoginBusiness;
import com.xl.sdklibrary.config.ApiConfig;
import com.xl.sdklibrary.config.CommentInfoConfig;
import com.xl.sdklibrary.enums.SdkEventCode;
import com.xl.sdklibrary.listener.AutoPopupListener;
import com.xl.sdklibrary.listener.CheckAppVersionListener;
import com.xl.sdklibrary.listener.CheckUpdateListener;
import com.xl.sdklibrary.listener.DeviceIdListener;
import com.xl.sdklibrary.listener.ExitListener;
import com.xl.sdklibrary.listener.GiftListListener;
import com.xl.sdklibrary.listener.LoginListener;
import com.xl.sdklibrary.listener.NextInvokeListener;
import com.xl.sdklibrary.listener.PayOrderListener;
import com.xl.sdklibrary.listener.RealNameListener;
import com.xl.sdklibrary.listener.SdkEventListener;
import com.xl.sdklibrary.listener.SendVerifyListener;
import com.xl.sdklibrary.listener.UserInfoListener;
import com.xl.sdklibrary.utils.ConstantUtils;
import com.xl.sdklibrary.utils.LogUtils;
import com.xl.sdklibrary.utils.ResourceUtils;
import com.xl.sdklibrary.utils.StringUtils;
import com.xl.sdklibrary.utils.ToolsUtils;
import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.sdklibrary.vo.AppVersionVo;
import com.xl.sdklibrary.vo.AutoDialogVo;
import com.xl.sdklibrary.vo.ExitVo;
import com.xl.sdklibrary.vo.FloatBubbleVo;
import com.xl.sdklibrary.vo.GiftVo;
import com.xl.sdklibrary.vo.GuestIdVo;
import com.xl.sdklibrary.vo.InitVo;
import com.xl.sdklibrary.vo.PayInfoVo;
import com.xl.sdklibrary.vo.PayOrderVo;
import com.xl.sdklibrary.vo.UpdateVo;
import com.xl.sdklibrary.vo.UserDetailVo;
import com.xl.sdklibrary.vo.UserVo;
import com.xl.sdklibrary.vo.WebLinkVo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds no instance fields, so a single shared instance, reached through getInstance, serves every
 * caller.
 */
public class EventApiManager {
    /**
     * Volatile so that a thread which reads a non-null reference outside the lock also sees the
     * fully constructed object.
     */
    private static volatile EventApiManager eventApiManager;

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static EventApiManager getInstance() {
        if (eventApiManager == null) {
            synchronized (EventApiManager.class) {
                if (eventApiManager == null) {
                    eventApiManager = new EventApiManager();
                }
            }
        }
        return eventApiManager;
    }

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private EventApiManager() {

    }

    /**
     * 获取设备ID
     */
    public void getDeviceId(DeviceIdListener listener) {
        // Unlike the other requests, this one is a GET built from CommentInfoConfig's common map
        // rather than an appid-only map. Both callbacks call listener.invokeNext, so a chained
        // startup step continues whether or not the id was fetched. The listener must therefore be
        // non-null, because neither callback checks it.
        new NetManager.Builder<GuestIdVo>()
                .setBaseUrl(ApiConfig.getGuestId)
                .setGetRequest(CommentInfoConfig.getInstance().getCommonMap())
                .setListener(new NetListener<GuestIdVo>() {
                    @Override
                    public void success(GuestIdVo data, String msg) {
                        // A null reply yields a null id. Only a non-empty id replaces the one
                        // stored in DeviceInfoManager, so an empty or missing value keeps whatever
                        // id was stored before.
                        String subId = data != null ? data.getXl_device_id() : null;
                        if (StringUtils.stringNotEmpty(subId)) {
                            DeviceInfoManager.getInstance().setXlDeviceId(subId);
                        }
                        listener.invokeNext();
                    }

                    @Override
                    public void fail(String msg, int code) {
                        listener.invokeNext();
                    }
                }, GuestIdVo.class).build();
    }

    /**
     * sdk初始化
     */
    public void init(SdkEventListener listener) {
        // On success the reply is stored globally and the listener is told first. The full-screen
        // web dialog is set up afterwards, and only when the reply carries a coupon_url.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<InitVo>()
                .setBaseUrl(ApiConfig.init)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<InitVo>() {
                    @Override
                    public void success(InitVo data, String msg) {
                        // Stored even when data is null, which replaces any earlier init result
                        // with null.
                        ConstantUtils.initVo = data;
                        if (listener != null) {
                            listener.initSuccess(SdkEventCode.success.getCode(), msg);
                        }
                        /**
                         * 初始化返回字段中有 coupon_url 时
                         * 延迟初始化全屏网页弹窗
                         */
                        if (data != null && StringUtils.stringNotEmpty(data.getCoupon_url())) {
                            // Skipped when coupon_url is null or empty, so the dialog is
                            // initialised only for apps whose init reply includes that link.
                            LoginBusiness.getInstance().lazyInitFullWebDialog();
                        }
                    }

                    @Override
                    public void fail(String msg, int code) {
                        if (listener != null) {
                            // Failure is reported with SdkEventCode.initFail rather than the
                            // server's code, which this callback discards.
                            listener.initFail(SdkEventCode.initFail.getCode(), msg);
                        }
                    }
                }, InitVo.class).build();
    }

    /**
     * 更新检查
     */
    public void checkUpdateApp(CheckUpdateListener listener) {
        // Reports an update only when the reply contains a non-empty aurl. A null reply or an
        // empty aurl goes to failInvoke, the same callback used for a network failure, so the
        // listener cannot tell those cases apart.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<UpdateVo>()
                .setBaseUrl(ApiConfig.checkApkVersion)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<UpdateVo>() {
                    @Override
                    public void success(UpdateVo data, String msg) {
                        if (listener != null && data != null && StringUtils.stringNotEmpty(data.aurl)) {
                            listener.success(data);
                        } else {
                            if (listener != null) {
                                listener.failInvoke();
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, int code) {
                        if (listener != null) {
                            listener.failInvoke();
                        }
                    }
                }, UpdateVo.class).build();
    }

    /**
     * 根据token获取用户信息
     */
    public void getUserInfo(UserVo userVo, UserInfoListener listener) {
        // The token and appid are added together, and only when userVo has a non-empty token. With
        // a null userVo or an empty token the POST is sent with an empty map.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        if (userVo != null && StringUtils.stringNotEmpty(userVo.getToken())) {
            jsonMap.put("token", userVo.getToken());
            jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        }
        new NetManager.Builder<UserDetailVo>()
                .setBaseUrl(ApiConfig.userInfo)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<UserDetailVo>() {
                    @Override
                    public void success(UserDetailVo data, String msg) {
                        // A reply counts as a valid user only when it has a non-empty user_name.
                        // Otherwise, as on a network failure, failInvoke is called. The listener
                        // must be non-null, since neither path checks it.
                        if (data != null && StringUtils.stringNotEmpty(data.getUser_name())) {
                            listener.successInvoke(data);
                        } else {
                            listener.failInvoke();
                        }
                    }

                    @Override
                    public void fail(String message, int status) {
                        listener.failInvoke();
                    }
                }, UserDetailVo.class).build();
    }

    /**
     * 静默登录
     */
    public void historyLogin(String uid, LoginListener listener) {
        // The uid is sent unchanged under "value". Unlike the other login calls in this class, it
        // is not packed into JSON or passed through ToolsUtils.aesEcb.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("value", uid);
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<UserVo>()
                .setBaseUrl(ApiConfig.historyLogin)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<UserVo>() {
                    @Override
                    public void success(UserVo data, String msg) {
                        if (listener != null) {
                            // The parsed UserVo is forwarded as it is, including when it is null.
                            listener.loginSuccess(data, msg);
                        }
                    }

                    @Override
                    public void fail(String message, int status) {
                        if (listener != null) {
                            // The server's status is replaced by SdkEventCode.loginFail, whereas
                            // the phone, quick and account logins pass the server status through.
                            listener.loginFail(SdkEventCode.loginFail.getCode(), message);
                        }
                    }
                }, UserVo.class).build();
    }

    /**
     * 实名认证
     */
    public void realName(String cardName, String cardNum, String token, RealNameListener listener) {
        // The try block covers building the JSON and the aesEcb step. Any exception thrown there
        // ends in realFail with the realNameFail code and the exception's message, and no request
        // is sent. The catch path calls the listener without a null check, so a caller that can
        // reach it must supply a listener.
        try {
            JSONObject object = new JSONObject();
            object.put("name", cardName);
            object.put("idcard", cardNum);
            // The JSON carries "name" and "idcard", and only its transformed string is sent. The
            // token and appid travel as separate fields beside it.
            String value = ToolsUtils.aesEcb(object.toString());
            final HashMap<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("value", value);
            jsonMap.put("token", token);
            jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
            new NetManager.Builder<String>()
                    .setBaseUrl(ApiConfig.verifyUser)
                    .setPostRequest(jsonMap)
                    .setListener(new NetListener<String>() {
                        @Override
                        public void success(String data, String msg) {
                            if (listener != null) {
                                // The reply body is ignored; only the server message and the
                                // success code reach the listener.
                                listener.realNameSuccess(SdkEventCode.success.getCode(), msg);
                            }
                        }

                        @Override
                        public void fail(String msg, int code) {
                            if (listener != null) {
                                listener.realFail(SdkEventCode.realNameFail.getCode(), msg);
                            }
                        }
                    }, String.class).build();
        } catch (Exception e) {
            LogUtils.e("e = " + e.getMessage());
            listener.realFail(SdkEventCode.realNameFail.getCode(), e.getMessage());
        }
    }

    /**
     * 发送手机登录验证码
     */
    public void sendPhoneLoginCode(int type, String phone, SendVerifyListener listener) {
        // The type is sent as the given int without any range check, so its meaning is settled by
        // the server.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("type", type);
        jsonMap.put("mobile", phone);
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<String>()
                .setBaseUrl(ApiConfig.sendCode)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<String>() {
                    @Override
                    public void success(String data, String msg) {
                        if (listener != null) {
                            listener.sendSuccess(msg);
                        }
                    }

                    @Override
                    public void fail(String msg, int status) {
                        if (listener != null) {
                            // Unlike most failures here, the server's own status is passed to
                            // sendFail rather than an SdkEventCode value.
                            listener.sendFail(status, msg);
                        }
                    }
                }, String.class).build();
    }

    /**
     * 手机号登录
     */
    public void PhoneLogin(String phone, String code, LoginListener listener) {
        // The JSON holds "mobile" and "code", and the aesEcb result is sent as "value" with appid.
        // A failure from the server passes its status through, while an exception while preparing
        // the request is logged and reported with SdkEventCode.loginFail and the exception
        // message.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", phone);
            jsonObject.put("code", code);
            String value = ToolsUtils.aesEcb(jsonObject.toString());
            final HashMap<String, Object> map = new HashMap<>();
            map.put("value", value);
            map.put("appid", MetaInfoManager.getInstance().getAppId());
            new NetManager.Builder<UserVo>()
                    .setBaseUrl(ApiConfig.phoneLogin)
                    .setPostRequest(map)
                    .setListener(new NetListener<UserVo>() {
                        @Override
                        public void success(UserVo data, String msg) {
                            if (listener != null) {
                                listener.loginSuccess(data, msg);
                            }
                        }

                        @Override
                        public void fail(String msg, int status) {
                            if (listener != null) {
                                listener.loginFail(status, msg);
                            }
                        }
                    }, UserVo.class).build();
        } catch (Exception e) {
            LogUtils.e("error " + e.getMessage());
            // This path calls the listener without a null check, so the caller must supply a
            // listener.
            listener.loginFail(SdkEventCode.loginFail.getCode(), e.getMessage());
        }
    }

    /**
     * 快速登录
     */
    public void QuickLogin(String quickAppToken, LoginListener listener) {
        // The quick-app token is placed under the JSON key "uid" before the aesEcb step. The
        // server's status is passed through on failure.
        try {
            final HashMap<String, Object> jsonMap = new HashMap<>();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", quickAppToken);
            jsonMap.put("value", ToolsUtils.aesEcb(jsonObject.toString()));
            jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
            new NetManager.Builder<UserVo>()
                    .setBaseUrl(ApiConfig.appQuickLogin)
                    .setPostRequest(jsonMap)
                    .setListener(new NetListener<UserVo>() {
                        @Override
                        public void success(UserVo data, String msg) {
                            if (listener != null) {
                                listener.loginSuccess(data, msg);
                            }
                        }

                        @Override
                        public void fail(String msg, int status) {
                            if (listener != null) {
                                listener.loginFail(status, msg);
                            }
                        }
                    }, UserVo.class).build();
        } catch (Exception e) {
            // This catch checks the listener for null before reporting, and logs the message after
            // the callback.
            if (listener != null) {
                listener.loginFail(SdkEventCode.loginFail.getCode(), e.getMessage());
            }
            LogUtils.e("e = " + e.getMessage());
        }
    }

    /**
     * 账号登录
     */
    public void AccountLogin(String account, String password, LoginListener listener) {
        // The account and password are sent as "user_name" and "passwd" inside the transformed
        // "value". A server failure passes its status through.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_name", account);
            jsonObject.put("passwd", password);
            String value = ToolsUtils.aesEcb(jsonObject.toString());
            final HashMap<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("value", value);
            jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
            new NetManager.Builder<UserVo>()
                    .setBaseUrl(ApiConfig.accountLogin)
                    .setPostRequest(jsonMap)
                    .setListener(new NetListener<UserVo>() {
                        @Override
                        public void success(UserVo data, String msg) {
                            if (listener != null) {
                                listener.loginSuccess(data, msg);
                            }
                        }

                        @Override
                        public void fail(String msg, int status) {
                            if (listener != null) {
                                listener.loginFail(status, msg);
                            }
                        }
                    }, UserVo.class).build();
        } catch (Exception e) {
            // A preparation error is reported with the localized xl_sdk_value_trans_error string
            // instead of the exception message, and nothing is logged. The listener must be
            // non-null on this path.
            listener.loginFail(SdkEventCode.loginFail.getCode(), ResourceUtils.getInstance().getString("xl_sdk_value_trans_error"));
        }
    }

    /**
     * 账号注册
     */
    public void registerAccount(String mail, String password, String rePassword, LoginListener listener) {
        // The mail address is sent as "user_name", and both passwords go to the server inside the
        // transformed value. No local comparison of password and rePassword is made here. A
        // successful registration is reported through loginSuccess with the returned UserVo.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_name", mail);
            jsonObject.put("passwd", password);
            jsonObject.put("repasswd", rePassword);
            String value = ToolsUtils.aesEcb(jsonObject.toString());
            final HashMap<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("value", value);
            jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
            new NetManager.Builder<UserVo>()
                    .setBaseUrl(ApiConfig.registerAccount)
                    .setPostRequest(jsonMap)
                    .setListener(new NetListener<UserVo>() {
                        @Override
                        public void success(UserVo data, String msg) {
                            if (listener != null) {
                                listener.loginSuccess(data, msg);
                            }
                        }

                        @Override
                        public void fail(String msg, int status) {
                            if (listener != null) {
                                listener.loginFail(status, msg);
                            }
                        }
                    }, UserVo.class).build();
        } catch (Exception e) {
            // Same fallback as AccountLogin: the loginFail code with the localized
            // xl_sdk_value_trans_error message.
            listener.loginFail(SdkEventCode.loginFail.getCode(), ResourceUtils.getInstance().getString("xl_sdk_value_trans_error"));
        }
    }

    /**
     * 修改新密码
     */
    public void changeNewPassword(String s, String firS, String secS) {
        final HashMap<String, Object> jsonMap = new HashMap<>();
        new NetManager.Builder<UserVo>()
                .setBaseUrl("")
                .setPostRequest(jsonMap)
                .setListener(new NetListener<UserVo>() {
                    @Override
                    public void success(UserVo data, String msg) {

                    }

                    @Override
                    public void fail(String msg, int code) {

                    }
                }, UserVo.class).build();
    }

    /**
     * 获取悬浮气泡
     */
    public void getFloatRedPoint(String token) {
        // Takes no listener. Whatever the reply parses to, including null, goes straight to
        // FloatViewManager.showBubbleTips, and a failure produces no visible effect.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("token", token);
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<FloatBubbleVo>()
                .setBaseUrl(ApiConfig.redPointTips)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<FloatBubbleVo>() {
                    @Override
                    public void success(FloatBubbleVo data, String msg) {
                        FloatViewManager.getInstance().showBubbleTips(data);
                    }

                    @Override
                    public void fail(String msg, int code) {

                    }
                }, FloatBubbleVo.class).build();
    }

    /**
     * The listener hears only of success, receiving the parsed dialog data, which may be null. A
     * failed request calls nothing, so callers should not wait for a callback. The listener must
     * be non-null.
     */
    public void getAutoDialog(String token, AutoPopupListener listener) {
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("token", token);
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<AutoDialogVo>()
                .setBaseUrl(ApiConfig.autoPopups)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<AutoDialogVo>() {
                    @Override
                    public void success(AutoDialogVo data, String msg) {
                        listener.showPopup(data);
                    }

                    @Override
                    public void fail(String msg, int code) {

                    }
                }, AutoDialogVo.class).build();
    }

    /**
     * The listener's invokeNext runs on both success and failure, so the chained step always
     * continues.
     */
    public void getWebUrl(NextInvokeListener listener) {
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<WebLinkVo>()
                .setBaseUrl(ApiConfig.webUrlLink)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<WebLinkVo>() {
                    @Override
                    public void success(WebLinkVo data, String msg) {
                        // Assigned before invokeNext, so the next step already sees the new links.
                        // On failure the field keeps its earlier value, which may be null.
                        ConstantUtils.webLinkVo = data;
                        listener.invokeNext();
                    }

                    @Override
                    public void fail(String msg, int code) {
                        listener.invokeNext();
                    }
                }, WebLinkVo.class).build();
    }

    /**
     * 角色信息上报
     */
    public void updateRoleInfo(String json, String token, SdkEventListener listener) {
        // The role JSON is sent exactly as given under "value", not passed through aesEcb. The
        // reply is parsed as a plain Object and ignored, and only the message and code reach the
        // listener.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("token", token);
        jsonMap.put("value", json);
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<Object>()
                .setBaseUrl(ApiConfig.updateRole)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<Object>() {
                    @Override
                    public void success(Object data, String msg) {
                        if (listener != null) {
                            listener.uploadRoleSuccess(SdkEventCode.success.getCode(), msg);
                        }
                    }

                    @Override
                    public void fail(String msg, int code) {
                        if (listener != null) {
                            listener.uploadRoleFail(SdkEventCode.updateRoleFail.getCode(), msg);
                        }
                    }
                }, Object.class).build();
    }

    /**
     * app版本号
     */
    public void getAppVersionPackage(CheckAppVersionListener listener) {
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<AppVersionVo>()
                .setBaseUrl(ApiConfig.appVersion)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<AppVersionVo>() {
                    @Override
                    public void success(AppVersionVo data, String msg) {
                        if (listener != null) {
                            // Success may still pass null when the reply has no body.
                            listener.invokeNext(data);
                        }
                    }

                    @Override
                    public void fail(String msg, int code) {
                        if (listener != null) {
                            // Failure passes null, so callers treat a null AppVersionVo as
                            // "version unknown" in both cases.
                            listener.invokeNext(null);
                        }
                    }
                }, AppVersionVo.class).build();
    }

    /**
     * 创建订单
     */
    public void payOrder(PayInfoVo vo, PayOrderListener listener) {
        // The request map comes from getPayOrderMap, which reads the stored user's token. The
        // reply's status field then chooses one of three listener callbacks.
        final HashMap<String, Object> jsonMap = getPayOrderMap(vo);
        new NetManager.Builder<PayOrderVo>()
                .setBaseUrl(ApiConfig.payOrder)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<PayOrderVo>() {
                    @Override
                    public void success(PayOrderVo data, String msg) {
                        if (listener != null) {
                            if (data != null) {
                                // The order id is stored globally before any callback runs, so
                                // code started by the callbacks can read it.
                                ConstantUtils.payOrderId = data.getOid();
                                // For example, status 0 calls payFail with code 0 and the server's
                                // tip, and status 1 calls paySuccess. Any other value, such as 2,
                                // opens the payment web page through showPayWeb.
                                switch (data.getStatus()) {
                                    case 0:
                                        listener.payFail(0, data, data.getTip());
                                        break;
                                    case 1:
                                        listener.paySuccess(data);
                                        break;
                                    default:
                                        listener.showPayWeb(data);
                                        break;
                                }
                            } else {
                                // A successful call with no body is reported as a failure with
                                // code -1, an empty PayOrderVo and a localized message, so the
                                // listener never receives a null order.
                                listener.payFail(-1, new PayOrderVo(), ResourceUtils.getInstance().getString("xl_sdk_pay_result_is_null"));
                            }
                        }
                    }

                    @Override
                    public void fail(String msg, int code) {
                        // The network code and message are passed through with an empty
                        // PayOrderVo. Unlike success, this path does not check the listener for
                        // null.
                        listener.payFail(code, new PayOrderVo(), msg);
                    }
                }, PayOrderVo.class).build();
    }

    /**
     * The vo must be non-null, because every field is read from it without a check. The token
     * comes from the saved user, or is an empty string when no user is stored.
     */
    private static HashMap<String, Object> getPayOrderMap(PayInfoVo vo) {
        final HashMap<String, Object> jsonMap = new HashMap<>();
        UserVo userVo = UserInfoJsonUtils.getInstance().getUserVo();
        String token = userVo != null ? userVo.getToken() : "";
        jsonMap.put("token", token);
        jsonMap.put("cporderid", vo.getCporderid());
        jsonMap.put("serverid", vo.getServerid());
        jsonMap.put("charid", vo.getCharid());
        jsonMap.put("extinfo", vo.getExtinfo());
        jsonMap.put("money", vo.getMoney());
        jsonMap.put("paycanal", vo.getPaycanal());
        jsonMap.put("sdk", vo.getSdk());
        String goods_id = vo.getGoods_id();
        // goods_id and goods_name are added only when non-empty, so an empty or null value leaves
        // the key out of the request entirely rather than sending it blank.
        if (StringUtils.stringNotEmpty(goods_id)) {
            jsonMap.put("goods_id", goods_id);
        }
        String goods_name = vo.getGoods_name();
        if (StringUtils.stringNotEmpty(goods_name)) {
            jsonMap.put("goods_name", goods_name);
        }
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        return jsonMap;
    }

    /**
     * 上传心跳
     */
    public void heartbeat() {
        // Fire-and-forget: both callbacks are empty, so neither the result nor a failure is
        // observed. When no user is saved, an empty token is sent.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        UserVo userVo = UserInfoJsonUtils.getInstance().getUserVo();
        String token = userVo != null ? userVo.getToken() : "";
        jsonMap.put("token", token);
        new NetManager.Builder<String>()
                .setBaseUrl(ApiConfig.heartbeat)
                .setPostRequest(jsonMap)
                .setListener(new NetListener<String>() {
                    @Override
                    public void success(String data, String msg) {

                    }

                    @Override
                    public void fail(String msg, int code) {

                    }
                }, String.class).build();
    }

    /**
     * 我的礼包
     */
    public void getAllGift(String token, GiftListListener listener) {
        // Uses the array-list listener, so the reply is parsed as a list of GiftVo. The PagerBean
        // paging data is ignored and only the list is forwarded. Failure passes the message and
        // code through, and the listener must be non-null.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("token", token);
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<GiftVo>()
                .setBaseUrl(ApiConfig.myGift)
                .setPostRequest(jsonMap)
                .setArrayListListener(new NetArrayListListener<GiftVo>() {
                    @Override
                    public void success(PagerBean<GiftVo> bean, ArrayList<GiftVo> listData, String msg) {
                        listener.onSuccess(listData);
                    }

                    @Override
                    public void fail(String msg, int code) {
                        listener.onFailure(msg, code);
                    }
                }, GiftVo.class).build();
    }

    /**
     * 退出游戏福利
     */
    public void getExitActive(ExitListener exitListener) {
        // The token comes from the saved user, or is an empty string when none is stored, as in
        // heartbeat. Failure calls exitList with null, so callers can tell a failed request apart
        // from a list the server returns.
        final HashMap<String, Object> jsonMap = new HashMap<>();
        UserVo userVo = UserInfoJsonUtils.getInstance().getUserVo();
        String token = userVo != null ? userVo.getToken() : "";
        jsonMap.put("token", token);
        jsonMap.put("appid", MetaInfoManager.getInstance().getAppId());
        new NetManager.Builder<ExitVo>()
                .setBaseUrl(ApiConfig.exitActive)
                .setPostRequest(jsonMap)
                .setArrayListListener(new NetArrayListListener<ExitVo>() {
                    @Override
                    public void success(PagerBean<ExitVo> bean, ArrayList<ExitVo> listData, String msg) {
                        if (exitListener != null) {
                            exitListener.exitList(listData);
                        }
                    }

                    @Override
                    public void fail(String msg, int code) {
                        if (exitListener != null) {
                            exitListener.exitList(null);
                        }
                    }
                }, ExitVo.class).build();
    }
}
