/*
 * On every resume, reloads page 0 of the device history by casting itself to DeviceLogFragment, so
 * DeviceLogFragment is the only class that can extend it.
 */
package com.huawei.smarthome.ifttt.fragment;

import androidx.fragment.app.Fragment;

/**
 * Ifttt设备日志Fragment的基类
 *
 */
public abstract class IftttBaseFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        DeviceLogFragment deviceLogFragment = (DeviceLogFragment) this;

        // 重新加载历史日志
        deviceLogFragment.loadDeviceHistory(deviceLogFragment.mProdId, deviceLogFragment.mDevId, 0);
    }
}
