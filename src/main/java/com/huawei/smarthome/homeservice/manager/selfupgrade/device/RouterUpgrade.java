/*
 * Handles gateway profile upgrades through the profile update info query, passing the answer to a
 * callback that turns it into handler messages. downloadFile's DownloadProfileCallback caches the
 * answer as the local upgrade status and reports what 3 (newer found or already current) or what 4
 * (other state or failure). download_check's DownloadCheckCallback compares the reported version
 * with the item's and reports what 0 on success, what 2 otherwise. fetchRouterVersionInfo
 * refreshes the same cache and checkNewVersionFromLocal reads it, both reporting through
 * sendVersionMessage. The cache is cleared on failures, unhandled states and a confirmed download.
 */
package com.huawei.smarthome.homeservice.manager.selfupgrade.device;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.CloudServiceControl;
import cafebabe.ConnectionModeManager;
import cafebabe.DeviceInfoUtils;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DownloadMessageHandler;
import cafebabe.ErrorLogger;
import cafebabe.HiCarCryptoUtils;
import cafebabe.AppLogger;
import cafebabe.NewVersionHandler;
import cafebabe.BaseResultCallback;

import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.home.ProfileAutoUpdateEntityModel;
import com.huawei.smarthome.homeservice.model.DevNewVersionInfo;

import java.lang.ref.WeakReference;

/**
 * 网关设备升级
 */
public class RouterUpgrade extends DeviceUpgradeBase {
    /**
     * The base constructor stores getUpgradeType's "" as upgradeType.
     */
    public RouterUpgrade(Context context) {
        super(context);
    }

    @Override
    public String getUpgradeType() {
        return "";
    }

    /**
     * 查询网关profile升级信息，检查下载结果
     *
     * @param item 设备升级对象
     * @param handler 下载消息句柄
     */
    public void download_check(DeviceUpgradeItem item, DownloadMessageHandler<?> handler) {
        // A null item passes a null product id, and DownloadCheckCallback later drops the answer
        // after logging.
        ConnectionModeManager.getProfileUpdateInfo(new DownloadCheckCallback(item, handler),
            item == null ? null : item.getProductId());
    }

    /**
     * 查询网关profile升级信息，有新版本时请求升级
     *
     * @param item 设备升级对象
     * @param handler 下载消息句柄
     */
    public void downloadFile(DeviceUpgradeItem item, DownloadMessageHandler<?> handler) {
        // The callback holds this instance only weakly. If the instance is collected before the
        // answer arrives, no message is sent.
        ConnectionModeManager.getProfileUpdateInfo(new DownloadProfileCallback(this, item, handler),
            item == null ? null : item.getProductId());
    }

    /**
     * Queries the router profile update info and keeps it as the local upgrade status; the handler,
     * when given, hears whether a newer version exists.
     *
     * @param handler 版本消息句柄，可为null
     */
    public void fetchRouterVersionInfo(NewVersionHandler<?> handler) {
        ConnectionModeManager.getProfileUpdateInfo(new BaseResultCallback() {
            @Override
            public void onResult(int resultCode, String errorMessage, Object result) {
                AppLogger.info(true, "RouterUpgrade", "fetchRouterVersionInfo errCode = ", resultCode);
                // model stays null on an error code or an unexpected type. Storing null clears the
                // cache, so a failed fetch leaves no cached status.
                ProfileAutoUpdateEntityModel model = null;
                if (resultCode == 0 && result instanceof ProfileAutoUpdateEntityModel) {
                    model = (ProfileAutoUpdateEntityModel) result;
                }
                DeviceUpgradeHelper.setLocalProfileUpgradeStatus2(model);
                // The item is null here, so versionInfo carries no device id or current version
                // name, only the flag and any new version.
                sendVersionMessage(model, null, handler);
            }
        }, null);
    }

    /**
     * 根据本地缓存的profile升级状态检查新版本
     *
     * @param item 设备升级对象
     * @param handler 版本消息句柄
     */
    public void checkNewVersionFromLocal(DeviceUpgradeItem item, NewVersionHandler<?> handler) {
        // The cache is filled by fetchRouterVersionInfo or DownloadProfileCallback. Before either
        // has stored a model, the handler gets what 1.
        sendVersionMessage(DeviceInfoUtils.getLocalProfileUpgradeStatus(), item, handler);
    }

