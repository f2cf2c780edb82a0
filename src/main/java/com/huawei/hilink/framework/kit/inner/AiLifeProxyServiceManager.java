/*
 * Keeps one process-wide binding to a remote core service, choosing between the HiLink framework
 * package and the app's own package by feature bits, and reports each outcome to a BaseCallback.
 * init calls bindService, which binds through bindTargetService; the inner connection then reads
 * the service version, registers the client, may ask the service whether it is available, and ends
 * in checkVersion, which compares that version with client version 25 and turns the comparison
 * into a result code. The binder, version, context, feature, bind flag and destroy time are fields
 * shared by the event, privacy and close methods. close sends a registration with action 1,
 * unbinds and stamps sDestroyTime, so that a following bind waits out the rest of a 1000 ms gap.
 */
package com.huawei.hilink.framework.kit.inner;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hilink.framework.aidl.IAiLifeCoreService;
import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.EventListener;
import com.huawei.hilink.framework.kit.entity.ClientInfoEntity;
import com.huawei.hilink.framework.kit.log.Log;
import com.huawei.hilink.framework.kit.log.LogInterface;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.hilink.framework.kit.utils.PackageUtil;
import com.huawei.hilink.framework.kit.utils.StringUtil;

import java.util.List;

/**
 * 服务桥接类
 */
public class AiLifeProxyServiceManager {
    public static final String TAG = "AiLifeProxy";

    public static final String SERVICE_VERSION_NOT_SUPPORT = "service version is not supported";

    public static final String CALLBACK_PARAMS_INVALID = "params is invalid, pls check";

    /**
     * 单例对象
     */
    public static AiLifeProxyServiceManager sServiceManager = new AiLifeProxyServiceManager();

    /**
     * Set only on the full bind path of bindService; close, bindTargetService and getClientInfo
     * return early while it is still null.
     */
    public Context mContext;

    /**
     * Null until onServiceConnected succeeds, and cleared by onServiceDisconnected and close;
     * bindService treats a non-null value as already bound and skips binding.
     */
    public volatile IAiLifeCoreService mIaiLifeService;

    /**
     * Bit flags tested by isMatchFlag: bit 1 tries the HiLink package and bit 2 tries the own
     * package. The default 1907 has both bits set (1907 & 3 == 3).
     */
    public int mFeature = 1907;

    /**
     * One connection object is reused for every bind and unbind, so the unbindService call in
     * close matches the earlier bindService call.
     */
    public AiLifeServiceConnection mConnection = new AiLifeServiceConnection();

    public static final String AILIFE_CORE_SERVICE_NAME = "com.huawei.hilink.framework.aidl.AiLifeCoreService";

    public static final String AILIFE_PACKAGE_NAME = "com.huawei.smarthome";

    public static final String AILIFE_PACKAGE_GP_NAME = "com.starlight.ailife";

    public static final String HILINK_SERVICE_PACKAGE_NAME = "com.huawei.hilink.framework";

    /**
     * 上次销毁service时间
     */
    public static long sDestroyTime = 0L;

    /**
     * 销毁后需等待1s再次绑定
     */
    public static final long DESTROY_WAITING_TIME = 1000L;

    /**
     * service binder版本,默认是无效的
     */
    public int mServiceVersion = -1;

    /**
     * Raised just before bindService and then replaced by the bind result; onServiceConnected
     * closes any connection that arrives while it is false.
     */
    public boolean mIsBindService = false;

    /**
     * Passed with every registerClient call; results coming back through it are ignored.
     */
    public ICommCallback mClientBinder = new ICommCallback.Stub() {
        @Override
        public void onResult(String requestId, int resultCode, String resultMsg, String resultJson) {
        }
    };

    /**
     * 获取单例对象
     *
     * @return AiLifeProxyServiceManager
     */
    public static AiLifeProxyServiceManager getInstance() {
        return sServiceManager;
    }

