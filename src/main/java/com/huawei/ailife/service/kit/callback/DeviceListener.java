/*
 * Receives device events through Binder as an IEventListener stub and passes each one to the one
 * application listener that matches its event type. The Builder gathers up to five listeners, plus
 * a map from subscription type to a list of device ids, and build() hands both to a new
 * DeviceListener. onEvent checks its inputs and picks a branch by event string. It turns the data
 * string into a model with Logger2.parseObject or Logger2.parseArray, then calls the stored
 * listener. Branches where the parsed value or the listener is null do nothing. clear() drops the
 * map and all listeners, so later events are ignored.
 */
package com.huawei.ailife.service.kit.callback;

import android.os.RemoteException;
import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.ailife.service.aidl.IEventListener;
import com.huawei.ailife.service.kit.constants.ApiParameter;
import com.huawei.ailife.service.kit.constants.EventType;
import com.huawei.ailife.service.kit.model.AttachInfo;
import com.huawei.ailife.service.kit.model.HiLinkDevice;
import com.huawei.ailife.service.kit.model.ProfileDataChangeEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * device listener
 */
public class DeviceListener extends IEventListener.Stub {
    /**
     * DEVICE_ADD_TYPE
     */
    public static final String DEVICE_ADD_TYPE = "deviceAdd";

    /**
     * DEVICE_DELETE_TYPE
     */
    public static final String DEVICE_DELETE_TYPE = "deviceDelete";

    /**
     * DEVICE_INFO_TYPE
     */
    public static final String DEVICE_INFO_TYPE = "deviceInfo";

    /**
     * PROFILE_DATA_TYPE
     */
    public static final String PROFILE_DATA_TYPE = "profileData";

    /**
     * DEVICE_ATTACH_TYPE
     */
    public static final String DEVICE_ATTACH_TYPE = "deviceAttach";

    /**
     * Subscription map keyed by the *_TYPE constants above; only types added through the Builder
     * appear as keys. The value lists carry device ids for the info and profile subscriptions.
     */
    public Map<String, List<String>> mDeviceMap;

    public DeviceAddListener mDeviceAddListener;

    public DeviceInfoListener mDeviceInfoListener;

    public DeviceDeleteListener mDeviceDeleteListener;

    public ProfileDataListener mProfileDataListener;

    public DeviceAttachListener mDeviceAttachListener;

    /**
     * Construction implementation
     *
     * @param profileDataListener listener
     * @param deviceInfoListener info listener
     * @param deviceAddListener add listener
     * @param deviceDeleteListener delete listener
     * @param deviceAttachListener attach listener
     */
    private DeviceListener(ProfileDataListener profileDataListener, DeviceInfoListener deviceInfoListener,
                           DeviceAddListener deviceAddListener, DeviceDeleteListener deviceDeleteListener,
                           DeviceAttachListener deviceAttachListener) {
        // Any of these may be null when the Builder never got that listener, and onEvent checks
        // each one before use.
        this.mProfileDataListener = profileDataListener;
        this.mDeviceInfoListener = deviceInfoListener;
        this.mDeviceAddListener = deviceAddListener;
        this.mDeviceDeleteListener = deviceDeleteListener;
        this.mDeviceAttachListener = deviceAttachListener;
    }

    /**
     * clear
     */
    public void clear() {
        // The map held here is the same object the Builder filled, so clearing it also empties the
        // Builder's map.
        if (this.mDeviceMap != null) {
            this.mDeviceMap.clear();
            this.mDeviceMap = null;
        }
        // After these are nulled, every onEvent branch finds a null listener and returns without a
        // callback.
        this.mProfileDataListener = null;
        this.mDeviceAttachListener = null;
        this.mDeviceDeleteListener = null;
        this.mDeviceInfoListener = null;
        this.mDeviceAddListener = null;
    }

    /**
     * get DeviceAddListener
     *
     * @return DeviceAddListener
     */
    public DeviceAddListener getDeviceAddListener() {
        return this.mDeviceAddListener;
    }

    /**
     * get DeviceAttachListener
     *
     * @return DeviceAttachListener
     */
    public DeviceAttachListener getDeviceAttachListener() {
        return this.mDeviceAttachListener;
    }

    /**
     * get DeviceDeleteListener
     *
     * @return DeviceDeleteListener
     */
    public DeviceDeleteListener getDeviceDeleteListener() {
        return this.mDeviceDeleteListener;
    }

    /**
     * get DeviceInfoListener
     *
     * @return DeviceInfoListener
     */
    public DeviceInfoListener getDeviceInfoListener() {
        return this.mDeviceInfoListener;
    }

    /**
     * get Device Listener Map
     *
     * @return key:type, value:Listener data
     */
    public Map<String, List<String>> getDeviceMap() {
        // Returns the live map rather than a copy, so callers can change the subscription data in
        // place.
        return this.mDeviceMap;
    }

