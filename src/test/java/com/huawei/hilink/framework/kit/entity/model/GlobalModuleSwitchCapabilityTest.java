/*
 * Checks that GlobalModuleSwitchBuilder reads each top-level field only when its JSON type
 * matches. It also checks that the nested modcap object fills the WLAN capability model, and that
 * numbered hardware and software capability entries feed the support getters.
 */
package com.huawei.hilink.framework.kit.entity.model;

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
public class GlobalModuleSwitchCapabilityTest {
    private static GlobalModuleSwitchEntityModel parse(String response) {
        return (GlobalModuleSwitchEntityModel) new GlobalModuleSwitchBuilder().makeResponseEntity(response);
    }

    @Test
    public void typedFieldsAreTakenOnlyWithTheirJsonTypeAndModcapBuildsTheWlanModel() {
        // The string errorCode "0" still reads as 0. RebootTime arrives as a string and Version as
        // a number, so both keep their defaults (DEFAULT_REBOOT_TIME and "1.1"). The numeric USB
        // and Area values are taken.
        GlobalModuleSwitchEntityModel model = parse("{\"errorCode\":\"0\",\"USB\":1,\"Area\":3,\"RebootTime\":\"90\","
            + "\"WifiAreaCode\":\"CN\",\"Version\":2,\"GuestNetwork\":1,"
            + "\"modcap\":{\"isSupportRepeater\":1,\"mIsSupportDiagnose5G\":1,\"isReadOnlyMode\":\"yes\"},"
            + "\"HardwareCapability\":{\"2\":1},\"SoftwareCapability\":{\"13\":2,\"54\":1,\"59\":3,\"10\":0}}");

        assertEquals(0, model.getErrorCode());
        assertEquals(1, model.usb);
        assertEquals(3, model.area);
        assertEquals(GlobalModuleSwitchEntityModel.DEFAULT_REBOOT_TIME, model.rebootTime);
        assertEquals("CN", model.wifiAreaCode);
        assertEquals("1.1", model.version);
        assertEquals(1, model.guestNetwork);
        assertEquals(1, model.mWlanModelCap.getIsSupportRepeater());
        assertEquals(1, model.mWlanModelCap.getIsSupportDiagnose5G());
        // isReadOnlyMode holds the string "yes" inside modcap, so the WLAN model reports -1 for it
        // while the numeric modcap flags come through as 1.
        assertEquals(-1, model.mWlanModelCap.getIsReadOnlyMode());
        assertTrue(model.getSupport5GenerationWifi());
        assertEquals(2, model.supportRemoteCtrlType());
        assertEquals(1, model.getSupportUserImprovePlan());
        assertTrue(model.isSupportRemoteUpdate());
        assertFalse(model.isSupportHotaUpgrade());
    }

}
