/*
 * Decides whether a calling app or client may use privacy-bound features, and drives the signing
 * flow through one process-wide singleton. Sign state lives in a PrivacySignStore (sign_type,
 * sign_info, timestamp and claim flags), while TV devices read two flags from a content provider
 * instead. startSign queues callbacks and opens the signing activity. completeSign records the
 * agreement, releases the queue through notifyCallbacks and reports to the server through
 * signToTms. updateSignType writes the new state at once and posts its listeners to the main
 * thread. checkSignStatus and checkSignPermission apply the allowlist, region, TV and
 * stored-version checks in a fixed order.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.ClientManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 签署管理
 *
 */
public class PrivacySignManager {
    /**
     * 唯一实例holder
     *
     */
    public static class InstanceHolder {
        /**
         * Created on the first getInstance call; JVM class initialisation runs this once, even
         * when several threads race to it.
         */
        public static final PrivacySignManager INSTANCE = new PrivacySignManager();
    }

    /**
     * 保存签署结果的文件
     */
    public PrivacySignStore preferences;
    /**
     * 主线程Handler
     */
    public Handler handler;
    /**
     * 签署等待回调列表
     */
    public List<BaseCallback<Object>> callbacks = new ArrayList<>(10);
    /**
     * 签署Activity类名
     */
    public String signActivityName = "";
    /**
     * 是否需要检查签署
     */
    public boolean signCheckEnabled = true;
    /**
     * Set when the account data is cleared; the next account check then tests the country again.
     */
    public boolean executeCountryCheck = false;
    /**
     * TV是否已签署隐私声明
     */
    public boolean privateDeclare = false;
    /**
     * TV协议最新标志
     */
    public boolean versionUpToDate = false;
    /**
     * 不需要弹出签署的包名列表
     */
    public static Set<String> ALLOWED_PACKAGES;

    static {
        // Callers whose package is in this set pass every check in isPrivacyAllowed,
        // checkSignStatus and checkSignPermission without reading any sign state.
        ALLOWED_PACKAGES = new HashSet<>(2);
        ALLOWED_PACKAGES.add("com.huawei.smarthome");
        ALLOWED_PACKAGES.add("com.huaweioverseas.smarthome");
        ALLOWED_PACKAGES.add("com.huawei.controlcenter");
        ALLOWED_PACKAGES.add("com.huawei.homevision.smarthome");
        ALLOWED_PACKAGES.add("com.starlight.ailife");
    }

    /**
     * Both fields are created here, so the main-thread Handler requires that the main Looper
     * already exists.
     */
    public PrivacySignManager() {
        handler = new Handler(Looper.getMainLooper());
        preferences = new PrivacySignStore();
    }

    /**
     * 单例接口
     *
     * @return 单例
     */
    public static PrivacySignManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 启动签署
     *
     * @param callback 签署回调
     */
    public void startSign(BaseCallback<Object> callback) {
        // A null callback skips both the early success and the queue, and the signing activity is
        // still opened.
        if (callback != null) {
            // Already allowed: answer at once with code 0 and do not open the activity.
            if (isPrivacyAllowed()) {
                callback.onResult(0, "sign success", "");
                return;
            }
            if (callbacks != null) {
                // Queued until notifyCallbacks runs, as completeSign does after a local sign;
                // until then the caller gets no answer.
                callbacks.add(callback);
            }
        }
        Context context = AppContext2.context;
        if (context == null) {
            return;
        }
        // The stored context need not be an activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // when starting an activity from a non-activity context.
        Intent welcomeIntent = SharedHelpers.flaggedIntent(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The component pairs a fixed package with the class name stored by setSignActivityName.
        welcomeIntent.setComponent(new ComponentName("com.huawei.hilink.framework", signActivityName));
        try {
            context.startActivity(welcomeIntent);
        } catch (ActivityNotFoundException e) {
            // Only logged; any queued callbacks stay waiting.
            Log.error(true, "pn1", "sign activity not found");
        }
    }

    /**
     * 变更签署状态
     *
     * @param status 目标状态
     */
    public void updateSignType(int status) {
        // The old status is read before writing, so the posted task can tell a real change from a
        // repeat.
        int curStatus = preferences.getSignType();
        preferences.initSharedPreferenceIfNeed();
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("sign_type", status);
            // commit writes synchronously and returns only after the value is stored, before the
            // listeners below run.
            editor.commit();
        }
        // Events and follow-up work run later on the main thread, after this method has returned.
        handler.post(() -> {
            Log.info(true, "pn1", "onPrivacySignStatusChange, oldStatus:", curStatus, ", newStatus:", status);
            // Status 2 is what checkSignStatus sets when the stored versions fail its check; it
            // raises privacyUpdated.
            if (status == 2) {
                EventCallback<Object> eventCallback =
                    SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.eventCallback;
                if (eventCallback != null) {
                    eventCallback.onResult("privacyUpdated", "", "");
                }
                EventReporter.getInstance().report(3, "privacyUpdated", "");
            }
            // Status 0 is what signToTms sets after the server accepts a rejection; it raises
            // privacyDisagree.
            if (status == 0) {
                EventCallback<Object> eventCallback =
                    SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.eventCallback;
                if (eventCallback != null) {
                    eventCallback.onResult("privacyDisagree", "", "");
                }
                EventReporter.getInstance().report(2, "privacyDisagree", "");
            }
            // Only a change into 1 starts the device stack. For example, 0 then 1 starts it, but
            // the second updateSignType(1) from signToTms after completeSign sees 1 then 1 and
            // does nothing. isPrivacyAllowed is rechecked because config may still disable sign
            // checking.
            if (status == 1 && curStatus != status) {
                if (PrivacySignManager.getInstance().isPrivacyAllowed()) {
                    DeviceMgrOpenApi.start();
                    ClientManager.getInstance().executeClient(ClientConstants.deviceClient);
                    DeviceSyncHelper.sync();
                }
            }
        });
    }

