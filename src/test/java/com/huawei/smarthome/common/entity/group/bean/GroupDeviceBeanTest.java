/*
 * Round-trips a fully filled GroupDeviceBean through a Parcel and checks every field that comes
 * back. That includes the nested GroupDeviceTagsBean and GroupDeviceInfoBean and a list of one
 * GroupSubDeviceBean. The public fields are set directly, with the booleans mixing true and false.
 * mIsTitle and mIsSubDevice are left unset and must still read false afterwards.
 */
package com.huawei.smarthome.common.entity.group.bean;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class GroupDeviceBeanTest {
    @Test
    public void aSharedGroupDeviceCrossesAParcelWithItsTagsInfoAndSubDevices() {
        GroupDeviceBean bean = new GroupDeviceBean();
        bean.mGroupId = "g1";
        bean.mRoomName = "Study";
        bean.mUserNickname = "owner-nick";
        bean.mMemberNickname = "member-nick";
        bean.mDeviceId = "dev1";
        bean.mStatus = "online";
        bean.mRole = "owner";
        bean.mThirdPartyId = "tp";
        // The four flags mix true and false, so a flag written to or read from the wrong slot
        // would fail an assert.
        bean.mIsPreRevoked = true;
        bean.mIsSupportShare = false;
        bean.mIsSelected = true;
        bean.mIsCurrentUser = true;
        // Every nested bean here is non-null, so this test does not cover a missing tags, info or
        // sub-device part.
        bean.mDeviceTags = new GroupDeviceTagsBean();
        bean.mDeviceTags.mIsWholeHouse = true;
        bean.mDeviceInfo = new GroupDeviceInfoBean();
        bean.mDeviceInfo.mMac = "aa:bb";
        bean.mDeviceInfo.mProductId = "P01";
        GroupSubDeviceBean sub = new GroupSubDeviceBean();
        sub.mId = "sub1";
        sub.mGatewayId = "gw1";
        bean.mSubDeviceList = new ArrayList<>();
        bean.mSubDeviceList.add(sub);

        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds to the start before the bean is rebuilt.
        parcel.setDataPosition(0);
        GroupDeviceBean back = GroupDeviceBean.CREATOR.createFromParcel(parcel);
        // The parcel is recycled before the asserts, which read only the rebuilt bean.
        parcel.recycle();

        assertEquals("g1", back.mGroupId);
        assertEquals("Study", back.mRoomName);
        assertEquals("owner-nick", back.mUserNickname);
        assertEquals("member-nick", back.mMemberNickname);
        assertEquals("dev1", back.mDeviceId);
        assertEquals("online", back.mStatus);
        assertEquals("owner", back.mRole);
        assertEquals("tp", back.mThirdPartyId);
        assertTrue(back.mIsPreRevoked);
        assertFalse(back.mIsSupportShare);
        assertTrue(back.mIsSelected);
        assertTrue(back.mIsCurrentUser);
        // mIsTitle was never set, and reading false shows the default survives the round trip.
        assertFalse(back.mIsTitle);
        assertTrue(back.mDeviceTags.mIsWholeHouse);
        assertFalse(back.mDeviceTags.mIsSubDevice);
        assertEquals("aa:bb", back.mDeviceInfo.mMac);
        assertEquals("P01", back.mDeviceInfo.mProductId);
        // The sub-device list comes back with its one entry and that entry's own fields.
        assertEquals(1, back.mSubDeviceList.size());
        assertEquals("sub1", back.mSubDeviceList.get(0).mId);
        assertEquals("gw1", back.mSubDeviceList.get(0).mGatewayId);
    }
}