    /**
     * State 18 of the cached profile means a newer version (what 0, arg1 0); any other state or no
     * cache sends what 0 with arg1 1 (none), and a missing cache what 1 (unknown).
     */
    private static void sendVersionMessage(ProfileAutoUpdateEntityModel model, DeviceUpgradeItem item,
        NewVersionHandler<?> handler) {
        if (handler == null) {
            return;
        }
        DevNewVersionInfo versionInfo = new DevNewVersionInfo();
        if (item != null) {
            versionInfo.deviceId = item.getDeviceId();
            versionInfo.verName = item.getVersionName();
        }
        if (model == null) {
            handler.obtainMessage(1, 2, -1, versionInfo).sendToTarget();
            return;
        }
        // As a worked case, state 18 with version "2.0" gives hasNewVersion true, verName "2.0"
        // and arg1 0. State 17 keeps the item's version name and sends arg1 1.
        boolean hasNewVersion = model.getUpdateState() == 18;
        versionInfo.hasNewVersion = hasNewVersion;
        if (hasNewVersion) {
            versionInfo.verName = model.getVersion();
        }
        handler.obtainMessage(0, hasNewVersion ? 0 : 1, -1, versionInfo).sendToTarget();
    }

    /**
     * Used for the cloud profile-update request, and it logs only the error code, ignoring the
     * result.
     */
    public static class ErrorLogCallback implements BaseResultCallback {
        @Override
        public void onResult(int errCode, String errMsg, Object result) {
            AppLogger.info(true, "RouterUpgrade", " errCode = ", errCode);
        }
    }

    /**
     * 云侧回调处理类
     */
    public static class DownloadCheckCallback implements BaseResultCallback {
        /**
         * 下载消息句柄
         */
        public DownloadMessageHandler<?> handler;

        /**
         * 需要检查下载结果的设备对象
         */
        public DeviceUpgradeItem item;

        /**
         * 构造函数
         *
         * @param item DeviceUpgradeItem
         * @param handler DownloadMessageHandler
         */
        public DownloadCheckCallback(DeviceUpgradeItem item, DownloadMessageHandler<?> handler) {
            this.item = item;
            this.handler = handler;
        }

        @Override
        public void onResult(int resultCode, String errorMessage, Object result) {
            if (resultCode == 0) {
                if (result instanceof ProfileAutoUpdateEntityModel) {
                    handleResult((ProfileAutoUpdateEntityModel) result);
                } else {
                    // A successful answer of another type is only logged, and the handler gets no
                    // message.
                    AppLogger.error(true, "RouterUpgrade", "Downloaded Check Callback obj type error");
                }
            } else {
                onDownloadCheckFailed(resultCode);
            }
        }

        private void handleResult(ProfileAutoUpdateEntityModel entity) {
            // Without an item there is no version to compare, so the answer is dropped after
            // logging.
            if (item == null) {
                AppLogger.error(true, "RouterUpgrade", "Downloaded Check item is null");
                return;
            }
            boolean isSameVersion = TextUtils.equals(entity.getVersion(), item.getVersionName());
            AppLogger.info(true, "RouterUpgrade", "isSameVersion= ", isSameVersion);
            // States 28 and 22 count as failure even when the versions match. Failure is reported
            // through onDownloadCheckFailed with code 0.
            if (!isSameVersion || entity.getUpdateState() == 28
                || entity.getUpdateState() == 22) {
                onDownloadCheckFailed(0);
                return;
            }

            if (handler != null) {
                // 设置下载成功的message
                handler.obtainMessage(0, item.getDeviceId()).sendToTarget();
            }

            // 清空本地缓存的升级信息
            DeviceUpgradeHelper.setLocalProfileUpgradeStatus2((ProfileAutoUpdateEntityModel) null);
        }

        public final void onDownloadCheckFailed(int resultCode) {
            AppLogger.error(true, "RouterUpgrade", "Downloaded Check Callback Failed errCode = ",
                    resultCode);
            DeviceUpgradeItem installPackage = item;
            // With no item there is no device id to report, so even a present handler gets
            // nothing.
            if (installPackage == null) {
                AppLogger.error(true, "RouterUpgrade", "Downloaded Check item is null");
                return;
            }

            // 设置下载失败的message
            if (handler != null) {
                // The message is what 2, arg1 2, and it carries the device id.
                handler.obtainMessage(2,
                        2, -1, installPackage.getDeviceId()).sendToTarget();
            }
        }
    }

