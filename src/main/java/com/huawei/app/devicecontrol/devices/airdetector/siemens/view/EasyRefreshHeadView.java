/*
 * Header of the pull-to-refresh layout. It inflates a hint text and a progress bar and fixes its
 * own height at 60 density-independent pixels. EasyRefreshLayout changes the hint through
 * setRefreshText and shows or hides progressBar directly.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cafebabe.AirDetectorDataConverter;

import com.huawei.smarthome.devicecontrol.R;

/**
 * Easy刷新组件的顶部
 *
 */
public class EasyRefreshHeadView extends LinearLayout {
    /**
     * 刷新提示文字
     */
    public TextView refreshTextView;

    /**
     * 刷新进度条
     */
    public ProgressBar progressBar;

    /**
     * 头部高度
     */
    public int headViewHeight;

    /**
     * 构造方法
     *
     * @param context
     *            上下文
     */
    public EasyRefreshHeadView(Context context) {
        super(context);
        View v = View.inflate(getContext(),
                R.layout.layout_view_easy_refresh_head, null);
        // Both views are looked up on the inflated layout before it is added. They must exist
        // there, because later calls use them without null checks.
        refreshTextView = v.findViewById(R.id.super_easy_refresh_text_view);
        progressBar = v.findViewById(R.id.super_easy_refresh_head_progress_bar);
        addView(v);
        // The progress bar starts hidden; the layout shows it when a refresh starts.
        progressBar.setVisibility(View.GONE);

        // For example, density 2.0 gives 120 px; the layout bases its drag threshold and hidden
        // position on this value.
        headViewHeight = (int)(AirDetectorDataConverter.wrapResources(super.getResources()).getDisplayMetrics().density * 60);
    }

    /**
     * 获取顶部高度
     *
     * @return 顶部高度
     */
    public int getHeadViewHeight() {
        return headViewHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the exact header height whatever spec the parent passes.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(headViewHeight,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置下拉提示文字
     *
     * @param refreshText
     *            刷新提示文字
     */
    public void setRefreshText(String refreshText) {
        refreshTextView.setText(refreshText);
    }
}
