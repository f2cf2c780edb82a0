/*
 * Drives SwipeListView with synthetic touch gestures and checks each row's scrollX and the list's
 * isOpened flag. Rows are expected to slide open to a 200 px width, spring back, or close. The
 * members helper builds a three-row list at a fixed size. drag sends a whole gesture and then lets
 * the animations finish, while send delivers single events so a test can inspect a row in the
 * middle of a gesture.
 */
package com.huawei.smarthome.family.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SwipeListViewTest {
    private static SwipeListView members() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeListView list = new SwipeListView(activity);
        // Plain 100 px rows, so row i covers y from 100·i to 100·i + 100, and the three rows end
        // at y = 300.
        list.setAdapter(new ArrayAdapter<String>(activity, 0, new String[] {"Ann", "Bob", "Cy"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : new View(parent.getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return row;
            }
        });
        activity.setContentView(list);
        layOut(list);
        return list;
    }

    /**
     * Measured exactly at 480 by 600, so the y values used in gestures land on known rows, and
     * everything below y = 300 is empty list area.
     */
    private static void layOut(SwipeListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 600);
    }

    // one gesture: down at the first point, moves through the rest, up at the last one
    private static void drag(SwipeListView list, float... points) {
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i += 2) {
            // Points come in x,y pairs: the first pair is the down, the last pair is the up, and
            // any pairs between are moves. Two pairs therefore make a tap at one spot.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times rise by i from a single start time, so the events of one gesture arrive
            // in increasing time order.
            MotionEvent event = MotionEvent.obtain(start, start + i, action, points[i], points[i + 1], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // let the row animations run to their end
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        layOut(list);
    }

    private static void send(SwipeListView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. Each event is dispatched alone, so a test can
        // read a row's position between the move and the up.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void aRowDraggedLeftPastHalfTheButtonWidthOpensElseItSpringsBack() {
        SwipeListView list = members();
        assertEquals(200, list.rightWidth);
        View second = list.getChildAt(1);
        // The gesture reaches 100 px left at x 300 and is released at 305, 95 px left of the down
        // point, under half of 200. The row is expected back at 0.
        drag(list, 400, 150, 380, 150, 350, 152, 300, 150, 305, 150);
        assertEquals(0, second.getScrollX());
        assertFalse(list.isOpened);

        // Released at x 295, 105 px left of the down point, past half of 200: the row is expected
        // to settle fully open at 200.
        drag(list, 400, 150, 350, 150, 250, 151, 295, 150);
        assertEquals(200, second.getScrollX());
        assertTrue(list.isOpened);
    }

    @Test
    public void verticalDragsDoNotSlideRowsAndTouchingAnotherRowClosesTheOpenOne() {
        SwipeListView list = members();
        View first = list.getChildAt(0);
        // The first move goes 40 px left but 100 px down, so the gesture is vertical and row 0
        // must not slide.
        drag(list, 400, 50, 360, 150, 260, 400, 260, 400);
        assertEquals(0, first.getScrollX());
        assertFalse(list.isOpened);

        // A 200 px leftward drag at y 50, on the first row, opens that row fully.
        drag(list, 400, 50, 350, 50, 200, 50, 200, 50);
        assertEquals(200, first.getScrollX());
        // A tap at y 250 lands on the third row and is expected to close the open first row.
        drag(list, 100, 250, 100, 250);
        assertEquals(0, first.getScrollX());
        assertFalse(list.isOpened);
    }

    @Test
    public void anOpenRowClosesWhenTheEmptyAreaBelowTheRowsIsTouched() {
        SwipeListView list = members();
        View first = list.getChildAt(0);
        drag(list, 400, 50, 350, 50, 200, 50, 200, 50);
        assertEquals(200, first.getScrollX());

        // three rows of 100 px leave the list empty below y = 300
        drag(list, 100, 450, 100, 450);
        assertEquals(0, first.getScrollX());
        assertFalse(list.isOpened);
    }

    @Test
    public void anOpenRowDraggedAgainFollowsTheFingerFromItsOpenPositionAndClosesOnRelease() {
        SwipeListView list = members();
        View first = list.getChildAt(0);
        drag(list, 400, 50, 350, 50, 200, 50, 200, 50);
        assertEquals(200, first.getScrollX());

        send(list, MotionEvent.ACTION_DOWN, 300, 50);
        send(list, MotionEvent.ACTION_MOVE, 360, 50);
        // 60 px to the right of an open row leaves 140 of its 200 px strip showing
        assertEquals(140, first.getScrollX());
        send(list, MotionEvent.ACTION_UP, 360, 50);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After the up and the animation the row is at 0 and the list is not open, even though 140
        // px were still showing at the moment of release.
        assertEquals(0, first.getScrollX());
        assertFalse(list.isOpened);
    }

    @Test
    public void rowsDoNotSlideWhileScrollingIsOffNorTheFooterWhenItIsExcluded() {
        SwipeListView list = members();
        View footer = new View(list.getContext());
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // The footer becomes a fourth 100 px child, at y 300 to 400, so the drag at y 350 below
        // starts on it.
        list.addFooterView(footer, null, false);
        list.setIsFootViewScroller(false);
        layOut(list);
        drag(list, 400, 350, 350, 350, 200, 350, 200, 350);
        assertEquals(0, footer.getScrollX());
        assertFalse(list.isOpened);

        // With scrolling turned off, the drag that opens row 0 in the other tests must leave it
        // closed.
        list.setCanScroll(false);
        View first = list.getChildAt(0);
        drag(list, 400, 50, 350, 50, 200, 50, 200, 50);
        assertEquals(0, first.getScrollX());
        assertFalse(list.isOpened);
    }
}
