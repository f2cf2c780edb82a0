/*
 * Checks how HiLinkDeviceInfo resolves its four getters from two sources: a parsed
 * HiLinkDeviceEntity assigned to its entity field, and its own set values. A non-empty entity
 * value takes precedence, an empty one falls back to the own field, and when both are missing the
 * getter returns "" instead of null.
 */
package com.huawei.hiscenario.message.dto;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiLinkDeviceInfoTest {
    /**
     * Gives all four own fields values that differ from the entity JSON, so each assertion shows
     * which source was used.
     */
    private static HiLinkDeviceInfo info() {
        HiLinkDeviceInfo info = new HiLinkDeviceInfo();
        info.setDeviceId("own-id");
        info.setDeviceName("Own name");
        info.setDeviceType("own-type");
        info.setProductId("own-prod");
        return info;
    }

    @Test
    public void theCloudEntityWinsWhereItHoldsAValueAndTheOwnFieldsFillTheRest() {
        HiLinkDeviceInfo info = info();
        // The entity's JSON uses other names than the getters: devName holds the name, and the
        // type and product id sit inside devInfo as devType and prodId.
        info.entity = JSON.parseObject("{\"deviceId\":\"cloud-id\",\"devName\":\"Lamp\","
            + "\"devInfo\":{\"devType\":\"00A\",\"prodId\":\"P9\"}}", HiLinkDeviceEntity.class);
        assertEquals("cloud-id", info.getDeviceId());
        assertEquals("Lamp", info.getDeviceName());
        assertEquals("00A", info.getDeviceType());
        assertEquals("P9", info.getProductId());

        // Empty strings in the entity count as no value, so all four getters fall back to the own
        // fields.
        info.entity = JSON.parseObject("{\"deviceId\":\"\",\"devName\":\"\","
            + "\"devInfo\":{\"devType\":\"\",\"prodId\":\"\"}}", HiLinkDeviceEntity.class);
        assertEquals("own-id", info.getDeviceId());
        assertEquals("Own name", info.getDeviceName());
        assertEquals("own-type", info.getDeviceType());
        assertEquals("own-prod", info.getProductId());
    }

    @Test
    public void missingValuesReadAsEmptyTextNeverNull() {
        HiLinkDeviceInfo info = new HiLinkDeviceInfo();
        assertEquals("", info.getDeviceId());
        assertEquals("", info.getDeviceName());
        assertEquals("", info.getDeviceType());
        assertEquals("", info.getProductId());
    }
}
