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
     * The flag is set to false only when the argument is null and the network is up, and to true
     * whenever the network is down, whatever the argument. A non-null argument with the network up
     * leaves the stored flag unchanged.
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

    /**
     * Reports rooted when the ro.secure property reads "0" or an su binary exists in either system
     * path. Any reflection failure leaves the property empty, so the result then rests on the file
     * checks alone.
     */
    public static boolean isDeviceRooted() {
        String productConfig;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Object invoke = cls.getDeclaredMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"ro.secure"});
            if (invoke instanceof String) {
                productConfig = (String) invoke;
            } else {
                productConfig = "";
            }
        } catch (ClassNotFoundException unused) {
            Object[] objArr = {"getProductConfig, ClassNotFoundException."};
            Logger.logError(true, "gu4", objArr);
            productConfig = "";
        } catch (NoSuchMethodException unused2) {
            Object[] objArr2 = {"getProductConfig NoSuchMethodException."};
            Logger.logError(true, "gu4", objArr2);
            productConfig = "";
        } catch (IllegalArgumentException unused3) {
            Object[] objArr3 = {"getProductConfig IllegalArgumentException."};
            Logger.logError(true, "gu4", objArr3);
            productConfig = "";
        } catch (IllegalAccessException unused4) {
            Object[] objArr4 = {"getProductConfig IllegalAccessException."};
            Logger.logError(true, "gu4", objArr4);
            productConfig = "";
        } catch (InvocationTargetException unused5) {
            Object[] objArr5 = {"getProductConfig InvocationTargetException."};
            Logger.logError(true, "gu4", objArr5);
            productConfig = "";
        }
        if ("0".equals(productConfig) || StringUtils2.fileExists("/system/bin/su") || StringUtils2.fileExists("/system/xbin/su")) {
            return true;
        }
        return false;
    }

    /**
     * Starts three GRS lookups but returns at once. Callers must not expect the domains to be
     * stored when this returns. The 1003 state set before the lookups blocks repeat calls until a
     * callback moves it to 1004 (failure); while it is 1003 or 1005, calls return early.
     */
    public static void loadDomainsFromGrsAndCloud() {
        Logger.logInfo(true, "gu4", new Object[]{"load domains from grs and cloud access"});
        if (!CustCommUtil.isGlobalRegion()) {
            Logger.logWarn(true, "gu4", new Object[]{"global region do not load domains"});
            return;
        }
        int downloadState = DomainConfig.getInstance().getDownloadState();
        // State 1003 and 1005 both stop a new load. Only 1004, or an unset state, lets a retry
        // through.
        if (downloadState == 1003 || downloadState == 1005) {
            Logger.logWarn(true, "gu4", new Object[]{"domains is downloading or downloaded, slow down..."});
            return;
        }
        DomainConfig.getInstance().setDownloadState(1003);
        Logger.logInfo(true, "gu4", new Object[]{"loadDomainsFromGrsAndCloud begin..."});
        // The first counter counts finished lookups and the second counts successful ones. The
        // reference holds the CDN url. All three are shared by the two callbacks below, which may
        // finish in either order.
        final AtomicInteger atomicInteger = new AtomicInteger();
        final AtomicInteger atomicInteger2 = new AtomicInteger();
        final AtomicReference atomicReference = new AtomicReference();
        atomicInteger.set(0);
        atomicInteger2.set(0);
        atomicReference.set("");
        GrsUrlManager.getUrlWithServiceNameAndKey("commercialCloudUrl", 1, new GrsResultCallback() {
            @Override
            public void onResult(int i, String str, @Nullable Object obj) {
                if (i == 0 && (obj instanceof String)) {
                    String str2 = (String) obj;
                    DataBaseApi.setInternalStorage("grs_host_server_url", str2);
                    // The commercial domain is written only when the host index is 0. The server
                    // url is saved regardless of the index.
                    if (IotHostManager.getInstance().getHostIndex() == 0) {
                        DomainTableManager.setInternalStorage("domain_ailife_smarthome_commercial", str2);
                    }
                    atomicInteger2.incrementAndGet();
                }
                // Takes a new finished count on every callback, success or not, so onDomainsLoaded
                // always sees 1 and then 2. Only the call that sees 2 can act.
                GrsDomainManager.onDomainsLoaded(atomicInteger.incrementAndGet(), atomicInteger2.get(), (String) atomicReference.get());
            }
        });
        GrsUrlManager.getUrlWithServiceNameAndKey("commercialCdnUrl", 1, new GrsResultCallback() {
            @Override
            public void onResult(int i, String str, @Nullable Object obj) {
                Object[] objArr = {"loadDomainsFromGrsAndCloud result errorCode is ", Integer.valueOf(i)};
                Logger.logInfo(true, "gu4", objArr);
                if (i == 0 && (obj instanceof String)) {
                    atomicReference.set((String) obj);
                    atomicInteger2.incrementAndGet();
                }
                GrsDomainManager.onDomainsLoaded(atomicInteger.incrementAndGet(), atomicInteger2.get(), (String) atomicReference.get());
            }
        });
        // This lookup is not counted, so its result does not affect onDomainsLoaded.
        GrsUrlManager.getUrlWithServiceNameAndKey("wiseDeviceClouldUrl", 1, new WiseDeviceUrlCallback());
    }

    /**
     * Uses the same state codes as the domain load: 1003 while running, 1004 when it failed, 1005
     * when done. A failure allows a later retry.
     */
    public static void loadHaDomainFromGrs() {
        Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs access"});
        if (!CustCommUtil.isGlobalRegion()) {
            Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs global region do not load hi domains"});
            return;
        }
        int haState = HaDomainState.getInstance().state;
        if (haState == 1003 || haState == 1005) {
            Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs downloading or downloaded, slow down..."});
        } else {
            HaDomainState.getInstance().state = 1003;
            Logger.logInfo(true, "gu4", new Object[]{"loadHaDomainFromGrs begin..."});
            GrsUrlManager.getHaUrlFromGrs(1, new GrsResultCallback() {
                @Override
                public void onResult(int i, String str, @Nullable Object obj) {
                    Object[] objArr = {"loadHaDomainFromGrs result errorCode is ", Integer.valueOf(i)};
                    Logger.logInfo(true, "gu4", objArr);
                    if (i == 0) {
                        if (obj instanceof String) {
                            Object[] objArr2 = {"loadHaDomainFromGrs success"};
                            Logger.logInfo(true, "gu4", objArr2);
                            Context context = AppContext.getAppContext();
                            String str2 = (String) obj;
                            AnalyticsHelper.init(context, str2);
                            HaDomainState haDomainState = HaDomainState.getInstance();
                            Context appContext = AppContext.getAppContext();
                            // A null state holder throws here, after analytics is already set up
                            // but before the url is saved and the state is set.
                            if (haDomainState == null) {
                                throw null;
                            }
                            // 保存HA日志上报地址
                            if (appContext != null) {
                                SharedPreferences sharedPreferences = appContext.getSharedPreferences("HI_ANALYTIC_LOG_URL", 0);
                                if (sharedPreferences != null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    if (editor != null) {
                                        editor.putString("HI_ANALYTIC_LOG_URL", str2);
                                        editor.commit();
                                    }
                                }
                            }
                            // The state becomes 1005 only after the url is stored; commit writes
                            // it synchronously.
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

    /**
     * Keeps its progress in the index field of AppSingleton, using the same 1003/1004/1005 codes.
     */
    public static void loadHotaDomainsFromGrs() {
        Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs access"});
        if (!CustCommUtil.isGlobalRegion()) {
            Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs global region do not load hi domains"});
            return;
        }
        int hotaState = AppSingleton.getInstance().index;
        if (hotaState == 1003 || hotaState == 1005) {
            Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs downloading or downloaded, slow down..."});
        } else {
            AppSingleton.getInstance().index = 1003;
            Logger.logInfo(true, "gu4", new Object[]{"loadHotaDomainsFromGrs begin..."});
            GrsUrlManager.getHotaUrlFromGrs(1, new GrsResultCallback() {
                @Override
                public void onResult(int i, String str, @Nullable Object obj) {
                    // The message and the url are masked before logging.
                    Object[] objArr = {"loadHotaDomainsFromGrs result errorCode : ", Integer.valueOf(i), ", msg : ", LogMasker.maskSensitive(str)};
                    Logger.logInfo(true, "gu4", objArr);
                    if (i == 0) {
                        if (obj instanceof String) {
                            String str2 = (String) obj;
                            Object[] objArr2 = {"loadHotaDomainsFromGrs set grsDomain = ", LogMasker.maskSensitive(str2)};
                            Logger.logInfo(true, "gu4", objArr2);
                            DataBaseApi.setInternalStorage("grs_host_hota_url", str2);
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

    /**
     * Stores the knowledge url and marks 1005; any error or non-string result sets 1004.
     */
    public static void loadKnowledgeDomainFromGrs() {
        Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs access"});
        if (!CustCommUtil.isGlobalRegion()) {
            Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs global region do not load knowledge domains"});
            return;
        }
        int knowledgeState = KnowledgeDomainState.getInstance().state;
        if (knowledgeState == 1003 || knowledgeState == 1005) {
            Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs downloading or downloaded, slow down..."});
        } else {
            KnowledgeDomainState.getInstance().state = 1003;
            Logger.logInfo(true, "gu4", new Object[]{"loadKnowledgeDomainFromGrs begin..."});
            GrsUrlManager.getKnowledgeUrlFromGrs(1, new GrsResultCallback() {
                @Override
                public void onResult(int i, String str, @Nullable Object obj) {
                    Object[] objArr = {"loadKnowledgeDomainFromGrs result errorCode is ", Integer.valueOf(i)};
                    Logger.logInfo(true, "gu4", objArr);
                    if (i == 0) {
                        if (obj instanceof String) {
                            DataBaseApi.setInternalStorage("grs_host_knowledge_url", (String) obj);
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
     * A null context skips the clear, even though the context itself is not used.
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
                    if (GdprManager.getInstance() == null) {
                        throw null;
                    } else if (!AgreementPrefs.isAgreed()) {
                        Logger.logInfo(true, "gu4", new Object[]{" do not initGrs"});
                    } else {
                        // The SDK must be initialised before the lookups that use it.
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
     * The first argument is the finished count, the second the success count, and the third the
     * CDN url. Below 2 finished, nothing happens. Example: 2 finished with 1 success fails because
     * 1 < 2, and 2 with 2 but an empty CDN url fails too.
     */
    public static void onDomainsLoaded(int i, int i2, String str) {
        if (i >= 2) {
            if (i2 < i || TextUtils.isEmpty(str)) {
                DomainConfig.getInstance().setDownloadState(1004);
                Logger.logWarn(true, "gu4", new Object[]{"loadDomainsWhenAllSuccess: failed for domain fetch"});
                return;
            }
            DataBaseApi.setInternalStorage("grs_commercial_cdn_url", str);
            Logger.logInfo(true, "gu4", new Object[]{"loadDomainsWhenAllSuccess downloadDomains bengin..."});
            // The download starts only once both lookups succeeded and the CDN url was stored.
            DeviceListRefresher.downloadDomains("ailife", "201910", new AilifeDownloadCallback());
        }
    }
}
