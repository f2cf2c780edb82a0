package cafebabe;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;
import com.huawei.smarthome.mine.thirdparty.entity.ThirdPartyDevice;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

import java.util.List;

/**
 * Answers of device queries, under one name for three callers:
 * <ul>
 * <li>the third-party device page: the devices found and registered for the account fill its list
 * (then the page waits for their cards); a failure goes to the page's result handling;</li>
 * <li>a device card of the home list: the device read for the tapped card opens its control
 * page.</li>
 * <li>the HiCar device manager: the home's devices are searched for the car's device.</li>
 * </ul>
 */
public class DeviceQueryCallback implements NetworkRequestCallback, BaseResultCallback<Object> {
    private static final String TAG = "DeviceQueryCallback";

    /**
     * The third-party page's message that checks whether every listed device has its card.
     */
    private static final int MSG_CHECK_DEVICE_NODE_ALL_READY = 100;

    private final ThirdDeviceActivity thirdDeviceActivity;

    private final DevicesViewHolder viewHolder;

    private final HiCarDeviceManager hiCarManager;

    private final String deviceUdId;

    private final String productId;

    private final int flag;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DeviceQueryCallback(ThirdDeviceActivity activity) {
        this(activity, null, null, null, null, 0);
    }

    public DeviceQueryCallback(DevicesViewHolder viewHolder) {
        this(null, viewHolder, null, null, null, 0);
    }

    /**
     * The HiCar form: the home's devices are searched for the car's device (by its sn); a found one
     * is bound to the car, an unknown one is registered; a failed read is asked again through the
     * manager's handler (message 10, which gives up after three tries).
     */
    public DeviceQueryCallback(HiCarDeviceManager manager, String deviceUdId, String productId, int flag) {
        this(null, null, manager, deviceUdId, productId, flag);
    }

    private DeviceQueryCallback(ThirdDeviceActivity activity, DevicesViewHolder viewHolder,
        HiCarDeviceManager manager, String deviceUdId, String productId, int flag) {
        this.thirdDeviceActivity = activity;
        this.viewHolder = viewHolder;
        this.hiCarManager = manager;
        this.deviceUdId = deviceUdId;
        this.productId = productId;
        this.flag = flag;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        ThirdDeviceActivity activity = thirdDeviceActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.deviceList == null) {
                return;
            }
            activity.deviceList.clear();
            if (response instanceof List) {
                for (Object item : (List<?>) response) {
                    if (item instanceof ThirdPartyDevice) {
                        activity.deviceList.add((ThirdPartyDevice) item);
                    }
                }
            }
            ThirdDeviceActivity.downloadMissingDeviceProfiles(activity);
            if (activity.handler != null) {
                activity.handler.sendEmptyMessage(MSG_CHECK_DEVICE_NODE_ALL_READY);
            }
        });
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        ThirdDeviceActivity activity = thirdDeviceActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                ThirdDeviceActivity.handleQueryResult(activity, statusCode);
            }
        });
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        if (hiCarManager != null) {
            onHiCarDevices(errorCode, data);
            return;
        }
        if (viewHolder == null) {
            return;
        }
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity)) {
            AppLogger.warn(true, TAG, "query device fail ", errorCode);
            return;
        }
        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) data;
        mainHandler.post(() -> DeviceJumpHelper2.INSTANCE.jumpToDeviceControlPage(entity, 0,
            (code, message, result) -> AppLogger.info(true, TAG, "open device page ", code)));
    }

    private void onHiCarDevices(int errorCode, Object data) {
        if (errorCode == 0 && data instanceof List) {
            AiLifeDeviceEntity device = hiCarManager.findDeviceBySn(deviceUdId,
                JsonUtils.castList(data, AiLifeDeviceEntity.class));
            if (device != null) {
                hiCarManager.registerHiCarDevice(productId, device.getDeviceId(), true);
            } else {
                hiCarManager.registerDevice(productId, deviceUdId);
            }
            return;
        }
        AppLogger.warn(true, TAG, "query hicar devices fail ", errorCode);
        HiCarDeviceManager.sRetryCount++;
        if (hiCarManager.mHandler != null) {
            JSONObject params = new JSONObject();
            params.put("productId", productId);
            params.put("deviceUdId", deviceUdId);
            params.put("Flag", flag);
            hiCarManager.mHandler.sendMessage(hiCarManager.mHandler.obtainMessage(10, params));
        }
    }
}
