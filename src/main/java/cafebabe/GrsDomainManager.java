/*
 * Fetches service domains from GRS and stores them in local storage, and also holds helpers for
 * the device white-list flag, a root check and clearing hilink info. initGrs starts the four
 * domain loads on a background thread. Each load keeps a state value and sets it to 1003 before
 * its request; it returns early while the state is 1003 or 1005, so only a first run or a run
 * after 1004 sends a request. The HA, HOTA and knowledge loads set 1005 on success and 1004 on
 * failure. The main load waits for two lookups, then starts the domain list download.
 */
package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * GRS域名管理类
 *
 */
public class GrsDomainManager {
    /**
     * Stores "false" only when str is null and the network is up; with no network it stores "true"
     * whatever str is, and with a non-null str and a network it writes nothing. The network is
     * checked twice, so both writes happen if it drops between the two checks.
     */
    public static void updateDeviceWhiteListFlag(String str) {
        if (str == null && NetworkUtils.isNetworkAvailable(AppContext.getAppContext())) {
            DataBaseApi.setInternalStorage("device_white_list_flag", "false");
        }
        if (!NetworkUtils.isNetworkAvailable(AppContext.getAppContext())) {
            DataBaseApi.setInternalStorage("device_white_list_flag", "true");
        }
    }

    public static void refreshServerConfig() {
        DeviceListRefresher.initDeviceConfig();
    }

