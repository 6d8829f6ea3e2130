/*
 * Paged callback run on the main thread; success gets the page and its list.
 */
package com.xl.sdklibrary.base.listener;

import com.xl.sdklibrary.base.bean.PagerBean;

import java.util.ArrayList;

public interface NetArrayListListener<T> {
    void success(PagerBean<T> bean, ArrayList<T> listData, String msg);

    void fail(String msg, int code);
}
