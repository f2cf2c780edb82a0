/*
 * Runs a local HTTP proxy on a free port. run() accepts connections until stop() closes the
 * listening socket, and hands each connection to forward() on a background thread. forward() reads
 * one request, gives it a new id, parks the socket in CONNECTIONS under that id and sends the
 * request to the device. When the accept loop ends, every connection still waiting is closed and
 * the handler is told.
 */
package cafebabe;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The local proxy server of the portal page: takes each request of the page's WebView and sends it
 * to the device over BLE as one message ("id-index#part" packets, see {@link MessageSender}); the
 * connection waits in {@link #CONNECTIONS} until {@link ProxyTask} writes the device's answer to it.
 * Its state goes to the handler: {@link #MSG_SERVER_STARTED} with the port in arg1, then
 * {@link #MSG_SERVER_STOPPED}.
 */
public class ProxyServer implements Runnable {
    public static final int MSG_SERVER_STARTED = 1;

    public static final int MSG_SERVER_STOPPED = 2;

    /**
     * The WebView connections waiting for the device's answer, by message id.
     */
    public static final Map<Integer, Socket> CONNECTIONS = new ConcurrentHashMap<>();

    private static final String TAG = "kx2";

    private static final AtomicInteger NEXT_ID = new AtomicInteger(0);

    private static final String HEAD_END = "\r\n\r\n";

    private static final String CONTENT_LENGTH = "content-length:";

    private final Handler stateHandler;

    private volatile boolean isRunning = true;

    private ServerSocket serverSocket;

    public ProxyServer(Handler stateHandler) {
        this.stateHandler = stateHandler;
    }

    @Override
    public void run() {
        // Port 0 lets the system pick any free port; the real port is only known from
        // getLocalPort(), which is why it is sent to the handler.
        try (ServerSocket server = new ServerSocket(0)) {
            serverSocket = server;
            stateHandler.obtainMessage(MSG_SERVER_STARTED, server.getLocalPort(), 0).sendToTarget();
            // The flag is only checked between accepts, so stop() must also close the socket to
            // wake up the blocked accept().
            while (isRunning) {
                Socket client = server.accept();
                // Handing the client to another thread keeps a slow request from holding up the
                // accept loop.
                BackgroundTaskExecutor.execute(() -> forward(client));
            }
        } catch (IOException exception) {
            // This is also the normal way out after stop(), because closing the socket makes
            // accept() throw.
            AppLogger.warn(true, TAG, "proxy server closed");
        } finally {
            // After this, stop() finds null and closes nothing. Then any waiting WebView
            // connections are closed before the stopped state is sent.
            serverSocket = null;
            closeAll();
            stateHandler.obtainMessage(MSG_SERVER_STOPPED).sendToTarget();
        }
    }

    public void stop() {
        isRunning = false;
        // A local copy is taken so the null check and close() use the same reference even if run()
        // clears the field in between.
        ServerSocket server = serverSocket;
        if (server != null) {
            try {
                server.close();
            } catch (IOException exception) {
                AppLogger.warn(true, TAG, "close proxy server failed");
            }
        }
    }

    private void forward(Socket client) {
        String request;
        try {
            request = readRequest(client.getInputStream());
        } catch (IOException exception) {
            AppLogger.warn(true, TAG, "read proxy request failed");
            close(client);
            return;
        }
        // An empty read means the client closed before sending anything, so there is nothing to
        // forward.
        if (request.isEmpty()) {
            close(client);
            return;
        }
        // Ids start at 1 and are shared by all server instances, since the counter is static.
        int id = NEXT_ID.incrementAndGet();
        // The socket is registered before sending, so an answer that arrives quickly still finds
        // its connection.
        CONNECTIONS.put(id, client);
        DeviceMessage message = new DeviceMessage();
        message.id = id;
        message.data = request;
        MessageSender.getInstance().sendDataToDevice(message);
    }

    /**
     * The request head and the body its Content-Length gives, one char per byte.
     */
    private static String readRequest(InputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int bodyLength = -1;
        int headLength = -1;
        // Reads until the head is complete and head plus body bytes are in the buffer, or the
        // stream ends. For example, if "\r\n\r\n" starts at offset 100, headLength is 104; with
        // Content-Length 20 it reads until the buffer holds 124 bytes.
        while (headLength < 0 || buffer.size() < headLength + bodyLength) {
            int count = input.read(chunk);
            if (count < 0) {
                break;
            }
            buffer.write(chunk, 0, count);
            if (headLength < 0) {
                // ISO-8859-1 maps each byte to exactly one char, so string offsets equal byte
                // offsets and the body survives decoding unchanged.
                String text = new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1);
                int end = text.indexOf(HEAD_END);
                if (end >= 0) {
                    headLength = end + HEAD_END.length();
                    bodyLength = getContentLength(text.substring(0, end));
                }
            }
        }
        return new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static int getContentLength(String head) {
        for (String line : head.split("\r\n")) {
            // The header name is matched case-insensitively. A missing header or a value that is
            // not a number counts as a body of 0 bytes.
            if (line.toLowerCase(Locale.ROOT).startsWith(CONTENT_LENGTH)) {
                try {
                    return Integer.parseInt(line.substring(CONTENT_LENGTH.length()).trim());
                } catch (NumberFormatException exception) {
                    return 0;
                }
            }
        }
        return 0;
    }

    private static void closeAll() {
        for (Socket socket : CONNECTIONS.values()) {
            close(socket);
        }
        CONNECTIONS.clear();
    }

    public static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException exception) {
            AppLogger.warn(true, TAG, "close proxy connection failed");
        }
    }
}
