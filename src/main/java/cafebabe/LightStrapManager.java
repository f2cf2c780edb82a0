package cafebabe;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.ailife.extend.service.aidl.IAiLifeExtendService;

/**
 * The light strap service of the H5 device pages (IAiLifeExtendService): callers bind it, read and
 * switch the strap through mService, then unbind mConnection.
 */
public class LightStrapManager {
    public static final LightStrapManager INSTANCE = new LightStrapManager();

    private static final String TAG = "x92";

    public volatile IAiLifeExtendService mService;

    public final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = IAiLifeExtendService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    private LightStrapManager() {
    }

    public boolean isServiceBound() {
        return mService != null;
    }

    /**
     * Binds the light strap service; the callback gets 0 once it is bound.
     */
    public void bindService(BaseResultCallback callback) {
        if (isServiceBound()) {
            callback.onResult(0, "bound", null);
            return;
        }
        // The package and action of the light strap service are not in the tree: nothing to bind.
        AppLogger.warn(true, TAG, new Object[] {"bindService, light strap service unknown"});
        callback.onResult(-1, "Error", null);
    }
}
