/*
 * Feeds the MQTT manager an unsubscribe notice and advances the main looper's clock by three
 * seconds. It then checks that exactly one event named unsubscribe has reached the event bus.
 */
package com.huawei.smarthome.content.speaker.mqtt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cafebabe.EventBus;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MqttMessageManagerTest {
    @Test
    public void unsubscribeNoticeIsPostedToTheAppAfterItsDelay() {
        List<String> events = new ArrayList<>();
        EventBus.EventListener2 listener = event -> events.add(event.name);
        EventBus.register(listener, 2, "unsubscribe");
        MqttMessageManager manager = MqttMessageManager.getInstance();
        // The static handler is replaced with one on the main looper, so its delayed message runs
        // when Robolectric's clock is advanced.
        MqttMessageManager.sMqttHandler = new MqttMessageManager.MqttHandler(manager, Looper.getMainLooper());
        try {
            manager.handNotifyMessage("{\"header\":{\"notifyType\":\"unsubscribe\"},\"body\":{}}");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(1, events.size());
        } finally {
            MqttMessageManager.sMqttHandler = null;
            EventBus.unregister(listener);
        }
    }
}
