/*
 * Static fields shared across the SDK for the init data, the web links and the pay order id.
 */
package com.xl.sdklibrary.utils;

import com.xl.sdklibrary.vo.InitVo;
import com.xl.sdklibrary.vo.WebLinkVo;

public class ConstantUtils {
    public static InitVo initVo;
    public static WebLinkVo webLinkVo;
    public static String payOrderId;
}
