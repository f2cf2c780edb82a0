/*
 * Swaps the manager's controller for one whose prepare reports a failure from another thread after
 * 200 ms. The test then checks that waitPrepare returns false well before its 10000 ms limit.
 */
package cafebabe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.ailife.service.kit.model.HiLinkDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Preparing a camera's live stream (DevicePlayerManager.waitPrepare): the wait ends as soon as the
 * plugin answers, not at the timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePlayerManagerTest {
    @Test(timeout = 30000)
    public void aFailedPrepareEndsTheWaitAtOnce() {
        DevicePlayerManager manager = new DevicePlayerManager(new HiLinkDevice(), new SecurityPlayListener(null));
        // The controller field is replaced after construction so that waitPrepare goes through
        // this fake.
        manager.controller = new PlayerController() {
            @Override
            public void prepare(HiLinkDevice device, PlayStatusCallback callback) {
                // The failure arrives on a separate thread, so waitPrepare must block and then be
                // woken rather than get its answer inline.
                new Thread(() -> {
                    try {
                        Thread.sleep(200L);
                        callback.onFailure(200, "prepare failed", "{}");
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }).start();
            }

            @Override
            public void startPlay(HiLinkDevice device, PlayStatusCallback callback) {
            }
        };

        long start = System.nanoTime();
        assertFalse(manager.waitPrepare(10000));
        // Under 5000 ms shows that the wait ended on the failure, since waiting out the 10000 ms
        // timeout would exceed it. The 30000 ms test timeout catches a wait that never ends.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) < 5000);
    }
}
