/*
 * Each Builder sends one URL-encoded form request on its own thread and then posts the listener
 * call to the main thread. request builds and sends the form and reads the body, and parse turns
 * the status envelope into the Runnable to post. Any exception along the way becomes a failure
 * with code -1.
 */
package com.xl.sdklibrary.base.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.xl.sdklibrary.Manager.MetaInfoManager;
import com.xl.sdklibrary.base.bean.PagerBean;
import com.xl.sdklibrary.base.listener.NetArrayListListener;
import com.xl.sdklibrary.base.listener.NetListener;
import com.xl.sdklibrary.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends one form request to the SDK server off the main thread and answers on the main thread;
 * the server answers {"status":1,"msg":"…","data":…}, any other status is a failure.
 */
public class NetManager {
    /**
     * Gson is thread-safe, so one instance serves every worker thread.
     */
    private static final Gson gson = new Gson();

    public static class Builder<T> {
        private String path;
        private Map<String, Object> params = new HashMap<>();
        /**
         * False by default, so a request is a POST unless setGetRequest is called.
         */
        private boolean get;
        private NetListener<T> listener;
        private NetArrayListListener<T> arrayListener;
        private Class<T> clazz;

        public Builder<T> setBaseUrl(String path) {
            this.path = path;
            return this;
        }

        public Builder<T> setGetRequest(Map<String, Object> params) {
            this.params = params;
            get = true;
            return this;
        }

        public Builder<T> setPostRequest(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * Only one of the two listeners is meant to be set: parse prefers the array listener for
         * success, while fail prefers this one.
         */
        public Builder<T> setListener(NetListener<T> listener, Class<T> clazz) {
            this.listener = listener;
            this.clazz = clazz;
            return this;
        }

        public Builder<T> setArrayListListener(NetArrayListListener<T> listener, Class<T> clazz) {
            this.arrayListener = listener;
            this.clazz = clazz;
            return this;
        }

        public void build() {
            // The network call and the parsing both run on the new thread; only the chosen
            // Runnable reaches the main thread.
            new Thread(() -> {
                Runnable answer;
                try {
                    answer = parse(request());
                } catch (Exception e) {
                    // Covers an empty path, connection and HTTP errors, and malformed or
                    // status-less JSON; a null message becomes the text null.
                    answer = () -> fail(String.valueOf(e.getMessage()), -1);
                }
                new Handler(Looper.getMainLooper()).post(answer);
            }).start();
        }

        private String request() throws IOException {
            if (StringUtils.stringIsEmpty(path)) {
                throw new IOException("empty url");
            }
            StringBuilder form = new StringBuilder();
            // Null values are left out, and the rest become key=value pairs joined by &, in
            // HashMap order; for example, {appid=7, uid=null} gives appid=7.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            // This is plain concatenation, so the meta-data server url must end where each
            // relative path can be appended.
            String url = MetaInfoManager.getInstance().getServerUrl() + path;
            // A GET puts the form after ?, and a POST sends it as the body.
            HttpURLConnection connection = (HttpURLConnection) new URL(get ? url + "?" + form : url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (!get) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        }

        private Runnable parse(String body) {
            JsonObject root = JsonParser.parseString(body).getAsJsonObject();
            // A missing status throws here, so the request fails with -1.
            int status = root.get("status").getAsInt();
            String msg = root.has("msg") ? root.get("msg").getAsString() : "";
            JsonElement data = root.get("data");
            // Any status other than 1 fails with the server's message and the status as the code;
            // for example, status 0 with msg x gives fail(x, 0).
            if (status != 1) {
                return () -> fail(msg, status);
            }
            if (arrayListener != null) {
                // Builds the type PagerBean<clazz> so that Gson can fill the generic list with
                // clazz items.
                PagerBean<T> bean = gson.fromJson(data, TypeToken.getParameterized(PagerBean.class, clazz).getType());
                return () -> arrayListener.success(bean, bean.getList(), msg);
            }
            T value = gson.fromJson(data, clazz);
            return () -> listener.success(value, msg);
        }

        private void fail(String msg, int code) {
            if (listener != null) {
                listener.fail(msg, code);
            } else {
                arrayListener.fail(msg, code);
            }
        }
    }
}
