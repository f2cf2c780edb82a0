/*
 * A checkable list row built on RelativeLayout: the checked flag lives in mIsCheckable and is
 * copied onto the selected state of mView, while mNameText shows the row's label. Subclasses fill
 * in both views after inflating their own layout, and every method here still works while they are
 * null.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 基础的clock item view控件
 */
public class BaseItemClockView extends RelativeLayout implements Checkable {
    /**
     * 显示Item对应的名称
     */
    public TextView mNameText;

    /**
     * 显示Item是否选中
     */
    public ImageView mView;

    /** 是否选中，默认未选中 */
    public boolean mIsCheckable;

    public BaseItemClockView(Context context) {
        this(context, null);
    }

    public BaseItemClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return mIsCheckable;
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored before the view check, so isChecked and toggle stay correct even when
        // mView has not been bound.
        mIsCheckable = checked;

        /* 设置选中状态 */
        if (mView != null) {
            mView.setSelected(mIsCheckable);
        }
    }

    /**
     * 设置Item的名称
     *
     * @param name Item对应的名称
     */
    public void setItemName(String name) {
        if(mNameText == null) {
            return;
        }
        // Null or empty names clear the text, so the row shows blank instead of keeping its
        // earlier label.
        if (!TextUtils.isEmpty(name)) {
            mNameText.setText(name);
        } else {
            mNameText.setText("");
        }
    }

    @Override
    public void toggle() {
        setChecked(!mIsCheckable);
    }
}
