package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.AppVersionVo;

public interface CheckAppVersionListener {
    void invokeNext(AppVersionVo data);
}
