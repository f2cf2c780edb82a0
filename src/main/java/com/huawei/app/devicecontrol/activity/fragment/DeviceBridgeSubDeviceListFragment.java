/*
 * Shows the sub-devices registered under a bridge device, as a page inside
 * DeviceBridgeDetailActivity, in a vertical RecyclerView with an empty-state view. onCreateView
 * asks BridgeDeviceManager for the sub-device list and registers an EventBus listener, and every
 * later UI update goes through FragmentMessageHandler: messages 1001 and 1002 carry whole lists,
 * and 1003, 1004 and 1006 carry one adapter position. The event listener patches the adapter's own
 * entities in place (services, status, name, room) and then posts that position, so the handler
 * starts a DeviceRefreshTask on a background executor. onDetach drops pending messages, frees the
 * battery bitmap and unregisters the listener.
 */
package com.huawei.app.devicecontrol.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BridgeDevicesCallback;
import cafebabe.DeviceChangeEvent;
import cafebabe.BridgeSubDeviceStateManager;
import cafebabe.DeviceRefreshTask;
import cafebabe.DeviceStatistic;
import cafebabe.EventBus;
import cafebabe.ObjectHandler;
import cafebabe.Logger2;
import cafebabe.StringUtils2;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.WindowUtils;

import com.huawei.app.devicecontrol.activity.devices.DeviceBridgeDetailActivity;
import com.huawei.app.devicecontrol.adapter.BridgeDeviceListViewAdapter;
import com.huawei.app.devicecontrol.view.custom.BatteryStateView;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * All fields are set in onCreateView, and the nested handler and listener read them directly, so
 * they hold only after onCreateView has run with a DeviceBridgeDetailActivity host.
 */
public class DeviceBridgeSubDeviceListFragment extends BaseBridgeFragment implements View.OnClickListener {
    public static final String TAG = DeviceBridgeSubDeviceListFragment.class.getSimpleName();

    /**
     * Base context of the host activity, used for the adapter, the layout manager and toasts.
     */
    public Context context;
    public View rootView;
    public RecyclerView bridgeDevicesListView;
    public BridgeDeviceListViewAdapter deviceListAdapter;
    public Handler handler;
    /**
     * Ids taken from each non-null entity of every 1001 message; entries are only appended, never
     * removed in this class, and the list is handed to the adapter as newDeviceIds.
     */
    public List<String> deviceIds = new ArrayList<>(10);
    /**
     * Left null when the host is not a DeviceBridgeDetailActivity, which is why refreshTitleColor
     * checks it.
     */
    public DeviceBridgeDetailActivity detailActivity;
    public LinearLayout emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a missing inflater or another host, no view is returned and nothing is fetched or
        // registered.
        Activity activity = getActivity();
        if (inflater == null || !(activity instanceof DeviceBridgeDetailActivity)) {
            Logger2.error(true, TAG, new Object[] {"inflater is null or not from DeviceBridgeDetailActivity"});
            return null;
        }
        context = activity.getBaseContext();
        detailActivity = (DeviceBridgeDetailActivity) activity;
        rootView = inflater.inflate(R.layout.fragment_device_bridge_sub_device_list, container, false);
        deviceListAdapter = new BridgeDeviceListViewAdapter(context);
        // The icon map from the home database is given to the adapter before any device list
        // arrives.
        Map<String, String> map = HomeDataBaseApi.getDeviceTypeIdIconMap();
        deviceListAdapter.productUrls = map;
        // Created before the request and the event registration, so that replies and events always
        // find a handler to post to.
        handler = new FragmentMessageHandler(this);
        // The arguments false and 1 are passed as they stand; the same request is sent again on
        // devices_changed and bridge_sub_device_Status events.
        BridgeDeviceManager.getBridgeSubclassRegisteredDevices(false, detailActivity.getCurrentDeviceId(),
            new BridgeDevicesCallback(this, false), 1);
        // One listener for eight event names, dispatched by name in DeviceEventListener.onEvent
        // and removed again in onDetach.
        EventBus.register(eventListener, 0, "devices_changed", "device_Data_Changed",
            "device_Status", "profile_feild", "deviceNameUpdated",
            "deviceMoved", "devicechange", "bridge_sub_device_Status");

