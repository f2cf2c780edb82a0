package cafebabe;

import android.os.Looper;
import android.os.Message;

/**
 * Takes the portal proxy server's state on the main thread: once it listens the WebView is sent
 * through it (its port in arg1); once it stops the WebView goes direct again.
 */
public class ServerStateHandler extends SafeHandler<PortalManager> {
    public ServerStateHandler(PortalManager manager) {
        super(manager, Looper.getMainLooper());
    }

    @Override
    public void handleMessage(PortalManager manager, Message message) {
        if (manager == null || message == null) {
            return;
        }
        if (message.what == ProxyServer.MSG_SERVER_STARTED) {
            manager.onServerStarted(message.arg1);
        } else if (message.what == ProxyServer.MSG_SERVER_STOPPED) {
            manager.onServerStopped();
        }
    }
}
