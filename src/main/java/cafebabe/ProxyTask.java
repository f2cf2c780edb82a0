package cafebabe;

import android.os.Handler;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The answer side of the portal proxy: takes the packets the device sends back ("id-index|total#part",
 * or "id-E#" when the device could not get an answer), joins the parts of each message and writes the
 * whole answer to the WebView connection of that id in {@link ProxyServer#CONNECTIONS}. Each finished
 * message goes to the handler: {@link #MSG_ANSWERED} or {@link #MSG_FAILED}, with the id in arg1.
 */
public class ProxyTask implements Runnable {
    public static final int MSG_ANSWERED = 1;

    public static final int MSG_FAILED = 2;

    private static final String TAG = "kx2";

    private static final String STOP = "";

    private static final String BAD_GATEWAY = "HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n";

    private final Handler stateHandler;

    private final BlockingQueue<String> packets = new LinkedBlockingQueue<>();

    private final Map<Integer, ByteArrayOutputStream> parts = new HashMap<>();

    private volatile boolean isRunning = true;

    public ProxyTask(Handler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public void offer(String packet) {
        if (!TextUtils.isEmpty(packet)) {
            packets.offer(packet);
        }
    }

    public void stop() {
        isRunning = false;
        packets.offer(STOP);
    }

    @Override
    public void run() {
        while (isRunning) {
            String packet;
            try {
                packet = packets.take();
            } catch (InterruptedException exception) {
                Thread.currentThread().interrupt();
                break;
            }
            if (!STOP.equals(packet)) {
                handlePacket(packet.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        parts.clear();
    }

    private void handlePacket(byte[] packet) {
        String header = ResourceHeaderUtil.getHeader(packet);
        String[] fields = header.split("[/-]", 2);
        if (fields.length < 2 || fields[0].isEmpty()) {
            AppLogger.warn(true, TAG, "drop packet without message id");
            return;
        }
        int id;
        try {
            id = Integer.parseInt(fields[0]);
        } catch (NumberFormatException exception) {
            AppLogger.warn(true, TAG, "drop packet with bad message id");
            return;
        }
        if (fields[1].contains("E")) {
            parts.remove(id);
            finish(id, BAD_GATEWAY.getBytes(StandardCharsets.ISO_8859_1), MSG_FAILED);
            return;
        }
        ByteArrayOutputStream buffer = parts.get(id);
        if (buffer == null) {
            buffer = new ByteArrayOutputStream();
            parts.put(id, buffer);
        }
        byte[] payload = ResourceHeaderUtil.getPayload(packet);
        buffer.write(payload, 0, payload.length);
        // "index|total": the message is whole with its last part; a packet without a total is a
        // message of one part.
        String[] position = fields[1].split("\\|");
        if (position.length < 2 || TextUtils.equals(position[0], position[1])) {
            parts.remove(id);
            finish(id, buffer.toByteArray(), MSG_ANSWERED);
        }
    }

    private void finish(int id, byte[] answer, int state) {
        Socket socket = ProxyServer.CONNECTIONS.remove(id);
        if (socket == null) {
            AppLogger.warn(true, TAG, "no connection waits for message ", id);
            return;
        }
        try {
            OutputStream output = socket.getOutputStream();
            output.write(answer);
            output.flush();
        } catch (IOException exception) {
            AppLogger.warn(true, TAG, "write answer failed, id: ", id);
        } finally {
            ProxyServer.close(socket);
        }
        stateHandler.obtainMessage(state, id, 0).sendToTarget();
    }
}
