package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

/**
 * The device page's calls on the message centre's messages. Removing goes through the message
 * centre (MessageCenterManager.deleteMessageInfo) with the page's JSON
 * {"type", "subId", "msgIdList": [...]}, the keys the message centre's delete request uses; the
 * page's callback gets the result code. The message centre's messages come only from the cloud,
 * whose path for adding one is not in the sources, so adding answers the failure code -1.
 */
public final class MessageJsHelper {
    private static final String TAG = "h80";

    private MessageJsHelper() {
    }

    public static void addMessage(DeviceWebBridge bridge, String message, String resultCallback) {
        AppLogger.warn(true, TAG, "addMessage: message add request not available");
        bridge.callbackResult(-1, resultCallback);
    }

    public static void removeMessage(final DeviceWebBridge bridge, String message, final String resultCallback) {
        JSONObject request = JsonUtil3.parseJsonObject(message);
        if (request == null || TextUtils.isEmpty(request.getString("type"))) {
            bridge.callbackResult(12, resultCallback);
            return;
        }
        ArrayList<String> msgIds = new ArrayList<>(10);
        JSONArray msgIdArray = request.getJSONArray("msgIdList");
        if (msgIdArray != null) {
            for (int i = 0; i < msgIdArray.size(); i++) {
                msgIds.add(msgIdArray.getString(i));
            }
        }
        MessageCenterManager.getInstance().deleteMessageInfo(request.getString("type"), request.getString("subId"),
            msgIds, (errorCode, msg, data) -> bridge.callbackResult(errorCode, resultCallback));
    }
}
