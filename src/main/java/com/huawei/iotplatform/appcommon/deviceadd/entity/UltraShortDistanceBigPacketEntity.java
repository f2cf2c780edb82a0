/*
 * Reassembles one large payload from chunks that may arrive in any order. The constructor
 * allocates a buffer for the announced length and records one missing range that covers all of it.
 * Each put copies a chunk into the buffer and splits the missing range that holds it, so the
 * packet is complete once no missing ranges remain. Age is measured against the construction time.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import java.util.ArrayList;
import java.util.List;

public class UltraShortDistanceBigPacketEntity {
    public static final int PACKET_EXIST_TIME = 10000;

    public static final int MAX_PACKAGE_SIZE = 10 * 1024 * 1024;

    public static final String TAG = "UltraShortDistanceBigPacketEntity";

    public static final int FRAGMENT_SIZE = 2;

    public static final int FRAGMENT_START = 0;

    public static final int FRAGMENT_TOTAL = 1;

    public byte[] mTotalBuffer;

    public long mTimeStamp;

    public int mTotalLen;

    /**
     * Missing byte ranges as {start, end}, with end exclusive. The list starts as {0, totalLen}
     * and shrinks as chunks land.
     */
    public List<int[]> mFragmentList = new ArrayList<>();

    public UltraShortDistanceBigPacketEntity(int totalLen) {
        // A length of zero, a negative length or one above 10 MiB leaves the buffer null. Then put
        // stores nothing and the packet never becomes complete.
        if (totalLen > 0 && totalLen <= MAX_PACKAGE_SIZE) {
            mTotalBuffer = new byte[totalLen];
        }
        mTimeStamp = System.currentTimeMillis();
        this.mTotalLen = totalLen;
        mFragmentList.add(new int[] { FRAGMENT_START, totalLen });
    }

    public byte[] getTotalBuffer() {
        if (mTotalBuffer != null) {
            return mTotalBuffer.clone();
        }
        return new byte[0];
    }

    public boolean isPacketComplete() {
        return mFragmentList.isEmpty();
    }

    public boolean isTimeoutPacket(long currentTimeMillis) {
        return currentTimeMillis - mTimeStamp > PACKET_EXIST_TIME;
    }

    public void put(byte[] data, int offset) {
        if (mTotalBuffer == null || data == null || data.length == 0 || offset < 0
            || offset > MAX_PACKAGE_SIZE
            || data.length + offset > mTotalLen) {
            return;
        }
        // Offset and length were checked above, so end is at most mTotalLen.
        int end = data.length + offset;
        int[] matchArray = null;
        for (int[] fragmentArray : mFragmentList) {
            if (fragmentArray == null || fragmentArray.length < FRAGMENT_SIZE) {
                continue;
            }
            // The chunk must lie wholly inside one missing range. A chunk that repeats or overlaps
            // stored bytes, or spans two ranges, matches none and is dropped.
            if (offset >= fragmentArray[FRAGMENT_START] && end <= fragmentArray[FRAGMENT_TOTAL]) {
                matchArray = fragmentArray;
                break;
            }
        }
        if (matchArray == null) {
            return;
        }
        // Example: with total 100, putting 40 bytes at offset 30 turns {0,100} into {0,30} and
        // {70,100}. A leftover of zero length is not added back.
        mFragmentList.remove(matchArray);
        if (offset - matchArray[FRAGMENT_START] > 0) {
            mFragmentList.add(new int[] { matchArray[FRAGMENT_START], offset });
        }
        if (matchArray[FRAGMENT_TOTAL] - end > 0) {
            mFragmentList.add(new int[] { end, matchArray[FRAGMENT_TOTAL] });
        }
        System.arraycopy(data, 0, mTotalBuffer, offset, data.length);
    }
}
