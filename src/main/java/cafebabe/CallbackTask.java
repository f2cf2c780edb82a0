/*
 * Packages a result callback, a device id and JSON parameters as a task. Running it hands them to
 * EventDispatcher3.dispatch with the code 3, and the task's identity is the identify string given
 * at construction.
 */
package cafebabe;

import com.alibaba.fastjson.JSONObject;

public class CallbackTask extends BaseTask2 {
    public final BaseResultCallback callback;
    public final JSONObject params;
    public final String deviceId;
    public final String identify;

    public CallbackTask(TaskScope taskScope, BaseResultCallback resultCallback, String deviceId, JSONObject params,
        String identify) {
        this.callback = resultCallback;
        this.deviceId = deviceId;
        this.params = params;
        this.identify = identify;
    }

    @Override
    public void doRun() {
        EventDispatcher3.dispatch(this.callback, 3, this.deviceId, this.params);
    }

    @Override
    public String getIdentify() {
        return this.identify;
    }
}
