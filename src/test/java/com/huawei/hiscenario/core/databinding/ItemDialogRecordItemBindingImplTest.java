/*
 * Checks that the generated binding copies a RecordBean into the record row's views, and that
 * later setter calls on the same bean update those views. The test first binds once, then changes
 * the bean's fields and runs only executePendingBindings, without a second setRecord.
 */
package com.huawei.hiscenario.core.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ItemDialogRecordItemBindingImplTest {
    @Test
    public void aRecordFillsTheRowAndLaterPropertyChangesRebindTheirViews() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.item_dialog_record_item, null, false);
        // Passing a null binding component is enough here, because the row uses no custom binding
        // adapters that need one.
        ItemDialogRecordItemBindingImpl binding = new ItemDialogRecordItemBindingImpl(null, root);
        RecordBean record = RecordBean.builder().name("memo 1").lastModifiedDate("2024-05-01")
            .isSelected(true).showDivider(false).time(30).build();

        binding.setRecord(record);
        // Bindings are queued, not applied at once; without this call the views would still hold
        // their layout defaults when the assertions run.
        binding.executePendingBindings();

        assertEquals("memo 1", binding.nameText.getText().toString());
        assertEquals("2024-05-01", binding.titleText.getText().toString());
        assertTrue(binding.selectButton.isChecked());
        // showDivider false gives INVISIBLE rather than GONE, so the divider still takes up space
        // in the row.
        assertEquals(View.INVISIBLE, binding.divider.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        // The Robolectric shadow reports which drawable resource built the background, so the icon
        // can be checked without comparing bitmaps.
        assertEquals(R.drawable.hiscenario_ic_item_play,
            shadowOf(binding.iconImage.getBackground()).getCreatedFromResId());

        // All three setters happen before a single executePendingBindings, so the bean must mark
        // each property dirty for the binding to rebind that view.
        record.setPlaying(true);
        record.setName("renamed");
        record.setSelected(false);
        binding.executePendingBindings();

        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(R.drawable.hiscenario_ic_item_stop,
            shadowOf(binding.iconImage.getBackground()).getCreatedFromResId());
        assertEquals("renamed", binding.nameText.getText().toString());
        assertFalse(binding.selectButton.isChecked());
    }
}
