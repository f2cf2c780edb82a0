/*
 * Resolves service URLs through GRS. initGrsSdk picks a country code from the region, persists it,
 * and feeds it into the shared base info under sLock before GrsApi.grsSdkInit. The async getters
 * query a fixed service and key and report code 0 with the URL on success. When a getter fails
 * with retryCount above 0, it passes to a handler that, for codes -3 and -4, forces cache expiry
 * and re-requests once with retryCount 0. fetchBackupCdnUrlDefault switches the base info to SG,
 * runs the synchronous fetchBackupCdnUrl on a background task, and then restores the stored
 * country.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.IQueryUrlCallBack;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.executor.Priority;
import com.huawei.smarthome.cust.CustCommUtil;

/**
 * Resolves service URLs through the GRS SDK. sGrsBaseInfo is shared state guarded by sLock;
 * grsEnabled gates every URL query.
 */
public class GrsUrlManager {
    /**
     * Storage key for the country code last used for GRS init. initGrsSdk compares against it to
     * detect a change, and fetchBackupCdnUrlDefault reads it back to restore the country after the
     * SG query.
     */
    private static final String CURRENT_COUNTRY = "current_hw_account_service_country_code";
    /**
     * Built once by initGrsBaseInfo and then changed in place. reset sets it to null so the next
     * init builds a fresh one, and both writes happen under sLock.
     */
    public static GrsBaseInfo sGrsBaseInfo;
    /**
     * When false, the async getters log and return without ever calling the callback, so callers
     * receive no result at all.
     */
    public static boolean grsEnabled = true;
    /**
     * Set true by initGrsBaseInfo once a non-empty country code arrives. reset does not clear it.
     */
    public static boolean grsInitialized;

    /** Which GRS URL requests have been made or wait, set and cleared by the start-up steps. */
    public static boolean cdnRequested;
    public static boolean commercialCdnRequested;
    public static boolean hotaRequested;
    public static boolean haRequested;
    public static boolean knowledgeRequested;
    public static boolean urlRequestPending;

    /** The country page was opened for the GRS country choice, and the choice was cancelled. */
    public static boolean isFromGrsSelect;
    public static boolean isGrsSelectCanceled;
    public static boolean isGrsDisagreeDialogShown;
    public static final Object sLock = new Object();

    /**
     * Uses the application context. If that is null, initGrsSdk logs and returns without
     * initializing.
     */
    public static void initGlobalGrs() {
        initGrsSdk(AppContextHelper.getAppContext());
    }

    public static void initGrsSdk(Context context) {
        if (context == null) {
            AppLogger.error(true, "nb2", "initGrsSdk : parameter exception");
            return;
        }
        String countryCode = "";
        // China maps to "CN", supported or global regions take CustCommUtil's country code, and
        // any other region stops here with nothing stored or initialized.
        if (CustCommUtil.isChinaRegion()) {
            countryCode = "CN";
        } else if (CustCommUtil.isSupportedRegion() || CustCommUtil.isGlobalRegion()) {
            countryCode = CustCommUtil.getCountryCode();
        } else {
            AppLogger.info(true, "nb2", "initGrsSdk : current region not support and return.");
            return;
        }
        AppLogger.info(true, "nb2", "initGrsSdk : countryCode is ", countryCode);
        // A stored code that differs from the new one, including nothing stored yet, marks the
        // condition as changed and saves the new code. The flag only matters when sGrsBaseInfo
        // already exists. An empty code is still saved here, although initGrsBaseInfo then returns
        // early.
        String oldCountryCode = DataBaseApi.getInternalStorage(CURRENT_COUNTRY);
        boolean isQueryComditionChanged = false;
        if (!TextUtils.equals(countryCode, oldCountryCode)) {
            AppLogger.info(true, "nb2", "initGrsSdk : query condition changed");
            isQueryComditionChanged = true;
            DataBaseApi.setInternalStorage(CURRENT_COUNTRY, countryCode);
        }
        initGrsBaseInfo(context, countryCode, isQueryComditionChanged);
    }

