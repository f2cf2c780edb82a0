/*
 * Binds a Messenger service to its proxy. On connect it wraps the binder in a Messenger, clears
 * isBound, and sends the queued messages in order under the proxy's monitor. On disconnect it
 * drops the messenger.
 */
package cafebabe;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.Iterator;

/**
 * 信使服务连接
 */
public class MessengerServiceConnection implements ServiceConnection {
    public final PushServiceProxy client;

    public MessengerServiceConnection(PushServiceProxy client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, final IBinder iBinder) {
        synchronized (client) {
            client.messenger = new Messenger(iBinder);
            client.isBound = false;
            Iterator<Message> it = client.pendingMessages.iterator();
            while (it.hasNext()) {
                try {
                    // A failed send is reported and the loop moves on; the queue is cleared
                    // afterwards either way, so failed messages are not retried.
                    client.messenger.send(it.next());
                } catch (RemoteException e) {
                    ErrorReporter.report(e);
                }
            }
            client.pendingMessages.clear();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Runs without the proxy's monitor, unlike onServiceConnected.
        client.messenger = null;
        client.isBound = false;
    }
}
