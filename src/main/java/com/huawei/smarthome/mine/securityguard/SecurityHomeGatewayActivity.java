/*
 * Lists the home centers of the current home with their status and position, and keeps the list
 * current. SecurityGuardUtils.getHomeCenterInfoMap supplies grouped HomeCenterInfo lists.
 * initHomeCenterItemList flattens these into mDeviceItems and a parallel mDeviceIds list, which
 * the adapter renders and the count label reads. EventBus device events and the asynchronous
 * home-device load all call refreshDeviceList, which rebuilds both lists on the UI thread. Tapping
 * a row opens the detail page, but only for rows whose status code is 2 or 5.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.DeviceAttributes;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.EventBus;
import cafebabe.AppLogger;
import cafebabe.SecurityGuardUtils;
import cafebabe.SharedHelpers;
import cafebabe.AppBarListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.model.HomeCenterInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import cafebabe.BaseResultCallback;

public class SecurityHomeGatewayActivity extends BaseActivity {
    public static final String TAG = SecurityHomeGatewayActivity.class.getSimpleName();
    /**
     * mDeviceItems is the list given to the adapter, and initHomeCenterItemList refills it in
     * place. mDeviceIds holds the payload of each item in the same order and is used as the
     * membership set for change events. mHomeCenterInfoMap is replaced on every rebuild.
     */
    public HomeCenterDeviceAdapter mDeviceAdapter;
    public List<DeviceAttributes> mDeviceItems = new ArrayList<>();
    public List<String> mDeviceIds = new ArrayList<>();
    public ListView mDeviceListView;
    public Map<String, Integer> mDeviceStatusMap = new HashMap<>();
    public TextView mDeviceCountView;
    public Map<String, List<HomeCenterInfo>> mHomeCenterInfoMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_home_gateway);
        // Listens for five device event names; the listener is unregistered in onDestroy, so
        // events stop once the page is destroyed.
        EventBus.register(mDeviceEventListener, 0, "device_Added",
                "device_Deleted", "device_Data_Changed",
                "devicechange", "device_Status");
        HwAppBar appBar = findViewById(R.id.security_home_gateway_app_bar);
        appBar.setTitle(R.string.security_home_gateway_title);
        appBar.setAppBarListener(new AppBarListener(this));
        initHomeCenterItemList();
        // The adapter receives the same list object that initHomeCenterItemList clears and
        // refills, so notifyDataSetChanged alone shows a rebuilt list.
        mDeviceAdapter = new HomeCenterDeviceAdapter(this, R.layout.activity_security_home_gateway, mDeviceItems);
        mDeviceListView = findViewById(R.id.home_hub_devices_list_view);
        mDeviceListView.setAdapter(mDeviceAdapter);
        mDeviceCountView = findViewById(R.id.security_center_nums);
        // This count comes from the first synchronous build; for example, three valid
        // HomeCenterInfo entries give num 3. Locale.ENGLISH fixes how the number is formatted,
        // whatever the device locale.
        int num = mDeviceIds.size();
        mDeviceCountView.setText(String.format(Locale.ENGLISH,
                getString(R.string.security_center_device_num), num));
        // Loads home devices for the current home asynchronously; once they are in, the home-center
        // list is built again from them.
        DeviceCacheApiImpl.INSTANCE.loadHomeDevices(DataBaseApi.getCurrentHomeId(),
            (BaseResultCallback<Object>) (errorCode, msg, data) -> refreshDeviceList(), true);
        updateViewMargin(R.id.security_home_gateway_app_bar);
        updateViewMargin(R.id.home_hub_devices_list_view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mDeviceEventListener);
    }

    /**
     * Rebuilds both lists from the current map. A null map returns before the lists are cleared,
     * so the previous items and the previous count remain on screen.
     */
    public final void initHomeCenterItemList() {
        mHomeCenterInfoMap = SecurityGuardUtils.getHomeCenterInfoMap();
        if (mHomeCenterInfoMap == null) {
            AppLogger.info(true, TAG, new Object[] {"initHomeCenterItemList mHomeCenterInfoMap is null"});
            return;
        }
        AppLogger.info(true, TAG, new Object[] {
                "initHomeCenterItemList mHomeCenterInfoMap is ", mHomeCenterInfoMap.size()});
        mDeviceItems.clear();
        mDeviceIds.clear();
        for (Map.Entry<String, List<HomeCenterInfo>> itemEntry : mHomeCenterInfoMap.entrySet()) {
            // Null entries, null or empty info lists, and null infos are skipped, so the item
            // count can be lower than the number of map entries.
            if (itemEntry == null) {
                continue;
            }
            List<HomeCenterInfo> infoList = itemEntry.getValue();
            if (infoList == null || infoList.size() <= 0) {
                continue;
            }
            for (HomeCenterInfo homeCenterInfo : infoList) {
                DeviceAttributes item = null;
                if (homeCenterInfo != null) {
                    int status = homeCenterInfo.getStatus();
                    AppLogger.info(true, TAG, new Object[] {
                            "initHomeCenterItemList homeCenterInfo.getStatus() is ", status});
                    int switchStatus = homeCenterInfo.getSwitchStatus();
                    AppLogger.info(true, TAG, new Object[] {
                            "initHomeCenterItemList homeCenterInfo.getSwitchStatus() is ", switchStatus});
                    // Each item stores the device name, status, BSSID and device ID in the order
                    // the adapter and openHomeCenterDetail read them: token as the name, code as
                    // the status, message as the BSSID, payload as the ID, and extra as the
                    // position.
                    item = new DeviceAttributes(homeCenterInfo.getDeviceName(), status, homeCenterInfo.getBssid(),
                            false, homeCenterInfo.getDeviceId());
                    item.extra = homeCenterInfo.getDevicePosition();
                }
                if (item != null) {
                    mDeviceItems.add(item);
                    // Adding the ID in the same step as the item keeps mDeviceIds the same length
                    // and order as mDeviceItems.
                    mDeviceIds.add(item.payload);
                }
            }
        }
    }

    public EventBus.EventListener2 mDeviceEventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            handleDeviceEvent(event);
        }
    };

    private void handleDeviceEvent(EventBus.Event2 event) {
        // Events without a name or intent are ignored, including add and delete events.
        if (TextUtils.isEmpty(event.name) || event.intent == null) {
            return;
        }
        AiLifeDeviceEntity deviceEntity = null;
        // The entity is optional: add and delete events refresh without it, while the three change
        // events need it.
        Serializable object = SharedHelpers.getSafeSerializableExtra(event.intent, "entity_key");
        if (object instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) object;
        }
        String eventName = event.name;
        // The name is mapped to a code, and unknown names keep -1, which matches neither branch
        // below, so they do nothing.
        int i = -1;
        switch (eventName) {
            case "device_Added":
                i = 0;
                break;
            case "devicechange":
                i = 3;
                break;
            case "device_Data_Changed":
                i = 2;
                break;
            case "device_Deleted":
                i = 1;
                break;
            case "device_Status":
                i = 4;
                break;
            default:
                break;
        }
        // Adding or deleting a device can change which home centers exist, so the list is rebuilt
        // unconditionally.
        if (i == 0 || i == 1) {
            refreshDeviceList();
        } else if (i == 2 || i == 3
                || i == 4) {
            if (deviceEntity == null) {
                AppLogger.warn(true, TAG, new Object[] {"entity is NULL"});
                return;
            }
            // Change events only refresh the list when the device is a listed home center. For
            // example, a device_Status event for a device ID not in mDeviceIds is logged and
            // dropped.
            if (!mDeviceIds.contains(deviceEntity.getDeviceId())) {
                AppLogger.warn(true, TAG, new Object[] {"It's not homeCenter device."});
                return;
            }
            refreshDeviceList();
        }
    }

    /**
     * Events may arrive off the main thread, so the list, the count and notifyDataSetChanged are
     * all done on the UI thread, where the list view reads the shared list.
     */
    public final void refreshDeviceList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initHomeCenterItemList();
                // mItems is pointed at the rebuilt list so that the last-row divider check in
                // getView compares against the current size.
                mDeviceAdapter.mItems = mDeviceItems;
                int num = mDeviceIds.size();
                mDeviceCountView.setText(String.format(Locale.ENGLISH,
                        getString(R.string.security_center_device_num), num));
                mDeviceAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the detail page of a home center (its device id and BSSID as the page reads them).
     */
    public final void openHomeCenterDetail(DeviceAttributes homeCenter) {
        Intent intent = new Intent(this, SecurityHomeGatewayDetailActivity.class);
        intent.putExtra("homCenterDeviceId", homeCenter.payload);
        intent.putExtra("bSsid", homeCenter.message);
        startActivity(intent);
    }

    /**
     * 设备适配器
     */
    public class HomeCenterDeviceAdapter extends ArrayAdapter<DeviceAttributes> {
        public List<DeviceAttributes> mItems;

        HomeCenterDeviceAdapter(Context context, int resource, List<DeviceAttributes> objects) {
            super(context, resource, objects);
            mItems = objects;
        }

        @Override
        public View getView(int index, @Nullable View view, @NonNull ViewGroup parent) {
            // Each call inflates a fresh row instead of reusing the passed view, so click
            // listeners and the visibility of the icon and divider always start from the layout
            // defaults.
            Object listItem = getItem(index);
            if (listItem instanceof DeviceAttributes) {
                DeviceAttributes devRoomInfoEntity = (DeviceAttributes) listItem;
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                view = layoutInflater.inflate(R.layout.security_home_gateway_sub_device_item, parent, false);
                View relativeLayout = view.findViewById(R.id.security_home_center_sub_device_item);
                TextView nameTextView = relativeLayout.findViewById(R.id.text);
                TextView statusTextView = relativeLayout.findViewById(R.id.text1);
                nameTextView.setText(devRoomInfoEntity.token);
                statusTextView.setVisibility(View.VISIBLE);
                // The status line shows the text for the item's code; codes outside 1 to 5 give an
                // empty string.
                statusTextView.setText(getHomeCenterStatusText(devRoomInfoEntity.code));
                TextView nicknameTextView = relativeLayout.findViewById(R.id.summary);
                nicknameTextView.setVisibility(View.VISIBLE);
                String nickname = devRoomInfoEntity.extra;
                // If the position text is empty, the default_name string is shown in its place.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = getString(R.string.default_name);
                }
                nicknameTextView.setText(nickname);
                ImageView imageView = relativeLayout.findViewById(R.id.icon);
                // Only codes 2 and 5 show the icon and get a click listener; rows with other codes
                // are not tappable.
                if (devRoomInfoEntity.code == 2
                        || devRoomInfoEntity.code == 5) {
                    imageView.setVisibility(View.VISIBLE);
                    relativeLayout.setOnClickListener(itemView -> openHomeCenterDetail(devRoomInfoEntity));
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
                View divider = view.findViewById(R.id.settings_personal_divider);
                // The divider is hidden on the last row only. With three items, it is hidden at
                // index 2.
                if (divider != null && index == mItems.size() - 1) {
                    divider.setVisibility(View.GONE);
                }
                return view;
            }
            return null;
        }

        /**
         * 设备状态
         *
         * @param homeCenterStatus 状态码
         * @return 状态文字
         */
        private String getHomeCenterStatusText(int homeCenterStatus) {
            // Starts as an empty string, so an unknown code produces a blank status line after the
            // log entry.
            String text = "";
            switch (homeCenterStatus) {
                case 1:
                    text = getResources().getString(R.string.home_gateway_status_not_enable);
                    break;
                case 2:
                    text = getResources().getString(R.string.home_gateway_status_working);
                    break;
                case 3:
                    text = getResources().getString(R.string.home_gateway_status_standby);
                    break;
                case 4:
                    text = getResources().getString(R.string.home_gateway_status_synchronizing);
                    break;
                case 5:
                    text = getResources().getString(R.string.home_gateway_status_fault);
                    break;
                default:
                    AppLogger.info(true, TAG, new Object[] {"getHomeCenterStatus status is illegal. "});
                    break;
            }
            return text;
        }
    }
}
