/*
 * Holds the request-encryption helper, which reads its key from MetaInfoManager on every call.
 */
package com.xl.sdklibrary.utils;

import android.util.Base64;

import com.xl.sdklibrary.Manager.MetaInfoManager;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ToolsUtils {
    /**
     * 请求参数加密：AES/ECB/PKCS5Padding，密钥为清单中的 app key，结果为 Base64 文本
     */
    public static String aesEcb(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key is the app key's UTF-8 bytes, used unchanged, so they must be 16, 24 or 32 bytes
        // long or init throws.
        byte[] key = MetaInfoManager.getInstance().getAppKey().getBytes(StandardCharsets.UTF_8);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
