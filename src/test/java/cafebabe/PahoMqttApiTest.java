/*
 * Checks that when the MessageDispatcher's queue already holds 300 messages, a new message drops
 * the oldest one and is added at the tail, so the size stays 300.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PahoMqttApiTest {
    @Test
    public void aMessageArrivingAtTheQueueLimitReplacesTheOldestOne() {
        PahoMqttApi api = new PahoMqttApi();
        api.receiver = new PahoMqttApi.MessageDispatcher(api);
        // Fills the queue directly with 300 one-byte messages whose payloads are i cast to byte,
        // so the head's payload shows which message comes first.
        for (int i = 0; i < 300; i++) {
            api.receiver.messageQueue.add(new MqttMessage(new byte[] {(byte) i}));
        }
        MqttMessage newest = new MqttMessage(new byte[] {1, 2, 3});
        // Delivers the message through the api's MqttEventCallback without any network connection.
        api.new MqttEventCallback().messageArrived("topic", newest);
        List<MqttMessage> queued = new ArrayList<>(api.receiver.messageQueue);
        assertEquals(300, queued.size());
        // The message with payload 0 was removed, so the one with payload 1 is now the head.
        assertEquals(1, queued.get(0).getPayload()[0]);
        assertSame(newest, queued.get(299));
    }
}
