/*
 * Fits a content view to the window's visible area whenever a global layout pass changes it, such
 * as when the soft keyboard opens or closes. The listener added in the constructor calls
 * adjustHeight, which sets the view's height to the visible frame's bottom edge.
 */
package com.huawei.hiscenario;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

// 根據窗口可見區域調整視圖高度，用於適配軟鍵盤
public class SoftInputResizer {
    public int lastVisibleBottom;
    public View mView;
    public ViewGroup.LayoutParams layoutParams;

    // 調整內容的高度
    private void adjustHeight() {
        Rect stackAppDirection = new Rect();
        // 通過窗口的可見區域來獲取顯示區域參數
        mView.getWindowVisibleDisplayFrame(stackAppDirection);
        // lastVisibleBottom starts at 0, so the first layout pass with a visible frame always
        // applies a height. After that, the height changes only when the bottom edge moves.
        if (stackAppDirection.bottom != lastVisibleBottom) {
            // 僅當可見高度與上個可見高度不同時才重新設置高度
            layoutParams.height = stackAppDirection.bottom;
            mView.requestLayout();
            lastVisibleBottom = stackAppDirection.bottom;
        }
    }

    public SoftInputResizer(View contentView) {
        this.mView = contentView;
        // 配置內容視圖佈局變化監聽器
        mView.getViewTreeObserver().addOnGlobalLayoutListener(() -> adjustHeight());
        // Captured after the listener is added. The listener only runs on later layout passes, so
        // the field is set by then.
        layoutParams = mView.getLayoutParams();
    }
}
