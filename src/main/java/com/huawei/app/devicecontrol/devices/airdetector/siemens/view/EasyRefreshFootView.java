/*
 * Footer of the pull-to-refresh layout: a LinearLayout holding the inflated footer layout, with
 * its height fixed at 50 density-independent pixels. The height is computed once in the
 * constructor, read by EasyRefreshLayout through getFootViewHeight, and enforced in onMeasure.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cafebabe.AirDetectorDataConverter;

import com.huawei.smarthome.devicecontrol.R;

/**
 * Easy刷新组件的底部
 *
 */
public class EasyRefreshFootView extends LinearLayout {
    /**
     * 底部高度
     */
    public int footViewHeight;

    /**
     * 构造方法
     *
     * @param context
     *            上下文
     */
    public EasyRefreshFootView(Context context) {
        super(context);
        addView(View.inflate(getContext(),
                R.layout.layout_view_easy_refresh_foot, null));
        // The int cast truncates. Density 3.0 gives 150 px, and density 1.33 gives 66 px rather
        // than 66.5.
        footViewHeight = (int)(AirDetectorDataConverter.wrapResources(super.getResources()).getDisplayMetrics().density * 50);
    }

    /**
     * 获取底部高度
     *
     * @return 底部高度
     */
    public int getFootViewHeight() {
        return footViewHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height the parent offers is ignored, so the footer is always exactly footViewHeight
        // tall, even under an unspecified spec.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(footViewHeight,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
