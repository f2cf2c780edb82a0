/*
 * Drives a privacy authorization flow on one shared background handler: it queries the cloud for
 * the signed privacy and agreement versions, signs when needed, and withdraws and clears cloud
 * records when the user declined. A sign-in success event schedules message 3, which decides
 * whether to query, sign or withdraw. Failures go through scheduleRetry, which posts message 1 or
 * 2 with a growing delay. The flags isAuthorize, isAgree, isQueried, mRetryCount and mOldUserId
 * are shared between the handler thread and the async callbacks. initData2 must run before message
 * 3 does any work, because it is what sets isAuthorize. The terms methods separately keep
 * per-service sign flags in internal storage, keyed by terms type plus the masked user id.
 */
package cafebabe;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignData;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignInfo;
import com.huawei.smarthome.common.entity.entity.model.cloud.PrivacySignResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GdprManager {
    private static final String TAG = "y84";
    /**
     * Created only by the first constructor call, so every instance shares one handler thread and
     * that first instance is the owner passed to handleMessage.
     */
    public static GdprHandler sHandler;
    /**
     * Gates message 3. It is set by initData2, setAuthorityAgreed and reAuthorizeAgree, and
     * cleared by resetIsAuthorizeByAgree (only while isAgree) and by every clearCloudRecord
     * result.
     */
    public boolean isAuthorize = false;
    public boolean isAgree = true;
    /**
     * Becomes true after a successful version query. While it is true, retries skip the query and
     * only call sign2.
     */
    public boolean isQueried = false;
    /**
     * Holds the encrypted last_id seen by the previous query. While it is empty, queryGdprVersion
     * treats the user as unchanged.
     */
    public String mOldUserId = "";

    /**
     * Exponent of the scheduleRetry backoff, reset to 1 by initData2 and by a successful sign2.
     * signTerms sets it to 0 and StoreSignCallback counts it up, so the two flows share this
     * counter.
     */
    public int mRetryCount = 1;

    /**
     * The constructor registers this listener only for the sign-in success name.
     */
    public final EventBus.EventListener2 eventListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            String eventName = event.name;
            if (TextUtils.equals("hms_get_sign_in_result_suc", eventName)) {
                // Removing before re-sending collapses a burst of success events into one check,
                // 2000 ms after the last of them.
                sHandler.removeMessages(3);
                sHandler.sendEmptyMessageDelayed(3, 2000);
            }
            Logger2.warn(true, TAG, new Object[]{" onEvent event = ", eventName});
            if (TextUtils.equals("action_stop_services", eventName)) {
                // Only data whose string form is exactly "true" counts as success; null, empty or
                // any other text posts the fail event.
                if (event.data != null && !TextUtils.isEmpty(event.data.toString())) {
                    if (TextUtils.equals(event.data.toString(), "true")) {
                        StringUtils2.postNewEvent("authorize_service_success");
                    } else {
                        StringUtils2.postNewEvent("authorize_service_fail");
                    }
                } else {
                    StringUtils2.postNewEvent("authorize_service_fail");
                }
            }
        }
    };

    /**
     * Runs every message on the GDPRManager handler thread, so queries, signs and withdrawals
     * started here begin on that thread.
     */
    public static class GdprHandler extends ObjectHandler {
        public GdprHandler(GdprManager handlerOwner, Looper looper) {
            super(handlerOwner, looper);
        }

        @Override
        public void handleMessage(Object owner, Message message) {
            GdprManager gdprManager = (GdprManager) owner;
            if (gdprManager == null) {
                return;
            }
            int what = message.what;
            // Message 1 is a short retry (delay up to 600 s) from scheduleRetry: query again
            // unless a query has already succeeded, in which case only signing failed.
            if (what == 1) {
                if (!gdprManager.isQueried) {
                    gdprManager.queryGdprVersion();
                } else {
                    gdprManager.sign2();
                }
            } else if (what != 2) {
                if (what == 3) {
                    Logger2.info(true, GdprManager.TAG, new Object[]{" mIsAuthorize = ", Boolean.valueOf(gdprManager.isAuthorize)});
                    if (gdprManager.isAuthorize) {
                        String accessToken = DataBaseApi.getAccessToken();
                        if (TextUtils.isEmpty(accessToken)) {
                            Logger2.info(true, GdprManager.TAG, new Object[]{"empty accessToken return"});
                            return;
                        }
                        Logger2.info(true, GdprManager.TAG, new Object[]{" checkToAuthorize() isAgree = ", Boolean.valueOf(gdprManager.isAgree), " mRetryCount = ", Integer.valueOf(gdprManager.mRetryCount)});
                        if (gdprManager.isAgree) {
                            // A first attempt (count 1 or below) or a missing successful query
                            // means querying first; otherwise the query has already succeeded, so
                            // it signs directly.
                            if (gdprManager.mRetryCount <= 1 || !gdprManager.isQueried) {
                                gdprManager.queryGdprVersion();
                            } else {
                                gdprManager.sign2();
                            }
                        } else {
                            Logger2.info(true, GdprManager.TAG, new Object[]{" authorizeUnagree() start"});
                            // On decline, withdraws authorization and clears three service
                            // records; each clear result also sets isAuthorize to false.
                            AuthorizeUnagreeCallback authorizeUnagreeCallback = new AuthorizeUnagreeCallback(gdprManager);
                            PrivacyAuthHelper.authorize(false, authorizeUnagreeCallback);
                            gdprManager.clearCloudRecord("terms_meettime");
                            gdprManager.clearCloudRecord("terms_speaker");
                            gdprManager.clearCloudRecord("terms_aiscreen");
                        }
                    }
                }
            } else {
                Logger2.info(true, GdprManager.TAG, new Object[]{" MSG_RETRY_GAT_TOKEN"});
                if (AccountLoginManager.isHmsLoggedIn()) {
                    StringUtils2.postNewEvent("hms_get_sign_in_result_suc");
                } else {
                    StringUtils2.postNewEvent("hms_get_sign_in_result");
                }
            }
        }
    }

    public GdprManager() {
        if (sHandler == null) {
            HandlerThread handlerThread = StringUtils2.startHandlerThread("GDPRManager");
            // The handler is given this instance as its owner; later instances reuse the same
            // handler and owner.
            sHandler = new GdprHandler(this, handlerThread.getLooper());
        }
        EventBus.register(this.eventListener, 0, "hms_get_sign_in_result_suc");
    }

    public static class InstanceHolder {
        /**
         * Built on first getInstance call through the holder class, which starts the handler
         * thread at that moment.
         */
        public static final GdprManager INSTANCE = new GdprManager();
    }

    public static GdprManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 初始化
     *
     * @param isAgree 是否同意协议
     */
    public void initData2(boolean isAgree) {
        Logger2.info(true, TAG, new Object[]{" initData() isAgree = ", Boolean.valueOf(isAgree)});
        // Agreeing also resets isQueried, so the next check queries again; declining leaves
        // isQueried as it was.
        if (isAgree) {
            this.isAgree = true;
            this.isQueried = false;
        } else {
            this.isAgree = false;
        }
        // Always enables the message-3 check and restarts the backoff. Pending retries 1 and 2 are
        // dropped, but a pending message 3 is kept.
        this.isAuthorize = true;
        this.mRetryCount = 1;
        if (sHandler == null) {
            return;
        }
        sHandler.removeMessages(1);
        sHandler.removeMessages(2);
    }

    public final void queryGdprVersion() {
        final boolean isUserAgree = AgreementPrefs.isAgreed();
        final boolean isChangeUser;
        // Worked out before the request is sent. It is true only when an id was stored and its
        // decrypted value differs from the current last_id.
        if (TextUtils.isEmpty(this.mOldUserId)) {
            Logger2.info(true, TAG, new Object[]{" TextUtils.isEmpty(mOldUserId) return false"});
            isChangeUser = false;
        } else {
            isChangeUser = !TextUtils.equals(AesCryptUtils.aesDecrypt(this.mOldUserId), DataBaseApi.getInternalStorage("last_id"));
        }
        BaseResultCallback callback = new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String result, @Nullable Object obj) {
                // Any non-zero error code schedules a backoff retry and leaves isQueried and
                // mOldUserId unchanged.
                if (errorCode != 0) {
                    GdprManager.scheduleRetry(GdprManager.this);
                    return;
                }
                GdprManager.this.isQueried = true;
                List<PrivacySignInfo.PrivacySignInfoItem> agreementList = PrivacyAuthHelper.agreementList;
                List<PrivacySignInfo.PrivacySignInfoItem> privacyList = PrivacyAuthHelper.privacyList;
                // Both lists empty means the cloud holds no record. Depending on
                // AgreementPrefs.isUserAgree(), it either clears isAuthorize and posts a dialog
                // event, or signs directly.
                if (StringUtils2.isEmptyList(agreementList) && StringUtils2.isEmptyList(privacyList)) {
                    Logger2.info(true, GdprManager.TAG, new Object[]{" queryGdprVersion could not record"});
                    Logger2.warn(true, GdprManager.TAG, new Object[]{" local has not, TMS has not, so user has not agreed to authorize, dialog again!"});
                    if (AgreementPrefs.isUserAgree()) {
                        GdprManager.this.resetIsAuthorizeByAgree();
                        if (PrivacyAuthHelper.isReshow) {
                            StringUtils2.postNewEvent("msg_reshow_notice");
                        } else {
                            StringUtils2.postNewEvent("msg_show_user_agreement");
                        }
                    } else {
                        GdprManager.this.sign2();
                    }
                    GdprManager.this.dealWithChangeUser(isChangeUser);
                    return;
                }
                // Privacy items are matched against the branch date and agreement items against
                // the branch version. An update is needed when no item matches.
                boolean isNeedUpdatePrivacy = GdprManager.this.isVersionNeedUpdate(privacyList, RegionBranchUtil.getBranchDate());
                boolean isNeedUpdateAgreement = GdprManager.this.isVersionNeedUpdate(agreementList, RegionBranchUtil.getBranchVersion());
                boolean isUserAgree = AgreementPrefs.isUserAgree();
                // The combined case is checked first. For example, when both need updates and
                // isUserAgree is true, only msg_show_agreement_privacy is posted.
                if (isNeedUpdatePrivacy && isNeedUpdateAgreement && isUserAgree) {
                    StringUtils2.logAndPostEventStrict(true, GdprManager.TAG, new Object[]{" need update all, no local "}, "msg_show_agreement_privacy");
                } else if (isNeedUpdateAgreement && isUserAgree) {
                    StringUtils2.logAndPostEventStrict(true, GdprManager.TAG, new Object[]{" need update agreement ,no local"}, "msg_show_agreement");
                } else if (isNeedUpdatePrivacy && isUserAgree) {
                    StringUtils2.logAndPostEventStrict(true, GdprManager.TAG, new Object[]{" need update privacy, no local"}, "msg_show_privacy");
                } else if (!isUserAgree && (isNeedUpdatePrivacy || isNeedUpdateAgreement)) {
                    Logger2.info(true, GdprManager.TAG, new Object[]{" need update privacy, author"});
                    GdprManager.this.sign2();
                } else {
                    // Nothing needs updating, so it marks the user authorized and stores the
                    // result as JSON when obj is a PrivacySignResult.
                    AgreementPrefs.setAuthorized(true);
                    Logger2.info(true, GdprManager.TAG, new Object[]{" queryGdprVersion agreement not need update"});
                    if (obj instanceof PrivacySignResult) {
                        DataBaseApi.setCurrentAccountAuthorizeRecord(JSON.toJSONString(obj));
                    }
                    GdprManager.this.resetIsAuthorizeByAgree();
                }
                GdprManager.this.dealWithChangeUser(isChangeUser);
            }
        };
        PrivacySignData privacySignData = new PrivacySignData();
        String accessToken = DataBaseApi.getAccessToken();
        // Each of these three early exits posts authorize_service_fail without sending a request.
        // The callback then never runs, so no retry is scheduled and isQueried stays as it was.
        if (TextUtils.isEmpty(accessToken)) {
            StringUtils2.logAndPostEventStrict(true, "b94", new Object[]{"empty accessToken return"}, "authorize_service_fail");
        } else if (AgreementPrefs.isQueryVersionTimeValid()) {
            StringUtils2.logAndPostEventStrict(true, "b94", new Object[]{" queryGdprVersion() isQueryVersionTimeValid return"}, "authorize_service_fail");
        } else if (!AgreementPrefs.checkNetwork()) {
            StringUtils2.logAndPostEventStrict(true, "b94", new Object[]{" queryGdprVersion() checkNetwork return"}, "authorize_service_fail");
        } else {
            privacySignData.setAccessToken(accessToken);
            ConnectionModeManager connectionModeManager = ConnectionModeManager.getInstance();
            GdprVersionCallback versionCallback = new GdprVersionCallback(callback);
            String requestKey = StringUtils2.concat("u04", "_040_getGdprVersion");
            // 未被拦截时在线程池中发起查询
            if (!RequestInterceptor.intercept(requestKey, versionCallback, new Object[]{privacySignData})) {
                BackgroundTaskExecutor.execute(new GetGdprVersionTask(connectionModeManager, privacySignData, versionCallback, requestKey));
            }
        }
    }

    private void dealWithChangeUser(boolean changeUser) {
        Logger2.warn(true, TAG, new Object[]{" dealWithChangeUser isChangeUser = ", Boolean.valueOf(changeUser)});
        // Example: the stored id decrypts to A and last_id is now B, so changeUser is true and the
        // field is emptied. The next query then sees no change and stores enc(B).
        if (changeUser) {
            this.mOldUserId = "";
        } else {
            this.mOldUserId = AesCryptUtils.aesEncrypt(DataBaseApi.getInternalStorage("last_id"));
        }
    }

    public boolean isGdprAgreed() {
        // Returns the in-memory flag, which starts as true.
        return isAgree;
    }

    /**
     * Records that the user agreed to the services and agreements.
     */
    public void setAuthorityAgreed(boolean isAgreed) {
        this.isAgree = isAgreed;
        // Passing false also clears isAuthorize, so message 3 does nothing until a later call sets
        // it again.
        this.isAuthorize = isAgreed;
    }

    /**
     * 重新勾选同意协议申请授权
     */
    public void reAuthorizeAgree() {
        Logger2.info(true, TAG, new Object[]{" dialog again, reAuthorizeAgree!"});
        this.isAgree = true;
        this.isAuthorize = true;
        // Signs at once, with no version query first.
        sign2();
    }

    public final void resetIsAuthorizeByAgree() {
        Logger2.info(true, TAG, new Object[]{" resetIsAuthorizeByAgree() mIsAgree = ", Boolean.valueOf(this.isAgree)});
        // When isAgree is false, isAuthorize is left unchanged.
        if (!this.isAgree) {
            return;
        }
        this.isAuthorize = false;
    }

    /**
     * 协议签署
     */
    public final void sign2() {
        PrivacyAuthHelper.authorize(true, new BaseResultCallback() {
            @Override
            public void onResult(int errcode, String result, @Nullable Object obj) {
                Logger2.info(true, GdprManager.TAG, new Object[]{" sign() onResult errcode = ", Integer.valueOf(errcode)});
                // On success, restarts the backoff, cancels pending retries 1 and 2 and records
                // the authorization; any failure goes to scheduleRetry.
                if (errcode == 0) {
                    Logger2.info(true, GdprManager.TAG, new Object[]{" sign() success"});
                    GdprManager.this.mRetryCount = 1;
                    GdprManager.this.resetIsAuthorizeByAgree();
                    if (GdprManager.sHandler == null) {
                        return;
                    }
                    GdprManager.sHandler.removeMessages(1);
                    GdprManager.sHandler.removeMessages(2);
                    AgreementPrefs.setAuthorized(true);
                    return;
                }
                GdprManager.scheduleRetry(GdprManager.this);
            }
        });
    }

    /**
     * 协议LOG列表版本号判断
     *
     * @param version 版本号
     * @return boolean 是否需要升级
     */
    public final boolean isVersionNeedUpdate(List<PrivacySignInfo.PrivacySignInfoItem> agreementList, int version) {
        // The list is copied before iterating. An empty list returns true. Example: with version
        // 20, items "19" and "20" return false at the second item, while items "18" and "19"
        // return true.
        ArrayList agreements = new ArrayList(10);
        agreements.addAll(agreementList);
        if (!StringUtils2.isEmptyList(agreements)) {
            Iterator it = agreements.iterator();
            while (it.hasNext()) {
                PrivacySignInfo.PrivacySignInfoItem next = (PrivacySignInfo.PrivacySignInfoItem) it.next();
                if (next != null && version == ListUtils.parseInt(next.getVersion())) {
                    Logger2.info(true, TAG, new Object[]{" queryGdprVersion agreement not need update"});
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 鉴权失败重试
     *
     * @param gdprManager 类对象
     */
    public static void scheduleRetry(GdprManager gdprManager) {
        if (sHandler == null) {
            return;
        }
        // Only one retry stays pending, because any earlier 1 or 2 is removed before the new one
        // is posted.
        sHandler.removeMessages(1);
        sHandler.removeMessages(2);
        // The delay is 5^count seconds, using the count before the increment. Count 1 gives 5 s
        // and count 3 gives 125 s, both as message 1; count 4 gives 625 s, which is over 600 s, so
        // message 2 is posted. From count 7 (78125 s) the delay is capped at 21600000 ms, which is
        // 6 h.
        long delayTime = ((long) Math.pow(5.0d, (double) gdprManager.mRetryCount)) * 1000;
        Logger2.info(true, TAG, new Object[]{" retry delayTime = ", Long.valueOf(delayTime)});
        gdprManager.mRetryCount++;
        long maxDelayTime = 21600000;
        if (delayTime > 600000) {
            if (delayTime > maxDelayTime) {
                Logger2.info(true, TAG, new Object[]{" retry delayTime max = ", Long.valueOf(maxDelayTime)});
                delayTime = maxDelayTime;
            }
            sHandler.sendEmptyMessageDelayed(2, delayTime);
            return;
        }
        sHandler.sendEmptyMessageDelayed(1, delayTime);
    }

    /**
     * Runs one signing attempt in the background. It marks the plain terms key first, then, for a
     * logged-in user, the per-user flag and time, and then signs in the cloud.
     */
    public static class StoreSignTask implements Runnable {
        private final GdprManager callbackInstance;
        private final BaseResultCallback resultCallback;
        private final String termsFlagType;

        StoreSignTask(GdprManager gdprManager, String termsFlagType, BaseResultCallback resultCallback) {
            this.callbackInstance = gdprManager;
            this.termsFlagType = termsFlagType;
            this.resultCallback = resultCallback;
        }

        @Override
        public void run() {
            // The plain key is set even when the user is not logged in, and in that case the
            // callback gets -1.
            DataBaseApi.setInternalStorage(this.termsFlagType, "true");
            if (!AccountLoginManager.isLoggedIn()) {
                BaseResultCallback callback = this.resultCallback;
                if (callback != null) {
                    callback.onResult(-1, "", null);
                    return;
                }
                return;
            }
            String lastId = DataBaseApi.getInternalStorage("last_id");
            DataBaseApi.setInternalStorage(this.termsFlagType + LogMasker.maskSensitive(lastId), "true");
            LogMasker.maskSensitive(lastId);
            // The timestamp key is built as type + "time" + masked id; checkCloudSign and
            // clearCloudRecord use the same layout.
            DataBaseApi.setInternalStorage(this.termsFlagType + "time" + LogMasker.maskSensitive(lastId), String.valueOf(System.currentTimeMillis()));
            LogMasker.maskSensitive(lastId);
            System.currentTimeMillis();
            PrivacySignHelper.signVmallOrClubTerms(this.termsFlagType, new StoreSignCallback(this));
        }
    }

    /**
     * Retries while the shared count is 5 or less. From signTerms (count 0), failures at counts 0
     * to 5 each retry, so 7 attempts run before -1 is reported.
     */
    public static class StoreSignCallback implements BaseResultCallback {
        private final StoreSignTask task;

        StoreSignCallback(StoreSignTask task) {
            this.task = task;
        }

        /**
         * 协议签署回调
         *
         * @param errorCode   错误码
         * @param description 描述
         * @param obj         内容对象
         */
        @Override
        public void onResult(int errorCode, String description, @Nullable Object obj) {
            if (errorCode == 0) {
                BaseResultCallback callback = this.task.resultCallback;
                if (callback != null) {
                    callback.onResult(0, "", null);
                    return;
                }
                return;
            }
            StoreSignTask storeSignTask = this.task;
            GdprManager gdprManager = storeSignTask.callbackInstance;
            String termsFlagType = storeSignTask.termsFlagType;
            BaseResultCallback retryCallback = storeSignTask.resultCallback;
            int retryCount = gdprManager.mRetryCount;
            if (retryCount > 5) {
                if (retryCallback != null) {
                    retryCallback.onResult(-1, "", null);
                    return;
                }
                return;
            }
            gdprManager.mRetryCount = retryCount + 1;
            gdprManager.signWithRetry(termsFlagType, retryCallback);
        }
    }

    /**
     * Signs the terms of a service (for example "terms_vmall") locally and in the cloud, with a
     * fresh retry count; see signWithRetry.
     */
    public void signTerms(String termsType, BaseResultCallback callback) {
        // Starting at 0 rather than 1 gives the StoreSignCallback limit its full range.
        mRetryCount = 0;
        signWithRetry(termsType, callback);
    }

    /**
     * 云端协议签署重试
     *
     * @param termsRetryType 服务类型
     * @param callback       结果回调
     */
    public void signWithRetry(String termsRetryType, BaseResultCallback callback) {
        BackgroundTaskExecutor.execute(new StoreSignTask(this, termsRetryType, callback));
    }

    /**
     * 返回是否需要拉起协议弹窗
     *
     * @param termsType 协议类型
     * @param callback 接口回调
     */
    public void checkSignDialog(String termsType, BaseResultCallback callback) {
        // A result code of 0 means show the dialog and -1 means don't. A null callback returns
        // without doing anything.
        boolean isShowDialog = true;
        if (callback == null) {
            return;
        }
        // When not logged in, only the flag looked up with a null id decides the result; no cloud
        // call is made.
        if (!AccountLoginManager.isLoggedIn()) {
            if (TextUtils.equals(PrivacyAuthHelper.getSignFlag(termsType, (String) null), "true")) {
                isShowDialog = false;
            }
            if (isShowDialog) {
                callback.onResult(0, "show sign dialog", "");
            } else {
                callback.onResult(-1, "do not show sign dialog", "");
            }
            return;
        }
        String internalStorage = DataBaseApi.getInternalStorage("last_id");
        // For a logged-in user, a missing flag asks the cloud, and a flag still inside its valid
        // time hides the dialog. Otherwise the sign version is checked: a valid version asks the
        // cloud, and anything else shows the dialog.
        if (!TextUtils.equals(PrivacyAuthHelper.getSignFlag(termsType, internalStorage), "true")) {
            checkCloudSign(termsType, callback);
        } else if (AgreementPrefs.isSignTimeValid(termsType)) {
            callback.onResult(-1, "do not show sign dialog", "");
        } else {
            CallbackSignFilter previewCallback = new CallbackSignFilter(new BaseResultCallback() {
                @Override
                public void onResult(int errcode, String result, @Nullable Object obj) {
                    if (errcode == 0 && TextUtils.equals(result, "sign_version_valid")) {
                        GdprManager.this.checkCloudSign(termsType, callback);
                    } else {
                        callback.onResult(0, "show sign dialog", "");
                    }
                }
            });
            PrivacySignHelper.checkSignVersion(termsType, previewCallback);
        }
    }

    /**
     * 查询云端是否已经签署某个协议
     *
     * @param termsType 协议类型
     * @param callback  结果回调
     */
    public final void checkCloudSign(String termsType, BaseResultCallback callback) {
        if (callback == null) {
            return;
        }
        PrivacySignHelper.queryAgreedState(termsType, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String description, @Nullable Object obj) {
                // A confirmed cloud signature is cached as the per-user flag and time, so later
                // checks can answer locally.
                if (errorCode == 0 && TextUtils.equals(description, "sign_agreement")) {
                    String internalStorage = DataBaseApi.getInternalStorage("last_id");
                    DataBaseApi.setInternalStorage(termsType + LogMasker.maskSensitive(internalStorage), "true");
                    DataBaseApi.setInternalStorage(termsType + "time" + LogMasker.maskSensitive(internalStorage), String.valueOf(System.currentTimeMillis()));
                    Logger2.warn(true, GdprManager.TAG, new Object[]{"getVmallOrClubCloudSignResult() setInternalStorage ", termsType, "time", LogMasker.maskSensitive(internalStorage), Long.valueOf(System.currentTimeMillis())});
                    callback.onResult(-1, "do not show sign dialog", "");
                } else if (errorCode == -1 && TextUtils.equals(description, "terms_service_invalid")) {
                    callback.onResult(-1, "do not show sign dialog", "");
                    Logger2.warn(true, GdprManager.TAG, new Object[]{"getVmallOrClubCloudSignResult()  service invalid"});
                } else {
                    Logger2.warn(true, GdprManager.TAG, new Object[]{"getVmallOrClubCloudSignResult() else branch"});
                    callback.onResult(0, "show sign dialog", "");
                }
            }
        });
    }

    /**
     * logout 清除云端签署协议记录
     *
     * @param termsFlagType 协议类型
     */
    public void clearCloudRecord(String termsFlagType) {
        if (StringUtils2.isEmptyString(termsFlagType)) {
            Logger2.warn(true, TAG, new Object[]{" logoutClearCloudRecord termsFlagType is invalid"});
            return;
        }
        PrivacyAuthHelper.clearCloudSignRecord(termsFlagType, new BaseResultCallback() {
            @Override
            public void onResult(int errcode, String result, @Nullable Object obj) {
                Logger2.warn(true, GdprManager.TAG, new Object[]{" logoutClearCloudRecord onResult errcode = ", Integer.valueOf(errcode)});
                // Every result, success or failure, clears isAuthorize. Only a success clears the
                // stored keys.
                GdprManager.this.isAuthorize = false;
                if (errcode == 0) {
                    String internalStorage = DataBaseApi.getInternalStorage("last_id");
                    String maskSensitive = LogMasker.maskSensitive(internalStorage);
                    if (StringUtils2.isEmptyString(maskSensitive)) {
                        // Only the plain key of the cleared type is reset when no id is known.
                        DataBaseApi.setInternalStorage(termsFlagType, "");
                    } else {
                        DataBaseApi.setInternalStorage(termsFlagType, "");
                        DataBaseApi.setInternalStorage(termsFlagType + "time" + maskSensitive, "");
                        DataBaseApi.setInternalStorage(termsFlagType + maskSensitive, "");
                    }
                    Logger2.warn(true, GdprManager.TAG, new Object[]{" logoutClearCloudRecord success"});
                    return;
                }
                Logger2.warn(true, GdprManager.TAG, new Object[]{" logoutClearCloudRecord fail"});
            }
        });
    }
}
