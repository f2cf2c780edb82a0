package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Home side of a start that does not pass through the main page (a desktop shortcut): the devices
 * of the current home are loaded from the database into the device cache, once per process.
 */
public final class HomeDataInitializer {
    private static final String TAG = "HomeDataInitializer";

    private static final HomeDataInitializer INSTANCE = new HomeDataInitializer();

    private volatile boolean initialized;

    private HomeDataInitializer() {
    }

    public static HomeDataInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the current home's devices the first time.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        DeviceCacheApiImpl.INSTANCE.loadFromDb(DataBaseApi.getCurrentHomeId(), new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                AppLogger.info(true, TAG, "load home devices ", errorCode);
            }
        });
    }
}
