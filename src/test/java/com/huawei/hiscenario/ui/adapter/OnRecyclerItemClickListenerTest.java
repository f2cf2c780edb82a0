/*
 * Drives OnRecyclerItemClickListener with synthetic touch events over a laid-out RecyclerView of
 * three 100 px rows and records the callbacks it makes as strings. Taps and long presses on a row
 * must report that row's adapter position; a touch below the rows must report nothing.
 */
package com.huawei.hiscenario.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OnRecyclerItemClickListenerTest {
    /**
     * Built in setUp and measured 400 by 1000, so the rows cover y 0 to 300 and the space below
     * them is empty.
     */
    private RecyclerView recyclerView;

    /**
     * Each callback adds "click", "long" or "show" followed by the adapter position, e.g. "click
     * 1", so the order and the count of callbacks can be checked.
     */
    private final List<String> events = new ArrayList<>();

    private OnRecyclerItemClickListener listener;

    @Before
    public void setUp() {
        recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Each row is 100 px tall, so a touch at y=150 lands on row 1 and one at y=250 on
                // row 2.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Measuring and laying out here creates the child views; without this, looking up a child
        // under the finger would find none.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 1000);
        listener = new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                events.add("click " + vh.getAdapterPosition());
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder vh) {
                events.add("long " + vh.getAdapterPosition());
            }

            @Override
            public void onItemShowPress(RecyclerView.ViewHolder vh) {
                events.add("show " + vh.getAdapterPosition());
            }
        };
    }

    private static MotionEvent event(long downTime, int action, float y) {
        // x=50 lies inside the 400 px width, so only y decides which row is hit; the down time
        // links the events of one gesture.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 50f, y, 0);
    }

    @Test
    public void aTapReportsTheRowUnderTheFingerAndATapBelowTheRowsReportsNothing() {
        long down = SystemClock.uptimeMillis();
        // The listener only watches, so interception must return false to leave the touch to the
        // RecyclerView.
        boolean stolen = listener.onInterceptTouchEvent(recyclerView, event(down, MotionEvent.ACTION_DOWN, 150f));
        listener.onInterceptTouchEvent(recyclerView, event(down, MotionEvent.ACTION_UP, 150f));

        long secondDown = SystemClock.uptimeMillis();
        // The second gesture goes through onTouchEvent at y=800, below the last row (which ends at
        // 300), so no view holder is found and nothing is recorded.
        listener.onTouchEvent(recyclerView, event(secondDown, MotionEvent.ACTION_DOWN, 800f));
        listener.onTouchEvent(recyclerView, event(secondDown, MotionEvent.ACTION_UP, 800f));

        assertEquals(false, stolen);
        // Only the first tap counts, and its quick release happens before any show-press timer can
        // fire.
        assertEquals(1, events.size());
        assertEquals("click 1", events.get(0));
    }

    @Test
    public void holdingAFingerOnARowReportsShowPressThenLongPressForThatRow() {
        long down = SystemClock.uptimeMillis();
        listener.onInterceptTouchEvent(recyclerView, event(down, MotionEvent.ACTION_DOWN, 250f));

        // Idling for two seconds lets the gesture detector's show-press and long-press timers run,
        // since the finger never lifts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertTrue(events.toString(), events.contains("show 2"));
        assertTrue(events.toString(), events.contains("long 2"));
        // Without an ACTION_UP no click follows, so exactly the two press events are recorded.
        assertEquals(2, events.size());
    }
}
