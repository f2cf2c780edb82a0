package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

/**
 * Waits for a device synced from another phone to show up among the home's devices: message 1
 * reads the home's devices from the cloud and looks for the product and serial number (again 4 s
 * later while it is missing); message 2 (the page's 50 s limit) stops the wait. The callback hears
 * 0 with the device, or -1 once the wait is over.
 */
public class DeviceRegisterTask {
    private static final String TAG = "DeviceRegisterTask";

    private static final int MSG_CHECK = 1;

    private static final int MSG_TIMEOUT = 2;

    private static final long CHECK_INTERVAL = 4000L;

    public final String productId;

    public final String deviceSn;

    public BaseCallback<Object> callback;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_CHECK) {
                checkRegistered();
            } else if (msg.what == MSG_TIMEOUT) {
                removeCallbacksAndMessages(null);
                AppLogger.warn(true, TAG, "wait device register timeout");
                answer(-1, "register timeout", null);
            } else {
                AppLogger.warn(true, TAG, "unknown message ", msg.what);
            }
        }
    };

    public DeviceRegisterTask(String productId, String deviceSn) {
        this.productId = productId;
        this.deviceSn = deviceSn;
    }

    private void checkRegistered() {
        DeviceCacheApiImpl.instance.refreshDeviceList(DataBaseApi.getCurrentHomeId(), new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String msg, @Nullable Object data) {
                AiLifeDeviceEntity device = null;
                if (errorCode == 0 && data instanceof List) {
                    List<AiLifeDeviceEntity> devices = JsonUtils.castList(data, AiLifeDeviceEntity.class);
                    device = DeviceInfoUtil2.findDevice(devices, productId, deviceSn);
                }
                if (device != null) {
                    handler.removeCallbacksAndMessages(null);
                    answer(0, "device registered", device);
                } else if (handler.hasMessages(MSG_TIMEOUT)) {
                    handler.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL);
                }
            }
        }, true);
    }

    private void answer(int code, String message, Object device) {
        BaseCallback<Object> target = callback;
        if (target != null) {
            callback = null;
            target.onResult(code, message, device);
        }
    }
}
