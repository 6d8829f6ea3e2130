/*
 * Update check result: UpdateVo on success, or failInvoke with no reason.
 */
package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.UpdateVo;

public interface CheckUpdateListener {
    void success(UpdateVo data);

    void failInvoke();
}
