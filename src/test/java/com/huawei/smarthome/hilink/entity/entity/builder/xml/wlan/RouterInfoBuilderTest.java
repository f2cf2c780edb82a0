/*
 * Drives the router info builder with a JSON answer and with an empty string, and checks the model
 * returned in each case: its error code, net status and nested LAN block.
 */
package com.huawei.smarthome.hilink.entity.entity.builder.xml.wlan;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.huawei.smarthome.hilink.entity.entity.model.RouterInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RouterInfoBuilderTest {
    @Test
    public void aParsedRouterAnswerIsMarkedSuccessfulAndAnEmptyOneIsNot() {
        RouterInfoBuilder builder = new RouterInfoBuilder();

        RouterInfoModel model = (RouterInfoModel) builder.makeResponseEntity(
            "{\"netStatus\":1,\"lan\":{\"activeCount\":4}}");
        assertEquals(0, model.getErrorCode());
        assertEquals(1, model.getNetStatus());
        assertEquals(4, model.getLan().getActiveCount());

        // An empty answer gives error code -1, net status -1 and no LAN object, so callers can
        // tell it apart from a parsed answer, whose code is 0.
        RouterInfoModel empty = (RouterInfoModel) builder.makeResponseEntity("");
        assertEquals(-1, empty.getErrorCode());
        assertEquals(-1, empty.getNetStatus());
        assertNull(empty.getLan());
    }
}
