/*
 * Base class for the laboratory's secondary pages, shared by the about page and the laboratory
 * main page. Each subclass supplies refreshLayout, which runs on every configuration change, and
 * getPageName, which controls the visit report. Times taken in onStart and onStop are sent to
 * AnalyticsReporter only when the page name is not empty. Two helpers set a view's width, or width
 * and height, from the current screen size.
 */
package com.huawei.smarthome.laboratory.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cafebabe.AnalyticsReporter;
import cafebabe.WindowUtils;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import cafebabe.ScreenUtils;

/**
 * 智能关怀二级页面基类
 */
public abstract class LaboratoryBaseActivity extends BaseActivity {
    public long mStartTime;
    public long mStopTime;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Subclasses re-apply their size-dependent layout here after rotation or a fold change.
        refreshLayout();
    }

    /**
     * refresh page layout according to devices.
     */
    public abstract void refreshLayout();

    /**
     * page name used for statistics reporting, empty means no report
     *
     * @return PageName
     */
    public abstract String getPageName();

    @Override
    public void onStart() {
        super.onStart();
        // Stored so onStop can report the span of this visible session.
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        mStopTime = System.currentTimeMillis();
        String pageName = getPageName();
        if (!TextUtils.isEmpty(pageName)) {
            String startTime = String.valueOf(mStartTime);
            String stopTime = String.valueOf(mStopTime);
            // LinkedHashMap keeps startTime ahead of stopTime in the reported map.
            LinkedHashMap<String, String> pageInfo = new LinkedHashMap<>();
            pageInfo.put("startTime", startTime);
            pageInfo.put("stopTime", stopTime);
            AnalyticsReporter.report(pageName, 1, pageInfo);
        }
    }

    /**
     * 将传入的view视图设置为宽度占屏幕高度或宽度较小值的1/2
     *
     * @param customView 传入的View视图
     */
    public void setViewWidthHalf(View customView) {
        if (customView == null) {
            return;
        }

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // Taking the shorter side gives the same result in portrait and landscape; for example
        // 1080x2340 gives 1080, halved to 540.
        int defaultWidth = Math.min(screenHeight, screenWidth);

        defaultWidth = defaultWidth / 2;

        ViewGroup.LayoutParams layoutParams1 = customView.getLayoutParams();
        // The view must already have layout params, as views from an inflated layout do, because
        // they are changed in place here.
        layoutParams1.width = defaultWidth;
        customView.setLayoutParams(layoutParams1);
    }

    /**
     * 将传入的view视图设置为正方形，边长按设备类型和屏幕尺寸计算
     *
     * @param customView 传入的View视图
     */
    public void setViewSquareSize(View customView) {
        if (customView == null) {
            return;
        }

        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        int defaultWidth;
        if (WindowUtils.isPad()) {
            // Tablets use a quarter of the long side; for example 2560x1600 gives 640.
            defaultWidth = Math.max(screenWidth, screenHeight) / 4;
        } else if (WindowUtils.isFoldableDevice() && WindowUtils.isFoldExpanded(this)) {
            // An unfolded foldable uses a third of the short side; for example 2200x2480 gives
            // 733.
            defaultWidth = Math.min(screenWidth, screenHeight) / 3;
        } else {
            // 手机分为横屏和竖屏，取短边的一半进行比较，用较小的做宽度，手机上为屏幕的1/2
            int width = screenWidth > screenHeight ? Math.min(screenWidth / 2, screenHeight) : Math.min(screenHeight / 2,
                    screenWidth);
            // 缩小至80%
            defaultWidth = (int) (width * 0.8f);
        }
        // 设置图标的大小
        ViewGroup.LayoutParams layoutParams = customView.getLayoutParams();
        layoutParams.height = defaultWidth;
        layoutParams.width = defaultWidth;
        customView.setLayoutParams(layoutParams);
    }
}
