/*
 * Checks that DeviceStatisticsDataEntity, parsed from cloud JSON with fastjson, bases equality and
 * ordering on its time field alone. Two points with the same time but different max values are
 * equal. A point with no time differs from timed ones and sorts after them. Sorting orders the
 * timed points by time ascending.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceStatisticsDataEntityTest {
    @Test
    public void cloudPointsSortByTimeAndMatchEachOtherByTimeAlone() {
        List<DeviceStatisticsDataEntity> points = JSON.parseArray("[{\"time\":\"2024-05-01 12\",\"max\":\"30\"},"
            + "{\"time\":\"2024-05-01 20\",\"max\":\"25\"},{\"time\":\"2024-05-01 08\",\"max\":\"10\"},"
            + "{\"time\":\"2024-05-01 12\",\"max\":\"99\"},{\"max\":\"1\"}]", DeviceStatisticsDataEntity.class);
        DeviceStatisticsDataEntity noon = points.get(0);
        DeviceStatisticsDataEntity morning = points.get(2);
        DeviceStatisticsDataEntity timeless = points.get(4);

        // Indexes 0 and 3 share a time but carry max values 30 and 99, so max plays no part in
        // equals.
        assertEquals(noon, points.get(3));
        assertNotEquals(noon, morning);
        assertNotEquals(noon, timeless);
        // A point with no time compares as greater than a timed one, and a timed one as smaller,
        // so points without a time sort last.
        assertEquals(1, timeless.compareTo(noon));
        assertEquals(-1, noon.compareTo(timeless));
        // Comparing against null answers 1 instead of throwing.
        assertEquals(1, noon.compareTo(null));

        List<DeviceStatisticsDataEntity> timed = points.subList(0, 3);
        // subList is a view, so this sort also reorders the first three elements of points. By
        // their hour parts 12, 20 and 08 become 08, 12, 20, which carry max values 10, 30 and 25.
        Collections.sort(timed);
        assertEquals("10", timed.get(0).getMax());
        assertEquals("30", timed.get(1).getMax());
        assertEquals("25", timed.get(2).getMax());
        assertFalse(timed.contains(timeless));
        // contains uses equals, so the point at index 3, with the same time but max 99, counts as
        // present.
        assertTrue(timed.contains(points.get(3)));
    }
}
