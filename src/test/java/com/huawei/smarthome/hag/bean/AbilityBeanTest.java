/*
 * Parses a three-item JSON array with fastjson and checks that ability beans read brand, icon and
 * id through their nested detail object. When the detail lacks those fields, or is missing
 * entirely, the getters return empty text rather than null.
 */
package com.huawei.smarthome.hag.bean;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import java.util.List;

public class AbilityBeanTest {
    @Test
    public void abilitiesReadTheirDetailAndMissingBrandOrIconBecomeEmptyText() {
        List<AbilityBean> abilities = JSON.parseArray("[{\"name\":\"Taxi\",\"abilityId\":\"a1\","
            + "\"detail\":{\"cpBrand\":\"Ride\",\"iconUrl\":\"https://icon/1\",\"description\":\"Order a car\"}},"
            + "{\"name\":\"News\",\"detail\":{\"priority\":3}},{\"name\":\"Bare\"}]", AbilityBean.class);

        AbilityBean taxi = abilities.get(0);
        assertEquals("a1", taxi.getAbilityId());
        assertEquals("Ride", taxi.getCpBrand());
        assertEquals("https://icon/1", taxi.getIconUrl());

        // The second item has a detail holding only a priority and the third has no detail at all,
        // yet both give empty strings.
        assertEquals("", abilities.get(1).getCpBrand());
        assertEquals("", abilities.get(1).getIconUrl());
        assertEquals(3, abilities.get(1).mDetail.getPriority());
        assertEquals("", abilities.get(2).getCpBrand());
        assertEquals("", abilities.get(2).getIconUrl());
    }
}
