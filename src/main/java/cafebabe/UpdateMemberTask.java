package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MemberInfoEntity;

/**
 * Updates the information of a member of the home in the cloud.
 */
public class UpdateMemberTask extends BaseTask<Object> {
    public final String homeId;
    public final String memberId;
    public final MemberInfoEntity memberInfo;
    public final BaseCallback<Object> callback;

    public UpdateMemberTask(String homeId, String memberId, MemberInfoEntity memberInfo, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.memberId = memberId;
        this.memberInfo = memberInfo;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "UpdateMemberTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
