package com.huawei.smarthome.common.db.dbtable.devicetable;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;

import cafebabe.AppContextHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;

/**
 * What the device table stores is what the app reads back: a refreshed device list shows the
 * fresh device once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceTableWritesTest {
    @Before
    public void setUp() {
        // the key the app keeps for these tables
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        AesCryptUtils.sKeys = key;
    }

    @After
    public void tearDown() {
        // the statics outlive the test; later tests start from an empty device table
        DeviceInfoManager.delete();
        AesCryptUtils.cleanKey();
    }

    private static DeviceInfoTable device(String name) {
        DeviceInfoTable table = new DeviceInfoTable();
        table.setUserId("user1");
        table.setHomeId("home1");
        table.setRoomId(1L);
        table.setDeviceId("AA:BB:CC:DD:EE:FF");
        table.setDeviceName(name);
        table.setDeviceInfo("{\"devId\":\"AA:BB:CC:DD:EE:FF\"}");
        return table;
    }

    @Test
    public void aRefreshedListShowsTheFreshInterconnectDeviceOnce() {
        DeviceInfoManager.setDeviceInfo("user1", "home1", -1L,
            new ArrayList<>(Collections.singletonList(device("Lamp"))));
        // the next refresh of the home renames the device
        DeviceInfoManager.setDeviceInfo("user1", "home1", -1L,
            new ArrayList<>(Collections.singletonList(device("Desk lamp"))));

        assertEquals("Desk lamp", DeviceInfoManager.getDeviceNameById("AA:BB:CC:DD:EE:FF"));
        assertEquals(1, AppContextHelper.dbOperator.query(DeviceInfoManager.DATABASE_TABLE,
            DeviceInfoManager.COLUMNS, "userid = ? and homeid = ? ", new String[] {"user1", "home1"}).size());
    }
}
