/*
 * Blocks touch input to its children while switchOn is false, its initial value until
 * setSwitchOn(true) is called. While off, interception takes every event away from the children.
 * Each event that then reaches onTouchEvent shows a short toast saying the device cannot be
 * controlled while powered off.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

/**
 * CustomLinearLayoutEmui
 *
 */
public class CustomLinearLayoutEmui extends LinearLayout {
    public boolean switchOn;

    /**
     * 构造器
     * @param context 上下文
     */
    public CustomLinearLayoutEmui(Context context) {
        this(context, null);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param attrs attribute
     */
    public CustomLinearLayoutEmui(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param attrs attribute
     * @param defStyleAttr 默认样式定义
     */
    public CustomLinearLayoutEmui(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true steals the gesture from all children while off; when on, children receive
        // events normally.
        return !switchOn;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!switchOn) {
            ToastUtil.showShortText(AppContextHelper.getAppContext(),
                getResources().getString(R.string.msg_device_cannot_control_power_off));
        }
        // The toast does not consume the event; LinearLayout's own handling still decides the
        // result.
        return super.onTouchEvent(event);
    }

    /**
     * setSwitchOn
     * @param isOn bool值，表示设备开关是否打开
     */
    public void setSwitchOn(boolean isOn) {
        switchOn = isOn;
    }
}
