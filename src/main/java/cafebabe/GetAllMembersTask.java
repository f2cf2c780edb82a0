package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MemberInfoEntity;

import java.util.List;

/**
 * Reads the members of a home from the cloud.
 */
public class GetAllMembersTask extends BaseTask<List<MemberInfoEntity>> {
    public final String homeId;

    public final BaseCallback<List<MemberInfoEntity>> callback;

    public GetAllMembersTask(String homeId, BaseCallback<List<MemberInfoEntity>> callback) {
        this.homeId = homeId;
        this.callback = callback;
    }

    @Override
    public ApiResult<List<MemberInfoEntity>> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "GetAllMembersTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<List<MemberInfoEntity>> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