    public class AiLifeServiceConnection implements ServiceConnection {
        /**
         * Callback of the last bindService that got as far as setCallback; onResponse,
         * checkVersion and the rebind in onBindingDied all report to it.
         */
        public BaseCallback<Object> mCallback;

        private AiLifeServiceConnection() {
        }

        private void setCallback(BaseCallback<Object> callback) {
            mCallback = callback;
        }

        /**
         * 绑定Service获取IBinder
         *
         * @param name ComponentName
         * @param service IBinder
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (name == null || service == null) {
                Log.error(true, TAG, "onServiceConnected parameter is null");
                onResponse(-1, "componentName or service is null", "");
                return;
            }
            Log.info(true, TAG, "onServiceConnected:" + name);
            mIaiLifeService = IAiLifeCoreService.Stub.asInterface(service);
            if (mIaiLifeService == null) {
                Log.warn(true, TAG, "onServiceConnected, service is null");
                onResponse(-1, "invalid service", "");
                return;
            }
            // A connection that completes after close has cleared the flag is closed again rather
            // than used.
            if (!mIsBindService) {
                Log.warn(true, TAG, "onServiceConnected, service has been close");
                close();
                return;
            }
            // Reset first so that a failed getVersion leaves -1, which makes isServiceSupport
            // false for any positive level and makes checkVersion report a service upgrade.
            mServiceVersion = -1;
            try {
                mServiceVersion = mIaiLifeService.getVersion();
            } catch (RemoteException e) {
                Log.error(true, TAG, "RemoteException: getVersion failed, service need upgrade");
                onResponse(2, "service need upgrade", "");
                return;
            }

            // 版本号为0表示客户端无权限
            if (mServiceVersion == 0) {
                Log.warn(true, TAG, "client no permission");
                close();
                onResponse(-2, "client no permission", "");
                return;
            }

            Log.info(true, TAG, "client version:", 25, "service version:",
                mServiceVersion);
            // Action 0 is sent on connect; registerClient silently skips services below version 7.
            registerClient(0);
            checkServiceAvailable(name);
        }

        /**
         * When isNeedCheckServiceAvailable holds, the final result arrives later from the remote
         * callback: a nonzero code is forwarded unchanged and zero moves on to checkVersion.
         * Otherwise checkVersion runs at once.
         */
        private void checkServiceAvailable(ComponentName name) {
            if (name != null
                && isNeedCheckServiceAvailable(mContext, name.getPackageName())) {
                IAiLifeCoreService aiLifeService = getAiLifeServiceBinder();
                if (aiLifeService == null) {
                    Log.warn(true, TAG, "checkServiceAvailable aiLifeService is null");
                    return;
                }
                try {
                    aiLifeService.checkAiLifeServiceAvailable(new ICommCallback.Stub() {
                        @Override
                        public void onResult(String taskId, int resultCode, String resultMsg,
                            String resultJson) {
                            if (resultCode != 0) {
                                onResponse(resultCode, resultMsg, resultJson);
                                return;
                            }
                            checkVersion(mCallback);
                        }
                    });
                } catch (RemoteException e) {
                    Log.error(true, TAG, "RemoteException: checkAiLifeServiceAvailable failed, service need upgrade");
                    onResponse(2, "service need upgrade", "");
                }
                // Returns here so checkVersion is not also called directly and the callback is not
                // answered twice.
                return;
            }
            checkVersion(mCallback);
        }

        /**
         * Results are dropped when no callback has been set.
         */
        private void onResponse(int resultCode, String resultMsg, String resultJson) {
            if (mCallback != null) {
                mCallback.onResult(resultCode, resultMsg, resultJson);
            }
        }

