package com.huawei.smarthome.homeservice.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevNewVersionInfoTest {
    @Test
    public void aNewFirmwareOfferCrossesAParcelWithEveryFieldInItsPlace() {
        DevNewVersionInfo info = new DevNewVersionInfo();
        String[] values = {"gw", "dev", "Lamp", "2024", "raw1.2", "1.2", "12", "v12", "desc", "log", "url", "40"};
        info.gatewayId = values[0];
        info.deviceId = values[1];
        info.deviceName = values[2];
        info.createTime = values[3];
        info.rawVerName = values[4];
        info.verName = values[5];
        info.verCode = values[6];
        info.verId = values[7];
        info.desc = values[8];
        info.changeLog = values[9];
        info.upgradeUrl = values[10];
        info.upgProgress = values[11];
        info.byteSize = 5_000_000_000L;
        info.hasNewVersion = true;
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DevNewVersionInfo copy = DevNewVersionInfo.CREATOR.createFromParcel(parcel);

        String[] read = {copy.gatewayId, copy.deviceId, copy.deviceName, copy.createTime, copy.rawVerName,
            copy.verName, copy.verCode, copy.verId, copy.desc, copy.changeLog, copy.upgradeUrl, copy.upgProgress};
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], read[i]);
        }
        assertEquals(5_000_000_000L, copy.byteSize);
        assertTrue(copy.getIsHasNewVersion());
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
    }
}
