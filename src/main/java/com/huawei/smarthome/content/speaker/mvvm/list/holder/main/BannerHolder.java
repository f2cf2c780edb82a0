/*
 * Hosts a carousel in a content tab: it builds a BannerView inside the banner layout, feeds it the
 * list of banner items, and routes a tapped item to a URL jump and an analytics report. updateData
 * keeps a copy of the last list and the screen width it was laid out at. It skips repeated binds
 * and rebuilds the view when the width changes. setOnResume passes the resume state to the view's
 * auto-scroll and remembers it for the next data set, while the tab and column setters supply
 * values that clicks and reports read.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.rnjump.ReactNativeParsesUrlUtil;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.view.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 轮播图
 */
public class BannerHolder extends BaseViewHolder<BannerBean> {
    public static final String TAG = "BannerHolder";
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts at -1, so a first bind at any positive screen width counts as a width change.
     */
    public float mUpdateScreenWidth = -1;

    public String mTabId;

    public String mColumnId;

    /**
     * Banner父布局
     */
    public RelativeLayout mMainLayout;

    /**
     * Copy of the items last passed to the view; updateData compares incoming data against it.
     */
    public List<BannerBean.ContentSimpleInfosBean> mContentSimpleInfoListBeans = new ArrayList<>();

    public BannerView mBannerView;

    public String mTabName;

    public boolean mIsOnResume = true;

    public View mItemView;

    public BannerHolder(Context context, View itemView) {
        super(context, itemView);
        this.mItemView = itemView;
        initView();
    }

    /**
     * bi 上报
     */
    private void biReport(BannerBean.ContentSimpleInfosBean.BannerAdapterBean bannerAdapterBean, int position) {
        // position is whatever the click listener passes as its second argument, and the bi type
        // is fixed as "0". A JSONException is logged and no report is sent.
        if (bannerAdapterBean == null) {
            Log.warn(TAG, "biReport item is null");
            return;
        }
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.put("key_banner_from", mColumnId);
            extraJson.put("key_banner_id", bannerAdapterBean.getId());
            extraJson.put("key_banner_title", bannerAdapterBean.getName());
            extraJson.put("key_banner_position", position);
            extraJson.put("key_banner_bi_type", "0");
            BiReportUtil.reportTypeBannerPress(extraJson);
        } catch (JSONException exception) {
            Log.error(TAG, "biReport json fail");
        }
    }

    /**
     * Clears the banner layout and creates a fresh BannerView, so calling it again replaces the
     * previous view. A click jumps to the item's direct URL with source "8" and a path of tab
     * name, banner label and item name, then reports the click. The layout forwards its touches to
     * the banner view only when the view has content.
     */
    private void initView() {
        mMainLayout = mItemView.findViewById(R.id.banner_layout);
        mMainLayout.removeAllViews();
        mBannerView = new BannerView(mContext);
        mBannerView.setOnItemClickListener((item, name) -> {
            if (item == null) {
                Log.warn(TAG, "onImageClick item is null");
                return;
            }
            Log.info(TAG, "onImageClick item +" + item.getName());
            ReactNativeParsesUrlUtil.urlJump(item.getDirectUrl(), item.getName(), "8",
                new String[] {mTabName, ResUtil.getInstance().getString(R.string.banner), item.getName()});
            biReport(item, name);
        });
        View view = mBannerView.getContentView();
        if (view != null) {
            mMainLayout.addView(view);
            mMainLayout.setOnTouchListener(mBannerView);
        }
    }

    public void setColumnId(String columnId) {
        this.mColumnId = columnId;
    }

    /**
     * The state is also stored, so a BannerView created later by updateData receives it through
     * setDataList.
     */
    public void setOnResume(boolean isOnResume) {
        this.mIsOnResume = isOnResume;
        if (null != mBannerView) {
            mBannerView.setAutoScroll(isOnResume);
        }
    }

    public void setTabId(String tabId) {
        this.mTabId = tabId;
    }

    public void setTabName(String tabName) {
        this.mTabName = tabName;
    }

    @Override
    public void updateData(BannerBean dataBean, int position) {
        if (dataBean == null || dataBean.getContentSimpleInfos() == null) {
            Log.info(TAG, "bannerBean data is error");
            return;
        }
        float screenWidth = AutoScreenColumn.getInstance().getScreenWidth();
        // The update is skipped only when the list holds the same items, at the same size, and the
        // screen width has not changed. Order counts, so a reordered list is treated as changed.
        if (mContentSimpleInfoListBeans.equals(dataBean.getContentSimpleInfos())
            && mUpdateScreenWidth == screenWidth) {
            Log.info(TAG, "banner data is same");
            return;
        }
        // A new width drops the current view; because mBannerView is then null, the code below
        // rebuilds it through initView at the new size.
        if (mUpdateScreenWidth != screenWidth) {
            mMainLayout.removeAllViews();
            mBannerView = null;
        }
        mUpdateScreenWidth = screenWidth;
        mContentSimpleInfoListBeans.clear();
        mContentSimpleInfoListBeans.addAll(dataBean.getContentSimpleInfos());
        // An empty list removes the view entirely; a later non-empty list rebuilds it through
        // initView.
        if (mContentSimpleInfoListBeans.size() <= 0 && mMainLayout != null) {
            mMainLayout.removeAllViews();
            mBannerView = null;
            Log.warn(TAG, "updateData data is null");
            return;
        }

        if (mBannerView != null) {
            mBannerView.setDataList(mContentSimpleInfoListBeans, mIsOnResume);
        } else {
            Log.warn(TAG, "updateData view is null and init");
            initView();
            mBannerView.setDataList(mContentSimpleInfoListBeans, mIsOnResume);
        }
    }

}
