/*
 * Sets up the AiLife core SDK once in the main process and keeps one AiLifeProxy client bound,
 * rebuilding it with flag 1906 when the bind callback reports result 1 or 2 and that flag is not
 * already in use. init builds the SDK configuration and calls initClient, which creates the proxy
 * on a background thread under LOCK. The proxy reports through bindCallback, which turns each
 * outcome into a message for a main-looper handler. Message 999 publishes the bound proxy, 1000
 * releases it, and 1001 releases it and starts a new client with the flag carried in the message.
 * The proxy and serviceFlag are shared across those threads and mirrored into AppContextHelper and
 * RouterPluginManager.
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.log.LogInterface;
import com.huawei.iotplatform.appcommon.base.openapi.CommonConfig;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.openapi.AiLifeCoreManager;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.common.db.DataBaseCacheUtil;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;

import java.util.List;

public class AiLifeCoreServiceAdapter {
    /**
     * Held while a background task checks for and creates the proxy, so racing initClient calls
     * build at most one AiLifeProxy.
     */
    public static final Object LOCK = new Object();
    /**
     * Both static names point to the same single adapter object, which getAdapter also returns.
     */
    public static final AiLifeCoreServiceAdapter INSTANCE = new AiLifeCoreServiceAdapter();
    public static final AiLifeCoreServiceAdapter instance = INSTANCE;

    public static AiLifeCoreServiceAdapter getAdapter() {
        return INSTANCE;
    }
    /**
     * Bound to the main looper, so every 999, 1000 and 1001 message, and so each proxy release and
     * rebuild, runs on the main thread whichever thread sent it.
     */
    public Handler handler = new ServiceMessageHandler(this, Looper.getMainLooper());
    public Context appContext = null;

    /**
     * Written on a background thread in initClient and read and cleared on the main thread, hence
     * volatile; null means no client is held.
     */
    public volatile AiLifeProxy proxy = null;

    /**
     * Flag the current proxy was created with, or -1 when none is held; bindCallback compares it
     * with 1906 so it never switches to the flag already in use.
     */
    public volatile int serviceFlag = -1;

    public LogInterface logInterface = new ServiceLogger();
    /**
     * Maps each bind result to a handler message: -1 releases the proxy, 0 publishes it, 1 or 2
     * switch to flag 1906 (or publish as is when already on 1906), and any other code is ignored.
     */
    public BaseCallback<Object> bindCallback = new BaseCallback<Object>() {
        @Override
        public void onResult(int resultCode, String msg, Object data) {
            Log.info(true, "AiLifeCoreServiceAdapter", "AiLife core service bind result:", Integer.valueOf(resultCode));
            if (resultCode == -1) {
                // Removing pending copies before sending keeps at most one queued message of each
                // kind, so repeated results cause a single release or publish.
                AiLifeCoreServiceAdapter.this.handler.removeMessages(1000);
                AiLifeCoreServiceAdapter.this.handler.sendEmptyMessage(1000);
            } else if (resultCode != 0) {
                if (resultCode != 1 && resultCode != 2) {
                    return;
                }
                if (AiLifeCoreServiceAdapter.this.serviceFlag == 1906) {
                    Log.warn(true, "AiLifeCoreServiceAdapter", "local client and service version must be same, please check");
                    AiLifeCoreServiceAdapter.this.handler.removeMessages(999);
                    AiLifeCoreServiceAdapter.this.handler.sendEmptyMessage(999);
                    return;
                }
                CoapIpHelper.reset();
                AiLifeCoreServiceAdapter.this.switchLocalService();
            } else {
                AiLifeCoreServiceAdapter.this.handler.removeMessages(999);
                AiLifeCoreServiceAdapter.this.handler.sendEmptyMessage(999);
            }
        }
    };

    /**
     * Receives the adapter through its constructor and checks it and the message for null before
     * acting.
     */
    public static class ServiceMessageHandler extends WeakHandler<AiLifeCoreServiceAdapter> {
        public ServiceMessageHandler(AiLifeCoreServiceAdapter aiLifeCoreServiceAdapter, Looper looper) {
            super(aiLifeCoreServiceAdapter, looper);
        }

        @Override
        public void handleMessage(AiLifeCoreServiceAdapter aiLifeCoreServiceAdapter, Message message) {
            if (message != null && aiLifeCoreServiceAdapter != null) {
                int what = message.what;
                if (what != 999) {
                    if (what == 1000) {
                        // Message 1000 only releases the client and starts no other.
                        AiLifeCoreServiceAdapter.releaseProxy(aiLifeCoreServiceAdapter);
                    } else if (what == 1001) {
                        // Release comes first because initClient keeps an existing proxy and only
                        // logs a warning, so the new flag would never take effect otherwise.
                        AiLifeCoreServiceAdapter.releaseProxy(aiLifeCoreServiceAdapter);
                        Object obj = message.obj;
                        // A message whose obj is not an Integer releases the client without
                        // starting another; switchLocalService always sends 1906 boxed.
                        if (obj instanceof Integer) {
                            aiLifeCoreServiceAdapter.initClient(((Integer) obj).intValue());
                        }
                    }
                } else {
                    // Bind success path: shares the proxy, registers for MQTT events, zeroes the
                    // recorded background time, runs the follow-up bind task off the main thread
                    // and announces the bind with serviceFlag as JSON, so flag 1906 sends the text
                    // 1906.
                    AppContextHelper.aiLifeProxy = aiLifeCoreServiceAdapter.proxy;
                    MqttEventReceiver.register();
                    BackgroundResumeManager.getInstance().record.time = 0L;
                    BackgroundTaskExecutor.execute(new ProxyBindTask(this));
                    EventBus.dispatch(new EventBus.Event2("ailife_proxy_bind_success"));
                    CoapIpHelper.sendEvent("ailife_proxy_bind_success", "eventBusType", JSON.toJSONString(Integer.valueOf(aiLifeCoreServiceAdapter.serviceFlag)));
                }
            }
        }
    }

    /**
     * Returns false without touching the SDK when the context is null, the process is not the main
     * one, the application context is null, no region is set or privacy consent is missing,
     * checked in that order.
     */
    public boolean init(Context context) {
        String cdn;
        String domain;
        Log.info(true, "AiLifeCoreServiceAdapter", "init");
        if (context == null) {
            return false;
        }
        if (!DataBaseCacheUtil.isMainProcess()) {
            Log.info(true, "AiLifeCoreServiceAdapter", "init, not main process");
            return false;
        }
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext;
        if (applicationContext == null) {
            Log.warn(true, "AiLifeCoreServiceAdapter", "initService invalid context");
            Log.warn(true, "AiLifeCoreServiceAdapter", "initService fail");
            return false;
        }
        // With host index 0 the CDN comes from the drcn domain property; with any other index the
        // cloud URL serves as both CDN and domain.
        int hostIndex = IotHostManager.getInstance().getHostIndex();
        String cloudUrl = IotHostManager.getInstance().getCloudUrl();
        if (hostIndex == 0) {
            cdn = DomainConfig.getInstance().getProperty("domain_ailife_smarthome_drcn");
        } else {
            cdn = cloudUrl;
        }
        // An invalid domain or CDN becomes an empty string and init goes on, unlike an empty
        // region, which aborts it.
        if (ViewHelper.isValidUrl(cloudUrl)) {
            domain = cloudUrl;
        } else {
            Log.warn(true, "AiLifeCoreServiceAdapter", "initService invalid domain");
            domain = "";
        }
        if (!ViewHelper.isValidUrl(cdn)) {
            Log.warn(true, "AiLifeCoreServiceAdapter", "initService invalid cdn");
            cdn = "";
        }
        if (TextUtils.isEmpty(CustCommUtil.getRegion())) {
            Log.warn(true, "AiLifeCoreServiceAdapter", "initService invalid region");
            Log.warn(true, "AiLifeCoreServiceAdapter", "initService fail");
            return false;
        }
        String language = LanguageUtil.getCurrentLanguage();
        Log.info(true, "AiLifeCoreServiceAdapter", "initService currentLanguage is ", language);
        if (!PrivacySignManager.getInstance().isPrivacyAllowed()) {
            Log.warn(true, "AiLifeCoreServiceAdapter", "initService not agree");
            Log.warn(true, "AiLifeCoreServiceAdapter", "initService fail");
            return false;
        }
        // The phone account id is set on HwIotSdk before the core manager is initialized with this
        // config; callbacks and the sign-in event listener are attached after init, and the client
        // starts last.
        CommonConfig build = new CommonConfig.Builder().domain(domain).localMainHelp(DeviceConfigManager.getLocalConfigFileName()).cdn(cdn).branch(IotHostManager.getBranchVersion()).directory(IotHostManager.getInstance().getEnvironmentList()).language(language).region(CustCommUtil.getRegion()).build();
        String iotServerVersion = String.valueOf(CustCommUtil.iotServerVersion);
        HwIotSdk.setPhoneAccountId(NetworkStatusManager.getPhoneAccountId());
        AiLifeCoreManager.getInstance().init(applicationContext, CoreServiceCallbackBridge.INSTANCE.accountPresenter, iotServerVersion, build);
        AiLifeCoreManager.getInstance().setServiceStatusCallback(CoreServiceCallbackBridge.INSTANCE.errorCallback);
        AiLifeCoreManager.getInstance().setEventCollector(CoreServiceCallbackBridge.INSTANCE.eventCollector);
        EventBus.register(CoreServiceCallbackBridge.INSTANCE.eventListener, 2, "hms_get_sign_in_result_suc");
        Log.info(true, "AiLifeCoreServiceAdapter", "initService success");
        // Binding finishes asynchronously through bindCallback, so true here only means setup was
        // issued.
        initClient(1906);
        return true;
    }

    /**
     * Does nothing when the flag is already 1906; otherwise the main-looper handler releases the
     * current proxy and rebuilds it with 1906, e.g. after a bind result of 2 under another flag.
     */
    public void switchLocalService() {
        if (this.serviceFlag == 1906) {
            Log.info(true, "AiLifeCoreServiceAdapter", "switchLocalService, same flag, not switch");
            return;
        }
        Log.info(true, "AiLifeCoreServiceAdapter", "switchLocalService ...");
        this.handler.removeMessages(1001);
        this.handler.obtainMessage(1001, 1906).sendToTarget();
    }

    /**
     * Returns quietly before init has stored an application context, and leaves an existing proxy
     * in place with a warning.
     */
    public final void initClient(int flag) {
        if (this.appContext == null) {
            return;
        }
        if (this.proxy != null) {
            Log.warn(true, "AiLifeCoreServiceAdapter", "initClient proxy is not null");
        } else {
            BackgroundTaskExecutor.executeWithPriority(new BaseTask2() {
                @Override
                public String getIdentify() {
                    return "SmartHomeApp_initClient";
                }

                @Override
                public void doRun() {
                    // Proxy is checked again under LOCK because several tasks may be queued before
                    // any creates it; only the first one builds a proxy.
                    synchronized (AiLifeCoreServiceAdapter.LOCK) {
                        if (AiLifeCoreServiceAdapter.this.proxy == null) {
                            Log.info(true, "AiLifeCoreServiceAdapter", "initClient proxy init ...");
                            // The flag is stored, and copied to RouterPluginManager, before the
                            // proxy is built, so bindCallback compares against the flag of this
                            // attempt.
                            AiLifeCoreServiceAdapter.this.serviceFlag = flag;
                            RouterPluginManager.getInstance().serviceFlag = AiLifeCoreServiceAdapter.this.serviceFlag;
                            AiLifeCoreServiceAdapter aiLifeCoreServiceAdapter = AiLifeCoreServiceAdapter.this;
                            aiLifeCoreServiceAdapter.proxy = new AiLifeProxy(aiLifeCoreServiceAdapter.appContext, flag, AiLifeCoreServiceAdapter.this.logInterface, AiLifeCoreServiceAdapter.this.bindCallback);
                        }
                    }
                }
            }, Priority.HIGH);
        }
    }

    /**
     * Clears the records of the installed plugins (their installed rows in the plugin table), as an
     * environment or cloud switch asks before the processes restart. The plugins' cloud rows stay.
     */
    public void clearInstallStateCache() {
        PluginInfoTableManager manager = PluginInfoTableManager.getInstance();
        List<PluginInfoTable> installedInfos = manager.getAllInstalledInfo();
        // A null list means nothing to clear; entries that are null or lack a product id are
        // skipped but still counted in the logged size.
        if (installedInfos == null) {
            return;
        }
        for (PluginInfoTable installedInfo : installedInfos) {
            if (installedInfo != null && !TextUtils.isEmpty(installedInfo.getProductId())) {
                manager.deleteInstalledInfo(installedInfo.getProductId());
            }
        }
        Log.info(true, "AiLifeCoreServiceAdapter", "clearInstallStateCache count = ", Integer.valueOf(installedInfos.size()));
    }

    /**
     * Runs from the main-looper handler; resets the flag to -1 and clears both shared proxy
     * references even when no proxy was held.
     */
    public static void releaseProxy(AiLifeCoreServiceAdapter aiLifeCoreServiceAdapter) {
        if (aiLifeCoreServiceAdapter.proxy != null) {
            aiLifeCoreServiceAdapter.proxy.close();
        }
        aiLifeCoreServiceAdapter.proxy = null;
        aiLifeCoreServiceAdapter.serviceFlag = -1;
        RouterPluginManager.getInstance().serviceFlag = aiLifeCoreServiceAdapter.serviceFlag;
        AppContextHelper.aiLifeProxy = null;
    }
}
