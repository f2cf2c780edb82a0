/*
 * Backs the add-device button item in a list: the constructor binds the item view through data
 * binding and registers the holder as its click listener, and updateData ignores its data. A click
 * passes three checks in order: network, HMS login in progress, and logged in. It opens the
 * add-device scan activity only when all three pass, and a user who is not logged in is sent to
 * login instead.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cafebabe.AccountLoginHelper;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.databinding.AddDeviceButtonBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.BaseViewHolder;
import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;
import com.huawei.smarthome.content.speaker.rnbridge.ToastUtil;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceScanActivity;
import com.huawei.smarthome.content.speaker.utils.Log;

public class AddDeviceHolder extends BaseViewHolder<BannerBean> implements View.OnClickListener {
    public static final String TAG = AddDeviceHolder.class.getSimpleName();

    public AddDeviceHolder(Context context, View itemView) {
        super(context, itemView);
        AddDeviceButtonBinding binding =
            (AddDeviceButtonBinding) DataBindingUtil.bind(itemView);
        // If the view has no binding, the constructor returns before setting the listener, so the
        // button never reacts to clicks.
        if (binding == null) {
            return;
        }
        binding.setOnClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void updateData(BannerBean data, int position) {
    }

    @Override
    public void onClick(View clickView) {
        if (clickView == null) {
            return;
        }
        // -1: no connected network
        if (NetworkUtil.getConnectedType() == -1) {
            Log.warn(TAG, "no network");
            ToastUtil.showToast(R.string.network_not_available);
            return;
        }
        // The network check runs before the id test, so any click without a network shows the
        // toast, but only the add button id goes further.
        int id = clickView.getId();
        if (id == R.id.add_button) {
            // 2: HMS login in progress
            if (DataBaseApi.getHmsLoginState() == 2) {
                ToastUtil.showToast(R.string.speaker_plugin_login_watting);
                return;
            }
            if (!AccountLoginHelper.isHmsLoggedIn()) {
                AccountLoginHelper.login(null, true);
            } else {
                Log.warn(TAG, "the else branch");
                Intent intent = new Intent(mContext, AddDeviceScanActivity.class);
                mContext.startActivity(intent);
            }
        }
    }
}