        /**
         * 解绑Service
         *
         * @param name ComponentName
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.info(true, TAG, "onServiceDisconnected, wait reconnected");
            // Only the binder is cleared; context, feature, bind flag and callback remain, so a
            // reconnect by the system runs onServiceConnected again with the same state.
            mIaiLifeService = null;
        }

        /**
         * 死亡回调
         *
         * @param name ComponentName
         */
        @Override
        public void onBindingDied(ComponentName name) {
            Log.info(true, TAG, "onBindingDied, need rebind");
            // close nulls the binder, so the rebind takes the full bind path with the saved
            // context, feature and callback; because close stamps sDestroyTime on a successful
            // unbind, that rebind first sleeps about 1000 ms on this thread.
            close();
            bindService(mContext, mFeature, mCallback);
        }

        /**
         * 绑定Service 返回空IBinder
         *
         * @param name ComponentName
         */
        @Override
        public void onNullBinding(ComponentName name) {
            // Nothing is reported to the callback in this case.
            Log.info(true, TAG, "onNullBinding, IBinder unavailable");
        }
    }

    /**
     * 绑定Service
     *
     * @param context context
     * @param feature 功能标志位
     * @param logInterface 日志实现
     * @param callback 回调
     */
    public void init(Context context, int feature, LogInterface logInterface,
        BaseCallback<Object> callback) {
        // The log implementation is replaced only when one is given; otherwise the current one
        // stays.
        if (logInterface != null) {
            Log.setLogImpl(logInterface);
            Log.info(true, TAG, "set log to kit success");
        }
        bindService(context, feature, callback);
    }

    private void bindService(Context context, int feature, BaseCallback<Object> callback) {
        if (context == null || callback == null) {
            Log.error(true, TAG, " context or callback is null");
            return;
        }
        // When already bound, nothing is rebound: a changed feature is re-registered with action
        // 2, and the result comes straight from checkVersion on the stored version. mContext is
        // not updated on this path.
        if (mIaiLifeService != null) {
            Log.info(true, TAG, " bindService, already bind, oldFeature:", mFeature,
                ", newFeature:", feature);
            if (feature != mFeature) {
                mFeature = feature;
                registerClient(2);
            }
            checkVersion(callback);
            return;
        }
        mContext = context;
        mFeature = feature;

        // Example: a close 300 ms ago gives 300, so the thread sleeps 700 ms. A negative value or
        // one of 1000 or more causes no wait; with the initial 0 this is normally the time since
        // boot.
        long destroyedTime = SystemClock.elapsedRealtime() - sDestroyTime;
        Log.debug(true, TAG, "destroyedTime: " + destroyedTime);

        // 销毁后需等待1s再次绑定
        if (destroyedTime >= 0 && destroyedTime < DESTROY_WAITING_TIME) {
            SystemClock.sleep(DESTROY_WAITING_TIME - destroyedTime);
        }
        // Set before binding so that onServiceConnected reports to this caller.
        mConnection.setCallback(callback);
        // 标志位1：优先绑定HiLink服务
        if (isMatchFlag(feature, 1)) {
            if (PackageUtil.isHiLinkServiceInstalled(context)
                && bindTargetService(HILINK_SERVICE_PACKAGE_NAME)) {
                return;
            }
            Log.warn(true, TAG, " HiLink service invalid");
        }
        // 标志位2：绑定本应用内的服务
        if (isMatchFlag(feature, 2)) {
            if (bindTargetService(context.getPackageName())) {
                return;
            }
            Log.warn(true, TAG, " local service invalid");
        }
        // Also reached when neither bit is set, for example with feature 0.
        callback.onResult(-1, "local and remote service both invalid", "");
    }

    private boolean isMatchFlag(int flag, int matchFlag) {
        // Example: isMatchFlag(1907, 2) computes 1907 & 2 = 2, which equals 2, so it returns true.
        // isMatchFlag(4, 2) gives 0 and returns false.
        return (flag & matchFlag) == matchFlag;
    }

