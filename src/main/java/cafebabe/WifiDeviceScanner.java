package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.deviceadd.DeviceScanCallback;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceScanEntity;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

import java.util.List;

/**
 * The device scan of the hand add page for a Wi-Fi device: the first found device of the page's
 * product (and sub product, and serial ending, when the page has them) goes on to the page's next
 * step, as the NFC add page's scan does. A scan that ends without it, fails, or is paused with the
 * page reports the "device off" failure, as the page's third-party scan does; the page keeps that
 * failure while paused and offers the rescan when it shows it.
 */
public class WifiDeviceScanner implements DeviceScanCallback {
    private static final String TAG = "WifiDeviceScanner";

    /**
     * 15 rounds 2 s apart, 30 s in all (the page's third-party scan also gives up after 30 s).
     */
    private static final int SCAN_COUNT = 15;

    private static final int SCAN_INTERVAL = 2000;

    private static final int SCAN_TIME = 30000;

    public String sessionId;

    private final HandDeviceAddActivity activity;

    private final String productId;

    private final String subProductId;

    private final String lastSn;

    private volatile boolean isFinished;

    public WifiDeviceScanner(HandDeviceAddActivity activity, String productId, String subProductId, String lastSn) {
        this.activity = activity;
        this.productId = productId;
        this.subProductId = subProductId;
        this.lastSn = lastSn;
    }

    public void startScan() {
        AppLogger.info(true, TAG, "startScan ", productId);
        isFinished = false;
        AiLifeDeviceManager.getInstance().startScan(SCAN_COUNT, SCAN_INTERVAL, SCAN_TIME,
            DeviceScanEntity.SCAN_WIFI | DeviceScanEntity.SCAN_COAP, this);
    }

    /**
     * The page goes to the background: the scan stops and, unless the device was found already,
     * the failure is handed to the page for its resume.
     */
    public void pauseScan() {
        if (isFinished) {
            return;
        }
        AiLifeDeviceManager.getInstance().stopScan(sessionId);
        reportNotFound();
    }

    @Override
    public void onSessionCreated(String id) {
        sessionId = id;
    }

    @Override
    public void onDeviceDiscovered(List<AddDeviceInfo> devices) {
        if (devices == null || isFinished) {
            return;
        }
        for (AddDeviceInfo device : devices) {
            if (device == null || !TextUtils.equals(device.getProductId(), productId)) {
                continue;
            }
            if (!TextUtils.isEmpty(subProductId) && !TextUtils.isEmpty(device.getSubProductId())
                && !TextUtils.equals(subProductId, device.getSubProductId())) {
                continue;
            }
            if (!TextUtils.isEmpty(lastSn) && !NfcCheckUtils.isSnMatch(lastSn, device.getDeviceSn())) {
                continue;
            }
            AppLogger.info(true, TAG, "device found");
            isFinished = true;
            AiLifeDeviceManager.getInstance().stopScan(sessionId);
            // updateDeviceImage loads the device icon synchronously, so it runs off the main thread.
            BackgroundTaskExecutor.execute(() -> activity.updateDeviceImage(device));
            return;
        }
    }

    @Override
    public void onDeviceDiscoveryFinished() {
        if (!isFinished) {
            reportNotFound();
        }
    }

    @Override
    public void onFailure(int errorCode) {
        AppLogger.warn(true, TAG, "scan failure ", errorCode);
        if (!isFinished) {
            reportNotFound();
        }
    }

    private void reportNotFound() {
        isFinished = true;
        if (HandDeviceAddActivity.isDestroyedOrFinishing(activity)) {
            return;
        }
        AppLogger.warn(true, TAG, "device not found");
        activity.showProcessFailure(activity.getString(R.string.add_device_hand_device_statu_off_1),
            new PromptDialogFragment.ContentInfo());
    }
}
