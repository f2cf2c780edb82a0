package com.huawei.smarthome.common.entity.entity.model.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceUpgradeItemTest {
    @Test
    public void anUpgradeItemCrossesAParcelWithEveryFlagAndCounterInPlace() {
        DeviceUpgradeItem item = new DeviceUpgradeItem("dev1", "009", "Lamp", "1.0.2", "P01");
        item.mGatewayId = "gw";
        item.mUpgradeUrl = "u";
        item.mHasNewVersion = true;
        item.mIsOnline = true;
        item.mUpgradeProgress = 42;
        item.mErrorCode = 7;
        item.mBootTime = 90;
        item.mState = 3;
        item.mIsSupportAutoUpgrade = true;
        item.mTimestamp = "ts";
        item.mDescription = "desc";

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DeviceUpgradeItem back = DeviceUpgradeItem.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("dev1", back.mDeviceId);
        assertEquals("P01", back.mProductId);
        assertEquals("009", back.mDeviceType);
        assertEquals("Lamp", back.mDeviceName);
        assertEquals("gw", back.mGatewayId);
        assertEquals("1.0.2", back.mVersionName);
        assertEquals("u", back.mUpgradeUrl);
        assertFalse(back.mIsMainDevice);
        assertTrue(back.mHasNewVersion);
        assertFalse(back.mIsUpgrading);
        assertTrue(back.mIsOnline);
        assertEquals(42, back.mUpgradeProgress);
        assertEquals(7, back.mErrorCode);
        assertEquals(90, back.mBootTime);
        assertEquals(3, back.mState);
        assertFalse(back.mIsSupportOneKeyUpgrade);
        assertTrue(back.mIsSupportAutoUpgrade);
        assertEquals("ts", back.mTimestamp);
        assertEquals("desc", back.mDescription);
        assertFalse(back.toString().contains("Lamp"));
    }
}
