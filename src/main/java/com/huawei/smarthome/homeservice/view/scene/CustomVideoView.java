/*
 * Video view whose height always follows its width at 0.5625 of it, whatever the height spec says;
 * for a 1080 px width the measured height is Math.round(607.5) = 608 px.
 */
package com.huawei.smarthome.homeservice.view.scene;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 按宽度以9:16比例计算高度的视频控件
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(width * 0.5625F);
        setMeasuredDimension(width, height);
    }
}
