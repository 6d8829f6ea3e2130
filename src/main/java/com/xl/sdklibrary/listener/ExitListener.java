/*
 * Hands over the exit list; LogOutBusiness treats a null list as empty.
 */
package com.xl.sdklibrary.listener;

import com.xl.sdklibrary.vo.ExitVo;

import java.util.ArrayList;

public interface ExitListener {
    void exitList(ArrayList<ExitVo> list);
}
