package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The messenger process of the core service: the business it runs (the print business) and the
 * connection to the other app's messenger service that the business talks to.
 */
public final class MessengerProcessManager {
    private static final String TAG = "an1";

    private static final MessengerProcessManager INSTANCE = new MessengerProcessManager();

    public volatile PrintBusiness businessHandler;

    public volatile boolean isBound;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.info(true, TAG, "onServiceConnected");
            isBound = true;
            PrintBusiness business = businessHandler;
            if (business != null && service != null) {
                business.start(new Messenger(service));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.info(true, TAG, "onServiceDisconnected");
            isBound = false;
            PrintBusiness business = businessHandler;
            if (business != null) {
                business.onDisconnected();
            }
        }
    };

    private MessengerProcessManager() {
    }

    public static MessengerProcessManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unbinds the other app's service when bound and forgets the business.
     */
    public void release() {
        Context context = PrintBusiness.context;
        if (isBound && context != null) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException e) {
                Log.warn(true, TAG, "release: service not registered");
            }
        }
        isBound = false;
        businessHandler = null;
    }
}
