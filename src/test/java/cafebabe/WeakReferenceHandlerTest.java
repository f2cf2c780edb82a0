/*
 * Checks that WeakReferenceHandler passes each message to onMessage together with its target while
 * the target is alive. It also checks that messages are dropped once the weak reference is cleared
 * or set to null.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class WeakReferenceHandlerTest {
    @Test
    public void messagesReachTheLiveTargetAndAreDroppedOnceItIsGone() {
        List<Integer> whats = new ArrayList<>();
        Object target = new Object();
        List<Object> seenTargets = new ArrayList<>();
        WeakReferenceHandler<Object> handler = new WeakReferenceHandler<Object>(target, Looper.getMainLooper()) {
            @Override
            public void onMessage(Object owner, Message message) {
                seenTargets.add(owner);
                whats.add(message.what);
            }
        };

        handler.sendEmptyMessage(1);
        // Robolectric's main looper is paused, so queued messages run only when it is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(1, whats.size());
        assertSame(target, seenTargets.get(0));

        // With the reference cleared, message 2 is dropped; with ref set to null, message 3 is
        // dropped without an exception.
        handler.ref.clear();
        handler.sendEmptyMessage(2);
        ShadowLooper.idleMainLooper();
        handler.ref = null;
        handler.sendEmptyMessage(3);
        ShadowLooper.idleMainLooper();
        assertEquals(1, whats.size());
    }
}
