/*
 * Checks that DeviceDataManager.delete with a null key removes only the device's row stored
 * without a key, leaving its keyed rows.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceDataManagerTest {
    @Test
    public void aDeleteWithoutKeyRemovesOnlyTheDevicesRowsStoredWithoutKey() {
        DeviceDataManager manager = new DeviceDataManager();
        // Same device id twice: one row without a key and one keyed.
        manager.insert(new DeviceDataTable("lamp-1", null, "true"));
        manager.insert(new DeviceDataTable("lamp-1", "isBackLightShowed", "true"));

        // Exactly one row is deleted, the one stored without a key.
        assertEquals(1, manager.delete("lamp-1", null));
        assertNotNull(manager.get("lamp-1", "isBackLightShowed"));
        // isExist finds no row left for the device without a key.
        assertFalse(manager.isExist(new DeviceDataTable("lamp-1", null, null)));
    }
}
