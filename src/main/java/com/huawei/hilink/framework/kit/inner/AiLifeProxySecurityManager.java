/*
 * Wraps the security calls of the IAiLifeCoreService binder behind one shared instance. Each
 * operation fetches the binder from AiLifeProxyServiceManager on every call and falls back when it
 * is null, or otherwise forwards its arguments across the binder. Synchronous methods answer
 * false, an empty string or nothing when the binder is missing or throws RemoteException.
 * Asynchronous ones first require a non-null callback, then report -4 for rejected parameters and
 * -1 for a missing binder or RemoteException, and otherwise relay the remote ICommCallback result.
 * Two methods also check isServiceSupport before the remote call, and no state is kept between
 * calls.
 */
package com.huawei.hilink.framework.kit.inner;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hilink.framework.aidl.IAiLifeCoreService;
import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.RequestCallback;
import com.huawei.hilink.framework.kit.constants.ApiConstants;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.utils.StringUtil;

import java.util.List;

/**
 * 加解密能力接口管理类
 */
public class AiLifeProxySecurityManager {
    /**
     * Shared log tag for every warning and error this class writes, whatever the method.
     */
    public static final String TAG = "AiLifeProxy";

    /**
     * Created eagerly when the class is initialised, so getInstance needs no locking or lazy
     * check; the JVM runs static initialisation once per class loader.
     */
    public static AiLifeProxySecurityManager sSecurityManager = new AiLifeProxySecurityManager();

    public static AiLifeProxySecurityManager getInstance() {
        return sSecurityManager;
    }

