/*
 * Runs per-thread animation callbacks once per display frame. Each thread gets its own scheduler
 * from getInstance. On each frame, AnimationTicker.runFrame walks the callback list, holds back
 * any callback whose start time has not yet passed, and calls doAnimationFrame on the rest. It
 * then sweeps the null slots left by removeCallback and asks the frame scheduler for another frame
 * while any callbacks remain. ChoreographerFrameScheduler posts a Choreographer frame callback
 * that calls runFrame again, so the loop stops on its own once the list is empty.
 */
package cafebabe;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;
import java.util.HashMap;

public class AnimationScheduler {
    /**
     * Holds one scheduler per thread; getInstance creates it on the first call from each thread,
     * so callbacks and timing state are never shared across threads.
     */
    public static final ThreadLocal<AnimationScheduler> threadInstance = new ThreadLocal<>();
    /**
     * Removed callbacks become null slots instead of being taken out, so positions stay fixed
     * while runFrame is looping; runFrame skips nulls and sweeps them afterwards.
     */
    public final ArrayList<AnimationCallback> callbacks = new ArrayList<>();

    /**
     * Set from uptimeMillis at the start of each runFrame and passed as the frame time to every
     * callback run in that frame.
     */
    public long lastFrameTime = 0;
    /**
     * Set by removeCallback so that runFrame knows to sweep null slots after its pass, and cleared
     * once the sweep is done.
     */
    public boolean needsCompaction = false;

    public final AnimationTicker ticker = new AnimationTicker();
    /**
     * Optional start uptime in millis per callback; a callback with an entry is skipped until that
     * time has passed, then the entry is dropped so later frames run it unconditionally.
     */
    public final HashMap<AnimationCallback, Long> startTimes = new HashMap<>();

    /**
     * Created in runFrame the first time another frame is needed, bound to this scheduler's
     * ticker.
     */
    public FrameScheduler frameScheduler;

    public interface AnimationCallback {
        boolean doAnimationFrame(long frameTime);
    }

    public static AnimationScheduler getInstance() {
        if (threadInstance.get() == null) {
            threadInstance.set(new AnimationScheduler());
        }
        return threadInstance.get();
    }

    public void removeCallback(AnimationCallback animationCallback) {
        // Clears any pending start time even when the callback is not in the list.
        this.startTimes.remove(animationCallback);
        int indexOf = this.callbacks.indexOf(animationCallback);
        if (indexOf >= 0) {
            // Nulling rather than removing keeps later callbacks at their indices if this runs
            // during runFrame's loop.
            this.callbacks.set(indexOf, null);
            this.needsCompaction = true;
        }
    }

    public class AnimationTicker {
        /**
         * Runs the callbacks that are due, drops removed ones and schedules the next frame while any remain.
         */
        public void runFrame() {
            AnimationScheduler.this.lastFrameTime = SystemClock.uptimeMillis();
            AnimationScheduler animationScheduler = AnimationScheduler.this;
            long frameTime = animationScheduler.lastFrameTime;
            if (animationScheduler != null) {
                // Due check uses strict passing: with a start time of 1000, a frame at uptime 1000
                // skips the callback and a frame at 1001 runs it and drops the entry.
                long uptimeMillis = SystemClock.uptimeMillis();
                int index = 0;
                // Size is read on every pass, so callbacks appended during the loop still run in
                // this same frame.
                while (index < animationScheduler.callbacks.size()) {
                    AnimationCallback animationCallback = animationScheduler.callbacks.get(index);
                    if (animationCallback != null) {
                        boolean isDue = true;
                        if (animationScheduler.startTimes.get(animationCallback) != null) {
                            if (animationScheduler.startTimes.get(animationCallback).longValue() >= uptimeMillis) {
                                isDue = false;
                            } else {
                                animationScheduler.startTimes.remove(animationCallback);
                            }
                        }
                        if (isDue) {
                            animationCallback.doAnimationFrame(frameTime);
                        }
                    }
                    index++;
                }
                if (animationScheduler.needsCompaction) {
                    // Walks backwards so that removing a null does not shift the indices still to
                    // be checked.
                    for (int size = animationScheduler.callbacks.size() - 1; size >= 0; size--) {
                        if (animationScheduler.callbacks.get(size) == null) {
                            animationScheduler.callbacks.remove(size);
                        }
                    }
                    animationScheduler.needsCompaction = false;
                }
                // Another frame is requested only while callbacks remain, which ends the loop once
                // the last one is removed and swept.
                if (AnimationScheduler.this.callbacks.size() > 0) {
                    AnimationScheduler animationScheduler2 = AnimationScheduler.this;
                    if (animationScheduler2.frameScheduler == null) {
                        animationScheduler2.frameScheduler = new ChoreographerFrameScheduler(animationScheduler2.ticker);
                    }
                    animationScheduler2.frameScheduler.scheduleFrame();
                }
            }
        }
    }

    public abstract static class FrameScheduler {
        public final AnimationTicker ticker;

        public abstract void scheduleFrame();

        public FrameScheduler(AnimationTicker animationTicker) {
            this.ticker = animationTicker;
        }
    }

    public static class ChoreographerFrameScheduler extends FrameScheduler {
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long j) {
                // The Choreographer's frame time is ignored; runFrame reads its own uptime clock.
                ChoreographerFrameScheduler.this.ticker.runFrame();
            }
        };

        public ChoreographerFrameScheduler(AnimationTicker animationTicker) {
            super(animationTicker);
        }

        @Override
        public void scheduleFrame() {
            // Choreographer frame callbacks fire once per post, so runFrame reposts for each
            // further frame.
            this.choreographer.postFrameCallback(this.frameCallback);
        }
    }
}
