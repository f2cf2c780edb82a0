/*
 * Checks that control strategies stored under separate tags survive a cache clear. set caches each
 * strategy and writes it to a table on another thread, and get falls back to that table when the
 * static cache is empty, returning each tag's own startfa.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.huawei.iotplatform.appcommon.homebase.openapi.entity.OhsDeviceControlStrategy;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class OhsDeviceControlStrategyDbManagerTest {
    /**
     * Only startfa differs between the two strategies, so it shows which row came back for which
     * tag.
     */
    private static OhsDeviceControlStrategy strategy(int startfa) {
        OhsDeviceControlStrategy strategy = new OhsDeviceControlStrategy();
        strategy.setHilink(1);
        strategy.setStartfa(startfa);
        return strategy;
    }

    @Test
    public void policiesOfTwoTagsAreReadBackFromTheTableOnceTheCacheIsGone() throws Exception {
        OhsDeviceControlStrategyDbManager.set("tag-1", strategy(1), 600);
        Thread.sleep(200);
        OhsDeviceControlStrategyDbManager.set("tag-2", strategy(2), 600);

        // the rows are written on a pool thread; once the cache is dropped they are read back
        OhsDeviceControlStrategy first = null;
        OhsDeviceControlStrategy second = null;
        // Retries up to 100 times with 20 ms sleeps, clearing the static cache each time so both
        // lookups read the table, and stops as soon as both tags are found.
        for (int tries = 0; tries < 100 && (first == null || second == null); tries++) {
            Thread.sleep(20);
            OhsDeviceControlStrategyDbManager.sCache.clear();
            first = OhsDeviceControlStrategyDbManager.get("tag-1");
            second = OhsDeviceControlStrategyDbManager.get("tag-2");
        }
        assertNotNull(first);
        assertNotNull(second);
        // Distinct startfa values prove each tag got its own row, not the latest one written.
        assertEquals(1, first.getStartfa());
        assertEquals(2, second.getStartfa());
    }
}
