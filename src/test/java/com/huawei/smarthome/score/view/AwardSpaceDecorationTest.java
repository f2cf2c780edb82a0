/*
 * Measures the gaps that two award list decorations put around rows in a vertical RecyclerView.
 * One helper builds a three-row list of 50 px rows, laid out by hand at 480 by 800 px. A second
 * helper reads the space above and below one child from its decorated bounds. The year list
 * decoration should give a gap only above the first row and below the last. The item decoration
 * should give a gap below each row, with the last row's gap set by a flag.
 */
package com.huawei.smarthome.score.view;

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
public class AwardSpaceDecorationTest {
    private static RecyclerView list(RecyclerView.ItemDecoration decoration) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        // Exact measure specs and a direct layout call give the list its children at once, without
        // waiting for a frame.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private static Rect gaps(RecyclerView list, int index) {
        View child = list.getChildAt(index);
        Rect bounds = new Rect();
        list.getDecoratedBoundsWithMargins(child, bounds);
        // Decorated bounds include the decoration's offsets, so top minus bounds.top is the space
        // above and bounds.bottom minus bottom is the space below; left and right are zeroed so
        // only vertical gaps are compared.
        return new Rect(0, child.getTop() - bounds.top, 0, bounds.bottom - child.getBottom());
    }

    @Test
    public void yearListSpacesOnlyAboveTheFirstAndBelowTheLastAward() {
        RecyclerView list = list(new MyAwardYearListSpaceDecoration(null, 10, 20));
        assertEquals(new Rect(0, 10, 0, 0), gaps(list, 0));
        assertEquals(new Rect(0, 0, 0, 0), gaps(list, 1));
        assertEquals(new Rect(0, 0, 0, 20), gaps(list, 2));
        // The 10 px offset above the first row pushes that row down, so its top is 10, not 0.
        assertEquals(10, list.getChildAt(0).getTop());
    }

    @Test
    public void awardItemsAreSpacedBelowAndTheLastOneOnlyWhenAsked() {
        RecyclerView list = list(new MyAwardItemSpaceDecoration(8, false));
        assertEquals(8, gaps(list, 0).bottom);
        assertEquals(8, gaps(list, 1).bottom);
        assertEquals(0, gaps(list, 2).bottom);
        // Built with true, the decoration gives the last row the same 8 px as the others.
        assertEquals(8, gaps(list(new MyAwardItemSpaceDecoration(8, true)), 2).bottom);
    }
}
