package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.app.devicecontrol.adapter.CustomViewPager;

import java.util.List;

/**
 * Banner pager of the guide views: the paged view container, filled by setDataSource and shown by
 * setAdapter().
 */
public class BannerCustomViewPager extends CustomViewPager {
    public BannerCustomViewPager(Context context) {
        super(context);
    }

    public BannerCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataSource(List<View> views) {
        setViews(views);
    }

    public void setAdapter() {
        setAdapter(pagerAdapter);
    }
}
