/*
 * Checks the natural ordering of record beans: a newer lastModified sorts first, names sort
 * ascending to break ties, and equal name and time compare as zero.
 */
package com.huawei.wisescenario.dialog.record.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RecordBeanTest {
    /**
     * Sets only the name and lastModified fields, the two that the expected order depends on.
     */
    private static RecordBean record(String name, long lastModified) {
        return RecordBean.builder().name(name).lastModified(lastModified).build();
    }

    @Test
    public void recordingsSortNewestFirstAndSameTimeByName() {
        List<RecordBean> records = new ArrayList<>(Arrays.asList(
            record("b", 100L), record("old", 50L), record("newest", 300L), record("a", 100L)));

        Collections.sort(records);

        List<String> names = new ArrayList<>();
        for (RecordBean each : records) {
            names.add(each.getName());
        }
        // 300 sorts first, the two entries at 100 go a before b, and the entry at 50 comes last.
        assertEquals(Arrays.asList("newest", "a", "b", "old"), names);
        assertEquals(0, record("same", 7L).compareTo(record("same", 7L)));
    }
}
