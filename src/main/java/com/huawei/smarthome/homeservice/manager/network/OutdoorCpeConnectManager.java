/*
 * Detects whether the phone's current network leads to an outdoor CPE, classifies that CPE and
 * keeps the app's record of it. A connection-change event or a call to checkConnection starts a
 * chain: a device-info request, an optional basic-info request, a state handler that sets
 * mConnectType and saves the CPE info, and a final step that records the product id and fetches a
 * web session token. The state handlers and the final step run from mHandler messages posted in a
 * fixed order. Alongside this, startReportFindCpe runs a timed loop that hands an unconfigured
 * CPE's product id to a caller's callback.
 */
package com.huawei.smarthome.homeservice.manager.network;

import android.os.Message;
import android.text.TextUtils;

import cafebabe.ApScanSupport;
import cafebabe.CoapIpHelper;
import cafebabe.EventBus;
import cafebabe.HiLinkRequestSender;
import cafebabe.AppLogger;
import cafebabe.NetworkUtils;
import cafebabe.OutdoorCpeSession;
import cafebabe.DeviceResponseCallback;
import cafebabe.BaseResultCallback;
import cafebabe.AppContextHelper;
import cafebabe.LocalManagerUtil;
import cafebabe.WeakHandler;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.device.DeviceBasicInfoBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.device.DeviceInfoBuilder;
import com.huawei.smarthome.hilink.entity.entity.builder.xml.webserver.WebServerGetSessionTokenBuilder;
import com.huawei.smarthome.hilink.entity.entity.model.DeviceBasicInfoResponseEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.WebServerSessionTokenInfoEntityModel;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

import java.util.ArrayList;

/**
 * 户外CPE接入类，管理定期查找和订阅网络变化
 */
public class OutdoorCpeConnectManager {
    public static final String TAG = "OutdoorCpeConnectManager";
    /**
     * Message ids dispatched by MyHandler; the value 4 of MSG_ID_ON_DEVICE_UNREGISTERED is also
     * the mConnectType value that getUnregisterProductId compares against.
     */
    public static final int MSG_ID_GET_DEVICE_INFO = 0;
    public static final int MSG_ID_GET_BASIC_INFO = 1;
    public static final int MSG_ID_ON_DEVICE_REGISTERED = 2;
    public static final int MSG_ID_ON_DEVICE_UNCONFIG = 3;
    public static final int MSG_ID_ON_DEVICE_UNREGISTERED = 4;
    public static final int MSG_ID_GET_INFO_ERROR = 5;
    public static final int MSG_ID_CHECK_END = 6;
    public static final int MSG_ID_ON_GET_PRODUCTID_TIMEOUT = 7;
    public static final int MSG_ID_REPORT_FIND_UNCONFIG_CPE = 8;
    /**
     * Length of the report window in ms: startReportFindCpe schedules the timeout message this far
     * ahead, and the report loop reschedules itself only while that message is still pending.
     */
    public static final int GET_PRODUCTID_TIMEOUT = 60000;
    public static final Object LOCK = new Object();
    // 5S上报一次
    public static final int REPORT_FIND_UNCONFIG_CPE_INTEVAL = 5000;
    public static final int RESTORE_STATUS = 1;
    /**
     * CPE连接类型
     */
    public int mConnectType = -1;
    /**
     * Set by startReportFindCpe; while it is null, reportUnconfigOutdoorCpe returns at once, so no
     * report is made before startReportFindCpe has run.
     */
    public BaseResultCallback mGetProductIdCallback;
    /**
     * Product id of the last CPE that reached onCheckEnd; it is reported only when mConnectType is
     * 2 and returned by getUnregisterProductId only when it is 4.
     */
    public String mProductId;
    public EventBus.EventListener2 mEventBusCallback;
    /**
     * Volatile so that the unlocked first null check in getInstance sees a fully built instance.
     */
    public static volatile OutdoorCpeConnectManager sInstance;
    public MyHandler mHandler = new MyHandler(this);

