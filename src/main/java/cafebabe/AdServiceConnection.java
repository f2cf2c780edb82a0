package cafebabe;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The connection to the phone's advertising id service: hands the binder of the connected
 * service to the one thread that waits for it.
 */
public class AdServiceConnection implements ServiceConnection {
    /**
     * How long a caller waits for the service to connect.
     */
    private static final long WAIT_SECONDS = 10L;

    private final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    private boolean taken;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        binders.offer(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Waits for the connected service's binder; null when it did not connect in time. The binder
     * is handed out once.
     */
    public IBinder getBinder() throws InterruptedException {
        synchronized (this) {
            if (taken) {
                throw new IllegalStateException("the binder was already taken");
            }
            taken = true;
        }
        return binders.poll(WAIT_SECONDS, TimeUnit.SECONDS);
    }
}
