/*
 * Drives the firmware upgrade of a device reached through device control. checkVersion and
 * downloadFile send an upgrade action (0 to check, 1 to download and install), and this class does
 * not handle the outcome of that action. checkVersion_auto and downloadedCheckNewVersion query the
 * device and hand the answer to an inner callback. VersionCheckCallback reports on a
 * NewVersionHandler: what 0 with updated version info, what 1 with the info it started with.
 * DownloadedCheckCallback reports on a DownloadMessageHandler: what 0 with the device id when the
 * firmware matches the item's version name, what 2 otherwise.
 */
package com.huawei.smarthome.homeservice.manager.selfupgrade.device;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.ConnectionModeManager;
import cafebabe.DownloadMessageHandler;
import cafebabe.ErrorLogger;
import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.NewVersionHandler;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityHelper;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.CharacteristicsEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.servicetype.ModifyDevicePropertyEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlManager;
import com.huawei.smarthome.homeservice.model.DevNewVersionInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 新版gw和hilink设备升级
 */
public class HilinkUpgrade extends DeviceUpgradeBase {
    /**
     * The base constructor calls getUpgradeType, which returns "" here, so upgradeType stays
     * empty.
     */
    public HilinkUpgrade(Context context) {
        super(context);
    }

    /**
     * 检查是否有最新版本
     *
     * @param item DeviceUpgradeItem 设备升级基本信息对象
     */
    public void checkVersion(final DeviceUpgradeItem item) {
        AppLogger.warn(true, "HilinkUpgrade", "startCheckVersion() -- post");
        // A null item is logged and dropped, and no message reaches any handler.
        if (item == null) {
            AppLogger.error(true, "HilinkUpgrade", "startCheckVersion params error");
            return;
        }
        final String deviceId = item.getDeviceId();
        final String serviceId = item.getServiceId();
        AppLogger.warn(true, "HilinkUpgrade", "startCheckVersion deviceId = ", SecurityHelper.maskSensitive(deviceId));
        // A null device or service id returns without an error log or any message, unlike
        // downloadFile, which logs it.
        if (deviceId == null || serviceId == null) {
            return;
        }

        ModifyDevicePropertyEntity modifyDeviceEntity = new ModifyDevicePropertyEntity();
        Map<String, Object> valueMap = new HashMap<>(1);
        // The map is the property body sent to the service, and action 0 selects the version
        // check. The same envelope in downloadFile uses action 1.
        valueMap.put("action", 0);
        modifyDeviceEntity.setGatewayId(item.getGatewayId());
        // Every request gets cookie 1 and a fresh random UUID. The answer is not routed back to
        // this class; sendUpgradeAction receives only the tag string.
        modifyDeviceEntity.setCookie(0x01);
        modifyDeviceEntity.setUuid(UUID.randomUUID().toString());
        modifyDeviceEntity.setDeviceId(item.getDeviceId());
        modifyDeviceEntity.setServiceId(item.getServiceId());
        modifyDeviceEntity.setMap(valueMap);
        // 查询是否有新版本
        DeviceControlManager.getInstance().sendUpgradeAction(
            modifyDeviceEntity, "HILINK_UPGRADE_CHECK_VERSION");
    }

    /**
     * 升级完成后查询设备，比对固件版本
     *
     * @param item DeviceUpgradeItem 设备升级基本信息对象
     * @param handler 下载消息句柄
     */
    public void downloadedCheckNewVersion(DeviceUpgradeItem item, DownloadMessageHandler<?> handler) {
        if (item == null) {
            AppLogger.error(true, "HilinkUpgrade", "downloadedCheckNewVersion params error");
            return;
        }
        // The device lookup answers into DownloadedCheckCallback, which compares the device's
        // reported firmware with item's version name.
        ConnectionModeManager.getInstance().getDeviceById(item.getDeviceId(),
            new DownloadedCheckCallback(item, handler));
    }

