/*
 * Image view whose measured height follows its background's aspect ratio at the width given by the
 * parent. Without a background, or with one that reports no intrinsic size, the ratio is 1 and the
 * view is square.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * ScaleImageView
 *
 */
public class ScaleImageView extends ImageView {
    public ScaleImageView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int backHeight = 1;
        int backWidth = 1;
        if (getBackground() != null) {
            backHeight = getBackground().getIntrinsicHeight();
            backWidth = getBackground().getIntrinsicWidth();
        }
        backHeight = backHeight < 1 ? 1 : backHeight;
        backWidth = backWidth > 1 ? backWidth : 1;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 200×100 background at width 400 gives a divider of 2.0 and a height of 200; a
        // fractional height is truncated.
        float divider = ObjectConvertUtil.intToFloat(width) / backWidth;
        float multipler = backHeight * divider;
        int height = (int) multipler;
        setMeasuredDimension(width, height);
    }
}
