/*
 * Fetches a home's member device list from the cloud in the background and reports it to the
 * callback. doInBackground builds the request URL from the cloud base URL and homeId, runs a GET
 * and parses the JSON array body; onPostExecute passes the code, message and data on unchanged.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MemberDeviceEntity;

import java.util.List;

public class MemberInfoTask extends BaseTask<List<MemberDeviceEntity>> {
    public static final String TAG = MemberInfoTask.class.getSimpleName();
    public BaseCallback<List<MemberDeviceEntity>> callback;
    public String homeId;

    public MemberInfoTask(String homeId, BaseCallback<List<MemberDeviceEntity>> baseCallback) {
        this.homeId = homeId;
        this.callback = baseCallback;
    }

    @Override
    public ApiResult<List<MemberDeviceEntity>> doInBackground() {
        // An empty homeId returns early, before any network request.
        if (TextUtils.isEmpty(this.homeId)) {
            return StringUtils2.newLoggedIndexedValue(true, TAG, new Object[]{"invalid parameter"}, -1, "invalid parameter data");
        }
        String homeId = this.homeId;
        StringBuilder builder = new StringBuilder(CloudUrlConfig.getCloudUrl());
        builder.append("/home-manager/v1/homes/").append(homeId).append("/memberInfo");
        ApiResult apiResultGetMemberInfo = HttpClient.request(Method.GET, builder.toString(), null);
        // A failed request keeps its code and message but carries no data.
        if (!apiResultGetMemberInfo.isSuccess()) {
            return new ApiResult<>(apiResultGetMemberInfo.code, apiResultGetMemberInfo.message);
        }
        List memberNicknameList = JsonUtil.parseArray((String) apiResultGetMemberInfo.data, MemberDeviceEntity.class);
        // A null parse result gives code -1; any non-null list is returned with code 0.
        if (memberNicknameList != null) {
            return new ApiResult<>(0, " GetMemberInfoTask success", memberNicknameList);
        }
        return new ApiResult<>(-1, "invalid response data format");
    }

    @Override
    public void onPostExecute(ApiResult<List<MemberDeviceEntity>> apiResult) {
        BaseCallback<List<MemberDeviceEntity>> baseCallback;
        // A null result or a missing callback drops the result without notice.
        if (apiResult != null && (baseCallback = this.callback) != null) {
            baseCallback.onResult(apiResult.code, apiResult.message, apiResult.data);
        }
    }
}