    /**
     * 云侧回调处理类
     */
    public static class DownloadProfileCallback implements BaseResultCallback {
        public DownloadMessageHandler<?> handler;
        public DeviceUpgradeItem item;
        /**
         * The weak reference lets the upgrader be collected while a query is still pending.
         */
        public WeakReference<RouterUpgrade> upgradeRef;

        public DownloadProfileCallback(RouterUpgrade routerUpgrade,
            DeviceUpgradeItem item, DownloadMessageHandler<?> handler) {
            this.upgradeRef = new WeakReference<>(routerUpgrade);
            this.item = item;
            this.handler = handler;
        }

        @Override
        public void onResult(int resultCode, String errorMessage, Object result) {
            RouterUpgrade routerUpgrade = upgradeRef.get();
            // A collected upgrader drops the answer, whatever its code, and neither the cache nor
            // the handler is touched.
            if (routerUpgrade == null) {
                AppLogger.error(true, "RouterUpgrade", "return with routerUpgrade is null");
                return;
            }
            if (resultCode == 0) {
                if (result instanceof ProfileAutoUpdateEntityModel) {
                    ProfileAutoUpdateEntityModel model = (ProfileAutoUpdateEntityModel) result;
                    handleResult(model);
                } else {
                    AppLogger.error(true, "RouterUpgrade", "Downloaded profile Callback obj type error");
                }
            } else {
                onDownloadCheckFailed(resultCode);
            }
        }

        private void handleResult(ProfileAutoUpdateEntityModel model) {
            // A missing item or handler drops the answer before it is cached.
            if (item == null || handler == null) {
                AppLogger.error(true, "RouterUpgrade", "Downloaded profile item is null");
                return;
            }

            // The model is cached before branching so checkNewVersionFromLocal sees it. The last
            // branch clears it again.
            DeviceUpgradeHelper.setLocalProfileUpgradeStatus2(model);

            if (model.getUpdateState() == 18) {
                AppLogger.info(true, "RouterUpgrade", "download check has newer");
                // 设置检查到新版本的message
                Message msg = handler.obtainMessage(3, 0, -1);
                msg.sendToTarget();

                // The success is logged and event 2014 is dispatched with value 0. The cloud
                // profile-update request that follows only has its error code logged.
                ErrorLogger.log(true, "RouterUpgrade", new Object[]{"msgno=", Long.valueOf(
                    2014L), "| check DownloadProfile success "});
                HiCarCryptoUtils.dispatchLongEvent(2014L, 0L);
                CloudServiceControl.setProfileUpdate(new ErrorLogCallback());

            } else if (model.getUpdateState() == 17) {
                AppLogger.info(true, "RouterUpgrade", "download check already new");
                // The log calls this "already new", and the message is what 3, arg1 1, with the
                // device id.
                handler.obtainMessage(3, 1,
                    -1, item.getDeviceId()).sendToTarget();
            } else {
                AppLogger.error(true, "RouterUpgrade", "download check do nothing, updateState =",
                    model.getUpdateState());
                // Any state other than 18 or 17 clears the cache stored just above and sends what
                // 4, arg1 2.
                DeviceUpgradeHelper.setLocalProfileUpgradeStatus2((ProfileAutoUpdateEntityModel) null);
                handler.obtainMessage(4, 2,
                    -1, item.getDeviceId()).sendToTarget();
            }
        }

        private void onDownloadCheckFailed(int resultCode) {
            AppLogger.error(true, "RouterUpgrade", "download check Failed errCode = ", resultCode);
            ErrorLogger.logWithCode(true, "RouterUpgrade", resultCode,
                new Object[]{"msgno=", Long.valueOf(2014L),
                    "| check DownloadProfile failed."});
            // A failed query dispatches event 2014 with value -1 and clears the cache. It sends
            // what 4 only when both handler and item are present.
            HiCarCryptoUtils.dispatchLongEvent(2014L, -1L);
            DeviceUpgradeHelper.setLocalProfileUpgradeStatus2((ProfileAutoUpdateEntityModel) null);
            if (handler != null && item != null) {
                handler.obtainMessage(4, 2,
                    -1, item.getDeviceId()).sendToTarget();
            }
        }
    }
}
