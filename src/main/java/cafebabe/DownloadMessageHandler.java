/*
 * Dispatches firmware-download messages, keyed by Message.what, for a target object held by
 * ObjectHandler. Each message must carry the device id as a String in obj. Success and progress
 * messages are broadcast through UpgradeDeviceService. Failure, check-failure and a check result
 * of 1 are passed with arg1 to the abstract handleDownloadEvent, which subclasses implement. Any
 * other code is only logged.
 */
package cafebabe;

import android.os.Message;

import com.huawei.smarthome.homeservice.service.UpgradeDeviceService;

/**
 * 固件下载回调消息handler
 */
public abstract class DownloadMessageHandler<T> extends ObjectHandler<T> {
    /**
     * tag
     */
    public static final String TAG = DownloadMessageHandler.class.getSimpleName();

    /**
     * 构造方法
     *
     * @param t 目标对象
     */
    public DownloadMessageHandler(T t) {
        super(t);
    }

    @Override
    public void handleMessage(T t, Message message) {
        // TAG is a non-null constant, so this check really guards against a null target or a null
        // message.
        if (ListUtils.isAnyNull(TAG, t, message)) {
            Logger2.warn(true, TAG, new Object[]{"handleMessage() return with object is null "});
        } else {
            String deviceId = null;
            // A non-String obj, such as an Integer, leaves deviceId null, and the message is then
            // dropped with a warning.
            if (message.obj instanceof String) {
                deviceId = (String) message.obj;
            }
            if (deviceId == null) {
                Logger2.warn(true, TAG, new Object[]{"handleMessage() return with deviceId is null "});
                return;
            }
            int i = message.what;
            // Codes map as follows: 0 is success, 1 is progress in arg1, 2 is failure, 3 is a
            // check result in arg1, and 4 is check failure.
            if (i == 0) {
                Logger2.warn(true, TAG, new Object[]{"MSG_WHAT_DOWNLOAD_SUCCESS"});
                // The target is cast to UpgradeDeviceService, so a subclass bound to any other
                // type throws ClassCastException on codes 0 and 1.
                UpgradeDeviceService service = (UpgradeDeviceService) t;
                Logger2.warn(true, UpgradeDeviceService.TAG, new Object[]{"-- doDownloadSuccess() "});
                if (service == null) {
                    Logger2.error(true, UpgradeDeviceService.TAG, new Object[]{"-- doDownloadSuccess() service is null."});
                } else {
                    // Success broadcasts state 5 with the fixed value 6, while progress at 132
                    // broadcasts state 4 with arg1. For example, arg1 = 40 sends (4, 40,
                    // deviceId).
                    UpgradeDeviceService.broadcastManualCheckState2(service, 5, 6, deviceId);
                }
            } else if (i == 1) {
                Logger2.warn(true, TAG, new Object[]{"MSG_WHAT_DOWNLOAD_PROGRESS"});
                int progress = message.arg1;
                UpgradeDeviceService service = (UpgradeDeviceService) t;
                Logger2.info(true, UpgradeDeviceService.TAG,
                        new Object[]{"-- doInDownloadProgress() progress = ", Integer.valueOf(progress)});
                if (service == null) {
                    Logger2.error(true, UpgradeDeviceService.TAG,
                            new Object[]{"-- doInDownloadProgress() service is null."});
                } else {
                    UpgradeDeviceService.broadcastManualCheckState2(service, 4, progress, deviceId);
                }
            } else if (i == 2) {
                Logger2.warn(true, TAG, new Object[]{"MSG_WHAT_DOWNLOAD_FAIL"});
                handleDownloadEvent(t, deviceId, message.arg1);
            } else if (i == 3) {
                Logger2.warn(true, TAG, new Object[]{"MSG_WHAT_DOWNLOAD_CHECK_SUCCESS"});
                int checkResult = message.arg1;
                // Check results other than 1 are ignored. For example, arg1 = 0 triggers no
                // callback.
                if (checkResult == 1) {
                    handleDownloadEvent(t, deviceId, checkResult);
                }
            } else if (i != 4) {
                Logger2.warn(true, TAG, new Object[]{"default"});
            } else {
                Logger2.warn(true, TAG, new Object[]{"MSG_WHAT_DOWNLOAD_CHECK_FAIL"});
                handleDownloadEvent(t, deviceId, message.arg1);
            }
        }
    }

    /**
     * 接口回调
     *
     * @param t        目标对象
     * @param deviceId deviceId
     * @param arg      消息参数
     */
    public abstract void handleDownloadEvent(T t, String deviceId, int arg);
}
