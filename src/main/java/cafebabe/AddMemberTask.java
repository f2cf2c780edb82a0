/*
 * Adds a member to a home by sending the member entity in a POST request to that home's members
 * endpoint, then reports the outcome to a callback. doInBackground checks the inputs, builds the
 * URL, sends the request and returns an ApiResult. onPostExecute receives that result as an Object
 * and passes its code, message and data to the callback. The constructor sets the three fields,
 * and both steps read them.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MemberInfoEntity;

/**
 * 添加家庭成员任务
 */
public class AddMemberTask extends BaseTask {
    public static final String TAG = AddMemberTask.class.getSimpleName();

    public BaseCallback<Object> callback;

    public MemberInfoEntity memberInfo;

    public String homeId;

    /**
     * 构造
     *
     * @param homeId
     *            家庭ID
     * @param memberInfo
     *            memberInfo信息
     * @param callback
     *            回调
     */
    public AddMemberTask(String homeId, MemberInfoEntity memberInfo, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.memberInfo = memberInfo;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // An empty or null homeId, or a null memberInfo, returns an error built with code -1
        // before any request is sent.
        if (TextUtils.isEmpty(homeId) || memberInfo == null) {
            return SharedHelpers.logAndReturnError(true, TAG, new Object[]{"invalid parameter"}, -1, "invalid parameter data");
        }

        // 邀请会员/家庭-管理/v2
        String url = SharedHelpers.appendThreeStringsReturn(new StringBuilder(AppContext2.getBaseUrl()), "/home-manager/v2/homes/", homeId, "/members");
        ApiResult getHomeMemberApiResult = HttpClient2.request(Method.POST, url, memberInfo);
        // On failure only the server's code and message are passed on, and the response data is
        // dropped.
        if (!getHomeMemberApiResult.isSuccess()) {
            return new ApiResult<>(getHomeMemberApiResult.code, getHomeMemberApiResult.message);
        }

        // Success is always reported with code 0 and carries the response data.
        return new ApiResult<>(0, " AddMemberTask success", getHomeMemberApiResult.data);
    }

    @Override
    public void onPostExecute(Object data) {
        ApiResult<Object> result = (ApiResult<Object>) data;
        // The cast expects the ApiResult from doInBackground. A null result or a missing callback
        // means nothing is reported.
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
