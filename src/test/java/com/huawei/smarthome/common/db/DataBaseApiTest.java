package com.huawei.smarthome.common.db;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DataBaseApiTest {
    @Test
    public void aRenameAfterARestartKeepsTheNamesStoredBefore() {
        // the device settings page renames a device
        DataBaseApi.setGlobalDeviceName("SN1", "Lamp");
        // the app process starts again: the stored names stay, the in-memory map is gone
        DataBaseApi.sGlobalDeviceNameMap = null;
        DataBaseApi.setGlobalDeviceName("SN2", "Desk lamp");

        assertEquals("Lamp", DataBaseApi.getGlobalDeviceActualName("SN1"));
        assertEquals("Desk lamp", DataBaseApi.getGlobalDeviceActualName("SN2"));
    }
}
