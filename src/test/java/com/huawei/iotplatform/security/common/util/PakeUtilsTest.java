package com.huawei.iotplatform.security.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigInteger;
import java.util.Arrays;

public class PakeUtilsTest {
    private static byte[] number(BigInteger value) {
        return CommonUtil.toBytesFromHex(value.toString(16));
    }

    @Test
    public void bothSidesOfAPakeSessionDeriveTheSameFixedWidthKey() {
        for (PakeType type : new PakeType[] {PakeType.PAKE_256, PakeType.PAKE_384}) {
            PakeUtils self = new PakeUtils();
            self.setPakeType(type);
            PakeUtils peer = new PakeUtils();
            peer.setPakeType(type);
            int width = type == PakeType.PAKE_256 ? 256 : 384;
            assertEquals(type == PakeType.PAKE_256 ? 28 : 32, self.getPrivateParamLen());

            byte[] base = self.computeSharedBase("123456".getBytes());
            byte[] selfPrivate = new byte[self.getPrivateParamLen()];
            Arrays.fill(selfPrivate, (byte) 0x5a);
            byte[] peerPrivate = new byte[self.getPrivateParamLen()];
            Arrays.fill(peerPrivate, (byte) 0xc3);
            byte[] selfPublic = self.computePublicParameter(base, selfPrivate);
            byte[] peerPublic = peer.computePublicParameter(base, peerPrivate);
            assertEquals(width, selfPublic.length);
            assertEquals(width, peerPublic.length);

            byte[] selfKey = self.computeSharedKey(selfPrivate, peerPublic);
            assertEquals(width, selfKey.length);
            assertArrayEquals(selfKey, peer.computeSharedKey(peerPrivate, selfPublic));
        }
    }

    @Test
    public void smallResultsArePaddedAndTheSignByteIsDropped() {
        PakeUtils pake = new PakeUtils();
        byte[] two = pake.computePublicParameter(new byte[] {2}, new byte[] {1});
        assertEquals(384, two.length);
        assertEquals(2, two[383]);
        assertEquals(0, two[0]);

        // p - 1 has its top bit set: BigInteger adds a sign byte that must not reach the peer
        BigInteger largest = pake.mModPowOrder.subtract(BigInteger.ONE);
        byte[] top = pake.computePublicParameter(number(largest), new byte[] {1});
        assertEquals(384, top.length);
        assertEquals(largest, new BigInteger(1, top));
        assertEquals(largest, new BigInteger(1, pake.computeSharedKey(new byte[] {1}, number(largest))));
        assertEquals(384, pake.computeSharedKey(new byte[] {1}, new byte[] {3}).length);
    }
}
