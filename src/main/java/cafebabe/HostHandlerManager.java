package cafebabe;

import android.os.RemoteException;

import com.huawei.smarthome.plugin.communicate.handler.GetDeviceSsidAndPasswordHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps plugin method names to handler classes; lookups for unlisted names find no entry.
 */
public class HostHandlerManager {
    private static final String TAG = "HostHandlerMgr";
    public Map<String, Class<?>> handlerClasses;

    /**
     * Holder idiom: the instance is created on first access to SingletonHolder, and class
     * initialization makes that thread-safe.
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

    public static class Holder {
        public static final HostHandlerManager INSTANCE = SingletonHolder.instance;
    }

    private HostHandlerManager() {
        // The field initializer is redundant with the next assignment.
        this.handlerClasses = null;
        this.handlerClasses = new HashMap();
        this.handlerClasses.put("getDeviceProperty", DevicePropertyPluginHandler.class);
        this.handlerClasses.put("getHwIdInfo", HwIdInfoHandler.class);
        this.handlerClasses.put("getCurrentGatewayId", GatewayIdHandler.class);
        this.handlerClasses.put("getWithboxKeys", WithboxKeysHandler.class);
        this.handlerClasses.put("getCurrentHiLinkDeviceInfo", CurrentHiLinkDeviceInfoHandler.class);
        this.handlerClasses.put("getHiLinkDevice", DeviceDetailMethodHandler.class);
        this.handlerClasses.put("getCloudUrlConfig", CloudUrlProvider.class);
        this.handlerClasses.put("isHMSLogin", HmsLoginStateHandler.class);
        this.handlerClasses.put("syncHttpParameters", HttpParametersSyncHandler.class);
        this.handlerClasses.put("syncOutdoorCpeParameters", OutdoorCpeParametersSyncHandler.class);
        this.handlerClasses.put("messageCommunication", MessageCommunicationHandler.class);
        this.handlerClasses.put("goToFeedbackActivity", FeedbackActivityHandler.class);
        this.handlerClasses.put("startCheckNetworkType", NetworkCheckCallback.class);
        this.handlerClasses.put("updateOutdoorCpeDomain", OutdoorCpeDomainUpdateHandler.class);
        this.handlerClasses.put("setLoginState", LoginStateHandler.class);
        this.handlerClasses.put("deleteLoginCipher", DeleteLoginCipherHandler.class);
        this.handlerClasses.put("setHiLinkGuiding", RouterGuidingHandler.class);
        this.handlerClasses.put("setAfterHiLinkGuideToAdd", AfterHiLinkGuideToAddHandler.class);
        this.handlerClasses.put("getAgreementRecord", AgreementRecordHandler.class);
        this.handlerClasses.put("getMainHelpInfo", MainHelpJsHandler.class);
        this.handlerClasses.put("getLoginCipher", LoginCipherHandler.class);
        this.handlerClasses.put("updateSharePreference", SharePreferenceUpdateHandler.class);
        this.handlerClasses.put("getResource", ResourceIdQuery.class);
        this.handlerClasses.put("getUserWifiInfo", UserWifiInfoHandler.class);
        this.handlerClasses.put("clearMeetimePrivacyData", MeetimePrivacyClearHandler.class);
        this.handlerClasses.put("getDeviceSsidAndPassword", GetDeviceSsidAndPasswordHandler.class);
        this.handlerClasses.put("connectBle", BleConnectHandler.class);
        this.handlerClasses.put("disconnectBle", BleDisconnectHandler.class);
        this.handlerClasses.put("subscribeBleEvent", BleSubscribeHandler.class);
        this.handlerClasses.put("unSubscribeBleEvent", BleUnsubscribeHandler.class);
        this.handlerClasses.put("modifyBleDeviceProperty", BleDevicePropertyModifyHandler.class);
        this.handlerClasses.put("getBleDeviceProperty", BleGetPropertyHandler.class);
        this.handlerClasses.put("getAllHomeVisionDevice", HomeDeviceListProvider.class);
    }

    /**
     * A null callback is ignored; a RemoteException from the remote side is logged and swallowed,
     * so the caller never sees delivery failure.
     */
    public void notifyCallbackSuccess(RemoteCallback remoteCallback, String result) {
        if (remoteCallback == null) {
            return;
        }
        try {
            Logger3.info(true, TAG, "processCallbackSuccess");
            remoteCallback.onResult(0, "operation success", result);
        } catch (RemoteException e) {
            Logger3.error(true, TAG, "RemoteException");
        }
    }
}
