package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * EmuiSeekBar
 *
 */
public class EmuiSeekBar extends SeekBar {
    /**
     * 构造器
     * @param context 上下文
     */
    public EmuiSeekBar(Context context) {
        this(context, null);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param attrs attribute
     */
    public EmuiSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param attrs attribute
     * @param defStyle 默认样式定义
     */
    public EmuiSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
