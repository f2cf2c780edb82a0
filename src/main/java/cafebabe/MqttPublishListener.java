/*
 * Receives the completion callbacks of an asynchronous Paho MQTT publish and only writes a debug
 * or error log line for each outcome; the constructor keeps nothing from its argument.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class MqttPublishListener implements IMqttActionListener {
    public MqttPublishListener(PahoMqttApi mqttApi) {
    }

    @Override
    public void onSuccess(IMqttToken iMqttToken) {
        Log.debug(true, "PahoMqttApi", "mqtt publish message success");
    }

    @Override
    public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
        Log.error(true, "PahoMqttApi", "mqtt publish message fail");
    }
}
