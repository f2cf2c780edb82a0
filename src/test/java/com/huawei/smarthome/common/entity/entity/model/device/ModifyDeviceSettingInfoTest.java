/*
 * Round-trips ModifyDeviceSettingInfo through one Parcel. A filled instance and a default one are
 * written back to back, then read back in the same order through CREATOR. The filled copy keeps
 * its names, its two opposite flags and its nested AiLifeDeviceEntity. The default copy keeps a
 * null room name and device. Zero bytes left at the end show that each read consumed exactly what
 * its write produced.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ModifyDeviceSettingInfoTest {
    @Test
    public void aSettingsResultCrossesAParcelWithBothFlagsApartAndItsDevice() {
        ModifyDeviceSettingInfo info = new ModifyDeviceSettingInfo();
        info.setRoomName("Kitchen");
        info.setDeviceName("Kettle");
        // The two flags get opposite values, so writing or reading them in swapped order would
        // fail the asserts.
        info.setHasModified(false);
        info.setHasDeletedDevice(true);
        AiLifeDeviceEntity device = new AiLifeDeviceEntity();
        device.setDeviceId("dev-7");
        info.setDeviceInfo(device);
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // A default instance with null fields is written after the filled one. Reading it back
        // shows that the first read stops exactly where its own data ends.
        new ModifyDeviceSettingInfo().writeToParcel(parcel, 0);
        // Rewinds to the start, since both reads begin at position zero.
        parcel.setDataPosition(0);

        ModifyDeviceSettingInfo copy = ModifyDeviceSettingInfo.CREATOR.createFromParcel(parcel);
        assertEquals("Kitchen", copy.getRoomName());
        assertEquals("Kettle", copy.getDeviceName());
        assertFalse(copy.isHasModified());
        assertTrue(copy.isHasDeletedDevice());
        assertEquals("dev-7", copy.getDeviceInfo().getDeviceId());

        ModifyDeviceSettingInfo empty = ModifyDeviceSettingInfo.CREATOR.createFromParcel(parcel);
        assertNull(empty.getRoomName());
        assertNull(empty.getDeviceInfo());
        // Zero bytes remain, so together the two reads consumed everything written.
        assertEquals(0, parcel.dataAvail());
        parcel.recycle();
    }
}
