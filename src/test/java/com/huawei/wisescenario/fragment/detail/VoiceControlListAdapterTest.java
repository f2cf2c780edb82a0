/*
 * Checks that the voice-command list hides its add button once a tenth command exists. The list
 * holds nine command rows of type 0 and one footer row of type 1. Clicking the footer's button
 * adds an entry, and after a fresh layout the footer at position 10 shows the button as gone.
 */
package com.huawei.wisescenario.fragment.detail;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.bean.VoiceControlItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoiceControlListAdapterTest {
    /**
     * A 1080 by 20000 layout is tall enough that every row is bound and can be found by position.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    @Test
    public void addingTheTenthCommandHidesTheAddButton() {
        List<VoiceControlItem> items = new ArrayList<>();
        // Nine rows of type 0, then one row of type 1 at position 9.
        for (int i = 0; i < 9; i++) {
            items.add(new VoiceControlItem.VoiceControlItemBuilder().itemType(0).build());
        }
        items.add(new VoiceControlItem.VoiceControlItemBuilder().itemType(1).build());
        VoiceControlListAdapter adapter = new VoiceControlListAdapter("Scene", items, true,
            new VoiceControlListAdapter.Callback2() {
                @Override
                public void onAddRequested() {
                }

                @Override
                public void onValidityChanged(boolean state) {
                }

                @Override
                public void onItemRemoved(int position) {
                }
            });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        // With no item animator, the next layout binds the changed rows at once.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        layout(list);

        // Clicking the button on row 9 adds a command, and the passed-in items list grows from 10
        // to 11.
        list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.bottom_button).performClick();
        layout(list);

        assertEquals(11, items.size());
        View button = list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.bottom_button);
        assertEquals(View.GONE, button.getVisibility());
    }
}
