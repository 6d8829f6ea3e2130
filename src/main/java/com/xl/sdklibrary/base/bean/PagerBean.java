/*
 * One page of results filled by Gson: the item list and a total count.
 */
package com.xl.sdklibrary.base.bean;

import java.util.ArrayList;

/**
 * 分页数据：本页列表与总数
 */
public class PagerBean<T> {
    private ArrayList<T> list;
    private int total;

    public ArrayList<T> getList() {
        return list;
    }
}
