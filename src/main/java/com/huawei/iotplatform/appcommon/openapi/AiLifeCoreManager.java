/*
 * Singleton facade that apps call to set up the SDK, run account login through a pluggable
 * AccountPresenter, drive privacy-agreement signing and wipe account data. init stores the
 * presenter and configures HwIotSdk. The login methods and getCountryCode depend on that
 * presenter, and until init supplies one they answer with an error or an empty result. The agree,
 * reject and cancel methods hand their work to PrivacySignManager by posting tasks to its handler.
 * They record the agreed flag in ConfigManager straight away, without waiting for the posted task
 * to run.
 */
package com.huawei.iotplatform.appcommon.openapi;

import android.content.Context;

import cafebabe.AgreeTask;
import cafebabe.ConfigManager;
import cafebabe.DefaultAgreeTask;
import cafebabe.EventReporter;
import cafebabe.HomeManager;
import cafebabe.PrivacySignManager;
import cafebabe.RejectTask;
import cafebabe.SecurityMsgDispatcher;

import com.huawei.iotplatform.appcommon.base.openapi.CommonConfig;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.event.EventCollector;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.CollectManager;
import com.huawei.iotplatform.appcommon.openapi.account.AccountInfo;
import com.huawei.iotplatform.appcommon.openapi.account.AccountPresenter;
import com.huawei.iotplatform.appcommon.securitycontrol.openapi.SecurityControlApi;

import java.security.SecureRandom;

public class AiLifeCoreManager {
    private static final String TAG = AiLifeCoreManager.class.getSimpleName();

    /**
     * Created eagerly and returned by getInstance; GdprEnums also reads the country code through
     * it while its own constants are being initialized.
     */
    public static final AiLifeCoreManager INSTANCE = new AiLifeCoreManager();

    /**
     * Kept here for other code to fetch through getServiceStatusCallback; nothing in this class
     * invokes it.
     */
    public BaseCallback<Object> serviceStatusCallback = null;

    /**
     * Supplied by init and null until then; while it is null, the login methods report -1 and
     * getCountryCode returns an empty string.
     */
    public AccountPresenter accountPresenter = null;

