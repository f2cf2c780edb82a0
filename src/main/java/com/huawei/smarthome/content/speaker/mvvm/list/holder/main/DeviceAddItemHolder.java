/*
 * Binds a single device entry in an add-device list and handles taps on it. The three-argument
 * updateData attaches the tap listener and the device data, while the two-argument form binds only
 * the data. A tap checks the network and then opens DeviceSettingGuideActivitySingleProcess with
 * six of the bean's fields as intent extras, stored under the key constants.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.DeviceAddBean;
import com.huawei.smarthome.content.speaker.databinding.DeviceAddItemCommandBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseBindingViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivitySingleProcess;

/**
 * 全部设备的数据类
 *
 */
public class DeviceAddItemHolder extends BaseBindingViewHolder<DeviceAddBean, DeviceAddItemCommandBinding> {
    public static final String TAG = DeviceAddItemHolder.class.getSimpleName();

    /**
     * Extra keys under which onItemClick puts the bean's name, product id, help text, online and
     * offline icon URLs and device type.
     */
    public static final String NAME = "name";

    public static final String PRODUCT_ID = "proId";

    public static final String HELP_DESTINATION = "helpDesc";

    public static final String DEVICE_OPEN_ICON = "deviceIcon";

    public static final String DEVICE_CLOSE_ICON = "deviceIcon1";

    public static final String DEVICE_TYPE_ID = "deviceType";

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param itemView 布局
     */
    public DeviceAddItemHolder(Context context, View itemView) {
        super(context, itemView);
    }

    private void onItemClick(View v, DeviceAddBean item, int pos) {
        // A null bean ignores the tap.
        if (item == null) {
            return;
        }

        // A connection type of -1 counts as offline: a toast is shown and the guide page is not
        // opened.
        if (NetworkUtil.getConnectedType() == -1) {
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }

        Intent intent = new Intent(mContext, DeviceSettingGuideActivitySingleProcess.class);
        intent.putExtra(NAME, item.getDevName());
        intent.putExtra(PRODUCT_ID, item.getProId());
        intent.putExtra(HELP_DESTINATION, item.getDevHelp());
        intent.putExtra(DEVICE_OPEN_ICON, item.getDevOnlineUrl());
        intent.putExtra(DEVICE_CLOSE_ICON, item.getDevOfflineUrl());
        intent.putExtra(DEVICE_TYPE_ID, item.getDevType());

        // No report is sent here, unlike the command card tap.
        mContext.startActivity(intent);
    }

    @Override
    public void updateData(DeviceAddBean bean, int position) {
        // This form attaches no tap listener; the entry keeps whatever listener the binding
        // already had.
        if (bean == null) {
            return;
        }
        getBinding().setDevice(bean);
        getBinding().executePendingBindings();
    }

    public void updateData(final DeviceAddBean bean, final int position, final int size) {
        if (bean == null) {
            return;
        }
        // The lambda captures the bean at bind time, so a tap uses the data this entry was bound
        // with.
        getBinding().setOnItemClickListener(view -> onItemClick(view, bean, position));
        getBinding().setDevice(bean);
        getBinding().executePendingBindings();
    }
}