    /**
     * 需提供公钥列表、公钥哈希列表校准服务器证书
     *
     * @param publicKeyList     公钥列表
     * @param certificateSHA256 公钥列表对应的哈希
     */
    public void calibratePublicKey(List<String> publicKeyList, List<String> certificateSHA256) {
        // Both lists go to the binder unchecked, including null or mismatched lengths; a missing
        // binder or RemoteException is only logged, so the caller gets no signal that calibration
        // did not happen.
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "calibratePublicKey, aiLifeService is null");
            return;
        }
        try {
            aiLifeService.calibratePublicKey(publicKeyList, certificateSHA256);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "calibratePublicKey exception");
        }
    }

    /**
     * 关闭hilinkid数据敏感保护
     *
     * @param deviceId         设备id
     * @param callback         关闭hilinkid数据敏感保护回调
     */
    public void closeSensitiveProtected(String deviceId, BaseCallback<String> callback) {
        // A null callback ends the call silently before any validation, because there would be
        // nowhere to report the outcome.
        if (callback == null) {
            Log.warn(true, TAG, "closeSensitiveProtected callback is null");
            return;
        }

        // deviceId must pass StringUtil.checkParamIsLegal with bound 40; a rejection is reported
        // as -4 with empty data and no remote call is made.
        if (!StringUtil.checkParamIsLegal(deviceId, 40)) {
            Log.warn(true, TAG, "closeSensitiveProtected deviceId is invalid");
            callback.onResult(-4, "deviceId is invalid", "");
            return;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "closeSensitiveProtected, aiLifeService is null");
            // The binder lookup comes after validation, so bad input is reported as -4 even when
            // the service is not connected.
            callback.onResult(-1, "aiLifeService is null", "");
            return;
        }

        try {
            // The stub adapts the remote four-argument callback to the three-argument BaseCallback
            // by dropping the echoed deviceId; it may run on a binder thread rather than the
            // caller's thread.
            aiLifeService.closeSensitiveProtected(deviceId, new ICommCallback.Stub() {
                @Override
                public void onResult(String deviceId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        } catch (RemoteException e) {
            // Only the synchronous dispatch failure is caught here; a failure inside the remote
            // service arrives through the stub with whatever code it chose.
            callback.onResult(-1, "closeSensitiveProtected exception", "");
        }
    }

    /**
     * 解密用户数据
     *
     * @param encryptData 需解密的数据
     */
    public String decryptHiLinkIdData(String encryptData) {
        String data = "";
        // Null or empty input returns an empty string at once without touching the binder, so no
        // remote round trip is spent on it.
        if (encryptData == null || encryptData.isEmpty()) {
            return data;
        }

        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "decryptHiLinkIdData, aiLifeService is null");
            return "";
        }
        try {
            // If the call throws, data keeps its initial empty value, so callers cannot tell a
            // failed decryption from an empty plaintext.
            data = aiLifeService.decryptHiLinkIdData(encryptData);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "decryptHiLinkIdData exception");
        }
        return data;
    }

    /**
     * 删除可信设备公钥
     *
     * @param type     可信设备类型
     * @param deviceId 设备id
     */
    public boolean deletePublicKey(ApiConstants.Type type, String deviceId) {
        // deviceId is checked before type, with bound 40; either failure returns false with no
        // remote call.
        if (!StringUtil.checkParamIsLegal(deviceId, 40) || type == null) {
            Log.warn(TAG, "deletePublicKey, params is invalid");
            return false;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(TAG, "deletePublicKey, aiLifeService is null");
            return false;
        }
        try {
            // The enum is converted through getType() to the value the binder method takes, and
            // the remote boolean is returned unchanged.
            return aiLifeService.deletePublicKey(type.getType(), deviceId);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "deletePublicKey exception");
        }
        // Reached only after a RemoteException, so false here covers both a refused deletion and a
        // failed call.
        return false;
    }

    /**
     * 加密用户数据
     *
     * @param plainData 需加密的数据
     */
    public String encryptHiLinkIdData(String plainData) {
        String data = "";
        // Mirrors decryptHiLinkIdData: null or empty plaintext short-circuits to an empty string.
        if (plainData == null || plainData.isEmpty()) {
            return data;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "encryptHiLinkIdData, aiLifeService is null");
            return "";
        }
        try {
            // On RemoteException the empty initial value is returned, the same as for empty input.
            data = aiLifeService.encryptHiLinkIdData(plainData);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "encryptHiLinkIdData exception");
        }
        return data;
    }

    /**
     * 初始化密钥协商文件路径
     *
     * @param deviceId 设备id
     * @param userId   用户id
     * @param sdkPath  密钥文件全路径（不包含文件名），需要设置为应用沙箱目录，以保证文件安全
     */
    public void initSecuritySdk(String deviceId, String userId, String sdkPath) {
        // Each of the three strings has its own bound, 40 for deviceId, 64 for userId and 260 for
        // sdkPath; the first rejection returns without logging which parameter failed.
        if (!StringUtil.checkParamIsLegal(deviceId, 40)
            || !StringUtil.checkParamIsLegal(userId, 64)
            || !StringUtil.checkParamIsLegal(sdkPath, 260)) {
            Log.warn(true, TAG, "initSecuritySdk, params is invalid");
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "initSecuritySdk, aiLifeService is null");
            return;
        }
        try {
            // The call is fire-and-forget; nothing reports whether the remote side accepted the
            // path.
            aiLifeService.initSecuritySdk(deviceId, userId, sdkPath);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "initSecuritySdk exception");
        }
    }

    /**
     * 判断信任圈是否打开
     *
     * @param isCache 是否读缓存
     * @return 信任圈是否打开
     */
    public boolean isTrustCircleOpened(boolean isCache) {
        // isCache is passed through as is; a false result may mean the circle is closed, the
        // binder is missing or the call threw.
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "isTrustCircleOpened, aiLifeService is null");
            return false;
        }
        try {
            // The remote answer is returned directly, so only the two failure paths fall through
            // to the final false.
            return aiLifeService.isTrustCircleOpened(isCache);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "isTrustCircleOpened exception");
        }
        return false;
    }

    /**
     * app是否支持信任圈
     *
     * @return app是否支持信任圈
     */
    public boolean isTrustCircleSupported() {
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "isTrustCircleSupported, aiLifeService is null");
            return false;
        }
        try {
            // Same shape as isTrustCircleOpened but with no argument; false again merges
            // unsupported with unreachable.
            return aiLifeService.isTrustCircleSupported();
        } catch (RemoteException e) {
            Log.warn(true, TAG, "isTrustCircleSupported exception");
        }
        return false;
    }

    /**
     * 是否为可信设备
     *
     * @param type     设备类型
     * @param deviceId 设备id
     * @return 是否为可信设备
     */
    public boolean isTrustItem(ApiConstants.Type type, String deviceId) {
        // Validation matches deletePublicKey: deviceId with bound 40 and a non-null type,
        // otherwise false without a remote call.
        if (!StringUtil.checkParamIsLegal(deviceId, 40) || type == null) {
            Log.warn(true, TAG, "isTrustItem, params is invalid");
            return false;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "isTrustItem, aiLifeService is null");
            return false;
        }
        try {
            // type.getType() supplies the value sent over the binder, so the enum itself never
            // crosses it.
            return aiLifeService.isTrustItem(type.getType(), deviceId);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "isTrustItem exception");
        }
        return false;
    }

    /**
     * 要求设备删除用户公钥
     *
     * @param deviceId 设备id
     * @param userId   用户id
     * @param callback 结果回调
     */
    public void notifyDeviceDeleteUserPublicKey(String deviceId, String userId, BaseCallback<String> callback) {
        // This method logs through the overload without the leading boolean flag, unlike most
        // others here.
        if (callback == null) {
            Log.warn(TAG, "notifyDeviceDeleteUserPublicKey, callback is null");
            return;
        }
        // Both deviceId and userId use bound 40 here; either failing yields -4 with message
        // "invalid param".
        if (!StringUtil.checkParamIsLegal(deviceId, 40) || !StringUtil
            .checkParamIsLegal(userId, 40)) {
            Log.warn(TAG, "notifyDeviceDeleteUserPublicKey, invalid param");
            callback.onResult(-4, "invalid param", "");
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(TAG, "notifyDeviceDeleteUserPublicKey, aiLifeService is null");
            // A missing binder is reported as -1 with the message "service not ready".
            callback.onResult(-1, "service not ready", "");
            return;
        }
        try {
            // The remote result is relayed with code, message and data; the deviceId argument of
            // the stub is ignored.
            aiLifeService.notifyDeviceDeleteUserPublicKey(deviceId, userId, new ICommCallback.Stub() {
                @Override
                public void onResult(String deviceId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        } catch (RemoteException e) {
            Log.error(TAG, "notifyDeviceDeleteUserPublicKey exception");
            // The RemoteException path is logged at error level before the callback receives -1.
            callback.onResult(-1, "notifyDeviceDeleteUserPublicKey, exception", "");
        }
    }

    /**
     * 开启指定设备的安全服务
     *
     * @param deviceId 设备id
     * @param serviceType   服务类型
     * @param callback 开启指定设备的安全服务结果
     */
    public void openSecurityService(String deviceId, String serviceType, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "openSecurityService callback is null");
            return;
        }
        // serviceType must pass bound 8 and contain only digits, so "12" passes while "1a" or "-1"
        // are rejected with -4.
        if (!StringUtil.checkParamIsLegal(deviceId, 40) || !StringUtil
            .checkParamIsLegal(serviceType, 8) || !TextUtils.isDigitsOnly(serviceType)) {
            Log.warn(true, TAG, "openSecurityService params is invalid");
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "openSecurityService, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            // Results are forwarded to a RequestCallback, which takes only code and message, so
            // any data string from the remote side is discarded.
            aiLifeService.openSecurityService(deviceId, serviceType, new ICommCallback.Stub() {
                @Override
                public void onResult(String deviceId, int code, String msg, String data) {
                    callback.onResult(code, msg);
                }
            });
        } catch (RemoteException e) {
            // A RemoteException is reported as -1 without a log entry, unlike
            // notifyDeviceDeleteUserPublicKey.
            callback.onResult(-1, "openSecurityService exception");
        }
    }

    /**
     * hilinkid数据敏感保护
     *
     * @param deviceId         设备id
     * @param userId           用户id
     * @param callback         hilinkid数据敏感保护结果回调
     */
    public void openSensitiveProtected(String deviceId, String userId, BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "openSensitiveProtected callback is null");
            return;
        }
        // userId here uses bound 8 plus a digits-only check, stricter than the bound 40 used for
        // userId in requestAuthorization and notifyDeviceDeleteUserPublicKey.
        if (!StringUtil.checkParamIsLegal(deviceId, 40) || !StringUtil
            .checkParamIsLegal(userId, 8) || !TextUtils.isDigitsOnly(userId)) {
            Log.warn(true, TAG, "openSensitiveProtected params is invalid");
            callback.onResult(-4, "invalid params", "");
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "openSensitiveProtected, aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null", "");
            return;
        }
        try {
            // The stub passes code, message and data through unchanged, dropping only the echoed
            // deviceId.
            aiLifeService.openSensitiveProtected(deviceId, userId, new ICommCallback.Stub() {
                @Override
                public void onResult(String deviceId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        } catch (RemoteException e) {
            callback.onResult(-1, "openSensitiveProtected exception", "");
        }
    }

    /**
     * 开启信任圈(未开启信任圈之前)、开启指定设备的信任设备
     *
     * @param requestCallback 开启结果回调
     */
    public void openTrustCircle(RequestCallback requestCallback) {
        // The callback is the only input, so after the null check the binder lookup is the only
        // remaining precondition.
        if (requestCallback == null) {
            Log.warn(true, TAG, "openTrustCircle callback is null");
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "openTrustCircle, aiLifeService is null");
            requestCallback.onResult(-1, "aiLifeService is null");
            return;
        }
        try {
            aiLifeService.openTrustCircle(new ICommCallback.Stub() {
                @Override
                public void onResult(String deviceId, int code, String msg, String data) {
                    // Only code and message reach the caller; the deviceId and data arguments of
                    // the remote callback are dropped.
                    requestCallback.onResult(code, msg);
                }
            });
        } catch (RemoteException e) {
            requestCallback.onResult(-1, "openTrustCircle exception");
        }
    }


    /**
     * 发起授权请求
     *
     * @param deviceId 设备id
     * @param userId   用户id
     * @param commands 信息
     * @param type     信息类型
     * @param callback 授权结果回调
     */
    public void requestAuthorization(String deviceId, String userId, String commands, String type,
        BaseCallback<String> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "requestAuthorization callback is empty");
            return;
        }
        // Four bounds apply: 40 for deviceId, userId and type, and 256 for commands; any failure
        // gives -4 before the binder is fetched.
        if (!StringUtil.checkParamIsLegal(deviceId, 40) || !StringUtil
            .checkParamIsLegal(userId, 40) || !StringUtil
            .checkParamIsLegal(commands, 256) || !StringUtil
            .checkParamIsLegal(type, 40)) {
            Log.warn(true, TAG, "requestAuthorization invalid parameter");
            callback.onResult(-4, "invalid parameter", "");
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "start requestAuthorization, aiLifeService is null");
            callback.onResult(-1, "aiLifeService not ready", "");
            return;
        }
        try {
            // All four strings are forwarded unchanged, and the remote result reaches the caller
            // with code, message and data.
            aiLifeService.requestAuthorization(deviceId, userId, commands, type, new ICommCallback.Stub() {
                @Override
                public void onResult(String deviceId, int code, String msg, String data) {
                    callback.onResult(code, msg, data);
                }
            });
        } catch (RemoteException e) {
            Log.warn(true, TAG, "requestAuthorization exception");
            // The exception is logged and then reported as -1, so the callback fires exactly once
            // on this path too.
            callback.onResult(-1, "requestAuthorization, exception", "");
        }
    }


    /**
     * 开启指定设备的安全中心服务
     *
     * @param deviceId 设备id
     * @param serviceType   服务类型
     * @param callback 开启指定设备的安全中心服务结果
     */
    public void turnOnSecurityCenterService(String deviceId, String serviceType, RequestCallback callback) {
        if (callback == null) {
            Log.warn(true, TAG, "turnOnSecurityCenterService callback is null");
            return;
        }
        // Validation is the same as in openSecurityService: deviceId with bound 40, serviceType
        // with bound 8 and digits only.
        if (!StringUtil.checkParamIsLegal(deviceId, 40) || !StringUtil
            .checkParamIsLegal(serviceType, 8) || !TextUtils.isDigitsOnly(serviceType)) {
            Log.warn(true, TAG, "turnOnSecurityCenterService params is invalid");
            callback.onResult(-4, "params is invalid, pls check");
            return;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "turnOnSecurityCenterService aiLifeService is null");
            callback.onResult(-1, "aiLifeService is null");
            return;
        }
        // After the binder is known to exist, isServiceSupport(7) must also be true; otherwise -5
        // is reported and the remote method is never invoked.
        if (!AiLifeProxyServiceManager.getInstance().isServiceSupport(7)) {
            Log.warn(true, TAG, "turnOnSecurityCenterService version not match");
            callback.onResult(-5, "service version is not supported");
            return;
        }
        try {
            aiLifeService.turnOnSecurityCenterService(deviceId, serviceType, new ICommCallback.Stub() {
                @Override
                public void onResult(String deviceId, int code, String msg, String data) {
                    // As in openSecurityService, only code and message are passed on to the
                    // RequestCallback.
                    callback.onResult(code, msg);
                }
            });
        } catch (RemoteException e) {
            callback.onResult(-1, "turnOnSecurityCenterService exception");
        }
    }

    /**
     * 更新仿真授权状态
     *
     * @param type 可信设备类型
     * @param bundle 设备id和授权状态的键值对
     * @return 更新结果
     */
    public boolean updateAuthorizedStatus(int type, Bundle bundle) {
        // Only the Bundle reference is checked; its keys and values, and the int type, go to the
        // service uninspected.
        if (bundle == null) {
            Log.warn(true, TAG, "updateAuthorizedStatus Bundle is null");
            return false;
        }
        IAiLifeCoreService aiLifeService = AiLifeProxyServiceManager.getInstance().getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "turnOnSecurityCenterService aiLifeService is null");
            return false;
        }
        // A false from isServiceSupport(18) returns false, the same value as a refused update or a
        // RemoteException.
        if (!AiLifeProxyServiceManager.getInstance()
            .isServiceSupport(18)) {
            Log.warn(true, TAG, "turnOnSecurityCenterService version not match");
            return false;
        }
        try {
            // The remote boolean is returned directly; the final false below is reached only after
            // a RemoteException.
            return aiLifeService.updateAuthorizedStatus(type, bundle);
        } catch (RemoteException e) {
            Log.error(true, TAG, "turnOnSecurityCenterService exception");
        }
        return false;
    }

}
