/*
 * The two tasks share this object's state: the send task runs on the timer's thread and the
 * receive task on its own, and both read the volatile isScanning flag and the channel manager's
 * channels and selector. Each task stops its work once the flag is false. The receive task's end
 * is the only place that calls finishScan, so the scan's length is set by the receive time, not by
 * the number of send rounds.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.localcontrol.model.scan.CoapScanHiLinkRequestBuilder;
import com.huawei.iotplatform.appcommon.localcontrol.model.scan.CoapScanMsdpRequestBuilder;
import com.huawei.iotplatform.appcommon.localcontrol.model.scan.CoapScanResponseModel;
import com.huawei.iotplatform.appcommon.localcontrol.openapi.LocalControlConstants;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One local CoAP scan (built by ScanManager, started by LocalControlApi): the send task sends the
 * discovery request of the scan type to every target address on every channel, once per timer
 * tick, sendCount times; the receive task reads the answers until its time is up, reports each new
 * device once (9101, a one-element list with the device's JSON) and the end of the scan (0).
 */
public class CoapRequest {
    /**
     * 5683 is the standard CoAP UDP port; every discovery request goes to this port on each
     * target.
     */
    private static final int COAP_PORT = 5683;

    /**
     * DatagramChannel.receive silently drops whatever part of a datagram does not fit, so any
     * answer over 2048 bytes reaches the parser cut short.
     */
    private static final int RECEIVE_BUFFER_SIZE = 2048;

    public final String tag = "CoapRequest";

    public final long scanTime = System.currentTimeMillis();

    public String scanId;

    public String scanType;

    public ScanConfig scanConfig;

    public BaseCallback<List<String>> resultCallback;

    public Context scanContext;

    /**
     * Volatile because the timer thread, the receive thread and the caller all read or clear it.
     */
    public volatile boolean isScanning;

    public SendTask sendTask;

    public Timer timer;

    public ScanChannelManager channelManager;

    public ReceiveTask receiveTask;

    private byte[] buildDiscoverRequest() {
        // TextUtils.equals accepts null, so a null or any other scan type gets the HiLink
        // discovery request.
        if (TextUtils.equals(scanType, LocalControlConstants.Param.MSDP)) {
            return CoapScanMsdpRequestBuilder.getDiscoverRequest(null, null);
        }
        return CoapScanHiLinkRequestBuilder.getDiscoverRequest(null);
    }

    private static String buildDeviceInfo(CoapScanResponseModel response) {
        // Each device is reported as one JSON object with four keys: device id, IP, protocol and
        // the device's data.
        JSONObject device = new JSONObject();
        device.put(LocalControlConstants.Param.DEVICE_ID, response.getDeviceId());
        device.put(LocalControlConstants.Param.DEVICE_IP, response.getDeviceIp());
        device.put(LocalControlConstants.Param.PROTOCOL, response.getProtocol());
        device.put(LocalControlConstants.Param.KEY_DATA, response.getData());
        return device.toJSONString();
    }

