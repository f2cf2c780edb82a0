/*
 * Checks that DeviceStatisticsDataEntity compares and tests equality by its time string alone.
 * Sorting orders entries by time, and two entries with the same time are equal whatever their avg.
 * compareTo(null) returns 1, ranking any entry above null.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceStatisticsDataEntityTest {
    private static DeviceStatisticsDataEntity entry(String time, String avg) {
        DeviceStatisticsDataEntity entity = new DeviceStatisticsDataEntity();
        entity.setTime(time);
        entity.setAvg(avg);
        return entity;
    }

    @Test
    public void entriesSortByTimeAndAreTheSameEntryWhenTheirTimesMatch() {
        // The three times sort the same way as text and as dates; the avg values 1, 2, 3 mark the
        // expected order.
        List<DeviceStatisticsDataEntity> list = new ArrayList<>(Arrays.asList(
            entry("20240102", "3"), entry("20231231", "1"), entry("20240101", "2")));
        Collections.sort(list);

        assertEquals("1", list.get(0).getAvg());
        assertEquals("2", list.get(1).getAvg());
        assertEquals("3", list.get(2).getAvg());
        // The same time with a different avg ("9" against "2") still compares equal, so avg takes
        // no part in equality.
        assertEquals(entry("20240101", "9"), list.get(1));
        assertNotEquals(entry("20240103", "2"), list.get(1));
        // equals(null) must return false rather than throw.
        assertNotEquals(list.get(1), null);
        assertEquals(1, list.get(0).compareTo(null));
    }
}
