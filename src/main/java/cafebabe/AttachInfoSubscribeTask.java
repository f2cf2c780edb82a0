/*
 * Subscribes a batch of devices in a home to cloud updates, or unsubscribes them, and mirrors the
 * outcome in local storage. doInBackground checks its inputs and posts the device ids to the
 * subscribe endpoint when action is 1, or to the unsubscribe endpoint otherwise. It parses the
 * reply into the list for that action, hands the list to AttachInfoManager, and replaces the
 * result's data with a JSON array of the stored attach entries for the replied devices.
 * onPostExecute casts its argument to ApiResult<String> and passes its code, message and data to
 * the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.database.AttachInfoManager;
import com.huawei.iotplatform.appcommon.devicemanager.entity.AttachInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SyncCloudApiUtil;

/**
 * 批量关注/取消关注任务类
 *
 */
public class AttachInfoSubscribeTask extends BaseTask {
    public List<String> deviceIds;
    public String homeId;
    public int action;
    public BaseCallback<String> callback;

    public AttachInfoSubscribeTask(List<String> deviceIds, String homeId, int action, BaseCallback<String> callback) {
        this.deviceIds = deviceIds;
        this.homeId = homeId;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public ApiResult<String> doInBackground() {
        // A null or empty homeId or device list ends here with code -4 and an empty data string,
        // before any request is sent.
        if (TextUtils.isEmpty(homeId) || deviceIds == null || deviceIds.isEmpty()) {
            return new ApiResult<>(-4, "invalid parameter", "");
        }
        AttachInfoEntity.RequestEntity requestEntity = new AttachInfoEntity.RequestEntity();
        requestEntity.setDeviceIds(deviceIds);

        // 1：关注，其他：取消关注
        ApiResult<String> apiResult;
        if (this.action == 1) {
            apiResult = HttpClient2.post(Method.POST,
                AppContextHolder.getBaseUrl() + "/smart-life/v2/thirdparty/devices/subscribe", requestEntity,
                SyncCloudApiUtil.genAiLifeHeaders(homeId), 10000);
        } else {
            apiResult = HttpClient2.post(Method.POST,
                AppContextHolder.getBaseUrl() + "/smart-life/v2/thirdparty/devices/unsubscribe", requestEntity,
                SyncCloudApiUtil.genAiLifeHeaders(homeId), 10000);
        }
        // A null HTTP result becomes code -1. A failed result keeps its own code and message, but
        // is rebuilt with the two-argument constructor, so its data is not carried over.
        if (apiResult == null) {
            return new ApiResult<>(-1, "result is null", "");
        } else if (!apiResult.isSuccess()) {
            return new ApiResult<>(apiResult.code, apiResult.message);
        }
        // The body is parsed only after a successful request; a body that does not parse to a
        // ResponseEntity gives code -1.
        AttachInfoEntity.ResponseEntity responseEntity = JsonUtil.parseObject(apiResult.data,
            AttachInfoEntity.ResponseEntity.class);
        if (responseEntity == null) {
            return new ApiResult<>(-1, "response is null", "");
        }
        List<AttachInfoEntity.Response> responseList = null;
        if (this.action == 1) {
            responseList = responseEntity.getSubscribedResponse();
        } else {
            responseList = responseEntity.getUnsubscribedResponse();
        }
        // Without a list for this action, the HTTP result is returned as it is, with the raw body
        // as data, and local data is not updated.
        if (responseList == null) {
            return apiResult;
        }

        // 更新本地
        AttachInfoManager manager = AttachInfoManager.getInstance();
        // The local update must run before manager.get below, so the assembled entries reflect
        // this reply.
        manager.updateAttachStatus(this.homeId, this.action, responseList);

        //组装结果
        AttachInfoEntity infoEntity = manager.get(this.homeId);
        List<Object> data = null;
        if (infoEntity == null) {
            data = ListUtil2.emptyList();
        } else if (infoEntity.getAttachInfo() == null || infoEntity.getAttachInfo()
            .isEmpty()) {
            data = ListUtil2.emptyList();
        } else {
            Map map = infoEntity.getAttachInfo();
            data = new ArrayList<>();
            // Entries follow the reply's order and skip null responses and devices missing from
            // the stored map. For example, a reply for d1 and d2 with only d1 stored yields a
            // one-element array.
            for (AttachInfoEntity.Response response : responseList) {
                if (response == null) {
                    continue;
                }
                String deviceId = response.getDeviceId();
                if (map.containsKey(deviceId)) {
                    data.add(map.get(deviceId));
                }
            }
        }
        // The HTTP result is reused with its code and message kept; only data changes, to the JSON
        // of the list, which is an empty list when no attach info is stored for the home.
        apiResult.data = JsonUtil.toJsonString(data);
        return apiResult;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPostExecute(Object obj) {
        // Nothing is delivered when the callback or the result is null; an argument that is not an
        // ApiResult would fail this cast.
        ApiResult<String> result = (ApiResult<String>) obj;
        if (this.callback != null && result != null) {
            this.callback.onResult(result.code, result.message, result.data);
        }
    }
}