        bridgeDevicesListView = (RecyclerView) rootView.findViewById(R.id.bridge_devices_list_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        bridgeDevicesListView.setLayoutManager(layoutManager);
        bridgeDevicesListView.setAdapter(deviceListAdapter);
        bridgeDevicesListView.setHasFixedSize(true);

        TextView toolBar = (TextView) rootView.findViewById(R.id.bridge_device_tool_bar);
        LinearLayout addBridgeSubclassDevice = (LinearLayout) rootView.findViewById(R.id.add_bridge_subclass_device);
        // Without add permission the tool bar gets no click listener and the whole add area is
        // hidden.
        if (detailActivity.isAddMember) {
            toolBar.setOnClickListener(this);
        } else {
            addBridgeSubclassDevice.setVisibility(View.GONE);
        }

        emptyView = (LinearLayout) rootView.findViewById(R.id.bridge_devices_list_no_equitment);
        // When the activity shows more than one page (tabs on top), the list gets a 40 dp top margin.
        // The margin is applied only when the list sits in a RelativeLayout.
        if (detailActivity.fragments.size() > 1) {
            // 40 dp becomes pixels for the screen density; at density 3.0 that is 120 px.
            int pixToPx = WindowUtils.dipToPx(rootView.getContext(), 40.0F);
            if (bridgeDevicesListView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bridgeDevicesListView.getLayoutParams();
                params.topMargin = pixToPx;
                bridgeDevicesListView.setLayoutParams(params);
            }
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        // Pending messages are dropped so no queued update runs against a detached fragment.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (deviceListAdapter != null) {
            // Only the battery bitmap of the adapter's single stored viewHolder is freed here; the
            // field is nulled after recycle so the recycled bitmap is not drawn again.
            BridgeDeviceListViewAdapter.DeviceViewHolder holder = deviceListAdapter.viewHolder;
            if (holder != null) {
                BatteryStateView batteryStateView = holder.batteryView;
                if (batteryStateView != null) {
                    Bitmap bitmap = batteryStateView.batteryBitmap;
                    if (bitmap != null) {
                        bitmap.recycle();
                        batteryStateView.batteryBitmap = null;
                    }
                }
            }
        }
        EventBus.unregister(eventListener);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page state is updated here only when this page is the selected one. refreshTitleColor
        // covers switching to it while it is already resumed.
        if (isTitleColorEnabled) {
            detailActivity.setTitleBarColor(Color.WHITE);
        }
    }

    @Override
    public void refreshTitleColor() {
        if (detailActivity != null) {
            detailActivity.setTitleBarColor(Color.WHITE);
        }
    }

