/*
 * Wraps one settings request and its callback as a Runnable, so OfficialAccountManager.putSetting
 * runs on whichever thread executes the task.
 */
package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * Sends the WeChat message settings on the executor thread.
 */
public class PutSettingRequest implements Runnable {
    public final OfficialAccountManager manager;

    public final JSONObject request;

    public final BaseResultCallback callback;

    public PutSettingRequest(OfficialAccountManager manager, JSONObject request, BaseResultCallback callback) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // No result handling is added here; putSetting receives the caller's callback directly.
        manager.putSetting(request, callback);
    }
}
