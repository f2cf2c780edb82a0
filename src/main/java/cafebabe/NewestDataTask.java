/*
 * Reads the SDK's branch, fetches a version and then a product array over HTTP, and writes both
 * into the shared store. The constructor and onPostExecute bracket each run through a static flag
 * and callback list, both guarded by one lock. While isRunning is true, a caller can attach
 * through addCallback instead of starting another task. When a run ends, the list is copied and
 * cleared under the lock, so each waiting callback hears exactly one result.
 */
package cafebabe;

import com.alibaba.fastjson.JSONArray;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Pulls the main help (the supported product list) of the SDK's branch from the cloud config
 * directory: the branch's version file gives the version ("versionCode"), mainHelp.json the
 * products, which MainHelpStore keeps. One pull runs at a time; callers that come while it runs
 * hear its result too (true: the store was refreshed).
 */
public class NewestDataTask extends BaseTask<Boolean> {
    private static final String TAG = "NewestDataTask";
    private static final Object LOCK = new Object();
    private static final List<BaseCallback<Boolean>> CALLBACKS = new ArrayList<>();
    private static boolean sIsRunning;

    /**
     * The constructor, not doInBackground, raises the running flag, so a task counts as running
     * from the moment it is created; a null callback is skipped.
     */
    public NewestDataTask(BaseCallback<Boolean> callback) {
        synchronized (LOCK) {
            sIsRunning = true;
            if (callback != null) {
                CALLBACKS.add(callback);
            }
        }
    }

    public static boolean isRunning() {
        synchronized (LOCK) {
            return sIsRunning;
        }
    }

    public static void addCallback(BaseCallback<Boolean> callback) {
        synchronized (LOCK) {
            if (callback != null) {
                CALLBACKS.add(callback);
            }
        }
    }

    @Override
    public ApiResult<Boolean> doInBackground() {
        String branch = HwIotSdk.getConfig().branch;
        ApiResult<String> versionRet = LegacyDeviceChecker.getAbilityHelpVersion(branch);
        // A failed request and a missing "versionCode" both give -1, which stops the pull before
        // mainHelp.json is fetched.
        int version = versionRet.isSuccess() ? JsonUtil.getInt(versionRet.data, "versionCode", -1) : -1;
        if (version == -1) {
            Log.warn(true, TAG, "get main help version fail");
            return new ApiResult<>(-1, "get main help version fail", false);
        }
        ApiResult<String> ret = HttpClient.request(Method.GET,
            AppContext2.getCloudUrl() + "//" + branch + "/mainHelp.json", null, false);
        // An empty array is treated like a failed request, so the store is never overwritten with
        // no products.
        JSONArray products = ret.isSuccess() ? JsonUtil.parseArray(ret.data) : null;
        if (products == null || products.isEmpty()) {
            Log.warn(true, TAG, "get main help fail: ", ret.msg);
            return new ApiResult<>(-1, "get main help fail", false);
        }
        List<String> items = new ArrayList<>(products.size());
        // Null entries are dropped and the others kept as their toString text; for example,
        // [{"a":1}, null] yields one item.
        for (int i = 0; i < products.size(); i++) {
            Object item = products.get(i);
            if (item != null) {
                items.add(item.toString());
            }
        }
        MainHelpStore store = MainHelpStore.getInstance();
        store.set(version, branch, items);
        store.refreshUpdateTime();
        return new ApiResult<>(0, "OK", true);
    }

    @Override
    public void onPostExecute(ApiResult<Boolean> result) {
        List<BaseCallback<Boolean>> callbacks;
        // Copying and clearing under the lock lets callbacks run without holding it; a callback
        // added after this point waits for a later run.
        synchronized (LOCK) {
            callbacks = new ArrayList<>(CALLBACKS);
            CALLBACKS.clear();
            sIsRunning = false;
        }
        for (BaseCallback<Boolean> callback : callbacks) {
            callback.onResult(result.errorCode, result.msg, result.data);
        }
    }
}
