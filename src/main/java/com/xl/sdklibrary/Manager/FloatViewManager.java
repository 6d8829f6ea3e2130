/*
 * Keeps one float view, a labelled ball plus a bubble text, inside the content frame of the
 * activity it was built for. showFloatView builds the view on first use or when the activity
 * changes, hiddenFloatView hides it in place, dismissFloatDialog detaches it and forgets it, and
 * showBubbleTips writes into the bubble.
 */
package com.xl.sdklibrary.Manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xl.sdklibrary.utils.UserInfoJsonUtils;
import com.xl.sdklibrary.vo.FloatBubbleVo;
import com.xl.sdklibrary.vo.UserVo;

/**
 * The float view over the game activity: a small placeholder ball and the bubble's text beside it.
 */
public class FloatViewManager {
    private static final FloatViewManager floatViewManager = new FloatViewManager();
    private LinearLayout floatView;
    private TextView bubble;

    public static FloatViewManager getInstance() {
        return floatViewManager;
    }

    public void showFloatView(Activity activity) {
        // A view belongs to the activity it was made with, so a different activity gets a fresh
        // one after the old one is removed from its parent.
        if (floatView == null || floatView.getContext() != activity) {
            dismissFloatDialog();
            floatView = new LinearLayout(activity);
            TextView ball = new TextView(activity);
            ball.setText("XL");
            ball.setTextColor(Color.WHITE);
            ball.setBackgroundColor(0xFFFB8C00);
            floatView.addView(ball);
            bubble = new TextView(activity);
            floatView.addView(bubble);
            ((FrameLayout) activity.findViewById(android.R.id.content)).addView(floatView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        floatView.setVisibility(View.VISIBLE);
        // With a saved user, EventApiManager.getFloatRedPoint is called with that user's token.
        UserVo userVo = UserInfoJsonUtils.getInstance().getUserVo();
        if (userVo != null) {
            EventApiManager.getInstance().getFloatRedPoint(userVo.getToken());
        }
    }

    public void hiddenFloatView() {
        if (floatView != null) {
            // GONE keeps the view attached, so the next showFloatView on the same activity only
            // makes it visible again.
            floatView.setVisibility(View.GONE);
        }
    }

    public void dismissFloatDialog() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }

    public void showBubbleTips(FloatBubbleVo vo) {
        // Nothing happens before the first showFloatView or when vo is null.
        if (bubble != null && vo != null) {
            bubble.setText(vo.getTips());
        }
    }
}