    /**
     * 是否电视设备
     *
     * @return 是否电视设备
     */
    public final boolean isTvDevice() {
        // A missing property falls back to the empty default and means not a TV; the match ignores
        // case.
        String chara = SystemPropertyUtil.get("ro.build.characteristics", "");
        if (TextUtils.isEmpty(chara)) {
            return false;
        }
        return chara.equalsIgnoreCase("tv");
    }

    /**
     * 是否可以使用隐私功能
     *
     * @return 返回是否允许使用隐私涉及的功能
     */
    public boolean isPrivacyAllowed() {
        // 指定包名可以直接通过
        String pkgName = PackageUtil.getPackageName();
        if (ALLOWED_PACKAGES.contains(pkgName)) {
            return true;
        }
        // 如果是Tv，则需要看是否有最新隐私协议或拒绝认领的状态
        if (isTvDevice()) {
            // Both provider flags must hold; if the declaration is unsigned, the version flag is
            // not queried because && short-circuits.
            return refreshPrivateDeclare() && refreshVersionState();
        }
        // 读取本地签署状态
        int signState = preferences.getSignType();
        // Even with sign_type 1, a disabled sign check in ConfigManager gives false; for example,
        // state 1 with config off returns false.
        boolean signCheckAvaible = ConfigManager.getInstance().isSignCheckEnabled();
        // 检查签署状态
        if (signState != 1 || !signCheckAvaible) {
            return false;
        }
        return true;
    }

    public boolean isChineseRegion() {
        // A null or empty region code counts as the Chinese region, so the watch region block in
        // the check methods does not apply.
        if (TextUtils.isEmpty(AppContext2.regionCode)) {
            return true;
        }
        // Both cn and zh match, ignoring case.
        boolean isCn = AppContext2.regionCode.equalsIgnoreCase("cn");
        boolean isZh = AppContext2.regionCode.equalsIgnoreCase("zh");
        return isCn || isZh;
    }

    /**
     * 查询TV是否已签署隐私声明
     *
     * @return 是否已签署
     */
    public final boolean refreshPrivateDeclare() {
        // Each call re-queries the provider and overwrites the cached flag that
        // checkSignPermission reads.
        privateDeclare = queryPrivacyValue("private_declare", false);
        return privateDeclare;
    }

    /**
     * 查询TV隐私协议版本是否变更
     *
     * @return 未变更返回true
     */
    public final boolean refreshVersionState() {
        // The provider holds whether the version changed, so the value is inverted: a true
        // version_changed gives false here. A failed lookup that returns false therefore counts as
        // up to date.
        versionUpToDate = !queryPrivacyValue("version_changed", false);
        return versionUpToDate;
    }

