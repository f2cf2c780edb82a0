/*
 * Checks that each jump-intent class reads the integer under "intent_type" and the parameter under
 * "params_key" from a Bundle, and keeps the parameter only when it has the type its page reads. On
 * a wrong type, text intents fall back to an empty string, while the log-filter and device intents
 * fall back to null.
 */
package com.huawei.hiscenario;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;
import com.huawei.hiscenario.message.dto.LogFilteringInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JumpIntentTest {
    /**
     * Builds the Bundle layout that the intent constructors read, with any Serializable as the
     * parameter so that wrong types can be passed in.
     */
    private static Bundle jump(int type, java.io.Serializable params) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", type);
        bundle.putSerializable("params_key", params);
        return bundle;
    }

    @Test
    public void sceneJumpsKeepOnlyParamsOfTheTypeTheirPageReads() {
        TextJumpIntent text = new TextJumpIntent(jump(3, "scene-1"));
        assertEquals(3, text.getIntentType());
        assertEquals("scene-1", text.mParams);
        // An Integer where a String is expected leaves the text parameter empty rather than null.
        assertEquals("", new TextJumpIntent(jump(3, 42)).mParams);

        LogFilteringInfo filter = new LogFilteringInfo();
        assertSame(filter, new LogFilterJumpIntent(jump(5, filter)).mParams);
        assertNull(new LogFilterJumpIntent(jump(5, "not a filter")).mParams);

        HiLinkDeviceInfo device = new HiLinkDeviceInfo();
        assertSame(device, new DeviceJumpIntent(jump(7, device)).mParams);
        assertNull(new DeviceJumpIntent(jump(7, "not a device")).mParams);
        // A null Bundle is accepted and yields intent type 0.
        assertEquals(0, new RawBundleJumpIntent(null).getIntentType());
    }
}
