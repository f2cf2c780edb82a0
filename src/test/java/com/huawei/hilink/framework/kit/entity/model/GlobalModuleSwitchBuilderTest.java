/*
 * Feeds JSON answer strings through GlobalModuleSwitchBuilder and checks the capability model it
 * builds. One test covers a successful answer. The other covers a failed answer, an answer with no
 * errorCode and an empty answer, where no capabilities should come through.
 */
package com.huawei.hilink.framework.kit.entity.model;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class GlobalModuleSwitchBuilderTest {
    /**
     * makeResponseEntity returns a general entity type, so the cast is needed to reach the
     * capability getters.
     */
    private static GlobalModuleSwitchEntityModel parse(String response) {
        return (GlobalModuleSwitchEntityModel) new GlobalModuleSwitchBuilder().makeResponseEntity(response);
    }

    @Test
    public void routerCapabilitiesAreReadFromASuccessfulAnswer() {
        // The software capabilities come as numbered keys with small integer values. One entry
        // carries a string, and the other capabilities must still be read around it.
        GlobalModuleSwitchEntityModel model = parse("{\"errorCode\":0,\"Vendor\":\"Acme\",\"PowerSave\":1,"
            + "\"SoftwareCapability\":{\"52\":0,\"58\":1,\"62\":2,\"39\":3,\"115\":\"x\"}}");

        assertEquals(0, model.getErrorCode());
        assertEquals("Acme", model.getVendor());
        assertTrue(model.isSupportScramLogin());
        assertFalse(model.isSupportDoublePass());
        assertTrue(model.isSupportBase64AndRsaEncrypt());
        assertFalse(model.isSupportBetaPlan());
        assertEquals(1, model.powerSave_enabled);
    }

    @Test
    public void aFailedOrEmptyAnswerCarriesNoCapabilities() {
        // A non-zero errorCode drops the software capabilities to null. The vendor keeps its
        // default and ignores the one in the answer.
        GlobalModuleSwitchEntityModel failed = parse("{\"errorCode\":9003,\"Vendor\":\"Acme\","
            + "\"SoftwareCapability\":{\"58\":1}}");
        assertEquals(9003, failed.getErrorCode());
        assertNull(failed.getSoftwareCapability());
        assertFalse(failed.isSupportScramLogin());
        assertEquals("HUAWEI", failed.getVendor());

        // Both an answer without an errorCode key and empty text give -1 for the error code.
        assertEquals(-1, parse("{\"Vendor\":\"Acme\"}").getErrorCode());
        assertEquals(-1, parse("").getErrorCode());
    }
}
