/*
 * Shows a carousel of banner items inside the banner_layout container and opens a web page when an
 * item is tapped. initView creates a BannerView, adds its content view to the container and routes
 * the container's touches to it. Its click listener starts WebViewActivity with the item's direct
 * URL and then sends a BI report. updateData caches the incoming items and feeds them to the
 * banner. When the cache is empty it tears the banner down, and it rebuilds the banner later if
 * one is needed. setOnResume turns auto-scroll on or off.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.ui.activity.WebViewActivity;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.view.widget.banner.BannerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner
 *
 */
public class CommandBannerHolder extends BaseViewHolder<BannerBean> {
    public static final String TAG = CommandBannerHolder.class.getSimpleName();

    /**
     * Size threshold: a cached list at or below 0 items counts as empty and removes the banner.
     */
    public static final int DEFAULT_VALUE = 0;

    // 壁纸的高宽比例
    public static final float BANNER_FACTOR = 1.12f;

    /**
     * Cached items handed to BannerView.setDataList. It is filled in place and never reassigned.
     */
    public List<BannerBean.ContentSimpleInfosBean> mContentSimpleInfoListBeans = new ArrayList<>();

    public View mItemView;

    public RelativeLayout mMainLayout;

    /**
     * Set to null when the data turns empty; updateData then builds a new one through initView.
     */
    public BannerView mBannerView;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView 布局
     */
    public CommandBannerHolder(Context context, View itemView) {
        super(context, itemView);
        mItemView = itemView;
        initView();
    }

    private void initView() {
        mMainLayout = mItemView.findViewById(R.id.banner_layout);
        // Clears earlier content first, so running initView again from updateData does not stack a
        // second banner in the container.
        mMainLayout.removeAllViews();
        mBannerView = new BannerView(mContext);
        mBannerView.setDefaultBannerRes(R.drawable.squarebanner);
        mBannerView.setFactor(BANNER_FACTOR);
        View view = mBannerView.getContentView();
        if (view != null) {
            mMainLayout.addView(view);
            // The BannerView serves as the container's touch listener, so touches on the container
            // reach the carousel.
            mMainLayout.setOnTouchListener(mBannerView);
        }
        mBannerView.setOnItemClickListener((item, pos) -> {
            // A null item or context ignores the tap: no page opens and nothing is reported.
            if (item == null || mContext == null) {
                Log.warn(TAG, "onImageClick item or mContext is null");
                return;
            }
            Log.info(TAG, "onImageClick item +" + item.getName());
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("DirUrl", item.getDirectUrl());
            mContext.startActivity(intent);
            // The report is sent only after the activity has been started for a valid item.
            biReport(item,pos);
        });
    }

    /**
     * Banner是否需要重新计时
     *
     * @param isResume true 需要重新计时 false不计时
     */
    public void setOnResume(boolean isResume) {
        // A null check is needed because updateData drops the banner when the data is empty.
        if (mBannerView != null) {
            mBannerView.setAutoScroll(isResume);
        }
    }

    @Override
    public void updateData(BannerBean bean, int position) {
        // A null bean or null list skips the cache update, so the steps below run on the
        // previously cached items.
        if (bean != null && bean.getContentSimpleInfos() != null) {
            // Skips work when a non-empty incoming list of the same size is already fully cached, so
            // an identical refresh does not restart the banner; order changes are not detected.
            if (!bean.getContentSimpleInfos().isEmpty()
                && mContentSimpleInfoListBeans.size() == bean.getContentSimpleInfos().size()
                && mContentSimpleInfoListBeans.containsAll(bean.getContentSimpleInfos())) {
                return;
            }
            // An empty incoming list does not take the early return. It clears the cache here, and
            // the empty check below then removes the banner.
            mContentSimpleInfoListBeans.clear();
            mContentSimpleInfoListBeans.addAll(bean.getContentSimpleInfos());
        }
        // Example: an update with 0 items empties the layout and nulls mBannerView. A later update
        // with 3 items reaches the else branch and rebuilds the banner. If mMainLayout is null,
        // this branch is skipped.
        if (mContentSimpleInfoListBeans.size() <= DEFAULT_VALUE && mMainLayout != null) {
            mMainLayout.removeAllViews();
            mBannerView = null;
            Log.warn(TAG, "updateData mContentSimpleInfoListBeans is null");
            return;
        }
        if (mBannerView != null) {
            mBannerView.setDataList(mContentSimpleInfoListBeans, true);
        } else {
            Log.warn(TAG, "updateData mBannerView is null and init");
            // initView sets mBannerView to a new instance, so the call on the next line has a
            // banner to use.
            initView();
            mBannerView.setDataList(mContentSimpleInfoListBeans, true);
        }
    }

    /**
     * Banner按钮点击上报
     * @param item 图片数据
     * @param pos 位置
     */
    private void biReport(BannerBean.ContentSimpleInfosBean.BannerAdapterBean item, int pos) {
        if (item == null) {
            Log.warn(TAG, "biReport item is null");
            return;
        }
        // The payload holds fixed source and type values plus the item's id, name and tapped
        // position.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("key_banner_from", "301001");
            jsonObj.put("key_banner_id", item.getId());
            jsonObj.put("key_banner_title", item.getName());
            jsonObj.put("key_banner_bi_type", "0");
            jsonObj.put("key_banner_position", pos);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is reported.
            Log.error(TAG, "biReport json fail");
            return;
        }
        BiReportUtil.reportTypeBannerPress(jsonObj);
    }
}
