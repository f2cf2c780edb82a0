package cafebabe;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;

/**
 * Runs on the main thread with a router's capability answer (the ControlResponse as JSON, its
 * request id set to the caller's): the answer goes out as a "cmmandRsp" event, as other command
 * answers do. An empty answer posts nothing.
 */
public class RouterCapStatusTask implements Runnable {
    public final BaseCallback callback;

    public final String responseJson;

    public RouterCapStatusTask(BaseCallback callback, String responseJson) {
        this.callback = callback;
        this.responseJson = responseJson;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(responseJson)) {
            Logger2.info(true, "SettingRequester", "router capability answer is empty");
            return;
        }
        ControlResponse response = JsonUtil.parseObject(responseJson, ControlResponse.class);
        if (response == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("entity_key", response);
        StringUtils2.postIntentEvent("cmmandRsp", intent);
    }
}
