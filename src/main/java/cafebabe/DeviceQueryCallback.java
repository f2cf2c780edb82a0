package cafebabe;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;
import com.huawei.smarthome.mine.thirdparty.entity.ThirdPartyDevice;
import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

import java.util.List;

/**
 * Answers of device queries, under one name for two callers:
 * <ul>
 * <li>the third-party device page: the devices found and registered for the account fill its list
 * (then the page waits for their cards); a failure goes to the page's result handling;</li>
 * <li>a device card of the home list: the device read for the tapped card opens its control
 * page.</li>
 * </ul>
 */
public class DeviceQueryCallback implements RequestCallback4, ResultCallback2<Object> {
    private static final String TAG = "DeviceQueryCallback";

    /**
     * The third-party page's message that checks whether every listed device has its card.
     */
    private static final int MSG_CHECK_DEVICE_NODE_ALL_READY = 100;

    private final ThirdDeviceActivity thirdDeviceActivity;

    private final DevicesViewHolder viewHolder;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DeviceQueryCallback(ThirdDeviceActivity activity) {
        this.thirdDeviceActivity = activity;
        this.viewHolder = null;
    }

    public DeviceQueryCallback(DevicesViewHolder viewHolder) {
        this.thirdDeviceActivity = null;
        this.viewHolder = viewHolder;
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
        if (viewHolder == null) {
            return;
        }
        if (errorCode != 0 || !(data instanceof AiLifeDeviceEntity)) {
            Logger3.warn(true, TAG, "query device fail ", errorCode);
            return;
        }
        AiLifeDeviceEntity entity = (AiLifeDeviceEntity) data;
        mainHandler.post(() -> DeviceJumpHelper2.INSTANCE.jumpToDeviceControlPage(entity, 0,
            (code, message, result) -> Logger3.info(true, TAG, "open device page ", code)));
    }
}
