package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * A device added by the HiLink router the phone is on: once the router approves the device's MAC,
 * the router registers it, and the cloud's "device added" event for that MAC ends the add as done
 * (the page's result follows as after its own registration). Message 2 (5 s after the approval)
 * shows the register step, message 3 (60 s) ends a registration that did not come as failed.
 */
public class HiRouterRegister {
    private static final String TAG = "uv2";

    private static final int MSG_SHOW_REGISTER = 2;

    private static final int MSG_REGISTER_TIMEOUT = 3;

    public final HandDeviceAddActivity activity;

    public final AddDeviceInfo deviceInfo;

    public volatile boolean isRegistering;

    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    /**
     * Hears the devices added to the account; the one of this MAC ends the router's registration.
     */
    public final EventBus.EventListener2 eventCallback = this::onDeviceEvent;

    public HiRouterRegister(HandDeviceAddActivity activity, AddDeviceInfo deviceInfo) {
        this.activity = activity;
        this.deviceInfo = deviceInfo;
        EventBus.register(eventCallback, 0, "device_Added");
    }

    private boolean handleMessage(Message message) {
        if (!isRegistering) {
            return true;
        }
        if (message.what == MSG_SHOW_REGISTER) {
            activity.showProgressTip(R.string.homecommon_sdk_add_device_register_tip);
            activity.updateProcessRatioRange(50, 80);
        } else if (message.what == MSG_REGISTER_TIMEOUT) {
            AppLogger.warn(true, TAG, new Object[] {"router register timeout"});
            onRegisterFailed();
        }
        return true;
    }

    private void onDeviceEvent(EventBus.Event2 event) {
        if (!isRegistering || event == null || event.intent == null) {
            return;
        }
        Object extra = new SafeIntent(event.intent).getSerializableExtra("entity_key");
        if (!(extra instanceof AiLifeDeviceEntity)) {
            return;
        }
        AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) extra;
        DeviceInfoEntity info = deviceEntity.getDeviceInfo();
        String addedMac = info == null ? "" : DeviceInfoUtil2.formatMac(info.getMac());
        if (TextUtils.isEmpty(deviceEntity.getDeviceId()) || TextUtils.isEmpty(addedMac)
            || !addedMac.equalsIgnoreCase(DeviceInfoUtil2.formatMac(deviceInfo.getMac()))) {
            return;
        }
        AppLogger.info(true, TAG, new Object[] {"router registered the device"});
        handler.post(() -> onRegistered(deviceEntity.getDeviceId()));
    }

    private void onRegistered(String deviceId) {
        if (!isRegistering) {
            return;
        }
        isRegistering = false;
        handler.removeCallbacksAndMessages(null);
        EventBus.unregister(eventCallback);
        deviceInfo.setDeviceId(deviceId);
        DeviceAddPresenter presenter = new DeviceAddPresenter(activity, deviceInfo);
        presenter.addDeviceId = deviceId;
        activity.deviceRegisterProcess = presenter;
        presenter.completeBindDevice();
    }

    /**
     * The router did not take or finish the device: the page shows the failure.
     */
    public void onRegisterFailed() {
        if (!isRegistering) {
            return;
        }
        isRegistering = false;
        handler.removeCallbacksAndMessages(null);
        EventBus.unregister(eventCallback);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
        contentInfo.title = activity.getString(R.string.homecommon_sdk_add_device_bind_failure);
        activity.showProcessFailure(activity.getString(R.string.homecommon_sdk_add_device_bind_failure), contentInfo);
    }
}