    private boolean bindTargetService(String packageName) {
        if (mContext == null || TextUtils.isEmpty(packageName)) {
            Log.debug(true, TAG, "bindTargetService invalid parameter");
            return false;
        }
        try {
            Intent intent = new Intent();
            // The same service class name is targeted in whichever package is passed, as an
            // explicit component.
            intent.setClassName(packageName, AILIFE_CORE_SERVICE_NAME);
            // The service receives the current feature bits and client version 25 as extras.
            intent.putExtra("flag", mFeature);
            intent.putExtra("clientVersion", 25);
            mIsBindService = true;
            boolean result = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            Log.info(true, TAG, "bindService " + packageName + " result : " + result);
            mIsBindService = result;
            return result;
        } catch (SecurityException ex) {
            Log.error(true, TAG, "bind service meet exception");
            return false;
        }
    }

    /**
     * Mapping: version 25 gives code 0, any higher version gives 1 (the client must upgrade), and
     * anything lower, including the unset -1, gives 2. Example: a service version of 30 yields 1.
     */
    private void checkVersion(BaseCallback<Object> callback) {
        if (callback == null) {
            return;
        }
        // 客户端版本为25
        if (mServiceVersion == 25) {
            callback.onResult(0, "bind service success", "");
        } else if (mServiceVersion > 25) {
            Log.warn(true, TAG, "client need upgrade");
            callback.onResult(1, "client need upgrade", "");
        } else {
            Log.warn(true, TAG, "service need upgrade");
            callback.onResult(2, "service need upgrade", "");
        }
    }

    /**
     * 关闭BindService，代表流程结束
     */
    public void close() {
        // Cleared first so that a connection still in flight closes itself even when the early
        // return below is taken.
        mIsBindService = false;
        // With no context nothing is unregistered or unbound, and sDestroyTime stays unchanged.
        if (mContext == null) {
            Log.warn(true, TAG, "close, context is null");
            return;
        }
        if (mIaiLifeService == null) {
            Log.warn(true, TAG, "close, service is null");
        } else {
            // Action 1 is sent before the binder is cleared, because registerClient reads it
            // through getAiLifeServiceBinder.
            registerClient(1);
        }
        // Cleared before unbinding so that the next bindService takes the full bind path.
        mIaiLifeService = null;
        try {
            mContext.unbindService(mConnection);
            // Stamped only after a successful unbind; when unbindService throws
            // IllegalArgumentException, no wait is imposed on the next bind.
            sDestroyTime = SystemClock.elapsedRealtime();
            Log.info(true, TAG, "close, unbind service");
        } catch (IllegalArgumentException e) {
            Log.error(true, TAG, "close, unbindService Exception");
        }
    }

