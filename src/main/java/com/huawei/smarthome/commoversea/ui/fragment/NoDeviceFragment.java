/*
 * Shows the empty home page when no device is present, with its own add-device button and a
 * network status view. A network_changed listener, registered in onCreate and removed in
 * onDestroy, posts a NoNetworkRefreshTask to the UI thread for each such event. While this page is
 * shown, it hides the parent's add-device button and routes its own button to the parent's
 * addDevice, so both entry points share the same throttle and routing. adjustLayout applies
 * per-configuration side margins at view creation and again on each configuration change.
 */
package com.huawei.smarthome.commoversea.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cafebabe.DeviceLayoutUtils;
import cafebabe.EventBus;
import cafebabe.NoNetworkRefreshTask;

import com.huawei.smarthome.commoversea.R;
import com.huawei.smarthome.commoversea.ui.view.GlobalNetworkView;

import java.util.HashMap;

/**
 * 无设备
 *
 */
public class NoDeviceFragment extends Fragment {
    public TextView titleView;

    public LinearLayout homepageDeviceLayout;

    public GlobalNetworkView networkView;

    public GlobalHomeFragment homeFragment;

    public RelativeLayout addLayout;

    // 网络变化事件监听
    public EventBus.EventListener2 networkListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (null == event) {
                return;
            }
            String action = event.name;
            if (TextUtils.equals("network_changed", action)) {
                // A null activity means the fragment is detached, and the event is dropped;
                // otherwise the refresh runs through runOnUiThread because it updates views.
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new NoNetworkRefreshTask(NoDeviceFragment.this));
                }
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.register(networkListener, 2, "network_changed");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_no_device, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        titleView = view.findViewById(R.id.no_device_title);
        homepageDeviceLayout = view.findViewById(R.id.linearLayout_homepage_device);
        addLayout = view.findViewById(R.id.relativeLayout_add);
        networkView = view.findViewById(R.id.home_no_network_global);
        networkView.setTextInvisiable();
        // The parent link is set only when hosted by GlobalHomeFragment; otherwise the add button
        // does nothing and the parent header is left unchanged.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GlobalHomeFragment) {
            homeFragment = (GlobalHomeFragment) parentFragment;
        }
        if (homeFragment != null && homeFragment.addDeviceLayout != null) {
            homeFragment.addDeviceLayout.setVisibility(View.INVISIBLE);
        }
        ImageView imageViewAdd = view.findViewById(R.id.add_device_button);
        imageViewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeFragment != null) {
                    homeFragment.addDevice();
                }
            }
        });
        adjustLayout();
    }

    public final void adjustLayout() {
        DeviceLayoutUtils.setMarginsAdjusted(titleView, 0);
        // Margins are keyed by configuration name (pad_land, pad_port, normal, big_phone), and
        // both pad entries use the same custom offsets of 4 on the left and on the right.
        HashMap<String, Integer> customMarginMap = new HashMap<>(2);
        customMarginMap.put("offset_left", 4);
        customMarginMap.put("offset_right", 4);
        int[] padLandMarginArray = DeviceLayoutUtils.getOffsetMargins(getContext(),
            2, 9, 2, customMarginMap);
        HashMap<String, int[]> marginConfigMap = new HashMap<>(4);
        marginConfigMap.put("pad_land", padLandMarginArray);

        // Phone layouts use fixed margins, 8 dp for normal and 20 dp for big_phone, at array
        // positions 0 and 2.
        int[] normarMarginArray = DeviceLayoutUtils.createIntArray(DeviceLayoutUtils.dpToPx(8), 0,
            DeviceLayoutUtils.dpToPx(8), 0);
        marginConfigMap.put("normal", normarMarginArray);

        int[] bigPhoneMarginArray = DeviceLayoutUtils.createIntArray(DeviceLayoutUtils.dpToPx(20), 0,
            DeviceLayoutUtils.dpToPx(20), 0);
        marginConfigMap.put("big_phone", bigPhoneMarginArray);

        int[] padPortMarginArray = DeviceLayoutUtils.getOffsetMargins(getContext(),
            1, 6, 2, customMarginMap);
        marginConfigMap.put("pad_port", padPortMarginArray);

        // addLayout receives the arrays as built; index 1 of each array is then set to 0 before
        // the same map is applied to homepageDeviceLayout, so none of the four arrays carries a
        // value at that position there.
        DeviceLayoutUtils.setMarginsFromMap(addLayout, getContext(), marginConfigMap);
        padLandMarginArray[1] = 0;
        normarMarginArray[1] = 0;
        bigPhoneMarginArray[1] = 0;
        padPortMarginArray[1] = 0;
        marginConfigMap.put("pad_port", padPortMarginArray);
        marginConfigMap.put("pad_land", padLandMarginArray);
        marginConfigMap.put("big_phone", bigPhoneMarginArray);
        marginConfigMap.put("normal", normarMarginArray);
        DeviceLayoutUtils.setMarginsFromMap(homepageDeviceLayout, getContext(), marginConfigMap);
    }

    @Override
    public void onDestroy() {
        EventBus.unregister(networkListener);
        super.onDestroy();
    }
}
