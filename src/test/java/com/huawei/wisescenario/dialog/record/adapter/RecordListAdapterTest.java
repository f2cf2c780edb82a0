/*
 * Checks that the record list adapter gives one row per record bean. Each row's view type comes
 * from that bean's own itemType, so header rows and record rows can sit in any order in one list.
 */
package com.huawei.wisescenario.dialog.record.adapter;

import static org.junit.Assert.assertEquals;

import com.huawei.wisescenario.dialog.record.bean.RecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecordListAdapterTest {
    /**
     * Builds a bean with only its item type and name set through the builder.
     */
    private static RecordBean bean(int type, String name) {
        return RecordBean.builder().itemType(type).name(name).build();
    }

    @Test
    public void eachRowTakesTheViewTypeOfItsOwnRecordSoHeadersAndRecordsMix() {
        RecordListAdapter adapter = new RecordListAdapter(new ArrayList<>(Arrays.asList(
            bean(RecordBean.ITEM_SUB_HEADER, "Today"), bean(RecordBean.ITEM_SUB_ITEM, "memo 1"),
            bean(RecordBean.ITEM_SUB_ITEM, "memo 2"), bean(RecordBean.ITEM_SUB_HEADER, "Yesterday"))));

        // Four beans, two headers and two items, give four rows. The trailing header at position 3
        // shows that the type is read for each position.
        assertEquals(4, adapter.getItemCount());
        assertEquals(RecordBean.ITEM_SUB_HEADER, adapter.getItemViewType(0));
        assertEquals(RecordBean.ITEM_SUB_ITEM, adapter.getItemViewType(1));
        assertEquals(RecordBean.ITEM_SUB_ITEM, adapter.getItemViewType(2));
        assertEquals(RecordBean.ITEM_SUB_HEADER, adapter.getItemViewType(3));
    }
}
