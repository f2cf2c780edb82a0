/*
 * Popup holding the delete view for a message list item. Its size is computed once in the
 * constructor and kept in popupWidth and popupHeight. The overridden getWidth and getHeight return
 * these values, so callers get them instead of PopupWindow's own.
 */
package com.huawei.smarthome.message.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import cafebabe.WindowUtils;

import com.huawei.smarthome.operation.R;

/**
 * 消息列表删除消息的弹窗
 *
 */
public class MessageListPopupWindow extends PopupWindow {

    /**
     * 界面
     */
    public View contentView;

    /**
     * 删除消息
     */
    public View deleteView;

    public int popupWidth;

    public int popupHeight;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public MessageListPopupWindow(@NonNull Context context) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_message_list_pop_window, null);
        deleteView = contentView.findViewById(R.id.message_list_item_delete);
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The span width from getSpanWidthPx plus 8 goes through dpToPx, so that sum is treated as
        // dp.
        popupWidth = WindowUtils.dpToPx(WindowUtils.getSpanWidthPx(context, 2, 0) + 8.0F);
        setWidth(popupWidth);
        // 48 dp at the display density, rounded; at density 3.0 that is 144 px.
        popupHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                48.0F, metrics));
        setHeight(popupHeight);
        setContentView(contentView);
    }

    @Override
    public int getHeight() {
        return popupHeight;
    }

    @Override
    public int getWidth() {
        return popupWidth;
    }
}
