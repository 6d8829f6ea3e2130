/*
 * handle serves one exchange at a time, reads form fields from the query string or else the body,
 * and refuses any appid other than APP_ID; /page/ paths just echo the rest of the path as HTML.
 * answer handles the calls that need no login first and requires a known token for the rest, and
 * several calls read an AES-encrypted JSON value field decrypted with APP_KEY. Every login issues
 * a fresh UUID token, and accountLogin creates an unknown name with the given password instead of
 * refusing it.
 */
package com.xl.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the SDK's sign-in and billing server, which is not part of this project: a plain
 * HttpServer on localhost that answers every ApiConfig path as {"status":1,"msg":"…","data":…}
 * from what it was sent, keeping accounts, tokens, phone codes, roles and orders in memory.
 * Orders stay unpaid unless a test calls setAnswerPaid(true).
 */
public class StandInServer {
    public static final int PORT = 8765; // the manifest's XL_SERVER_URL
    static final String APP_ID = "1001", APP_KEY = "xl2026demoappkey", BASE = "http://localhost:" + PORT + "/";
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final Map<String, String[]> accounts = new HashMap<>(); // name -> uid, password
    private final Map<String, String> names = new HashMap<>(); // uid -> name
    private final Map<String, String> tokens = new HashMap<>(); // token -> uid
    private final Map<String, String> codes = new HashMap<>(); // mobile -> code sent
    public final Map<String, String> roles = new ConcurrentHashMap<>(); // uid -> last role reported
    public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>(); // oid -> order
    private volatile boolean answerPaid;
    private int next;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    public void stop() {
        http.stop(0);
    }

    /** A test's own call: orders created from now on answer paid. */
    public void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** The code "sent" to a mobile, as its owner would read it. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.startsWith("/page/")) {
            body = "<html><body>" + path.substring(6) + "</body></html>";
        } else {
            String query = exchange.getRequestURI().getRawQuery();
            Map<String, String> p = form(query != null ? query
                    : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                body = APP_ID.equals(p.get("appid")) ? answer(path.substring(path.lastIndexOf('/') + 1), p) : fail("appid错误");
            } catch (Exception e) {
                body = fail("参数错误");
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String api, Map<String, String> p) throws Exception {
        switch (api) {
            case "getGuestId":
                String deviceId = p.get("xl_device_id");
                return ok(Map.of("xl_device_id", empty(deviceId) ? "xl" + ++next : deviceId), "");
            case "init":
                return ok(Map.of("coupon_url", BASE + "page/coupon"), "初始化成功");
            case "checkApkVersion":
                return ok(Map.of("aurl", BASE + "page/apk"), "");
            case "webUrlLink":
                return ok(Map.of("security_url", BASE + "page/security", "recharge_url", BASE + "page/recharge",
                        "service_url", BASE + "page/service", "feedback_url", BASE + "page/feedback"), "");
            case "autoPopups":
                return ok(Map.of("url", BASE + "page/popup"), "");
            case "appVersion":
                return ok(Map.of("version", "1.0"), "");
            case "exitActive":
                return ok(page(Map.of("title", "明日登录领取双倍奖励"), Map.of("title", "连续登录7天送礼包")), "");
            case "historyLogin":
                return login(names.get(p.get("value")));
            case "appQuickLogin":
                return login(names.get(tokens.get(decrypt(p).get("uid"))));
            case "sendCode":
                if (empty(p.get("mobile"))) {
                    return fail("请输入手机号");
                }
                codes.put(p.get("mobile"), String.valueOf(100000 + random.nextInt(900000)));
                return ok(null, "验证码已发送");
            case "phoneLogin": {
                Map<String, String> v = decrypt(p);
                String mobile = v.get("mobile");
                if (empty(v.get("code")) || !v.get("code").equals(codes.get(mobile))) {
                    return fail("验证码错误");
                }
                codes.remove(mobile);
                accounts.computeIfAbsent(mobile, name -> newAccount(name, null));
                return login(mobile);
            }
            case "accountLogin": {
                Map<String, String> v = decrypt(p);
                String name = v.get("user_name"), password = v.get("passwd");
                if (empty(name) || empty(password)) {
                    return fail("请输入账号和密码");
                }
                String[] account = accounts.computeIfAbsent(name, n -> newAccount(n, password));
                return password.equals(account[1]) ? login(name) : fail("密码错误");
            }
            case "registerAccount": {
                Map<String, String> v = decrypt(p);
                String name = v.get("user_name"), password = v.get("passwd");
                if (empty(name) || empty(password)) {
                    return fail("请输入账号和密码");
                }
                if (accounts.containsKey(name)) {
                    return fail("账号已存在");
                }
                if (!password.equals(v.get("repasswd"))) {
                    return fail("两次密码不一致");
                }
                accounts.put(name, newAccount(name, password));
                return login(name);
            }
        }
        String uid = tokens.get(p.get("token"));
        if (uid == null) {
            return fail("请先登录");
        }
        switch (api) {
            case "userInfo":
                return ok(Map.of("user_name", names.get(uid)), "");
            case "heartbeat":
                return ok(null, "");
            case "redPointTips":
                return ok(Map.of("tips", names.get(uid) + "，你有2个礼包可领取"), "");
            case "myGift":
                return ok(page(Map.of("name", "新手礼包", "code", "NEW" + uid), Map.of("name", "每日礼包", "code", "DAY" + uid)), "");
            case "verifyUser": {
                Map<String, String> v = decrypt(p);
                return !empty(v.get("name")) && v.get("idcard") != null && v.get("idcard").length() == 18
                        ? ok(null, "实名认证成功") : fail("请输入姓名和18位身份证号");
            }
            case "updateRole":
                roles.put(uid, p.get("value"));
                return ok(null, "角色上报成功");
            case "payOrder": {
                double money;
                try {
                    money = Double.parseDouble(p.get("money"));
                } catch (RuntimeException e) {
                    money = 0;
                }
                if (!(money > 0)) {
                    return ok(Map.of("status", 0, "tip", "充值金额必须是正数"), "");
                }
                String oid = "XL" + ++next;
                orders.put(oid, p);
                return ok(Map.of("oid", oid, "status", answerPaid ? 1 : 2, "tip", answerPaid ? "支付成功" : "待支付",
                        "pay_url", BASE + "page/pay?oid=" + oid), "");
            }
            default:
                return fail("未知接口");
        }
    }

    private String[] newAccount(String name, String password) {
        String uid = String.valueOf(10000 + names.size());
        names.put(uid, name);
        return new String[]{uid, password};
    }

    private String login(String name) {
        if (name == null) {
            return fail("账号不存在或登录已失效");
        }
        String uid = accounts.get(name)[0], token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        return ok(Map.of("uid", uid, "user_name", name, "token", token), "登录成功");
    }

    private Map<String, Object> page(Map<?, ?>... list) {
        return Map.of("list", List.of(list), "total", list.length);
    }

    private Map<String, String> decrypt(Map<String, String> p) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String json = new String(cipher.doFinal(Base64.getDecoder().decode(p.get("value"))), StandardCharsets.UTF_8);
        return gson.fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
    }

    private String ok(Object data, String msg) {
        Map<String, Object> answer = new HashMap<>(Map.of("status", 1, "msg", msg));
        answer.put("data", data);
        return gson.toJson(answer);
    }

    private String fail(String msg) {
        return gson.toJson(Map.of("status", 0, "msg", msg));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
