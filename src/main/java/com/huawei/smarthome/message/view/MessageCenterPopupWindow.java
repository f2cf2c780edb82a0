/*
 * Popup that inflates a layout with clear-all and read-all rows and exposes both rows as public
 * fields for click handlers. It is as wide as WindowUtils.getContentWidth plus 130 dp, and it
 * closes itself when its root row is tapped.
 */
package com.huawei.smarthome.message.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import cafebabe.WindowUtils;

import com.huawei.smarthome.operation.R;

/**
 * 消息中心全部已读和清空全部数据的界面处理
 *
 */
public class MessageCenterPopupWindow extends PopupWindow {

    /**
     * 界面
     */
    public View contentView;

    /**
     * 清空所有数据
     */
    public LinearLayout clearAllLayout;

    /**
     * 已读所有消息
     */
    public LinearLayout readAllLayout;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public MessageCenterPopupWindow(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_window, null);
        clearAllLayout = (LinearLayout) contentView.findViewById(R.id.ll_clear_all_data);
        readAllLayout = (LinearLayout) contentView.findViewById(R.id.ll_read_all_data);
        // Example: a content width of 900 px plus 130 dp at density 3 (390 px) gives a popup 1290
        // px wide.
        int width = WindowUtils.getContentWidth(context);
        int margin = WindowUtils.dpToPx(130.0F);
        setWidth(width + margin);
        setContentView(contentView);
        LinearLayout rlSecond = contentView.findViewById(R.id.pop_window_second_root);
        // Tapping the root dismisses the popup only while it is showing, so a tap when it is
        // already hidden is ignored.
        rlSecond.setOnClickListener((view) -> {
            if (view == null) {
                return;
            }
            if (this.isShowing()) {
                dismiss();
            }
        });
    }
}
