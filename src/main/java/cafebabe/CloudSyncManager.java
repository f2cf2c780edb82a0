package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.DeviceDataChangeEntity;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the SDK's device store (DeviceManager) in step with the cloud: the account's devices are
 * read from the cloud and stored, pushed status and data changes are merged into the stored
 * devices, and the open API's device queries are answered from a fresh read.
 */
public class CloudSyncManager {
    public static final CloudSyncManager INSTANCE = new CloudSyncManager();

    /**
     * The same object, under the name the folded SDK code uses.
     */
    public static final CloudSyncManager instance = INSTANCE;

    private static final String TAG = "CloudSyncManager";

    private CloudSyncManager() {
    }

    /**
     * Reads the account's devices from the cloud and replaces the stored ones with them; the
     * callback (may be null) hears the devices or the failure.
     */
    public void refreshDevices(final BaseCallback callback) {
        queryDevices(new BaseCallback<List<HiLinkDeviceEntity>>() {
            @Override
            public void onResult(int code, String message, List<HiLinkDeviceEntity> devices) {
                if (callback != null) {
                    callback.onResult(code, message, devices);
                }
            }
        });
    }

    /**
     * Reads the account's devices from the cloud; on success the stored devices are replaced.
     */
    public void queryDevices(final BaseCallback<List<HiLinkDeviceEntity>> callback) {
        new GetCloudDevicesTask(Collections.<String>emptyList(), new BaseCallback<List<HiLinkDeviceEntity>>() {
            @Override
            public void onResult(int code, String message, List<HiLinkDeviceEntity> devices) {
                if (code == 0 && devices != null) {
                    DeviceManager.getInstance().set(devices);
                } else {
                    Log.warn(true, TAG, "queryDevices failed ", code);
                }
                if (callback != null) {
                    callback.onResult(code, message, devices);
                }
            }
        }).executeParallel();
    }

    /**
     * The queried devices whose ids are in the list.
     */
    public static void onDevicesQueried(List<String> deviceIds, BaseCallback<List<HiLinkDeviceEntity>> callback,
        int code, String message, List<HiLinkDeviceEntity> devices) {
        if (callback == null) {
            return;
        }
        if (code != 0 || devices == null) {
            callback.onResult(code == 0 ? -1 : code, message, null);
            return;
        }
        List<HiLinkDeviceEntity> result = new ArrayList<>();
        for (HiLinkDeviceEntity device : devices) {
            if (device != null && deviceIds != null && deviceIds.contains(device.getDeviceId())) {
                result.add(device);
            }
        }
        callback.onResult(0, message, result);
    }

    /**
     * The queried device with that id (an empty list when the account has none).
     */
    public static void onDevicesQueried(String deviceId, BaseCallback<List<HiLinkDeviceEntity>> callback, int code,
        String message, List<HiLinkDeviceEntity> devices) {
        onDevicesQueried(Collections.singletonList(deviceId), callback, code, message, devices);
    }

    /**
     * The queried devices the client app of the package may see (ClientAppManager's filter).
     */
    public static void onPackageDevicesQueried(String packageName, BaseCallback<List<HiLinkDeviceEntity>> callback,
        int code, String message, List<HiLinkDeviceEntity> devices) {
        if (callback == null) {
            return;
        }
        if (code != 0 || devices == null) {
            callback.onResult(code == 0 ? -1 : code, message, null);
            return;
        }
        callback.onResult(0, message, ClientAppManager.getInstance().filterDevices(packageName, devices));
    }

    /**
     * The device of that id as the cloud reports it now, with all its services; -1 when the
     * account has no such device.
     */
    public void getDeviceProperty(final String homeId, final String deviceId,
        final BaseCallback<HiLinkDeviceEntity> callback) {
        queryDevices(new BaseCallback<List<HiLinkDeviceEntity>>() {
            @Override
            public void onResult(int code, String message, List<HiLinkDeviceEntity> devices) {
                if (callback == null) {
                    return;
                }
                HiLinkDeviceEntity found = null;
                if (code == 0 && devices != null) {
                    for (HiLinkDeviceEntity device : devices) {
                        if (device != null && TextUtils.equals(device.getDeviceId(), deviceId)) {
                            found = device;
                            break;
                        }
                    }
                }
                if (found == null) {
                    callback.onResult(code == 0 ? -1 : code, "device not found", null);
                    return;
                }
                callback.onResult(0, "OK", found);
            }
        });
    }

    /**
     * The device icon ("iconB.png" under the product's folder of the cloud root).
     */
    public String getDeviceIconUrl(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return "";
        }
        return IotHostManager.getInstance().getCloudUrlRootPath() + productId + "/iconB.png";
    }

    /**
     * A pushed online/offline change of one device of a batch: the stored device takes the status.
     */
    public void updateBatchDeviceStatus(DeviceDataChangeEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getStatus())) {
            return;
        }
        HiLinkDeviceEntity device = DeviceManager.getInstance().get(entity.getDeviceId());
        if (device == null) {
            Log.warn(true, TAG, "updateBatchDeviceStatus no device");
            return;
        }
        device.setStatus(entity.getStatus());
        DeviceManager.getInstance().put(device);
    }

    /**
     * A pushed change of a device's data: merged into the stored device.
     */
    public void updateDeviceData(DeviceDataChangeEntity entity) {
        if (entity == null) {
            return;
        }
        HiLinkDeviceEntity device = DeviceManager.getInstance().get(entity.getDeviceId());
        if (device == null) {
            Log.warn(true, TAG, "updateDeviceData no device");
            return;
        }
        DeviceManager.getInstance().put(DeviceMgrOpenApi.mergerDeviceEntity(device, entity));
    }

    /**
     * A client's device list answer (JSON array of devices): the devices that client may see go to
     * its callback.
     */
    public void syncData(String data, String clientId, BaseCallback callback) {
        List<HiLinkDeviceEntity> devices = JsonUtil.parseArray(data, HiLinkDeviceEntity.class);
        if (devices == null) {
            Log.warn(true, TAG, "syncData parse failed");
            if (callback != null) {
                callback.onResult(-1, "parse failed", null);
            }
            return;
        }
        List<HiLinkDeviceEntity> visible = ClientAppManager.getInstance().filterDevices(clientId, devices);
        if (callback != null) {
            callback.onResult(0, "OK", visible);
        }
    }
}
