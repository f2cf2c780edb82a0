/*
 * Background task that brings the stored SSID rules up to date. It first seeds the store from the
 * bundled ssidRules.json asset, tagged local_ plus the app version code, when the stored version
 * is empty, "0" or a local tag of another build. It then reads the CDN branch's version.json and
 * downloads config.json when the remote version is newer. Concurrent requests share static state:
 * each adds to a request count and may push a callback, failed attempts repeat while that count
 * stays above zero, and onPostExecute hands the one result to every queued callback and resets the
 * shared state.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.PackageUtil;
import com.huawei.iotplatform.appcommon.homebase.datacache.DeviceSsidRulesManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicInteger;

public class SsidRulesLoader extends BaseTask {
    public static final String TAG = SsidRulesLoader.class.getSimpleName();

    /**
     * Zero when no load is running; doInBackground sets it at the start, so isRecentlyStarted
     * reports a run begun within the last 10 seconds.
     */
    public static volatile long lastStartTime = 0;

    /**
     * Number of pending requests; doInBackground uses it as its retry budget.
     */
    public static volatile AtomicInteger sRequestCount = new AtomicInteger(0);

    /**
     * Callbacks waiting for the shared result; onPostExecute copies them in push order, so the
     * earliest added is served first.
     */
    public static Stack<BaseCallback<Boolean>> sCallbackStack = new Stack<>();

    /**
     * constructor
     *
     * @param baseCallback callback
     */
    public SsidRulesLoader(BaseCallback<Boolean> baseCallback) {
        SsidRulesLoader.addRequest(baseCallback);
    }

    /**
     * 10秒内是否已经启动
     *
     * @return 是否有效
     */
    public static boolean isRecentlyStarted() {
        // 10 * 1000 is 10,000 ms; with lastStartTime at 0 the difference is the whole epoch time,
        // so this is false when no run is active.
        return (System.currentTimeMillis() - lastStartTime) < 10 * 1000;
    }

    @Override
    public ApiResult<Boolean> doInBackground() {
        lastStartTime = System.currentTimeMillis();

        //先确保本地和存储的一致
        String ssidRulesVer = DeviceSsidRulesManager.getInstance().getSsidRulesVersion();
        Log.info(true, TAG, "store ssid rules version is: ", ssidRulesVer);
        // Seeding is considered when nothing is stored, when the version is "0", or when it is a
        // local tag; a numeric cloud version skips it.
        if (TextUtils.isEmpty(ssidRulesVer)
            || ssidRulesVer.startsWith("local_")
            || TextUtils.equals(ssidRulesVer, "0")) {
            long appVersionCode = PackageUtil.getAppVersionCode(IotAppContext.appContext);
            Log.info(true, TAG, "getCloudTargetBranch, appVersionCode:", appVersionCode);
            String localVersion = "local_" + appVersionCode;

            // Example: app version code 1200 gives local_1200; a stored local_1200 skips
            // reloading, while a stored local_1100 reloads the asset.
            if (TextUtils.equals(localVersion, ssidRulesVer)) {
                Log.info(true, TAG, "no need load local ssid rules ", localVersion);
            } else {
                Log.info(true, TAG, "load local ssid rules");
                InputStream inputStream = null;
                try {
                    Context appContext = IotAppContext.appContext;
                    inputStream = appContext.getAssets().open("ssidRules.json");
                    // Sized from available() and read until the buffer is full.
                    byte[] buffer = new byte[inputStream.available()];
                    int total = 0;
                    int count;
                    // Stops when the buffer is full or read returns 0 or less, so total ends below
                    // buffer.length if the stream ended early.
                    while (total < buffer.length && (count = inputStream.read(buffer, total, buffer.length - total)) > 0) {
                        total += count;
                    }
                    // A short read stores nothing, leaving the previous rules and version in
                    // place.
                    if (total == buffer.length) {
                        saveSsidRules(localVersion, new String(buffer, StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    Log.error(true, TAG, "exception");
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            Log.error(true, TAG, "inputStream close exception");
                        }
                    }
                }
            }
        } else {
            Log.info(true, TAG, "no need load local ssid rules");
        }

        // Each pass makes one attempt, and a failure lowers the shared count; the loop repeats
        // while the count stays positive. Example: three queued requests allow up to three
        // attempts, and requests added meanwhile allow more.
        do {
            // Read only for the log line below.
            int requestCount = SsidRulesLoader.sRequestCount.intValue();
            ApiResult<Boolean> apiResult;

            // A missing CDN URL counts as a failed attempt and still uses up one retry.
            if (TextUtils.isEmpty(IotAppContext.getCdnUrl())) {
                apiResult = new ApiResult<>(-1, "no cdn");
            } else {
                try {
                    String branch = IotAppContext.configHolder.getSsidRulesBranch();
                    if (!TextUtils.isEmpty(branch)) {
                        apiResult = loadBranchRules(branch);
                    } else {
                        Log.warn(true, TAG, "branch is invalid");
                        apiResult = new ApiResult<>(-1, "branch is invalid");
                    }
                } catch (IllegalArgumentException exception) {
                    Log.error(true, TAG, "doInBackground exception");
                    apiResult = new ApiResult<>(-1, "IllegalArgumentException");
                }
            }

            Log.info(true, TAG, "loadCloudSsidRules, ",
                requestCount, ", result:", apiResult.code, ", ", apiResult.message);
            if (apiResult.isSuccess()) {
                return apiResult;
            }
        } while (SsidRulesLoader.sRequestCount.decrementAndGet() > 0);

        // Reached once the count drops to 0 with no successful attempt.
        return new ApiResult<>(-1, "get SsidRules, finally failed ");
    }

    @Override
    public void onPostExecute(Object data) {
        ApiResult<Boolean> result = (ApiResult<Boolean>) data;
        // Callbacks and counters are copied and reset before any callback runs, so a callback that
        // starts a new load finds fresh state.
        ArrayList<BaseCallback<Boolean>> callbackList = new ArrayList<>(sCallbackStack);
        sCallbackStack.clear();
        sRequestCount.set(0);
        lastStartTime = 0;
        // A null result still reaches every callback, as a -1 failure.
        if (result == null) {
            result = new ApiResult<>(-1, "get ssid rules no result");
        }
        boolean isFirst = true;
        for (BaseCallback<Boolean> callback : callbackList) {
            if (callback == null) {
                continue;
            }
            // The first non-null callback gets the real data. Later callbacks get only false.
            if (isFirst) {
                callback.onResult(result.code, result.message, result.data);
                isFirst = false;
            } else {
                callback.onResult(result.code, result.message, false);
            }
        }
    }

    /**
     * addRequest
     *
     * @param baseCallback callback
     */
    public static void addRequest(BaseCallback<Boolean> baseCallback) {
        // Counted even with a null callback, so a request without a callback still adds a retry
        // attempt.
        int requestCount = sRequestCount.incrementAndGet();
        Log.info(true, TAG, "addRequest:", requestCount);
        if (baseCallback != null) {
            sCallbackStack.push(baseCallback);
        }
    }

    /**
     * 加载指定分支的规则
     *
     * @param branch 分支
     * @return 结果
     */
    public final ApiResult<Boolean> loadBranchRules(String branch) {
        Log.info(true, TAG, "loadCloudTargetBranchSsidRules, branch:", branch);

        StringBuilder urlBuffer = new StringBuilder(IotAppContext.getCdnUrl());
        // The version file URL is built from the CDN base, the branch and /version.json.
        String versionFileUrl = SharedHelpers.appendWithMarker(urlBuffer, "/", "/", branch, "/version.json");
        ApiResult<String> responseData = HttpClient2.request(Method.GET, versionFileUrl, null, false);

        if (!responseData.isSuccess()) {
            Log.error(true, TAG, "getSsidRulesVersion failed ", responseData.message);
            return new ApiResult<>(-1, "get version fail");
        } else {
            // A missing versionCode gives -1, which never exceeds a parsed stored version of 0 or
            // more.
            int newVersion = JsonUtil.getInt(responseData.data, "versionCode", -1);
            String oldVersion = DeviceSsidRulesManager.getInstance().getSsidRulesVersion();
            Log.info(true, TAG, "ssidRules oldVer:", oldVersion, ", newVer:", newVersion);

            boolean needUpdate;
            // Empty or local stored versions always take the cloud rules, whatever newVersion is.
            if (TextUtils.isEmpty(oldVersion)) {
                Log.info(true, TAG, "oldVersion is empty");
                needUpdate = true;
            } else if (oldVersion.startsWith("local_")) {
                Log.info(true, TAG, "oldVersion is local need update");
                needUpdate = true;
            } else {
                int oldVersionInt = 0;
                try {
                    // An unparsable stored version stays 0 for the comparison. Example: stored
                    // "15" with remote 17 updates; remote 15 does not.
                    oldVersionInt = Integer.valueOf(oldVersion);
                } catch (NumberFormatException e) {
                    Log.error(true, TAG, "oldVersion is valid need update");
                }

                Log.info(true, TAG, "need update ssid rules");
                needUpdate = newVersion > oldVersionInt;
            }
            if (needUpdate) {
                StringBuilder configUrl = new StringBuilder(IotAppContext.getCdnUrl());
                String targetBranchUrl = SharedHelpers.appendWithMarker(configUrl, "/", "/", branch, "/config.json");
                ApiResult<String> apiResult = HttpClient2.request(Method.GET, targetBranchUrl, null, false);
                if (apiResult.isSuccess()) {
                    String configContent = apiResult.data;
                    // The rules are stored under the remote version number.
                    saveSsidRules(String.valueOf(newVersion), configContent);
                    return new ApiResult<>(0, "get ssidRules successfully", true);
                }
                Log.error(true, TAG, "getSsidRulesVersion failed:", apiResult.message);
                return new ApiResult<>(-1, "get ssidRules fail");
            }
            Log.debug(TAG, "no need update ssidRules");
            // Code 0 with data false means the stored rules are already current.
            return new ApiResult<>(0, "already exist", false);
        }
    }

    public final void saveSsidRules(String newVersion, String configContent) {
        long startTime = System.currentTimeMillis();
        DeviceSsidRulesManager.SsidRules ssidRules =
            JsonUtil.parseObject(configContent, DeviceSsidRulesManager.SsidRules.class);
        // Unparsable content stores nothing, so the stored version is not advanced either.
        if (ssidRules == null) {
            Log.warn(true, TAG, "save ssidRules to db, ssidRules is null");
            return;
        }

        DeviceSsidRulesManager.getInstance().setSsidRules(ssidRules, newVersion);
        Log.info(true, TAG, "parseObject and set cost: ", SharedHelpers.millisSince(startTime));
    }
}
