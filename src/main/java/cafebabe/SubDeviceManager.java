package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.data.bean.deviceprofile.VirtualSubDeviceInfo;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The virtual sub-devices of a hub (voice multi-control): one request at a time, whose state the
 * callers set before they run it (BackgroundWorker.startSubDeviceBind, startDeviceBind and
 * addVirtualSubDevice). Its callers pass the hub's device id under {@link #homeId}; the home the
 * sub-devices are registered in is the current home. Each sub-device is registered with the hub's
 * serial number followed by its index, which is how they are found again.
 */
public final class SubDeviceManager {
    private static final String TAG = "s34";

    private static final String VIRTUAL_DEVICE_TYPE = "051";

    private static final SubDeviceManager INSTANCE = new SubDeviceManager();

    /**
     * The hub's device id (the callers' "homeId").
     */
    public volatile String homeId;

    /**
     * The product whose sub-devices startSubDeviceBind binds.
     */
    public volatile String productId;

    /**
     * The hub's product id, read by loadDeviceInfo.
     */
    public volatile String prodId;

    public volatile BaseResultCallback callback;

    public volatile VirtualSubDeviceInfo virtualSubDeviceInfo;

    /**
     * The number of sub-devices the virtual sub-device info asks for.
     */
    public volatile int deviceCount;

    /**
     * The hub, read by loadDeviceInfo (null when it is not a device of the current home).
     */
    public volatile AiLifeDeviceEntity hiLinkDevice;

    private SubDeviceManager() {
    }

    public static SubDeviceManager getInstance() {
        return INSTANCE;
    }

    public void runTask(Runnable task) {
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * Reads the hub of {@link #homeId} from the current home and its product id.
     */
    public void loadDeviceInfo() {
        hiLinkDevice = DeviceGroupChecker.getDeviceEntity(homeId);
        prodId = hiLinkDevice == null ? "" : hiLinkDevice.getProdId();
        if (hiLinkDevice == null) {
            AppLogger.warn(true, TAG, "loadDeviceInfo: hub not found");
        }
    }

    /**
     * Hands the result to the current request's callback, if it has one.
     */
    public void notifyResult(int errorCode, String msg, Object data) {
        BaseResultCallback resultCallback = callback;
        if (resultCallback == null) {
            AppLogger.warn(true, TAG, "notifyResult: callback is null, code = ", errorCode);
            return;
        }
        resultCallback.onResult(errorCode, msg, data);
    }

    /**
     * Takes the number of sub-devices from the virtual sub-device info.
     */
    public void parseVirtualSubDeviceInfo() {
        VirtualSubDeviceInfo info = virtualSubDeviceInfo;
        deviceCount = info == null ? 0 : info.getVirtualSubDeviceNum();
    }

    /**
     * The info is unusable when there is none or it asks for no sub-device.
     */
    public boolean isVirtualSubDeviceInfoInvalid() {
        return virtualSubDeviceInfo == null || deviceCount <= 0;
    }

    /**
     * The ids of the hub's sub-devices registered in the current home: the virtual devices whose
     * serial number is the hub's followed by an index below {@link #deviceCount}.
     */
    public List<String> findVirtualSubDeviceIds() {
        List<String> deviceIds = new ArrayList<>(10);
        AiLifeDeviceEntity hub = hiLinkDevice;
        if (hub == null || hub.getDeviceInfo() == null || TextUtils.isEmpty(hub.getDeviceInfo().getSn())) {
            return deviceIds;
        }
        List<String> serials = new ArrayList<>(Math.max(deviceCount, 0));
        for (int index = 0; index < deviceCount; index++) {
            serials.add(hub.getDeviceInfo().getSn() + index);
        }
        List<DeviceInfoTable> tables = DataBaseApiBase.getDeviceInfo();
        if (tables == null) {
            return deviceIds;
        }
        for (DeviceInfoTable table : tables) {
            AiLifeDeviceEntity device = DeviceGroupChecker.getHiLinkDeviceEntity(table);
            if (device == null || device.getDeviceInfo() == null
                || !TextUtils.equals(device.getDeviceType(), VIRTUAL_DEVICE_TYPE)) {
                continue;
            }
            if (serials.contains(device.getDeviceInfo().getSn()) && !TextUtils.isEmpty(device.getDeviceId())) {
                deviceIds.add(device.getDeviceId());
            }
        }
        return deviceIds;
    }
}
