/*
 * Parses device card JSON with JsonUtil into DeviceCardItemEntity and checks the quick-menu
 * queries it answers. The card helper builds a card with a fixed device id and status plus an
 * optional quickMenuInfo object, so each test varies only the quick menu. The tests expect
 * openStatus to decide support and on state, and serviceIdList to decide which services report a
 * change. A card without quickMenuInfo is expected to answer false and give an empty text.
 */
package com.huawei.hilink.framework.kit.entity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.hilink.framework.kit.utils.JsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceCardItemEntityTest {
    /**
     * A null quickMenu leaves the key out entirely, which differs from an object that only lacks
     * openStatus.
     */
    private static DeviceCardItemEntity card(String quickMenu) {
        String json = "{\"deviceId\":\"lamp\",\"status\":\"online\""
            + (quickMenu == null ? "" : ",\"quickMenuInfo\":" + quickMenu) + "}";
        return JsonUtil.parseObject(json, DeviceCardItemEntity.class);
    }

    @Test
    public void theQuickMenuOfADeviceCardIsReadFromTheCloudList() {
        // openStatus 1 turns the menu on, and only services named in serviceIdList report a
        // change.
        DeviceCardItemEntity on = card("{\"openStatus\":1,\"text\":\"Light\",\"serviceIdList\":[\"switch\"]}");
        assertEquals("lamp", on.getDeviceId());
        assertTrue(on.isSupportQuickMenu());
        assertTrue(on.isQuickMenuOn());
        assertEquals("Light", on.getQuickMenuText());
        assertTrue(on.isQuickMenuChange("switch"));
        assertFalse(on.isQuickMenuChange("brightness"));

        // This menu is still supported but off and has no serviceIdList, so switch no longer
        // reports a change.
        DeviceCardItemEntity off = card("{\"openStatus\":0,\"text\":\"Light\"}");
        assertTrue(off.isSupportQuickMenu());
        assertFalse(off.isQuickMenuOn());
        assertFalse(off.isQuickMenuChange("switch"));
    }

    @Test
    public void aCardWithoutAUsableQuickMenuOffersNone() {
        DeviceCardItemEntity unsupported = card("{\"text\":\"Light\"}");
        assertFalse(unsupported.isSupportQuickMenu());
        assertFalse(unsupported.isQuickMenuOn());

        DeviceCardItemEntity none = card(null);
        assertFalse(none.isSupportQuickMenu());
        assertFalse(none.isQuickMenuChange("switch"));
        assertEquals("", none.getQuickMenuText());
        // quickMenuOn is a derived query and is expected to stay out of the serialized JSON.
        assertFalse(JsonUtil.toJsonString(card("{\"openStatus\":1}")).contains("quickMenuOn"));
    }
}
