/*
 * Process-wide reporter that wraps one HiAnalytics instance. getInstance lazily creates the shared
 * object. initAnalytics must then run with a context and a non-empty collectUrl before reportEvent
 * does anything; until then instance is null and events are dropped with a log line. reportEvent
 * adds the common uid, app_version, os_version and cn params to each event and calls
 * instance.onReport(1) after every hundredth event. requestBiSecretKey fetches the key that
 * ReportHelper.hmacSha256 signs with.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cafebabe.NetworkServiceProvider;

import com.huawei.hianalytics.process.HiAnalyticsConfig;
import com.huawei.hianalytics.process.HiAnalyticsInstance;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.common.util.AppContext;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sends events to HiAnalytics.
 */
public class HiAnalyticsReporter {
    public static final Logger LOG = LoggerFactory.getLogger(HiAnalyticsReporter.class);

    /**
     * Stays null until initAnalytics succeeds; volatile, so a value set on one thread is seen by
     * threads that report.
     */
    public volatile HiAnalyticsInstance instance;

    /**
     * Counts events sent through reportEvent across threads, so an upload is triggered on each
     * multiple of 100.
     */
    public AtomicInteger counter = new AtomicInteger(0);

    public static final Object LOCK = new Object();

    public static volatile HiAnalyticsReporter sharedInstance = null;

    public String collectUrl;

    /**
     * get instance
     *
     * @return HiAnalyticsReporter
     */
    public static HiAnalyticsReporter getInstance() {
        // Double-checked locking: the volatile field and the second check under LOCK ensure that
        // only one reporter is created.
        if (sharedInstance == null) {
            synchronized (LOCK) {
                if (sharedInstance == null) {
                    sharedInstance = new HiAnalyticsReporter();
                }
            }
        }
        return sharedInstance;
    }

    public void initAnalytics(Context context) {
        if (context == null) {
            return;
        }
        // collectUrl has to be set by the caller first; while it is empty, instance stays null.
        if (TextUtils.isEmpty(collectUrl)) {
            LOG.error("url is empty");
            return;
        }
        String deviceId = ReportHelper.getDeviceId(context);
        HiAnalyticsConfig operationConfig = new HiAnalyticsConfig.Builder()
            .setChannel("hiscenario")
            .setCollectURL(collectUrl)
            .setUdid(deviceId)
            .build();

        HiAnalyticsConfig maintenceConfig = new HiAnalyticsConfig.Builder()
            .setChannel("hiscenario")
            .setCollectURL(collectUrl)
            .setUdid(deviceId)
            .build();
        instance =
            new HiAnalyticsInstance.Builder(context)
                .setOperConf(operationConfig)
                .setMaintConf(maintenceConfig)
                .create("hiscenario");

        LOG.info("hianalytics init finish");
    }

    public void reportEvent(String eventId, LinkedHashMap<String, String> params) {
        if (instance == null) {
            LOG.error("reporter is disable or not init");
            return;
        }
        // This changes the caller's map, and the common keys overwrite any keys of the same name
        // passed in.
        params.putAll(buildCommonParams());
        instance.onEvent(1, eventId, params);
        // For example, the 100th and 200th events each call onReport(1) right after they are
        // queued.
        if (counter.incrementAndGet() % 100 == 0) {
            instance.onReport(1);
        }
    }

    /**
     * request bi key
     *
     * @param context context
     */
    public void requestBiSecretKey(Context context) {
        InquiryReq build = new InquiryReq.InquiryReqBuilder().intent("bi-api-key").build();
        BiKeyCallback callback = new BiKeyCallback(this);
        // The reply arrives asynchronously in BiKeyCallback, so biSecretKey stays unset until it
        // lands.
        NetworkServiceProvider.createNetworkService().inquiry(build).enqueue(callback);
    }

    public final LinkedHashMap<String, String> buildCommonParams() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(16);
        params.put("uid", ReportHelper.getUid());
        Context context = AppContext.getContext();
        // The version is looked up once and cached in ReportHelper.appVersion; a failed lookup
        // leaves it empty, so the next call tries again.
        if (ReportHelper.appVersion.isEmpty() && context != null) {
            try {
                PackageInfo pi = context
                    .getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                ReportHelper.appVersion = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                ReportHelper.LOG.error("getAppVersionName error");
            }
        }
        params.put("app_version", ReportHelper.appVersion);
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("cn", HiScenario.INSTANCE.getRegion());
        return params;
    }
}
