/*
 * Starts and stops sub-device discovery on a hub device and lists the sub-devices linked to it.
 * The hub is held in the static sBridge, set through setBridge, and the discovery methods send
 * requests to it, so it must be set before they are called. Each discovery method builds a
 * parameter map from the MAP_* keys (enable flag, product id, install code, MAC, add type) and
 * sends it as a property change on the hub's bluetoothnode or discovery service, mostly through
 * DeviceController. Registered sub-devices come from local or cloud device lists, and
 * BridgeCallback filters them by gateway id. Supportable sub-device types come from the local
 * device-list table.
 */
package com.huawei.smarthome.homeservice.manager.device;

import android.text.TextUtils;

import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceController;
import cafebabe.ErrorLogger;
import cafebabe.JsonUtils;
import cafebabe.ListUtils;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityHelper;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import cafebabe.AppLogger;

/**
 * 中枢设备管理类
 *
 */
public class BridgeDeviceManager {
    /**
     * Tag
     */
    public static final String TAG = "BridgeDeviceManager";

    /**
     * 中枢设备列表
     */
    public static final String BRIDGE_DEVICE_LIST = "brigeDeviceList";

    /**
     * 使能
     */
    public static final String MAP_KEY_ENABLE = "enable";

    /**
     * 产品ID
     */
    public static final String MAP_PRODUCT_ID = "productid";

    /**
     * 安装码
     */
    public static final String MAP_BOND_PIN_CODE = "installcode";

    /**
     * MAC地址
     */
    public static final String MAP_BOND_MAC = "adddevicemac";

    /**
     * 停止发现的设备MAC
     */
    public static final String MAP_STOP_DEVICE_MAC = "stopdevicemac";

    /**
     * 切换方式的安装码
     */
    public static final String MAP_SWITCH_PIN_CODE = "installCode";

    /*
     * 接入方式
     */
    public static final String MAP_KEY_ADD_TYPE = "addType";

    /**
     * 用于存储中枢
     */
    public static AiLifeDeviceEntity sBridge;

    /**
     * 检查以/分隔的网关id中是否包含指定中枢id
     *
     * @param sourceId          中枢Id
     * @param subClassDeviceIds 以/分隔的网关id
     * @return boolean 是否包含
     */
    public static boolean checkGateWallId(final String sourceId, final String subClassDeviceIds) {
        SecurityHelper.maskSensitive(sourceId);
        SecurityHelper.maskSensitive(subClassDeviceIds);
        // Ids match only as whole '/'-separated segments: sourceId A1 against B2/A1 splits into
        // [B2, A1] and returns true, while against B2/A12 it returns false. An empty or null id on
        // either side returns false.
        if (TextUtils.isEmpty(sourceId) || TextUtils.isEmpty(subClassDeviceIds)) {
            return false;
        }
        String[] ids = subClassDeviceIds.split("/");
        for (String id : ids) {
            if (TextUtils.equals(sourceId, id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 修改设备属性触发BT发现subclass
     *
     * @param resultCallback 接口回调
     * @param pinCode        安装码
     */
    public static void discoverPinSubclass(BaseResultCallback resultCallback, final String pinCode) {
        // Sends enable 1 and the install code under the key installcode to the bluetoothnode
        // service; no product id is included.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, 1);
        params.put(MAP_BOND_PIN_CODE, pinCode);
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "bluetoothnode", params, resultCallback);
    }

    /**
     * 修改设备属性触发PIN发现subclass
     *
     * @param resultCallback  接口回调
     * @param proId           子类产品id
     * @param pinNumber       子类PIN码
     * @param addType         接入方式
     */
    public static void discoverPinSubclass(BaseResultCallback resultCallback,
        String proId, String pinNumber, final int addType) {
        // PIN discovery on the discovery service instead, with productid and addType added next to
        // enable 1 and installcode.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, 1);
        params.put(MAP_PRODUCT_ID, proId);
        params.put(MAP_BOND_PIN_CODE, pinNumber);
        params.put(MAP_KEY_ADD_TYPE, addType);
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "discovery", params, resultCallback);
    }

    /**
     * 修改设备属性触发MAC发现subclass
     *
     * @param resultCallback  接口回调
     * @param addressWillBond Hex地址
     */
    public static void discoverMacSubclass(BaseResultCallback resultCallback, String addressWillBond) {
        // Targets one device by its address under adddevicemac, with enable 1, on the
        // bluetoothnode service.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, 1);
        params.put(MAP_BOND_MAC, addressWillBond);
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "bluetoothnode", params, resultCallback);
    }

    /**
     * 修改设备属性触发MAC+PIN发现subclass
     *
     * @param resultCallback  接口回调
     * @param proId           子类产品id
     * @param pinNumber       子类PIN码
     * @param addressWillBond Hex地址
     * @param addType         接入方式
     */
    public static void discoverPinAndMacSubclass(BaseResultCallback resultCallback,
                                                 final String proId, final String pinNumber,
                                                 final String addressWillBond, final int addType) {
        // Combines the PIN and MAC variants: enable 1, productid, installcode, adddevicemac and
        // addType go in one discovery request.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, 1);
        params.put(MAP_PRODUCT_ID, proId);
        params.put(MAP_BOND_PIN_CODE, pinNumber);
        params.put(MAP_BOND_MAC, addressWillBond);
        params.put(MAP_KEY_ADD_TYPE, addType);
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "discovery", params, resultCallback);
    }

