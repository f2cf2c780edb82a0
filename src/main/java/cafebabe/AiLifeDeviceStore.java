package cafebabe;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Opens the page of a tapped device card, growing it from the tapped view. It also keeps the
 * device (and its card view) whose opening waits for the user's consent on a privacy page, so
 * that the page can be opened once the consent comes back.
 */
public class AiLifeDeviceStore {
    public static final AiLifeDeviceStore INSTANCE = new AiLifeDeviceStore();
    public static final AiLifeDeviceStore instance = INSTANCE;

    private static final String TAG = "AiLifeDeviceStore";

    /**
     * The device waiting for the privacy consent, and its card view.
     */
    public volatile AiLifeDeviceEntity deviceEntity;
    public volatile View itemView;

    private AiLifeDeviceStore() {
    }

    public void onDeviceClick(AiLifeDeviceEntity entity, View view) {
        if (entity == null) {
            AppLogger.warn(true, TAG, "onDeviceClick: entity is null");
            return;
        }
        ActivityCleaner.recordClickedView(view);
        DeviceJumpHelper2.instance.jumpToDeviceControlPage(entity, 0, (errorCode, msg, data) -> {
            AppLogger.info(true, TAG, "open device page result = ", errorCode);
            if (errorCode == 2) {
                // the device is offline: its offline page, as the centre control card opens it
                Intent intent = new Intent().setClassName(AppContext2.getAppContext(),
                    "com.huawei.smarthome.activity.DeviceOfflineActivity").putExtra("otherDevice", entity);
                ActivityCleaner.startActivity(AppContext2.getAppContext(), view, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    public void openDevicePage(AiLifeDeviceEntity entity, View view) {
        onDeviceClick(entity, view);
    }

    public void openDevice(AiLifeDeviceEntity entity, View view) {
        onDeviceClick(entity, view);
    }

    public void openDeviceDetail(AiLifeDeviceEntity entity, View view) {
        onDeviceClick(entity, view);
    }

    /**
     * The consent came back: the waiting device's page is opened, where its update runs.
     */
    public void startUpgrade(AiLifeDeviceEntity entity, View view) {
        deviceEntity = null;
        itemView = null;
        onDeviceClick(entity, view);
    }

    public void refreshDevice(AiLifeDeviceEntity entity) {
        if (entity != null) {
            DeviceCache.instance.updateDevice(entity);
        }
    }
}