    /**
     * Maps the locale country "ZH" to "CN" and returns any other value unchanged, so "DE" stays
     * "DE". initGrsSdk uses CustCommUtil.getCountryCode, not this method.
     */
    public static String getCountryCode() {
        if (TextUtils.equals(CustCommUtil.getLocaleCountry(), "ZH")) {
            return "CN";
        }
        return CustCommUtil.getLocaleCountry();
    }

    /**
     * Looks up key hotaUpdate. Trace with retryCount 1: a failure with -3 goes to
     * handleHotaCallbackFail, which expires the cache and calls again with 0. A second failure
     * then reports -1 directly, so there is at most one retry.
     */
    public static void getHotaUrlFromGrs(final int retryCount, final GrsResultCallback callback) {
        AppLogger.info(true, "nb2", "getHotaUrlFromGrs access ...");
        if (!grsEnabled) {
            AppLogger.warn(true, "nb2", "getHotaUrlFromGrs access ... return");
        } else {
            GrsApi.ayncGetGrsUrl("com.huawei.configserver", "hotaUpdate", new IQueryUrlCallBack() {
                @Override
                public void onCallBackSuccess(String url) {
                    AppLogger.info(true, "nb2", "getHotaUrlFromGrs success");
                    // A null callback means the URL is dropped after logging.
                    GrsResultCallback grsResultCallback = callback;
                    if (grsResultCallback != null) {
                        grsResultCallback.onResult(0, "getHotaUrlFromGrs success", url);
                    }
                }

                @Override
                public void onCallBackFail(int errorCode) {
                    AppLogger.warn(true, "nb2", "getHotaUrlFromGrs failed");
                    // On the retry path, error codes other than -3 and -4 report -1 at once.
                    if (retryCount > 0) {
                        GrsUrlManager.handleHotaCallbackFail(retryCount, errorCode, callback);
                    } else if (callback != null) {
                        callback.onResult(-1, "getHotaUrlFromGrs failed", null);
                    } else {
                        AppLogger.warn(true, "nb2", "getHotaUrlFromGrs callback error");
                    }
                }
            });
        }
    }

    /**
     * Same flow as the HOTA lookup, using key accessoryNps and handleKnowledgeCallbackFail.
     */
    public static void getKnowledgeUrlFromGrs(final int retryCount, final GrsResultCallback callback) {
        AppLogger.info(true, "nb2", "getKnowledgeUrlFromGrs access ...");
        if (!grsEnabled) {
            AppLogger.warn(true, "nb2", "getKnowledgeUrlFromGrs access ... return");
        } else {
            GrsApi.ayncGetGrsUrl("com.huawei.configserver", "accessoryNps", new IQueryUrlCallBack() {
                @Override
                public void onCallBackSuccess(String url) {
                    AppLogger.info(true, "nb2", "getKnowledgeUrlFromGrs success");
                    GrsResultCallback grsResultCallback = callback;
                    if (grsResultCallback != null) {
                        grsResultCallback.onResult(0, "getKnowledgeUrlFromGrs success", url);
                    }
                }

                @Override
                public void onCallBackFail(int errorCode) {
                    AppLogger.warn(true, "nb2", "getKnowledgeUrlFromGrs failed");
                    if (retryCount > 0) {
                        GrsUrlManager.handleKnowledgeCallbackFail(retryCount, errorCode, callback);
                    } else if (callback != null) {
                        callback.onResult(-1, "getKnowledgeUrlFromGrs failed", null);
                    } else {
                        AppLogger.warn(true, "nb2", "getKnowledgeUrlFromGrs callback error");
                    }
                }
            });
        }
    }

