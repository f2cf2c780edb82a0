/*
 * Pins down the copy constructor, list setter and toString of StatDataSet. A copy must hold its
 * own list and result values, and setStatDataList refills the set's existing list. A null list
 * leaves the contents as they were.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class StatDataSetTest {
    private static StatData value(float v) {
        StatData data = new StatData();
        data.setValue(v);
        return data;
    }

    @Test
    public void copyKeepsItsOwnListAndResultWhileTheSourceChanges() {
        StatDataSet source = new StatDataSet();
        source.setStatDataList(Arrays.asList(value(1f), value(2.5f)));
        source.setStatResult(2.5f, 1f, 1.75f);

        StatDataSet copy = new StatDataSet(source);
        // Adding to the source's list works because the setter copied the values into the set's
        // own mutable list, not the fixed-size one from Arrays.asList.
        source.getStatDataList().add(value(9f));
        source.setStatResult(9f, 0f, 4f);

        assertEquals(2, copy.getStatDataList().size());
        assertEquals(2.5f, copy.getStatResult().getMax(), 0f);
        assertEquals(1f, copy.getStatResult().getMin(), 0f);
        assertEquals(1.75f, copy.getStatResult().getAvg(), 0f);
        // toString writes each value followed by a comma, so the values 1 and 2.5 print as
        // [1.0,2.5,].
        assertEquals("StatDataSet{mStatDataList=[1.0,2.5,], statResult=StatResult{max=2.5, min=1.0, avg=1.75}}",
            copy.toString());
    }

    @Test
    public void settingAListRefillsTheSameListAndNullKeepsTheOldValues() {
        // A null source is accepted and gives an empty set with a live list.
        StatDataSet set = new StatDataSet(null);
        List<StatData> live = set.getStatDataList();
        set.setStatDataList(Arrays.asList(value(3f)));
        set.setStatDataList(null);

        // The list object stays the same across both calls, and the null call leaves its one
        // element, 3, in place.
        assertSame(live, set.getStatDataList());
        assertEquals(1, live.size());
        // An empty list prints as nothing between = and the comma, and a fresh result prints all
        // zeros.
        assertEquals("StatDataSet{mStatDataList=, statResult=StatResult{max=0.0, min=0.0, avg=0.0}}",
            new StatDataSet().toString());
    }
}
