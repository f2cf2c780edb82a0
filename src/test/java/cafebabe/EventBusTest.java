/*
 * Covers EventBus registration and teardown with main-thread delivery. A listener registered twice
 * on a channel is kept once, and posted events wait for the main looper. Events with a null or
 * unsubscribed action reach nobody. A channel leaves EventBus.channels once its last subscriber
 * unregisters. Old-style EventListener receivers get an Event carrying the Event2's action and
 * data.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class EventBusTest {
    /**
     * Scheduler value that register takes for delivery on the main looper.
     */
    private static final int MAIN_THREAD = 2;

    @Test
    public void mainThreadSubscribersGetEachEventOnceAfterTheLooperRunsUntilTheyUnregister() {
        List<EventBus.Event2> received = new ArrayList<>();
        EventBus.EventListener2 listener = received::add;
        // A null in the list of channel names is accepted without register throwing.
        EventBus.register(listener, MAIN_THREAD, "td10_a", "td10_b", null);
        EventBus.register(listener, MAIN_THREAD, "td10_a");
        // The repeat registration on td10_a leaves one subscriber, so the event below is delivered
        // only once.
        assertEquals(1, EventBus.channels.get("td10_a").subscribers.size());

        EventBus.Event2 event = new EventBus.Event2("td10_a", "payload");
        EventBus.post(event);
        EventBus.post(new EventBus.Event2(null, "dropped"));
        EventBus.post(new EventBus.Event2("td10_nobody", "unheard"));
        // Neither the null-action event nor the unsubscribed one is counted; after idle, only the
        // td10_a event arrives.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        // The listener receives the very Event2 instance that was posted.
        assertSame(event, received.get(0));

        EventBus.unregister(listener);
        // Unregistering removes both channels, since the listener was their only subscriber.
        assertFalse(EventBus.channels.containsKey("td10_a"));
        assertFalse(EventBus.channels.containsKey("td10_b"));
        EventBus.post(new EventBus.Event2("td10_b", "late"));
        shadowOf(Looper.getMainLooper()).idle();
        // A post to a removed channel reaches no one, so the count stays at one.
        assertEquals(1, received.size());
    }

    @Test
    public void unregisteringOneListenerKeepsTheChannelForTheOthersAndOldStyleListenersGetAnEvent() {
        List<EventBus.Event> oldStyle = new ArrayList<>();
        // keeper implements the older EventListener, which receives an Event rather than an
        // Event2.
        EventBus.EventListener keeper = oldStyle::add;
        EventBus.EventListener2 leaver = event -> { };
        EventBus.register(keeper, MAIN_THREAD, "td10_c");
        EventBus.register(leaver, MAIN_THREAD, "td10_c");

        EventBus.unregister(leaver);
        assertEquals(1, EventBus.channels.get("td10_c").subscribers.size());
        EventBus.publish(new EventBus.Event2("td10_c", 42));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, oldStyle.size());
        // The Event2's action and data reach the old-style listener as action and object.
        assertEquals("td10_c", oldStyle.get(0).action);
        assertEquals(42, oldStyle.get(0).object);
        EventBus.unregister(keeper);
        assertFalse(EventBus.channels.containsKey("td10_c"));
    }

    @Test
    public void unregisteringAListenerLeavesChannelsItNeverJoinedUntouched() {
        List<EventBus.Event2> received = new ArrayList<>();
        EventBus.EventListener2 stayer = received::add;
        EventBus.EventListener2 leaver = event -> { };
        EventBus.register(stayer, MAIN_THREAD, "td18_x");
        EventBus.register(leaver, MAIN_THREAD, "td18_y");

        EventBus.unregister(leaver);
        // Removing leaver drops td18_y entirely but leaves td18_x, which it never joined, with its
        // single subscriber.
        assertFalse(EventBus.channels.containsKey("td18_y"));
        assertEquals(1, EventBus.channels.get("td18_x").subscribers.size());
        EventBus.post(new EventBus.Event2("td18_x", "still heard"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        EventBus.unregister(stayer);
    }
}
