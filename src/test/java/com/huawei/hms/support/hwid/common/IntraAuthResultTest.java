/*
 * Checks how an auth result fills its status from JSON through jsonToSuper, using empty anonymous
 * subclasses. A status object with code 0 is expected to make the result successful and carry its
 * message. Code 2015 with no message makes it unsuccessful with a null message. JSON with no
 * status key must leave the earlier Status instance in place.
 */
package com.huawei.hms.support.hwid.common;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.huawei.hms.support.api.client.Status;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IntraAuthResultTest {
    @Test
    public void statusObjectSetsCodeMessageAndSuccessAndItsAbsenceKeepsTheOldStatus() throws Exception {
        // The empty braces add nothing; they only make an instance of the result type.
        IntraAuthResult ok = new IntraAuthResult() { };
        ok.jsonToSuper(new JSONObject("{\"status\":{\"statusCode\":0,\"statusMessage\":\"ok\"}}"));
        assertTrue(ok.isSuccess());
        assertEquals("ok", ok.getStatus().getStatusMessage());

        IntraAuthResult failed = new IntraAuthResult() { };
        failed.jsonToSuper(new JSONObject("{\"status\":{\"statusCode\":2015}}"));
        assertFalse(failed.isSuccess());
        assertEquals(2015, failed.getStatus().getStatusCode());
        assertNull(failed.getStatus().getStatusMessage());

        Status before = failed.getStatus();
        failed.jsonToSuper(new JSONObject("{\"result\":1}"));
        // assertSame checks identity, so even an equal but newly built Status would fail here.
        assertSame(before, failed.getStatus());
    }
}
