package com.huawei.ailife.service.openapi.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class HiLinkDeviceInfoTest {
    @Test
    public void copyTakesOverEveryFieldOfTheSourceAndANullSourceChangesNothing() {
        HiLinkDeviceInfo source = new HiLinkDeviceInfo();
        source.setDeviceId("id");
        source.setDeviceName("name");
        source.setProductId("pid");
        source.setDeviceType("type");
        source.setManufacturerId("man");
        source.setDeviceIconUrl("icon");
        source.setRole("owner");
        source.setHomeId("home");
        source.setStatus("online");
        source.setRoomId(42L);
        source.setRoomName("room");
        source.setQuickMenuText("menu");
        source.setDeviceSpreadingName("spread");
        source.setSn("sn");
        source.setMetaVersion(3);

        HiLinkDeviceInfo copy = new HiLinkDeviceInfo();
        copy.copy(source);
        copy.copy(null);

        assertEquals(Arrays.asList("id", "name", "pid", "type", "man", "icon", "owner", "home", "online", "room",
            "menu", "spread", "sn"), Arrays.asList(copy.getDeviceId(), copy.getDeviceName(), copy.getProductId(),
            copy.getDeviceType(), copy.getManufacturerId(), copy.getDeviceIconUrl(), copy.getRole(),
            copy.getHomeId(), copy.getStatus(), copy.getRoomName(), copy.getQuickMenuText(),
            copy.getDeviceSpreadingName(), copy.getSn()));
        assertEquals(42L, copy.getRoomId());
        assertEquals(3, copy.getMetaVersion());
    }
}