    /**
     * Same flow as the HOTA lookup, using key hiAnalytic and handleHaUrlCallbackFail.
     */
    public static void getHaUrlFromGrs(final int retryCount, final GrsResultCallback callback) {
        AppLogger.info(true, "nb2", "getHaUrlFromGrs access ...");
        if (!grsEnabled) {
            AppLogger.warn(true, "nb2", "getHaUrlFromGrs access ... return");
        } else {
            GrsApi.ayncGetGrsUrl("com.huawei.configserver", "hiAnalytic", new IQueryUrlCallBack() {
                @Override
                public void onCallBackSuccess(String url) {
                    AppLogger.info(true, "nb2", "getHaUrlFromGrs success");
                    GrsResultCallback grsResultCallback = callback;
                    if (grsResultCallback != null) {
                        grsResultCallback.onResult(0, "getHaUrlFromGrs success", url);
                    }
                }

                @Override
                public void onCallBackFail(int errorCode) {
                    AppLogger.warn(true, "nb2", "getHaUrlFromGrs failed");
                    if (retryCount > 0) {
                        GrsUrlManager.handleHaUrlCallbackFail(retryCount, errorCode, callback);
                    } else if (callback != null) {
                        callback.onResult(-1, "getHaUrlFromGrs failed", null);
                    } else {
                        AppLogger.warn(true, "nb2", "getHaUrlFromGrs callback error");
                    }
                }
            });
        }
    }

    /**
     * Starts the main activity by class name from the application context. The new-task flag is
     * required by Android when starting an activity from a non-activity Context.
     */
    public static void openMainActivity() {
        Intent intent = new Intent();
        intent.setClassName(AppContextHelper.getAppContext(), "com.huawei.smarthome.activity.MainActivity");
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(335544320);
        AppContextHelper.getAppContext().startActivity(intent);
    }

    /**
     * Holds sLock so that the base info update and grsSdkInit are not interleaved by concurrent
     * callers. An empty country code returns before grsInitialized is set.
     */
    public static void initGrsBaseInfo(Context context, String countryCode, boolean isQueryComditionChanged) {
        synchronized (sLock) {
            if (TextUtils.isEmpty(countryCode)) {
                AppLogger.error(true, "nb2", "initGrsBaseInfo countryCode is empty");
                return;
            }
            // Set before grsSdkInit runs, so it stays true even if the SDK init itself has
            // trouble.
            grsInitialized = true;
            // The first call builds the info with one code for both registration and service
            // country and source "APP". Later calls overwrite both countries only when the changed
            // flag is true, so an unchanged code keeps the object as it is.
            if (sGrsBaseInfo == null) {
                AppLogger.info(true, "nb2", "initGrsBaseInfo sGrsBaseInfo == null");
                sGrsBaseInfo = new GrsBaseInfo();
                sGrsBaseInfo.setAppName("smarthome");
                sGrsBaseInfo.setRegCountry(countryCode);
                sGrsBaseInfo.setSerCountry(countryCode);
                sGrsBaseInfo.setCountrySource("APP");
            } else {
                AppLogger.info(true, "nb2", "initGrsBaseInfo sGrsBaseInfo != null isChanged = ", Boolean.valueOf(isQueryComditionChanged));
                if (isQueryComditionChanged) {
                    sGrsBaseInfo.setRegCountry(countryCode);
                    sGrsBaseInfo.setSerCountry(countryCode);
                }
            }
            AppLogger.info(true, "nb2", "initGrsBaseInfo grsSdkInit");
            // Runs on every path past the empty-code check, including when nothing changed.
            GrsApi.grsSdkInit(context, sGrsBaseInfo);
        }
    }

    /**
     * Writes storage only and leaves sGrsBaseInfo untouched. If the saved code matches the next
     * computed one, initGrsSdk sees no change and does not update the countries.
     */
    public static void saveCountryCode(String countryCode) {
        DataBaseApi.setInternalStorage(CURRENT_COUNTRY, countryCode);
    }

