/*
 * Handles messages for HomeVisionAdderActivity, which WeakHandler passes in with each message.
 * Only what 0 is handled: its obj must be an Intent whose "entity_key" extra is a device entity.
 * The device id, product id and device type are copied into activity.deviceInfo.
 * handleHomeVisionDevice runs only when ProductUtils recognises that type and product; any other
 * what only logs a warning.
 */
package cafebabe;

import android.content.Intent;
import android.os.Message;

import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.ui.activity.HomeVisionAdderActivity;

import java.io.Serializable;

/**
 * HomeVision设备添加页面消息处理
 *
 */
public class HomeVisionHandler extends WeakHandler<HomeVisionAdderActivity> {
    public static final String TAG = HomeVisionHandler.class.getSimpleName();

    /**
     * 构造函数
     *
     * @param activity activity对象
     */
    public HomeVisionHandler(HomeVisionAdderActivity activity) {
        super(activity);
    }

    @Override
    public void handleMessage(HomeVisionAdderActivity activity, Message msg) {
        if (activity == null || msg == null) {
            Log.warn(true, TAG, "activity or msg is null");
            return;
        }
        Log.info(true, TAG, "msg.what=", msg.what);
        switch (msg.what) {
            // Each failed check logs a warning and returns, so nothing after it runs.
            case 0:
                Object paramObject = msg.obj;
                // 传入的参数不是intent类型
                if (!(paramObject instanceof Intent)) {
                    Log.warn(true, HomeVisionAdderActivity.TAG, "parameter error");
                    return;
                }
                Intent intent = (Intent) paramObject;
                Serializable serializableExtra = SharedHelpers.getSafeSerializableExtra(intent, "entity_key");
                if (serializableExtra == null || !(serializableExtra instanceof AiLifeDeviceEntity)) {
                    Log.warn(
                            true,
                            HomeVisionAdderActivity.TAG,
                            "serializableExtra is null or not instanceof AiLifeDeviceEntity.");
                    return;
                }
                // 设备的实体类
                AiLifeDeviceEntity entity = (AiLifeDeviceEntity) serializableExtra;
                // The device id is stored before the device-info check, so it stays set even when
                // that check returns early.
                activity.deviceInfo.deviceId = entity.getDeviceId();
                if (entity.getDeviceInfo() == null) {
                    Log.warn(true, HomeVisionAdderActivity.TAG, "entity.getDeviceInfo() is null");
                    return;
                }
                entity.getDeviceInfo().getSn();
                activity.deviceInfo.productId = entity.getDeviceInfo().getProductId();
                activity.deviceInfo.deviceType = entity.getDeviceInfo().getDeviceType();
                // Other devices keep the copied fields but trigger nothing further.
                if (ProductUtils.isHomeVisionDevice(activity.deviceInfo.deviceType, activity.deviceInfo.productId)) {
                    activity.handleHomeVisionDevice();
                }
                break;
            default:
                Log.warn(true, TAG, "Unsupported message type.");
                break;
        }
    }
}
