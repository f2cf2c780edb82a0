/*
 * Exercises how EventBus delivers events according to the scheduler number passed to register.
 * With 0, events go to a background thread in posting order. With 1, events go through a Handler
 * on the registering thread's looper; when that thread has no looper there is no handler, and the
 * event is still delivered. The tests inspect subscribers through EventBus.channels.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class EventBusSchedulerTest {
    @Test
    public void backgroundSubscribersGetEventsOffTheCallingThreadInDispatchOrder() throws Exception {
        // Synchronized lists, because the listener writes them on the delivery thread while the
        // test thread reads them afterwards.
        List<Object> received = Collections.synchronizedList(new ArrayList<>());
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        // Counts down once per event; awaiting for five seconds makes a lost event fail the test
        // instead of hanging it.
        CountDownLatch done = new CountDownLatch(3);
        EventBus.EventListener2 listener = event -> {
            received.add(event.data);
            threads.add(Thread.currentThread());
            done.countDown();
        };
        EventBus.register(listener, 0, "h6_bg");
        for (int i = 1; i <= 3; i++) {
            EventBus.post(new EventBus.Event2("h6_bg", i));
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        EventBus.unregister(listener);
        assertEquals(List.of(1, 2, 3), received);
        assertNotSame(Thread.currentThread(), threads.get(0));
    }

    @Test
    public void callingThreadSubscribersUseItsLooperOrTheExecutorWhenItHasNone() throws Exception {
        List<Object> received = new ArrayList<>();
        EventBus.EventListener2 onMain = event -> received.add(event.data);
        EventBus.register(onMain, 1, "h6_own");
        // registering again with another scheduler keeps the first subscriber
        EventBus.register(onMain, 0, "h6_own");
        EventBus.Subscriber mainSubscriber = EventBus.channels.get("h6_own").subscribers.get(0);
        assertSame(Looper.getMainLooper(), mainSubscriber.handler.getLooper());
        EventBus.post(new EventBus.Event2("h6_own", "x"));
        // Nothing arrives during post itself; the event waits on the main looper until idle runs
        // it.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("x"), received);
        EventBus.unregister(onMain);

        CountDownLatch delivered = new CountDownLatch(1);
        EventBus.EventListener2 noLooper = event -> delivered.countDown();
        // Registered from a fresh thread that has no Looper, so scheduler 1 has no looper to bind
        // a handler to.
        Thread plain = new Thread(() -> EventBus.register(noLooper, 1, "h6_plain"));
        plain.start();
        plain.join();
        assertNull(EventBus.channels.get("h6_plain").subscribers.get(0).handler);
        EventBus.post(new EventBus.Event2("h6_plain", "y"));
        // With no handler, the event is still delivered within five seconds without the main
        // looper being idled.
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        EventBus.unregister(noLooper);
    }
}
