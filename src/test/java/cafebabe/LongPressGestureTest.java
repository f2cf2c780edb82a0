/*
 * Checks LongPressGesture's timer and its movement rule under Robolectric, whose virtual clock
 * lets the tests advance the main looper by exact milliseconds. pressedAt gives a gesture a view
 * and a direction mask, then feeds it ACTION_DOWN, after which the state is 2. Later move events
 * and idleMainLooper decide whether the state ends at 4 or at 1.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LongPressGestureTest {
    private static MotionEvent event(int action, float x, float y) {
        // Down time and event time are both the current virtual uptime, which moves only when the
        // looper is idled.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static LongPressGesture pressedAt(float x, float y, int directions) {
        LongPressGesture gesture = new LongPressGesture();
        gesture.view = new View(RuntimeEnvironment.getApplication());
        gesture.mDirectionMask = directions;
        gesture.handle(event(MotionEvent.ACTION_DOWN, x, y));
        return gesture;
    }

    @Test
    public void aTouchHeldForTheTimeoutBecomesActive() {
        LongPressGesture gesture = pressedAt(100f, 100f, 0x01);
        assertEquals(2, gesture.state);
        // 799 ms leaves the state at 2; one more millisecond reaches 800 and the state becomes 4.
        ShadowLooper.idleMainLooper(799, TimeUnit.MILLISECONDS);
        assertEquals(2, gesture.state);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(4, gesture.state);
    }

    @Test
    public void onlyMovesPastTheThresholdInAWatchedDirectionFailThePressAndCancelTheTimer() {
        LongPressGesture right = pressedAt(100f, 100f, 0x01);
        // A move of 261 − 100 = 161 px to the right passes the limit, while the 160 px move below
        // does not, so the limit lies between those two values.
        right.handle(event(MotionEvent.ACTION_MOVE, 261f, 100f));
        assertEquals(1, right.state);

        LongPressGesture shortMove = pressedAt(100f, 100f, 0x01);
        shortMove.handle(event(MotionEvent.ACTION_MOVE, 260f, 100f));
        LongPressGesture leftUnwatched = pressedAt(300f, 100f, 0x01);
        // A 200 px move to the left is ignored because mask 0x01 reacts only to rightward moves,
        // while 0x04 reacts to moves up and 0x08 to moves down.
        leftUnwatched.handle(event(MotionEvent.ACTION_MOVE, 100f, 100f));
        LongPressGesture up = pressedAt(100f, 300f, 0x04);
        up.handle(event(MotionEvent.ACTION_MOVE, 100f, 100f));
        LongPressGesture down = pressedAt(100f, 100f, 0x08);
        down.handle(event(MotionEvent.ACTION_MOVE, 100f, 300f));
        assertEquals(2, shortMove.state);
        assertEquals(2, leftUnwatched.state);
        assertEquals(1, up.state);
        assertEquals(1, down.state);

        // The right gesture stays at 1 after 800 ms, which shows that failing also cancelled its
        // timer.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals(1, right.state);
        assertEquals(4, shortMove.state);
        assertEquals(4, leftUnwatched.state);
    }
}
