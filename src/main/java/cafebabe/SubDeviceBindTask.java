package cafebabe;

import com.huawei.smarthome.common.db.data.bean.deviceprofile.VirtualSubDeviceInfo;

/**
 * Binds the virtual sub-devices of {@link SubDeviceManager#productId} to the hub (the manager's
 * homeId) for BackgroundWorker.startSubDeviceBind: the product's virtual sub-device file is read
 * and its sub-devices are registered as BackgroundWorker.addVirtualSubDevice does; the request's
 * callback gets that result, or -1 when the file is missing or unusable.
 */
public class SubDeviceBindTask implements Runnable {
    private static final String TAG = "s34";

    public final SubDeviceManager manager;

    public SubDeviceBindTask(SubDeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final String hubId = manager.homeId;
        final BaseResultCallback callback = manager.callback;
        AiLifeDeviceApi.downloadVirtualSubDeviceFile(manager.productId, (errorCode, msg, data) -> {
            VirtualSubDeviceInfo info = errorCode == 0 && data != null
                ? JsonUtil3.parseObject(data.toString(), VirtualSubDeviceInfo.class) : null;
            if (info == null) {
                AppLogger.warn(true, TAG, "sub device file not read, code = ", errorCode);
                manager.notifyResult(-1, "Error", null);
                return;
            }
            BackgroundWorker.getInstance().addVirtualSubDevice(hubId, info, callback);
        });
    }
}
