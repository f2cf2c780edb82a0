/*
 * Round-trips a house bean through an Android Parcel twice and checks the fields on each copy. The
 * first bean has a device summary, a merge flag and merge info. The second has only an id. Each
 * bean is first built by fastjson from a JSON string, and the nested beans are then set by hand.
 * It is written with writeToParcel and read back through CREATOR.
 */
package com.huawei.smarthome.common.entity.house.bean;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HouseInfoBeanTest {
    @Test
    public void aHomeCrossesAParcelWithItsSummaryMergeFlagAndOwnerHomeAndWithoutThem() {
        // The JSON key "name" is read back through getHomeName, and "merged" through isMerged.
        HouseInfoBean home = JSON.parseObject("{\"homeId\":\"h1\",\"name\":\"Flat\",\"role\":\"member\","
            + "\"merged\":true}", HouseInfoBean.class);
        HouseMemberDeviceSummaryBean summary = new HouseMemberDeviceSummaryBean(null);
        summary.setDeviceNum(7);
        summary.setMemberNum(3);
        // The summary goes in through setGroupName and comes back through
        // getHouseMemberDeviceSummary.
        home.setGroupName(summary);
        HouseMergeInfoBean mergeInfo = new HouseMergeInfoBean(null);
        mergeInfo.setOwnerHomeId("h0");
        home.setHouseMergeInfo(mergeInfo);
        Parcel parcel = Parcel.obtain();
        home.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, and CREATOR reads from the current
        // position, so the parcel is rewound to 0 first.
        parcel.setDataPosition(0);
        HouseInfoBean copy = HouseInfoBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("h1", copy.getHomeId());
        assertEquals("Flat", copy.getHomeName());
        assertEquals("member", copy.getRole());
        assertEquals(7, copy.getHouseMemberDeviceSummary().getDeviceNum());
        assertEquals(3, copy.getHouseMemberDeviceSummary().getMemberNum());
        assertTrue(copy.isMerged());
        assertEquals("h0", copy.getHouseMergeInfo().getOwnerHomeId());

        // With only homeId set, the test expects both nested beans to come back as null rather
        // than as empty beans, so the written form has to record their absence.
        HouseInfoBean plain = JSON.parseObject("{\"homeId\":\"h2\"}", HouseInfoBean.class);
        Parcel second = Parcel.obtain();
        plain.writeToParcel(second, 0);
        second.setDataPosition(0);
        HouseInfoBean plainCopy = HouseInfoBean.CREATOR.createFromParcel(second);
        second.recycle();
        assertEquals("h2", plainCopy.getHomeId());
        assertNull(plainCopy.getHouseMemberDeviceSummary());
        assertNull(plainCopy.getHouseMergeInfo());
    }
}
