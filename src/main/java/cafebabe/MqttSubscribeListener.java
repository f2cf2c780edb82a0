/*
 * Logs whether an MQTT subscribe through the Paho client succeeded, at debug level, or failed, at
 * error level, under the tag "PahoMqttApi"; the token, the throwable and the PahoMqttApi given to
 * the constructor are all ignored.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class MqttSubscribeListener implements IMqttActionListener {
    public MqttSubscribeListener(PahoMqttApi pahoMqttApi) {
    }

    @Override
    public void onSuccess(IMqttToken iMqttToken) {
        Log.debug(true, "PahoMqttApi", "mqtt subscribe success");
    }

    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable th) {
        Log.error(true, "PahoMqttApi", "mqtt subscribe fail");
    }
}
