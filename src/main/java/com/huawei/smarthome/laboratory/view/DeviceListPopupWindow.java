/*
 * Builds the details page's "more" menu as a popup that wraps one inflated layout. A tap anywhere
 * on that layout goes to DeviceListClickListener, which is given both the page and this popup.
 */
package com.huawei.smarthome.laboratory.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cafebabe.DeviceListClickListener;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;

/**
 * 详情页“更多”菜单：唯一的一项打开已有设备列表，点击后菜单关闭
 */
public class DeviceListPopupWindow extends PopupWindow {
    /**
     * @param activity the details page the menu belongs to
     */
    public DeviceListPopupWindow(FamilyCareMotionDetailsActivity activity) {
        super(activity);
        // The layout is inflated with no parent, so its root layout params are ignored and the
        // size is set explicitly below.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.laboratory_device_popup_window, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the popup, or the back
        // key, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        contentView.setOnClickListener(new DeviceListClickListener(activity, this));
    }
}
