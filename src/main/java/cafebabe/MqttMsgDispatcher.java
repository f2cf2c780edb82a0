package cafebabe;

import android.content.Intent;

/**
 * Takes the MQTT channel's events (messages received, connected, connect failed, disconnected),
 * each as an intent.
 */
public interface MqttMsgDispatcher {
    void onMqttIntent(Intent intent);
}