    public static boolean isDeviceRooted() {
        String productConfig;
        // Reads the ro.secure property through reflection on android.os.SystemProperties; get is
        // static, so the class object passed as receiver is ignored by invoke.
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Object invoke = cls.getDeclaredMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"ro.secure"});
            if (invoke instanceof String) {
                productConfig = (String) invoke;
            } else {
                productConfig = "";
            }
        } catch (ClassNotFoundException unused) {
            Logger.logError(true, "gu4", new Object[]{"getProductConfig, ClassNotFoundException."});
            productConfig = "";
        } catch (NoSuchMethodException unused2) {
            Logger.logError(true, "gu4", new Object[]{"getProductConfig NoSuchMethodException."});
            productConfig = "";
        } catch (IllegalArgumentException unused3) {
            Logger.logError(true, "gu4", new Object[]{"getProductConfig IllegalArgumentException."});
            productConfig = "";
        } catch (IllegalAccessException unused4) {
            Logger.logError(true, "gu4", new Object[]{"getProductConfig IllegalAccessException."});
            productConfig = "";
        } catch (InvocationTargetException unused5) {
            Logger.logError(true, "gu4", new Object[]{"getProductConfig InvocationTargetException."});
            productConfig = "";
        }
        // The device counts as rooted if ro.secure is "0" or an su binary exists in either system
        // path.
        if ("0".equals(productConfig) || StringUtils2.fileExists("/system/bin/su") || StringUtils2.fileExists("/system/xbin/su")) {
            return true;
        }
        return false;
    }

    public static void loadDomainsFromGrsAndCloud() {
        Logger.logInfo(true, "gu4", new Object[]{"load domains from grs and cloud access"});
        // Returns without loading unless isGlobalRegion is true.
        if (!CustCommUtil.isGlobalRegion()) {
            Logger.logWarn(true, "gu4", new Object[]{"global region do not load domains"});
            return;
        }
        int downloadState = DomainConfig.getInstance().getDownloadState();
        // While the state is 1003 or 1005 a second call sends nothing; 1003 is set before any
        // request goes out, so overlapping calls are turned away too.
        if (downloadState == 1003 || downloadState == 1005) {
            Logger.logWarn(true, "gu4", new Object[]{"domains is downloading or downloaded, slow down..."});
            return;
        }
        DomainConfig.getInstance().setDownloadState(1003);
        Logger.logInfo(true, "gu4", new Object[]{"loadDomainsFromGrsAndCloud begin..."});
        // The two counters and cdnUrl are shared by the cloud and CDN callbacks; each callback
        // adds one to finishedCount, adds one to successCount on success, then calls
        // onDomainsLoaded, and the atomics keep these updates consistent on whatever thread a
        // callback runs.
        final AtomicInteger finishedCount = new AtomicInteger();
        final AtomicInteger successCount = new AtomicInteger();
        final AtomicReference cdnUrl = new AtomicReference();
        finishedCount.set(0);
        successCount.set(0);
        // cdnUrl starts empty, so a failed CDN lookup leaves "" and onDomainsLoaded treats that as
        // failure.
        cdnUrl.set("");
        GrsUrlManager.getUrlWithServiceNameAndKey("commercialCloudUrl", 1, new GrsResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object result) {
                if (errorCode == 0 && (result instanceof String)) {
                    String serverUrl = (String) result;
                    DataBaseApi.setInternalStorage("grs_host_server_url", serverUrl);
                    // The cloud URL is always saved as the host server URL, but it goes into the
                    // commercial domain entry only when the host index is 0.
                    if (IotHostManager.getInstance().getHostIndex() == 0) {
                        DomainTableManager.setInternalStorage("domain_ailife_smarthome_commercial", serverUrl);
                    }
                    successCount.incrementAndGet();
                }
                GrsDomainManager.onDomainsLoaded(finishedCount.incrementAndGet(), successCount.get(), (String) cdnUrl.get());
            }
        });
        GrsUrlManager.getUrlWithServiceNameAndKey("commercialCdnUrl", 1, new GrsResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object result) {
                Logger.logInfo(true, "gu4", new Object[]{"loadDomainsFromGrsAndCloud result errorCode is ", Integer.valueOf(errorCode)});
                if (errorCode == 0 && (result instanceof String)) {
                    cdnUrl.set((String) result);
                    successCount.incrementAndGet();
                }
                GrsDomainManager.onDomainsLoaded(finishedCount.incrementAndGet(), successCount.get(), (String) cdnUrl.get());
            }
        });
        // This third lookup does not touch the counters, so onDomainsLoaded waits for only the
        // first two.
        GrsUrlManager.getUrlWithServiceNameAndKey("wiseDeviceClouldUrl", 1, new WiseDeviceUrlCallback());
    }

    public static void loadHaDomainFromGrs() {
        Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs access"});
        if (!CustCommUtil.isGlobalRegion()) {
            Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs global region do not load hi domains"});
            return;
        }
        // Same region check and 1003/1005 gate as the main load, kept in HaDomainState.state.
        int haState = HaDomainState.getInstance().state;
        if (haState == 1003 || haState == 1005) {
            Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs downloading or downloaded, slow down..."});
        } else {
            HaDomainState.getInstance().state = 1003;
            Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs begin..."});
            GrsUrlManager.getHaUrlFromGrs(1, new GrsResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object result) {
                    Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs result errorCode is ", Integer.valueOf(errorCode)});
                    if (errorCode == 0) {
                        if (result instanceof String) {
                            Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs success"});
                            Context context = AppContext.getAppContext();
                            String haDomain = (String) result;
                            // On success the domain initialises analytics and is saved under
                            // HI_ANALYTIC_LOG_URL with a synchronous commit, and the state becomes
                            // 1005; an error code or a non-string result sets 1004, so a later
                            // call can try again.
                            AnalyticsHelper.init(context, haDomain);
                            HaDomainState haDomainState = HaDomainState.getInstance();
                            Context appContext = AppContext.getAppContext();
                            if (haDomainState == null) {
                                throw null;
                            }
                            // 保存HA日志上报地址
                            if (appContext != null) {
                                SharedPreferences sharedPreferences = appContext.getSharedPreferences("HI_ANALYTIC_LOG_URL", 0);
                                if (sharedPreferences != null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    if (editor != null) {
                                        editor.putString("HI_ANALYTIC_LOG_URL", haDomain);
                                        editor.commit();
                                    }
                                }
                            }
                            HaDomainState.getInstance().state = 1005;
                            return;
                        }
                        HaDomainState.getInstance().state = 1004;
                        return;
                    }
                    HaDomainState.getInstance().state = 1004;
                }
            });
        }
    }

    public static void loadHotaDomainsFromGrs() {
        Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs access"});
        if (!CustCommUtil.isGlobalRegion()) {
            Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs global region do not load hi domains"});
            return;
        }
        // The HOTA load keeps its state in AppSingleton.index, with the same 1003, 1004 and 1005
        // values.
        int hotaState = AppSingleton.getInstance().index;
        if (hotaState == 1003 || hotaState == 1005) {
            Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs downloading or downloaded, slow down..."});
        } else {
            AppSingleton.getInstance().index = 1003;
            Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs begin..."});
            GrsUrlManager.getHotaUrlFromGrs(1, new GrsResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object result) {
                    // The message and the domain pass through LogMasker.maskSensitive before they
                    // are logged.
                    Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs result errorCode : ", Integer.valueOf(errorCode), ", msg : ", LogMasker.maskSensitive(message)});
                    if (errorCode == 0) {
                        if (result instanceof String) {
                            String hotaDomain = (String) result;
                            Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs set grsDomain = ", LogMasker.maskSensitive(hotaDomain)});
                            DataBaseApi.setInternalStorage("grs_host_hota_url", hotaDomain);
                            AppSingleton.getInstance().index = 1005;
                            return;
                        }
                        AppSingleton.getInstance().index = 1004;
                        return;
                    }
                    AppSingleton.getInstance().index = 1004;
                }
            });
        }
    }

    public static void loadKnowledgeDomainFromGrs() {
        Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs access"});
        if (!CustCommUtil.isGlobalRegion()) {
            Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs global region do not load knowledge domains"});
            return;
        }
        // Same gate as the other loads, kept in KnowledgeDomainState.state; success writes
        // grs_host_knowledge_url and sets 1005, and anything else sets 1004.
        int knowledgeState = KnowledgeDomainState.getInstance().state;
        if (knowledgeState == 1003 || knowledgeState == 1005) {
            Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs downloading or downloaded, slow down..."});
        } else {
            KnowledgeDomainState.getInstance().state = 1003;
            Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs begin..."});
            GrsUrlManager.getKnowledgeUrlFromGrs(1, new GrsResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object result) {
                    Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs result errorCode is ", Integer.valueOf(errorCode)});
                    if (errorCode == 0) {
                        if (result instanceof String) {
                            DataBaseApi.setInternalStorage("grs_host_knowledge_url", (String) result);
                            KnowledgeDomainState.getInstance().state = 1005;
                            return;
                        }
                        KnowledgeDomainState.getInstance().state = 1004;
                        return;
                    }
                    KnowledgeDomainState.getInstance().state = 1004;
                }
            });
        }
    }

    /**
     * context is only checked for null and is not otherwise used; a null context clears nothing,
     * otherwise cur_hilink_info is set to an empty string.
     */
    public static void clearHilinkInfo(Context context) {
        if (context == null) {
            return;
        }
        DataBaseApi.setInternalStorage("cur_hilink_info", "");
    }

    /**
     * Starts the domain lookups at app start; the same as initGrs.
     */
    public static void init() {
        initGrs();
    }

    /**
     * Gives the same result as isDeviceRooted.
     */
    public static boolean isRooted() {
        return isDeviceRooted();
    }

    /**
     * Runs only when grsInitialized is false. All loads run on a background thread, and only after the
     * user agreement is accepted; otherwise nothing is initialised.
     */
    public static void initGrs() {
        if (GrsUrlManager.grsInitialized) {
            Logger.logInfo(true, "gu4", new Object[]{"initGrs grs is already init"});
        } else {
            ThreadUtil.getInstance().executeInBackground(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    Logger.logInfo(true, "gu4", new Object[]{" base oncreate initGrsSdk"});
                    // With no GdprManager instance this throws NullPointerException on the
                    // background thread and none of the loads run.
                    if (GdprManager.getInstance() == null) {
                        throw null;
                    } else if (!AgreementPrefs.isAgreed()) {
                        Logger.logInfo(true, "gu4", new Object[]{" do not initGrs"});
                    } else {
                        // The SDK is initialised before the four loads; each load then applies its
                        // own region and state checks.
                        GrsUrlManager.initGrsSdk(AppContext.getAppContext());
                        GrsDomainManager.loadDomainsFromGrsAndCloud();
                        GrsDomainManager.loadKnowledgeDomainFromGrs();
                        GrsDomainManager.loadHaDomainFromGrs();
                        GrsDomainManager.loadHotaDomainsFromGrs();
                    }
                }
            });
        }
    }

    /**
     * Acts only from the second finished lookup on. Example: the cloud lookup succeeds first (1,
     * 1) and nothing happens; the CDN lookup then fails (2, 1), so 1 < 2 sets 1004. If both
     * succeed (2, 2) and cdnUrl is not empty, the CDN URL is stored and the domain list download
     * starts. This method sets a state only on failure.
     */
    public static void onDomainsLoaded(int finishedCount, int successCount, String cdnUrl) {
        if (finishedCount >= 2) {
            if (successCount < finishedCount || TextUtils.isEmpty(cdnUrl)) {
                DomainConfig.getInstance().setDownloadState(1004);
                Logger.logWarn(true, "gu4", new Object[]{"loadDomainsWhenAllSuccess: failed for domain fetch"});
                return;
            }
            DataBaseApi.setInternalStorage("grs_commercial_cdn_url", cdnUrl);
            Logger.logInfo(true, "gu4", new Object[]{"loadDomainsWhenAllSuccess downloadDomains bengin..."});
            DeviceListRefresher.downloadDomains("ailife", "201910", new AilifeDownloadCallback());
        }
    }
}
