/*
 * Checks DeviceInfoUtils.collectDeviceIdsByType. It reads the device list cached in DataStore
 * under CREATE_SCENE_DEVICE_INFO_KEY_ and returns the ids of devices whose deviceType is in the
 * wanted set. A cached value that is not an array, or no cached value at all, gives an empty set.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInfoUtilsCacheTest {
    private static Set<String> set(String... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    @Test
    public void idsOfCachedDevicesAreCollectedForTheWantedTypesAndABadCacheGivesNone() {
        // The application context is handed to AppContext before DataStore is used.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        DataStore store = DataStore.getInstance();
        // The cache holds two lamps, one fan and one curtain.
        store.putString("CREATE_SCENE_DEVICE_INFO_KEY_", "[{\"deviceId\":\"l1\",\"deviceType\":\"lamp\"},"
            + "{\"deviceId\":\"f1\",\"deviceType\":\"fan\"},{\"deviceId\":\"l2\",\"deviceType\":\"lamp\"},"
            + "{\"deviceId\":\"c1\",\"deviceType\":\"curtain\"}]");
        // tv has no cached device, and curtain is not wanted, so the result is l1, l2 and f1. Sets
        // are compared, so order does not matter.
        assertEquals(set("l1", "l2", "f1"), DeviceInfoUtils.collectDeviceIdsByType(set("lamp", "fan", "tv")));

        // A single object where a device array is expected yields no ids rather than an error.
        store.putString("CREATE_SCENE_DEVICE_INFO_KEY_", "{\"deviceId\":\"l1\"}");
        assertTrue(DeviceInfoUtils.collectDeviceIdsByType(set("lamp")).isEmpty());
        // With the key removed there is nothing cached, and the result is an empty set.
        store.removeString("CREATE_SCENE_DEVICE_INFO_KEY_");
        assertTrue(DeviceInfoUtils.collectDeviceIdsByType(set("lamp")).isEmpty());
    }
}
