/*
 * Fetches the current user's homes from the cloud as a background task and passes the result to a
 * callback. doInBackground picks a home-list path by cloud country code and sends a GET with a
 * home-id header. It then parses the body as a JSON array of HomeInfoEntity and logs owner and
 * family home ids in fuzzed form. onPostExecute passes the result's code, message and data on to
 * the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SyncCloudApiUtil;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.HomeInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeListTask extends BaseTask {
    public static final String TAG = HomeListTask.class.getName();

    public BaseCallback<List<HomeInfoEntity>> callback;

    public String homeId;

    public HomeListTask(BaseCallback<List<HomeInfoEntity>> callback2) {
        this.callback = callback2;
        // Without a home id, an empty string is used to build the home-id header.
        this.homeId = "";
    }

    public HomeListTask(BaseCallback<List<HomeInfoEntity>> callback2, String homeId2) {
        this.callback = callback2;
        this.homeId = homeId2;
    }

    @Override // com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask
    public ApiResult<List<HomeInfoEntity>> doInBackground() {
        String url;
        String homeId2 = this.homeId;
        String cloudCountryCode = GrsUrlManager.getCountryCode();
        // An empty country code, or "cn" or "zh" in any case, selects the v3 path. Any other code
        // uses the v1.2.0 path.
        if (TextUtils.isEmpty(cloudCountryCode) || cloudCountryCode.equalsIgnoreCase("cn") || cloudCountryCode.equalsIgnoreCase("zh")) {
            url = StringBuilderUtils.append(new StringBuilder(), "/smart-life/v3/homes");
        } else {
            url = StringBuilderUtils.append(new StringBuilder(), "/userApp/v1.2.0/homes");
        }
        ApiResult result = HttpClient.request(Method.GET, url, "", SyncCloudApiUtil.getHomeIdHeader(homeId2), 10000);
        if (!result.isSuccess()) {
            // A failed request keeps the client's code and message and carries no data.
            return new ApiResult<>(result.code, result.msg);
        }
        List<HomeInfoEntity> homeInfoEntityList = JsonUtil.parseArray((String) result.data, HomeInfoEntity.class);
        if (homeInfoEntityList == null) {
            // A code of -1 marks a body that parsed to null, as distinct from a request failure.
            return new ApiResult<>(-1, "invalid response data format");
        }
        List<String> ownerHome = new ArrayList<>();
        List<String> familyHome = new ArrayList<>();
        for (HomeInfoEntity homeInfoEntity : homeInfoEntityList) {
            if (homeInfoEntity != null) {
                // Fuzzed ids are used only in the logs; the returned entities keep their real ids.
                String homeId3 = Log.fuzzy(homeInfoEntity.getHomeId());
                if (TextUtils.equals("owner", homeInfoEntity.getRole())) {
                    ownerHome.add(homeId3);
                } else if (TextUtils.equals("family", homeInfoEntity.getRole())) {
                    familyHome.add(homeId3);
                } else {
                    Log.warn(true, TAG, homeId3, "other role:", homeInfoEntity.getRole());
                }
            }
        }
        Log.info(true, TAG, "current user owner home:", ownerHome.toString());
        Log.info(true, TAG, "current user family home:", familyHome.toString());
        Log.info(true, TAG, "get home success, home size:", Integer.valueOf(homeInfoEntityList.size()));
        // Code 0 carries the unfiltered parsed list, so null entries and homes with other roles
        // are still returned.
        return new ApiResult<>(0, " GetHomeListTask success", homeInfoEntityList);
    }

    @Override // com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask
    public void onPostExecute(Object object) {
        ApiResult result = (ApiResult) object;
        BaseCallback callback2 = this.callback;
        // With no callback or no result, nothing is delivered.
        if (callback2 != null && result != null) {
            callback2.onResult(result.code, result.msg, result.data);
        }
    }
}
