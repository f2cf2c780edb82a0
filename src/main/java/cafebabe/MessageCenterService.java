package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.MessageReadEntity;
import com.huawei.smarthome.common.entity.messagecenter.entity.MessageParam;
import com.huawei.smarthome.message.bean.MessageCenterRequestBean;

import java.util.List;

/**
 * The message center's cloud requests (list, detail, delete, read state). The message center
 * endpoints are not in the tree: each request answers its callback with the failure code -1, which
 * the pages treat as a failed load.
 */
public final class MessageCenterService {
    private static final String TAG = "MessageCenterService";
    private static final int ERROR_UNAVAILABLE = -1;

    private MessageCenterService() {
    }

    public static void getMessageList(String type, MessageParam param, BaseResultCallback callback, int retryCount) {
        fail("getMessageList", callback);
    }

    public static void getMessageDetail(MessageCenterRequestBean requestBean, BaseResultCallback callback,
        int retryCount) {
        fail("getMessageDetail", callback);
    }

    public static void deleteMessages(String type, String subId, List<String> msgIdList, BaseResultCallback callback,
        int retryCount) {
        fail("deleteMessages", callback);
    }

    public static void putMessageStatus(List<MessageReadEntity> readEntityList, BaseResultCallback callback,
        int retryCount) {
        fail("putMessageStatus", callback);
    }

    private static void fail(String request, BaseResultCallback callback) {
        // The message center endpoint is not in the tree.
        AppLogger.warn(true, TAG, request, " not available");
        if (callback != null) {
            callback.onResult(ERROR_UNAVAILABLE, "message center unavailable", null);
        }
    }
}