    /**
     * 向core服务注册用户信息
     */
    private void registerClient(int action) {
        Log.info(true, TAG, "registerClient action:", action);
        IAiLifeCoreService aiLifeService = getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "registerClient aiLifeService is null");
            return;
        }
        // Requires service version 7 or higher, so nothing is sent while the version is still -1.
        if (!isServiceSupport(7)) {
            Log.warn(true, TAG, "registerClient version not match");
            return;
        }
        try {
            aiLifeService.registerClient(getClientInfo(action), mClientBinder);
        } catch (RemoteException ex) {
            Log.error(true, TAG, "registerClient exception");
        }
    }

    private String getClientInfo(int action) {
        if (mContext == null) {
            return "";
        }
        // 版本8以下的服务只接受进程名
        if (mServiceVersion < 8) {
            return PackageUtil.getProcessName(mContext);
        }

        ClientInfoEntity entity = new ClientInfoEntity();
        entity.setVersion(25);
        entity.setFlag(mFeature);
        entity.setAction(action);
        return JsonUtil.toJsonString(entity);
    }

    /**
     * 返回绑定的服务binder
     *
     * @return 服务binder，未连接服务时为null
     */
    public IAiLifeCoreService getAiLifeServiceBinder() {
        return mIaiLifeService;
    }

    /**
     * 判断当前版本是否支持apiVersion功能
     *
     * @param version 当前功能级别
     * @return true支持/false不支持
     */
    public boolean isServiceSupport(int version) {
        // Example: isServiceSupport(8) is true for service versions 8 and above and false while
        // the version is still -1.
        return version <= mServiceVersion;
    }

    /**
     * 订阅事件
     *
     * @param name 事件名称
     * @param subIdList 设备id列表
     * @param listener 订阅回调
     */
    public void registerEventCallback(String name, List<String> subIdList, EventListener listener) {
        // The name must pass StringUtil's check with a limit of 128, the list must be non-empty
        // and the listener non-null; a failure is only logged and no one is told.
        if (!StringUtil.checkParamIsLegal(name, 128) || subIdList == null
            || subIdList.isEmpty() || listener == null) {
            Log.warn(true, TAG, "register params is invalid");
            return;
        }
        try {
            IAiLifeCoreService binder = getAiLifeServiceBinder();
            if (binder == null) {
                Log.warn(true, TAG, "registerEventCallback, serviceBinder is null");
                return;
            }
            // The listener is handed straight to the remote service, which delivers events through
            // it.
            binder.registerEventCallback(name, subIdList, listener);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "registerEventCallback RemoteException");
        }
    }

    /**
     * 取消订阅
     *
     * @param name 事件名称
     * @param subIdList 设备id列表
     */
    public void unregisterEventCallback(String name, List<String> subIdList) {
        if (!StringUtil.checkParamIsLegal(name, 128) || subIdList == null || subIdList.isEmpty()) {
            Log.warn(true, TAG, "unregister params is invalid");
            return;
        }
        try {
            IAiLifeCoreService binder = getAiLifeServiceBinder();
            if (binder == null) {
                Log.warn(true, TAG, "unregisterEventCallback, serviceBinder is null");
                return;
            }
            binder.unregisterEventCallback(name, subIdList);
        } catch (RemoteException e) {
            Log.warn(true, TAG, "unregisterEventCallback RemoteException");
        }
    }

    /**
     * 启动隐私签署
     *
     * @param callback 回调
     */
    public void startSignPrivacy(final BaseCallback<Object> callback) {
        if (callback == null) {
            Log.warn(true, TAG, "startSignPrivacy callback is null");
            return;
        }

        // The version check runs before the binder check, so an old or unknown service gets -5
        // even when unbound. A missing binder or a RemoteException gives -1.
        if (!isServiceSupport(8)) {
            Log.warn(true, TAG, "startSignPrivacy version not match");
            callback.onResult(-5, "version is not support", null);
            return;
        }

        IAiLifeCoreService aiLifeService = getAiLifeServiceBinder();
        if (aiLifeService == null) {
            Log.warn(true, TAG, "startSignPrivacy, aiLifeService is null");
            callback.onResult(-1, "onFailure", "");
            return;
        }
        try {
            aiLifeService.startSignPrivacy(new ICommCallback.Stub() {
                @Override
                public void onResult(String taskId, int resultCode, String resultMsg, String resultJson) {
                    // The remote taskId is dropped; only the code, message and JSON are passed on.
                    callback.onResult(resultCode, resultMsg, resultJson);
                }
            });
        } catch (RemoteException ex) {
            Log.warn(true, TAG, "startSignPrivacy RemoteException exception");
            callback.onResult(-1, "onFailure", "");
        }
    }

    /**
     * Returns true only when a context is present, the own package is neither of the two package
     * names checked below, and the service version is at least 8.
     */
    private boolean isNeedCheckServiceAvailable(Context context, String servicePackageName) {
        if (context == null) {
            return false;
        }
        if (TextUtils.equals(AILIFE_PACKAGE_NAME, context.getPackageName())) {
            // 本应用即AiLife，不需要检查AiLife是否可用
            return false;
        }

        if (TextUtils.equals(AILIFE_PACKAGE_GP_NAME, context.getPackageName())) {
            // 本应用即AiLife，不需要检查AiLife是否可用
            return false;
        }

        if (!isServiceSupport(8)) {
            // 远端不支持AIDL接口，不需要检查AiLife是否可用
            return false;
        }
        return true;
    }
}
