package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Completes the stored entity of a third-party device with the properties just fetched in its
 * home: the fetched services replace the stored ones, then the caller gets the entity. When the
 * fetch fails, the caller gets the stored entity as it is.
 */
public class DeviceEntityCallback implements BaseResultCallback {
    private static final String TAG = "DeviceEntityCallback";

    public final long startTime;

    public final AiLifeDeviceEntity deviceEntity;

    public final BaseResultCallback callback;

    public DeviceEntityCallback(long startTime, AiLifeDeviceEntity deviceEntity, BaseResultCallback callback) {
        this.startTime = startTime;
        this.deviceEntity = deviceEntity;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        AppLogger.info(true, TAG, "getDevicePropertyInHome errorCode = ", errorCode, " cost ",
            System.currentTimeMillis() - startTime);
        if (errorCode == 0 && data instanceof AiLifeDeviceEntity) {
            deviceEntity.setServices(((AiLifeDeviceEntity) data).getServices());
        }
        DeviceEntityConverter.convert(deviceEntity);
        callback.onResult(0, "getSingleHilinkDeviceEntityById", deviceEntity);
    }
}