    /**
     * 修改设备属性触发BT按产品id发现subclass
     *
     * @param resultCallback 接口回调
     * @param enable         是否发现
     * @param proId          子类产品id
     */
    public static void discoverProdIdSubclass(BaseResultCallback resultCallback, int enable, String proId) {
        // Unlike the PIN and MAC variants, the enable value is passed through exactly as the
        // caller gives it, together with productid, to bluetoothnode.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, enable);
        params.put(MAP_PRODUCT_ID, proId);
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "bluetoothnode", params, resultCallback);
    }

    /**
     * 根据productId发现设备
     *
     * @param resultCallback  接口回调
     * @param proId           子类产品id
     */
    public static void discoverSubclass(BaseResultCallback resultCallback, final String proId) {
        // Only productid is sent, with no enable flag, and the request goes through
        // modifyDevicePropertyWithProdId instead of modifyDeviceProperty2.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_PRODUCT_ID, proId);
        UUID.randomUUID().toString();
        DeviceController.getInstance().modifyDevicePropertyWithProdId(sBridge,
            "discovery", params, resultCallback);
    }

    /**
     * 动态切换PIN码方式
     *
     * @param resultCallback 接口回调
     * @param enable         是否发现
     * @param productId      子类产品id
     * @param pinCode        安装码
     */
    public static void discoverSwitchSubclass(BaseResultCallback resultCallback,
        int enable, String productId, String pinCode) {
        // This map uses the key installCode with a capital C, which differs from the installcode
        // key the other PIN methods send, so the two constants are not interchangeable.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, enable);
        params.put(MAP_PRODUCT_ID, productId);
        params.put(MAP_SWITCH_PIN_CODE, pinCode);
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "discovery", params, resultCallback);
    }

    /**
     * 修改设备属性按产品id触发发现subclass
     *
     * @param resultCallback 接口回调
     * @param isEnable       是否发现
     * @param productId      子类产品id
     */
    public static void discoverSubclass(BaseResultCallback resultCallback, int isEnable, String productId) {
        // Builds the same map as discoverProdIdSubclass but sends it to the discovery service
        // instead of bluetoothnode.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, isEnable);
        params.put(MAP_PRODUCT_ID, productId);
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "discovery", params, resultCallback);
    }

    /**
     * 修改设备属性触发发现子设备
     *
     * @param resultCallback 接口回调
     * @param isEnable       是否需要发现子设备，0:关闭，1：打开
     */
    public static void discoverSubclass(final BaseResultCallback resultCallback, final int isEnable) {
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, isEnable);
        // Of the discovery methods, only this one checks sBridge: with no hub or no gateway id
        // nothing is sent and resultCallback is never called. It also addresses the hub by device
        // id through DeviceControlManager instead of passing the entity to DeviceController.
        if (sBridge != null && sBridge.getGatewayId() != null) {
            DeviceControlManager.getInstance()
                .modifyDeviceProperty(sBridge.getDeviceId(), "discovery",
                    null, params,
                    resultCallback);
        }
    }

    /**
     * 终端请求取消发现
     *
     * @param resultCallback 接口回调
     * @param stopMac        停止发现的设备MAC
     */
    public static void discoverStopSubclass(BaseResultCallback resultCallback, String stopMac) {
        // Stopping is sent as enable 0 plus the device address under stopdevicemac on
        // bluetoothnode.
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, 0);
        params.put(MAP_STOP_DEVICE_MAC, stopMac);
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "bluetoothnode", params, resultCallback);
    }

    /**
     * 触发发现子设备命令，指定发现的产品类型
     *
     * @param resultCallback 回调
     * @param subdevice      子设备产品id，为空时不指定
     * @param isEnable       是否发现
     */
    public static void discoverSubDevice(final BaseResultCallback resultCallback,
        final int isEnable, String subdevice) {
        // A null callback returns before any request is built, so nothing is sent.
        if (resultCallback == null) {
            return;
        }
        HashMap<String, Object> params = ListUtils.newHashMap();
        params.put(MAP_KEY_ENABLE, isEnable);
        // productid is added only for a non-empty value; the two-argument overload passes an empty
        // string, which gives a map that holds only enable.
        if (!TextUtils.isEmpty(subdevice)) {
            params.put("productid", subdevice);
        }
        DeviceController.getInstance().modifyDeviceProperty2(sBridge,
            "discovery", params, resultCallback);
    }

    /**
     * 触发发现子设备命令，不指定发现的产品类型
     *
     * @param resultCallback 回调
     * @param isEnable       是否发现
     */
    public static void discoverSubDevice(BaseResultCallback resultCallback, final int isEnable) {
        discoverSubDevice(resultCallback, isEnable, "");
    }

    /**
     * 获取中枢下已注册的子设备
     *
     * @param check    true=按家庭查询，false=从本地获取
     * @param bridgeId 中枢id
     * @param callback 回调
     * @param mode     未使用
     */
    public static void getBridgeSubclassRegisteredDevices(final boolean check,
        final String bridgeId, final BaseResultCallback callback, int mode) {
        // The home id is looked up first but used only on the cloud path; the local path reads
        // devices through GetDeviceInfoUtils with no home id. Both paths deliver to
        // BridgeCallback, which keeps only this hub's sub-devices.
        final String finalHomeId = DataBaseApiBase.getDeviceHomeId(bridgeId);
        BridgeCallback deviceDevice = new BridgeCallback(bridgeId, callback);
        if (!check) {
            GetDeviceInfoUtils.getAllHilinkDevicesFromLocal(deviceDevice);
            return;
        }
        DeviceCacheApiImpl.INSTANCE.getCloudDevices(finalHomeId, deviceDevice, false);
    }

    /**
     * 获得中枢下能够支持的设备
     *
     * @param proId 产品id
     * @return ArrayList < MainHelpEntity >
     */
    public static ArrayList<MainHelpEntity> getBridgeSubclassSupportableDevices(
        final String proId) {
        ArrayList<MainHelpEntity> subclassDevices = ListUtils.newArrayList();
        // The hub's own row in the device-list table is found by proId, and each id in its prod id
        // list is then looked up the same way.
        MainHelpEntity device = DeviceListManager.getDeviceListTableByDeviceId(proId);
        if (device == null) {
            return subclassDevices;
        }
        List<String> subClassDeviceIds = device.getProdIdList();
        int subClassDeviceIdsSize = 0;
        if (subClassDeviceIds != null) {
            subClassDeviceIdsSize = subClassDeviceIds.size();
        }
        // A missing row or a null or empty list returns an empty list, never null.
        if (subClassDeviceIds == null || subClassDeviceIds.isEmpty()) {
            return subclassDevices;
        }
        // Ids with no row are skipped and the rest are added in list order, so a repeated id adds
        // its row twice; e.g. [P1, P2, P3] with no row for P2 returns the rows for P1 and P3.
        for (String deviceId : subClassDeviceIds) {
            SecurityHelper.maskSensitive(deviceId);
            MainHelpEntity configInfo =
                DeviceListManager.getDeviceListTableByDeviceId(deviceId);
            if (configInfo == null) {
                continue;
            }
            subclassDevices.add(configInfo);
        }
        return subclassDevices;
    }

    /**
     * Returns the hub set by setBridge, or null if none has been set.
     */
    public static AiLifeDeviceEntity getBridge() {
        return sBridge;
    }

    /**
     * Replaces the hub that the discovery methods target; discovery calls made after this use the
     * new value.
     */
    public static void setBridge(AiLifeDeviceEntity bridge) {
        sBridge = bridge;
    }

    /**
     * bridge回调
     */
    public static class BridgeCallback implements BaseResultCallback {
        /**
         * 中枢id
         */
        public String mBridgeId;

        /**
         * 监听
         */
        public BaseResultCallback mCallback;

        /**
         * Stores the hub id used for filtering and the caller's callback, which may be null, in
         * which case results are dropped.
         */
        public BridgeCallback(String mBridgeId, BaseResultCallback callback) {
            this.mBridgeId = mBridgeId;
            this.mCallback = callback;
        }

        /**
         * On failure or a null payload the wrapped callback is invoked with the result code and an
         * empty device list.
         */
        @Override
        public void onResult(int resultCode, String message, Object object) {
            if (object == null || resultCode != 0) {
                ErrorLogger.infoWithCode(true, TAG, resultCode, new Object[]{" getHomeHilinkDevices fail"});
                if (mCallback != null) {
                    mCallback.onResult(resultCode, message, new ArrayList<AiLifeDeviceEntity>());
                }
                return;
            }
            AppLogger.info(true, TAG, new Object[]{" getHomeHilinkDevices suc"});
            List<AiLifeDeviceEntity> deviceList = JsonUtils.parseList(object, AiLifeDeviceEntity.class);
            ArrayList<AiLifeDeviceEntity> deviceItems = new ArrayList<>(deviceList.size());
            for (AiLifeDeviceEntity entity : deviceList) {
                if (entity == null) {
                    continue;
                }
                String gateID = entity.getGatewayId();
                // Keeps devices whose gateway id lists this hub as a '/'-separated segment, and
                // drops the hub itself by device id; e.g. hub B1 with devices {id B1, gw B1}, {id
                // S1, gw B1/G2}, {id S2, gw G3} keeps only S1.
                if (checkGateWallId(mBridgeId, gateID) && !TextUtils.equals(mBridgeId, entity.getDeviceId())) {
                    deviceItems.add(entity);
                }
            }
            BaseResultCallback resultCallback2 = mCallback;
            if (resultCallback2 != null) {
                // The success code and message are passed on unchanged with the filtered list,
                // which may be empty.
                resultCallback2.onResult(resultCode, message, deviceItems);
            }
        }
    }
}
