/*
 * Hosts the device log screen: a ViewPager with a single page holding a DeviceLogFragment, built
 * by MyPagerAdapter from mChooseTime and mDeviceEntity. The fragment keeps this activity as its
 * "loading dialog" holder. It reads mLoadingDialog and mLoadingDialogShowing to show the dialog,
 * and it calls dismissLoadingDialog to close it. The activity also re-lays out mAlertDialog when
 * the configuration changes, and it closes both dialogs when destroyed.
 */
package com.huawei.smarthome.ifttt.activity;

import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.Logger;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.activity.scene.BaseIftttActivity;
import com.huawei.smarthome.ifttt.fragment.DeviceLogFragment;

/**
 * Ifttt设备日志列表Activity
 */
public class IftttDeviceLogListActivity extends BaseIftttActivity {
    public static final String TAG = IftttDeviceLogListActivity.class.getSimpleName();

    public DeviceLogFragment mDeviceLogFragment;

    public ViewPager mViewPager;

    /**
     * Passed to the fragment as its end time; an empty value makes the fragment use the current
     * time.
     */
    public String mChooseTime = "";

    public AiLifeDeviceEntity mDeviceEntity;

    public View mRootView;

    public Dialog mAlertDialog;

    /**
     * 关闭加载对话框
     */
    public void dismissLoadingDialog() {
        // Only a dialog that is still showing is dismissed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Clearing the flag lets the fragment's loadDeviceHistory show the dialog again,
            // because it only shows it while this flag is false.
            mLoadingDialogShowing = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAlertDialog != null) {
            // Re-applies the alert dialog's window layout for the new configuration, such as after
            // a rotation.
            WindowUtils.setWindowLayout(mAlertDialog.getWindow(), this, 2);
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any showing loading dialog so that no dialog window stays attached to the
        // destroyed activity.
        dismissLoadingDialog();
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    /**
     * Constructing the adapter creates the fragment as a side effect and stores it in the
     * activity's mDeviceLogFragment. mChooseTime and mDeviceEntity must therefore be set before
     * the adapter is built.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public String[] mTitle = new String[]{getString(R.string.smarthome_induction_log)};

        public MyPagerAdapter(FragmentManager fm) {
            // 仅当前Fragment进入resumed状态
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            mDeviceLogFragment = DeviceLogFragment.newInstance(mChooseTime, mDeviceEntity);
        }

        @Override
        public Fragment getItem(int position) {
            // Only page 0 exists, matching getCount of 1.
            if (position == 0) {
                return mDeviceLogFragment;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside mTitle is logged and yields a null title.
            if (position >= 0 && position < mTitle.length) {
                return mTitle[position];
            }
            Logger.debug(true, TAG, "PageTitle position is invalid");
            return null;
        }
    }
}
