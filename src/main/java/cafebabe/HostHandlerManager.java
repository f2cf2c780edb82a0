/*
 * Keeps one shared registry that maps remote method names to the handler classes that serve them,
 * plus a helper that reports success to a remote callback. The single instance is created when
 * SingletonHolder is first loaded. InstanceHolder and Holder hand out that same reference. The
 * registry stores classes, not instances, so creating a handler is up to the code that reads
 * handlerMap.
 */
package cafebabe;

import android.os.RemoteException;

import com.huawei.smarthome.plugin.communicate.handler.GetDeviceSsidAndPasswordHandler;

import java.util.HashMap;
import java.util.Map;

public class HostHandlerManager {
    private static final String TAG = "HostHandlerMgr";
    /**
     * Public and mutable. It is keyed by the exact method-name string, so a lookup whose case
     * differs finds nothing.
     */
    public Map<String, Class<?>> handlerMap;

    /**
     * Loading this class on first access runs the constructor once. The JVM initializes a class
     * under its own lock, so concurrent first callers share one instance.
     */
    public static class SingletonHolder {
        public static HostHandlerManager instance = new HostHandlerManager();
    }

    /**
     * The same instance under the holder names other callers use.
     */
    public static class InstanceHolder {
        public static final HostHandlerManager INSTANCE = SingletonHolder.instance;
    }

    /**
     * Copies SingletonHolder.instance when Holder itself is initialized, so it is the same object
     * as InstanceHolder.INSTANCE.
     */
    public static class Holder {
        public static final HostHandlerManager INSTANCE = SingletonHolder.instance;
    }

    private HostHandlerManager() {
        this.handlerMap = null;
        // The map is filled during SingletonHolder's class initialization, so every entry is in
        // place before any caller can reach the instance. The 33 keys are distinct; a repeated key
        // would replace the earlier class.
        this.handlerMap = new HashMap();
        this.handlerMap.put("getDeviceProperty", DevicePropertyPluginHandler.class);
        this.handlerMap.put("getHwIdInfo", HwIdInfoHandler.class);
        this.handlerMap.put("getCurrentGatewayId", GatewayIdHandler.class);
        this.handlerMap.put("getWithboxKeys", WithboxKeysHandler.class);
        this.handlerMap.put("getCurrentHiLinkDeviceInfo", CurrentHiLinkDeviceInfoHandler.class);
        this.handlerMap.put("getHiLinkDevice", DeviceDetailMethodHandler.class);
        this.handlerMap.put("getCloudUrlConfig", CloudUrlProvider.class);
        this.handlerMap.put("isHMSLogin", HmsLoginStateHandler.class);
        this.handlerMap.put("syncHttpParameters", HttpParametersSyncHandler.class);
        this.handlerMap.put("syncOutdoorCpeParameters", OutdoorCpeParametersSyncHandler.class);
        this.handlerMap.put("messageCommunication", MessageCommunicationHandler.class);
        this.handlerMap.put("goToFeedbackActivity", FeedbackActivityHandler.class);
        this.handlerMap.put("startCheckNetworkType", NetworkCheckCallback.class);
        this.handlerMap.put("updateOutdoorCpeDomain", OutdoorCpeDomainUpdateHandler.class);
        this.handlerMap.put("setLoginState", LoginStateHandler.class);
        this.handlerMap.put("deleteLoginCipher", DeleteLoginCipherHandler.class);
        this.handlerMap.put("setHiLinkGuiding", RouterGuidingHandler.class);
        this.handlerMap.put("setAfterHiLinkGuideToAdd", AfterHiLinkGuideToAddHandler.class);
        this.handlerMap.put("getAgreementRecord", AgreementRecordHandler.class);
        this.handlerMap.put("getMainHelpInfo", MainHelpJsHandler.class);
        this.handlerMap.put("getLoginCipher", LoginCipherHandler.class);
        this.handlerMap.put("updateSharePreference", SharePreferenceUpdateHandler.class);
        this.handlerMap.put("getResource", ResourceIdQuery.class);
        this.handlerMap.put("getUserWifiInfo", UserWifiInfoHandler.class);
        this.handlerMap.put("clearMeetimePrivacyData", MeetimePrivacyClearHandler.class);
        // This is the only handler here taken from the plugin communicate package rather than
        // cafebabe.
        this.handlerMap.put("getDeviceSsidAndPassword", GetDeviceSsidAndPasswordHandler.class);
        this.handlerMap.put("connectBle", BleConnectHandler.class);
        this.handlerMap.put("disconnectBle", BleDisconnectHandler.class);
        this.handlerMap.put("subscribeBleEvent", BleSubscribeHandler.class);
        this.handlerMap.put("unSubscribeBleEvent", BleUnsubscribeHandler.class);
        this.handlerMap.put("modifyBleDeviceProperty", BleDevicePropertyModifyHandler.class);
        this.handlerMap.put("getBleDeviceProperty", BleGetPropertyHandler.class);
        this.handlerMap.put("getAllHomeVisionDevice", HomeDeviceListProvider.class);
    }

    /**
     * A null callback is ignored. Otherwise onResult gets code 0, a fixed message and the result
     * string. A RemoteException is logged and swallowed, so the caller is never told that delivery
     * failed.
     */
    public void notifyCallbackSuccess(RemoteCallback remoteCallback, String result) {
        if (remoteCallback == null) {
            return;
        }
        try {
            AppLogger.info(true, TAG, "processCallbackSuccess");
            remoteCallback.onResult(0, "operation success", result);
        } catch (RemoteException e) {
            AppLogger.error(true, TAG, "RemoteException");
        }
    }
}
