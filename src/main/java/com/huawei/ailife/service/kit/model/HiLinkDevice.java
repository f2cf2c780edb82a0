/*
 * Remote calls come in two styles. Attach, detach, profile reads and commands answer through a
 * DataCallback from a binder stub that maps a nonzero result code to onFailure and otherwise
 * parses the JSON payload into the result. Attach info and metadata are read synchronously and
 * return null or an empty string when no service is bound or the call throws. On getAttachInfo,
 * serialize = false keeps fastjson from running the remote lookup when a device is written to
 * JSON.
 */
package com.huawei.ailife.service.kit.model;

import android.os.Bundle;
import android.os.RemoteException;

import cafebabe.AiLifeOpenServiceClient;
import cafebabe.Logger2;
import cafebabe.ServiceHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.ailife.service.aidl.IAiLifeOpenService;
import com.huawei.ailife.service.kit.callback.DataCallback;
import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds remote operations to the device data. Every call goes through the open service held by
 * AiLifeOpenServiceClient and passes this device's id.
 */
public class HiLinkDevice extends HiLinkDeviceInfo {
    public static final String TAG = "HiLinkDevice";

    @JSONField(serialize = false)
    public void attach(final DataCallback<AttachInfo> dataCallback) {
        IAiLifeOpenService iAiLifeOpenService = AiLifeOpenServiceClient.instance.service;
        // With no bound service the callback gets -4 and no remote call is made; if the callback
        // is also null, the method does nothing.
        if (iAiLifeOpenService == null) {
            if (dataCallback != null) {
                dataCallback.onFailure(-4, "invalid param");
                return;
            }
            return;
        }
        // The service takes a list of ids, so this single id is wrapped in one; the second
        // argument is passed as null.
        ArrayList deviceIds = new ArrayList();
        deviceIds.add(getDeviceId());
        try {
            iAiLifeOpenService.attach(deviceIds, null, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int resultCode, String message, String payload) throws RemoteException {
                    Logger2.info(true, HiLinkDevice.TAG, "attach result:", Integer.valueOf(resultCode));
                    DataCallback callback = dataCallback;
                    if (callback == null) {
                        return;
                    }
                    if (resultCode != 0) {
                        callback.onFailure(resultCode, message);
                        return;
                    }
                    // Success needs a parse result that is neither null nor empty; a zero code
                    // with a null or empty result is reported as failure -1, and otherwise a
                    // single AttachInfo taken by Logger2.firstOf is passed on.
                    List infoList = Logger2.parseList(payload, AttachInfo.class);
                    if (infoList == null || infoList.isEmpty()) {
                        callback.onFailure(-1, "failed");
                        return;
                    }
                    Logger2.info(true, HiLinkDevice.TAG, "attach size:", Integer.valueOf(infoList.size()));
                    callback.onSuccess(Logger2.firstOf(infoList));
                }
            });
        } catch (RemoteException e) {
            // A binder failure is reported as -1 so the caller still receives an outcome.
            Logger2.error(true, TAG, "attach remote exception");
            if (dataCallback != null) {
                dataCallback.onFailure(-1, "failed");
            }
        }
    }

    /**
     * Follows the same steps as attach but calls detach on the service and uses its own log
     * labels; the callback gets the same codes in the same cases.
     */
    @JSONField(serialize = false)
    public void detach(final DataCallback<AttachInfo> dataCallback) {
        IAiLifeOpenService iAiLifeOpenService = AiLifeOpenServiceClient.instance.service;
        if (iAiLifeOpenService == null) {
            if (dataCallback != null) {
                dataCallback.onFailure(-4, "invalid param");
                return;
            }
            return;
        }
        ArrayList deviceIds = new ArrayList();
        deviceIds.add(getDeviceId());
        try {
            iAiLifeOpenService.detach(deviceIds, null, new ICommCallback.Stub() {
                @Override
                public void onResult(String requestId, int resultCode, String message, String payload) throws RemoteException {
                    Logger2.info(true, HiLinkDevice.TAG, "detach result:", Integer.valueOf(resultCode));
                    DataCallback callback = dataCallback;
                    if (callback == null) {
                        return;
                    }
                    if (resultCode != 0) {
                        callback.onFailure(resultCode, message);
                        return;
                    }
                    List infoList = Logger2.parseList(payload, AttachInfo.class);
                    if (infoList == null || infoList.isEmpty()) {
                        callback.onFailure(-1, "failed");
                        return;
                    }
                    Logger2.info(true, HiLinkDevice.TAG, "detach size:", Integer.valueOf(infoList.size()));
                    callback.onSuccess(Logger2.firstOf(infoList));
                }
            });
        } catch (RemoteException e) {
            Logger2.error(true, TAG, "detach remote exception");
            if (dataCallback != null) {
                dataCallback.onFailure(-1, "failed");
            }
        }
    }

    @JSONField(serialize = false)
    public AttachInfo getAttachInfo() {
        IAiLifeOpenService iAiLifeOpenService = AiLifeOpenServiceClient.instance.service;
        if (iAiLifeOpenService == null) {
            return null;
        }
        ArrayList deviceIds = new ArrayList();
        deviceIds.add(getDeviceId());
        try {
            String attachInfo = iAiLifeOpenService.getAttachInfo(deviceIds, null);
            return Logger2.firstOf(Logger2.parseList(attachInfo, AttachInfo.class));
        } catch (RemoteException e) {
            Logger2.error(true, TAG, "getAttachInfo remote exception");
            return null;
        }
    }

    @JSONField(serialize = false)
    public String getMetaData(int cmd) {
        IAiLifeOpenService iAiLifeOpenService = AiLifeOpenServiceClient.instance.service;
        if (iAiLifeOpenService == null) {
            return "";
        }
        try {
            return iAiLifeOpenService.getMetaData(cmd, getProductId(), null);
        } catch (RemoteException e) {
            Logger2.error(true, TAG, "remote exception");
            return "";
        }
    }

    @JSONField(serialize = false)
    public void getProfileData(int cmd, List<String> serviceIds, final DataCallback<List<ServiceEntity>> dataCallback) {
        // The service reference comes from ServiceHelper.callService rather than a direct null
        // check, so what happens with no bound service depends on that helper.
        ServiceHelper.callService(iAiLifeOpenService -> iAiLifeOpenService.getProfileData(cmd, serviceIds, getDeviceId(), null, new ICommCallback.Stub() {
            @Override
            public void onResult(String requestId, int resultCode, String message, String payload) throws RemoteException {
                Logger2.info(true, HiLinkDevice.TAG, "getProfileData result:", Integer.valueOf(resultCode));
                DataCallback callback = dataCallback;
                if (callback == null) {
                    return;
                }
                if (resultCode != 0) {
                    callback.onFailure(resultCode, message);
                    return;
                }
                // Unlike attach, an unparsed or missing list still counts as success: a null parse
                // result is replaced by Logger2.emptyList().
                List entities = Logger2.parseList(payload, ServiceEntity.class);
                if (entities == null) {
                    entities = Logger2.emptyList();
                }
                Logger2.info(true, HiLinkDevice.TAG, "getProfileData size:", entities);
                callback.onSuccess(entities);
            }
        }));
    }

    public void sendCommand(CommandParam commandParam, final DataCallback<String> dataCallback) {
        IAiLifeOpenService iAiLifeOpenService = AiLifeOpenServiceClient.instance.service;
        // With no bound service this returns without calling back, whereas attach and detach
        // report -4.
        if (iAiLifeOpenService == null) {
            return;
        }
        // Code 0 hands the raw payload string on unparsed; any other code goes to onFailure with
        // the service's message.
        ICommCallback.Stub resultCallback = new ICommCallback.Stub() {
            @Override
            public void onResult(String requestId, int resultCode, String message, String payload) throws RemoteException {
                DataCallback callback = dataCallback;
                if (callback == null) {
                    return;
                }
                if (resultCode == 0) {
                    callback.onSuccess(payload);
                } else {
                    callback.onFailure(resultCode, message);
                }
            }
        };
        try {
            int mode = commandParam.getMode();
            Bundle extraParams = commandParam.getExtraParams();
            // A missing Bundle is replaced so the mode can always be added; when the caller
            // supplied one, that same Bundle gains the mode entry.
            if (extraParams == null) {
                extraParams = new Bundle();
            }
            extraParams.putInt("mode", mode);
            int type = commandParam.getType();
            // For example, addCharastic("on", 1) with type 0 sends {"on":1} to the service id;
            // type 1 sends only the extras to the service group id; any other type makes no call
            // and leaves the callback unanswered.
            if (type != 0) {
                if (type == 1) {
                    iAiLifeOpenService.executeAction(getDeviceId(), commandParam.getServiceGroupId(), extraParams, resultCallback);
                }
            } else {
                iAiLifeOpenService.sendCommand(getDeviceId(), commandParam.getServiceId(), JSON.toJSONString(commandParam.getCharasticMap()), extraParams, resultCallback);
            }
        } catch (RemoteException e) {
            // A binder failure during either call reports -1 to the callback.
            Logger2.error(true, TAG, "sendCommand remote exception");
            if (dataCallback != null) {
                dataCallback.onFailure(-1, "failed");
            }
        }
    }
}
