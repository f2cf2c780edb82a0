/*
 * Builds the bridge's mode page: two buttons, back home and out home, placed in a pager set to two
 * views per page. A tap sends a "mode" command of 0 for back home or 1 for out home through the
 * host activity, without changing the selection. showMode sets the selection from the mode the
 * device reports. The title bar gets the fixed online colour on resume when isTitleColorEnabled is
 * set, and on every refreshTitleColor once the activity is known.
 */
package com.huawei.app.devicecontrol.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cafebabe.Logger;

import com.huawei.app.devicecontrol.activity.devices.DeviceBridgeDetailActivity;
import com.huawei.app.devicecontrol.adapter.CustomViewPager;
import com.huawei.app.devicecontrol.view.device.DeviceControlButton;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.ModeEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceBridgeModeFragment extends BaseBridgeFragment implements View.OnClickListener {
    public static final String TAG = DeviceBridgeModeFragment.class.getSimpleName();

    public ImageView windowBgView;

    public DeviceBridgeDetailActivity detailActivity;

    public DeviceControlButton backHomeButton;

    public DeviceControlButton outHomeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Either failure returns no view and leaves detailActivity and both buttons null, which
        // showMode and refreshTitleColor check for.
        if (inflater == null || !(activity instanceof DeviceBridgeDetailActivity)) {
            Logger.error(true, TAG, "inflater is null or not from DeviceBridgeDetailActivity");
            return null;
        }

        detailActivity = (DeviceBridgeDetailActivity) activity;
        View rootView = inflater.inflate(R.layout.fragment_device_bridge_mode, container, false);
        windowBgView = rootView.findViewById(R.id.hw_otherdevice_window_bg);
        CustomViewPager buttonPager = rootView.findViewById(R.id.hw_device_bridge_control_container);
        buttonPager.setViewCountOnEachPage(2);

        backHomeButton = new DeviceControlButton(activity);
        backHomeButton.setType(DeviceControlButton.Type.NORMAL);
        backHomeButton.setIcon(R.drawable.icon_back_home);
        backHomeButton.setTitle(getResources().getString(R.string.bridge_device_back_home));
        backHomeButton.setOnClickListener(this);

        ArrayList<View> buttonViewList = new ArrayList<>(2);
        buttonViewList.add(backHomeButton);

        outHomeButton = new DeviceControlButton(activity);
        outHomeButton.setType(DeviceControlButton.Type.NORMAL);
        outHomeButton.setIcon(R.drawable.icon_out_home);
        outHomeButton.setTitle(getResources().getString(R.string.bridge_device_out_home));
        outHomeButton.setOnClickListener(this);
        buttonViewList.add(outHomeButton);
        buttonPager.setViews(buttonViewList);
        buttonPager.pagerAdapter.notifyDataSetChanged();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isTitleColorEnabled) {
            detailActivity.setTitleBarColor(ContextCompat.getColor(detailActivity, R.color.title_bg_color_online));
        }
    }

    @Override
    public void refreshTitleColor() {
        // Unlike onResume, this does not test isTitleColorEnabled; it only needs the activity.
        if (this.detailActivity != null) {
            detailActivity.setTitleBarColor(ContextCompat.getColor(detailActivity, R.color.title_bg_color_online));
        }
    }

    /**
     * Marks the button of the mode the device reports; other services are ignored.
     */
    public void showMode(String serviceKey, BaseServiceTypeEntity entity) {
        // Both buttons are created in the same onCreateView run, so checking one covers both.
        if (backHomeButton == null || !"mode".equals(serviceKey) || !(entity instanceof ModeEntity)) {
            return;
        }
        int mode = ((ModeEntity) entity).getMode();
        // Mode 0 selects back home and 1 selects out home; any other value leaves both unselected.
        backHomeButton.setSelected(mode == 0);
        outHomeButton.setSelected(mode == 1);
    }

    @Override
    public void onClick(View view) {
        HashMap<String, Object> params = new HashMap<>(1);
        // Selection is not changed here; the buttons update only when showMode receives the new
        // mode. A click from any other view sends nothing.
        if (view == backHomeButton) {
            params.put("mode", 0);
            detailActivity.sendControlCommand("mode", params);
        } else if (view == outHomeButton) {
            params.put("mode", 1);
            detailActivity.sendControlCommand("mode", params);
        }
    }
}
