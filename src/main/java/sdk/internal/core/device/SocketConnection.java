/*
 * Connects to port 2002 on the host of Constant.SERVER_ADDRESS from a pool thread, then blocks
 * reading lines on that thread until the stream ends, the connection is closed or an I/O error
 * occurs. The reader, any sending thread and the main-thread heartbeat all share the socket field,
 * so every access to it is synchronized on the instance. The heartbeat check reposts itself every
 * 30 seconds on the main looper and hands sending to the pool.
 */
package sdk.internal.core.device;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.jd.smartcloudmobilesdk.utils.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import sdk.internal.core.util.ThreadPool;

/**
 * The device service's message channel: one line of JSON per message over a socket to the cloud.
 * On connect it sends the callback's auth message; each line read goes to the callback. The
 * heartbeat check reconnects when no answer came since the last check, otherwise sends the next
 * heartbeat; once the connection is closed it closes the socket.
 */
public class SocketConnection {
    private static final int PORT = 2002;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final long heartbeatInterval = 30000L;

    public volatile boolean closed;

    /**
     * Zero means no answer since the last check; checkHeartbeat sets it back to zero each time it
     * sends a heartbeat.
     */
    public volatile long lastResponseTime;

    public final Runnable connectTask = this::connect;

    public final Runnable heartbeatTask = this::checkHeartbeat;

    private final MessageCallback callback;

    private Socket socket;

    public interface MessageCallback {
        String initAuth();

        String connectionMsg(String feedId, String action);

        void readMsg(String msg);
    }

    public SocketConnection(Context context, MessageCallback callback) {
        this.callback = callback;
    }

    private void connect() {
        if (closed) {
            return;
        }
        // Kept in a local so the error handler can tell whether the field still holds this
        // attempt's socket.
        Socket newSocket = null;
        try {
            newSocket = new Socket(Uri.parse(Constant.SERVER_ADDRESS).getHost(), PORT);
            synchronized (this) {
                socket = newSocket;
            }
            send(callback.initAuth());
            BufferedReader reader = new BufferedReader(
                new InputStreamReader(newSocket.getInputStream(), StandardCharsets.UTF_8));
            // Stops at end of stream or once closed is set. readLine blocks, so setting the flag
            // alone takes effect only when a line or an error arrives.
            for (String line = reader.readLine(); line != null && !closed; line = reader.readLine()) {
                callback.readMsg(line);
            }
        } catch (IOException e) {
            synchronized (this) {
                // If a reconnect has already installed a newer socket, an error on the old one
                // must not close it.
                if (socket == newSocket) {
                    close();
                }
            }
        }
    }

    public synchronized boolean send(String msg) {
        // Returns false instead of throwing when there is no open socket or the write fails.
        if (socket == null || socket.isClosed()) {
            return false;
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write((msg + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void reconnect() {
        close();
        // connect blocks for as long as the connection lives, so it runs on a pool thread.
        ThreadPool.executor.execute(connectTask);
    }

    private synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already gone.
            }
            socket = null;
        }
    }

    private void checkHeartbeat() {
        if (closed) {
            close();
            return;
        }
        // No answer came since the previous heartbeat, so the socket is dropped and a new one is
        // opened, and checks continue at the same interval.
        if (lastResponseTime == 0) {
            reconnect();
            handler.postDelayed(heartbeatTask, heartbeatInterval);
            return;
        }
        lastResponseTime = 0;
        ThreadPool.executor.execute(() -> send(callback.connectionMsg("", "heartbeat")));
        handler.postDelayed(heartbeatTask, heartbeatInterval);
    }
}
