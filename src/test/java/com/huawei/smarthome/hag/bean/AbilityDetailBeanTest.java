/*
 * Round-trips an ability detail through fastjson to show that the description is read from, and
 * written back under, the same plain key the JSON uses.
 */
package com.huawei.smarthome.hag.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class AbilityDetailBeanTest {
    @Test
    public void theDescriptionIsReadAndWrittenUnderTheSameKeyAsTheCloudSendsIt() {
        AbilityDetailBean detail = JSON.parseObject("{\"description\":\"Order a car\",\"cpBrand\":\"Ride\","
            + "\"priority\":2}", AbilityDetailBean.class);
        assertEquals("Order a car", detail.getDescription());

        String saved = JSON.toJSONString(detail);
        // The serialized text is passed as the failure message, so a wrong key shows up in the
        // test report.
        assertFalse(saved, saved.contains("mDescription"));
        AbilityDetailBean restored = JSON.parseObject(saved, AbilityDetailBean.class);
        assertEquals("Order a car", restored.getDescription());
        assertEquals("Ride", restored.getCpBrand());
        assertEquals(2, restored.getPriority());
    }
}
