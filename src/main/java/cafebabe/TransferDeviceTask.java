package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

import java.util.List;

/**
 * Moves devices of one home to a room of another home in the cloud. The open API runs it as a
 * task with its Params and a BaseCallback; the device list code runs it as a Runnable with a
 * BaseResultCallback.
 */
public class TransferDeviceTask extends BaseTask<Object> implements Runnable {
    public final Params params;
    public final BaseCallback<Object> callback;
    public final BaseResultCallback resultCallback;
    public final String requestKey;

    public TransferDeviceTask(Params params, BaseCallback<Object> callback) {
        this.params = params;
        this.callback = callback;
        this.resultCallback = null;
        this.requestKey = "TransferDeviceTask";
    }

    public TransferDeviceTask(CloudServiceControl control, String targetHomeId, String homeId, List<String> deviceIds,
        String targetRoomName, BaseResultCallback resultCallback, String requestKey) {
        this.params = new Params();
        this.params.homeId = homeId;
        this.params.targetHomeId = targetHomeId;
        this.params.deviceIds = deviceIds;
        this.params.targetRoomId = targetRoomName;
        this.callback = null;
        this.resultCallback = resultCallback;
        this.requestKey = requestKey;
    }

    @Override
    public void run() {
        ApiResult<Object> result = doInBackground();
        if (resultCallback != null) {
            resultCallback.onResult(result.code, result.msg, result.data);
        }
    }

    /**
     * The homes, devices and target room of the move.
     */
    public static class Params {
        public String homeId;
        public String targetHomeId;
        public List<String> deviceIds;
        public String targetRoomId;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "TransferDeviceTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
