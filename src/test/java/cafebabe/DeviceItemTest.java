/*
 * Pins down DeviceItem's equality and its offline check. Two items with the same device id, room
 * id and position are equal, with equal hash codes, even when only one of them carries an entity.
 * Changing the room id or the timestamp breaks equality.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import org.junit.Test;

public class DeviceItemTest {
    @Test
    public void equalityIgnoresTheEntityAndOnlyExactOfflineCountsAsOffline() {
        DeviceItem a = new DeviceItem();
        a.deviceId = "dev";
        a.roomId = "room";
        a.position = 3;
        DeviceItem b = new DeviceItem();
        b.deviceId = "dev";
        b.roomId = "room";
        b.position = 3;
        b.deviceEntity = new AiLifeDeviceEntity();
        b.deviceEntity.setStatus("offline");

        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.roomId = "other";
        assertNotEquals(a, b);
        b.roomId = "room";
        b.timestamp = 5L;
        assertNotEquals(a, b);

        // a has no entity at all, and that reads as not offline.
        assertFalse(a.isOffline());
        assertTrue(b.isOffline());
        // Only the exact lower-case status counts; a capitalised "Offline" reads as not offline.
        b.deviceEntity.setStatus("Offline");
        assertFalse(b.isOffline());
    }
}
