package cafebabe;

import android.os.Handler;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The remote service's websocket link to the home router. State changes go to serviceHandler as
 * message 5 with "Connected" or "Disconnected" (the remote service's state message); every text
 * the router sends goes to serviceCallback.onSuccess, a failure to onFailure.
 * The endpoint (plain ws on the router's address, root path) is a guess: the tree does not name it.
 */
public class HomeDeviceSession extends WebSocketClient {
    private static final String TAG = "HomeDeviceSession";

    /**
     * The router device the session belongs to; cleared when Wi-Fi is lost.
     */
    public static Object cachedDevice;

    /**
     * The router's device information; cleared when the router's register state is detected anew.
     */
    public static Object cachedDeviceInfo;

    public AddDeviceCallback serviceCallback;

    public Handler serviceHandler;

    public HomeDeviceSession(URI serverUri) {
        super(serverUri);
    }

    /**
     * Creates a session to the router, not yet connected.
     *
     * @param localAddress the phone's address on the router's network (logged only)
     * @param routerIp the router's address
     * @return the session, or null when the router address makes no valid URI
     */
    public static HomeDeviceSession create(String localAddress, String routerIp) {
        try {
            AppLogger.info(true, TAG, "create session from ", SecurityHelper.maskSensitive(localAddress));
            return new HomeDeviceSession(new URI("ws://" + routerIp + "/"));
        } catch (URISyntaxException exception) {
            AppLogger.error(true, TAG, "invalid router address");
            return null;
        }
    }

    public void sendText(String text) {
        send(text);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        postState("Connected");
    }

    @Override
    public void onMessage(String message) {
        if (serviceCallback != null) {
            serviceCallback.onSuccess(message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        postState("Disconnected");
    }

    @Override
    public void onError(Exception exception) {
        if (serviceCallback != null) {
            serviceCallback.onFailure(exception);
        }
    }

    private void postState(String state) {
        if (serviceHandler != null) {
            serviceHandler.obtainMessage(5, state).sendToTarget();
        }
    }
}
