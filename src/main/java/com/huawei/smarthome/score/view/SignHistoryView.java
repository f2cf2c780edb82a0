package com.huawei.smarthome.score.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 签到历史记录
 */
public class SignHistoryView extends RelativeLayout {
    /**
     * 签到历史记录
     *
     * @param context 上下文
     */
    public SignHistoryView(Context context) {
        super(context);
    }

    /**
     * 签到历史记录
     *
     * @param context 上下文
     * @param attrs 属性集合
     */
    public SignHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 签到历史记录
     *
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyleAttr 默认属性
     */
    public SignHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
