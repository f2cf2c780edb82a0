/*
 * Decides, from the number of central-control hosts, whether the full-house page shows a
 * single-host view or a grid of host cards, and wraps that child. At construction it registers
 * with FullHouseManager, reads the device count from the "centerControl" banner, and creates
 * CenterControlSystemGroupView for more than one device or CenterControlSystemView otherwise.
 * Config, data, style and blur calls are forwarded to the child. The exception is a data change
 * whose count differs without old and new both being several: it updates mDeviceCount and hands
 * this layout to a CenterControlRefresher on the UI thread.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.AppContext2;
import cafebabe.BannerConfigTable;
import cafebabe.BannerData;
import cafebabe.BannerUtil;
import cafebabe.BannerView;
import cafebabe.CenterControlRefresher;
import cafebabe.DeviceGroupBase;
import cafebabe.FullHouseManager;
import cafebabe.Logger2;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * 全屋页上主机系统卡片的父容器（主机卡片的父容器，主机存在判断逻辑）
 *
 */
public class CenterControlSystemLayout extends FrameLayout implements BannerView {
    public static final String TAG = CenterControlSystemLayout.class.getSimpleName();

    /**
     * The child chosen by createChildView; it is both a View added to this layout and the
     * BannerView that receives forwarded calls.
     */
    public BannerView mContentView;

    /**
     * Host count last acted on; it stays 0 when no banner or list exists, which selects the
     * single-host view.
     */
    public int mDeviceCount;

    /**
     * Last config table received, kept so createChildView can apply it to a newly created child.
     */
    public BannerConfigTable mConfigTable;

    /**
     * 构造函数
     *
     * @param context Context
     */
    public CenterControlSystemLayout(@NonNull Context context) {
        super(context);
        // initData must precede createChildView, whose choice of child depends on mDeviceCount.
        initListeners();
        initData();
        createChildView();
    }

    /**
     * 构造函数
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public CenterControlSystemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initListeners();
        initData();
        createChildView();
    }

    /**
     * 构造函数
     *
     * @param context      Context
     * @param attrs        AttributeSet
     * @param defStyleAttr int
     */
    public CenterControlSystemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
        initData();
        createChildView();
    }

    @Override
    public void onBannerConfigChange(BannerConfigTable configTable) {
        // BannerUtil processes the table before it is stored and forwarded to the child.
        BannerUtil.handleBannerInfo(BannerUtil.toBannerInfo(configTable));
        mConfigTable = configTable;
        Logger2.info(true, TAG, new Object[]{"updateBannerConfig"});
        if (mContentView != null) {
            mContentView.onBannerConfigChange(configTable);
        }
    }

    @Override
    public void onBannerDataChange(DeviceGroupBase data) {
        Logger2.info(true, TAG, new Object[]{"onBannerDataChange"});

        if (!(data instanceof BannerData)) {
            return;
        }
        BannerData bannerData = (BannerData) data;
        List<AiLifeDeviceEntity> deviceList = bannerData.deviceList;

        // A null or empty list keeps the current view.
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }

        // Example: a stored count of 3 and a new list of 2 both need the group view, so the data
        // goes to the child; a stored 1 and a new 3 change the count without both being several,
        // so the layout is refreshed.
        boolean isChangedCard = deviceList.size() > 1 && mDeviceCount > 1;
        boolean isChangedCount = deviceList.size() != mDeviceCount;

        // the current child view fits when the count is unchanged or both counts need the group view
        if (!isChangedCount || isChangedCard) {
            if (mContentView != null) {
                mContentView.onBannerDataChange(bannerData);
                return;
            }
        }
        // Also reached with an unchanged count when no child exists yet. The count is stored
        // before the refresher is queued, so with no top activity the count changes but no refresh
        // runs.
        mDeviceCount = deviceList.size();
        Activity activity = AppContext2.topActivity;
        if (activity != null) {
            activity.runOnUiThread(new CenterControlRefresher(this));
        }
    }

    @Override
    public void onStyleChanged() {
        Logger2.info(true, TAG, new Object[]{"onStyleChanged"});
        if (mContentView != null) {
            mContentView.onStyleChanged();
        }
    }

    public final void initData() {
        DeviceGroupBase data = FullHouseManager.getInstance().getBanner("centerControl");
        if (data instanceof BannerData) {
            BannerData bannerData = (BannerData) data;
            List<AiLifeDeviceEntity> deviceList = bannerData.deviceList;
            // A null list leaves mDeviceCount at 0.
            if (deviceList != null) {
                mDeviceCount = deviceList.size();
            }
        }
    }

    public final void initListeners() {
        FullHouseManager.getInstance().registerListener(this);
    }

    public final void createChildView() {
        // One host, or none, gets the single-host view.
        if (mDeviceCount > 1) {
            mContentView = new CenterControlSystemGroupView(getContext());
            addView((View) mContentView);
        } else {
            mContentView = new CenterControlSystemView(getContext());
            addView((View) mContentView);
        }

        // At construction mConfigTable is still null, so only a table from an earlier
        // onBannerConfigChange is replayed here.
        if (mConfigTable != null) {
            mContentView.onBannerConfigChange(mConfigTable);
        }
        // The child gets the current theme and a blur redraw right after it is created.
        mContentView.onStyleChanged();
        mContentView.updateBlurView();
    }

    @Override
    public void updateBlurView() {
        Logger2.info(true, TAG, new Object[]{"updateBlurView"});
        if (mContentView != null) {
            mContentView.updateBlurView();
        }
    }

    @Override
    public String getBannerType() {
        // Same key that initData reads from FullHouseManager.
        return "centerControl";
    }
}