    /**
     * get ProfileDataListener
     *
     * @return get ProfileDataListener
     */
    public ProfileDataListener getProfileDataListener() {
        return this.mProfileDataListener;
    }

    /**
     * on event
     *
     * @param eventType event type
     * @param data data
     */
    @Override
    public void onEvent(String eventType, String data) throws RemoteException {
        // Events with an empty type or payload are dropped before any parsing, so no listener is
        // ever called with an empty id or empty data.
        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(data)) {
            return;
        }
        List<AttachInfo> devicesList;
        HiLinkDevice device;
        DeviceInfoListener infoListener;
        // A String switch compares with equals, so the event type must match a constant exactly,
        // case included.
        switch (eventType) {
            // A bind event and a device-added event both reach onDeviceAdd, with the payload
            // parsed as a HiLinkDevice.
            case EventType.BIND_DEVICE:
            case EventType.DEVICE_ADDED:
                device = cafebabe.Logger2.parseObject(data, HiLinkDevice.class);
                DeviceAddListener addListener = getDeviceAddListener();
                if (device != null && addListener != null) {
                    addListener.onDeviceAdd(device);
                }
                break;
            // The delete payload is passed through unparsed, as the id string itself.
            case EventType.DEVICE_DELETED:
                DeviceDeleteListener deleteListener = getDeviceDeleteListener();
                if (!TextUtils.isEmpty(data) && deleteListener != null) {
                    deleteListener.onDeviceDelete(data);
                }
                break;
            // A rename and a move both report the action type "roomNameUpdated", the same string
            // as ApiParameter.DeviceChangeType.DEVICE_ROOM.
            case EventType.DEVICE_NAME_UPDATED:
            case EventType.DEVICE_MOVED:
                device = cafebabe.Logger2.parseObject(data, HiLinkDevice.class);
                infoListener = getDeviceInfoListener();
                if (device != null && infoListener != null) {
                    infoListener.onDeviceInfoChange(EventType.ROOM_NAME_UPDATED, device);
                }
                break;
            // Status, quick-menu and info-sync events share the info listener and differ only in
            // the action type passed with it. For example, "deviceInfoSync" is reported as
            // DeviceChangeType.DEVICE_NAME ("deviceNameUpdated").
            case EventType.DEVICE_MODULE_DEVICE_STATUS_EVENT_TYPE:
                device = cafebabe.Logger2.parseObject(data, HiLinkDevice.class);
                infoListener = getDeviceInfoListener();
                if (device != null && infoListener != null) {
                    infoListener.onDeviceInfoChange(ApiParameter.DeviceChangeType.DEVICE_STATUS, device);
                }
                break;
            // Profile data changes are parsed into a ProfileDataChangeEntity instead of a
            // HiLinkDevice and go to the profile listener.
            case EventType.DEVICE_MODULE_DEVICE_DATA_CHANGED_EVENT_TYPE:
                ProfileDataChangeEntity profileEntity = cafebabe.Logger2.parseObject(data, ProfileDataChangeEntity.class);
                ProfileDataListener profileListener = getProfileDataListener();
                if (profileEntity != null && profileListener != null) {
                    profileListener.onProfileDataChange(profileEntity);
                }
                break;
            case EventType.QUICK_MENU_DATA_CHANGE:
                device = cafebabe.Logger2.parseObject(data, HiLinkDevice.class);
                infoListener = getDeviceInfoListener();
                if (device != null && infoListener != null) {
                    infoListener.onDeviceInfoChange(ApiParameter.DeviceChangeType.DEVICE_QUICK_MENU, device);
                }
                break;
            case EventType.DEVICE_INFO_SYNC:
                device = cafebabe.Logger2.parseObject(data, HiLinkDevice.class);
                infoListener = getDeviceInfoListener();
                if (device != null && infoListener != null) {
                    infoListener.onDeviceInfoChange(ApiParameter.DeviceChangeType.DEVICE_NAME, device);
                }
                break;
            // The payload is parsed as a list of AttachInfo, and an empty list raises no callback.
            case EventType.ATTACH_STATE_CHANGE:
                devicesList = cafebabe.Logger2.parseArray(data, AttachInfo.class);
                DeviceAttachListener attachListener = getDeviceAttachListener();
                if (devicesList != null && !devicesList.isEmpty() && attachListener != null) {
                    attachListener.onDeviceAttachChange(devicesList);
                }
                break;
            // Unknown event types, including the home add and remove events, are ignored.
            default:
                break;
        }
    }

    /**
     * set DeviceAddListener
     *
     * @param deviceAddListener DeviceAddListener
     */
    public void setDeviceAddListener(DeviceAddListener deviceAddListener) {
        this.mDeviceAddListener = deviceAddListener;
    }

    /**
     * set DeviceAttachListener
     *
     * @param deviceAttachListener DeviceAttachListener
     */
    public void setDeviceAttachListener(DeviceAttachListener deviceAttachListener) {
        this.mDeviceAttachListener = deviceAttachListener;
    }

    /**
     * set DeviceDeleteListener
     *
     * @param deviceDeleteListener DeviceDeleteListener
     */
    public void setDeviceDeleteListener(DeviceDeleteListener deviceDeleteListener) {
        this.mDeviceDeleteListener = deviceDeleteListener;
    }

    /**
     * set DeviceInfoListener
     *
     * @param deviceInfoListener DeviceInfoListener
     */
    public void setDeviceInfoListener(DeviceInfoListener deviceInfoListener) {
        this.mDeviceInfoListener = deviceInfoListener;
    }

    /**
     * set setDeviceMap
     *
     * @param deviceMap Device Listener Map
     */
    public void setDeviceMap(Map<String, List<String>> deviceMap) {
        // Stores the reference as given; a null map is allowed, and clear() checks for it.
        this.mDeviceMap = deviceMap;
    }

    /**
     * set ProfileDataListener
     *
     * @param profile ProfileDataListener
     */
    public void setProfileDataListener(ProfileDataListener profile) {
        this.mProfileDataListener = profile;
    }

    /**
     * Device registration monitor Builder
     */
    public static class Builder {
        /**
         * Starts empty. Each add* call puts a key, and a later call for the same type replaces
         * both the entry and the listener.
         */
        public Map<String, List<String>> mDeviceMap = new HashMap<>();

        public DeviceAddListener mDeviceAddListener;

        public DeviceInfoListener mDeviceInfoListener;

        public DeviceDeleteListener mDeviceDeleteListener;

        public ProfileDataListener mProfileDataListener;

        public DeviceAttachListener mDeviceAttachListener;

        /**
         * add Device Add Listener
         *
         * @param deviceAddListener DeviceAddListener
         * @return Builder
         */
        public Builder addDeviceAddListener(DeviceAddListener deviceAddListener) {
            this.mDeviceAddListener = deviceAddListener;
            // Add, attach and delete subscriptions carry no device filter, so their value is just
            // the list from Logger2.createList().
            this.mDeviceMap.put(DEVICE_ADD_TYPE, cafebabe.Logger2.createList());
            return this;
        }

        /**
         * add Device Attache Listener
         *
         * @param deviceAttachListener DeviceAttachListener
         * @return Builder
         */
        public Builder addDeviceAttachListener(DeviceAttachListener deviceAttachListener) {
            this.mDeviceAttachListener = deviceAttachListener;
            this.mDeviceMap.put(DEVICE_ATTACH_TYPE, cafebabe.Logger2.createList());
            return this;
        }

        /**
         * add Device Delete Listener
         *
         * @param deviceDeleteListener DeviceDeleteListener
         * @return Builder
         */
        public Builder addDeviceDeleteListener(DeviceDeleteListener deviceDeleteListener) {
            this.mDeviceDeleteListener = deviceDeleteListener;
            this.mDeviceMap.put(DEVICE_DELETE_TYPE, cafebabe.Logger2.createList());
            return this;
        }

        /**
         * add Device Info Listener
         *
         * @param deviceMacList     deviceId列表
         * @param deviceInfoListener DeviceInfoListener
         * @return Builder
         */
        public Builder addDeviceInfoListener(List<String> deviceMacList, DeviceInfoListener deviceInfoListener) {
            this.mDeviceInfoListener = deviceInfoListener;
            // The caller's list is stored as is, so changing it afterwards also changes what the
            // built listener's map holds.
            this.mDeviceMap.put(DEVICE_INFO_TYPE, deviceMacList);
            return this;
        }

        /**
         * add Profile Data Listener
         *
         * @param deviceMac             deviceId, hilink device mac
         * @param profileDataListener ProfileDataListener
         * @return Builder
         */
        public Builder addProfileDataListener(String deviceMac, ProfileDataListener profileDataListener) {
            this.mProfileDataListener = profileDataListener;
            // Only one device id can be given here. For example, addProfileDataListener("X", p)
            // gives the entry profileData -> singletonList("X").
            List<String> deviceMacList = SharedHelpers.singletonList(deviceMac);
            this.mDeviceMap.put(PROFILE_DATA_TYPE, deviceMacList);
            return this;
        }

        /**
         * build DeviceListener
         *
         * @return DeviceListener
         */
        public DeviceListener build() {
            // Unset listeners go in as null. For example, new
            // Builder().addDeviceAddListener(a).build() yields a listener with only
            // mDeviceAddListener set and the map {deviceAdd: list}.
            DeviceListener deviceListener = new DeviceListener(this.mProfileDataListener, this.mDeviceInfoListener,
                    this.mDeviceAddListener, this.mDeviceDeleteListener, this.mDeviceAttachListener);
            // Shares the Builder's map instead of copying it, so reusing the Builder after build()
            // also changes this listener's map.
            deviceListener.setDeviceMap(this.mDeviceMap);
            return deviceListener;
        }
    }
}