    /**
     * Ends the scan after the receive time: stops the sending, closes the sockets, drops the
     * scanner and tells the caller.
     */
    private void finishScan() {
        // Returns early if the flag is already cleared, so a finished scan is not cleaned up or
        // reported again.
        if (!isScanning) {
            return;
        }
        isScanning = false;
        if (sendTask != null) {
            sendTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (channelManager != null) {
            channelManager.close();
        }
        ScanManager.getInstance().removeScanner(scanId);
        if (resultCallback != null) {
            // The end of the scan is reported with the success code and a null list.
            resultCallback.onResult(LocalControlConstants.COMMON_SUCCESS, "scan finish", null);
        }
    }

    /**
     * Timer task sending one discovery round per run; it cancels itself after the last round.
     */
    public class SendTask extends TimerTask {
        private int remaining;

        public SendTask(Context context, int sendCount) {
            this.remaining = sendCount;
        }

        @Override
        public void run() {
            // The task cancels without sending if the scan has ended, no rounds are left, or the
            // channels are not ready.
            if (!isScanning || remaining <= 0 || channelManager == null || channelManager.channels == null) {
                cancel();
                return;
            }
            // The round is counted before sending, so failed sends still use it up. With sendCount
            // 3, runs one to three each send, and the third leaves 0 and cancels at the check
            // below.
            remaining--;
            byte[] request = buildDiscoverRequest();
            // Without a config or targets, the round is still counted but nothing goes out.
            List<String> targets = scanConfig == null ? null : scanConfig.targetAddresses;
            if (targets != null) {
                for (String target : targets) {
                    send(request, target);
                }
            }
            if (remaining <= 0) {
                cancel();
            }
        }

        private void send(byte[] request, String target) {
            InetSocketAddress address;
            try {
                // getByName may look up a host name. An UnknownHostException is an IOException, so
                // only that target is skipped and the rest of the round goes on.
                address = new InetSocketAddress(InetAddress.getByName(target), COAP_PORT);
            } catch (IOException e) {
                Log.warn(true, tag, "bad target address");
                return;
            }
            // The same request goes out on every channel. With two channels and three targets, one
            // round is six datagrams.
            for (DatagramChannel channel : channelManager.channels) {
                try {
                    // A fresh wrap for each send, because send advances the buffer's position.
                    channel.send(ByteBuffer.wrap(request), address);
                } catch (IOException e) {
                    Log.warn(true, tag, "send discover request failed");
                }
            }
        }
    }

    /**
     * Reads the answers on the scan's selector for the given time, then ends the scan.
     */
    public class ReceiveTask implements Runnable {
        private final long receiveTime;

        /**
         * Device ids already reported by this task, so each device is reported once per scan.
         */
        private final Set<String> foundDevices = new HashSet<>();

        public ReceiveTask(Context context, long receiveTime) {
            this.receiveTime = receiveTime;
        }

        @Override
        public void run() {
            // The deadline is fixed once. The loop needs left > 0 because select(0) would block
            // with no time limit.
            long deadline = System.currentTimeMillis() + receiveTime;
            ByteBuffer buffer = ByteBuffer.allocate(RECEIVE_BUFFER_SIZE);
            try {
                long left = deadline - System.currentTimeMillis();
                while (isScanning && left > 0 && channelManager != null && channelManager.selector != null) {
                    if (channelManager.selector.select(left) > 0) {
                        Iterator<SelectionKey> keys = channelManager.selector.selectedKeys().iterator();
                        while (keys.hasNext()) {
                            SelectionKey key = keys.next();
                            // The key is removed from the selected set so the next select does not
                            // hand it back again.
                            keys.remove();
                            buffer.clear();
                            // The channels are non-blocking, as a selector requires, so receive
                            // returns null when no datagram is waiting; the instanceof check skips
                            // that case.
                            SocketAddress source = ((DatagramChannel) key.channel()).receive(buffer);
                            if (source instanceof InetSocketAddress) {
                                handleAnswer(((InetSocketAddress) source).getAddress(), buffer);
                            }
                        }
                    }
                    left = deadline - System.currentTimeMillis();
                }
            } catch (IOException | ClosedSelectorException e) {
                // stopScan closed the sockets, or reading failed: the scan ends here.
                Log.info(true, tag, "receive ended");
            }
            // Reached on a normal timeout and after a caught exception alike, so the scan always
            // ends here.
            finishScan();
        }

        private void handleAnswer(InetAddress address, ByteBuffer buffer) {
            // The position is the number of bytes received; flip then get copies exactly those
            // bytes.
            byte[] data = new byte[buffer.position()];
            buffer.flip();
            buffer.get(data);
            CoapScanResponseModel response = new CoapScanResponseModel(address);
            if (response.parseResponse(data, data.length) != 0) {
                return;
            }
            String deviceId = response.getDeviceId();
            // Set.add returns false for an id seen before, so repeats are dropped, as are answers
            // without an id.
            if (TextUtils.isEmpty(deviceId) || !foundDevices.add(deviceId)) {
                return;
            }
            List<String> devices = new ArrayList<>();
            devices.add(buildDeviceInfo(response));
            // The flag is checked again so no device is reported after finishScan has run.
            if (isScanning && resultCallback != null) {
                resultCallback.onResult(LocalControlConstants.Scan.NEW_DEVICE, "scan new device", devices);
            }
        }
    }
}
