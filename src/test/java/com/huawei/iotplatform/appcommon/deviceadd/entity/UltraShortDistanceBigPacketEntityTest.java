/*
 * Checks the fragment reassembly buffer. put places a fragment at a byte offset within a packet of
 * declared size, and the packet is complete once every byte is covered. A declared size over
 * MAX_PACKAGE_SIZE takes no data at all. A packet counts as timed out only strictly after
 * PACKET_EXIST_TIME has passed since its creation stamp.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UltraShortDistanceBigPacketEntityTest {
    @Test
    public void fragmentsArrivingOutOfOrderAssembleThePacket() {
        UltraShortDistanceBigPacketEntity packet = new UltraShortDistanceBigPacketEntity(6);
        packet.put(new byte[] {3, 4}, 2);
        assertFalse(packet.isPacketComplete());
        // The final buffer shows offsets 2–3 keep 3,4 despite the 9s and 8s. {5,6,7} at offset 4
        // would end at 7, past the six-byte size, so of these four only {5,6} at 4 lands.
        packet.put(new byte[] {9, 9, 9}, 1);
        packet.put(new byte[] {5, 6, 7}, 4);
        packet.put(new byte[] {8, 8}, 2);
        packet.put(new byte[] {5, 6}, 4);
        // Offsets 0–1 are still uncovered, so the packet stays incomplete.
        assertFalse(packet.isPacketComplete());
        packet.put(new byte[] {1, 2}, 0);
        assertTrue(packet.isPacketComplete());
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, packet.getTotalBuffer());
    }

    @Test
    public void packetsOutsideTheSizeLimitTakeNoDataAndOldPacketsTimeOut() {
        UltraShortDistanceBigPacketEntity tooBig =
            new UltraShortDistanceBigPacketEntity(UltraShortDistanceBigPacketEntity.MAX_PACKAGE_SIZE + 1);
        tooBig.put(new byte[] {1}, 0);
        assertFalse(tooBig.isPacketComplete());
        // The buffer is empty rather than sized to the declared length.
        assertEquals(0, tooBig.getTotalBuffer().length);

        UltraShortDistanceBigPacketEntity packet = new UltraShortDistanceBigPacketEntity(4);
        long start = packet.mTimeStamp;
        // At exactly creation + PACKET_EXIST_TIME the packet is still live; one unit later it has
        // timed out.
        assertFalse(packet.isTimeoutPacket(start + UltraShortDistanceBigPacketEntity.PACKET_EXIST_TIME));
        assertTrue(packet.isTimeoutPacket(start + UltraShortDistanceBigPacketEntity.PACKET_EXIST_TIME + 1));
    }
}
