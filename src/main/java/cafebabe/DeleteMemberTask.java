package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Deletes a member from a home in the cloud.
 */
public class DeleteMemberTask extends BaseTask<Object> {
    public final String homeId;

    public final String memberId;

    public final BaseCallback<Object> callback;

    public DeleteMemberTask(String homeId, String memberId, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.memberId = memberId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree (as MemberApi.deleteMember): the
        // caller gets the failure code.
        return new ApiResult<>(-1, "DeleteMemberTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