    /**
     * 查询TV隐私数据
     *
     * @param key 关键字
     * @param defValue 默认值
     */
    public final boolean queryPrivacyValue(String key, boolean defValue) {
        // The result depends on where the method stops. A missing context, resolver, cursor or
        // value column gives false whatever defValue is. An empty cursor or a caught exception
        // gives defValue.
        Context context = AppContext2.context;
        if (context == null) {
            return false;
        }
        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return false;
        }
        Uri uri = Uri.parse("content://com.huawei.smarthome.smarthomecontentprovider/privacydata");
        Cursor cs = null;
        try {
            // The key is passed as the selection string with no selection arguments and no
            // projection.
            cs = cr.query(uri, null, key, null, null);
            if (cs == null) {
                return false;
            }
            if (!cs.moveToFirst()) {
                return defValue;
            }
            int valueIndex = cs.getColumnIndex("value");
            if (valueIndex < 0) {
                return false;
            }
            // The value column holds a string, handed to ListUtil2.toBoolean together with
            // defValue.
            return ListUtil2.toBoolean(cs.getString(valueIndex), defValue);
        } catch (SecurityException exp) {
            Log.error(true, "pn1", "query() security error");
        } catch (IllegalArgumentException exp) {
            Log.error(true, "pn1", "query() illegal argument error");
        } catch (IllegalStateException exp) {
            Log.error(true, "pn1", "query() illegal state error");
        } finally {
            // Closed on every path, including the early returns inside try.
            if (cs != null) {
                cs.close();
            }
        }
        return defValue;
    }

    /**
     * 上报签署结果
     *
     * @param enable true 同意签署  false 拒绝认领
     */
    public final void signToTms(boolean enable) {
        Log.info(true, "pn1", "signToTms ", enable);
        // The task runs through executeParallel, so this method returns before the server answers;
        // enable is captured by the callback.
        new SignToTmsTask(enable, new BaseCallback<TmsSignResult>() {
            @Override
            public void onResult(int resultCode, String message, TmsSignResult data) {
                Log.info(true,
                    "pn1", "signToTms ", enable,
                    " errorCode ", resultCode,
                    " msg ", message
                );
                // Any non-zero code is only logged and leaves local state unchanged.
                if (resultCode == 0) {
                    // true 隐私同意
                    if (enable) {
                        // Agreement path: mark claimed, switch to status 1, then store a fresh
                        // sign_info record.
                        preferences.setClaimed(true);
                        updateSignType(1);
                        String signInfo = buildSignInfoJson();
                        preferences.initSharedPreferenceIfNeed();
                        SharedPreferences sharedPreferences = preferences.sharedPreferences;
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("sign_info", signInfo);
                            editor.commit();
                        }
                    } else {
                        // 隐私拒绝认领
                        updateSignType(0);
                        // Rejection path: status 0 was written just above and its event posted;
                        // the reject-claim flag is stored after it.
                        preferences.setRejectClaim(true);
                    }
                }
            }
        }).executeParallel();
    }

    /**
     * 签署结束后，通知所有注册回调
     *
     * @param resultCode 错误码  0 表示执行成功
     * @param message String 消息
     */
    public final void notifyCallbacks(int resultCode, String message) {
        // Nothing queued: return without touching the list.
        if (callbacks == null || callbacks.isEmpty()) {
            return;
        }
        for (BaseCallback<Object> callback : callbacks) {
            // Each queued callback gets the same code and message, with empty data.
            callback.onResult(resultCode, message, "");
        }
        // Cleared after delivery so a later notification does not answer the same callbacks twice.
        callbacks.clear();
    }

    /**
     * 构造签署信息
     *
     * @return 签署信息的Json串
     */
    public String buildSignInfoJson() {
        // Both records use state 0 and the version constant that checkSignStatus compares against,
        // so a record built here passes that check.
        AgreementInfo agreementInfo = new AgreementInfo();
        agreementInfo.state = 0;
        agreementInfo.version = 20200915;

        AgreementInfo privacyInfo = new AgreementInfo();
        privacyInfo.state = 0;
        privacyInfo.version = 20200915;

        SignRecord record = new SignRecord();
        record.agreement = agreementInfo;
        record.privacy = privacyInfo;

        return JsonUtil.getJsonString(record);
    }

    public final <T> void invokeCallback(BaseCallback<T> callback, int errorCode, String errorMsg, T data) {
        // Null callbacks are ignored, so callers in checkSignStatus need no check of their own.
        if (callback == null) {
            return;
        }
        callback.onResult(errorCode, errorMsg, data);
    }

    /**
     * Answers exactly once through the callback: 0 success, -3 region not supported, -4 not
     * signed, or -5 privacy updated. It checks in this order: allowlist, non-Chinese watch, TV
     * provider flags, local state, then stored sign_info versions. A null callback returns before
     * any check.
     */
    public void checkSignStatus(int pkgId, BaseCallback<Object> callback) {
        if (callback == null) {
            return;
        }
        // 先获取下包名
        String pkgName = PackageUtil.getPackageNameByUid(pkgId);
        // 如果是指定包名直接通过
        if (ALLOWED_PACKAGES.contains(pkgName)) {
            callback.onResult(0, "success", "");
            return;
        }
        // 海外手表设备不支持
        if (!PrivacySignManager.getInstance().isChineseRegion() && isWatchDevice()) {
            // Watches outside the Chinese region are refused before any sign state is read.
            callback.onResult(-3, "region not support", "");
            return;
        }
        // 如果是Tv，则需要看是否有最新隐私协议或拒绝认领的状态
        if (isTvDevice()) {
            // TV answers come only from the provider and never from the local store.
            if (!refreshPrivateDeclare()) {
                callback.onResult(-4, "no sign", "");
                return;
            }
            if (!refreshVersionState()) {
                callback.onResult(-5, "privacy update", "");
                return;
            }
            callback.onResult(0, "success", "");
            return;
        }
        // 读取本地签署状态
        int signState = preferences.getSignType();
        boolean signCheckAvaible = ConfigManager.getInstance().isSignCheckEnabled();
        // Same rule as isPrivacyAllowed: status 1 and an enabled sign check are both required.
        if (signState != 1 || !signCheckAvaible) {
            callback.onResult(-4, "no sign", "");
            return;
        }
        // The local state is agreed here; the stored sign info decides the single result below.
        Log.info(true, "pn1", "agree");
        if (preferences.getSignType() != 1) {
            invokeCallback(callback, -4, "disagree", "");
            return;
        }
        preferences.initSharedPreferenceIfNeed();
        SharedPreferences sharedPreferences = preferences.sharedPreferences;
        String signInfo;
        if (sharedPreferences == null) {
            signInfo = "";
        } else {
            signInfo = sharedPreferences.getString("sign_info", "");
        }
        // An agreed state with no stored record counts as not signed.
        if (TextUtils.isEmpty(signInfo)) {
            invokeCallback(callback, -4, "no sign", "");
            return;
        }
        // JSON that fails to parse yields null and is treated like a missing record.
        SignRecord record = JsonUtil.parseObject(signInfo, SignRecord.class);
        if (record == null) {
            invokeCallback(callback, -4, "no sign", "");
            return;
        }
        AgreementInfo agreementInfo = record.agreement;
        AgreementInfo privacyInfo = record.privacy;
        if (agreementInfo == null || privacyInfo == null) {
            Log.info(true, "pn1", "agreement or privacy is null");
            invokeCallback(callback, -4, "no sign", "");
            return;
        }
        int agreementTime = agreementInfo.version;
        int agreementState = agreementInfo.state;
        // 20200915 为当前协议版本
        boolean isAgreementVersionChange = agreementTime >= 20200915 && agreementState >= 0;
        int privacyTime = privacyInfo.version;
        int privacyState = privacyInfo.state;
        boolean isPrivacyVersionChange = privacyTime >= 20200915 && privacyState >= 0;
        // Both records must pass; otherwise the stored sign counts as outdated.
        if (isAgreementVersionChange && isPrivacyVersionChange) {
            invokeCallback(callback, 0, "success", "");
            return;
        }
        // Writes status 2 before answering, so updateSignType posts privacyUpdated, and
        // isPrivacyAllowed returns false for non-TV callers until a new sign sets 1.
        updateSignType(2);
        invokeCallback(callback, -5, "privacy updated", "");
    }

    /**
     * 检查调用方是否已签署隐私
     *
     * @param clientId 客户端id
     * @param pkgId 包名id
     * @param approve 为true时不检查kit版本
     */
    public boolean checkSignPermission(int clientId, int pkgId, boolean approve) {
        // Decides in this order: allowlist, client kit version (skipped when approve is true),
        // non-Chinese watch, TV flags, then isPrivacyAllowed.
        String pkgName = PackageUtil.getPackageNameByUid(pkgId);
        if (ALLOWED_PACKAGES.contains(pkgName)) {
            Log.info(true, "pn1", "in allow list");
            return true;
        }
        if (!approve) {
            ClientInfoEntity infoEntity = ClientManager.getInstance().getClientInfo(clientId);
            // Clients with no stored info, or with a core kit version below 8, are let through
            // without a sign check; for example, version 7 returns true while version 8 goes on.
            if (infoEntity == null || infoEntity.getCoreKitVersion() < 8) {
                Log.info(true, "pn1", "kit dont support check sign");
                return true;
            }
        }
        if (!isChineseRegion() && isWatchDevice()) {
            Log.info(true, "pn1", "retion not support");
            return false;
        }
        if (isTvDevice()) {
            // Only flags that are still false are re-queried, so a true flag is reused without a
            // provider call until a refresh method runs again.
            if (!privateDeclare) {
                privateDeclare = refreshPrivateDeclare();
            }
            if (!versionUpToDate) {
                versionUpToDate = refreshVersionState();
            }
            return privateDeclare && versionUpToDate;
        }
        // Only the local sign_type and config checks still matter here, since the allowlist and TV
        // cases returned earlier.
        if (isPrivacyAllowed()) {
            return true;
        }
        Log.info(true, "pn1", "privacy not sign");
        return false;
    }

    /**
     * 是否是可穿戴设备
     *
     * @return 是否是可穿戴设备
     */
    public final boolean isWatchDevice() {
        // Reads the same property as isTvDevice; only a case-insensitive watch value matches.
        String chara = SystemPropertyUtil.get("ro.build.characteristics", "");
        if (TextUtils.isEmpty(chara)) {
            return false;
        }
        return chara.equalsIgnoreCase("watch");
    }

    public static void setResultAndRelease(AtomicInteger result, CountDownLatch countDownLatch, int errorCode,
            String resultDescription, Object extraData) {
        // The code is stored before the latch is released, so a thread returning from await reads
        // it.
        result.set(errorCode);
        countDownLatch.countDown();
    }

    public static void completeSign(PrivacySignManager manager) {
        // Order matters: status 1 first posts the device start; sign_info and a timestamp are then
        // stored before waiters are released.
        manager.updateSignType(1);
        PrivacySignStore store = manager.preferences;
        String signInfo = manager.buildSignInfoJson();
        store.initSharedPreferenceIfNeed();
        SharedPreferences sharedPreferences = store.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("sign_info", signInfo);
            editor.commit();
        }
        PrivacySignStore timestampStore = manager.preferences;
        // Wall-clock milliseconds of this completion, kept under sign_timestamp.
        long currentTimeMillis = System.currentTimeMillis();
        timestampStore.initSharedPreferenceIfNeed();
        SharedPreferences timestampPreferences = timestampStore.sharedPreferences;
        if (timestampPreferences != null) {
            SharedPreferences.Editor editor = timestampPreferences.edit();
            editor.putLong("sign_timestamp", currentTimeMillis);
            editor.commit();
        }
        // Both claim flags are reset here; signToTms sets claimed again only once the server
        // returns 0.
        manager.preferences.setClaimed(false);
        manager.preferences.setRejectClaim(false);
        // Queued startSign callbacks get success before the server report; a failed report does
        // not undo the local sign.
        manager.notifyCallbacks(0, "sign success");
        manager.signToTms(true);
    }

    /**
     * Stored as given; startSign reads it each time it builds the launch intent.
     */
    public void setSignActivityName(String className) {
        signActivityName = className;
    }

    public void enableSignCheck() {
        signCheckEnabled = true;
    }

    /**
     * Alias of startSign.
     */
    public void signPrivacy(BaseCallback<Object> callback) {
        startSign(callback);
    }

    /**
     * Alias of checkSignStatus.
     */
    public void checkPrivacySigned(int pkgId, BaseCallback<Object> callback) {
        checkSignStatus(pkgId, callback);
    }

    /**
     * Alias of checkSignStatus.
     */
    public void checkSign(int pkgId, BaseCallback<Object> callback) {
        checkSignStatus(pkgId, callback);
    }

    /**
     * Alias of checkSignPermission.
     */
    public boolean isCallerAllowed(int clientId, int pkgId, boolean approve) {
        return checkSignPermission(clientId, pkgId, approve);
    }

    /**
     * Alias of notifyCallbacks.
     */
    public void notifySignResult(int resultCode, String message) {
        notifyCallbacks(resultCode, message);
    }

    /**
     * Alias of buildSignInfoJson, so the result always holds the fixed records built there.
     */
    public String getPrivacyInfo() {
        return buildSignInfoJson();
    }

    /**
     * Alias of setResultAndRelease, for a thread that waits on the latch for the check result.
     */
    public static void onCheckSignResult(AtomicInteger result, CountDownLatch countDownLatch, int errorCode,
            String resultDescription, Object extraData) {
        setResultAndRelease(result, countDownLatch, errorCode, resultDescription, extraData);
    }
}