    /**
     * If called with code -3 or -4 and retryCount 0, neither a retry nor a callback happens.
     */
    public static void handleHaUrlCallbackFail(int retryCount, int errorCode, GrsResultCallback callback) {
        AppLogger.info(true, "nb2", "getHaUrlHandleCallbackFail : statusCode = ", Integer.valueOf(errorCode));
        // Only codes -3 and -4 are retried: the cache is expired, then one request is made with
        // retryCount 0. Other codes report -1 when a callback is given.
        if (errorCode == -3 || errorCode == -4) {
            AppLogger.info(true, "nb2", "getHaUrlHandleCallbackFail : request server failed");
            if (retryCount > 0) {
                GrsApi.forceExpire();
                getHaUrlFromGrs(0, callback);
            }
        } else if (callback != null) {
            callback.onResult(-1, "getHaUrlFromGrs failed", null);
        }
    }

    /**
     * Mirrors handleHaUrlCallbackFail for the HOTA key: -3 and -4 expire the cache and retry once
     * with 0, and other codes report -1.
     */
    private static void handleHotaCallbackFail(int retryCount, int errorCode, GrsResultCallback callback) {
        AppLogger.info(true, "nb2", "getHotaUrlHandleCallbackFail : statusCode = ", Integer.valueOf(errorCode));
        if (errorCode == -3 || errorCode == -4) {
            if (retryCount > 0) {
                GrsApi.forceExpire();
                getHotaUrlFromGrs(0, callback);
            }
        } else if (callback != null) {
            callback.onResult(-1, "getHotaUrlFromGrs failed", null);
        }
    }

    /**
     * Generic lookup under the smarthome cloud service. An empty key or disabled GRS ends without
     * calling the callback.
     */
    public static void getUrlWithServiceNameAndKey(final String urlKey, final int retryCount, final GrsResultCallback callback) {
        if (TextUtils.isEmpty(urlKey)) {
            AppLogger.error(true, "nb2", "urlKey empty");
        } else if (!grsEnabled) {
            AppLogger.warn(true, "nb2", "getUrlWithServiceNameAndKey access ... return");
        } else {
            GrsApi.ayncGetGrsUrl("com.huawei.cloud.smarthome", urlKey, new IQueryUrlCallBack() {
                @Override
                public void onCallBackSuccess(String url) {
                    AppLogger.info(true, "nb2", "load gr url success");
                    GrsResultCallback grsResultCallback = callback;
                    if (grsResultCallback != null) {
                        grsResultCallback.onResult(0, "get host from grs success", url);
                    }
                }

                @Override
                public void onCallBackFail(int errorCode) {
                    AppLogger.warn(true, "nb2", "load gr url failed");
                    if (retryCount > 0) {
                        GrsUrlManager.handleCallbackFail(urlKey, retryCount, errorCode, callback);
                    } else if (callback != null) {
                        callback.onResult(-1, "get host from grs failed", null);
                    } else {
                        AppLogger.warn(true, "nb2", "onCallBackFail callback error");
                    }
                }
            });
        }
    }

    /**
     * As in the other handlers, non-network codes report -1 here when callback is not null.
     */
    private static void handleCallbackFail(String urlKey, int retryCount, int statusCode, GrsResultCallback callback) {
        AppLogger.info(true, "nb2", "handleCallbackFail : statusCode = ", Integer.valueOf(statusCode));
        if (statusCode == -3 || statusCode == -4) {
            AppLogger.info(true, "nb2", "handleCallbackFail : request server failed");
            if (retryCount > 0) {
                GrsApi.forceExpire();
                // The retry passes retryCount 0, so a second failure reports -1 from the anonymous
                // callback instead of coming back here.
                getUrlWithServiceNameAndKey(urlKey, 0, callback);
                return;
            }
            return;
        }
        if (callback != null) {
            callback.onResult(-1, "get host from grs failed", null);
        }
    }

    /**
     * Mirrors the other handlers for the knowledge key.
     */
    private static void handleKnowledgeCallbackFail(int retryCount, int statusCode, GrsResultCallback callback) {
        AppLogger.info(true, "nb2", "getKnowledgeHandleCallbackFail : statusCode = ", Integer.valueOf(statusCode));
        if (statusCode == -3 || statusCode == -4) {
            AppLogger.info(true, "nb2", "getKnowledgeHandleCallbackFail : request server failed");
            if (retryCount > 0) {
                GrsApi.forceExpire();
                getKnowledgeUrlFromGrs(0, callback);
            }
        } else if (callback != null) {
            callback.onResult(-1, "getKnowledgeUrlFromGrs failed", null);
        }
    }

