/*
 * Drives AnimationScheduler one frame at a time through ticker.runFrame, with the FrameScheduler
 * replaced by a counter so frame requests are counted rather than posted. The tests fill callbacks
 * and startTimes directly and mark entries with removeCallback. They then check which callbacks
 * run, that every callback in a frame gets the same time, that removed entries are compacted out
 * afterwards, and whether another frame is requested.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AnimationSchedulerTest {
    @Test
    public void frameRunsDueCallbacksWithOneTimeSkipsDelayedOnesAndCompactsRemoved() {
        AnimationScheduler scheduler = new AnimationScheduler();
        int[] frames = new int[1];
        // Counts scheduleFrame calls; the scheduler's own ticker is passed in so the replacement
        // still drives this scheduler.
        scheduler.frameScheduler = new AnimationScheduler.FrameScheduler(scheduler.ticker) {
            @Override
            public void scheduleFrame() {
                frames[0]++;
            }
        };
        List<String> calls = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        AnimationScheduler.AnimationCallback first = t -> { calls.add("first"); times.add(t); return false; };
        AnimationScheduler.AnimationCallback delayed = t -> { calls.add("delayed"); return false; };
        AnimationScheduler.AnimationCallback removed = t -> { calls.add("removed"); return false; };
        AnimationScheduler.AnimationCallback last = t -> { calls.add("last"); times.add(t); return false; };
        scheduler.callbacks.addAll(Arrays.asList(first, delayed, removed, last));
        // A start time 100 ms ahead keeps delayed from running until the clock passes it.
        scheduler.startTimes.put(delayed, SystemClock.uptimeMillis() + 100);
        // Marks the entry as removed; it stays in the list until the frame compacts it out.
        scheduler.removeCallback(removed);

        scheduler.ticker.runFrame();

        assertEquals(Arrays.asList("first", "last"), calls);
        assertEquals(times.get(0), times.get(1));
        // After the frame, removed is gone and the others keep their order. The compaction flag is
        // cleared, and one more frame is requested because callbacks remain.
        assertEquals(Arrays.asList(first, delayed, last), scheduler.callbacks);
        assertFalse(scheduler.needsCompaction);
        assertEquals(1, frames[0]);

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // exactly at the start time: not yet due
        calls.clear();
        scheduler.ticker.runFrame();
        assertEquals(Arrays.asList("first", "last"), calls);

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        calls.clear();
        scheduler.ticker.runFrame();
        // One millisecond later the start time has passed, so delayed runs in its place and its
        // start-time entry is dropped.
        assertEquals(Arrays.asList("first", "delayed", "last"), calls);
        assertFalse(scheduler.startTimes.containsKey(delayed));
    }

    @Test
    public void noFurtherFrameIsAskedOnceTheLastCallbackIsRemoved() {
        AnimationScheduler scheduler = new AnimationScheduler();
        int[] frames = new int[1];
        scheduler.frameScheduler = new AnimationScheduler.FrameScheduler(scheduler.ticker) {
            @Override
            public void scheduleFrame() {
                frames[0]++;
            }
        };
        AnimationScheduler.AnimationCallback only = t -> false;
        scheduler.callbacks.add(only);
        // A start time that is never reached, so only removal clears this entry.
        scheduler.startTimes.put(only, Long.MAX_VALUE);
        scheduler.removeCallback(only);

        scheduler.ticker.runFrame();

        assertEquals(0, scheduler.callbacks.size());
        assertFalse(scheduler.startTimes.containsKey(only));
        // With the list empty after compaction, no frame is requested.
        assertEquals(0, frames[0]);
    }
}
