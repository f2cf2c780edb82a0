/*
 * Feeds raw byte chunks to the DataHandleHelper singleton and checks how it matches them to
 * requests queued in the ProtocolAPI singleton's sendQueue. Answers are reported through a
 * RequestCallback2 that records them. Incoming data is processed on helper.dataExecutor. receive()
 * shuts that executor down and waits for it, so every task handleData queued has finished before
 * the asserts, then installs a fresh executor. Both singletons keep their state between tests, so
 * setUp clears the send queue, pending packets and leftover bytes first. link() builds link-layer
 * packets with LinkDataHandleHelper so the tests can split them across chunks.
 */
package com.huawei.perrier.ota.spp.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cafebabe.ProtocolRequest;
import cafebabe.RequestCallback2;

import com.huawei.perrier.ota.spp.protocol.main.LinkDataHandleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DataHandleHelperTest {
    private final DataHandleHelper helper = DataHandleHelper.getInstance();

    private final ProtocolAPI api = ProtocolAPI.getInstance();

    private final List<Object> answers = new ArrayList<>();

    /**
     * A success records its payload and a failure records "failed " plus the reason code, so tests
     * can assert both the count and the content of answers.
     */
    private final RequestCallback2 callback = new RequestCallback2() {
        @Override
        public void onSuccess(Object data) {
            answers.add(data);
        }

        @Override
        public void onFailed(int reason) {
            answers.add("failed " + reason);
        }
    };

    @Before
    public void setUp() {
        api.sendQueue.clear();
        helper.pendingPackets.clear();
        helper.residualBytes = null;
        // Replaces whatever executor an earlier test left on the shared helper.
        helper.dataExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * Queues a request carrying the given mode and type bytes and the recording callback, standing
     * for one already sent and awaiting its answer.
     */
    private void pend(int mode, int type) {
        ProtocolRequest request = new ProtocolRequest();
        request.mode = (byte) mode;
        request.type = (byte) type;
        request.callback = callback;
        api.sendQueue.add(request);
    }

    private void receive(byte[] data) throws InterruptedException {
        helper.handleData(data, "CLIENT");
        // shutdown followed by awaitTermination waits for all work handleData queued; without it
        // the asserts could run before the data is parsed.
        helper.dataExecutor.shutdown();
        assertTrue(helper.dataExecutor.awaitTermination(5, TimeUnit.SECONDS));
        helper.dataExecutor = Executors.newSingleThreadExecutor();
    }

    private static byte[] link(byte... appFrame) {
        // Only the first packet of the packed result is used.
        return LinkDataHandleHelper.getInstance().packLinkData(appFrame).packets.get(0);
    }

    private static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] all = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }

    @Test
    public void logServiceAnswerEndsThePendingRequestAndUnsentRequestsFail() throws Exception {
        pend(0x89, 0x01);
        // data from another source and a log chunk while no log is read leave the request pending
        helper.handleData(new byte[] {(byte) 0x89, 0x01, 5}, "SERVER");
        receive(new byte[] {(byte) 0x8A, (byte) 0xF2, 1, 2});
        assertEquals(1, api.sendQueue.size());

        // Mode 0x89 and type 0x01 match the pending request, the remaining bytes 0x10 0x20 become
        // the answer, and the request leaves the queue.
        receive(new byte[] {(byte) 0x89, 0x01, 0x10, 0x20});
        assertEquals(1, answers.size());
        assertArrayEquals(new byte[] {0x10, 0x20}, (byte[]) answers.get(0));
        assertTrue(api.sendQueue.isEmpty());

        // with no earphone connected nothing is written: a request fails after its resends
        answers.clear();
        assertFalse(helper.writeData(new byte[] {1}));
        api.getDeviceBattery(callback);
        // The assert follows the call with no wait, so the failure, with reason 7, is expected to
        // be reported by the time getDeviceBattery returns.
        assertEquals(List.of("failed 7"), answers);
        assertTrue(api.sendQueue.isEmpty());
    }

    @Test
    public void linkPacketsAreSplitAndJoinedAcrossChunksBeforeTheyAnswer() throws Exception {
        pend(0x01, 0x02);
        byte[] other = link((byte) 0x01, (byte) 0x03, (byte) 0x01, (byte) 0x00);
        byte[] answer = link((byte) 0x01, (byte) 0x02, (byte) 0x01, (byte) 0x02, (byte) 0x07, (byte) 0x09);

        // a whole packet of another command, then the first four bytes of the answer
        receive(concat(other, Arrays.copyOfRange(answer, 0, 4)));
        // The complete packet of the other command is kept in pendingPackets, and the incomplete
        // answer prefix in residualBytes.
        assertEquals(1, helper.pendingPackets.size());
        assertArrayEquals(other, helper.pendingPackets.get(0));
        assertArrayEquals(Arrays.copyOfRange(answer, 0, 4), helper.residualBytes);
        assertTrue(answers.isEmpty());

        // the rest arrives in two more chunks; the answer is handled once it is whole
        receive(Arrays.copyOfRange(answer, 4, 8));
        // Each new chunk is appended to residualBytes until the packet is complete.
        assertArrayEquals(Arrays.copyOfRange(answer, 0, 8), helper.residualBytes);
        assertTrue(answers.isEmpty());
        receive(Arrays.copyOfRange(answer, 8, answer.length));
        // Once the packet is whole, residualBytes goes back to null and the payload 0x07 0x09 is
        // delivered once.
        assertNull(helper.residualBytes);
        assertEquals(1, answers.size());
        assertArrayEquals(new byte[] {0x07, 0x09}, (byte[]) answers.get(0));

        // a damaged answer answers nothing
        pend(0x01, 0x02);
        byte[] damaged = answer.clone();
        // Flipping the low bit of the final byte is enough to have the packet refused, so the new
        // request stays queued.
        damaged[answer.length - 1] ^= 0x01;
        receive(damaged);
        assertEquals(1, answers.size());
        assertEquals(1, api.sendQueue.size());
    }

    @Test
    public void aChunkThatGoesOnWithAHeaderByteStillEndsTheUnfinishedPacket() throws Exception {
        pend(0x01, 0x02);
        byte[] answer = link((byte) 0x01, (byte) 0x02, (byte) 0x01, (byte) 0x02, (byte) 0x5A, (byte) 0x7F);

        // the second chunk begins with the payload byte 0x5A, the third with 0x7F
        receive(Arrays.copyOfRange(answer, 0, 7));
        receive(Arrays.copyOfRange(answer, 7, 8));
        receive(Arrays.copyOfRange(answer, 8, answer.length));
        assertNull(helper.residualBytes);
        assertEquals(1, answers.size());
        assertArrayEquals(new byte[] {0x5A, 0x7F}, (byte[]) answers.get(0));
    }
}
