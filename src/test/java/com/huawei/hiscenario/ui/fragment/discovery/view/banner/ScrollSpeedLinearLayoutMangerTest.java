/*
 * Checks that a smooth scroll driven by ScrollSpeedLinearLayoutManger runs to its end. The target
 * row, which starts mid-screen, must finish as the first visible row, flush with the top.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScrollSpeedLinearLayoutMangerTest {
    @Test
    public void aSmoothScrollToAVisibleRowBringsThatRowToTheTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        ScrollSpeedLinearLayoutManger manager = new ScrollSpeedLinearLayoutManger(activity);
        recyclerView.setLayoutManager(manager);
        // Twenty fixed 100-pixel rows with nothing bound are more than the viewport holds, so the
        // list can scroll and every row's position is easy to compute.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(400, 1000));
        ShadowLooper.idleMainLooper();
        // An exact measure and layout pin the list at 400 by 1000 pixels whatever size the window
        // gives it. Row 5 therefore starts at 5 x 100 = 500.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 400, 1000);
        assertEquals(500, manager.findViewByPosition(5).getTop());

        recyclerView.smoothScrollToPosition(5);
        // The smooth scroll advances through main-looper callbacks. Idling the looper for three
        // seconds of virtual time lets the animation finish before the asserts.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(0, manager.findViewByPosition(5).getTop());
        assertEquals(5, manager.findFirstVisibleItemPosition());
    }
}
