/*
 * Checks ClientInfoEntity.match, which compares uid, pid and package name field by field. A -1 id
 * or an empty package on either side counts as unknown and matches, unlike equals. It also checks
 * isInvalid, which is true for a fresh entity and false once a package is set. Finally it checks
 * update, which takes the versions and flag from a ClientRequest, skipping fields the request
 * leaves unset and a null request.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ClientInfoEntityTest {
    private static ClientInfoEntity client(int uid, int pid, String packageName) {
        ClientInfoEntity client = new ClientInfoEntity();
        client.setUid(uid);
        client.setPid(pid);
        client.setPackageName(packageName);
        return client;
    }

    @Test
    public void aCallerMatchesARegisteredClientWhereverItsIdentityIsKnownAndEqual() {
        ClientInfoEntity registered = client(10100, 2000, "com.example.app");
        // The uid is equal and the pid and package are unknown on the caller's side, so it
        // matches.
        assertTrue(registered.match(client(10100, -1, "")));
        assertTrue(registered.match(client(-1, 2000, "com.example.app")));
        // A caller with nothing known matches a fully registered client.
        assertTrue(client(-1, -1, "").match(registered));
        // Any known field that differs rejects the match, even when the other two agree.
        assertFalse(registered.match(client(10101, 2000, "com.example.app")));
        assertFalse(registered.match(client(10100, 2001, "com.example.app")));
        assertFalse(registered.match(client(10100, 2000, "com.example.other")));
        assertFalse(registered.match(null));
        // equals is stricter than match: unknown fields still count, so a partial caller is not
        // equal.
        assertFalse(registered.equals(client(10100, -1, "")));

        assertTrue(new ClientInfoEntity().isInvalid());
        assertFalse(client(-1, -1, "com.example.app").isInvalid());
    }

    @Test
    public void anUpdateTakesOnlyTheVersionsAndFlagTheRequestReports() {
        ClientInfoEntity client = client(10100, 2000, "com.example.app");
        ClientRequest first = new ClientRequest();
        first.setVersion(3);
        first.setOpenKitVersion(5);
        first.setFlag(1);
        client.update(first);

        // This request sets only the open-kit version; the version and flag asserted below stay at
        // 3 and 1, so unset request fields are not copied over.
        ClientRequest partial = new ClientRequest();
        partial.setOpenKitVersion(6);
        client.update(partial);
        // update(null) leaves the client unchanged without throwing.
        client.update(null);

        // The version given with setVersion is read back through getCoreKitVersion.
        assertEquals(3, client.getCoreKitVersion());
        assertEquals(6, client.getOpenKitVersion());
        assertEquals(1, client.getFlag());
    }
}
