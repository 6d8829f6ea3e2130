/*
 * Callback that hands over one AutoDialogVo to show as a popup.
 */
package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.AutoDialogVo;

public interface AutoPopupListener {
    void showPopup(AutoDialogVo data);
}
