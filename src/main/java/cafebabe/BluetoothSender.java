package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Writes the packets of the network portal's requests to the device over the speaker BLE channel
 * (BleRegisterManager), one at a time and in the order MessageSender queued them. The device's
 * answers come back through BleRegisterManager's callbacks. Runs while isStarted is set.
 */
public class BluetoothSender implements Runnable {
    public static final String TAG = "BluetoothSender";

    /**
     * Packets waiting to be written; MessageSender fills it through send(byte[]).
     */
    public static final BlockingQueue<byte[]> PENDING_DATA = new LinkedBlockingQueue<>();

    private static final long POLL_MS = 500L;

    private static final long WRITE_TIMEOUT_MS = 3000L;

    public volatile boolean isStarted;

    /**
     * Queues one packet for the running sender.
     */
    public static void send(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        PENDING_DATA.offer(data);
    }

    @Override
    public void run() {
        AppLogger.info(true, TAG, "sender started");
        try {
            while (isStarted) {
                byte[] data = PENDING_DATA.poll(POLL_MS, TimeUnit.MILLISECONDS);
                if (data != null) {
                    write(data);
                }
            }
        } catch (InterruptedException exception) {
            Thread.currentThread().interrupt();
        }
        AppLogger.info(true, TAG, "sender stopped");
    }

    /**
     * Writes one packet and waits until the channel answers (or the wait times out), so the next
     * packet follows it.
     */
    private void write(byte[] data) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        BleRegisterManager.getInstance().sendCommand(data, new BaseCallback<String>() {
            @Override
            public void onResult(int errorCode, String msg, String response) {
                if (errorCode != 0) {
                    AppLogger.warn(true, TAG, "write data fail: ", errorCode);
                }
                done.countDown();
            }
        });
        if (!done.await(WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
            AppLogger.warn(true, TAG, "write data timeout");
        }
    }
}
