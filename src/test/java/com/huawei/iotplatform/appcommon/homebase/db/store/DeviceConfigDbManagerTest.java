/*
 * Checks a round trip through the device-config store, keyed by product id and language. A saved
 * config read back keeps its language, and saving that read-back object again after changing
 * versionContent stores the change.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import static org.junit.Assert.assertEquals;

import com.huawei.iotplatform.appcommon.homebase.db.table.DeviceConfigTable;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceConfigDbManagerTest {
    @Test
    public void aConfigReadBackChangedAndSavedAgainKeepsItsLanguageAndTheChange() {
        DeviceConfigTable config = new DeviceConfigTable();
        config.setProductId("P001");
        config.setLanguage("en");
        config.setVersionContent("v1");
        DeviceConfigDbManager.updateDeviceConfig(config);

        DeviceConfigTable stored = DeviceConfigDbManager.getDeviceConfig("P001", "en");
        assertEquals("en", stored.getLanguage());
        stored.setVersionContent("v2");
        // Saving the object that came back from the store, rather than a new one, exercises the
        // update path for a row that already exists.
        DeviceConfigDbManager.updateDeviceConfig(stored);

        assertEquals("v2", DeviceConfigDbManager.getDeviceConfig("P001", "en").getVersionContent());
    }
}
