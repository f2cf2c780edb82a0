/*
 * Lays out a RecyclerView that has SceneCreateDividerItemDecoration attached and checks the bottom
 * gap that the decoration gives the last row below the header. Two 50 px rows and one ShowData of
 * type 12 are used; the inset is measured from the decorated bounds.
 */
package com.huawei.hiscenario.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SceneCreateDividerItemDecorationTest {
    @Test
    public void aLastRowOfType12UnderTheHeaderIsLaidOutWithItsGap() {
        Context context = RuntimeEnvironment.getApplication();
        SceneCreateDividerItemDecoration decoration = new SceneCreateDividerItemDecoration(context);
        // With a header, the adapter's two rows are a header row and one data row for the single
        // ShowData.
        decoration.setHasHeader(true);
        // Type 12 is the only entry in the list, so the second adapter row is both its row and the
        // last one.
        decoration.setDataList(Collections.singletonList(new ShowData(12)));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(decoration);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(context);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });

        // An exact 400 by 400 measure leaves room for both 50 px rows, so layout creates both
        // children and the decoration's offsets are applied to them.
        list.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);

        View row = list.getChildAt(1);
        Rect bounds = new Rect();
        // The decorated bounds include the decoration's insets, so bounds.bottom minus the view's
        // own bottom gives the bottom inset alone.
        list.getDecoratedBoundsWithMargins(row, bounds);
        // The gap must equal 12 dp in pixels, converted through the same ScenarioUtils helper.
        assertEquals(ScenarioUtils.dpToPx(12.0f), bounds.bottom - row.getBottom());
    }
}
