package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.AppVersionVo;

/**
 * One callback serves both outcomes, so the caller always goes on to its next step.
 */
public interface CheckAppVersionListener {
    // data is null when the request fails
    void invokeNext(AppVersionVo data);
}
