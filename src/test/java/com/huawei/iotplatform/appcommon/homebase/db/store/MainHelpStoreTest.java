/*
 * Checks that MainHelpStore.set parses JSON help entries, skipping any without a deviceId, and
 * that isSensitiveDevice answers from the latest set. A listed device with e2eCtrl 1 is sensitive,
 * and a device missing from newer data no longer is.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.iotplatform.appcommon.base.openapi.CommonConfig;
import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MainHelpStoreTest {
    @Test
    public void newHelpDataIsSavedAndDecidesWhichDevicesAreSensitive() {
        CommonConfig config = HwIotSdk.getConfig();
        // A default config is installed only when none exists, and the finally block restores
        // whatever was there, null included, so later tests see the SDK as they left it.
        if (config == null) {
            HwIotSdk.setConfig(new CommonConfig.Builder().build());
        }
        try {
            saveAndCheck(MainHelpStore.getInstance());
        } finally {
            HwIotSdk.setConfig(config);
        }
    }

    private static void saveAndCheck(MainHelpStore store) {
        // an entry without a device id is skipped, the others are kept
        store.set(1, "main", Arrays.asList("{\"deviceTypeId\":\"001\"}",
                "{\"deviceId\":\"D1\",\"deviceTypeId\":\"001\",\"e2eCtrl\":1}"));
        // D1 can be read back by id, so the entry without a deviceId did not stop the valid one
        // from being kept.
        assertEquals("D1", store.get("D1").getDeviceId());
        assertTrue(store.isSensitiveDevice("D1"));

        // newer help data replaces the devices the sensitivity check answers from
        store.set(2, "main", Collections.singletonList("{\"deviceId\":\"D2\",\"deviceTypeId\":\"001\",\"e2eCtrl\":1}"));
        assertTrue(store.isSensitiveDevice("D2"));
        // D1 was saved before but is absent from the newer list, so it is no longer sensitive.
        assertFalse(store.isSensitiveDevice("D1"));
    }
}
