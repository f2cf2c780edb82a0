package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SyncCloudApiUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;

import java.util.List;

/**
 * Home requests of HomeCloudManager, run on its task thread: the home list and a home's name come from
 * the cloud's home list (the path HomeListTask uses); creating and renaming a home have no endpoint in
 * the tree, so they hand the callback the failure its callers handle.
 */
public class HomeApi2 {
    private static final String TAG = "HomeApi2";

    private static final int TIMEOUT = 10000;

    private HomeApi2() {
    }

    /**
     * The user's homes (a List of AiLifeHomeEntity, as the callers cast it): the stored homes when
     * not asked for the cloud's list and homes are stored, else the cloud's list; rooms come with it
     * as the cloud sends them.
     */
    public static void getAllHome(int isFromCloud, BaseResultCallback callback, boolean isNeedRoom) {
        if (callback == null) {
            return;
        }
        List<AiLifeHomeEntity> stored = HomeDataBaseApi.tablesToEntityList(HomeDataBaseApi.getHomeInfo());
        if (isFromCloud == 0 && !stored.isEmpty()) {
            callback.onResult(0, "getAllHome success", stored);
            return;
        }
        ApiResult<String> result = requestHomes();
        if (!result.isSuccess()) {
            callback.onResult(result.code, result.msg, null);
            return;
        }
        List<AiLifeHomeEntity> homes = parseHomes(result.data);
        if (homes == null) {
            callback.onResult(-1, "invalid response data format", null);
            return;
        }
        // The home lists read the signed-in user's homes from the home table.
        String userId = DataBaseApi.getInternalStorage("last_id");
        HomeDataBaseApi.setHomeInfo(userId, HomeDataBaseApi.homeInfoToTableList(userId, homes));
        callback.onResult(0, "getAllHome success", homes);
    }

    /**
     * The name of the home homeId, found in the cloud's home list; -1 when the home is not there.
     */
    public static void getHomeName(boolean isFromCloud, String homeId, BaseResultCallback callback, int retry) {
        if (callback == null) {
            return;
        }
        ApiResult<String> result = requestHomes();
        if (!result.isSuccess()) {
            callback.onResult(result.code, result.msg, null);
            return;
        }
        List<AiLifeHomeEntity> homes = parseHomes(result.data);
        if (homes != null) {
            for (AiLifeHomeEntity home : homes) {
                if (home != null && TextUtils.equals(homeId, home.getHomeId())) {
                    callback.onResult(0, "getHomeName success", home.getName());
                    return;
                }
            }
        }
        callback.onResult(-1, "home not found", null);
    }

    /**
     * The create-home endpoint is not in the tree.
     */
    public static void createHome(AiLifeHomeEntity homeInfo, BaseResultCallback callback) {
        fail("createHome", callback);
    }

    /**
     * The update-home endpoint is not in the tree.
     */
    public static void updateHome(String homeId, AiLifeHomeEntity homeInfo, BaseResultCallback callback, int retry) {
        fail("updateHome", callback);
    }

    private static ApiResult<String> requestHomes() {
        String countryCode = GrsUrlManager.getCountryCode();
        String path = TextUtils.isEmpty(countryCode) || countryCode.equalsIgnoreCase("cn")
            || countryCode.equalsIgnoreCase("zh") ? "/smart-life/v3/homes" : "/userApp/v1.2.0/homes";
        ApiResult<String> result = HttpClient2.requestWithHeaders(Method.GET,
            StringUtils2.buildUrl(new StringBuilder(), path), null, SyncCloudApiUtil.getHomeIdHeader(""), TIMEOUT);
        return result == null ? new ApiResult<String>(-1, "result is null") : result;
    }

    private static List<AiLifeHomeEntity> parseHomes(String json) {
        try {
            return TextUtils.isEmpty(json) ? null : JSON.parseArray(json, AiLifeHomeEntity.class);
        } catch (JSONException e) {
            AppLogger.warn(true, TAG, "home list is not a JSON array");
            return null;
        }
    }

    private static void fail(String request, BaseResultCallback callback) {
        AppLogger.warn(true, TAG, request, ": endpoint not in the tree");
        if (callback != null) {
            callback.onResult(-1, "endpoint not in the tree", null);
        }
    }
}
