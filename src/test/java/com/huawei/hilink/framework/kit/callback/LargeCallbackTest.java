/*
 * Drives LargeCallback's four-argument onResult, which takes a request id, a code, a fragment
 * prefix and data, and checks what reaches the three-argument onResult that subclasses override.
 * CONTINUE fragments are expected to be held until a FINISH fragment arrives. They are then
 * joined, unpacked when the GZIP prefix is present, and delivered once with the text request
 * success. A transfer left open is expected to end with code -2 and request timeout within the
 * eleven seconds the tests idle the main looper. The shared callback records the latest delivery
 * in the last array.
 */
package com.huawei.hilink.framework.kit.callback;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hilink.framework.kit.utils.ZipUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LargeCallbackTest {
    /**
     * Holds the code as a string, the result text and the data of the latest delivery; index 1
     * stays null until something is delivered.
     */
    private final String[] last = new String[3];

    private final LargeCallback callback = new LargeCallback() {
        @Override
        public void onResult(int resultCode, String result, String data) {
            last[0] = String.valueOf(resultCode);
            last[1] = result;
            last[2] = data;
        }
    };

    @Test
    public void compressedFragmentsAreJoinedAndUnpackedIntoOneResult() {
        String devices = "{\"devices\":[{\"devId\":\"lamp\"},{\"devId\":\"plug\"}]}";
        // The compressed text is split in the middle, so only the joined text is a whole
        // compressed payload and the callback must join before it unpacks.
        String packed = ZipUtil.compress(devices);
        int middle = packed.length() / 2;

        callback.onResult("r1", 0, LargeCallback.FRAGMENTATION_PREFIX_CONTINUE, packed.substring(0, middle));
        assertNull(last[1]);
        // GZIP and FINISH are concatenated into one prefix string to mark the last fragment of a
        // compressed transfer.
        callback.onResult("r1", 0, LargeCallback.FRAGMENTATION_PREFIX_GZIP + LargeCallback.FRAGMENTATION_PREFIX_FINISH,
            packed.substring(middle));

        assertEquals("0", last[0]);
        assertEquals("request success", last[1]);
        assertEquals(devices, last[2]);
        // Idling past the timeout after success must not overwrite the result, so the finished
        // transfer's timer is expected to be cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("request success", last[1]);
    }

    @Test
    public void aSecondTransferOnTheSameCallbackCarriesOnlyItsOwnFragments() {
        callback.onResult("r6", 0, LargeCallback.FRAGMENTATION_PREFIX_CONTINUE, "[1,");
        callback.onResult("r6", 0, LargeCallback.FRAGMENTATION_PREFIX_FINISH, "2]");
        callback.onResult("r7", 0, LargeCallback.FRAGMENTATION_PREFIX_CONTINUE, "[3,");
        callback.onResult("r7", 0, LargeCallback.FRAGMENTATION_PREFIX_FINISH, "4]");
        // [3,4] and not [1,2][3,4] shows the buffer is emptied once r6 finishes.
        assertEquals("[3,4]", last[2]);
    }

    @Test
    public void aTransferThatNeverFinishesTimesOutAndPlainResultsPassThrough() {
        // An empty prefix is expected to pass code and data straight through, with an empty result
        // text.
        callback.onResult("r2", 7, "", "raw");
        assertEquals("7", last[0]);
        assertEquals("", last[1]);
        assertEquals("raw", last[2]);

        callback.onResult("r2", 0, LargeCallback.FRAGMENTATION_PREFIX_CONTINUE, "part");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Code -2 with request timeout is the result expected when no FINISH arrives within the
        // idle time.
        assertEquals("-2", last[0]);
        assertEquals("request timeout", last[1]);
    }

    @Test
    public void aLoneFinishIsTheWholePayloadAndGzipAloneIsUnpackedUnlessItIsNotGzip() {
        callback.onResult("r3", 0, LargeCallback.FRAGMENTATION_PREFIX_FINISH, "[{\"homeId\":\"h1\"}]");
        assertEquals("request success", last[1]);
        assertEquals("[{\"homeId\":\"h1\"}]", last[2]);

        callback.onResult("r4", 0, LargeCallback.FRAGMENTATION_PREFIX_GZIP, ZipUtil.compress("[]"));
        assertEquals("[]", last[2]);
        // Text that cannot be unpacked is expected to be delivered unchanged instead of failing.
        callback.onResult("r5", 0, LargeCallback.FRAGMENTATION_PREFIX_GZIP, "QUJD");
        assertEquals("QUJD", last[2]);
    }

    @Test
    public void finishingOneTransferLeavesTheTimeoutOfAnotherInPlace() {
        String[] other = new String[1];
        LargeCallback slow = new LargeCallback() {
            @Override
            public void onResult(int resultCode, String result, String data) {
                other[0] = result;
            }
        };
        slow.onResult("s", 0, LargeCallback.FRAGMENTATION_PREFIX_CONTINUE, "rooms-");
        callback.onResult("f", 0, LargeCallback.FRAGMENTATION_PREFIX_CONTINUE, "homes-");
        callback.onResult("f", 0, LargeCallback.FRAGMENTATION_PREFIX_FINISH, "end");
        assertEquals("homes-end", last[2]);

        // Finishing f must cancel only its own timer: s still times out, while f keeps its
        // success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("request success", last[1]);
        assertEquals("request timeout", other[0]);
    }
}
