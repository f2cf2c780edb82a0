/*
 * RelativeLayout subclass with no behavior of its own; its three constructors only forward to
 * RelativeLayout, so the view can be built in code or inflated from XML with attributes and a
 * default style.
 */
package com.huawei.smarthome.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 打开推送按钮
 */
public class OpenPushNotification extends RelativeLayout {
    public OpenPushNotification(Context context) {
        super(context);
    }

    public OpenPushNotification(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenPushNotification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
