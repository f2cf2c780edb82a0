/*
 * Checks that RemoteMessageDispatcher turns a deviceDataChanged message into a rule_execute_result
 * event on EventBus when the message's payload has a service with sid "rule". The event holds a
 * RuleEventObject built from the nested event JSON. The message goes through the dispatcher's
 * MessageHandler on the main looper, and an EventBus listener captures what is posted. The Payload
 * and the event are embedded as JSON strings, while data stays a nested object.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.rule.RuleEventObject;
import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RemoteMessageDispatcherTest {
    /**
     * The thread mode value passed to EventBus.register.
     */
    private static final int MAIN_THREAD = 2;

    @Test
    public void aRuleResultInAHiLinkDataChangeIsPostedAsARuleEvent() {
        List<EventBus.Event2> received = new ArrayList<>();
        EventBus.EventListener2 listener = received::add;
        // Subscribes only to the rule_execute_result action, so other events are not counted.
        EventBus.register(listener, MAIN_THREAD, "rule_execute_result");

        JSONObject event = new JSONObject();
        event.put("ruleId", "r1");
        event.put("name", "Night");
        // actionResults is an empty JSON array in string form.
        event.put("actionResults", "[]");
        JSONObject data = new JSONObject();
        // The event object goes in as a string inside data, not as a nested object.
        data.put("event", event.toJSONString());
        JSONObject service = new JSONObject();
        service.put("sid", "rule");
        service.put("data", data);
        JSONArray services = new JSONArray();
        services.add(service);
        JSONObject payload = new JSONObject();
        payload.put("devId", "d1");
        payload.put("services", services);
        JSONObject envelope = new JSONObject();
        envelope.put("EventType", "deviceDataChanged");
        // Payload is also a string, so reaching the services takes a parse of the envelope and
        // then another of the Payload.
        envelope.put("Payload", payload.toJSONString());

        // The handler holds its dispatcher weakly; the test keeps it reachable until the message is handled.
        RemoteMessageDispatcher dispatcher = new RemoteMessageDispatcher();
        RemoteMessageDispatcher.MessageHandler handler =
            new RemoteMessageDispatcher.MessageHandler(dispatcher, Looper.getMainLooper());
        // Message what 2, with the envelope under the "data" key of its Bundle.
        Message message = Message.obtain(handler, 2);
        Bundle bundle = new Bundle();
        bundle.putString("data", envelope.toJSONString());
        message.setData(bundle);
        message.sendToTarget();
        // Runs the queued message and any delivery it posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Reference.reachabilityFence(dispatcher);
        // Unregistering keeps the listener from lingering into other tests.
        EventBus.unregister(listener);

        assertEquals(1, received.size());
        // The RuleEventObject travels in the event's Intent as a Serializable extra under
        // "entity_key".
        RuleEventObject ruleEvent = (RuleEventObject) received.get(0).intent.getSerializableExtra("entity_key");
        assertEquals("r1", ruleEvent.getRuleId());
    }
}
