/*
 * Popup window that closes itself when a touch lands outside the bubble view inside its content;
 * touches inside the bubble pass on to normal handling. Each touch looks up the bubble by
 * bubbleLayoutId, so that id must name a view inside contentView, or requireNonNull throws.
 */
package com.huawei.hiscenario;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;

import com.huawei.hiscenario.core.R;

import java.util.Objects;

public class BubblePopupWindow extends PopupWindow {
    @IdRes
    public int bubbleLayoutId = R.id.bubble_layout;

    public BubblePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        setTouchInterceptor((view, event) -> handleTouchOutside(contentView, view, event));
    }

    private boolean handleTouchOutside(View contentView, View view, MotionEvent event) {
        // 获取被触摸视图的屏幕坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] arr = new int[2];
        // 获取气泡显示区域内容的坐标
        View popupView = Objects.requireNonNull(contentView.findViewById(bubbleLayoutId));
        popupView.getLocationOnScreen(arr);
        int x = (int) event.getX();
        int y = (int) event.getY();
        // 换算当前事件在气泡显示区域内容的坐标
        int xInView = x - (arr[0] - location[0]);
        int yInView = y - (arr[1] - location[1]);
        // 点击气泡区域外时关闭弹窗并消费事件
        boolean contains = new Rect(0, 0, popupView.getWidth(), popupView.getHeight()).contains(xInView, yInView);
        if (!contains) {
            dismiss();
            return true;
        }
        return false;
    }
}