    /**
     * 读取设备升级服务的属性，检查是否有新版本
     *
     * @param item DeviceUpgradeItem 设备升级基本信息对象
     * @param handler 版本消息句柄
     */
    public void checkVersion_auto(DeviceUpgradeItem item, NewVersionHandler<?> handler) {
        if (item == null) {
            AppLogger.error(true, "HilinkUpgrade", "checkVersion_auto params error");
            return;
        }
        // versionInfo starts with the current device id and version name. A failed or malformed
        // query therefore reports these values unchanged through sendVersionInfo.
        DevNewVersionInfo versionInfo = new DevNewVersionInfo();
        versionInfo.deviceId = item.getDeviceId();
        versionInfo.verName = item.getVersionName();
        final VersionCheckCallback callback = new VersionCheckCallback(versionInfo, handler);
        ModifyDevicePropertyEntity entity = new ModifyDevicePropertyEntity();
        entity.setGatewayId(item.getGatewayId());
        entity.setUuid(UUID.randomUUID().toString());
        entity.setDeviceId(item.getDeviceId());
        entity.setServiceId(item.getServiceId());
        // The property query answers the service data as a JSON string.
        DeviceControlManager.getInstance().getDevicePropertyRealTime(entity, new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String errorMessage, Object result) {
                // A String result is parsed as CharacteristicsEntity JSON. Any other value,
                // including null, is passed through as it is, and VersionCheckCallback accepts
                // only a CharacteristicsEntity.
                Object data = result instanceof String
                    ? JsonUtil3.parseObject((String) result, CharacteristicsEntity.class) : result;
                callback.onResult(resultCode, errorMessage, data);
            }
        });
    }

    /**
     * 下发升级命令，设备开始下载并安装新版本
     *
     * @param item DeviceUpgradeItem 设备升级基本信息对象
     * @param handler 下载消息句柄；下发失败由DeviceControlManager广播
     */
    public void downloadFile(DeviceUpgradeItem item, DownloadMessageHandler<?> handler) {
        // A null item, device id or service id returns before anything is sent, so the handler
        // gets no message.
        if (item == null || item.getDeviceId() == null || item.getServiceId() == null) {
            AppLogger.error(true, "HilinkUpgrade", "downloadFile params error");
            return;
        }
        ModifyDevicePropertyEntity modifyDeviceEntity = new ModifyDevicePropertyEntity();
        Map<String, Object> valueMap = new HashMap<>(1);
        // Action 1 asks the device to download and install the new version.
        valueMap.put("action", 1);
        modifyDeviceEntity.setGatewayId(item.getGatewayId());
        modifyDeviceEntity.setCookie(0x01);
        modifyDeviceEntity.setUuid(UUID.randomUUID().toString());
        modifyDeviceEntity.setDeviceId(item.getDeviceId());
        modifyDeviceEntity.setServiceId(item.getServiceId());
        modifyDeviceEntity.setMap(valueMap);
        DeviceControlManager.getInstance().sendUpgradeAction(
            modifyDeviceEntity, "HILINK_UPGRADE_DOWNLOAD_FILE");
    }

    @Override
    public String getUpgradeType() {
        // Because this returns "", every HilinkUpgrade carries an empty upgradeType.
        return "";
    }

    /**
     * 发送新版本信息
     *
     * @param msgInfo 当前设备新版本信息
     * @param handler 消息句柄
     */
    public final void sendNewVersionMessage(DevNewVersionInfo msgInfo, NewVersionHandler<?> handler) {
        // Without a handler the info is dropped silently.
        if (handler == null) {
            return;
        }
        // The message is what 1, arg1 2, arg2 -1, and it carries msgInfo as passed.
        // VersionCheckCallback uses this shape whenever it falls back to the current info.
        Message msg = handler.obtainMessage(1);
        msg.arg1 = 2;
        msg.arg2 = -1;
        msg.obj = msgInfo;
        msg.sendToTarget();
    }

    /**
     * 云侧回调处理类
     */
    public class DownloadedCheckCallback implements BaseResultCallback {
        /**
         * 下载消息句柄
         */
        public DownloadMessageHandler<?> handler;

        /**
         * 需要下载软件的设备对象
         */
        public DeviceUpgradeItem item;

        /**
         * 构造函数
         *
         * @param item DeviceUpgradeItem
         * @param handler DownloadMessageHandler
         */
        public DownloadedCheckCallback(DeviceUpgradeItem item, DownloadMessageHandler<?> handler) {
            this.item = item;
            this.handler = handler;
        }

        @Override
        public void onResult(int resultCode, String errorMessage, Object result) {
            if (resultCode == 0) {
                AppLogger.info(true, "HilinkUpgrade", "downloadedCheck Callback");
                // A successful lookup of any other type is only logged, and the handler gets no
                // message.
                if (result instanceof AiLifeDeviceEntity) {
                    check((AiLifeDeviceEntity) result);
                } else {
                    AppLogger.error(true, "HilinkUpgrade", "downloadedCheck obj type error");
                }
            } else {
                AppLogger.error(true, "HilinkUpgrade", "DownloadedCheckCallback Failed errCode = ", resultCode);
                ErrorLogger.logWithCode(true, "HilinkUpgrade", resultCode, " getSingleDevice fail");
                // The failure message is sent only when both handler and item are present.
                if (ListUtils.isAnyNull("HilinkUpgrade", handler, item)) {
                    AppLogger.error(true, "HilinkUpgrade", "handler or item is null ");
                    return;
                }

                // 设置下载失败的message
                Message msg = handler.obtainMessage(2);
                msg.arg1 = 2;
                msg.arg2 = -1;
                msg.obj = item.getDeviceId();
                msg.sendToTarget();
            }
        }

        private void check(AiLifeDeviceEntity bean) {
            // Without handler or item there is nothing to compare or report, so the answer is
            // dropped.
            if (ListUtils.isAnyNull("HilinkUpgrade", handler, item)) {
                AppLogger.error(true, "HilinkUpgrade", "handler or item is null ");
                return;
            }

            // isSameVersion stays false when the device entity has no device info, so missing info
            // counts as a mismatch.
            boolean isSameVersion = false;
            DeviceInfoEntity deviceInfoEntity = bean.getDeviceInfo();
            if (deviceInfoEntity != null) {
                // TextUtils.equals treats two nulls as equal, so a null firmware version with a
                // null item version name counts as the same.
                isSameVersion = TextUtils.equals(deviceInfoEntity.getFirmwareVersion(), item.getVersionName());
                AppLogger.info(true, "HilinkUpgrade", "isSameVersion = ", isSameVersion);
            }

            if (isSameVersion) {
                // 设备升级成功
                DownloadMessageHandler<?> msgHandler = handler;
                DeviceUpgradeItem deviceItem = item;
                // On success the message is what 0 with the device id as obj.
                Message msg = msgHandler.obtainMessage(0, deviceItem.getDeviceId());
                msg.sendToTarget();
                return;
            }

            AppLogger.warn(true, "HilinkUpgrade", "DownloadedCheckCallback upgrade fail, device version not match cloud version");
            // On a mismatch the device's control status is reset to 0 under the stored "last_id"
            // and the current home, before any retry or failure message.
            DataBaseApi.setDeviceControlStatus(DataBaseApi.getInternalStorage("last_id"),
                    DataBaseApi.getCurrentHomeId(), item.getDeviceId(), 0);
            // 113J 产品重新检查版本
            if (TextUtils.equals(item.getProductId(), "113J")) {
                // For this product the check is sent again as an action 0 request, and the handler
                // gets no failure message.
                checkVersion(item);
                return;
            }

            // 设置没有下载成功的message
            DownloadMessageHandler<?> msgHandler = handler;
            Message msg = msgHandler.obtainMessage(2);
            msg.arg1 = 2;
            msg.arg2 = -1;
            msg.obj = item.getDeviceId();
            msg.sendToTarget();
        }
    }

    /**
     * 云侧回调处理类
     */
    public class VersionCheckCallback implements BaseResultCallback {
        /**
         * 消息句柄
         */
        public NewVersionHandler<?> handler;

        /**
         * 设备新版本信息
         */
        public DevNewVersionInfo versionInfo;

        /**
         * 构造函数
         *
         * @param versionInfo DevNewVersionInfo
         * @param handler NewVersionHandler
         */
        public VersionCheckCallback(DevNewVersionInfo versionInfo, NewVersionHandler handler) {
            this.versionInfo = versionInfo;
            this.handler = handler;
        }

        @Override
        public void onResult(int resultCode, String errorMessage, Object result) {
            AppLogger.info(true, "HilinkUpgrade", "checkNewVersion callback errCode:", resultCode);
            // Only result code 0 reads the answer. Any other code falls back to the starting info.
            if (resultCode == 0) {
                AppLogger.info(true, "HilinkUpgrade", "checkNewVersion success");
                updateVersionInfo(result);
            } else {
                // 查询失败，发送当前的版本信息
                sendVersionInfo();
            }
        }

        private void updateVersionInfo(Object result) {
            // Only a CharacteristicsEntity carries a version. Other success payloads, including an
            // unparsed non-String result, fall back to the current info.
            if (result instanceof CharacteristicsEntity) {
                CharacteristicsEntity characteristicsEntity = (CharacteristicsEntity) result;
                String changeLog = characteristicsEntity.getIntroduction();
                String version = characteristicsEntity.getVersion();
                AppLogger.info(true, "HilinkUpgrade", "checkNewVersion callback version = ", version,
                        ", changeLog = ", changeLog);
                // A null version or versionInfo falls back to sendVersionInfo. With a null
                // versionInfo, that fallback message carries a null obj.
                if (ListUtils.isAnyNull("HilinkUpgrade", version, versionInfo)) {
                    AppLogger.error(true, "HilinkUpgrade", "checkNewVersion data error");
                    // 数据错误，发送当前的版本信息
                    sendVersionInfo();
                    return;
                }

                // Any non-null version sets hasNewVersion to true, and it is not compared with the
                // current name here. For example, current "1.0" and reported "1.0" still send what
                // 0.
                versionInfo.verName = version;
                versionInfo.changeLog = changeLog;
                versionInfo.hasNewVersion = true;

                // 发送更新版本信息
                if (handler != null) {
                    // The message is what 0, arg1 0, and it carries the updated versionInfo. A
                    // null handler drops it silently.
                    Message msg = handler.obtainMessage(0);
                    msg.arg1 = 0;
                    msg.arg2 = -1;
                    msg.obj = versionInfo;
                    msg.sendToTarget();
                }
            } else {
                // 查询失败，发送当前的版本信息
                sendVersionInfo();
                AppLogger.error(true, "HilinkUpgrade", "checkNewVersion callback obj error");
            }
        }

        /**
         * This delegates to the outer class's sendNewVersionMessage, which sends what 1 with arg1
         * 2 and the versionInfo as it stands.
         */
        public final void sendVersionInfo() {
            sendNewVersionMessage(versionInfo, handler);
        }
    }
}