    /**
     * Double-checked locking on LOCK: only the first caller that finds sInstance null inside the
     * lock builds it.
     */
    public static OutdoorCpeConnectManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new OutdoorCpeConnectManager();
                }
            }
        }
        return sInstance;
    }

    public void startWork() {
        registerEventBus();
    }

    public void unregisterEventBus() {
        EventBus.unregister(mEventBusCallback);
    }

    /**
     * 停止上报
     */
    public void stopReportFindCpe() {
        mHandler.removeMessages(MSG_ID_REPORT_FIND_UNCONFIG_CPE);
        mHandler.removeMessages(MSG_ID_ON_GET_PRODUCTID_TIMEOUT);
    }

    /**
     * 开始或上报未配置CPE设备
     *
     * @param resultCallback 上报productId的回调
     */
    public void startReportFindCpe(BaseResultCallback resultCallback) {
        AppLogger.info(true, TAG, "startReportFindCpe");
        if (resultCallback == null) {
            AppLogger.error(true, TAG, "callback is null");
            return;
        }
        // When management is off, nothing is stored or scheduled, so a callback from an earlier
        // call stays in place.
        if (!LocalManagerUtil.isOutdoorCpeNeedManage()) {
            AppLogger.error(true, TAG, "outdoor cpe no need manage");
            return;
        }
        mGetProductIdCallback = resultCallback;
        // The immediate message starts the loop and the timeout message 60000 ms later bounds it.
        mHandler.sendEmptyMessage(MSG_ID_REPORT_FIND_UNCONFIG_CPE);
        mHandler.sendEmptyMessageDelayed(MSG_ID_ON_GET_PRODUCTID_TIMEOUT, GET_PRODUCTID_TIMEOUT);
    }

    private void registerEventBus() {
        // Each call builds a new listener and overwrites mEventBusCallback, so unregisterEventBus
        // removes only the listener from the latest call.
        mEventBusCallback = new EventBus.EventListener2() {
            @Override
            public void onEvent(EventBus.Event2 event) {
                if (event == null) {
                    return;
                }
                String eventName = event.name;
                // A connection change reruns the check, while clear_home_mbb_info only drops the
                // saved CPE info.
                if (TextUtils.equals(eventName, "connecttion_changed")) {
                    onReceiveConnectionChangeEvent();
                } else if (TextUtils.equals(eventName, "clear_home_mbb_info")) {
                    OutdoorCpeControlManager.clearDeviceInfo();
                }
            }
        };
        EventBus.register(mEventBusCallback, 0, "connecttion_changed", "clear_home_mbb_info");
    }

    private void onReceiveConnectionChangeEvent() {
        if (isNeedCheckConnection()) {
            AppLogger.info(true, TAG, "onReceiveConnectionChangeEvent");
            startCheckConnection();
        } else {
            AppLogger.info(true, TAG, "no need manage outdoor cpe");
            // Posts the check-failed event, drops the saved CPE info and stops any report loop, so
            // no stale CPE state remains once the network no longer qualifies.
            CoapIpHelper.sendEvent("outdoor_cpe_check_success_has_config", "eventBusType", "outdoor_cpe_check_fail");
            OutdoorCpeControlManager.clearDeviceInfo();
            stopReportFindCpe();
        }
    }

    /**
     * Order of the tests: no network, or a Wi-Fi link whose device is itself an outdoor CPE, means
     * no check; otherwise the check runs when outdoor CPE management is on, or when a registered
     * CPE newly needs domain access.
     */
    private boolean isNeedCheckConnection() {
        if (!NetworkUtils.isNetworkConnected(AppContextHelper.getAppContext())) {
            return false;
        }
        if (isWifiConnectOutdoorCpe()) {
            return false;
        }
        if (LocalManagerUtil.isOutdoorCpeNeedManage()) {
            return true;
        }
        // 配置绑定的CPE
        return isNeedDomainAccessForRegisteredCpe();
    }

    /**
     * This has a side effect. Example: with no stored domain and a device whose product id maps to
     * a domain, the first call stores that domain and returns true; every later call finds the
     * stored domain and returns false.
     */
    private boolean isNeedDomainAccessForRegisteredCpe() {
        // 有域名的CPE
        String cpeDomain = DataBaseApi.getOutdoorCpeDomain();
        if (!TextUtils.isEmpty(cpeDomain)) {
            return false;
        }
        ArrayList<AiLifeDeviceEntity> deviceList = GetDeviceInfoUtils.getAllHilinkDeviceEntity();
        if (deviceList == null || deviceList.isEmpty()) {
            return false;
        }
        for (AiLifeDeviceEntity device : deviceList) {
            if (device == null) {
                continue;
            }
            String productId = device.getProdId();
            String domain = LocalManagerUtil.getOutdoorCpeDomain(productId);
            if (!TextUtils.isEmpty(domain)) {
                AppLogger.info(true, TAG, "SupportDomainAccess productId:", productId, " domain:", domain);
                DataBaseApi.setOutdoorCpeDomain(domain);
                return true;
            }
        }
        return false;
    }

    private boolean isWifiConnectOutdoorCpe() {
        // A missing device model, smart-device info or product id counts as not connected to an
        // outdoor CPE.
        DeviceInfoResponseEntityModel deviceInfoModel = ApScanSupport.getConnectedDeviceInfo();
        if (deviceInfoModel == null || deviceInfoModel.getSmartDevInfo() == null) {
            return false;
        }
        String connectProductId = deviceInfoModel.getSmartDevInfo().getProdId();
        if (TextUtils.isEmpty(connectProductId)) {
            return false;
        }
        AppLogger.info(true, TAG, "connect ProductId:", connectProductId);
        if (!LocalManagerUtil.isOutdoorCpe(connectProductId)) {
            return false;
        }
        return true;
    }

    public void checkConnection() {
        if (isNeedCheckConnection()) {
            startCheckConnection();
        }
    }

    public void startCheckConnection() {
        AppLogger.info(true, TAG, "startCheckConnection");
        // The type is reset to -1 here and later set to 2 (unconfigured), 3 (registered) or 4
        // (unregistered) by the state handlers; a failed request or an unmanaged product leaves it
        // at -1.
        mConnectType = -1;
        mHandler.sendEmptyMessage(MSG_ID_GET_DEVICE_INFO);
    }

    /**
     * Runs both as a tick of the report loop and at the end of each check through onCheckEnd.
     */
    private void reportUnconfigOutdoorCpe() {
        if (mGetProductIdCallback == null) {
            return;
        }
        // Removing the pending tick first keeps at most one tick queued, even when a check ends
        // while the loop is waiting. With the 60000 ms window and the 5000 ms interval, ticks come
        // about every 5 s for up to a minute after startReportFindCpe.
        mHandler.removeMessages(MSG_ID_REPORT_FIND_UNCONFIG_CPE);
        if (mHandler.hasMessages(MSG_ID_ON_GET_PRODUCTID_TIMEOUT)) {
            mHandler.sendEmptyMessageDelayed(MSG_ID_REPORT_FIND_UNCONFIG_CPE, REPORT_FIND_UNCONFIG_CPE_INTEVAL);
        }
        // Only the unconfigured state (2, set by onDeviceUnconfig) with a known product id is
        // reported; other ticks pass silently but still reschedule.
        boolean isReportUnconfig = mConnectType == 2;
        if (!TextUtils.isEmpty(mProductId) && isReportUnconfig) {
            mGetProductIdCallback.onResult(0, mProductId, null);
        }
    }

    /**
     * Once the timeout has fired, reportUnconfigOutdoorCpe no longer finds it pending and stops
     * rescheduling; mGetProductIdCallback stays set.
     */
    private void onGetProductIdTimeout() {
        mHandler.removeMessages(MSG_ID_REPORT_FIND_UNCONFIG_CPE);
    }

    private void onReceiveDeviceInfo(DeviceInfoResponseEntityModel deviceInfoModel) {
        AppLogger.info(true, TAG, "onReceiveDeviceInfo");
        // The caller's instanceof check means the model itself is never null here.
        if (deviceInfoModel.getSmartDevInfo() == null) {
            CoapIpHelper.sendEvent("outdoor_cpe_check_success_has_config", "eventBusType", "outdoor_cpe_check_fail");
            AppLogger.error(true, TAG, "model.smartDevInfo is null");
            return;
        }
        String productId = deviceInfoModel.getSmartDevInfo().getProdId();
        boolean isNeedManage = LocalManagerUtil.isNeedManage(productId);
        AppLogger.info(true, TAG, "find productId:", productId, " isNeedManage:", isNeedManage);
        if (!isNeedManage) {
            CoapIpHelper.sendEvent("outdoor_cpe_check_success_has_config", "eventBusType", "outdoor_cpe_check_fail");
            stopReportFindCpe();
            OutdoorCpeControlManager.clearDeviceInfo();
            return;
        }
        // A non-empty device id means registered; the state message is queued before
        // MSG_ID_CHECK_END, so mConnectType is already 3 when onCheckEnd reports.
        if (!TextUtils.isEmpty(deviceInfoModel.getSmartDevInfo().getDevId())) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ID_ON_DEVICE_REGISTERED, deviceInfoModel));
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ID_CHECK_END, deviceInfoModel));
        } else {
            // 未注册设备，查询基础信息判断是否已配置
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ID_GET_BASIC_INFO, deviceInfoModel));
        }
    }

    /**
     * Last step of every successful check, queued after the state message so that mConnectType is
     * set before reportUnconfigOutdoorCpe reads it.
     */
    private void onCheckEnd(Object deviceInfo) {
        if (!(deviceInfo instanceof DeviceInfoResponseEntityModel)) {
            return;
        }
        DeviceInfoResponseEntityModel deviceInfoModel = (DeviceInfoResponseEntityModel) deviceInfo;
        if (deviceInfoModel.getSmartDevInfo() != null) {
            mProductId = deviceInfoModel.getSmartDevInfo().getProdId();
            reportUnconfigOutdoorCpe();
        }
        // The CPE's web session: its session id and token are kept for the later requests.
        BaseBuilder sessionBuilder = new WebServerGetSessionTokenBuilder();
        sessionBuilder.mIsNeedLocalIp = true;
        HiLinkRequestSender.send(HiLinkRequestSender.METHOD_GET, sessionBuilder, new DeviceResponseCallback() {
            @Override
            public void onResponse(BaseEntityModel object) {
                if (object instanceof WebServerSessionTokenInfoEntityModel && object.errorCode == 0) {
                    OutdoorCpeSession.session = ((WebServerSessionTokenInfoEntityModel) object).getSesInfo();
                    OutdoorCpeSession.token = ((WebServerSessionTokenInfoEntityModel) object).getTokInfo();
                }
                // Both events are posted whatever the response was, carrying whatever
                // OutdoorCpeSession holds at that moment.
                CoapIpHelper.sendEvent("outdoor_cpe_check_success_token", "eventBusType", OutdoorCpeSession.token);
                CoapIpHelper.sendEvent("outdoor_cpe_check_success_session", "eventBusType", OutdoorCpeSession.session);
            }
        });
    }

    private void onReceiveDeviceBasicInfo(DeviceBasicInfoResponseEntityModel deviceInfoModel, Object deviceInfo) {
        // A restore-default status equal to RESTORE_STATUS (1) marks the CPE unconfigured; any
        // other value counts as unregistered.
        boolean isDeviceUnconfig = deviceInfoModel.getRestore_default_status() == RESTORE_STATUS;
        if (isDeviceUnconfig) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ID_ON_DEVICE_UNCONFIG, deviceInfo));
        } else {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_ID_ON_DEVICE_UNREGISTERED, deviceInfo));
        }
        // 透传设备信息
        mHandler.sendMessage(mHandler.obtainMessage(MSG_ID_CHECK_END, deviceInfo));
    }

    private void onDeviceUnconfig(Object data) {
        mConnectType = 2;
        saveOutdoorCpeInfo(data, "un_configured");
    }

    private void onDeviceRegistered(Object data) {
        mConnectType = 3;
        // Outside both regions only mConnectType changes and no CPE info is saved.
        if (CustCommUtil.isChineseRegion() || CustCommUtil.isInGlobalRegion()) {
            saveOutdoorCpeInfo(data, "online");
        }
    }

    private void onDeviceUnRegistered(Object data) {
        mConnectType = 4;
        // The same unregistered state is saved as "un_bind" or "online_oversea" depending on
        // CustCommUtil.isChineseRegion().
        if (CustCommUtil.isChineseRegion()) {
            saveOutdoorCpeInfo(data, "un_bind");
        } else {
            saveOutdoorCpeInfo(data, "online_oversea");
        }
    }

    /**
     * A payload of another type is logged and dropped, so the type stays set but nothing is saved.
     */
    private void saveOutdoorCpeInfo(Object data, String connectState) {
        if (!(data instanceof DeviceInfoResponseEntityModel)) {
            AppLogger.error(true, TAG, "deviceInfo is error");
            return;
        }
        OutdoorCpeControlManager.saveOutdoorCpeInfo((DeviceInfoResponseEntityModel) data, connectState);
    }

    /**
     * Reached when either request fails: stops the report loop and marks the CPE offline, leaving
     * mConnectType at -1 from startCheckConnection.
     */
    private void onReceiveMsgError() {
        AppLogger.error(true, TAG, "onResponse error");
        stopReportFindCpe();
        OutdoorCpeControlManager.onOfflineOutdoorCpe();
    }

    public int getConnectType() {
        return mConnectType;
    }

    /**
     * 获取未配置设备的PID
     *
     * @return PID
     */
    public String getUnregisterProductId() {
        // The constant's value 4 equals the type that onDeviceUnRegistered sets, so only an
        // unregistered CPE's product id is returned; otherwise null.
        if (!TextUtils.isEmpty(mProductId) && (mConnectType == MSG_ID_ON_DEVICE_UNREGISTERED)) {
            return mProductId;
        }
        return null;
    }

    /**
     * Second request for a CPE without a device id; deviceInfo is the earlier device-info model,
     * carried on to the state and end messages.
     */
    private void getDeviceBasicInfo(final Object deviceInfo) {
        HiLinkRequestSender.send(HiLinkRequestSender.METHOD_GET, new DeviceBasicInfoBuilder(), new DeviceResponseCallback() {
            @Override
            public void onResponse(BaseEntityModel object) {
                if ((object instanceof DeviceBasicInfoResponseEntityModel) && object.errorCode == 0) {
                    DeviceBasicInfoResponseEntityModel deviceInfoModel = (DeviceBasicInfoResponseEntityModel) object;
                    onReceiveDeviceBasicInfo(deviceInfoModel, deviceInfo);
                } else {
                    AppLogger.error(true, TAG, "getDeviceBasicInfo error:");
                    // Any non-success response, including a model of another type, becomes the
                    // error message.
                    mHandler.sendEmptyMessage(MSG_ID_GET_INFO_ERROR);
                }
            }
        });
    }

    private void getDeviceInfo() {
        HiLinkRequestSender.send(HiLinkRequestSender.METHOD_GET, new DeviceInfoBuilder(), new DeviceResponseCallback() {
            @Override
            public void onResponse(BaseEntityModel object) {
                if ((object instanceof DeviceInfoResponseEntityModel) && object.errorCode == 0) {
                    DeviceInfoResponseEntityModel deviceInfoModel = (DeviceInfoResponseEntityModel) object;
                    onReceiveDeviceInfo(deviceInfoModel);
                } else {
                    AppLogger.error(true, TAG, "getDeviceInfo error:");
                    mHandler.sendEmptyMessage(MSG_ID_GET_INFO_ERROR);
                    // Unlike a basic-info failure, this failure also posts the check-failed event.
                    CoapIpHelper.sendEvent("outdoor_cpe_check_success_has_config", "eventBusType",
                            "outdoor_cpe_check_fail");
                }
            }
        });
    }

    /**
     * Gets the manager through WeakHandler and dispatches each message id to the matching manager
     * method; a null manager or message and any unknown id are ignored.
     */
    public static class MyHandler extends WeakHandler<OutdoorCpeConnectManager> {
        private MyHandler(OutdoorCpeConnectManager manager) {
            super(manager);
        }

        @Override
        public void handleMessage(OutdoorCpeConnectManager manager, Message msg) {
            if (manager == null || msg == null) {
                return;
            }
            AppLogger.info(true, TAG, "handleMessage:", msg.what);
            switch (msg.what) {
                case MSG_ID_GET_DEVICE_INFO:
                    manager.getDeviceInfo();
                    break;
                case MSG_ID_GET_BASIC_INFO:
                    manager.getDeviceBasicInfo(msg.obj);
                    break;
                case MSG_ID_ON_DEVICE_REGISTERED:
                    manager.onDeviceRegistered(msg.obj);
                    break;
                case MSG_ID_ON_DEVICE_UNCONFIG:
                    manager.onDeviceUnconfig(msg.obj);
                    break;
                case MSG_ID_ON_DEVICE_UNREGISTERED:
                    manager.onDeviceUnRegistered(msg.obj);
                    break;
                case MSG_ID_GET_INFO_ERROR:
                    manager.onReceiveMsgError();
                    break;
                case MSG_ID_CHECK_END:
                    manager.onCheckEnd(msg.obj);
                    break;
                case MSG_ID_ON_GET_PRODUCTID_TIMEOUT:
                    manager.onGetProductIdTimeout();
                    break;
                case MSG_ID_REPORT_FIND_UNCONFIG_CPE:
                    manager.reportUnconfigOutdoorCpe();
                    break;
                default:
                    break;
            }
        }
    }
}
