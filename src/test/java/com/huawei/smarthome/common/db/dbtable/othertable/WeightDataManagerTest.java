/*
 * Checks that moving one stored weight measurement to another user through
 * WeightDataManager.update rewrites only that row, even when a second user has a measurement at
 * the same measure time. The weight helper gives every row one fixed measure time, so the two rows
 * differ only in user id and weight. tearDown calls the static delete and cleanKey, so the next
 * test starts with no rows and no key.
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
public class WeightDataManagerTest {
    @After
    public void tearDown() {
        WeightDataManager.delete();
        AesCryptUtils.cleanKey();
    }

    /**
     * Every row built here shares one measure time, so rows differ only in the user id and weight
     * passed in.
     */
    private static WeightDataTable weight(String userId, int kilos) {
        WeightDataTable table = new WeightDataTable();
        table.setWeightDataUserId(userId);
        table.setWeight(kilos);
        table.setMeasureTime("20240101080000");
        return table;
    }

    @Test
    public void movingOneMeasurementToAnotherUserLeavesTheOtherUsersOneAtTheSameTime() {
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        AesCryptUtils.sKeys = key;
        WeightDataManager manager = new WeightDataManager();
        manager.insert(weight("mum", 60));
        manager.insert(weight("dad", 80));
        // as BodyWeightDataManager.updateUserOfData does: the stored entry, given its new user
        WeightDataTable mums = manager.getUserWeightDatas("mum").get(0);
        mums.setWeightDataUserId("kid");
        manager.update(mums);

        List<String> rows = new ArrayList<>();
        // Each row becomes "user weight" text, so the assert checks both who owns each measurement
        // and which weight it carries.
        for (WeightDataTable row : manager.getWeightDatas()) {
            rows.add(row.getWeightDataUserId() + " " + row.getWeight());
        }
        // The test does not rely on any order from getWeightDatas, so the strings are sorted in
        // natural order first (a null comparator): "dad 80" sorts before "kid 60".
        rows.sort(null);
        assertEquals(List.of("dad 80", "kid 60"), rows);
    }
}