    /**
     * A null callback returns silently. A non-global region reports -1 at once.
     */
    public static void fetchBackupCdnUrlDefault(final GrsResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "nb2", "fetchBackupCdnUrlDefault callback == null");
            return;
        }
        if (!CustCommUtil.isGlobalRegion()) {
            AppLogger.warn(true, "nb2", "not oversea region should not call fetchBackupCdnUrlDefault");
            callback.onResult(-1, "", null);
            return;
        }
        // Query with the SG country, then restore the saved country code.
        Context context = AppContextHelper.getAppContext();
        // The switch to SG happens synchronously on the caller's thread before the task is posted.
        // The true flag forces both countries to be overwritten.
        initGrsBaseInfo(context, "SG", true);
        BackgroundTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // retryCount 1 allows up to two synchronous lookups. The restore below runs only
                // after they finish, because the fetch is blocking.
                GrsUrlManager.fetchBackupCdnUrl(1, callback);
                Context context = AppContextHelper.getAppContext();
                GrsUrlManager.initGrsBaseInfo(context, DataBaseApi.getInternalStorage(GrsUrlManager.CURRENT_COUNTRY), true);
            }
        }, Priority.HIGH);
    }

    /**
     * Uses the blocking synGetGrsUrl, hence the worker-thread annotation. Each empty result
     * recurses with retryCount minus 1, so a start of 1 gives at most two lookups before -1 is
     * reported.
     */
    @WorkerThread
    public static void fetchBackupCdnUrl(int retryCount, GrsResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, "nb2", "fetchBackupCdnUrl callback == null");
            return;
        }
        if (!CustCommUtil.isGlobalRegion()) {
            AppLogger.warn(true, "nb2", "not oversea region should not call fetchBackupCdnUrl");
            callback.onResult(-1, "", null);
            return;
        }
        String url = GrsApi.synGetGrsUrl("com.huawei.cloud.smarthome", "commercialCdnUrl");
        if (!TextUtils.isEmpty(url)) {
            // The host index decides which domain key is written. For 2 and 3, the value comes
            // from DomainConfig's stub map rather than the fetched URL. Any other index stores the
            // fetched URL under the drcn key.
            int hostIndex = IotHostManager.getInstance().getHostIndex();
            if (hostIndex == 2) {
                DomainTableManager.setInternalStorage("domain_ailife_whsmarthome", DomainConfig.getInstance().getDomainStubMap().get("domain_ailife_whsmarthome"));
            } else if (hostIndex == 3) {
                DomainTableManager.setInternalStorage("domain_ailife_wh2smarthome", DomainConfig.getInstance().getDomainStubMap().get("domain_ailife_wh2smarthome"));
            } else {
                DomainTableManager.setInternalStorage("domain_ailife_smarthome_drcn", url);
            }
            // The host manager is re-initialized after the domain write. Success reports code 0
            // with null data, so the URL itself is not passed back.
            IotHostManager.getInstance().init();
            AppLogger.info(true, "nb2", "fetchBackupCdnUrl: success");
            callback.onResult(0, "", null);
            return;
        }
        AppLogger.warn(true, "nb2", "fetchBackupCdnUrl: failed");
        if (retryCount > 0) {
            fetchBackupCdnUrl(retryCount - 1, callback);
        } else {
            callback.onResult(-1, "", null);
        }
    }

    /**
     * Clears the base info under the lock, then expires the GRS cache, so the next initGrsBaseInfo
     * builds fresh info.
     */
    public static void reset() {
        synchronized (sLock) {
            sGrsBaseInfo = null;
        }
        GrsApi.forceExpire();
    }
}
