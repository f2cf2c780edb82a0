/*
 * Checks that the spacing decoration, built with a gap of 6, leaves no outer gap at the two ends
 * of a horizontal row of awards. One helper builds and lays out a real RecyclerView with
 * fixed-size items. A second helper reads back the inset each child got from the decoration, and
 * the test compares those insets position by position.
 */
package com.huawei.smarthome.lottery.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SpacesItemDecorationTest {
    /**
     * Builds a horizontal list of count items, each 60 by 60, inside a live activity. Three items
     * with their gaps need 66 + 72 + 66 = 204 px of the 480, so every child is laid out and none
     * is left off screen.
     */
    private static RecyclerView awards(int count) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new SpacesItemDecoration(6));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View award = new View(parent.getContext());
                award.setLayoutParams(new RecyclerView.LayoutParams(60, 60));
                return new RecyclerView.ViewHolder(award) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        activity.setContentView(list);
        // Measuring and laying out by hand runs the layout manager at once, without waiting for a
        // frame, so getChildAt returns bound children straight after this helper returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        return list;
    }

    /**
     * Turns the decorated bounds into per-side insets by subtracting the child's own edges. The 60
     * by 60 params carry zero margins, so the result is exactly what the decoration added.
     */
    private static Rect insets(RecyclerView list, int index) {
        View child = list.getChildAt(index);
        Rect bounds = new Rect();
        list.getDecoratedBoundsWithMargins(child, bounds);
        return new Rect(child.getLeft() - bounds.left, child.getTop() - bounds.top,
            bounds.right - child.getRight(), bounds.bottom - child.getBottom());
    }

    @Test
    public void winnerAwardsHaveNoOuterGapAtTheRowEnds() {
        RecyclerView list = awards(3);
        assertEquals(new Rect(0, 6, 6, 6), insets(list, 0));
        assertEquals(new Rect(6, 6, 6, 6), insets(list, 1));
        assertEquals(new Rect(6, 6, 0, 6), insets(list, 2));
        // The first child starts at the list's own left edge, because its left inset is zero and
        // the list has no padding.
        assertEquals(0, list.getChildAt(0).getLeft());
        // a lone award is treated as the first one
        assertEquals(new Rect(0, 6, 6, 6), insets(awards(1), 0));
    }
}
