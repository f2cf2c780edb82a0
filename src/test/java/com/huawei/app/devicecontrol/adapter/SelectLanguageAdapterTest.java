/*
 * Tests the language picker adapter's single selection: the row at selectedPosition shows a
 * selected check icon, and binding the same recycled view to another position clears it. The test
 * sets the adapter's items and selectedPosition fields directly and reads back the
 * LanguageViewHolder stored as the row's tag. It also checks the count, the null item past the
 * end, and what happens to a convertView whose tag is not a holder.
 */
package com.huawei.app.devicecontrol.adapter;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import cafebabe.SpeakerLanguageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SelectLanguageAdapterTest {
    @Test
    public void onlyTheSelectedRowIsCheckedAndARecycledRowLosesItsMark() {
        Application context = RuntimeEnvironment.getApplication();
        SelectLanguageAdapter adapter = new SelectLanguageAdapter(context);
        adapter.items = Arrays.asList(new SpeakerLanguageInfo(), new SpeakerLanguageInfo());
        adapter.selectedPosition = 1;
        FrameLayout parent = new FrameLayout(context);

        View row = adapter.getView(1, null, parent);
        SelectLanguageAdapter.LanguageViewHolder holder = (SelectLanguageAdapter.LanguageViewHolder) row.getTag();
        // The mark is carried by the icon's selected state, not by its visibility.
        assertTrue(holder.checkIcon.isSelected());

        // Rebinding the same row to position 0 must reset the flag, or a recycled row would keep
        // the old row's mark.
        assertSame(row, adapter.getView(0, row, parent));
        assertFalse(holder.checkIcon.isSelected());

        assertEquals(2, adapter.getCount());
        assertNull(adapter.getItem(2));
        View foreign = new View(context);
        foreign.setTag("other");
        // A view whose tag is a plain string is handed back as the result for position 1.
        assertSame(foreign, adapter.getView(1, foreign, parent));
    }
}
