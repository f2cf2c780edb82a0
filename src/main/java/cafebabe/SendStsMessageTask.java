/*
 * Sends a JSON message to a device through DeviceControlHelper and feeds the reply back to
 * SessionManager. A reply is used only when the code is 0, the payload is a ControlResponse and
 * its body is non-null; the body is then parsed as JSON and processed under the device id. Every
 * other outcome, including a null message, bad JSON or a failed send, is only logged.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ControlResponse;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向设备发送STS消息，并将响应交给会话管理处理
 *
 */
public class SendStsMessageTask implements Runnable {
    public final DeviceControlHelper sender;

    public final JSONObject jsonObject;

    public final DeviceInfo2 device;

    public SendStsMessageTask(DeviceControlHelper sender, JSONObject jsonObject, DeviceInfo2 device) {
        this.sender = sender;
        this.jsonObject = jsonObject;
        this.device = device;
    }

    @Override
    public void run() {
        // A null message is logged and nothing is sent.
        if (jsonObject == null) {
            Log.error(true, "SecurityMqttControl", "jsonObject is null");
            return;
        }

        // The JSON object is sent in its string form, and the reply arrives in the callback below.
        sender.sendMessage(device, jsonObject.toString(), new BaseCallback<Object>() {
            @Override
            public void onResult(int code, String msg, @Nullable Object o) {
                Log.info(true, "SecurityMqttControl", "sendStsMessage--CommonCallback onResult errorcode =", code);
                // A non-zero code or a null payload counts as a failure and is only logged.
                if (code == 0 && o != null) {
                    try {
                        if (o instanceof ControlResponse) {
                            String jsonString = ((ControlResponse)o).getBody();
                            if (jsonString == null) {
                                Log.error(true, "SecurityMqttControl", "jsonString is null");
                                return;
                            }
                            // A body that is not valid JSON throws JSONException here, before
                            // processReceivedMsg is called.
                            SessionManager.getInstance().processReceivedMsg(device.deviceId, "", new JSONObject(jsonString));
                        } else {
                            Log.error(true, "SecurityMqttControl", "reponse data is not mqtt msg");
                        }
                    } catch (JSONException e) {
                        // A parse failure is logged without the body, and the reply is dropped.
                        Log.error("SecurityMqttControl", "sendStsMessage--JSONException");
                    }
                } else {
                    Log.info(true, "SecurityMqttControl", "sendStsMessage--error: onFail");
                }
            }
        });
    }
}
