package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 自定义RecyclerView控件
 *
 */
public class CustomMyRecyclerView extends RecyclerView {
    /**
     * Kept for the toast and for reading resources in onTouchEvent.
     */
    public Context context;

    /**
     * Defaults to false, so items are not touchable until setIsSwitchOn(true) is called.
     */
    public boolean switchOn;

    /**
     * 构造器
     * @param context 上下文
     */
    public CustomMyRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param attrs attribute
     */
    public CustomMyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The super call still runs so RecyclerView keeps its own touch state. Its answer is used
        // when the switch is on.
        boolean isIntercepted = super.onInterceptTouchEvent(ev);
        return !switchOn || isIntercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!switchOn) {
            ToastUtil.showShortText(context, context.getResources().getString(R.string.msg_device_cannot_control_power_off));
            // Consumes the event so no scrolling happens while the switch is off.
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    /**
     * 接收控件是否要响应设备点击开关的信息
     * @param isOn bool值，表示设备开关是否打开
     */
    public void setIsSwitchOn(boolean isOn) {
        this.switchOn = isOn;
    }
}
