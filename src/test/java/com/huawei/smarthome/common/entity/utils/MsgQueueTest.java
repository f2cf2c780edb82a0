package com.huawei.smarthome.common.entity.utils;

import static org.junit.Assert.assertFalse;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MsgQueueTest {
    @Test
    public void aFinishedRequestWithNothingQueuedGoesOnAndTheQueueStops() throws Exception {
        MsgQueue queue = new MsgQueue(true);
        // the queue waits for its next request
        Thread.sleep(200);
        // as HiLinkRequestTask does when its request is done, then a stop
        Thread caller = new Thread(() -> {
            queue.notifyNextMsg();
            queue.setRunning(false);
        });
        caller.setDaemon(true);
        caller.start();
        caller.join(2000);
        queue.join(2000);
        assertFalse(queue.isAlive());
    }
}
