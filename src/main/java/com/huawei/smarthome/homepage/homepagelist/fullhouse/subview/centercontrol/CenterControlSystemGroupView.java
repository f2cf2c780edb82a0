/*
 * Shows two or more central-control hosts as a grid of cards whose column count comes from
 * HomeGridUtils. Data is the "centerControl" BannerData, read from FullHouseManager at
 * construction and afterwards passed in through onBannerDataChange. This class does not register
 * itself with the manager, so later updates reach it only through a caller of that method, such as
 * CenterControlSystemLayout. Both paths go through applyDataToView, which copies the list and name
 * and posts a CenterControlUpdateTask built from this view. onConfigurationChanged rebuilds the
 * layout manager, adapter and spacing for the new column count and posts the same task again.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BannerConfigTable;
import cafebabe.BannerData;
import cafebabe.BannerView;
import cafebabe.CenterControlUpdateTask;
import cafebabe.DeviceGroupBase;
import cafebabe.FullHouseManager;
import cafebabe.Logger2;
import cafebabe.HomeGridUtils;
import cafebabe.ThemeManager;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.classify.util.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屋页多张主机卡片显示的父容器，以列表形式展示
 *
 */
public class CenterControlSystemGroupView extends LinearLayout implements BannerView {
    public static final String TAG = CenterControlSystemGroupView.class.getName();

    public Context mContext;

    public RecyclerView mRecyclerView;

    public CenterControlBannerAdapter mAdapter;

    public TextView mTitle;

    public BannerData mBannerData;

    /**
     * Starts as an empty list so checks made before any data arrive see no devices;
     * applyDataToView replaces it with the banner's list, which may be null.
     */
    public List<AiLifeDeviceEntity> mDeviceList = new ArrayList<>(0);

    public String mBannerName;

    public int mSpanCount;

    public GridLayoutManager mLayoutManager;

    public ItemDecoration mItemDecoration;

    /**
     * 构造函数
     *
     * @param context Context
     */
    public CenterControlSystemGroupView(Context context) {
        super(context);
        this.mContext = context;
        // initViews assigns the grid and mTitle before initData may post an update and before
        // initBannerTheme tints the title.
        initViews();
        initData();
        initBannerTheme();
    }

    /**
     * 构造函数
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public CenterControlSystemGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
        initData();
        initBannerTheme();
    }

    /**
     * 构造函数
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public CenterControlSystemGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initViews();
        initData();
        initBannerTheme();
    }

    @Override
    public void onBannerConfigChange(BannerConfigTable configTable) {
    }

    @Override
    public String getBannerType() {
        return "";
    }

    @Override
    public void onBannerDataChange(DeviceGroupBase data) {
        // Non-BannerData input, including null, leaves the stored data and display unchanged.
        if (!(data instanceof BannerData)) {
            return;
        }
        Logger2.info(true, TAG, new Object[]{"onBannerDataChange"});
        mBannerData = (BannerData) data;
        applyDataToView();
    }

    public final void initData() {
        // When the manager has no "centerControl" banner or holds another type, nothing is applied
        // here.
        Object data = FullHouseManager.getInstance().getBanner("centerControl");
        if (data instanceof BannerData) {
            mBannerData = (BannerData) data;
            applyDataToView();
        }
    }

    @Override
    public void onStyleChanged() {
        initBannerTheme();
    }

    @Override
    public void updateBlurView() {
        // Each attached card is redrawn through postInvalidate, which may be called from a non-UI
        // thread.
        if (mRecyclerView != null) {
            int childCount = mRecyclerView.getChildCount();
            for (int position = 0; position < childCount; position++) {
                View view = mRecyclerView.getChildAt(position);
                if (view != null) {
                    view.postInvalidate();
                }
            }
        }
    }

    public final void initViews() {
        // Inflated with this as root, so the lookups below find the layout's list and title.
        LayoutInflater.from(mContext).inflate(R.layout.house_multiple_center_control_banner_view, this);
        mSpanCount = HomeGridUtils.getScreenColumns(getContext());
        mRecyclerView = findViewById(R.id.multiple_center_control_list_view);
        mTitle = findViewById(R.id.multiple_center_control_banner_name);
        mLayoutManager = new GridLayoutManager(mContext, mSpanCount);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new CenterControlBannerAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mSpanCount = HomeGridUtils.getScreenColumns(getContext());
        // The item gap is 12 dp converted to pixels, paired with the same column count as the
        // grid.
        mItemDecoration = new ItemDecoration(mSpanCount, WindowUtils.dpToPx((float) 12));
        mRecyclerView.addItemDecoration(mItemDecoration);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    public final void applyDataToView() {
        // The fields are overwritten before the empty check, so an empty or null list replaces
        // mDeviceList and mBannerName yet posts nothing, leaving cards already on screen as they
        // were.
        mDeviceList = mBannerData.deviceList;
        mBannerName = mBannerData.bannerName;
        if (mDeviceList == null || mDeviceList.isEmpty()) {
            return;
        }
        // The task is posted to this view's queue, so it runs on the UI thread after the current
        // work; it receives this view, not a copy of the list.
        post(new CenterControlUpdateTask(this));
    }

    public final void initBannerTheme() {
        // Only the title takes the theme color; the null check makes a call before initViews do
        // nothing.
        int textColor = ThemeManager.getInstance().getThemeColor();
        if (mTitle != null) {
            mTitle.setTextColor(textColor);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRecyclerView == null) {
            return;
        }
        mSpanCount = HomeGridUtils.getScreenColumns(getContext());
        mLayoutManager = new GridLayoutManager(mContext, mSpanCount);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // A fresh adapter starts with no device list, so the grid is empty until its list is set
        // again.
        mAdapter = new CenterControlBannerAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        if (mItemDecoration != null) {
            // Removing the old decoration first keeps only one set of spacing offsets on the grid.
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        mSpanCount = HomeGridUtils.getScreenColumns(getContext());
        mItemDecoration = new ItemDecoration(mSpanCount, WindowUtils.dpToPx((float) 12));
        mRecyclerView.addItemDecoration(mItemDecoration);
        // With no devices the rebuilt grid stays empty and no update is posted.
        if (mDeviceList == null || mDeviceList.isEmpty()) {
            return;
        }
        post(new CenterControlUpdateTask(this));
    }
}
