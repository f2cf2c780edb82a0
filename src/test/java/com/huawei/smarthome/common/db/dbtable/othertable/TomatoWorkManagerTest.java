/*
 * Checks that TomatoWorkManager's paged history query, given an end bound and an empty start
 * bound, returns only the row stamped before that end, not the later one. The test puts a random
 * 32-byte key into AesCryptUtils.sKeys before it builds the manager. tearDown then deletes the
 * table's rows and calls cleanKey, so the next test starts with no rows and no key.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class TomatoWorkManagerTest {
    @After
    public void tearDown() {
        new TomatoWorkManager().delete();
        AesCryptUtils.cleanKey();
    }

    @Test
    public void aPageWithOnlyAnEndDateHoldsNothingAfterIt() {
        byte[] key = new byte[32];
        // Each run draws a new key, so nothing in the test depends on one fixed key value.
        new SecureRandom().nextBytes(key);
        AesCryptUtils.sKeys = key;
        TomatoWorkManager manager = new TomatoWorkManager();
        manager.insert(new TomatoWorkTable("lamp-1", "{\"focus\":25}", "20240101"));
        manager.insert(new TomatoWorkTable("lamp-1", "{\"focus\":50}", "20240301"));
        // the device page's history request (getDevLocalHistory) with an end date and no start
        List<String> times = new ArrayList<>();
        // The arguments are the device id, offset 0, page size 10, an empty start and the end
        // bound. That end falls between the two inserted timestamps, so exactly one row should
        // qualify.
        for (TomatoWorkTable row : manager.getTomatoWorkData("lamp-1", 0, 10, "", "20240201")) {
            times.add(row.getTimestamp());
        }
        assertEquals(List.of("20240101"), times);
    }
}