    public static AiLifeCoreManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AccountPresenter presenter, String privateKey,
        CommonConfig config) {
        // Without a context nothing is configured, so the presenter, the SDK settings and the
        // phone account id all keep their previous values.
        if (context == null) {
            Log.warn(true, TAG, "init context is null");
            return;
        }
        // The SDK gets the process-wide application context instead of whatever the caller passed,
        // such as an Activity.
        Context appContext = context.getApplicationContext();
        accountPresenter = presenter;
        HwIotSdk.init(appContext, privateKey);
        HwIotSdk.setConfig(config);
        // random 8-byte phone account id, hex encoded
        SecureRandom random = new SecureRandom();
        byte[] accountIdBytes = new byte[8];
        random.nextBytes(accountIdBytes);
        // Each init call draws a new value, so calling init twice replaces the phone account id;
        // the 8 random bytes become a 16-character hex string.
        HwIotSdk.setPhoneAccountId(CommonLibUtil.parseByte2HexStr(accountIdBytes));
        Log.info(true, TAG, "init finish");
    }

    public void refreshLoginInfo(int account, BaseCallback<AccountInfo> callback) {
        // A null callback is logged and ignored, because there is nothing to report the failure
        // to.
        if (callback == null) {
            Log.error(true, TAG, "refreshLoginInfo callback is null ");
            return;
        }
        Log.info(true, TAG, "refreshLoginInfo");
        if (accountPresenter == null) {
            Log.info(true, TAG, "refreshLoginInfo, presenter is null");
            callback.onResult(-1, "presenter is null", null);
            return;
        }
        // Only the presenter call runs on the shared thread pool, so the callback may arrive on a
        // pool thread instead of the caller's thread.
        ThreadPoolUtil.execute(() -> accountPresenter.refreshLoginInfo(account, callback));
    }

    public void getLoginResult(int account, BaseCallback<AccountInfo> callback) {
        if (callback == null) {
            Log.error(true, TAG, "refreshLogin callback is null ");
            return;
        }
        Log.info(true, TAG, "refreshLoginHms");
        if (accountPresenter == null) {
            Log.info(true, TAG, "refreshLoginHms, presenter is null");
            callback.onResult(-1, "presenter is null", null);
            return;
        }
        // Same split as refreshLoginInfo: the null checks run on the caller's thread and the
        // presenter call runs on the pool.
        ThreadPoolUtil.execute(() -> accountPresenter.getLoginResult(account, callback));
    }

    /**
     * Returns an empty string until init has supplied a presenter; GdprEnums maps the returned
     * value to a region.
     */
    public String getCountryCode() {
        if (accountPresenter == null) {
            Log.info(true, TAG, "refreshLoginInfo, presenter is null");
            return "";
        }
        return accountPresenter.getCountryCode();
    }

    public void setPrivacySignActivity(String className) {
        PrivacySignManager.getInstance().setSignActivityName(className);
    }

    /**
     * Clears account 0 and then re-enables the privacy sign check, which the account-taking
     * overload does not do.
     */
    public void clearData() {
        clearData(0);
        PrivacySignManager.getInstance().enableSignCheck();
    }

    /**
     * Only the first call uses the account; the security-control teardown and the device-manager
     * disconnect take no account and run whichever account is passed.
     */
    public void clearData(int account) {
        HomeManager.InstanceHolder.INSTANCE.clearAccountData(account);
        SecurityControlApi.destroy();
        DeviceMgrOpenApi.disconnect();
        Log.info(true, TAG, "clearData finish");
    }

    public void setEventCollector(EventCollector collector) {
        CollectManager.getInstance().init(collector);
    }

    public void startSignPrivacy(BaseCallback<Object> callback) {
        PrivacySignManager.getInstance().startSign(callback);
    }

    public BaseCallback<Object> getServiceStatusCallback() {
        return serviceStatusCallback;
    }

    public void setServiceStatusCallback(BaseCallback<Object> serviceStatusCallback) {
        this.serviceStatusCallback = serviceStatusCallback;
    }

    public void setSwitchOff() {
        ConfigManager.getInstance().setAgreed(false);
        EventCallback<Object> eventCallback =
            SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.eventCallback;
        // The dispatcher's event callback may be unset, hence the null check; the event is
        // reported with type 2 either way.
        if (eventCallback != null) {
            eventCallback.onResult("privacyDisagree", "", "");
        }
        EventReporter.getInstance().report(2, "privacyDisagree", "");
    }

    /**
     * Posts the agree task with the given value and marks the service as agreed.
     *
     * @param recommend value handed to the agree task
     */
    public void agreeService(String recommend) {
        PrivacySignManager manager = PrivacySignManager.getInstance();
        manager.handler.post(new AgreeTask(manager, recommend));
        ConfigManager.getInstance().setAgreed(true);
    }

    /**
     * Works like agreeService(String), but posts DefaultAgreeTask, which carries no value.
     */
    public void agreeService() {
        PrivacySignManager manager = PrivacySignManager.getInstance();
        manager.handler.post(new DefaultAgreeTask(manager));
        ConfigManager.getInstance().setAgreed(true);
    }

    /**
     * As with the agree methods, the flag changes at once rather than when the posted task runs.
     */
    public void rejectService() {
        PrivacySignManager manager = PrivacySignManager.getInstance();
        manager.handler.post(new RejectTask(manager));
        ConfigManager.getInstance().setAgreed(false);
    }

    /**
     * Only reports a cancelled result (-1) to the sign flow; the agreed flag is left as it is.
     */
    public void cancelAgree() {
        PrivacySignManager.getInstance().notifySignResult(-1, "sign cancel");
    }

    /**
     * Passes at once when the stored signature digest matches userId. Otherwise it asks
     * ClientAppManager to update and checks a second time only if the update succeeds. Every
     * outcome answers with 0 (pass) or -1 (fail) and a new empty Object.
     */
    public void checkClientPermission(String userId, final BaseCallback<Object> callback) {
        if (ClientAppManager.getInstance().checkSignatureDigest(userId)) {
            callback.onResult(0, "permission check pass", new Object());
            return;
        }
        ClientAppManager.getInstance().checkUpdate((errorCode, message, updateStatus) -> {
            // A failed update fails the check without a second lookup.
            if (!updateStatus) {
                callback.onResult(-1, "permission check failed", new Object());
                return;
            }
            if (ClientAppManager.getInstance().checkSignatureDigest(userId)) {
                callback.onResult(0, "permission check pass", new Object());
            } else {
                callback.onResult(-1, "permission check failed", new Object());
            }
        });
    }

    public String getPrivacyInfo() {
        return PrivacySignManager.getInstance().getPrivacyInfo();
    }
}