    /**
     * Copies a non-empty name and room onto the adapter's own entity for the same id, then posts
     * 1006 with its position. Null or empty values leave a field as it is; for example, name
     * "Lamp" with an empty room sets only the name, and the message is still sent. An unknown id,
     * a null list entry or no change posts nothing.
     */
    public final void refreshDeviceNameOrRoom(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return;
        }
        int position = deviceListAdapter.indexOfDevice(deviceEntity.getDeviceId());
        if (position == -1) {
            return;
        }
        HiLinkDeviceEntity deviceEntityInList = deviceListAdapter.getDevice(position);
        if (deviceEntityInList == null) {
            Logger2.warn(true, TAG, new Object[] {"refreshDeviceNameOrRoom() deviceEntity is null !"});
            return;
        }
        boolean isUpdate = false;
        String deviceName = deviceEntity.getDeviceName();
        String roomName = deviceEntity.getRoomName();
        if (!TextUtils.isEmpty(deviceName)) {
            deviceEntityInList.setDeviceName(deviceName);
            isUpdate = true;
        }
        if (!TextUtils.isEmpty(roomName)) {
            deviceEntityInList.setRoomName(roomName);
            isUpdate = true;
        }
        if (isUpdate) {
            // The position is boxed as an Integer, which is the only obj type the handler accepts
            // for 1003, 1004 and 1006.
            Message message = handler.obtainMessage(1006);
            message.obj = position;
            message.sendToTarget();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.bridge_device_tool_bar) {
            // Opens the page for adding sub-devices to this bridge
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The bridge entity travels as a Serializable extra; the target activity is named by a
            // string, so it must be present in the app at run time.
            bundle.putSerializable("sendBridgeDeviceInfoKey", detailActivity.deviceEntity);
            intent.putExtras(bundle);
            intent.setClassName(detailActivity,
                "com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceListActivity");
            detailActivity.startActivity(intent);
        }
    }

    /**
     * Runs on the thread of the Looper it was built on and casts the object it gets back to this
     * fragment; each case is guarded, so a message arriving before the views exist does nothing.
     */
    public static class FragmentMessageHandler extends ObjectHandler {
        public FragmentMessageHandler(DeviceBridgeSubDeviceListFragment object) {
            super(object);
        }

        @Override
        public void handleMessage(Object object, Message message) {
            DeviceBridgeSubDeviceListFragment fragment = (DeviceBridgeSubDeviceListFragment) object;
            // A missing fragment or adapter, as before onCreateView, makes every message a no-op.
            if (fragment == null || fragment.deviceListAdapter == null || message == null) {
                return;
            }
            switch (message.what) {
                case 1001:
                    // castList turns obj into a typed list; a null or empty result still reaches
                    // setDevices and shows the empty view instead of the list.
                    List<AiLifeDeviceEntity> deviceList = DeviceStatistic.castList(message.obj,
                        AiLifeDeviceEntity.class);
                    if (deviceList == null || deviceList.isEmpty()) {
                        fragment.deviceListAdapter.setDevices(deviceList);
                        fragment.deviceListAdapter.notifyDataSetChanged();
                        setListVisibility(fragment, true);
                    } else {
                        for (AiLifeDeviceEntity deviceInfo : deviceList) {
                            if (deviceInfo == null) {
                                continue;
                            }
                            fragment.deviceIds.add(deviceInfo.getDeviceId());
                        }
                        // The adapter list and its state manager both take the same list object,
                        // followed by one full redraw.
                        fragment.deviceListAdapter.devices = deviceList;
                        fragment.deviceListAdapter.stateManager.updateDevices(deviceList);
                        fragment.deviceListAdapter.newDeviceIds = fragment.deviceIds;
                        fragment.deviceListAdapter.notifyDataSetChanged();
                        setListVisibility(fragment, false);
                    }
                    break;
                case 1003:
                case 1004:
                case 1006:
                    // Only an Integer inside the adapter list is used; with three devices,
                    // position 3 or -1 is dropped, and position 1 starts a refresh task for the
                    // second entity off the main thread.
                    if (message.obj instanceof Integer) {
                        int position = (Integer) message.obj;
                        List<AiLifeDeviceEntity> adapterDevices = fragment.deviceListAdapter.devices;
                        if (adapterDevices != null && !adapterDevices.isEmpty() && position >= 0
                            && position < fragment.deviceListAdapter.devices.size()) {
                            BridgeSubDeviceStateManager dataManager = fragment.deviceListAdapter.stateManager;
                            AiLifeDeviceEntity entity = fragment.deviceListAdapter.devices.get(position);
                            if (entity != null) {
                                BackgroundTaskExecutor.execute(new DeviceRefreshTask(dataManager, entity));
                            }
                        }
                    }
                    break;
                // Unlike 1001, an empty result here only shows the empty view and keeps the
                // adapter's old data, and ids are not collected.
                case 1002:
                    List<AiLifeDeviceEntity> deviceListInfo = DeviceStatistic.castList(message.obj,
                        AiLifeDeviceEntity.class);
                    if (deviceListInfo == null || deviceListInfo.isEmpty()) {
                        setListVisibility(fragment, true);
                    } else {
                        fragment.deviceListAdapter.devices = deviceListInfo;
                        fragment.deviceListAdapter.stateManager.updateDevices(deviceListInfo);
                        fragment.deviceListAdapter.notifyDataSetChanged();
                        setListVisibility(fragment, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Exactly one of the list and the empty view is visible afterwards; it needs the views from
     * onCreateView.
     */
    public static void setListVisibility(DeviceBridgeSubDeviceListFragment fragment, boolean isEmpty) {
        fragment.bridgeDevicesListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        fragment.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * One instance kept in a field, so the object passed to register is the same one passed to
     * unregister.
     */
    public EventBus.EventListener2 eventListener = new DeviceEventListener();

    public class DeviceEventListener implements EventBus.EventListener2 {
        @Override
        public void onEvent(EventBus.Event2 event) {
            // Events without a name are ignored before any extra is read.
            if (event == null || event.name == null) {
                return;
            }
            Intent inIntent = event.intent;
            Serializable serializable = null;
            if (inIntent != null) {
                // Any extra that is not an AiLifeDeviceEntity leaves deviceEntity null, and the
                // cases that need it then do nothing.
                serializable = StringUtils2.getSerializableExtra(inIntent, "entity_key");
            }
            AiLifeDeviceEntity deviceEntity = null;
            if (serializable instanceof AiLifeDeviceEntity) {
                deviceEntity = (AiLifeDeviceEntity) serializable;
            }
            switch (event.name) {
                case "device_Data_Changed":
                    if (deviceEntity != null) {
                        onDeviceDataChanged(deviceEntity);
                    }
                    break;
                case "devices_changed":
                case "bridge_sub_device_Status":
                    // Instead of patching one row, the whole sub-device list for the current
                    // bridge is fetched again.
                    BridgeDeviceManager.getBridgeSubclassRegisteredDevices(false, detailActivity.getCurrentDeviceId(),
                        new BridgeDevicesCallback(DeviceBridgeSubDeviceListFragment.this, false), 1);
                    break;
                case "device_Status":
                    if (deviceEntity != null) {
                        onDeviceStateChanged(deviceEntity);
                    }
                    break;
                case "profile_feild":
                    // Only a toast is shown; the list is left unchanged.
                    ToastUtil.showToast(context, context.getResources().getString(R.string.device_profile_feild));
                    break;
                case "deviceNameUpdated":
                case "deviceMoved":
                    if (deviceEntity != null) {
                        refreshDeviceNameOrRoom(deviceEntity);
                    }
                    break;
                case "devicechange":
                    onDevicesChange(event);
                    break;
                default:
                    break;
            }
        }

        /**
         * Merges incoming services into the adapter's entity by service id. If the adapter entity
         * has no service list it takes the incoming list as is; otherwise a known id gets its data
         * overwritten and an unknown one is appended. Example: adapter {A, B}, incoming {B', C}
         * gives {A, B with B' data, C}. A null or empty incoming list stops before any lookup, and
         * 1003 is posted only after the merge.
         */
        private void onDeviceDataChanged(AiLifeDeviceEntity deviceEntity) {
            List<ServiceEntity> serviceEntityList = deviceEntity.getServices();
            if (serviceEntityList == null || serviceEntityList.isEmpty()) {
                return;
            }
            deviceEntity.toString();
            int position = deviceListAdapter.indexOfDevice(deviceEntity.getDeviceId());
            if (position == -1) {
                return;
            }
            HiLinkDeviceEntity deviceEntityInAdapter = deviceListAdapter.getDevice(position);
            if (deviceEntityInAdapter == null) {
                return;
            }
            if (deviceEntityInAdapter.getServices() == null) {
                deviceEntityInAdapter.setServices(serviceEntityList);
            } else {
                // The id set is built before the merge loop, so services appended during it are
                // not matched against later incoming ones.
                CopyOnWriteArrayList<String> serviceIds = new CopyOnWriteArrayList<>();
                for (ServiceEntity serviceEntity : deviceEntityInAdapter.getServices()) {
                    if (serviceEntity == null) {
                        continue;
                    }
                    serviceIds.add(serviceEntity.getServiceId());
                }
                for (ServiceEntity serviceEntity : serviceEntityList) {
                    if (serviceEntity == null) {
                        continue;
                    }
                    if (serviceIds.contains(serviceEntity.getServiceId())) {
                        for (ServiceEntity serviceEntity1 : deviceEntityInAdapter.getServices()) {
                            // TextUtils.equals treats two null ids as equal, so null ids match
                            // too.
                            if (TextUtils.equals(serviceEntity.getServiceId(), serviceEntity1.getServiceId())) {
                                serviceEntity1.setData(serviceEntity.getData());
                                break;
                            }
                        }
                    } else {
                        deviceEntityInAdapter.getServices().add(serviceEntity);
                    }
                }
            }
            Message message = handler.obtainMessage(1003);
            message.obj = position;
            message.sendToTarget();
        }

        /**
         * An empty status is ignored; 1004 is posted even when the adapter entry is null, and the
         * handler then checks that entry itself.
         */
        private void onDeviceStateChanged(AiLifeDeviceEntity deviceEntity) {
            String status = deviceEntity.getStatus();
            if (TextUtils.isEmpty(status)) {
                return;
            }
            int position = deviceListAdapter.indexOfDevice(deviceEntity.getDeviceId());
            if (position == -1) {
                return;
            }
            HiLinkDeviceEntity deviceEntityInAdapter = deviceListAdapter.getDevice(position);
            if (deviceEntityInAdapter != null) {
                deviceEntityInAdapter.setStatus(status);
            }
            // Status is written to the adapter entity before posting, so the refresh task sees the
            // new value.
            Message message = handler.obtainMessage(1004);
            message.obj = position;
            message.sendToTarget();
        }

        /**
         * Only a DeviceChangeEvent whose settings report a change is used. Non-null name and room
         * are written onto the event's own entity, which refreshDeviceNameOrRoom then matches by
         * id; an empty string set here is still skipped there.
         */
        private void onDevicesChange(EventBus.Event2 event) {
            if (event instanceof DeviceChangeEvent) {
                ModifyDeviceSettingInfo modifyDeviceSettingInfo = ((DeviceChangeEvent) event).deviceSettingInfo;
                if (modifyDeviceSettingInfo == null || !modifyDeviceSettingInfo.isHasModified()) {
                    return;
                }
                AiLifeDeviceEntity deviceEntity = modifyDeviceSettingInfo.getDeviceInfo();
                if (deviceEntity != null) {
                    String deviceName = modifyDeviceSettingInfo.getDeviceName();
                    String roomName = modifyDeviceSettingInfo.getRoomName();
                    if (deviceName != null) {
                        deviceEntity.setDeviceName(deviceName);
                    }
                    if (roomName != null) {
                        deviceEntity.setRoomName(roomName);
                    }
                    refreshDeviceNameOrRoom(deviceEntity);
                }
            }
        }
    }
}
