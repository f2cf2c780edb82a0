/*
 * Checks the client-app manager's two read paths. set stores a version, per-app configs and device
 * filters; these are answered at once from an in-memory cache and also written as rows off the
 * calling thread. Once the cache is cleared, getClientConfig and getDeviceFilter rebuild from
 * those rows. A package the data does not list has no config, needs authorization and holds no
 * scope.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientAppEntity;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ClientAppManagerTest {
    private static final String APP = "com.example.partner";

    @Test
    public void aSavedClientConfigIsReadBackFromTheEncryptedTableOnceTheCacheIsGone() throws Exception {
        ClientAppManager manager = ClientAppManager.getInstance();
        String config = "{\"packageName\":\"" + APP + "\",\"scope\":[\"device.read\",\"device.control\"],"
                + "\"needAuth\":0}";
        String filter = "{\"domain\":\"" + APP + "\",\"filter\":[{\"productId\":[\"P001\"]}]}";

        // Both lists are JSON strings: one config giving the package two scopes and needAuth 0,
        // and one filter limiting the package to product P001.
        manager.set(7, Collections.singletonList(config), Collections.singletonList(filter));
        assertEquals(7, manager.getVersion());
        // A scope passes only if it is in the configured list; needAuth 0 makes isNeedAuth false.
        assertTrue(manager.checkScope(APP, "device.control"));
        assertFalse(manager.checkScope(APP, "account.read"));
        assertFalse(manager.isNeedAuth(APP));
        // The product id is what decides here: P001 passes and P002 fails with arbitrary values in
        // the two middle arguments.
        assertTrue(manager.isDeviceSupport(APP, "any", "any", "P001"));
        assertFalse(manager.isDeviceSupport(APP, "any", "any", "P002"));

        // the rows are written on a pool thread; once the cache is dropped they are read and decrypted
        ClientAppEntity entity = null;
        // The write is asynchronous, so this polls up to 100 times at 20 ms, roughly two seconds.
        // Nulling mCache on each try forces the lookup to the table instead of the cache set
        // filled.
        for (int tries = 0; tries < 100 && entity == null; tries++) {
            Thread.sleep(20);
            manager.mCache = null;
            entity = manager.getClientConfig(APP);
        }
        assertNotNull(entity);
        assertEquals(Arrays.asList("device.read", "device.control"), entity.getScope());
        // The cache is cleared again so the filter lookup also goes to the table rather than to a
        // cache the previous read could have filled.
        manager.mCache = null;
        assertEquals("P001", manager.getDeviceFilter(APP).getFilter().get(0).getProductId().get(0));
        // an app the cloud does not list: no config, authorization needed, no scope
        assertNull(manager.getClientConfig("com.example.other"));
        assertTrue(manager.isNeedAuth("com.example.other"));
        // checkAllScope is false for an unlisted package even for a scope another package holds.
        assertFalse(manager.checkAllScope("com.example.other", new String[] {"device.read"}));
    }
}
